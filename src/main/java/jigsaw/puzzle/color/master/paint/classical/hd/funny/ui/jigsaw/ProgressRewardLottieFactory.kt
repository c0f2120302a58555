/*
 * Supplies a factory that returns a new ProgressRewardLottie on each call.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.ProgressRewardLottie

internal val createProgressRewardLottie: () -> ProgressRewardLottie = { ProgressRewardLottie() }
