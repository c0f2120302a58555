/*
 * Beginner package row, view type 0. It strikes through the original price text, and a tap on
 * ll_content hands c_2.b().e a LaunchBillingEvent for beginner_package as inapp.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.adapter

import android.graphics.Paint
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.LaunchBillingEvent

import lc.c_2
import m2.a_2

class StoreBeginnerPackageProvider : a_2<String>() {


    override fun getItemViewType(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_beginner_package
    }

    /**
     * The strike-through flag is OR-ed in, so binding a recycled holder again leaves the flag set
     * once rather than toggling it. The row string is not read.
     */
    override fun convert(helper: BaseViewHolder, item: String) {
        // Adds strike-through to the existing paint flags on the original price.
        helper.getView<TextView>(R.id.tv_originPrice).paint.let { it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG }
        helper.getView<TextView>(R.id.tv_title)
        helper.getView<View>(R.id.ll_content).setOnClickListener {
            c_2.b().e(LaunchBillingEvent("beginner_package", "inapp"))
        }

    }

}
