/*
 * Lists the user's unlimited cards with pull-to-refresh and load-more, in the same way as the
 * free-deposit list. autoRefresh runs once after setup and again from the retry buttons. onRefresh
 * and onLoadMore ask the presenter for the first or next page, and the presenter reports back
 * through the view interface. The card list is shared with the adapter and edited in place by
 * showCards. Tapping a row opens that card's detail unless its status is 2.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards.infinitecard;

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
import com.dalribex.mebikeapp.data.response.center.wollet.wolletdetail.InfiniteCardListResponse;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.ToastUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class InfiniteCardDetailFragment extends BaseFragmentNew implements InfiniteCardView, OnRefreshListener, OnLoadMoreListener {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayout errorLayout;
    private Button pageErrorRefreshButton;
    private LinearLayout noNetLayout;
    private Button trayAgainButton;
    private ConstraintLayout noDataLayout;
    private ImageView noDataImage;
    private TextView noDataText;

    private InfiniteCardPresenter presenter;
    private InfiniteCardAdapter adapter;
    /**
     * This list is the adapter's backing list, so it is cleared and appended to, never replaced.
     */
    private List<InfiniteCardListResponse.DataBean.UnlimitedCardsBean> cards = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.layout_recyclerview_only;
    }

    @Override
    protected void initData() {
        presenter = new InfiniteCardPresenter(getActivity(), this);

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
        noDataText.setText("暂无畅行卡");
        MaterialHeader header = new MaterialHeader(getActivity());
        header.setShowBezierWave(false);
        header.setColorSchemeColors(getResources().getColor(R.color.main_color));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setPrimaryColorsId(R.color.main_color, R.color.main_color, R.color.main_color);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        adapter = new InfiniteCardAdapter(getActivity(), cards, R.layout.item_infinitecard_detail);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        // Registering the load-more listener lets the footer call onLoadMore to fetch the next
        // page.
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
        setThrottledClickListener(pageErrorRefreshButton, 1);
        setThrottledClickListener(trayAgainButton, 1);
        // The list loads once when the views are set up; unlike the free-deposit list, it does not
        // reload on resume.
        refreshLayout.autoRefresh();
        adapter.setItemClickListener((view, position) -> {
            // Status 2 rows, which the adapter shows with a start time, are not opened.
            if (cards.get(position).getStatus() != 2){
                ActivityNavigator.openInfiniteCardDetail(getActivity(),cards.get(position).getUnlimitedCardId());
            }

        });

    }


    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.btPageErrorRefresh:
            case R.id.btTrayAgain:
                // Retry reruns a full refresh from page 1.
                refreshLayout.autoRefresh();
                break;
        }

    }

    /**
     * Called first on each load result, so overlays from an earlier attempt go away.
     */
    @Override
    public void hideEmptyViews() {
        noDataLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        noNetLayout.setVisibility(View.GONE);
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Schedules the header to close after 5000 ms at the latest; the success and failure
        // callbacks close it sooner.
        this.refreshLayout.finishRefresh(5000);
        presenter.loadUnlimitedCards(true);
    }

    @Override
    public void showNoDataView() {
        // Only an empty list gets the overlay, so cards already shown stay visible after a failed
        // or empty load-more.
        if (adapter.getItemCount() <= 0) noDataLayout.setVisibility(View.VISIBLE);
        refreshLayout.finishLoadMore(true);
    }

    @Override
    public void showNoNetView() {
        // Follows the same rule as the no-data view, for the no-network overlay.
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
        presenter.loadUnlimitedCards(false);
    }

    @Override
    public void onLoadMoreFailed(String message) {
        // Closes the footer as failed; the presenter has already moved the page back before this
        // call.
        refreshLayout.finishLoadMore(false);
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showLibToast(getActivity(), message);
        }
    }

    @Override
    public void showCards(List<InfiniteCardListResponse.DataBean.UnlimitedCardsBean> list, boolean refresh) {
        // A refresh replaces the list; a load-more appends the page to it.
        if (refresh) cards.clear();
        cards.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Nothing is done here because the presenter receives this view through its constructor.
     */
    @Override
    public void attachView(InfiniteCardPresenterContract presenter) {
    }
}
