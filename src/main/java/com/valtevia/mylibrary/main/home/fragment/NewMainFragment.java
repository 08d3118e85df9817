/*
 * Hosts four list pages in a ViewPager under a row of tab labels. Tapping a label moves the pager,
 * and a page change recolors the labels, so the two always agree. The publish button opens
 * PublishActivity when a token is saved and starts the login flow when the token is empty.
 */
package com.valtevia.mylibrary.main.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valtevia.mylibrary.R;
import com.valtevia.mylibrary.app.AppSession;
import com.valtevia.mylibrary.main.base.BaseFragment;
import com.valtevia.mylibrary.main.home.activity.PublishActivity;
import com.valtevia.mylibrary.utils.SpUtils;
import com.valtevia.mylibrary.utils.StringUtils;

/**
 * 帖子列表：推荐、此刻、资讯、经验四个标签，右上角去发布
 */
public class NewMainFragment extends BaseFragment {

    /**
     * The order defines page positions: index i here is the label for the fragment that getItem
     * returns at position i.
     */
    private static final int[] TAB_IDS = {R.id.newmain_tab_recommend, R.id.newmain_tab_now,
            R.id.newmain_tab_information, R.id.newmain_tab_experience};

    private ViewPager pager;

    public static NewMainFragment newInstance() {
        return new NewMainFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.newmain_layout;
    }

    @Override
    protected void initView(View view) {
        pager = view.findViewById(R.id.newmain_pager);
        // With four pages, a limit of 4 keeps every page attached once created, so switching tabs
        // neither rebuilds them nor loses their loaded lists.
        pager.setOffscreenPageLimit(TAB_IDS.length);
        // Under BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed, so
        // onResume checks such as NowFragment's needRefresh run when that tab is shown.
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Any position past 2 falls through to ExperienceFragment; getCount keeps
                // positions within 0..3.
                switch (position) {
                    case 0:
                        return new RecommendFragment();
                    case 1:
                        return new NowFragment();
                    case 2:
                        return InformationFragment.newInstance("information");
                    default:
                        return ExperienceFragment.newInstance("experience");
                }
            }

            @Override
            public int getCount() {
                return TAB_IDS.length;
            }
        });
    }

    @Override
    protected void initListener() {
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int page = i;
            // getView() is non-null only after the fragment's view exists, so this must run after
            // initView.
            getView().findViewById(TAB_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(page);
                }
            });
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        getView().findViewById(R.id.newmain_publish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(SpUtils.getString("token"))) {
                    AppSession.getInstance().startLogin();
                } else {
                    startActivity(new Intent(getActivity(), PublishActivity.class));
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // onPageSelected does not fire for the starting page, so the first coloring is done here.
        selectTab(pager.getCurrentItem());
    }

    private void selectTab(int position) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            ((TextView) getView().findViewById(TAB_IDS[i])).setTextColor(getResources().getColor(
                    i == position ? R.color.main_color : R.color.bg_999999));
        }
    }
}
