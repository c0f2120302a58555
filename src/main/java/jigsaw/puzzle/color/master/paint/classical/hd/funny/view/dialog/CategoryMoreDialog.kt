/*
 * Bottom dialog that shows every category in a grid. When a category is tapped, it reports the
 * choice, posts the tapped position on the EventBus and closes. The grid uses three columns when
 * App.isTab() is true and two otherwise, and the spacing decoration uses the same count. The
 * adapter and the click handler share categoryList, so the tapped position indexes the same list
 * the grid displays.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.CategoryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshCategoryIndexEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.decoration.GridviewItemDecoration
import org.greenrobot.eventbus.EventBus

class CategoryMoreDialog(context: Context, list: MutableList<CategoryBean>) :
    BottomDialogBase(context) {
    /**
     * Assigned only from the constructor argument and never cleared here, so the !! reads in the
     * click handler see a non-null list.
     */
    private var categoryList: MutableList<CategoryBean>? = list

    init {
        @SuppressLint("InflateParams") val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_category_popup, null, false)
        setContentView(view)
        val spanCount : Int

        if (App.isTab()) {
            spanCount = 3
        } else {
            spanCount = 2
        }

        val gridView = view.findViewById<RecyclerView>(R.id.recyclerView)!!


        // Gets the same span count as the layout manager so spacing is worked out per column. The
        // gap is the qb_px_20 dimension converted to pixels.
        val decoration = GridviewItemDecoration(spanCount,context.resources.getDimensionPixelSize(R.dimen.qb_px_20), true)
        gridView.addItemDecoration(decoration)
        val gridLayoutManager = GridLayoutManager(context,spanCount)
        gridView.layoutManager = gridLayoutManager
        val adapter =
            CategoryPopupAdapter(
                context,
                R.layout.layout_item_category_popup,
                categoryList
            )
        gridView.adapter = adapter
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                DataReportUtil.getInstance().reportLibraryCategoryClickEvent("dialog",categoryList!![position].id,categoryList!![position].key)
                // Posts the list index of the tapped category, while the report above sends the id
                // and key of that same entry.
                EventBus.getDefault().post(
                    RefreshCategoryIndexEvent(position)
                )
                dismiss()
            }
        })
    }

}
