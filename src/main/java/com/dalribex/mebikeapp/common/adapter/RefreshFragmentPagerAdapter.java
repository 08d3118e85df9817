/*
 * Fragment pager adapter that lets the fragment list be swapped in place and makes the pager show
 * the new instances. notifyDataSetChanged marks every position for reload. getItemPosition returns
 * POSITION_NONE so the pager builds each page again. instantiateItem then replaces any cached
 * fragment that is not the list's fragment at that position, reusing its tag.
 */
package com.dalribex.mebikeapp.common.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.Arrays;
import java.util.List;

/**
 * description: 避免Fragment更新时不刷新的问题
 */
public class RefreshFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private FragmentManager fragmentManager;

    /**
     * 标识Fragment集合中的某个Fragment需要进行重载
     */
    private boolean[] reloadFlags;

    public RefreshFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragmentManager = fm;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public void notifyDataSetChanged() {
        // Sized from the current list so each position has a flag; the array stays null until the
        // first call, so before then instantiateItem returns the cached fragment.
        reloadFlags = new boolean[getCount()];
        Arrays.fill(reloadFlags, true);
        super.notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment cached = (Fragment) super.instantiateItem(container, position);
        // Only a flagged position whose cached fragment is a different object from the list entry
        // is replaced, and its flag is cleared, so each page is swapped at most once per notify.
        if (reloadFlags != null && reloadFlags[position] && cached != fragments.get(position)) {
            Fragment fragment = cached;
            String tag = fragment.getTag();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            fragment = fragments.get(position);
            // The new fragment takes the old one's tag so the fragment manager finds it under the
            // same tag later.
            transaction.add(container.getId(), fragment, tag);
            transaction.attach(fragment);
            // commitAllowingStateLoss lets the swap run even after state has been saved, though
            // the change may then be lost on restore.
            transaction.commitAllowingStateLoss();
            reloadFlags[position] = false;
            return fragment == null ? super.instantiateItem(container, position) : fragment;
        }
        return cached;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
