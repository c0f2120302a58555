/*
 * Builds a popup that lets the player pick one of six background images from a three-column grid
 * and toggle game sound. The constructor inflates the layout, fills the grid with drawable IDs,
 * and styles the panel dark or light from the integer stored under "jigsaw_bg" through AppSpUtil.
 * Tapping a cell dismisses the popup and then passes the cell position to the listener registered
 * through setOnBgSelectedListener. The sound switch reads and writes the "is_sound_open" flag and
 * reports each user change through DataReportUtil.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hjq.shape.layout.ShapeLinearLayout

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.JigsawBgSettingAdapter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil

/**
 * isUseSettingsUi shows or hides the sound row and its divider, and isOnlySound additionally hides
 * the background grid.
 */
class JigsawBgSettingPopupWindow(context: Context, isUseSettingsUi: Boolean, private val isOnlySound: Boolean) :
    PopupWindow(context) {

    /**
     * Stays null until a listener is set, so a grid tap before then only dismisses the popup.
     */
    private var onBgSelectedListener: OnBgSelectedListener? = null

    init {
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true
        // A fully transparent background lets the layout's own shape drawable show; a non-null
        // background is also what lets outside touches dismiss a PopupWindow on older Android
        // versions.
        setBackgroundDrawable(ColorDrawable(0))
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_popup_paint_bg_setting, null, false)
        view.apply {
            contentView = this
            val llSound = findViewById<View>(R.id.ll_sound)!!
            val line = findViewById<View>(R.id.line)!!
            val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)!!
            if (!isUseSettingsUi) {
                llSound.visibility = View.GONE
                line.visibility = View.GONE
            } else {
                llSound.visibility = View.VISIBLE
                line.visibility = View.VISIBLE
            }
            // List order fixes the positions passed to the listener: position 0 is ic_jigsaw_bg_1
            // and position 5 is ic_jigsaw_bg_6.
            val datas = arrayListOf(
                R.drawable.ic_jigsaw_bg_1,
                R.drawable.ic_jigsaw_bg_2,
                R.drawable.ic_jigsaw_bg_3,
                R.drawable.ic_jigsaw_bg_4,
                R.drawable.ic_jigsaw_bg_5,
                R.drawable.ic_jigsaw_bg_6
            )
            recyclerView.layoutManager = GridLayoutManager(context, 3)
            val adapter = JigsawBgSettingAdapter()
            recyclerView.adapter = adapter
            adapter.setList(datas)
            // The popup is dismissed before the callback runs, and the callback receives the
            // zero-based position, so tapping the third cell of the first row sends 2.
            adapter.setOnItemClickListener { adapter, view, position ->
                dismiss()
                onBgSelectedListener?.onBgSelected(position)
            }

            val sw_sound = findViewById<SwitchCompat>(R.id.sw_sound)!!
            initSound(sw_sound)
            val tvSound = findViewById<TextView>(R.id.tv_sound)!!
            val ivSound = findViewById<ImageView>(R.id.iv_sound)!!
            val ivDropTop = findViewById<ImageView>(R.id.iv_drop_top)!!
            val layout = findViewById<ShapeLinearLayout>(R.id.sll)!!
            // When nothing is stored, the default 0 is not a white-theme index, so the light panel
            // with dark text is used.
            if (isWhiteTheme(
                    AppSpUtil.Companion.getIntance()!!.getInt("jigsaw_bg", 0)
                )
            ) {
                line.alpha = 0.2f
                ivDropTop.setImageResource(R.drawable.ic_settings_drop_top_gray)
                layout.getShapeDrawableBuilder()

                    .setSolidColor(Color.parseColor("#99000000"))
                    .setShadowColor(Color.parseColor("#99000000"))
                    .intoBackground()
                tvSound.setTextColor(Color.WHITE)
                ivSound.setImageResource(R.drawable.ic_music_jigsaw_white)
            } else {
                line.alpha = 1.0f
                ivDropTop.setImageResource(R.drawable.ic_settings_drop_top_white)
                layout.getShapeDrawableBuilder()
                    .setSolidColor(Color.WHITE)
                    .setShadowColor(Color.parseColor("#99999999"))
                    .intoBackground()
                tvSound.setTextColor(Color.parseColor("#36373B"))
                ivSound.setImageResource(R.drawable.ic_music_jigsaw_black)
            }
            // This runs after the visibility set above, so it hides the divider even when
            // isUseSettingsUi is true, and it gives the sound row a fixed width from the sw_155dp
            // dimension.
            if (isOnlySound) {
                line.visibility = View.GONE
                recyclerView.visibility = View.GONE
                val layoutParams = llSound.layoutParams
                layoutParams.width = context.resources.getDimensionPixelSize(R.dimen.sw_155dp)
                llSound.layoutParams = layoutParams
            }
        }
    }

    /**
     * isChecked is set before the listener is attached, so loading the saved state neither writes
     * it back nor sends a report.
     */
    private fun initSound(sw_sound: SwitchCompat) {
        sw_sound.apply {
            val isSoundOpen = AppSpUtil.Companion.getIntance()!!.getBoolean("is_sound_open", true)
            isChecked = isSoundOpen
            setOnCheckedChangeListener { buttonView, isChecked ->
                Log.d("buttonView", isChecked.toString())
                if (isChecked) {
                    AppSpUtil.Companion.getIntance()!!.putBoolean("is_sound_open", true)
                    DataReportUtil.Companion.getInstance()!!.reportSoundSwitch("on")
                } else {
                    AppSpUtil.Companion.getIntance()!!.putBoolean("is_sound_open", false)
                    DataReportUtil.Companion.getInstance()!!.reportSoundSwitch("off")
                }
            }
        }
    }

    /**
     * Returns true only for 1, 2 and 5; those values select the semi-transparent black panel with
     * white text, while any other value, such as 0 or 3, selects the white panel.
     */
    private fun isWhiteTheme(bgIndex: Int): Boolean {
        return bgIndex == 1 || bgIndex == 2 || bgIndex == 5
    }

    fun setOnBgSelectedListener(onBgSelectedListener: OnBgSelectedListener) {
        this.onBgSelectedListener = onBgSelectedListener
    }

    interface OnBgSelectedListener {
        fun onBgSelected(bgIndex: Int)
    }
}
