/*
 * Fills the fragment's challenge header: level label, rank badge, win and loss counts, and
 * progress bar. The rank picks the point total where that rank starts and the bar maximum. The
 * start is written into the shared IntRef so the caller can read it. Progress, maximum and ratio
 * are stored back on the fragment.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.challenge

import com.bumptech.glide.Glide

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R

import kotlin.jvm.internal.Ref

class SetChallengeInfoJob(
    private val fragment: ChallengeFragment,
    private val level: Int,
    private val preLevelProgress: Ref.IntRef,
    private val userPoints: Int,
    private val winCount: Int,
    private val lossCount: Int
) {
    suspend operator fun invoke() {
        with(fragment.rootView) {
            tvProgressCurrent.text = "Lv.${fragment.playLevel}"
            var value = 500
            // Rank 1 starts at 0 with max 500, rank 2 at 500 with max 1500, rank 3 at 1500 with
            // max 4000, and rank 4 at 4000 with max 7500. Any other rank starts at 7500 with max
            // 7500.
            when (level) {
                1 -> {
                    value = 500
                    Glide.with(fragment).load(R.drawable.ic_level_1).into(ivLevel)
                    preLevelProgress.element = 0
                }
                2 -> {
                    value = 1500
                    Glide.with(fragment).load(R.drawable.ic_level_2).into(ivLevel)
                    preLevelProgress.element = 500
                }
                3 -> {
                    value = 4000
                    Glide.with(fragment).load(R.drawable.ic_level_3).into(ivLevel)
                    preLevelProgress.element = 1500
                }
                4 -> {
                    value = 7500
                    Glide.with(fragment).load(R.drawable.ic_level_4).into(ivLevel)
                    preLevelProgress.element = 4000
                }
                else -> {
                    value = 7500
                    Glide.with(fragment).load(R.drawable.ic_level_5).into(ivLevel)
                    preLevelProgress.element = 7500
                }
            }
            // Example: 2000 points at rank 3 gives progress 500 out of 4000. Points below the
            // rank's start clamp to 0.
            fragment.playLevelProgress = (userPoints - preLevelProgress.element).takeIf { it >= 0 } ?: 0
            fragment.playLevelMax = value
            tvWinCount.text = winCount.toString()
            tvLossCount.text = lossCount.toString()
            progressBar.max = value
            // Show at least 5% of the bar once any progress has been made
            val fragmentPointTmp = if (fragment.playLevelProgress == 0) fragment.playLevelProgress else if (fragment.playLevelProgress.toFloat() / fragment.playLevelMax > 0.05) fragment.playLevelProgress else (fragment.playLevelMax.toFloat() * 0.05).toInt()
            progressBar.progress = fragmentPointTmp
            // The ratio uses the real progress, not the padded bar value.
            fragment.playLevelRatio = fragment.playLevelProgress / fragment.playLevelMax.toFloat()
        }

    }
}
