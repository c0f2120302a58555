/*
 * A top-anchored dialog fragment that lists DailyTaskBean rows through SpecialTaskAdapter.
 * setItemList can be called before or after the view exists. Before, the list is kept and handed
 * to the adapter in onViewCreated. After, the live adapter is updated directly.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DailyTaskBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.FragmentDialogDailyTaskBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.challenge.task.SpecialTaskAdapter

/**
 * The challenge tab's special (match) tasks, in the daily-task dialog's frame; each row claims
 * its own reward. The list is the challenge tab's own, refreshed in place while shown.
 */
class SpecialTaskDialog : BaseDialogFragment() {

    private lateinit var mBinding: FragmentDialogDailyTaskBinding
    private var itemList: MutableList<DailyTaskBean> = mutableListOf()
    private var adapter: SpecialTaskAdapter? = null

    fun setItemList(list: MutableList<DailyTaskBean>) {
        itemList = list
        // If the adapter already holds this same list object, its contents changed in place and a
        // full refresh is enough. A different list replaces the adapter's data.
        adapter?.let { if (it.data === list) it.notifyDataSetChanged() else it.setList(list) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentDialogDailyTaskBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            val lp = DialogWindow.transparentDim(it, android.R.color.transparent, 2)
            lp.gravity = Gravity.TOP
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT
            lp.windowAnimations = R.style.BottomDialog_Animation
            it.attributes = lp
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.ivClose.setOnClickListener { dismiss() }
        // A new adapter is built each time the view is created, over whatever list setItemList
        // last stored, so the adapter field always belongs to the current view.
        adapter = SpecialTaskAdapter(R.layout.item_special_task, itemList)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.adapter = adapter
    }
}
