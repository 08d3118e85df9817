/*
 * Shows a paged list of the posts published by the user whose id arrives in the "uid" intent
 * extra. A pull to refresh clears the paging offset and asks for the first page with type 0. A
 * load more reuses the offset from the last good response and asks with type 1. Each response
 * comes back on the main thread. A success stores the new offset and passes the page to
 * onListLoaded, which changes nowList in place and finishes the refresh or load one second later
 * through the handler. Any failure shows a toast or clears the token, then ends the animation
 * through finishRefreshOrLoad.
 */
package com.valtevia.mylibrary.main.home.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtevia.mylibrary.R;
import com.valtevia.mylibrary.adapter.MultiTypeAdapter;
import com.valtevia.mylibrary.recommend.RecommendItemBinder;
import com.valtevia.mylibrary.recommend.RecommendItemDelegate;
import com.valtevia.mylibrary.delegate.recommend.RecommendOneImageDelegate;
import com.valtevia.mylibrary.recommend.RecommendTopicAdapter;
import com.valtevia.mylibrary.recommend.RecommendTwoImageDelegate;
import com.valtevia.mylibrary.main.base.BaseTransparentActivity;
import com.valtevia.mylibrary.main.home.bean.GetNowJson;
import com.valtevia.mylibrary.main.utils.NoPublish;
import com.valtevia.mylibrary.main.utils.YService;
import com.valtevia.mylibrary.net.CommonObserver;
import com.valtevia.mylibrary.net.ServiceFactory;
import com.valtevia.mylibrary.utils.ImageLoader2;
import com.valtevia.mylibrary.utils.SpUtils;
import com.valtevia.mylibrary.utils.ToastUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class OtherUserActivity extends BaseTransparentActivity implements OnLoadMoreListener, OnRefreshListener {
    private RecyclerView recyclerView;
    /**
     * Sent as the page size on every request.
     */
    private int pageSize = 10;
    private SmartRefreshLayout refreshLayout;

    private TextView emptyView;
    private ImageView backButton;
    private TextView titleView;
    private ImageView rightButton;
    private String sourceType = "";

    /**
     * An empty string asks the server for the first page. It is replaced by the offset the server
     * returns after each successful response, and both refresh and load more read it.
     */
    private String offset = "";
    /**
     * This one instance is handed to the adapter and to every delegate, so it is only ever cleared
     * or added to, never reassigned.
     */
    private ArrayList<GetNowJson.NowData.NowDataList> nowList = new ArrayList<>();
    private MultiTypeAdapter adapter;

    /**
     * Falls back to 0 when the intent has no "uid" extra.
     */
    private int userId;

    // Pull to refresh: restart from the first page
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Without this reset, a refresh would continue from wherever the last page stopped instead
        // of starting over.
        offset = "";
        requestList(0);
    }

    // Load more: continue from the last offset
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The offset is left as it is, so the server returns the page after the last one loaded.
        requestList(1);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity.
     * msg.what is the request type posted by onListLoaded: 0 for a refresh and 1 for a load more.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (refreshLayout != null) {
                        // The adapter holds nowList itself, so the list is already changed when
                        // the message was posted; the view was told then, and this repeats it.
                        adapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh();
                    }

                    break;
                case 1:
                    if (refreshLayout != null) {
                        adapter.notifyDataSetChanged();
                        refreshLayout.finishLoadMore();
                    }

                    break;
            }
        }
    };

    /**
     * Type 0 replaces the list and notifies the adapter at once; type 1 appends to it. The view is
     * updated again, and the refresh or load finished, about one second later through the handler.
     */
    private void onListLoaded(int type, GetNowJson getNowJson) {
        if (type == 0) {
            nowList.clear();
            // The page from the server fully replaces the old items.
            nowList.addAll(getNowJson.getData().getList());
            adapter.notifyDataSetChanged();

            if (nowList.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }

            // The message is delayed by 1000 ms, and onDestroy removes any message still pending.
            handler.sendEmptyMessageDelayed(type, 1000);
        } else {
            // An empty page on load more calls finishLoadMoreWithNoMoreData() and posts no message,
            // so nothing is appended or redrawn.
            if (getNowJson.getData().getList().size() == 0) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                // Items appended here stay off screen until the handler calls notifyDataSetChanged
                // about a second later.
                nowList.addAll(getNowJson.getData().getList());
                handler.sendEmptyMessageDelayed(type, 1000);
            }
        }

    }

    @Override
    protected int getContentViewId() {
        return R.layout.otheruser_layout;
    }

    @Override
    protected void initData() {
        super.initData();
        userId = getIntent().getIntExtra("uid", 0);
        // The adapter is attached before autoRefresh() is called on the layout, so a response that arrives
        // has an adapter to fill.
        initAdapter();
        // Starts the refresh header animation, and the first type 0 request then goes out through
        // onRefresh.
        refreshLayout.autoRefresh();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initAdapter() {
        // Every callback is left empty, so the delegates get no reaction to add, collect or
        // publish events on this screen.
        NoPublish from = new NoPublish() {
            @Override
            public void showAddButton() {

            }

            @Override
            public void isCollect() {

            }

            @Override
            public void isPublish() {

            }
        };

        // The adapter and all five delegates share nowList, the "others" tag and the adapter
        // itself, so a change to the list shows in every row type.
        adapter = new MultiTypeAdapter(OtherUserActivity.this, nowList);
        adapter.register(new RecommendItemDelegate(OtherUserActivity.this, "others", adapter, nowList, from));
        adapter.register(new RecommendItemBinder(OtherUserActivity.this, "others", adapter, nowList, from));
        adapter.register(new RecommendTwoImageDelegate(OtherUserActivity.this, "others", adapter, nowList, from));
        adapter.register(new RecommendOneImageDelegate(OtherUserActivity.this, "others", adapter, nowList, from));
        adapter.register(new RecommendTopicAdapter(OtherUserActivity.this, "others", adapter, nowList, from));
        adapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(OtherUserActivity.this, NowDetailsActivity.class);
                // The position indexes nowList directly. The topic's id and its author's uid are
                // passed on to the detail screen.
                intent.putExtra("relateid", nowList.get(position).getTopic().getTid());
                intent.putExtra("uid", nowList.get(position).getTopic().getUid());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The casts pick the listener interface that each setter expects.
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);

    }

    @SuppressLint("WrongConstant")
    @Override
    protected void initView() {
        super.initView();

        sourceType = getIntent().getStringExtra("index");

        backButton = (ImageView) findViewById(R.id.otheruser_back);
        titleView = (TextView) findViewById(R.id.otheruser_title);
        rightButton = (ImageView) findViewById(R.id.otheruser_right);
        emptyView = (TextView) findViewById(R.id.otheruser_nottopic);

        recyclerView = findViewById(R.id.classify_recycle);
        refreshLayout = findViewById(R.id.classify_smart);

        // Pushes the header below the status bar, which setStatusBar makes translucent, so the
        // title is not drawn under it.
        findViewById(R.id.otheruserheader).setPadding(0, ImageLoader2.getStatusBarHeight(this), 0, 0);

        MaterialHeader header = new MaterialHeader(this);
        header.setShowBezierWave(false);
        header.setColorSchemeColors(ContextCompat.getColor(this, R.color.main_color));
        refreshLayout.setRefreshHeader(header);
        // The list stays still while the header is pulled down.
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setPrimaryColorsId(new int[]{R.color.main_color, R.color.main_color, R.color.main_color});

        // The title depends on whether the "index" extra equals "newsother".
        if (sourceType.equals("newsother")) {
            titleView.setText("ta发布的此刻");
        } else {
            titleView.setText("我发布的此刻");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any delayed finish message, so the handler does not touch the adapter or refresh
        // layout after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        com.jaeger.library.StatusBarUtil.setTranslucentForImageView(this, Color.TRANSPARENT, null);
        com.jaeger.library.StatusBarUtil.setLightMode(this);
    }


    /**
     * The Disposable returned by subscribe is not kept, which is why the lint check is suppressed.
     */
    @SuppressLint("CheckResult")
    private void requestList(int what) {
        // The request runs on the io scheduler and its callbacks run on the main thread. The
        // captured what value decides whether the result replaces the list or appends to it.
        ServiceFactory.getNewInstance().createService(
                YService.class)
                .userPublishList(userId, offset, pageSize)

                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<GetNowJson>() {
                    @Override
                    public void onNext(GetNowJson getNowJson) {
                        super.onNext(getNowJson);
                        if (getNowJson != null && getNowJson.getErrno() == 0) {
                            // The offset is stored before the list is handled, even for an empty
                            // load-more page. For example, a first refresh sends "" and gets back
                            // offset 10, so "10" is stored and the next load more sends it.
                            offset = String.valueOf(getNowJson.getData().getOffset());
                            onListLoaded(what, getNowJson);
                        } else if (getNowJson != null && getNowJson.getErrno() == 1101) {
                            // errno 1101: clear the stored token
                            SpUtils.put("token", "");
                            // Only the animation is ended here, with no toast, and the current
                            // list is left as it was.
                            finishRefreshOrLoad(what);
                        } else {
                            // Any errno other than 0, 1101 or 200 shows the server's errmsg, or
                            // the default failure text when errmsg is empty. A null response or
                            // errno 200 always shows the default text.
                            if (getNowJson != null && getNowJson.getErrno() != 200) {
                                ToastUtils.getInstance().show(!TextUtils.isEmpty(getNowJson.getErrmsg()) ? getNowJson.getErrmsg() : "数据加载失败");
                                finishRefreshOrLoad(what);
                            } else {
                                ToastUtils.getInstance().show("数据加载失败");
                                finishRefreshOrLoad(what);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing failures land here. The list keeps its old items and
                        // only the spinner is stopped.
                        super.onError(e);
                        ToastUtils.getInstance().show("数据加载失败");
                        finishRefreshOrLoad(what);
                    }
                });

    }

    /**
     * Type 0 finishes the refresh and type 1 finishes the load more. Any other value does nothing,
     * and the list is never changed here.
     */
    private void finishRefreshOrLoad(int what) {
        if (what == 0) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
        } else if (what == 1) {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
        }
    }

}
