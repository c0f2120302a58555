/*
 * Base activity that attaches the layout returned by the subclass and switches the window to
 * immersive full screen. If useEventBus() returns true, it registers with EventBus, then runs
 * initView, initData and start in that order. Touch dispatch hides the soft keyboard when a tap
 * ends outside the focused EditText, and hiding is re-applied whenever the window regains focus.
 * Helpers set the status bar colour and icon shade, and the toolbar home button closes the page.
 */
package base

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.ColorInt
import app.lifecycle.BaseLifecycleActivity
import org.greenrobot.eventbus.EventBus
import statusbar.StatusBarUtils

abstract class BaseActivity : BaseLifecycleActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is attached before any init hook runs, so initView, initData and start can
        // reach its views.
        setContentView(attachContentView())
        hideBottomUIMenu()
        if (useEventBus()) {
            //如果要使用eventbus请将此方法返回true
            EventBus.getDefault().register(this)
        }

        //初始化视图
        initView()
        //初始化数据
        initData()
        //显示数据
        start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // useEventBus() is checked again here, so it must return the same value as in onCreate or
        // register and unregister will not pair up.
        if (useEventBus()) {
            //如果要使用eventbus请将此方法返回true
            EventBus.getDefault().unregister(this)
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // 点击输入框以外的区域时收起软键盘
        if (event?.action == MotionEvent.ACTION_UP) {
            // Only a release (ACTION_UP) with an EditText holding focus can hide the keyboard.
            val v = currentFocus
            var isEditText = if (v != null) {
                v is EditText
            } else {
                false
            }
            if (isEditText) {
                // Bounds are in window coordinates and the comparisons are strict, so a tap
                // exactly on an edge counts as outside. Example: an EditText at (100, 200) sized
                // 300x50 keeps the keyboard for taps with x in (100, 400) and y in (200, 250), and
                // a tap at (150, 300) hides it.
                val leftTop = intArrayOf(0, 0)
                v?.getLocationInWindow(leftTop)
                val left = leftTop[0]
                val top = leftTop[1]
                val bottom = top + v!!.height
                val right = left + v.width
                if (event.x > left && event.x < right && event.y > top && event.y < bottom) {
                    isEditText = false
                }
            }
            if (isEditText) {
                val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(v!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
        // The event is always passed on, so hiding the keyboard never consumes the tap.
        return super.dispatchTouchEvent(event)
    }

    /**
     * 加载布局
     */
    abstract fun attachContentView(): View

    /**
     * 初始化操作
     */
    abstract fun initView()

    /**
     * 初始化数据
     */
    open fun initData() {
    }

    /**
     * 开始任务
     */
    abstract fun start()

    /**
     * 是否用eventbus
     */
    open fun useEventBus(): Boolean {
        return false
    }

    open fun hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        window?.let {
            try {
                val decorView = it.decorView

                // Lays content out behind the bars and hides the navigation bar; with sticky
                // immersive mode a swipe shows the bars only briefly. Any exception is silently
                // ignored.
                val uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

                decorView.systemUiVisibility = uiOptions

            } catch (e: Exception) {

            }
        }
    }

    /**
     * Regaining focus, for example after a dialog closes, sets the immersive flags again.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideBottomUIMenu()
        }
    }

    /**
     * 设置状态栏颜色
     */
    fun setStatusBarColor(@ColorInt color: Int) {
        // statusBarColor only takes effect while the window draws system bar backgrounds and the
        // translucent status flag is cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = color
    }

    /**
     * 状态栏字体图标
     * @param isDark true:深色 false:浅色
     */
    fun setStatusBarIcon(isDark: Boolean) {
        if (isDark) {
            StatusBarUtils.setDarkStatusIcons(this, true)
            StatusBarUtils.setDarkStatusText(this, true)
            // The light-status-bar flag, which gives dark icons, exists only from API 23 (M).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        } else {
            StatusBarUtils.setDarkStatusIcons(this, false)
            StatusBarUtils.setDarkStatusText(this, false)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        //点击返回键关闭页面
        if (android.R.id.home == item.itemId) onBackPressed()
        // Going back does not consume the item, because the result always comes from super.
        return super.onOptionsItemSelected(item)
    }
}
