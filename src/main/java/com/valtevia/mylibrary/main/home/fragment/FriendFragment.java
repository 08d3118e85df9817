/*
 * Shows the accounts returned by getFansList as a paged list and opens a RongIM private chat with
 * the one tapped. Pull-to-refresh clears offset and reloads, while load-more sends the stored
 * offset; each successful page replaces offset with the server's next cursor. Both paths go
 * through load, which fills the shared users list that the adapter renders by position, so click
 * positions index straight into users. Every failure ends the refresh or load-more animation, and
 * an errno of 1101 blanks the saved "token" instead of showing a toast.
 */
package com.valtevia.mylibrary.main.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valtevia.mylibrary.R;
import com.valtevia.mylibrary.adapter.BaseRecyclerAdapter;
import com.valtevia.mylibrary.adapter.base.ViewHolder;
import com.valtevia.mylibrary.adapter.listener.OnItemClickListener;
import com.valtevia.mylibrary.main.base.BaseFragment;
import com.valtevia.mylibrary.main.home.bean.GetCareJson;
import com.valtevia.mylibrary.main.utils.YService;
import com.valtevia.mylibrary.net.CommonObserver;
import com.valtevia.mylibrary.net.ServiceFactory;
import com.valtevia.mylibrary.utils.ImageLoader;
import com.valtevia.mylibrary.utils.SpUtils;
import com.valtevia.mylibrary.utils.ToastUtils;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * 私信联系人：关注我的人，点开与他私聊（融云）
 */
public class FriendFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Page size sent to getFansList; a page shorter than this does not end paging, only an empty
     * load-more page does.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * The same list instance is handed to the adapter, so load changes it in place and then calls
     * notifyDataSetChanged.
     */
    private final ArrayList<GetCareJson.CareData.CareUser> users = new ArrayList<>();
    private BaseRecyclerAdapter<GetCareJson.CareData.CareUser> adapter;
    private SmartRefreshLayout refreshLayout;
    private TextView promptView;
    /**
     * Paging cursor: empty for the first page, then whatever the last successful response
     * returned.
     */
    private String offset = "";

    public static FriendFragment newInstance() {
        return new FriendFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.friend_layout;
    }

    @Override
    protected void initView(View view) {
        refreshLayout = view.findViewById(R.id.classify_smart);
        promptView = view.findViewById(R.id.friend_prompt);
        // Reuses the follow-list row layout; the signature and follow button are hidden, so a
        // contact row shows only the avatar and nickname.
        adapter = new BaseRecyclerAdapter<GetCareJson.CareData.CareUser>(getActivity(), R.layout.newminefollow_item_layout, users) {
            @Override
            protected void convert(ViewHolder holder, GetCareJson.CareData.CareUser user, int position) {
                ImageLoader.loadImage(context, user.getAvatar(), (ImageView) holder.getView(R.id.newminefollow_item_headericon), 1);
                holder.setText(R.id.newminefollow_item_nickname, user.getNickname());
                holder.setVisibility(R.id.newminefollow_item_signature, View.GONE);
                holder.setVisibility(R.id.newminefollow_item_follow, View.GONE);
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes users directly because the adapter was built on that same list.
                chat(users.get(position));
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

    /** 融云未连接时先连接，连上再打开私聊 */
    private void chat(final GetCareJson.CareData.CareUser user) {
        // The chat target id is the peer's uid as a string.
        final String targetId = String.valueOf(user.getUid());
        // Only a DISCONNECTED status triggers a connect; any other status goes straight to
        // startPrivateChat.
        if (RongIM.getInstance().getRongIMClient().getCurrentConnectionStatus()
                == RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED) {
            // Connects with the token saved under "rong_token"; the chat opens only from
            // onSuccess, and a failed connect shows a toast and opens nothing.
            RongIMClient.connect(SpUtils.getString("rong_token"), new RongIMClient.ConnectCallback() {
                @Override
                public void onSuccess(String userId) {
                    RongIM.getInstance().startPrivateChat(getActivity(), targetId, user.getNickname());
                }

                @Override
                public void onTokenIncorrect() {
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    ToastUtils.getInstance().showToast("连接融云失败");
                }
            });
        } else {
            RongIM.getInstance().startPrivateChat(getActivity(), targetId, user.getNickname());
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        // Reset first so the refresh asks for the first page; load-more keeps the current offset.
        offset = "";
        load(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        load(false);
    }

    private void load(final boolean refresh) {
        ServiceFactory.getNewInstance().createService(YService.class)
                .getFansList(offset, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<GetCareJson>() {
                    @Override
                    public void onNext(GetCareJson json) {
                        super.onNext(json);
                        if (json != null && json.getErrno() == 0) {
                            // Stored before branching, so the next load-more continues from this
                            // page whether it was a refresh or a load-more.
                            offset = json.getData().getOffset();
                            if (refresh) {
                                users.clear();
                                users.addAll(json.getData().getUsers());
                                // The prompt shows only when a refresh yields no users; load-more
                                // never touches it.
                                promptView.setVisibility(users.isEmpty() ? View.VISIBLE : View.GONE);
                                promptView.setText("暂无联系人");
                                refreshLayout.finishRefresh();
                            } else if (json.getData().getUsers().isEmpty()) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                users.addAll(json.getData().getUsers());
                                refreshLayout.finishLoadMore();
                            }
                            adapter.notifyDataSetChanged();
                            return;
                        }
                        if (json != null && json.getErrno() == 1101) {
                            // 1101 clears the saved token without a toast; other non-zero codes
                            // show errmsg, or a generic message when errmsg is empty or the
                            // response is null.
                            SpUtils.put("token", "");
                        } else {
                            ToastUtils.getInstance().show(json != null && !TextUtils.isEmpty(json.getErrmsg())
                                    ? json.getErrmsg() : "数据加载失败");
                        }
                        // Whatever the error, the indicator that started this request is stopped,
                        // so the layout can refresh or load again.
                        if (refresh) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Failures reported here leave users and offset untouched, so a retry
                        // repeats the same request.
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
