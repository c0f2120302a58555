package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DailyTaskBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.challenge.task.SpecialTaskAdapter

/**
 * The challenge tab's special tasks, listed by SpecialTaskAdapter; setItemList while it is shown
 * refreshes the list.
 */
class SpecialTaskDialog : BaseDialogFragment() {
    private var itemList: MutableList<DailyTaskBean> = mutableListOf()
    private var adapter: SpecialTaskAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_dialog_special_task, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.iv_close)?.setOnClickListener { dismiss() }
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)!!
        recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = SpecialTaskAdapter(R.layout.item_special_task, itemList)
        recyclerView.adapter = adapter
    }

    fun setItemList(list: MutableList<DailyTaskBean>) {
        itemList = list
        adapter?.setList(list)
    }
}
