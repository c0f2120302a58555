// Stand-in for DslTabLayout (com.angcyo.tablayout), which no registry serves: the tab layout's
// callbacks, set in DslTabLayout.configTabLayoutConfig { } (the view itself is a separate stand-in).
package com.angcyo.tablayout

import android.view.View

open class DslTabLayoutConfig {
    /** Styles a tab each time its selection changes. */
    var onStyleItemView: (itemView: View, index: Int, select: Boolean) -> Unit = { _, _, _ -> }

    /** The tab left and the tabs now selected. */
    var onSelectViewChange: (fromView: View?, selectViewList: List<View>, reselect: Boolean, fromUser: Boolean) -> Unit =
        { _, _, _, _ -> }

    /** The index left and the indexes now selected. */
    var onSelectIndexChange: (fromIndex: Int, selectIndexList: List<Int>, reselect: Boolean, fromUser: Boolean) -> Unit =
        { _, _, _, _ -> }
}
