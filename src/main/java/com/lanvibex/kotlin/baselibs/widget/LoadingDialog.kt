package com.lanvibex.kotlin.baselibs.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R

class LoadingDialog : Dialog {

    constructor(context: Context) : super(context)

    // 始终使用 LoadingDialog 样式，style 参数不生效
    constructor(context: Context, style: Int) : super(context, R.style.LoadingDialog)

    /** Shows a LoadingDialog.get dialog and returns it so the caller can dismiss it. */
    object LoadingDialogs {
        fun show(context: Context, cancelable: Boolean): LoadingDialog {
            val loadingDialog = get(context, cancelable)
            loadingDialog.show()
            return loadingDialog
        }
    }

    companion object {
        const val DEFAULT_STYLE = 0

        /**
         * A centred loading dialog with a light dim, not shown yet: the caller shows and hides it.
         */
        fun get(context: Context, cancelable: Boolean = false): LoadingDialog {
            val loadingDialog = LoadingDialog(context, DEFAULT_STYLE)
            loadingDialog.setContentView(R.layout.layout_loading_dialog)
            // Touching outside never dismisses it. The back key dismisses it only when cancelable
            // is true.
            loadingDialog.setCanceledOnTouchOutside(false)
            //点击物理返回键时是否消失弹框
            loadingDialog.setCancelable(cancelable)
            // window参数
            loadingDialog.window?.attributes?.gravity = Gravity.CENTER
            // Dim amount 0.2 darkens the content behind to 20 percent. Assigning the attributes
            // back makes the window apply it.
            val params = loadingDialog.window?.attributes
            params?.dimAmount = 0.2f
            loadingDialog.window?.attributes = params
            return loadingDialog
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

}
