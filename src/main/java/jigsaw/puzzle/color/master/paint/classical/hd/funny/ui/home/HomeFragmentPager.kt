/*
 * Supplies a ViewPager2 hosted by a parent fragment with one page per position, up to the
 * constructor's size.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.home

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.home.favorite.FavoriteFragment

class HomeFragmentPager(fragmentActivity: Fragment, val size: Int): FragmentStateAdapter(fragmentActivity) {
    override fun createFragment(position: Int): Fragment {
        // Position 0 and any position above 3 get a HomeListFragment built with that position;
        // with size 5, page 4 gets HomeListFragment(4).
        return when (position) {
            1->MyCollectionFragment()
            2->CreateFragment()
            3->FavoriteFragment()
            else->HomeListFragment(position)
        }
    }
    override fun getItemCount() = size
}
