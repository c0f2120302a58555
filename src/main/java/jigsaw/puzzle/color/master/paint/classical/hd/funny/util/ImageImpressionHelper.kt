/*
 * Tracks which list images become visible on screen and passes their ids to DataReportUtil as
 * impression reports, tagged with the module name. The register methods attach scroll listeners to
 * a RecyclerView, or a touch listener to an enclosing scroll view. When the list settles, each
 * listener works out a range of visible adapter positions. For plain and recommend lists that
 * range goes to reportImageImpressionByIndex or reportRecommendImageImpressionByIndex, which merge
 * new ids into a set kept across calls and report the whole merged set each time. Daily lists keep
 * their own set and report each new id one at a time.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.util

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.entity.node.BaseNode
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DailyContent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.MultiLibraryBean
import logging.LogUtil

/**
 * Each instance holds the state for one list, and the module string is sent with every report and
 * log line. The sets below last as long as the instance, so a new instance starts reporting from
 * nothing.
 */
class ImageImpressionHelper(private val module: String) {
    /**
     * Holds every id reported so far by the two index methods. Each report sends this set merged
     * with the newly seen ids.
     */
    private var reportIds: MutableSet<String> = mutableSetOf()
    private var reportBean: MutableSet<LibraryBean> = mutableSetOf()
    /**
     * Scratch buffer for the ids found in the current range. It is filled and cleared within one
     * index call.
     */
    private val ids = mutableListOf<String>()
    /**
     * Sent with every index report. It is set through setCategoryKey, which turns null into an
     * empty string.
     */
    private var categoryKey: String = ""
    /**
     * Raised by setScrolled and lowered by the next touch release on the nested scroll view, so a
     * release triggers a visibility scan only if setScrolled came first.
     */
    private var isScrolled = false

    /**
     * Holds daily ids found at the current position. They move into dailyReportIds right after
     * that position is checked.
     */
    private val dailyIds = mutableListOf<String>()
    /**
     * Daily ids already reported. An id in this set is never reported again by this instance.
     */
    private var dailyReportIds = mutableSetOf<String>()

    /**
     * Maps each seen id to its bean, and entries are never removed. Each bean's imgIndex holds the
     * last position it was seen at, and the whole map is passed with every report.
     */
    private val imageMap = mutableMapOf<String, LibraryBean?>()

    /**
     * Adds a listener that, each time scrolling stops, checks the completely visible daily
     * positions and reports each DailyContent bean whose id is new. Calling this twice on one view
     * adds two listeners.
     */
    fun reportDailyRecyclerViewImpression(
        recyclerView: RecyclerView,
        layoutManager: GridLayoutManager,
        imageList: List<BaseNode>
    ) {
        try {
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> { //滑动停止

                            val firstPosition =
                                layoutManager.findFirstCompletelyVisibleItemPosition()
                            val lastPosition =
                                layoutManager.findLastCompletelyVisibleItemPosition() - 1

                            // When nothing is fully visible, both calls return -1 and the range
                            // becomes -1..-2, which is empty.
                            for (i in firstPosition..lastPosition) {
                                // Positions past the end of imageList are skipped instead of
                                // ending the loop.
                                if (i < imageList.size) {
                                    val imageItem = imageList[i]
                                    if (imageItem is DailyContent) {
                                        val bean = imageItem.bean
                                        if (bean != null && !dailyReportIds.contains(bean.id)) {
                                            dailyIds.add(bean.id)
                                            LogUtil.log(
                                                2,
                                                ImageImpressionHelper::class.java.simpleName,
                                                "module $module  date=${bean.online_date}  id=${bean.id}"
                                            )
                                            // Each new id is reported on its own, with one call
                                            // per id.
                                            DataReportUtil.getInstance()
                                                .reportDailyImageImpression(module, bean.id)
                                        }
                                    }

                                    // Moving ids into the reported set after every position means
                                    // an id repeated later in the same range is treated as already
                                    // reported.
                                    dailyReportIds.addAll(dailyIds)
                                    dailyIds.clear()
                                }
                            }

                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                }
            })
        } catch (e: Exception) {
        }
    }

    /**
     * 判断item bean的曝光
     */
    fun reportImageImpressionByIndex(
        imageList: List<LibraryBean>,
        start: Int,
        end: Int
    ) {
        // Collects ids from start to end, merges them with reportIds, reports the merged set and
        // stores it. For example, with reportIds {a, b} and a range holding c and a, the report
        // carries {c, a, b}.
        try {
            // When start is greater than end, nothing is collected, but the earlier ids are still
            // reported.
            if (start <= end) {
                for (index in start..end) {
                    // stop at the first index outside the list
                    if (index < 0 || index >= imageList.size) break
                    // Entries with an empty id are not collected.
                    if (imageList[index].id.isNotEmpty()) {
                        ids.add(imageList[index].id)
                        imageMap[imageList[index].id] = imageList[index]
                        // Sets imgIndex on the stored bean, which is the same object held in
                        // imageList.
                        imageMap[imageList[index].id]?.imgIndex = index
                    }

                }

            }

            // The union removes duplicates, so an id seen again is not repeated in the set.
            val reportIdsSet = ids.union(reportIds)
            LogUtil.log(
                2,
                ImageImpressionHelper::class.java.simpleName,
                "$start-$end reportIds=$reportIdsSet"
            )

            DataReportUtil.getInstance()
                .reportImageImpression(module, reportIdsSet, categoryKey, imageMap)

            // If the report call throws, these steps are skipped: the new ids stay in ids and
            // carry over into the next call.
            reportIds.clear()
            reportIds.addAll(reportIdsSet)
            ids.clear()
        } catch (e: Exception) {
            // Exceptions are printed and otherwise ignored.
            e.printStackTrace()
        }
    }

    fun setCategoryKey(key: String?) {
        categoryKey = key ?: ""
    }

    fun setScrolled() {
        isScrolled = true
    }

    /**
     * On each finger release that follows a setScrolled call, finds the items at least half
     * visible and reports the range from the first to the last. The listener's own return value
     * decides whether the touch is consumed.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun reportNestScrollViewImpression(
        recyclerView: RecyclerView, nestScrollView: View, imageList: List<LibraryBean>
    ) {
        nestScrollView.setOnTouchListener { v, event ->
            when (event?.action) {
                MotionEvent.ACTION_UP -> {
                    if (isScrolled) {
                        isScrolled = false
                        val adapter = recyclerView.adapter
                        try {
                            val visibleIndex = mutableListOf<Int>()
                            val rect = Rect()
                            // A null adapter throws here and the exception is ignored, so nothing
                            // is reported, but isScrolled has already been reset.
                            var count = adapter!!.itemCount
                            // Scans every adapter position. Positions without a laid-out holder
                            // return null and are skipped.
                            for (i in 0 until count) {
                                val holder = recyclerView.findViewHolderForAdapterPosition(i)
                                val view = holder?.itemView
                                // Integer division sets the threshold: a 301-pixel view needs 150
                                // visible pixels, and a 300-pixel view counts at 150 but not at
                                // 149.
                                if (view != null && view.getLocalVisibleRect(rect) && rect.height() >= (view.height / 2)) {
                                    visibleIndex.add(i)
                                }
                            }
                            if (visibleIndex.isNotEmpty()) {
                                // Only the first and last counted indices are passed, so any
                                // positions between them are reported even if they were not
                                // counted.
                                reportImageImpressionByIndex(
                                    imageList, visibleIndex.first(), visibleIndex.last()
                                )
                            }

                        } catch (e: Exception) {
                        }
                    }

                }
            }
            // Returning false leaves the event unconsumed, so the scroll view still handles the
            // touch itself.
            false
        }
    }

    /**
     * 判断item bean的曝光
     */
    fun reportRecommendImageImpressionByIndex(
        imageList: List<MultiLibraryBean>,
        start: Int,
        end: Int
    ) {
        // Follows the same flow as reportImageImpressionByIndex but reads libraryBean from each
        // entry. Entries with a null libraryBean are skipped, and ids are not checked for
        // emptiness. It shares ids, reportIds and imageMap, so both kinds of list add to one
        // reported set.
        try {
            if (start <= end) {
                for (index in start..end) {
                    // stop at the first index outside the list
                    if (index < 0 || index >= imageList.size) break
                    imageList[index].libraryBean?.let {
                        ids.add(it.id)
                        imageMap[it.id] = it
                        imageMap[it.id]?.imgIndex = index
                    }
                }

            }

            val reportIdsSet = ids.union(reportIds)
            LogUtil.log(
                2,
                ImageImpressionHelper::class.java.simpleName,
                "$start-$end reportIds=$reportIdsSet"
            )

            DataReportUtil.getInstance()
                .reportImageImpression(module, reportIdsSet, categoryKey, imageMap)

            reportIds.clear()
            reportIds.addAll(reportIdsSet)
            ids.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds a listener that, whenever scrolling stops, reports the completely visible recommend
     * positions, with the last one included.
     */
    fun reportRecommendRecyclerViewImpression(
        recyclerView: RecyclerView,
        layoutManager: GridLayoutManager,
        imageList: List<MultiLibraryBean>
    ) {
        try {
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            val firstPosition =
                                layoutManager.findFirstCompletelyVisibleItemPosition()
                            val lastPosition = layoutManager.findLastCompletelyVisibleItemPosition()

                            reportRecommendImageImpressionByIndex(
                                imageList, firstPosition, lastPosition
                            )
                        }
                    }
                }
            })
        } catch (e: Exception) {
        }
    }

    /**
     * GridLayoutManager 格式的监听
     */
    fun reportRecyclerViewImpression(
        recyclerView: RecyclerView,
        layoutManager: GridLayoutManager,
        imageList: List<LibraryBean>
    ) {
        // For a grid, each time scrolling stops, passes the first through last completely visible
        // positions to reportImageImpressionByIndex. If nothing is fully visible, both are -1 and
        // no new ids are added.
        try {
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            val firstPosition =
                                layoutManager.findFirstCompletelyVisibleItemPosition()
                            val lastPosition = layoutManager.findLastCompletelyVisibleItemPosition()

                            reportImageImpressionByIndex(imageList, firstPosition, lastPosition)
                        }
                    }
                }
            })
        } catch (e: Exception) {
        }
    }

    /**
     * LinearLayoutManager 格式的监听
     */
    fun reportRecyclerViewImpression(
        recyclerView: RecyclerView,
        layoutManager: LinearLayoutManager,
        imageList: List<LibraryBean>
    ) {
        // Does the same as the grid variant, but for a LinearLayoutManager.
        try {
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            val firstPosition =
                                layoutManager.findFirstCompletelyVisibleItemPosition()
                            val lastPosition = layoutManager.findLastCompletelyVisibleItemPosition()

                            reportImageImpressionByIndex(imageList, firstPosition, lastPosition)
                        }
                    }
                }
            })
        } catch (e: Exception) {
        }
    }

    /**
     * StaggeredGridLayoutManager 格式的监听
     */
    fun reportRecyclerViewImpression(
        recyclerView: RecyclerView,
        layoutManager: StaggeredGridLayoutManager,
        imageList: List<LibraryBean>
    ) {
        // For a staggered grid, each span reports its own first and last completely visible item.
        // The smallest first and the largest last bound the range.
        try {
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            try {
                                val firstPositionOfLine =
                                    layoutManager.findFirstCompletelyVisibleItemPositions(null)
                                val lastPositionOfLine =
                                    layoutManager.findLastCompletelyVisibleItemPositions(null)
                                // An empty array makes minOrNull return null, so the !! throws,
                                // and the inner catch ignores it without reporting.
                                val firstPosition = firstPositionOfLine.minOrNull()!!
                                val lastPosition = lastPositionOfLine.maxOrNull()!!
                                reportImageImpressionByIndex(imageList, firstPosition, lastPosition)
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            })
        } catch (e: Exception) {
        }
    }
}
