// Stand-in for Android-SpinKit's SpinKitView (com.github.ybq:Android-SpinKit, not served by any
// registry): the platform's indeterminate ProgressBar instead of the library's animated sprites.
package com.github.ybq.android.spinkit

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

class SpinKitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyle
) : ProgressBar(context, attrs, defStyleAttr) {
    init {
        isIndeterminate = true
    }
}
