/*
 * Supplies the pager with a fixed number of pages, each a new WebFragment. The count is set once
 * at construction.
 */
package com.miberen.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.miberen.web.WebFragment;

/*
 * The pager's pages: count pages, each a WebFragment.
 */
public class PageFragmentAdapter extends FragmentPagerAdapter {

    private final int count;

    public PageFragmentAdapter(FragmentManager fragmentManager, int count) {
        super(fragmentManager);
        this.count = count;
    }

    @Override
    public Fragment getItem(int position) {
        // Position is ignored, so every page is the same kind of web page. FragmentPagerAdapter
        // calls this only when its manager holds no fragment for the position yet.
        return new WebFragment();
    }

    @Override
    public int getCount() {
        return count;
    }
}
