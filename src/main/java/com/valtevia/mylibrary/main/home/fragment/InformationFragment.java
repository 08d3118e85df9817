/*
 * Shows a paged feed of recommended items in a pull-to-refresh list and keeps it in step with
 * changes made elsewhere in the app. Pull-to-refresh and load-more both go through fetchRecommend,
 * which pages by the offset the server returns and hands the result to updateList. updateList
 * changes recommendList and posts a delayed FragmentHandler message that redraws the list and ends
 * the refresh or load-more animation. A broadcast receiver registered for the dataRefresh action
 * either patches praise and follow state in place or reloads the list. Taps open
 * NewDetailsActivity with the tapped item's fields.
 */
package com.valtevia.mylibrary.main.home.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtevia.mylibrary.R;
import com.valtevia.mylibrary.home.adapter.RecommendAdapter;
import com.valtevia.mylibrary.main.base.BaseFragment;
import com.valtevia.mylibrary.main.home.activity.NewDetailsActivity;
import com.valtevia.mylibrary.main.home.bean.GetRecommendJson;
import com.valtevia.mylibrary.main.utils.YService;
import com.valtevia.mylibrary.main.view.ItemClickListener;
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

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Acts as its own refresh, load-more and item-click listener, so all of these callbacks read and
 * write the fields below.
 */
public class InformationFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, ItemClickListener {
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private RecommendAdapter adapter;

    /**
     * Sent with every fetchRecommend request as the page size.
     */
    private int pageSize = 10;
    /**
     * Paging cursor: empty asks for the first page, each successful fetchRecommend stores the
     * offset from the response, and onRefresh clears it again.
     */
    private String offset = "";

    private ArrayList<GetRecommendJson.RecommendData.RecommendDataList> recommendList = new ArrayList<>();

    public static boolean isLoaded;
    /**
     * Last action read by dataReceiver; targetId, type, isPraise and isFollow below are likewise
     * overwritten on each broadcast.
     */
    private String action = "";

    /**
     * Read from the "foward" argument in initData and sent with every request.
     */
    private String forward = "";

    private boolean isFollow = false;
    private int targetId;
    private int type;
    private boolean isPraise;
    /**
     * Stores forward under the argument key "foward", which initData reads back with the same
     * spelling.
     */
    public static InformationFragment newInstance(String forward) {
        InformationFragment fragment = new InformationFragment();
        Bundle args = new Bundle();
        args.putString("foward", forward);
        fragment.setArguments(args);
        return fragment;
    }


    private void setupRecyclerView() {
        adapter = new RecommendAdapter(getActivity(), recommendList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Reloads the list from an empty offset, passing the current list size where fetchRecommend
     * passes pageSize. Unlike fetchRecommend, it replaces recommendList and notifies at once,
     * leaves offset untouched and ends no animation. It runs only for a refreshList broadcast.
     */
    private void requestRecommend() {
        ServiceFactory.getNewInstance().createService(YService.class)
                .getRecommend(forward, "", recommendList.size())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<GetRecommendJson>() {
                    @Override
                    public void onNext(final GetRecommendJson t) {
                        super.onNext(t);
                        // Errno 0 means success, 1101 clears the stored token, and anything else
                        // shows a message.
                        if (t != null && t.getErrno() == 0) {
                            recommendList.clear();
                            recommendList.addAll(t.getData().getList());
                            adapter.notifyDataSetChanged();
                            ImageLoader2.refresh(getActivity());
                            adapter.setOnItemClickListener(InformationFragment.this);
                        } else if (t != null && t.getErrno() == 1101) {
                            SpUtils.put("token", "");
                        } else {
                            // A null response or errno 200 always gets the fixed failure text; any
                            // other code prefers errmsg when it is non-empty.
                            if (t != null && t.getErrno() != 200) {
                                ToastUtils.getInstance().show(!TextUtils.isEmpty(t.getErrmsg()) ? t.getErrmsg() : "数据加载失败");
                            } else {
                                ToastUtils.getInstance().show("数据加载失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.getInstance().show("数据加载失败");
                    }
                });
    }

  
    BroadcastReceiver dataReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            action = intent.getStringExtra("index");
            // A missing type defaults to 1111, which the praise branches skip because they act
            // only on type 2.
            type = intent.getIntExtra("type", 1111);
            targetId = intent.getIntExtra("id", 0);
            isPraise = intent.getBooleanExtra("isPraise",false);
            isFollow = intent.getBooleanExtra("isFollow",false);
            // The loop does not break, so every item with a matching relateid is updated and the
            // adapter is notified once per match. Example: an item showing 5 praises drops to 4 on
            // cancel and rises to 6 on add.
            if ("cancel".equals(action)) {
                for (int i = 0; i < recommendList.size(); i++) {
                    if (recommendList.get(i).getFeed().getRelateid() == targetId) {
                        if (type== 2) {
                            recommendList.get(i).getFeed().setPraised(isPraise);
                            recommendList.get(i).getFeed().setPraises(recommendList.get(i).getFeed().getPraises() - 1);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

            } else if ("add".equals(action)) {
                for (int i = 0; i < recommendList.size(); i++) {
                    if (recommendList.get(i).getFeed().getRelateid() == targetId) {
                        if (type == 2 ) {
                            recommendList.get(i).getFeed().setPraised(isPraise);
                            recommendList.get(i).getFeed().setPraises(recommendList.get(i).getFeed().getPraises() + 1);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

            } else if ("follow".equals(action)) {
                // Follow state is matched by user uid rather than feed relateid, so all items by
                // that user change together.
                for (int j = 0; j < recommendList.size(); j++) {
                    if (recommendList.get(j).getUser().getUid()  == targetId) {
                        recommendList.get(j).getUser().setFollowed(isFollow);
                        adapter.notifyDataSetChanged();
                    }
                }

            } else if ("refreshList".equals(action)) {
                requestRecommend();
            }

        }
    };
    /**
     * Created in initData before the first autoRefresh, because updateList posts to it.
     */
    private FragmentHandler handler;


    @Override
    protected int getLayoutId() {
        return R.layout.information_layout;
    }


    @Override
    protected void setListeners() {
        super.setListeners();
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending delayed messages so handleMessage does not touch a destroyed fragment's
        // views.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        // 注销 广播接收者
        try {
            // Any exception from unregistering, such as when initData never registered the
            // receiver, is swallowed.
            if (dataReceiver != null) {
                getActivity().unregisterReceiver(dataReceiver);
            }
        } catch (Exception e) {

        }
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Type 0 ends the refresh animation and 1 ends load-more; any other value does nothing. Every
     * failure path in fetchRecommend calls this, because no handler message is posted there.
     */
    private void finishLoading(int type) {
        if (type == 0) {
            if (refreshLayout != null) refreshLayout.finishRefresh();
        } else if (type == 1) {
            if (refreshLayout != null) refreshLayout.finishLoadMore();
        }

    }

    /**
     * Requests one page of pageSize items from the current offset. Type 0 is a refresh and 1 a
     * load-more; it is passed on to updateList or finishLoading so that the matching animation is
     * ended.
     */
    private void fetchRecommend(int type) {
        ServiceFactory.getNewInstance().createService(YService.class).getRecommend(forward,offset, pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<GetRecommendJson>() {
                    @Override
                    public void onNext(GetRecommendJson t) {
                        super.onNext(t);
                        if (t != null && t.getErrno() == 0) {
                            // Stores the next cursor before the list is updated, so the following
                            // load-more continues after this page.
                            offset = String.valueOf(t.getData().getOffset());
                            updateList(type, t);
                            ImageLoader2.refresh(getActivity());
                            adapter.setOnItemClickListener(InformationFragment.this);
                        } else if (t != null && t.getErrno() == 1101) {
                            SpUtils.put("token", "");
                            finishLoading(type);

                        } else {

                            if (t != null && t.getErrno() != 200) {
                                ToastUtils.getInstance().show(!TextUtils.isEmpty(t.getErrmsg()) ? t.getErrmsg() : "数据加载失败");
                                finishLoading(type);

                            } else {
                                ToastUtils.getInstance().show("数据加载失败");
                                finishLoading(type);
                            }

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.getInstance().show("数据加载失败");
                        finishLoading(type);

                    }

                });

    }

    @Override
    public void onItemClick(int position) {
        // Position indexes recommendList directly, so it must be a valid index into it.
        Intent intent = new Intent(getActivity(), NewDetailsActivity.class);
        intent.putExtra("relateid", recommendList.get(position).getFeed().getRelateid());
        intent.putExtra("uid", recommendList.get(position).getUser().getUid());
        intent.putExtra("image",recommendList.get(position).getUser().getAvatar());
        intent.putExtra("nickname",recommendList.get(position).getUser().getNickname());
        intent.putExtra("browse",recommendList.get(position).getFeed().getWatches());
        intent.putExtra("replies",recommendList.get(position).getFeed().getReplies());
        intent.putExtra("praises",recommendList.get(position).getFeed().getPraises());
        startActivity(intent);
    }

    // Refreshes the list and ends the refresh (0) or load-more (1) animation
    private static class FragmentHandler extends Handler {
        /**
         * Held weakly so a message delayed by one second does not keep the fragment reachable;
         * handleMessage does nothing once the fragment has been collected.
         */
        WeakReference<Fragment> fragmentRef;

        public FragmentHandler(Fragment referencedObject) {
            fragmentRef = new WeakReference<Fragment>(referencedObject);
        }

        @Override
        public void handleMessage(Message msg) {
            if (fragmentRef != null) {
                InformationFragment fragment = (InformationFragment) fragmentRef.get();
                if (fragmentRef.get() != null) {
                    // Both branches notify the adapter, and that is when the changes made by
                    // updateList appear on screen.
                    if (msg.what == 0) {
                        if (fragment.refreshLayout != null) {
                            fragment.adapter.notifyDataSetChanged();
                            fragment.refreshLayout.finishRefresh();
                        }
                    } else if (msg.what == 1) {
                        if (fragment.refreshLayout != null) {
                            fragment.adapter.notifyDataSetChanged();
                            fragment.refreshLayout.finishLoadMore();

                        }
                    }
                }
            }

        }
    }

    @Override
    protected void initView(View view) {
        recyclerView=(RecyclerView) view.findViewById(R.id.classify_recycle);
        refreshLayout=(SmartRefreshLayout) view.findViewById(R.id.classify_smart);

        MaterialHeader materialHeader=new MaterialHeader(getActivity());
        materialHeader.setShowBezierWave(false);
        materialHeader.setColorSchemeColors(ContextCompat.getColor(getActivity(),R.color.main_color));
        refreshLayout.setRefreshHeader(materialHeader);
        // Keeps the list content in place while the header is pulled down over it.
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setPrimaryColorsId(R.color.main_color,R.color.main_color,R.color.main_color);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The key is spelled "foward" to match newInstance.
        forward = getArguments().getString("foward");
        // From API 33 on, registration must state export status; RECEIVER_NOT_EXPORTED limits
        // delivery to broadcasts sent from within the app.
        IntentFilter mFliter = new IntentFilter("dataRefresh");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(dataReceiver, mFliter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(dataReceiver, mFliter);
        }
        // The handler and adapter are set up before autoRefresh, because the refresh it starts
        // leads through onRefresh to fetchRecommend and updateList, which use both.
        handler = new FragmentHandler(this);
        setupRecyclerView();
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clearing the offset makes fetchRecommend ask for the first page.
        offset = "";
        fetchRecommend(0);
    }

    /**
     * For a refresh, the list is cleared and the adapter notified at once, then the new items are
     * added. The handler redraws them and ends the refresh one second later. Example: a refresh
     * returning 10 items leaves recommendList at 10, and the next load-more continues from the
     * stored offset.
     */
    private void updateList(int type, GetRecommendJson t) {
        if (type == 0) {
            recommendList.clear();
            adapter.notifyDataSetChanged();
            recommendList.addAll(t.getData().getList());
            handler.sendEmptyMessageDelayed(type, 1000);
        } else {
            // An empty page adds nothing and posts no handler message. It calls
            // finishLoadMoreWithNoMoreData() on the layout instead.
            if (t.getData().getList().size() == 0) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                // A non-empty page is appended; the redraw and the end of load-more wait for the
                // delayed message.
                recommendList.addAll(t.getData().getList());
                handler.sendEmptyMessageDelayed(type, 1000);
            }
        }

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Leaves the offset as it is, so the request continues after the last page loaded.
        fetchRecommend(1);
    }
}
