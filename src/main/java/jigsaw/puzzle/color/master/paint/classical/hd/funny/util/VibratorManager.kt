/*
 * Wraps the system vibrator in a lazily created singleton that gives short haptic pulses. Creating
 * the instance runs initVibrator, which looks up the service and checks the VIBRATE permission and
 * the hardware. It then sets the flags that the private vibrate(level) checks before every pulse.
 * The public vibrate(level, times) schedules pulses 200 ms apart on a main-thread handler, and
 * each pulse ends in vibrate(time, midTime). That method picks a one-shot effect on API 26+ or the
 * older call with audio attributes below that.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App

class VibratorManager private constructor() {
    private var mVibrator: Vibrator? = null
    /**
     * A public switch that callers can clear; a pulse needs both this flag and supportVibrator to
     * be true.
     */
    var mEnableVibrator: Boolean = false
    private var supportVibrator: Boolean = false
    /**
     * True only on API 26+ when the device reports amplitude control; it selects a fixed amplitude
     * instead of the default one.
     */
    var amplitudeControl: Boolean = false

    /**
     * Bound to the main looper, so delayed pulses run on the UI thread whatever thread called
     * vibrate.
     */
    val mHandler = Handler(Looper.getMainLooper())

    /**
     * Does its work only while mVibrator is null: after a successful setup a later call does
     * nothing, while a denied permission leaves it null, so a later call checks again.
     */
    fun initVibrator() {
        if (mVibrator == null) {
            mVibrator = App.instance
                ?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            val permission =
                App.instance?.checkCallingOrSelfPermission(Manifest.permission.VIBRATE)
            // A denied permission clears every flag, so isEnableVibrator stays false and no pulse
            // is attempted.
            if (PackageManager.PERMISSION_DENIED == permission) {
                mVibrator = null
                mEnableVibrator = false
                amplitudeControl = false
                supportVibrator = false
                return
            }
            if (mVibrator == null) {
                mEnableVibrator = false
                amplitudeControl = false
                supportVibrator = false
            } else {
                // A service without vibrator hardware leaves both enable flags false, and
                // amplitudeControl keeps its earlier value.
                if (mVibrator?.hasVibrator() == true) {
                    mEnableVibrator = true
                    supportVibrator = true
                    amplitudeControl = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        mVibrator?.hasAmplitudeControl() ?: false
                    } else {
                        false
                    }
                } else {
                    mEnableVibrator = false
                    supportVibrator = false
                }
            }
        }
    }


    private fun isEnableVibrator(): Boolean {
        return mEnableVibrator && supportVibrator
    }

    private fun release() {
        mVibrator = null
    }

    /**
     * Pulse i is posted with a delay of i * 200 ms, so times = 3 fires at 0, 200 and 400 ms; times
     * of 0 or less posts nothing.
     */
    fun vibrate(level: Int = LEVEL_LOW, times: Int = 1) {
        for (i in 0 until times) {
            if (times == 0) {//vibrator directly
                vibrate(level = level)
            } else {
                mHandler.postDelayed({
                    vibrate(level = level)
                }, i * 200L)
            }
        }
    }

    /**
     * Maps the level to a time pair and only runs when both enable flags hold; unknown levels use
     * the LEVEL_LOW pair.
     */
    private fun vibrate(level: Int = LEVEL_LOW) {
        if (isEnableVibrator()) {
            if (mVibrator == null) {
                return
            }
            when (level) {
                LEVEL_LOW -> {
                    vibrate(30L, 50)
                }

                LEVEL_MID -> {
                    vibrate(
                        40L,
                        30
                    )
                }

                LEVEL_HIGH -> {
                    vibrate(
                        50L,
                        50
                    )
                }

                else -> vibrate(
                    30L,
                    50
                )
            }
        }
    }

    /**
     * On API 26+ a 20 ms one-shot uses amplitude 45 on the 1 to 255 scale when amplitude control
     * exists, and the device default amplitude otherwise.
     */
    fun vibrate(time: Long, midTime: Int) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                var effect = if (amplitudeControl) {
                    VibrationEffect.createOneShot(20, 45)
                } else {
                    VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE)
                }
                mVibrator?.vibrate(effect)
            } else {
                // Older devices get a 20 ms vibration tagged with navigation-guidance usage.
                val att = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE).build()
                mVibrator?.vibrate(20L, att)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val LEVEL_LOW = 1
        const val LEVEL_MID = 2
        const val LEVEL_HIGH = 3

        /**
         * Synchronized lazy initialization creates one instance across threads and runs
         * initVibrator once, on first access.
         */
        val instance: VibratorManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            VibratorManager().apply { initVibrator() }
        }
    }
}
