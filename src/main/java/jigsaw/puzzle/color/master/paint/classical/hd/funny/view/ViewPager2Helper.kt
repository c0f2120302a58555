package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * Forwards ViewPager2 page events to a MagicIndicator.
 */
class ViewPager2Helper {
    companion object {
        fun bind(magicIndicator: MagicIndicator, viewPager: ViewPager2) {
            // Each call adds another callback and removes none, so binding the same pager twice
            // forwards every event twice. While the indicator's b is null, events are dropped.
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    magicIndicator.b?.onPageScrollStateChanged(state)
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    magicIndicator.b?.onPageScrolled(
                        position,
                        positionOffset,
                        positionOffsetPixels
                    )
                }

                override fun onPageSelected(position: Int) {
                    magicIndicator.b?.onPageSelected(position)
                }
            })
        }
    }
}
