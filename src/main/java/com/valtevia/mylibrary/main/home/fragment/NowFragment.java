/*
 * Lists topics from getNowList in pages of 10, rendering rows through five delegates registered on
 * a MultiTypeAdapter, and opens NowDetailsActivity for a tapped row. Refresh resets offset and
 * replaces nowList; load-more appends until an empty page arrives. The static needRefresh flag
 * lets other screens ask for a reload the next time this page is resumed.
 */
package com.valtevia.mylibrary.main.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valtevia.mylibrary.R;
import com.valtevia.mylibrary.adapter.MultiTypeAdapter;
import com.valtevia.mylibrary.delegate.recommend.RecommendOneImageDelegate;
import com.valtevia.mylibrary.main.base.BaseFragment;
import com.valtevia.mylibrary.main.home.activity.NowDetailsActivity;
import com.valtevia.mylibrary.main.home.bean.GetNowJson;
import com.valtevia.mylibrary.main.utils.YService;
import com.valtevia.mylibrary.net.CommonObserver;
import com.valtevia.mylibrary.net.ServiceFactory;
import com.valtevia.mylibrary.recommend.RecommendItemBinder;
import com.valtevia.mylibrary.recommend.RecommendItemDelegate;
import com.valtevia.mylibrary.recommend.RecommendTopicAdapter;
import com.valtevia.mylibrary.recommend.RecommendTwoImageDelegate;
import com.valtevia.mylibrary.utils.SpUtils;
import com.valtevia.mylibrary.utils.ToastUtils;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 此刻：所有人发布的话题，可点赞、关注
 */
public class NowFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    /** 关注状态在别处改变或发布了新此刻后置为 true，回到本页时重新加载 */
    public static boolean needRefresh;

    /**
     * An empty load-more page, not a short one, is what ends paging.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * The adapter and all five delegates are given this same instance, so load changes it in place
     * and never assigns a new list.
     */
    private final ArrayList<GetNowJson.NowData.NowDataList> nowList = new ArrayList<>();
    private MultiTypeAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private String offset = "";

    @Override
    protected int getLayoutId() {
        return R.layout.now_layout;
    }

    @Override
    protected void initView(View view) {
        refreshLayout = view.findViewById(R.id.classify_smart);
        adapter = new MultiTypeAdapter(getActivity(), nowList);
        adapter.register(new RecommendItemDelegate(getActivity(), nowList, adapter));
        adapter.register(new RecommendItemBinder(getActivity(), nowList, adapter));
        adapter.register(new RecommendTwoImageDelegate(getActivity(), nowList, adapter));
        adapter.register(new RecommendOneImageDelegate(getActivity(), "", adapter, nowList, null));
        adapter.register(new RecommendTopicAdapter(getActivity(), nowList, adapter));
        adapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), NowDetailsActivity.class);
                // The relateid and uid extras come from the Topic at that position, which matches
                // nowList because the adapter was built on it.
                intent.putExtra("relateid", nowList.get(position).getTopic().getTid());
                intent.putExtra("uid", nowList.get(position).getTopic().getUid());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.classify_recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        refreshLayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before reloading, so one request from elsewhere causes exactly one reload; the
        // flag is static, so every instance shares it and the first one to resume consumes it.
        if (needRefresh) {
            needRefresh = false;
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        // An empty offset makes load ask for the first page; refresh then replaces nowList instead
        // of appending to it.
        offset = "";
        load(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        load(false);
    }

    private void load(final boolean refresh) {
        ServiceFactory.getNewInstance().createService(YService.class)
                .getNowList(offset, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<GetNowJson>() {
                    @Override
                    public void onNext(GetNowJson json) {
                        super.onNext(json);
                        if (json != null && json.getErrno() == 0) {
                            // Saved for every successful page, so load-more continues after the
                            // rows just received.
                            offset = json.getData().getOffset();
                            if (refresh) {
                                nowList.clear();
                                nowList.addAll(json.getData().getList());
                                refreshLayout.finishRefresh();
                            } else if (json.getData().getList().isEmpty()) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                nowList.addAll(json.getData().getList());
                                refreshLayout.finishLoadMore();
                            }
                            // One full-list notify covers both replacing and appending.
                            adapter.notifyDataSetChanged();
                            return;
                        }
                        if (json != null && json.getErrno() == 1101) {
                            // Login expired: the saved token is blanked silently, so screens that
                            // check it, such as the publish button, send the user to login.
                            SpUtils.put("token", "");
                        } else {
                            // Uses the server message when there is one and a generic failure text
                            // otherwise; a null response lands here too.
                            ToastUtils.getInstance().show(json != null && !TextUtils.isEmpty(json.getErrmsg())
                                    ? json.getErrmsg() : "数据加载失败");
                        }
                        // Ends whichever indicator started this request, so the layout accepts the
                        // next pull or load-more.
                        if (refresh) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // offset and nowList stay as they were, so the next attempt repeats the
                        // same page.
                        ToastUtils.getInstance().show("数据加载失败");
                        if (refresh) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }
}
