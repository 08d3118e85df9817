/*
 * Lists the moments that one user has published, paged through YService.userPublishList with a
 * server-supplied offset cursor inside a SmartRefreshLayout. isOtherUser picks the mode from the
 * index extra. For another user, the uid comes from the intent and the delegates get the source
 * "others". For oneself, the session uid is used, the publish button is shown and the source is
 * "minepublic". Five item delegates share nowList and the adapter, and each receives this activity
 * as its NoPublish, whose isPublish and showAddButton it implements. Loading always starts through
 * autoRefresh in initData, which fires onRefresh.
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valtevia.mylibrary.R;
import com.valtevia.mylibrary.adapter.MultiTypeAdapter;
import com.valtevia.mylibrary.app.AppSession;
import com.valtevia.mylibrary.delegate.recommend.RecommendOneImageDelegate;
import com.valtevia.mylibrary.main.base.BaseTransparentActivity;
import com.valtevia.mylibrary.main.home.bean.GetNowJson;
import com.valtevia.mylibrary.main.utils.NoPublish;
import com.valtevia.mylibrary.main.utils.YService;
import com.valtevia.mylibrary.net.CommonObserver;
import com.valtevia.mylibrary.net.ServiceFactory;
import com.valtevia.mylibrary.recommend.RecommendItemBinder;
import com.valtevia.mylibrary.recommend.RecommendItemDelegate;
import com.valtevia.mylibrary.recommend.RecommendTopicAdapter;
import com.valtevia.mylibrary.recommend.RecommendTwoImageDelegate;
import com.valtevia.mylibrary.utils.DisplayUtils;
import com.valtevia.mylibrary.utils.SpUtils;
import com.valtevia.mylibrary.utils.StringUtils;
import com.valtevia.mylibrary.utils.ToastUtils;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 用户发布的此刻。extra index 为 "other" 时是 uid 这位用户的，可关注；
 * 否则是自己的，可删除，并可去发布
 */
public class NewMineActivity1 extends BaseTransparentActivity implements OnRefreshListener, OnLoadMoreListener, NoPublish {

    /**
     * Page size sent with every request, for both refresh and load-more.
     */
    private static final int PAGE_SIZE = 10;

    private final ArrayList<GetNowJson.NowData.NowDataList> nowList = new ArrayList<>();
    private MultiTypeAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private TextView titleView;
    private TextView promptView;
    private TextView publishButton;
    /**
     * Paging cursor. Empty means the first page, and each successful response replaces it with the
     * server's offset for the next call.
     */
    private String offset = "";
    /**
     * Whose moments are listed; set in initData before the first request.
     */
    private int uid;

    /** 看的是别人的此刻 */
    protected boolean isOtherUser() {
        // Read from the intent on every call rather than cached. NewsOtherUserActivity overrides
        // it to always return true.
        return "other".equals(getIntent().getStringExtra("index"));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.newmine_layout;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, Color.TRANSPARENT, null);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.public_title);
        promptView = findViewById(R.id.newmine_prompt);
        publishButton = findViewById(R.id.newmine_publish);
        refreshLayout = findViewById(R.id.classify_smart);
        findViewById(R.id.public_header).setPadding(0, DisplayUtils.getStatusBarHeight(this), 0, 0);
        // The title and the delegate source both follow isOtherUser, so a subclass override
        // changes them too.
        titleView.setText(isOtherUser() ? "ta发布的此刻" : "我发布的此刻");

        String source = isOtherUser() ? "others" : "minepublic";
        adapter = new MultiTypeAdapter(this, nowList);
        adapter.register(new RecommendItemDelegate(this, source, adapter, nowList, this));
        adapter.register(new RecommendItemBinder(this, source, adapter, nowList, this));
        adapter.register(new RecommendTwoImageDelegate(this, source, adapter, nowList, this));
        adapter.register(new RecommendOneImageDelegate(this, source, adapter, nowList, this));
        adapter.register(new RecommendTopicAdapter(this, source, adapter, nowList, this));
        adapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(NewMineActivity1.this, NowDetailsActivity.class);
                // Opening a moment passes its topic tid as relateid plus its author uid. These are
                // the only extras NowDetailsActivity gets, so its counters stay hidden.
                intent.putExtra("relateid", nowList.get(position).getTopic().getTid());
                intent.putExtra("uid", nowList.get(position).getTopic().getUid());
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
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
        findViewById(R.id.public_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NewMineActivity1.this, PublishActivity.class));
            }
        });
    }

    @Override
    protected void initData() {
        if (isOtherUser()) {
            uid = getIntent().getIntExtra("uid", 0);
        } else {
            // Your own page needs a stored token and a session uid. Without them, login is started
            // and this screen closes before any request.
            if (StringUtils.isEmpty(SpUtils.getString("token")) || AppSession.getInstance().uid == null) {
                AppSession.getInstance().startLogin();
                finish();
                return;
            }
            // The session keeps uid as a string, so it is parsed to an int for the request.
            uid = Integer.parseInt(AppSession.getInstance().uid);
            showAddButton();
        }
        // autoRefresh triggers onRefresh, which does the actual first load.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        // Resetting the cursor makes the refresh fetch the first page again.
        offset = "";
        load(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        load(false);
    }

    /**
     * refresh chooses between replacing the list and appending to it. The same flag tells
     * finishLoading which indicator to stop.
     */
    private void load(final boolean refresh) {
        ServiceFactory.getNewInstance().createService(YService.class)
                .userPublishList(uid, offset, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<GetNowJson>() {
                    @Override
                    public void onNext(GetNowJson json) {
                        super.onNext(json);
                        if (json != null && json.getErrno() == 0) {
                            // The cursor advances before the list changes, so the next load-more
                            // continues after this page.
                            offset = json.getData().getOffset();
                            if (refresh) {
                                nowList.clear();
                                nowList.addAll(json.getData().getList());
                                // An empty own list shows the never-published prompt through
                                // isPublish. For another user, or for a non-empty list, the prompt
                                // shows only when the list is empty.
                                if (nowList.isEmpty() && !isOtherUser()) {
                                    isPublish();
                                } else {
                                    promptView.setVisibility(nowList.isEmpty() ? View.VISIBLE : View.GONE);
                                    promptView.setText("暂无此刻");
                                }
                                refreshLayout.finishRefresh();
                            } else if (json.getData().getList().isEmpty()) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                nowList.addAll(json.getData().getList());
                                refreshLayout.finishLoadMore();
                            }
                            // Success notifies the adapter once for all three branches and then
                            // returns early. This skips finishLoading, since each branch has
                            // already stopped its own indicator.
                            adapter.notifyDataSetChanged();
                            return;
                        }
                        // Errno 1101 clears the stored token. Other failures toast errmsg or a
                        // fallback, and in either case the list is left unchanged.
                        if (json != null && json.getErrno() == 1101) {
                            SpUtils.put("token", "");
                        } else {
                            ToastUtils.getInstance().show(json != null && !TextUtils.isEmpty(json.getErrmsg())
                                    ? json.getErrmsg() : "数据加载失败");
                        }
                        finishLoading(refresh);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.getInstance().show("数据加载失败");
                        finishLoading(refresh);
                    }
                });
    }

    /**
     * Stops the indicator that the request started, so a failed request never leaves the layout
     * stuck refreshing or loading.
     */
    private void finishLoading(boolean refresh) {
        if (refresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /** 自己的页面才有发布按钮 */
    @Override
    public void showAddButton() {
        // Guarded by isOtherUser as well, so a call on another user's page leaves the button
        // hidden.
        if (!isOtherUser()) {
            publishButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Left empty: this screen takes no action on the collect callback.
     */
    @Override
    public void isCollect() {
    }

    /** 自己的此刻已删完或从未发布 */
    @Override
    public void isPublish() {
        // Forces the prompt visible whatever the list holds and replaces its text with the
        // never-published message.
        promptView.setVisibility(View.VISIBLE);
        promptView.setText("还没有发布此刻");
    }
}
