// Stand-in for ShadowLayout (com.github.lihangleo2:ShadowLayout, not served by any registry):
// a plain FrameLayout that draws no shadow; layouts only use it as a container.
package com.lihang

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ShadowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
