/*
 * Supplies MagicIndicator's common navigator with one title view per tab string and a line
 * indicator, and moves the given ViewPager2 to a tab when its title is tapped.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.home

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.tablayout.HomePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class HomeTabAdapter(
    private val tabItems: ArrayList<String>,
    private val textSize: Int,
    private val viewPager: ViewPager2,
) : CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return tabItems.size
    }

    /**
     * The navigator supplies the index, which must lie within tabItems; the text size is applied
     * in raw pixels, so callers must pass a pixel value, not sp.
     */
    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val titleView = HomePagerTitleView(context, index)
        titleView.text = tabItems[index]
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        titleView.setSelectedColor(Color.BLACK)
        titleView.setNormalColor(Color.parseColor("#A694CE"))
        // The listener captures this title's own index, so tapping tab 2 sets currentItem to 2.
        titleView.setOnClickListener {
            viewPager.currentItem = index
        }
        return titleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val linePagerIndicator = LinePagerIndicator(
            context
        )
        linePagerIndicator.setColors(Color.parseColor("#6E4CB1"))
        return linePagerIndicator
    }
}
