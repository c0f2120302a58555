package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.adapter

import android.view.View

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.LaunchBillingEvent

import lc.c_2
import m2.a_2

class StoreBeginnerPackageProvider2 : a_2<String>() {


    override fun getItemViewType(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_beginner_package_2
    }

    override fun convert(helper: BaseViewHolder, item: String) {

        // Same product as StoreBeginnerPackageProvider, but this layout gets no strike-through.
        helper.getView<View>(R.id.content).setOnClickListener {
            c_2.b().e(LaunchBillingEvent("beginner_package", "inapp"))
        }

    }

}
