/*
 * Shows the user's free-deposit cards in a pull-to-refresh list and reflects each load result from
 * the presenter. Pulling down, tapping either retry button and every resume all lead to onRefresh,
 * which asks the presenter for page 1. The presenter then calls back through the view interface to
 * hide the overlays, close the header or footer, and hand over cards. The card list is shared with
 * the adapter, so showCards edits it in place and then notifies the adapter. Load-more is switched
 * off on this screen, so only the first page is shown.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards.freedepositecard;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseFragmentNew;
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter;
import com.dalribex.mebikeapp.data.response.center.FreeDepositeCardResponse;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.ToastUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class FreeDepositeCardFragment extends BaseFragmentNew implements FreeDepositeCardView, OnRefreshListener, OnLoadMoreListener {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayout errorLayout;
    private Button pageErrorRefreshButton;
    private LinearLayout noNetLayout;
    private Button trayAgainButton;
    private ConstraintLayout noDataLayout;
    private ImageView noDataImage;
    private TextView noDataText;

    private FreeDepositeCardPresenter presenter;
    private FreeDepositeCardAdapter adapter;
    /**
     * The same list object is handed to the adapter, so it must be changed in place and never
     * reassigned.
     */
    private List<FreeDepositeCardResponse.DataBean.DepositCardBean> depositCards = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.layout_recyclerview_only;
    }

    @Override
    protected void initData() {
        presenter = new FreeDepositeCardPresenter(getActivity(), this);

        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        recyclerView = rootView.findViewById(R.id.recyclerview);
        errorLayout = rootView.findViewById(R.id.llError);
        pageErrorRefreshButton = rootView.findViewById(R.id.btPageErrorRefresh);
        noNetLayout = rootView.findViewById(R.id.llNonet);
        trayAgainButton = rootView.findViewById(R.id.btTrayAgain);
        noDataLayout = rootView.findViewById(R.id.llNodata);
        noDataImage = rootView.findViewById(R.id.noDataImageView);
        noDataText = rootView.findViewById(R.id.noDataTextView);
        recyclerView.setBackgroundResource(R.color.background_color);
        noDataImage.setBackgroundResource(R.drawable.icon_no_card);
        noDataText.setText("暂无免押金卡");
        MaterialHeader header = new MaterialHeader(getActivity());
        header.setShowBezierWave(false);
        header.setColorSchemeColors(getResources().getColor(R.color.main_color));
        refreshLayout.setRefreshHeader(header);
        // The list stays still while the header is pulled down, so the header draws over the
        // content.
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setPrimaryColorsId(R.color.main_color, R.color.main_color, R.color.main_color);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        adapter = new FreeDepositeCardAdapter(getActivity(), depositCards, R.layout.item_free_deposite_card);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
        // With load-more off, the footer gesture does not start a load, so the list holds only
        // what a refresh returns.
        refreshLayout.setEnableLoadMore(false);
        // Both retry buttons go through the base class's throttled click handling and arrive in
        // onViewClick below.
        setThrottledClickListener(pageErrorRefreshButton, 1);
        setThrottledClickListener(trayAgainButton, 1);

        // Handles the renew button that the adapter registers as a child click. It opens a web
        // page with that card's title and URL and logs an analytics event. Other view ids are
        // ignored.
        adapter.setItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.renewDepositeCardTv:
                        // A null card has nothing to open, so the click is dropped.
                        if (depositCards.get(position) == null) {
                            return;
                        }
                        ActivityNavigator.openWebPage(getActivity(), depositCards.get(position).getTitle(), depositCards.get(position).getUrl());
                        MobclickAgent.onEvent(getActivity(), "EventRenewDepositeCard");
                        break;
                    default:
                        break;
                }

            }
        });
    }


    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.btPageErrorRefresh:
            case R.id.btTrayAgain:
                // Retry reruns a full refresh, which starts again from page 1.
                refreshLayout.autoRefresh();
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads on every resume, so it is up to date after returning from another
        // screen such as the renewal page.
        refreshLayout.autoRefresh();

    }

    /**
     * Called first on every load result, so overlays from an earlier attempt do not stay on
     * screen.
     */
    @Override
    public void hideEmptyViews() {
        noDataLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        noNetLayout.setVisibility(View.GONE);
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Schedules the header to close after 5000 ms so the spinner cannot hang; the success and
        // failure callbacks close it sooner.
        this.refreshLayout.finishRefresh(5000);
        presenter.loadDepositCards(true);
    }

    @Override
    public void showNoDataView() {
        // The overlay is shown only when the list is empty. A failed or empty load leaves any
        // cards already shown in place, and the footer is closed either way.
        if (adapter.getItemCount() <= 0) noDataLayout.setVisibility(View.VISIBLE);
        refreshLayout.finishLoadMore(true);
    }

    @Override
    public void showNoNetView() {
        // Follows the same rule as the no-data view: cards already on screen are kept instead of
        // showing the no-network overlay.
        if (adapter.getItemCount() <= 0) noNetLayout.setVisibility(View.VISIBLE);
        refreshLayout.finishLoadMore(true);
    }

    @Override
    public void onRefreshSuccess() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void onLoadMoreSuccess() {
        refreshLayout.finishLoadMore(true);
    }

    @Override
    public void onRefreshFailed(String message) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore(true);
        // The presenter passes an empty message, so its failures show no toast.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showLibToast(getActivity(), message);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        this.refreshLayout.finishRefresh(5000);
        presenter.loadDepositCards(false);
    }

    @Override
    public void onLoadMoreFailed(String message) {
        refreshLayout.finishLoadMore(false);
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showLibToast(getActivity(), message);
        }
    }

    @Override
    public void showCards(List<FreeDepositeCardResponse.DataBean.DepositCardBean> list, boolean refresh) {
        // A refresh replaces the cards; a load-more appends the new page after them.
        if (refresh) depositCards.clear();
        depositCards.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Nothing is done here because the presenter already receives this view through its
     * constructor.
     */
    @Override
    public void attachView(FreeDepositeCardPresenterContract presenter) {
    }
}
