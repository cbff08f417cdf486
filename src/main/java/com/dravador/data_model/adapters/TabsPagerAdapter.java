/*
 * Feeds a ViewPager with tab pages, titles, title colors and count badges, all by asking the
 * container fragment given at construction. The adapter keeps no page list of its own. It also
 * remembers the page the pager last made primary, so callers can reach the visible tab through
 * getCurrentFragment.
 */
package com.dravador.data_model.adapters;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dravador.ui.fragments.PMTabItemFragment;
import com.dravador.ui.fragments.PMTabsContainerFragment;

public class TabsPagerAdapter extends FragmentStatePagerAdapter {
    PMTabsContainerFragment containerFragment;
    FragmentManager fm;
    private PMTabItemFragment mCurrentActiveFragment;

    public TabsPagerAdapter(FragmentManager fm, PMTabsContainerFragment containerFragment) {
        super(fm);
        this.fm = fm;
        this.containerFragment = containerFragment;

    }

    @Override
    public PMTabItemFragment getItem(int i) {
        return containerFragment.getTabFragment(i);
    }

    @Override
    public int getCount() {
        // A null container reports zero pages instead of failing here.
        if (containerFragment != null)
            return containerFragment.getTabCount();
        else
            return 0;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Only the stored reference changes when the primary page changes. The cast holds because
        // the pages come from getItem, which returns PMTabItemFragment.
        if (getCurrentFragment() != object) {
            mCurrentActiveFragment = ((PMTabItemFragment) object);
        }
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return containerFragment.getPageTitle(i);
    }

    public int getPageTitleColor(int position) {
        return containerFragment.getPageTitleColor(position);
    }

    public PMTabItemFragment getCurrentFragment() {
        return mCurrentActiveFragment;
    }

    public boolean showCount(int position) {
        return containerFragment.showPageTitleCount(position);
    }

    public CharSequence getCountString(int position) {
        return containerFragment.getPageTileCountText(position);
    }
}
