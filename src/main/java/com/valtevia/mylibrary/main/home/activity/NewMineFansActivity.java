/*
 * Shows a paged list of fans with pull-to-refresh and load-more. Each gesture calls loadFans,
 * which requests one page at the current offset and, on success, saves the returned offset and
 * passes the page to onFansLoaded. Refresh replaces the users list and load-more appends to it;
 * the row adapter and its click listeners read that same list by position. A receiver for
 * "dataRefresh" broadcasts, registered in initData and removed in onDestroy, keeps followed flags
 * in step with follows made elsewhere.
 */
package com.valtevia.mylibrary.main.home.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaeger.library.StatusBarUtil;
import com.valtevia.mylibrary.R;
import com.valtevia.mylibrary.adapter.BaseRecyclerAdapter;
import com.valtevia.mylibrary.adapter.listener.OnItemClickListener;
import com.valtevia.mylibrary.main.base.BaseTransparentActivity;
import com.valtevia.mylibrary.main.home.bean.GetCareJson;
import com.valtevia.mylibrary.main.utils.YService;
import com.valtevia.mylibrary.net.CommonObserver;
import com.valtevia.mylibrary.net.ServiceFactory;
import com.valtevia.mylibrary.utils.DisplayUtils;
import com.valtevia.mylibrary.utils.SpUtils;
import com.valtevia.mylibrary.utils.ToastUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;

public class NewMineFansActivity extends BaseTransparentActivity implements OnLoadMoreListener, OnRefreshListener {

    private TextView titleView;
    private ImageView backButton;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Page size sent with each request; the offset returned by the server, not this count, decides
     * where the next page starts.
     */
    private int pageSize = 10;
    /**
     * Cursor for the next page, kept as a string; empty asks for the first page, and every refresh
     * resets it to empty.
     */
    private String offset = "";
    /**
     * Shared with FansAdapter, FollowClickListener and FollowObserver, which all index it by row
     * position.
     */
    ArrayList<GetCareJson.CareData.CareUser> users = new ArrayList<>();
    private BaseRecyclerAdapter fansAdapter;
    private String action = "";
    private int userId;
    private boolean isFollowed;
    private TextView emptyPrompt;

    BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // These extras match what FollowObserver puts on its intent: "index" set to "follow",
            // the user id and the new followed state. A missing id reads as 0.
            action = intent.getStringExtra("index");
            userId = intent.getIntExtra("id", 0);
            isFollowed = intent.getBooleanExtra("isFollow", false);
            if ("follow".equals(action)) {
                // Every entry with a matching uid is updated, so duplicates all change, and the
                // adapter is notified once per match.
                for (int i = 0; i < users.size(); i++) {
                    if (users.get(i).getUid() == userId) {
                        users.get(i).setFollowed(isFollowed);
                        fansAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    };

    private void setupRecyclerView() {
        fansAdapter = new FansAdapter(this, this,
                R.layout.newminefollow_item_layout, users
        );

        // Tapping a row opens NewMineActivity1 for that user, passing "other" as the index and the
        // uid.
        fansAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position) {
                    Intent intent = new Intent(NewMineFansActivity.this, NewMineActivity1.class);
                    intent.putExtra("index", "other");
                    intent.putExtra("uid", users.get(position).getUid());
                    startActivity(intent);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(fansAdapter);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.minefollow_layout;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // From API 33 (TIRAMISU) a runtime receiver must say whether it is exported; a
        // non-exported one still receives this app's own broadcasts, such as FollowObserver's.
        IntentFilter intentFilter = new IntentFilter("dataRefresh");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(refreshReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(refreshReceiver, intentFilter);
        }
        // The adapter has to exist before autoRefresh, because the refresh ends in onFansLoaded,
        // which notifies it.
        setupRecyclerView();
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.setText("我的粉丝");
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView = (RecyclerView) this.findViewById(R.id.classify_recycle);
        refreshLayout = (SmartRefreshLayout) this.findViewById(R.id.classify_smart);
        backButton = (ImageView) findViewById(R.id.public_back);
        titleView = (TextView) findViewById(R.id.public_title);
        emptyPrompt = (TextView) findViewById(R.id.minefollow_prompt);
        MaterialHeader header = new MaterialHeader(this);
        header.setShowBezierWave(false);
        header.setColorSchemeColors(ContextCompat.getColor(this, R.color.main_color));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setPrimaryColorsId(R.color.main_color, R.color.main_color, R.color.main_color);
        findViewById(R.id.public_header).setPadding(0, DisplayUtils.getStatusBarHeight(this), 0, 0);
    }

    /**
     * Delayed completion of a refresh (what 0) or a load-more (what 1): it notifies the adapter
     * and then ends the matching indicator, so the spinner stays about one second after the data
     * arrives. Any other what is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //下拉刷新
            if (msg.what == 0) {
                if (null != refreshLayout) {
                    fansAdapter.notifyDataSetChanged();
                    //结束下拉刷新
                    refreshLayout.finishRefresh();
                }
                //上拉加载
            } else if (msg.what == 1) {
                if (null != refreshLayout) {
                    fansAdapter.notifyDataSetChanged();
                    //结束上拉加载
                    refreshLayout.finishLoadMore();
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(refreshReceiver);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Ends the indicator for the given type without touching the list; every failure path in
     * loadFans calls it so that a failed request still stops the spinner.
     */
    private void finishRefreshOrLoad(int type) {
        if (type == 0) {
            if (null != refreshLayout) {
                refreshLayout.finishRefresh();
            }
            //上拉加载
        } else if (type == 1) {
            if (null != refreshLayout) {
                refreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * type 0 means refresh and 1 means load-more; it is passed on to onFansLoaded and then to the
     * handler as the message what. The request runs on an io thread and its callbacks on the main
     * thread, so they can touch views and the users list directly.
     */
    private void loadFans(final int type) {
        ServiceFactory.getNewInstance().createService(YService.class).getFansList(offset, pageSize).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new CommonObserver<GetCareJson>() {
            @Override
            public void onNext(GetCareJson json) {
                super.onNext(json);
                if (json != null && json.getErrno() == 0) {
                    offset = String.valueOf(json.getData().getOffset());
                    onFansLoaded(type, json);
                } else if (json != null && json.getErrno() == 1101) {
                    SpUtils.putString("token", "");
                    finishRefreshOrLoad(type);
                } else {

                    // As in FollowObserver, a null reply and errno 200 both get the generic
                    // failure toast; other codes show errmsg when it is present.
                    if ((json != null && json.getErrno() != 200)) {
                        String msg = !TextUtils.isEmpty(json.getErrmsg()) ? json.getErrmsg() : "数据加载失败";
                        ToastUtils.getInstance().showToast(msg);
                        finishRefreshOrLoad(type);
                    } else {
                        ToastUtils.getInstance().showToast("数据加载失败");
                        finishRefreshOrLoad(type);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.getInstance().showToast("数据加载失败");
                finishRefreshOrLoad(type);
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadFans(1);
    }

    /**
     * position holds the load type, not a row. On refresh the whole list is replaced, the adapter
     * is notified at once and the empty prompt is shown or hidden, then the spinner ends a second
     * later through the handler. On load-more an empty page ends loading at once with no more
     * data; otherwise the rows are appended, and the adapter is only notified when the delayed
     * handler message arrives.
     */
    private void onFansLoaded(int position, GetCareJson json) {
        if (position == 0) {
            //下拉刷新
            users.clear();
            users.addAll(json.getData().getUsers());
            fansAdapter.notifyDataSetChanged();
            if (users.size() == 0) {
                emptyPrompt.setVisibility(View.VISIBLE);
                emptyPrompt.setText("暂无粉丝");
            } else {
                emptyPrompt.setVisibility(View.GONE);
            }
            handler.sendEmptyMessageDelayed(position, 1000);
            //上拉加载
        } else {
            //判断有无更多数据：根据数据长度判断
            if (json.getData().getUsers().size() == 0) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                users.addAll(json.getData().getUsers());
                handler.sendEmptyMessageDelayed(position, 1000);
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clearing the offset makes loadFans fetch the first page; the old list stays on screen
        // until onFansLoaded replaces it.
        offset = "";
        loadFans(0);
    }

    /**
     * Connects the messaging client with the "rong_token" stored in preferences and opens the
     * private chat with targetid only after the connection succeeds. A connection error shows a
     * toast, and an incorrect token does nothing.
     */
    final void startChat(final int targetid, final String nickName) {
        RongIMClient.connect(SpUtils.getString("rong_token"), new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String s) {
                Log.d("TAG", "--onSuccess" + s);
                RongIM.getInstance().startPrivateChat(NewMineFansActivity.this, String.valueOf(targetid), nickName);
            }

            @Override
            public void onTokenIncorrect() {

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.d("TAG", "--onSuccess" + errorCode);
                ToastUtils.getInstance().showToast("连接融云失败");

            }
        });
    }


}
