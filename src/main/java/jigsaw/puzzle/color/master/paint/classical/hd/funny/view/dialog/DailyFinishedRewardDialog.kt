/*
 * Shows a full-screen reward dialog that displays a gold amount and a tips amount and closes when
 * the get button is tapped. Only the three-argument constructor stores the amounts and then calls
 * init, which inflates the layout, sizes the window and fills the views, in that order. The
 * single-argument constructor sets up no content of its own.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R

class DailyFinishedRewardDialog(context: Context) : BaseDialog(context, R.style.UpdateDialog) {
    private var goldReward = 0
    private var tipsReward = 0

    /**
     * The fields are assigned before init so that initView reads the passed values instead of the
     * default 0.
     */
    constructor(context: Context, gold: Int, tip: Int) : this(context) {
        goldReward = gold
        tipsReward = tip
        init(context)
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun init(context: Context) {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_reward_finished_daily, null)
        setContentView(view)
        setWindowSize(context)
        initView(view)
    }

    private fun initView(view: View) {
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        val tv_title = view.findViewById<TextView>(R.id.tv_title)
        val tv_rewardDiamond = view.findViewById<TextView>(R.id.tv_rewardDiamond)!!
        val tv_rewardTips = view.findViewById<TextView>(R.id.tv_rewardTips)!!

        // The amounts are shown as plain integers, so a gold reward of 50 appears as "50".
        tv_rewardDiamond.text = goldReward.toString()
        tv_rewardTips.text = tipsReward.toString()

        view.findViewById<View>(R.id.tv_get)!!.setOnClickListener { onCloseClicked(it) }
    }

    /**
     * Makes the window fill the screen in both directions, with its content centered.
     */
    private fun setWindowSize(context: Context) {
        val window = window!!
        val layoutParams = window.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.gravity = Gravity.CENTER

        window.attributes = layoutParams
    }

    interface OnDialogClickListener {
        fun onCloseClick()
    }
}
