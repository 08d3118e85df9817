/*
 * Loads the recommend feed with forward "recommend" in pages of 10 and hands recommendList to
 * RecommendAdapter. Every refresh rebuilds the list with a placeholder at index 0 for the header
 * row, copies the header's fest entrances into festEntranceList and keeps the whole response in
 * recommendJson; load-more appends only feed entries after it. needRefresh asks for a reload on
 * the next resume, and finishLoading stops whichever indicator the request started.
 */
package com.valtevia.mylibrary.main.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valtevia.mylibrary.R;
import com.valtevia.mylibrary.adapter.BaseRecyclerAdapter;
import com.valtevia.mylibrary.adapter.base.ViewHolder;
import com.valtevia.mylibrary.main.base.BaseFragment;
import com.valtevia.mylibrary.main.home.activity.NewsFeatureActivity;
import com.valtevia.mylibrary.main.home.bean.GetRecommendJson;
import com.valtevia.mylibrary.main.utils.YService;
import com.valtevia.mylibrary.net.CommonObserver;
import com.valtevia.mylibrary.net.ServiceFactory;
import com.valtevia.mylibrary.utils.ImageLoader2;
import com.valtevia.mylibrary.utils.SpUtils;
import com.valtevia.mylibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 推荐：第一行是头图和专题入口，其后是帖子和资讯；行号即 recommendList 的下标
 */
public class RecommendFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    /** 关注状态在别处改变后置为 true，回到本页时重新加载 */
    public static boolean needRefresh;

    /**
     * Sent as the first getRecommend argument to pick this list's content.
     */
    private static final String FORWARD = "recommend";
    private static final int PAGE_SIZE = 10;

    /** 第 0 项只占住头部那一行，它的 user 是空用户 */
    final ArrayList<GetRecommendJson.RecommendData.RecommendDataList> recommendList = new ArrayList<>();
    /** 点赞和头像点击按行号从这里取条目，与 recommendList 是同一个列表 */
    final List<GetRecommendJson.RecommendData.RecommendDataList> items = recommendList;
    /**
     * Filled only on refresh and cleared first, so entrances never pile up across refreshes; stays
     * empty when the response has none.
     */
    final List<GetRecommendJson.RecommendData.FestEntrance> festEntranceList = new ArrayList<>();
    /**
     * The latest refresh response; each refresh replaces it, and load-more and failures leave it
     * alone.
     */
    GetRecommendJson recommendJson;
    RecommendAdapter recommendAdapter;

    private SmartRefreshLayout refreshLayout;
    private String offset = "";

    /** 条目回收时释放它的图片 */
    static void access(RecommendFragment fragment, ViewHolder holder, ImageView imageView) {
        // Does nothing when the view is null or the fragment has no activity, so it can be called
        // for any recycled row, even after detach.
        if (imageView != null && fragment.getActivity() != null) {
            Glide.with(fragment).clear(imageView);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.recommend_layout;
    }

    @Override
    protected void initView(View view) {
        refreshLayout = view.findViewById(R.id.classify_smart);
        RecyclerView recyclerView = view.findViewById(R.id.classify_recycle);
        // RecommendAdapter gets the fragment itself and the same recommendList, so the placeholder
        // at index 0 and appended pages show up after notifyDataSetChanged without copying.
        recommendAdapter = new RecommendAdapter(this, getActivity(), R.layout.recommenditem, recommendList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(recommendAdapter);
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
        if (needRefresh) {
            needRefresh = false;
            // The flag is cleared first so that a single request causes a single reload; because
            // it is static, all instances share it.
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        // An empty offset makes the refresh ask for the first page.
        offset = "";
        load(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        load(false);
    }

    private void load(final boolean refresh) {
        ServiceFactory.getNewInstance().createService(YService.class)
                .getRecommend(FORWARD, offset, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<GetRecommendJson>() {
                    @Override
                    public void onNext(GetRecommendJson json) {
                        super.onNext(json);
                        if (json != null && json.getErrno() == 0) {
                            offset = json.getData().getOffset();
                            if (refresh) {
                                recommendJson = json;
                                recommendList.clear();
                                // The header placeholder always goes in first, before the feed
                                // entries, so after a 10-entry refresh the list holds 11 items and
                                // feed entry k sits at row k+1.
                                recommendList.add(new GetRecommendJson.RecommendData.RecommendDataList());
                                festEntranceList.clear();
                                // festEntrance may be absent, and the null check keeps the refresh
                                // from failing when there is no header entrance.
                                if (json.getData().getFestEntrance() != null) {
                                    festEntranceList.addAll(json.getData().getFestEntrance());
                                }
                                recommendList.addAll(json.getData().getList());
                                refreshLayout.finishRefresh();
                            } else if (json.getData().getList().isEmpty()) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                recommendList.addAll(json.getData().getList());
                                refreshLayout.finishLoadMore();
                            }
                            recommendAdapter.notifyDataSetChanged();
                            ImageLoader2.refresh(getActivity());
                            return;
                        }
                        if (json != null && json.getErrno() == 1101) {
                            SpUtils.put("token", "");
                        } else {
                            ToastUtils.getInstance().show(json != null && !TextUtils.isEmpty(json.getErrmsg())
                                    ? json.getErrmsg() : "数据加载失败");
                        }
                        // Every failure path ends in finishLoading, so the indicator that started
                        // this request never stays spinning.
                        finishLoading(refresh);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.getInstance().show("数据加载失败");
                        // A thrown error leaves recommendList, offset and recommendJson as they
                        // were, so a retry asks for the same page.
                        finishLoading(refresh);
                    }
                });
    }

    /**
     * Stops the refresh header for a refresh request and the load-more footer otherwise, without
     * marking the list as finished; only an empty load-more page does that.
     */
    private void finishLoading(boolean refresh) {
        if (refresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 头部的专题入口，点开专题列表
     */
    class FestEntranceAdapter extends BaseRecyclerAdapter<GetRecommendJson.RecommendData.FestEntrance> {

        /**
         * The argument order differs from BaseRecyclerAdapter's: layoutId comes last here and is
         * passed second to super.
         */
        FestEntranceAdapter(Context context, List<GetRecommendJson.RecommendData.FestEntrance> entrances, int layoutId) {
            super(context, layoutId, entrances);
        }

        @Override
        protected void convert(ViewHolder holder, final GetRecommendJson.RecommendData.FestEntrance entrance, int position) {
            ImageLoader2.loadImage((ImageView) holder.getView(R.id.fest_entrance_img), 8, entrance.getImage(), 15);
            holder.setText(R.id.fest_entrance_title, entrance.getTitle());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cover image and title travel through static fields of
                    // NewsFeatureActivity, set before startActivity so they are in place when it
                    // starts; only forward goes in the Intent.
                    NewsFeatureActivity.coverImage = entrance.getImage();
                    NewsFeatureActivity.featureTitle = entrance.getTitle();
                    Intent intent = new Intent(getActivity(), NewsFeatureActivity.class);
                    intent.putExtra("forward", entrance.getForward());
                    startActivity(intent);
                }
            });
        }
    }
}
