/*
 * Hosts a two-page screen, cards first and coupons second, in a ViewPager bound to a TabLayout
 * whose tabs use custom views with an icon and a title. onCreateContent builds both fragments, the
 * pager adapter and the tabs, then opens the page given by the "selectLocation" extra. A tab
 * listener recolors titles as selection moves. The toolbar's right image offers either an exchange
 * dialog or a rules web page, and the exchange callbacks switch pages and call into the fragments
 * kept in the fields.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.callback.BaseListener;
import com.dalribex.mebikeapp.feature.usercenter.mycards.cards.CardsFragment;
import com.dalribex.mebikeapp.feature.usercenter.mycards.coupons.CouponsFragment;
import com.dalribex.mebikeapp.common.adapter.RefreshFragmentPagerAdapter;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.ResourceUtils;
import com.google.android.material.tabs.TabLayout;

import e.a.a.a.a;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MyCardsActivity extends BaseActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private CardsFragment cardsFragment;
    private CouponsFragment couponsFragment;
    /**
     * fragments, tabTitles and tabIcons are parallel lists: index 0 is the card page and index 1
     * the coupon page, and createTabView reads titles and icons by that same index.
     */
    private List<Fragment> fragments;
    private List<String> tabTitles;
    private List<Integer> tabIcons;
    /**
     * Page opened at start, read from the "selectLocation" intent extra; it stays 0 when the extra
     * is absent.
     */
    private int selectedIndex = 0;

    @Override
    protected void onRightImageClick() {
        super.onRightImageClick();
        List<String> list = new ArrayList<>();
        list.add("兑换");
        list.add("使用规则");
        a smartDialog = new a(this, list);
        smartDialog.show();
        smartDialog.a(new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer integer) {
                // 0: exchange dialog, otherwise: usage rules page
                switch (integer) {
                    case 0:
                        ExChangeCardDialog ExChangeCardDialog = new ExChangeCardDialog();
                        ExChangeCardDialog.show(getSupportFragmentManager(), "ExChangeCardDialog");
                        // onStart moves the pager to the coupon page (index 1) and onFinish back
                        // to the card page (index 0); each then calls into the fragment instance
                        // created in onCreateContent.
                        ExChangeCardDialog.setCallback(new BaseListener() {
                            @Override
                            public void onStart() {
                                super.onStart();
                                viewPager.setCurrentItem(1);
                                couponsFragment.finishRefresh();
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                viewPager.setCurrentItem(0);
                                cardsFragment.finishRefreshing();
                            }
                        });
                        break;
                    default:
                        ActivityNavigator.openWebPage(MyCardsActivity.this,
                                "", "http://static.app.example/shop/rule.html");
                        break;
                }
                return null;
            }
        });
    }

    @Override
    protected String getTitleText() {
        return "我的卡券";
    }

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_cards;
    }

    @Override
    public int getRightImageResId() {
        return R.mipmap.more_menu_icon;
    }

    /**
     * Inflates the custom view for tab index pos, taking its icon and title from the parallel
     * lists. Index 0 starts in the first text color and any other index in the second, which
     * matches TabLayout selecting the first tab by default. Clicking the view turns the pager to
     * pos.
     */
    public View createTabView(final int pos) {
        View tabView = LayoutInflater.from(this).inflate(R.layout.tab_item, null);
        TextView tabTitle = (TextView) tabView.findViewById(R.id.tabTitle);
        tabView.findViewById(R.id.tabIndicator);
        ImageView tabIcon = (ImageView) tabView.findViewById(R.id.tabImageIv);
        tabIcon.setImageResource(tabIcons.get(pos));
        tabTitle.setText(tabTitles.get(pos));

        if (pos == 0) {
            tabTitle.setTextColor(ResourceUtils.getColor(R.color.text_first_color));
        } else {
            tabTitle.setTextColor(ResourceUtils.getColor(R.color.text_second_color));
        }
        tabView.setOnClickListener(v -> {
            viewPager.setCurrentItem(pos);
        });
        return tabView;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setToolbarBackgroundColor(R.color.white_color);
        if (getIntent() != null) {
            selectedIndex = getIntent().getIntExtra("selectLocation", 0);
        }
        tabLayout = (TabLayout) findViewById(R.id.tablayoutMyCards);
        viewPager = (ViewPager) findViewById(R.id.viewpagerMyCards);
        cardsFragment = new CardsFragment();
        couponsFragment = new CouponsFragment();
        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();
        tabIcons = new ArrayList<>();
        tabIcons.add(R.drawable.card_selector);
        tabIcons.add(R.drawable.coupon_selector);
        tabTitles.add("卡");
        tabTitles.add("券");

        // 卡、券
        fragments.add(cardsFragment);
        fragments.add(couponsFragment);

        RefreshFragmentPagerAdapter adapter = new RefreshFragmentPagerAdapter(
                getSupportFragmentManager(),
                fragments
        );
        viewPager.setAdapter(adapter);
        // A limit equal to the page count (2) keeps both pages held by the pager whichever one is
        // showing.
        viewPager.setOffscreenPageLimit(fragments.size());

        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setupWithViewPager(viewPager);

        // Custom views are set after setupWithViewPager, which fills the tabs from the adapter and
        // would replace tabs made earlier. getTabAt returns null when fewer tabs exist, so these
        // lines rely on the adapter exposing both fragments as pages.
        tabLayout.getTabAt(0).setCustomView(createTabView(0));
        tabLayout.getTabAt(1).setCustomView(createTabView(1));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Runs after the tab listener is registered, so a start on page 1 recolors the titles: tab
        // 1 gets the first color, and tab 0, colored as selected by createTabView, goes back to
        // the second. ViewPager clamps values outside 0–1.
        viewPager.setCurrentItem(selectedIndex);
    }

    /**
     * Sets the tab's title to the first color when it is selected and to the second otherwise. It
     * reads the tab's custom view, so createTabView must already have been set on every tab.
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        View customView = tab.getCustomView();
        TextView tabTitle = (TextView) customView.findViewById(R.id.tabTitle);
        ImageView tabIcon = (ImageView) customView.findViewById(R.id.tabImageIv);
        customView.findViewById(R.id.tabIndicator);
        if (isSelected) {
            tabTitle.setTextColor(ResourceUtils.getColor(R.color.text_first_color));
        } else {
            tabTitle.setTextColor(ResourceUtils.getColor(R.color.text_second_color));
        }
    }
}
