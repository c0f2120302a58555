/*
 * Supplies the pages of a view pager, one per CategoryBean in the list given at construction, and
 * the page count follows that list's size. Page 0 becomes a LibraryRecommendFragment while
 * LibraryActivity's recommend flag is on; every other page is a LibraryListFragment built from its
 * category.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.CategoryBean;
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.LibraryActivity;
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library.recommend.LibraryRecommendFragment;

public class LibraryFragmentAdapter extends FragmentStatePagerAdapter {
    private List<CategoryBean> tabs;
    private Map<Integer, Fragment> mFragments = new HashMap<>();

    public LibraryFragmentAdapter(@NonNull FragmentManager fm,
                                  List<CategoryBean> tabs) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed and
        // neighbouring pages stop at started.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabs = tabs;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int pos) {
        // The flag is read each time a page is created. When it is on, tabs.get(0) is never used
        // for a page, though getCount still counts it.
        if (LibraryActivity.Companion.getLibraryRecommend() && pos == 0) {
            return new LibraryRecommendFragment();
        }
        return new LibraryListFragment(tabs.get(pos));
    }
}
