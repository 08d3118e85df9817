/*
 * Shows one feature. The title comes from the static featureTitle, which the opener fills in
 * before starting the activity. The list is a single page of news items for the forward extra,
 * fetched from YService.getRecommend. The adapter has a header delegate and an item delegate over
 * newsList, whose entry 0 is an empty placeholder reserved for the header row. Only
 * pull-to-refresh loads data, since load-more is turned off. Tapping an item opens
 * NewDetailsActivity with the author and the counters as extras.
 */
package com.valtevia.mylibrary.main.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valtevia.mylibrary.R;
import com.valtevia.mylibrary.adapter.MultiTypeAdapter;
import com.valtevia.mylibrary.home.adapter.NewsFeatureHeaderDelegate;
import com.valtevia.mylibrary.home.adapter.NewsFeatureItemDelegate;
import com.valtevia.mylibrary.main.base.BaseTransparentActivity;
import com.valtevia.mylibrary.main.home.bean.GetRecommendJson;
import com.valtevia.mylibrary.main.utils.YService;
import com.valtevia.mylibrary.net.CommonObserver;
import com.valtevia.mylibrary.net.ServiceFactory;
import com.valtevia.mylibrary.utils.DisplayUtils;
import com.valtevia.mylibrary.utils.SpUtils;
import com.valtevia.mylibrary.utils.ToastUtils;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 专题：封面和标题由入口在打开前放进 coverImage、featureTitle，列表是该专题（extra forward）的资讯
 */
public class NewsFeatureActivity extends BaseTransparentActivity implements OnRefreshListener {

    /**
     * These are static, so they outlive any instance and keep whatever the last opener set.
     * featureTitle must be assigned before the activity starts, because initView reads it once.
     */
    public static String coverImage;
    public static String featureTitle;

    /**
     * One request fetches up to 50 items; there is no second page.
     */
    private static final int PAGE_SIZE = 50;

    /** 第 0 项只占住头部那一行 */
    private final ArrayList<GetRecommendJson.RecommendData.RecommendDataList> newsList = new ArrayList<>();
    private MultiTypeAdapter adapter;
    private SmartRefreshLayout refreshLayout;

    @Override
    protected int getContentViewId() {
        return R.layout.newsfeature_layout;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, Color.TRANSPARENT, null);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView() {
        findViewById(R.id.public_header).setPadding(0, DisplayUtils.getStatusBarHeight(this), 0, 0);
        ((TextView) findViewById(R.id.public_title)).setText(featureTitle);
        refreshLayout = findViewById(R.id.classify_smart);
        adapter = new MultiTypeAdapter(this, newsList);
        adapter.register(new NewsFeatureHeaderDelegate(this, adapter));
        adapter.register(new NewsFeatureItemDelegate(this));
        adapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Position 0 is the placeholder with no feed or user, so clicking it does nothing.
                if (position == 0) {
                    return;
                }
                GetRecommendJson.RecommendData.RecommendDataList news = newsList.get(position);
                Intent intent = new Intent(NewsFeatureActivity.this, NewDetailsActivity.class);
                // The keys match the ones NewDetailsActivity reads. All three counters are always
                // put, so all three show on the details screen.
                intent.putExtra("relateid", news.getFeed().getRelateid());
                intent.putExtra("uid", news.getUser().getUid());
                intent.putExtra("image", news.getUser().getAvatar());
                intent.putExtra("nickname", news.getUser().getNickname());
                intent.putExtra("browse", news.getFeed().getWatches());
                intent.putExtra("replies", news.getFeed().getReplies());
                intent.putExtra("praises", news.getFeed().getPraises());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        RecyclerView recyclerView = findViewById(R.id.classify_recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(this);
        // Load-more is disabled because onRefresh always asks from an empty offset and nothing
        // tracks a cursor.
        refreshLayout.setEnableLoadMore(false);
        findViewById(R.id.public_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Starts the refresh animation, which calls onRefresh for the first load.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        // Every refresh requests the same first page for the forward extra again.
        ServiceFactory.getNewInstance().createService(YService.class)
                .getRecommend(getIntent().getStringExtra("forward"), "", PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<GetRecommendJson>() {
                    @Override
                    public void onNext(GetRecommendJson json) {
                        super.onNext(json);
                        if (json != null && json.getErrno() == 0) {
                            // The list is rebuilt with the placeholder first, so server items
                            // start at position 1 and the header keeps position 0.
                            newsList.clear();
                            newsList.add(new GetRecommendJson.RecommendData.RecommendDataList());
                            newsList.addAll(json.getData().getList());
                            adapter.notifyDataSetChanged();
                        } else if (json != null && json.getErrno() == 1101) {
                            SpUtils.put("token", "");
                        } else {
                            ToastUtils.getInstance().show(json != null && !TextUtils.isEmpty(json.getErrmsg())
                                    ? json.getErrmsg() : "数据加载失败");
                        }
                        // Called on every outcome of onNext, so the refresh header never stays
                        // spinning.
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.getInstance().show("数据加载失败");
                        // Network errors stop the spinner too.
                        refreshLayout.finishRefresh();
                    }
                });
    }
}
