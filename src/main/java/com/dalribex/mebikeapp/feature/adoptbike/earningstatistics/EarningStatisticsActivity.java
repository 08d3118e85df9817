/*
 * Shows a header total, optional share cards and a paged list of daily profits for one of four
 * profit types chosen by the "profitType" intent extra. The type is read before initView, which
 * uses it to pick the header label and whether the share card shows. showStatistics later uses it
 * to pick which total fills the header, and passes it to the adapter so rows show the matching
 * per-day field. onRefresh and onLoadMore call EarningStatisticsPresenter.loadStatistics with true
 * or false, and results come back through the EarningStatisticsView callbacks.
 */
package com.dalribex.mebikeapp.feature.adoptbike.earningstatistics;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter;
import com.dalribex.mebikeapp.data.response.adoptbike.EarningStatisticsResponse;
import com.dalribex.mebikeapp.util.CollectionUtils;
import com.dalribex.mebikeapp.util.ResourceUtils;
import com.dalribex.mebikeapp.util.StatusBarUtils;
import com.dalribex.mebikeapp.util.ToastUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class EarningStatisticsActivity extends BaseActivity implements EarningStatisticsView, com.scwang.smartrefresh.layout.listener.OnRefreshListener,
        com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private EarningStatisticsAdapter adapter;
    private LinearLayout errorLayout;
    private ConstraintLayout noDataLayout;
    private Button errorRefreshButton;
    private LinearLayout noNetLayout;
    private Button trayAgainButton;
    private ImageView noDataImage;
    private TextView noDataText;
    private EarningStatisticsPresenter presenter;
    private TextView titleText;
    private TextView descText;
    private TextView cardOneTitle, cardTwoTitle, cardThreeTitle, cardOneDesc, cardTwoDesc, cardThreeDesc;
    private ImageView backImage, backgroundImage, cardTogetherImage;
    /**
     * Daily profit rows. The list is passed once to the adapter, and afterwards it is only cleared
     * and appended to in showStatistics.
     */
    private List<EarningStatisticsResponse.DataBean.UserDayProfitEntitiesBean> profitEntities = new ArrayList<>();
    private CardView cardView;
    /**
     * Selected profit type, 1 to 4 in the switches below. It stays 1 until onCreateContent reads
     * the intent. Any other value leaves the header and cards as laid out.
     */
    private int profitType = 1;

    @Override
    public void onRefresh(RefreshLayout layout) {
        // Closes the header after 5000 ms at the latest if no callback finishes it first, then
        // asks for a fresh load.
        this.refreshLayout.finishRefresh(5 * 1000);
        presenter.loadStatistics(true);
    }

    @Override
    public void showLoadMoreError(String msg) {
        // Marks the load-more as failed. A toast appears only for a non-empty message.
        refreshLayout.finishLoadMore(false);
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showLibToast(this, msg);
        }
    }

    @Override
    public int getProfitType() {
        return profitType;
    }

    @Override
    public void hideStateViews() {
        noNetLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
    }

    @Override
    public void showStatistics(EarningStatisticsResponse.DataBean data, boolean isRefresh) {

        // The header values, cards and adapter type change only on a refresh. A load-more just
        // appends that page's rows to profitEntities.
        if (isRefresh) {

            // Types 1 and 2 are prefixed with "￥", while types 3 and 4 show the formatted number
            // alone. The header shows totalAmount for type 1, shareTotalAmount for 2,
            // miTotalAmount for 3 and miShareTotalAmount for 4, and all four put shareRewardTotal
            // in card three.
            switch (profitType) {
                case 1:
                    titleText.setText("￥" + ResourceUtils.formatAmount(data.getTotalAmount()));
                    cardThreeDesc.setText("￥" + ResourceUtils.formatAmount(data.getShareRewardTotal()));
                    break;
                case 2:
                    titleText.setText("￥" + ResourceUtils.formatAmount(data.getShareTotalAmount()));
                    cardThreeDesc.setText("￥" + ResourceUtils.formatAmount(data.getShareRewardTotal()));
                    break;
                case 3:
                    titleText.setText(ResourceUtils.formatAmount(data.getMiTotalAmount()));
                    cardThreeDesc.setText(ResourceUtils.formatAmount(data.getShareRewardTotal()));
                    break;
                case 4:
                    titleText.setText(ResourceUtils.formatAmount(data.getMiShareTotalAmount()));
                    cardThreeDesc.setText(ResourceUtils.formatAmount(data.getShareRewardTotal()));
                    break;
                default:
                    break;
            }

            // Keeps the adapter's per-row field in step with the header. It runs before
            // notifyDataSetChanged, so the rebind already uses the new type.
            adapter.setProfitType(profitType);
            cardOneDesc.setText(data.getInviteCount() + "");
            // Card two shows profitAdd followed by a percent sign, so 15 shows as "15%". Card one
            // shows the invite count as plain text.
            cardTwoDesc.setText(data.getProfitAdd() + "%");

            profitEntities.clear();
        }
        profitEntities.addAll(data.getUserDayProfitEntities());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void finishLoadMore() {
        refreshLayout.finishLoadMore(true);
    }

    @Override
    public void showRefreshError(String msg) {
        refreshLayout.finishRefresh();
        // Stops the header and settles the footer. The toast appears only for a non-empty message.
        refreshLayout.finishLoadMore(true);
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showLibToast(this, msg);
        }
    }

    @Override
    public void showEmptyView() {
        // The no-data overlay covers the screen only when no rows are listed, so existing rows
        // stay visible after an empty later page.
        if (adapter.getItemCount() <= 0) {
            noDataLayout.setVisibility(View.VISIBLE);
        }

        refreshLayout.finishLoadMore(true);
    }

    @Override
    public void showNetworkError() {
        // The same rule applies to the no-network overlay.
        if (adapter.getItemCount() <= 0) {
            noNetLayout.setVisibility(View.VISIBLE);
        }

        refreshLayout.finishLoadMore(true);
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {

        // Uses the same 5000 ms header deadline as onRefresh, then starts a non-refresh load.
        this.refreshLayout.finishRefresh(5 * 1000);
        presenter.loadStatistics(false);
    }


    @Override
    public void attachView(EarningStatisticsBaseView view) {


    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_earning_statistics;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this, false);
        presenter = new EarningStatisticsPresenter(this, this);
        // profitType must be set before initView and the first refresh, because both initView and
        // showStatistics switch on it. A missing extra keeps type 1.
        if (getIntent() != null) {
            profitType = getIntent().getIntExtra("profitType", 1);
        }

        // initView assigns the views that the refresh header and RecyclerView setup below rely on,
        // so it has to run first.
        initView();
        MaterialHeader header = new MaterialHeader(this);
        header.setShowBezierWave(false);
        header.setColorSchemeColors(getResources().getColor(R.color.main_color));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setPrimaryColorsId(R.color.main_color, R.color.main_color, R.color.main_color);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        adapter = new EarningStatisticsAdapter(this, profitEntities, R.layout.item_earning_statistics);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) this);
        setClickThrottle(errorRefreshButton, 1);
        setClickThrottle(trayAgainButton, 1);
        setClickThrottle(backImage, 1);
        // autoRefresh fires onRefresh, so the first data request goes out as the screen opens.
        refreshLayout.autoRefresh();
        adapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (CollectionUtils.isEmpty(profitEntities)) {
                    return;
                }
            }
        });
    }

    private void initView() {
        backImage = findViewById(R.id.earningStatisticsBackIv);
        titleText = findViewById(R.id.earningStatisticsTitleTv);
        descText = findViewById(R.id.earningStatisticsDescTv);
        cardView = findViewById(R.id.earningStatisticsCardView);
        cardOneTitle = findViewById(R.id.adoptCardViewTitleOneTv);
        cardOneDesc = findViewById(R.id.adoptCardViewDescOneTv);
        cardTwoTitle = findViewById(R.id.adoptCardViewTitleTwoTv);
        cardTwoDesc = findViewById(R.id.adoptCardViewDescTwoTv);
        cardThreeTitle = findViewById(R.id.adoptCardViewTitleThreeTv);
        cardThreeDesc = findViewById(R.id.adoptCardViewDescThreeTv);
        cardTogetherImage = findViewById(R.id.earningStatisticsCardTogetherIv);
        backgroundImage = findViewById(R.id.earningStatisticsBgIv);
        recyclerView = findViewById(R.id.earningStatisticsRv);
        refreshLayout = findViewById(R.id.earningStatisticsRefreshLayout);
        errorLayout = findViewById(R.id.llError);
        noDataLayout = findViewById(R.id.llNodata);
        errorRefreshButton = findViewById(R.id.btPageErrorRefresh);
        noNetLayout = findViewById(R.id.llNonet);
        trayAgainButton = findViewById(R.id.btTrayAgain);
        noDataImage = findViewById(R.id.noDataImageView);
        noDataText = findViewById(R.id.noDataTextView);

        noDataImage.setBackgroundResource(R.drawable.pic_none_adopt);
        noDataText.setText("暂无数据");

        // Types 2 and 4 show the card view and its image, and types 1 and 3 hide them. Types 1 and
        // 2 use fixed label text, while 3 and 4 take their label from string resources.
        switch (profitType) {

            case 1:
                cardView.setVisibility(View.GONE);
                cardTogetherImage.setVisibility(View.GONE);
                descText.setText("累计收益");
                break;
            case 2:

                cardView.setVisibility(View.VISIBLE);
                cardTogetherImage.setVisibility(View.VISIBLE);
                descText.setText("分享加成累计收益");
                break;
            case 3:

                cardView.setVisibility(View.GONE);
                cardTogetherImage.setVisibility(View.GONE);
                descText.setText(getString(R.string.string_all_get_cobin));
                break;
            case 4:
                cardView.setVisibility(View.VISIBLE);
                cardTogetherImage.setVisibility(View.VISIBLE);
                descText.setText(getString(R.string.string_share_cobin));
                break;
            default:
                break;
        }
    }

    @Override
    protected void setViewClick(View v) {
        super.setViewClick(v);
        int id = v.getId();
        // Either overlay's retry button reloads from the start through autoRefresh, which calls
        // onRefresh. The back image closes the screen.
        if (id == R.id.btPageErrorRefresh || id == R.id.btTrayAgain) {
            refreshLayout.autoRefresh();

        } else if (id == R.id.earningStatisticsBackIv) {
            finish();
        }
    }
}
