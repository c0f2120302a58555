/*
 * Shows match statistics in four count tiles plus a banner of six win-rate percentages, for either
 * one calendar month or all time, depending on pageIndex. initView labels the tiles. lazyLoad then
 * sets up the banner, sets year and month to today's month, and calls getSeasonInfo. getSeasonInfo
 * queries MatchGameResultManager on the IO dispatcher and writes the results to the views on the
 * main thread. changeSeason resets the shared year and month fields to an earlier month and
 * reloads the same way.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.challenge

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import base.AppBaseFragment
import java.util.Calendar
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.FragmentSeasonBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.MatchGameResultManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.SeasonCircleIndicator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SeasonFragment() : AppBaseFragment() {
    /**
     * A pageIndex of 0 selects the monthly statistics, and any other value selects the all-time
     * statistics.
     */
    constructor(index: Int) : this() {
        this.pageIndex = index
    }

    lateinit var rootView: FragmentSeasonBinding
    /**
     * These starting values are replaced in lazyLoad. Month is kept as a two-digit string because
     * it is passed that way to the manager's year/month queries.
     */
    private var year = "2023"
    private var month = "03"
    private var adapter: SeasonRateBannerAdapter? =null
    override fun attachContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        rootView = FragmentSeasonBinding.inflate(inflater, container, false)
        return rootView.root
    }

    /**
     * Returns empty extras, so view models made by the default factory get no arguments from this
     * fragment.
     */
    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    override fun initView(view: View) {

        rootView.item1.tvDesc.setText(getString(R.string.total_wins))
        rootView.item2.tvDesc.setText(getString(R.string.total_matches_played))
        rootView.item3.tvDesc.setText(getString(R.string.the_high_level_played))
        rootView.item4.tvDesc.setText(getString(R.string.quit_halfway))

    }

    override fun lazyLoad() {
        // bannerList is never filled here. The banner's visible data comes from setDatas in
        // getSeasonInfo.
        adapter = SeasonRateBannerAdapter(requireContext(), bannerList)
        rootView.banner.isAutoLoop(false)
        rootView.banner.addBannerLifecycleObserver(this)
            .setAdapter(adapter)
            .setIndicator(SeasonCircleIndicator(context))

        val calendar = Calendar.getInstance()
        year = calendar.get(Calendar.YEAR).toString()
        // Calendar.MONTH counts from zero, hence the +1. For March, 2 + 1 = 3, which the next step
        // pads to "03".
        month = (calendar.get(Calendar.MONTH) + 1).toString()
        if (month.length == 1) {
            month = "0$month"
        }

        getSeasonInfo()

    }

    private val matchResultManager = MatchGameResultManager()

    private val bannerList = mutableListOf<String>()

    var pageIndex = 0
    private fun getSeasonInfo() {
        lifecycleScope.launch(Dispatchers.IO) {
            // The rates are gathered in a list of this call's own and handed to the banner on the
            // main thread, so the list the banner reads never changes under it.
            val rates = mutableListOf<String>()
            // Page 0 shows the selected month's results, other pages the overall results
            if (pageIndex == 0) {
                // Covers ids 1 through 6, because until excludes 7. This gives the banner six
                // rates.
                for (i in 1 until 7) {
                    val total = matchResultManager.getResultCount(i, year, month)
                    val victory = matchResultManager.getResultCount(true, i, year, month)
                    // Uses float division, so 3 wins out of 4 gives 0.75 × 100 = 75, stored as
                    // "75". When both counts are 0, the division yields NaN, which toInt turns
                    // into 0.
                    rates.add(((victory.toFloat() / total) * 100).toInt().toString())
                }

                val total = matchResultManager.getResultCount(true, year, month)
                val total2 = matchResultManager.getResultCount(year, month)
                val total3 = matchResultManager.getResultCountHigh(year, month)
                val total4 = matchResultManager.getResultCountQuit(year, month)
                // View properties are only touched on the main thread, after every query has
                // finished.
                withContext(Dispatchers.Main) {
                    rootView.item1.tvCount.text = total.toString()
                    rootView.item2.tvCount.text = total2.toString()
                    rootView.item3.tvCount.text = total3.toString()
                    rootView.item4.tvCount.text = total4.toString()
                    rootView.banner.setDatas(rates)
                }
            } else {
                for (i in 1 until 7) {
                    // The conversion through Int drops any fraction toward zero, so 66.7 would
                    // show as "66".
                    rates.add(matchResultManager.getVictoryRatio(i).toFloat().toInt().toString())
                }

                val total = matchResultManager.getMatchResultCount(true)
                val total2 = matchResultManager.getCount()
                val total3 = matchResultManager.getHighLevelCount()
                val total4 = matchResultManager.getQuitCount()
                withContext(Dispatchers.Main) {
                    rootView.item1.tvCount.text = total.toString()
                    rootView.item2.tvCount.text = total2.toString()
                    rootView.item3.tvCount.text = total3.toString()
                    rootView.item4.tvCount.text = total4.toString()
                    rootView.banner.setDatas(rates)
                }
            }


        }
    }


    /**
     * The argument is the number of months back from today, and 0 means the current month.
     * Calendar.add carries the change into the year: in February, 3 gives November of the previous
     * year, stored as "11".
     */
    fun changeSeason(month: Int) {
        val c = Calendar.getInstance()
        c.add(Calendar.MONTH, -month)
        year = c.get(Calendar.YEAR).toString()
        this.month = (c.get(Calendar.MONTH) + 1).toString()
        if (this.month.length == 1) {
            this.month = "0${this.month}"
        }
        getSeasonInfo()
    }

    /**
     * Adds nothing beyond the base class. Coroutines started in lifecycleScope are cancelled by
     * the lifecycle itself.
     */
    override fun onDestroy() {
        super.onDestroy()

    }
}
