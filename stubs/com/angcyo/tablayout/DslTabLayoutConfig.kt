// Stand-in for DslTabLayout's DslTabLayoutConfig (com.github.angcyo.DslTablayout, not served by any
// registry): the callbacks a DslTabLayout runs when its selected tab changes.
package com.angcyo.tablayout

import android.view.View

class DslTabLayoutConfig {
    /** fromView: the tab selected before (null at first), selectViewList: the tab selected now. */
    var onSelectViewChange: (fromView: View?, selectViewList: List<View>, reselect: Boolean, fromUser: Boolean) -> Unit =
        { _, _, _, _ -> }

    var onSelectIndexChange: (fromIndex: Int, selectIndexList: List<Int>, reselect: Boolean, fromUser: Boolean) -> Unit =
        { _, _, _, _ -> }
}
