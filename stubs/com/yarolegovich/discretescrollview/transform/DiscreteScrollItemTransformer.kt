// Stand-in for discrete-scrollview's DiscreteScrollItemTransformer (com.yarolegovich:discrete-scrollview,
// not served by any registry).
package com.yarolegovich.discretescrollview.transform

import android.view.View

interface DiscreteScrollItemTransformer {
    /** position: the item's distance from the centre in item widths (0 = centred, -1 = one to the left). */
    fun transformItem(item: View, position: Float)
}
