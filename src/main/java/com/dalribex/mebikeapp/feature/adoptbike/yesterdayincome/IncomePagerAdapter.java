/*
 * ViewPager adapter over a fragment list supplied by the caller, which can swap in a fresh list.
 * setFragments marks every new position for refresh and calls notifyDataSetChanged.
 * getItemPosition always answers POSITION_NONE, so the pager instantiates every page again.
 * instantiateItem then replaces the fragment the FragmentManager holds with the one from the new
 * list.
 */
package com.dalribex.mebikeapp.feature.adoptbike.yesterdayincome;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * 不创建新的实例ProductOrderFragment
 **/
public class IncomePagerAdapter extends FragmentPagerAdapter {

    private FragmentManager fragmentManager;

    private List<Fragment> fragments;

    /**
     * Sized to the latest list in setFragments. It stays null until setFragments is called while a
     * list is already set, so pages from the constructor list are never swapped.
     */
    private boolean[] needsRefresh;// 标记哪个Fragment需要刷新

    public IncomePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragmentManager = fm;
        this.fragments = fragments;
    }

    public void setFragments(List<Fragment> fragments) {
        if (this.fragments != null) {// 标记需要刷新的fragment
            needsRefresh = new boolean[fragments.size()];
            for (int i = 0; i < fragments.size(); i++) {
                needsRefresh[i] = true;
            }
        }
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final boolean needRefresh = needsRefresh != null && needsRefresh[position];
        if (needRefresh) {
            final Fragment fragment = (Fragment) super.instantiateItem(container, position);
            final String tag = fragment.getTag();
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The new fragment is added under the old fragment's tag, so FragmentPagerAdapter's
            // tag-based lookups for this position find it next time. The flag is then cleared so
            // the swap happens only once per setFragments.
            transaction.remove(fragment);

            final Fragment newFragment = fragments.get(position);
            transaction.add(container.getId(), newFragment, tag);
            transaction.attach(newFragment);
            transaction.commitAllowingStateLoss();
            needsRefresh[position] = false;//标记刷新完毕

            return newFragment == null ? super.instantiateItem(container, position) : newFragment;
        }

        return super.instantiateItem(container, position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
