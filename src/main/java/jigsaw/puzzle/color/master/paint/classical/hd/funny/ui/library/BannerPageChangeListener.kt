/*
 * Page change listener for the banner whose three callbacks are all empty, so registering it has
 * no effect on scrolling or selection.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library

import com.youth.banner.listener.OnPageChangeListener

class BannerPageChangeListener : OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}
}
