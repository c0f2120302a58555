/*
 * Sets up the game entry screen. It inflates the view binding, then raises the stored overall
 * point level and point count whenever this month's stored value is higher. It wires two cards so
 * that each one reports its click and then starts DiffCollectionActivity or MatchActivity.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.game

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewmodel.CreationExtras
import base.AppBaseFragment
import dateutil.DateUtils2
import java.text.SimpleDateFormat
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.FragmentGameBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.extend.clickWithTrigger
import jigsaw.puzzle.color.master.paint.classical.hd.funny.game.diff.ui.DiffCollectionActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.challenge.MatchActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil

class GameFragment : AppBaseFragment() {
    private lateinit var rootView: FragmentGameBinding

    /**
     * The binding saved in rootView is what initView reads, so this must run before initView.
     */
    override fun attachContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        rootView = FragmentGameBinding.inflate(inflater, container, false)
        return rootView.root
    }


    override fun initView(view: View) {
        // A missing overall level reads as 1, the same default the monthly level uses below.
        val userPointLevelTotalLevel = AppSpUtil.getIntance().getInt("user_points_level", 1)
        // Formatting the current time as yyyyMM gives a six-digit suffix, so each month's level
        // and count live under their own keys and a new month starts back at the defaults.
        val sdf = SimpleDateFormat("yyyyMM")
        val monthFormat = DateUtils2.getNowString(sdf)

        val userPointLevelMonthLevel = AppSpUtil.getIntance().getInt("user_points_level$monthFormat", 1)

        // Keep the overall values at least as high as the current month's values
        if (userPointLevelMonthLevel > userPointLevelTotalLevel) {
            // Example: an overall level of 3 and a monthly level of 5 store 5. A monthly level of
            // 2 leaves 3 in place, so the overall value only ever goes up.
            AppSpUtil.getIntance().putInt("user_points_level", userPointLevelMonthLevel)
        }

        val userPointLevelTotalCount = AppSpUtil.getIntance().getInt("user_points_count", 0)
        val userPointLevelMonthCount = AppSpUtil.getIntance().getInt("user_points_count$monthFormat", 0)

        // Counts follow the same rule with a default of 0. A month with no stored count never
        // lowers the overall count.
        if (userPointLevelMonthCount > userPointLevelTotalCount) {
            AppSpUtil.getIntance().putInt("user_points_count", userPointLevelMonthCount)
        }

        // Each handler sends its report before starting the activity.
        rootView.clDiff.clickWithTrigger {
            DataReportUtil.getInstance().reportGameFindDiffClick()
            startActivity(Intent(activity, DiffCollectionActivity::class.java))
        }
        rootView.clMatch.clickWithTrigger {
            DataReportUtil.getInstance().reportGameJigsawMatchClick()
            startActivity(Intent(activity, MatchActivity::class.java))
        }
    }

    /**
     * Hands view models created through this fragment empty creation extras instead of the
     * inherited default.
     */
    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    override fun lazyLoad() {
    }


}
