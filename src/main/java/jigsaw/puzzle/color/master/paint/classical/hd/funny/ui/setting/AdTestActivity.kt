/*
 * Shows a screen inflated from the ad-test layout binding; its only runtime work is emptying the
 * ad container when the activity is destroyed.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.setting

import android.view.View
import base.BaseActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.ActivityAdTestBinding

class AdTestActivity : BaseActivity() {
    private val location by lazy { IntArray(2) }

    override fun attachContentView(): View {
        binding = ActivityAdTestBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        super.initData()
    }

    override fun initView() {
        // 无需额外UI初始化
    }

    override fun start() {
    }
    private lateinit var binding: ActivityAdTestBinding
    override fun onDestroy() {
        super.onDestroy()
        // Detaches every child view placed in the ad container, so none stays attached to the
        // finished activity.
        binding.adLayout.removeAllViews()
    }
}
