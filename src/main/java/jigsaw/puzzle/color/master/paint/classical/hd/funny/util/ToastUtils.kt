/*
 * Shows one toast at a time through shared static settings. Gravity, offsets, background colour or
 * drawable, text colour and an optional custom view are set beforehand and apply to every later
 * show. Each show cancels the previous toast, then builds a Toast around the custom view if it is
 * still referenced, or from text otherwise, applies the background and gravity, and shows it. The
 * ...Safe variants post the same call to a main-looper Handler instead of running it on the
 * caller's thread. The string-resource and format overloads turn their input into text before
 * delegating to the private show.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import common.AppContextHolder
import java.lang.ref.WeakReference

/**
 * Only the companion is used; the private constructor together with the throwing init block stops
 * instances.
 */
class ToastUtils private constructor() {
    companion object {

        /**
         * Marks a colour as unset; the show methods compare against it before applying
         * backgroundColor or messageColor.
         */
        @ColorInt
        private const val DEFAULT_COLOR = Int.MIN_VALUE


        /**
         * The toast last shown, replaced on each show and cleared by cancel.
         */
        private var sToast: Toast? = null
        /**
         * The custom toast view, held weakly; once it is collected, shows fall back to a plain
         * text toast.
         */
        private var sViewWeakReference: WeakReference<View?>? = null

        private var xOffset = 0
        private var yOffset = 0
        private var gravity = Gravity.CENTER

        @ColorInt
        private var backgroundColor = DEFAULT_COLOR

        /**
         * -1 means no drawable is set. When both a drawable and backgroundColor are set, the
         * drawable is used.
         */
        @DrawableRes
        private var bgResource = -1

        @ColorInt
        private var messageColor = DEFAULT_COLOR

        /**
         * Bound to the main looper, so posted shows run on the UI thread whichever thread queued
         * them.
         */
        private val sHandler = Handler(Looper.getMainLooper())

        val view: View?
            get() {
                // Returns the custom view if it is still referenced, else the current toast's
                // view, else null.
                val view: View? = if (sViewWeakReference != null) {
                    sViewWeakReference!!.get()
                } else {
                    null
                }
                return view ?: (if (sToast != null) sToast!!.view else null)
            }


        fun setBackgroundColor(@ColorInt backgroundColor: Int) {
            ToastUtils.backgroundColor = backgroundColor
        }

        fun setBgResource(@DrawableRes bgResource: Int) {
            ToastUtils.bgResource = bgResource
        }

        fun setGravity(gravity: Int, xOffset: Int, yOffset: Int) {
            ToastUtils.gravity = gravity
            ToastUtils.xOffset = xOffset
            ToastUtils.yOffset = yOffset
        }

        fun setMessageColor(@ColorInt messageColor: Int) {
            ToastUtils.messageColor = messageColor
        }

        fun setView(@LayoutRes layoutId: Int) {
            // Inflated with no parent and kept only through the weak reference, so it can be
            // collected before the next show.
            val inflate = AppContextHolder.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            sViewWeakReference = WeakReference(inflate.inflate(layoutId, null))
        }

        fun setView(view: View?) {
            sViewWeakReference = if (view == null) null else WeakReference(view)
        }

        fun showCustomLong() {
            // The empty text matters only when no custom view is available; an empty text toast
            // then appears.
            show("", Toast.LENGTH_LONG)
        }

        fun showCustomLongSafe() {
            sHandler.post { show("", Toast.LENGTH_LONG) }
        }

        fun showCustomShort() {
            show("", Toast.LENGTH_SHORT)
        }

        fun showCustomShortSafe() {
            sHandler.post { show("", Toast.LENGTH_SHORT) }
        }

        fun showView(view: View, duration: Int) {
            // Shows the given view directly, bypassing sViewWeakReference and the colour and
            // background settings, but using the stored gravity and offsets.
            try {
                cancel()
                sToast = Toast(AppContextHolder.context)
                sToast!!.view = view
                sToast!!.duration = duration
                sToast!!.setGravity(gravity, xOffset, yOffset)
                sToast!!.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun cancel() {
            // Does nothing when no toast is current.
            sToast?.let {
                it.cancel()
                sToast = null
            }
        }

        fun showLong(@StringRes resId: Int) {
            show(resId, Toast.LENGTH_LONG)
        }

        fun showLongSafe(@StringRes resId: Int) {
            sHandler.post {
                show(resId, Toast.LENGTH_LONG)
            }
        }

        fun showShort(@StringRes resId: Int) {
            show(resId, Toast.LENGTH_SHORT)
        }

        fun showShortSafe(@StringRes resId: Int) {
            sHandler.post { show(resId, Toast.LENGTH_SHORT) }
        }

        fun showLong(@StringRes resId: Int, args: String?) {
            // args must be non-null; a null throws NullPointerException here, or inside the posted
            // runnable for the Safe variants.
            show(resId, Toast.LENGTH_LONG, args!!)
        }

        fun showLongSafe(@StringRes resId: Int, args: String?) {
            sHandler.post { show(resId, Toast.LENGTH_LONG, args!!) }
        }

        fun showShort(@StringRes resId: Int, args: String?) {
            show(resId, Toast.LENGTH_SHORT, args!!)
        }

        fun showShortSafe(@StringRes resId: Int, args: String?) {
            sHandler.post { show(resId, Toast.LENGTH_SHORT, args!!) }
        }

        fun showLong(text: CharSequence) {
            show(text, Toast.LENGTH_LONG)
        }

        fun showLongSafe(text: CharSequence) {
            sHandler.post { show(text, Toast.LENGTH_LONG) }
        }

        fun showShort(text: CharSequence) {
            show(text, Toast.LENGTH_SHORT)
        }

        fun showShortSafe(text: CharSequence) {
            sHandler.post { show(text, Toast.LENGTH_SHORT) }
        }

        fun showLong(format: String, args: String?) {
            show(format, Toast.LENGTH_LONG, args!!)
        }

        fun showLongSafe(format: String, args: String?) {
            sHandler.post { show(format, Toast.LENGTH_LONG, args!!) }
        }

        fun showShort(format: String, args: String?) {
            show(format, Toast.LENGTH_SHORT, args!!)
        }

        fun showShortSafe(format: String, args: String?) {
            sHandler.post { show(format, Toast.LENGTH_SHORT, args!!) }
        }

        private fun show(@StringRes resId: Int, duration: Int) {
            show(AppContextHolder.context.resources.getText(resId).toString(), duration)
        }

        private fun show(@StringRes resId: Int, duration: Int, args: String) {
            // Fills the resource string's placeholder with args; a resource "Level %s" with args
            // "3" gives "Level 3".
            val s = String.format(
                AppContextHolder.context.resources.getString(resId),
                args
            )
            show(s, duration)
        }

        /**
         * Unlike the private overload, failures are swallowed without a stack trace.
         */
        fun show(text: CharSequence?, duration: Int, gravity: Int, xOffset: Int, yOffset: Int) {
            try {
                // Gravity and offsets come from the parameters, and the stored fields are left
                // unchanged.
                cancel()
                var isSuccess = false
                if (sViewWeakReference != null) {
                    val toastView: View? = sViewWeakReference!!.get()
                    if (toastView != null) {
                        sToast = Toast(AppContextHolder.context)
                        sToast!!.view = toastView
                        sToast!!.duration = duration
                        isSuccess = true
                    }
                }
                if (!isSuccess) {
                    if (messageColor != DEFAULT_COLOR) {
                        val spannableString = SpannableString(text)
                        val colorSpan = ForegroundColorSpan(messageColor)
                        spannableString.setSpan(
                            colorSpan,
                            0,
                            spannableString.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        sToast = Toast.makeText(AppContextHolder.context, spannableString, duration)
                    } else {
                        sToast = Toast.makeText(AppContextHolder.context, text, duration)
                    }
                }
                val view = sToast!!.view
                if (bgResource != -1) {
                    view!!.setBackgroundResource(bgResource)
                } else if (backgroundColor != DEFAULT_COLOR) {
                    view!!.setBackgroundColor(backgroundColor)
                }
                sToast!!.setGravity(gravity, xOffset, yOffset)
                sToast!!.show()
            } catch (ignored: Exception) {
            }
        }

        private fun show(text: CharSequence?, duration: Int) {
            try {
                cancel()
                var isSuccess = false
                // A live custom view takes precedence, and the text and messageColor are then
                // ignored.
                if (sViewWeakReference != null) {
                    val toastView: View? = sViewWeakReference!!.get()
                    if (toastView != null) {
                        sToast = Toast(AppContextHolder.context)
                        sToast!!.view = toastView
                        sToast!!.duration = duration
                        isSuccess = true
                    }
                }
                if (!isSuccess) {
                    // The colour span covers 0 to length, so the whole message is tinted.
                    if (messageColor != DEFAULT_COLOR) {
                        val spannableString = SpannableString(text)
                        val colorSpan = ForegroundColorSpan(messageColor)
                        spannableString.setSpan(
                            colorSpan,
                            0,
                            spannableString.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        sToast = Toast.makeText(AppContextHolder.context, spannableString, duration)
                    } else {
                        sToast = Toast.makeText(AppContextHolder.context, text, duration)
                    }
                }
                // The background goes on whichever view the toast holds, custom or default.
                val view = sToast!!.view
                if (bgResource != -1) {
                    view!!.setBackgroundResource(bgResource)
                } else if (backgroundColor != DEFAULT_COLOR) {
                    view!!.setBackgroundColor(backgroundColor)
                }
                sToast!!.setGravity(gravity, xOffset, yOffset)
                // Because cancel ran first, any earlier toast from this class is dismissed before
                // this one appears.
                sToast!!.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun show(format: String, duration: Int, args: String) {
            // Formats first, then delegates, so the stored settings apply as they do for plain
            // text.
            show(String.format(format, args), duration)
        }
    }

    init {
        throw UnsupportedOperationException("u can't instantiate me...")
    }

}
