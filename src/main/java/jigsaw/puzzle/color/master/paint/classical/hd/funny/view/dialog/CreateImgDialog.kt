/*
 * Bottom-anchored dialog offering take photo, choose photo or cancel. The init block sets the
 * content view before it sizes the window and looks up views, because findViewById on the dialog
 * searches that content. Both photo options dismiss the dialog and then call the listener. The
 * listener must be set with setOnDialogOnClickListener before either option is tapped, since it is
 * read without an initialization check.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R

class CreateImgDialog(context: Context) : BaseDialog(context, R.style.UpdateDialog) {

    private lateinit var onDialogOnClickListener: OnDialogOnClickListener

    init {
        init(context)
    }

    private fun init(context: Context) {
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_create_img_dialog, null)
        setContentView(view)
        setWindowSize(context)
        initView(view)
    }

    private fun initView(view: View) {
        // Unlike the fragment dialogs, this one closes on an outside tap or back press without
        // telling the listener.
        setCanceledOnTouchOutside(true) //外部点击取消
        setCancelable(true)

        val takePhoto = findViewById<TextView>(R.id.tv_takePhoto) as TextView
        val choosePhoto = findViewById<TextView>(R.id.tv_choosePhoto) as TextView
        val cancel = findViewById<TextView>(R.id.tv_cancel) as TextView

        cancel.setOnClickListener {
            dismiss()
        }

        takePhoto.setOnClickListener {
            dismiss()
            onDialogOnClickListener.onTakePhotoClick()
        }

        choosePhoto.setOnClickListener {
            dismiss()
            onDialogOnClickListener.onChoosePhotoClick()
        }
    }

    private fun setWindowSize(context: Context) {
        val dialogWindow = window
        val lp = dialogWindow!!.attributes
        // Full width, height taken from the layout, pinned to the bottom edge, with the
        // BottomDialog_Animation style used for showing and hiding.
        lp!!.width = WindowManager.LayoutParams.MATCH_PARENT //宽度
        lp!!.height = WindowManager.LayoutParams.WRAP_CONTENT //高度
        lp!!.gravity = Gravity.BOTTOM //底部

        dialogWindow!!.attributes = lp
        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation) //添加动画
    }

    fun setOnDialogOnClickListener(onDialogOnClickListener: OnDialogOnClickListener) {
        this.onDialogOnClickListener = onDialogOnClickListener
    }

    /**
     * 回调接口
     */
    interface OnDialogOnClickListener {
        fun onTakePhotoClick()
        fun onChoosePhotoClick()
    }
}
