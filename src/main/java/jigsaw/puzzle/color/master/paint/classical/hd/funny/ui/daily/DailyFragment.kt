/*
 * Shows a paged grid of daily puzzle images, newest month first, with today's image pulled out
 * into a header. lazyLoad builds the grid and asks the presenter for the current month;
 * onDailyResponse converts each page off the main thread, then on the main thread fills the header
 * from the first page, groups the page under one month title and steps requestMonth back one month
 * for the next load-more request. initTodayLayout draws the header's locked, progress, finished
 * and date state, and the EventBus handler patches the header and matching list beans when a
 * puzzle's status changes. requestMonth, isFirstPage, todayDailyBean and headerView are shared
 * across these calls, and lazyLoad must run before any response arrives because headerView is set
 * there.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.daily

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DailyBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DailyContent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DailyData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DailyTitle
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.FragmentDailyBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.UserJigsawManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshAchStatusEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshHomeListEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.daily.DailyContract
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.daily.DailyPresenter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ConvertImageBeanUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.JigsawEnterHelper
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.transformation.RoundTransformation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import base.MvpFragment

import dateutil.DateUtils2

/**
 * Lint for notifyDataSetChanged is suppressed here because onEvent redraws the whole adapter after
 * patching beans in place.
 */
@SuppressLint("NotifyDataSetChanged")
class DailyFragment : MvpFragment<DailyContract.View, DailyContract.Presenter>(), DailyContract.View {

    private lateinit var rootView: FragmentDailyBinding
    private var skip = 0

    /**
     * The first item of the first non-empty page; it is removed from the list and shown only in
     * the header, so it stays null until that page arrives.
     */
    private var todayDailyBean: DailyBean? = null
    private val dailyListAdapter = DailyListAdapter()
    /**
     * Locale.US keeps the month string in ASCII digits whatever the device locale, since it is
     * sent with the request.
     */
    private val monthFormat = SimpleDateFormat("yyyy-MM", Locale.US)
    /**
     * Month sent with the next request: set to the current month in lazyLoad and moved back one
     * month after every non-empty page.
     */
    private var requestMonth = ""

    /**
     * Chooses header extraction and setList on the first page, and addData on later pages.
     */
    private var isFirstPage = true
    /**
     * Inflated in lazyLoad; onDailyResponse and initTodayLayout use it, so they depend on lazyLoad
     * having run.
     */
    private lateinit var headerView: View
    private val userJigsawManager: UserJigsawManager by lazy { UserJigsawManager() }

    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    override fun attachContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        rootView = FragmentDailyBinding.inflate(inflater, container, false)
        return rootView.root
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun lazyLoad() {
        val nowDate = Date()
        requestMonth = monthFormat.format(nowDate)
        // Inflated with no parent because the adapter attaches it later as a header view.
        headerView = LayoutInflater.from(context).inflate(R.layout.layout_daily_header, null)
        // Tablets get three columns, other devices two.
        val spanCount = if (App.isTab()) 3 else 2
        val gridLayoutManager = GridLayoutManager(context, spanCount)
        rootView.recyclerView.layoutManager = gridLayoutManager
        rootView.recyclerView.adapter = dailyListAdapter
        // Makes the adapter ask for the previous month while 10 items are still left to scroll,
        // not only at the very end.
        dailyListAdapter.loadMoreModule.preLoadNumber = 10
        dailyListAdapter.loadMoreModule.setOnLoadMoreListener {
            getDailyList()
        }
        // Requests the current month; load-more requests continue from whatever requestMonth
        // becomes after each response.
        getDailyList()
        dailyListAdapter.setOnStartDailyJigsawItemClickListener(object : DailyListAdapter.OnStartDailyJigsawItemClickListener {
            override fun onStartDailyJigsawItemClick(item: DailyBean, isProgress: Boolean, pos: Int) {
                startJigsawActivity(item, isProgress, false, pos)
            }
        })
        rootView.ivBack.setOnClickListener {
            activity?.finish()
        }
    }

    override fun createPresenter(): DailyContract.Presenter {
        return DailyPresenter()
    }

    private fun getDailyList() {
        // The answer comes back through onDailyResponse or showError; nothing is requested while
        // the presenter is null.
        mPresenter?.getDailyInfo(requestMonth)
    }

    override fun onDailyResponse(data: DailyData) {
        // Conversion runs on Dispatchers.Default because it consults UserJigsawManager;
        // lifecycleScope drops the work if the fragment is destroyed.
        lifecycleScope.launch(Dispatchers.Default) {
            // The cast to ArrayList is what makes removeAt available below.
            val newData = ConvertImageBeanUtil.convertImageBean(data.dailyList, userJigsawManager) as ArrayList<DailyBean>
            withContext(Dispatchers.Main) {
                // An empty page means there are no earlier months, so load-more is turned off and
                // no further requests are made.
                if (newData.size == 0) {
                    // 加载完毕
                    dailyListAdapter.loadMoreModule.isEnableLoadMore = false
                    dailyListAdapter.loadMoreModule.loadMoreComplete()
                } else {
                    if (isFirstPage) {
                        // Removing today's item keeps it from appearing in the grid as well as in
                        // the header.
                        todayDailyBean = newData.removeAt(0)
                        dailyListAdapter.addHeaderView(headerView)
                        todayDailyBean?.let {
                            AppSpUtil.getIntance().putString("daily_today_img_id", it.id)
                            initTodayLayout(it)
                            DataReportUtil.getInstance().reportDailyImageImpression(imageImpressionModule, it.id)
                        }
                        // Impressions are reported for today and at most the next two items: four
                        // remaining items report two, one remaining item reports one.
                        if (newData.size >= 2) {
                            DataReportUtil.getInstance().reportDailyImageImpression(imageImpressionModule, newData[0].id)
                            DataReportUtil.getInstance().reportDailyImageImpression(imageImpressionModule, newData[1].id)
                        } else if (newData.size == 1) {
                            DataReportUtil.getInstance().reportDailyImageImpression(imageImpressionModule, newData[0].id)
                        }
                    }

                    // Built before requestMonth is moved back, so the title carries the month that
                    // was just loaded.
                    val groupList = initGroupList(newData)

                    // step back one month for the next page
                    val simpleDateFormat2 = SimpleDateFormat("yyyy-MM", Locale.US)
                    val date = simpleDateFormat2.parse(requestMonth)
                    val calendar = Calendar.getInstance()
                    // Calendar.add carries across the year, so a January month steps back to
                    // December of the previous year.
                    calendar.time = date
                    calendar.add(Calendar.MONTH, -1)
                    requestMonth = simpleDateFormat2.format(calendar.time)
                    // Only the first page replaces the list; later months are appended below it.
                    if (isFirstPage) {
                        dailyListAdapter.setList(groupList)
                    } else {
                        dailyListAdapter.addData(groupList)
                    }
                    isFirstPage = false
                    skip = data.skip
                    dailyListAdapter.loadMoreModule.loadMoreComplete()
                    // Example: if the first page holds only today's item, removing it leaves no
                    // groups, so the adapter is empty and the previous month is requested at once.
                    if (dailyListAdapter.data.size == 0) {
                        getDailyList()
                    }
                }
            }
        }
    }

    /**
     * Puts all items of the page under one title for the requested month.
     */
    private fun initGroupList(dailyList: MutableList<DailyBean>): List<DailyTitle> {
        var dailyTitle: DailyTitle? = null
        val groupList = arrayListOf<DailyTitle>()
        // The first element creates the single title and later elements join it; an empty list
        // returns an empty group list.
        dailyList.forEach {
            if (groupList.size == 0) {
                dailyTitle = DailyTitle(arrayListOf(), requestMonth)
                val content = DailyContent().apply {
                    bean = it
                }
                dailyTitle!!.childNode.add(content)
                groupList.add(dailyTitle!!)
            } else {
                val content = DailyContent().apply {
                    bean = it
                }
                dailyTitle?.childNode?.add(content)
            }
        }
        return groupList
    }

    override fun showError(errorMsg: String) {
        super.showError(errorMsg)
        // Ends the load-more spinner; requestMonth and isFirstPage are untouched, so the next
        // attempt asks for the same month again.
        dailyListAdapter.loadMoreModule.loadMoreComplete()
    }

    private fun initTodayLayout(todayDailyBean: DailyBean) {
        // Every lookup uses !!, so the header layout must contain all of these ids.
        val ivThumb = headerView.findViewById<ImageView>(R.id.iv_thumb)!!
        val tvDay = headerView.findViewById<TextView>(R.id.tv_day)!!
        val tvMonth = headerView.findViewById<TextView>(R.id.tv_month)!!
        val tvDesc = headerView.findViewById<TextView>(R.id.tv_desc)!!
        val tvProgress = headerView.findViewById<TextView>(R.id.tv_progress)!!
        val ivFinished = headerView.findViewById<ImageView>(R.id.iv_finished)!!
        val rlPbLayout = headerView.findViewById<View>(R.id.rl_pbLayout)!!
        val clLocked = headerView.findViewById<View>(R.id.cl_locked)!!
        val clContent = headerView.findViewById<View>(R.id.cl_content)!!
        val ivThumbLocked = headerView.findViewById<ImageView>(R.id.iv_thumb_locked)!!
        val roundTransformation = RoundTransformation(context, true,24)
        // A locked image hides the content and shows a rounded gift placeholder instead.
        if (todayDailyBean.isUnlocked) {
            clLocked.visibility = View.GONE
            clContent.visibility = View.VISIBLE
        } else {
            Glide.with(this)
                .load(R.drawable.ic_gift_explore_header_2)
                .transform(roundTransformation)
                .into(ivThumbLocked)
            clLocked.visibility = View.VISIBLE
            clContent.visibility = View.GONE
        }
        // Passed on when the puzzle is opened; true for both finished and started images.
        var isProgress = false
        if (todayDailyBean.isFinished) { // finished
            isProgress = true
            rlPbLayout.visibility = View.VISIBLE
            tvProgress.visibility = View.GONE
            ivFinished.visibility = View.VISIBLE
        } else if (todayDailyBean.progress > 0) { // progress
            isProgress = true
            rlPbLayout.visibility = View.VISIBLE
            tvProgress.visibility = View.VISIBLE
            ivFinished.visibility = View.GONE
            var progress = todayDailyBean.progress
            // Clamping keeps the text from rounding to a misleading value: 0.004 shows "1%", and
            // 0.996, which "#%" would round to "100%", shows "99%".
            if (progress < 0.01f) {
                progress = 0.01f
            } else if (progress > 0.99 && progress < 1) {
                progress = 0.99f
            } else if (progress > 1) {
                progress = 1f
            }
            val format = DecimalFormat("#%")
            tvProgress.text = format.format(progress)
        } else { // new
            rlPbLayout.visibility = View.GONE
            isProgress = false
        }
        // Skipped when the fragment is no longer attached to a context.
        context?.let {
            Glide.with(it)
                .load(todayDailyBean.thumbnail)
                .transform(roundTransformation)
                .into(ivThumb)
        }
        // online_date is read as yyyy-MM-dd; the day is shown as two digits and the month as text
        // from the lookup below.
        val date = DateUtils2.parseDate(todayDailyBean.online_date,"yyyy-MM-dd")
        tvDay.text = DateUtils2.formatDate("dd", date)
        val month = DateUtils2.formatDate("MM", date)
        // Only the values "01" to "12" map to month strings; any other value leaves the month text
        // empty.
        val st = when (month) {
            "01" -> {
                resources.getString(R.string.month_1)
            }
            "02" -> {
                resources.getString(R.string.month_2)
            }
            "03" -> {
                resources.getString(R.string.month_3)
            }
            "04" -> {
                resources.getString(R.string.month_4)
            }
            "05" -> {
                resources.getString(R.string.month_5)
            }
            "06" -> {
                resources.getString(R.string.month_6)
            }
            "07" -> {
                resources.getString(R.string.month_7)
            }
            "08" -> {
                resources.getString(R.string.month_8)
            }
            "09" -> {
                resources.getString(R.string.month_9)
            }
            "10" -> {
                resources.getString(R.string.month_10)
            }
            "11" -> {
                resources.getString(R.string.month_11)
            }
            "12" -> {
                resources.getString(R.string.month_12)
            }
            else -> {
                ""
            }
        }
        tvMonth.text = st
        tvDesc.text = todayDailyBean.desc

        // The listener is set again on every call, so it captures the current isProgress and
        // unlock state; locked images open MysteryActivity with the "daily_list" source instead.
        headerView.setOnClickListener {
            if (todayDailyBean.isUnlocked) {
                startJigsawActivity(todayDailyBean, isProgress, true)
            } else {
                context?.let { ctx ->
                    MysteryActivity.startActivity(
                        ctx, todayDailyBean.id,
                        todayDailyBean.thumbnail, todayDailyBean.resource,
                        todayDailyBean.desc, true, "daily_list"
                    )
                }
            }
        }
    }

    /**
     * The header passes isIgTodayBanner true with pos left at 0, while grid items pass their own
     * position.
     */
    private fun startJigsawActivity(bean: DailyBean, isProgress: Boolean, isIgTodayBanner: Boolean = false, pos: Int = 0) {
        context?.let {
            JigsawEnterHelper.startDailyJigsaw(it, bean, isProgress, isIgTodayBanner, pos)
        }
    }

    companion object {
        /**
         * Module name sent with every daily impression report.
         */
        val imageImpressionModule = "daily"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshHomeListEvent) {
        // Events with an empty id are ignored, and so is the full redraw.
        if (event.id.isNotEmpty()) {
            // Today's bean is not in the adapter list, so it is patched and redrawn on its own,
            // which also rebinds the click listener with the new progress.
            if (todayDailyBean?.id == event.id) {
                todayDailyBean?.isUnlocked = true
                todayDailyBean?.progress = event.progress
                todayDailyBean?.isFinished = event.isFinish
                initTodayLayout(todayDailyBean!!)
            }
            // Top-level items are month titles; each child is cast to DailyContent, and any
            // matching bean is marked unlocked with the event's progress and finish state.
            dailyListAdapter.data.forEach{ item ->
                (item.childNode)?.forEach { childItem ->
                    val content = childItem as DailyContent
                    val childItemBean = content.bean
                    if (childItemBean?.id == event.id) {
                        childItemBean.isFinished = event.isFinish
                        childItemBean.isUnlocked = true
                        childItemBean.progress = event.progress
                    }
                }
            }
            dailyListAdapter?.notifyDataSetChanged()
        }
    }

    @Subscribe
    fun onRefreshAchStatusEvent(event: RefreshAchStatusEvent) {
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
