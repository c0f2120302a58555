/*
 * Waits five times the given delay, then plays soundID if sound is enabled and vibrates if
 * vibration is enabled.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

import android.util.Log
import kotlinx.coroutines.delay

suspend fun PuzzleRelativeLayout.showFixedAudioTask(delay: Long) {
    //等待 5 倍延迟时间后，播放音效进行提示
    delay(delay * 5)
    if (isSoundOpen) {
        Log.d("showFixedAudio", "play")
        soundPool?.play(
            soundID,
            1.0f, 1.0f, 0, 0,
            1.0f
        )
    }
    if (isVibrationOpen)
        showVibrate()
}
