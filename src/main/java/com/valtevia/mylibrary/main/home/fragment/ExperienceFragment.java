/*
 * Shows a pull-to-refresh, paged list of recommended feed items fetched with the fragment's
 * "foward" argument, and keeps it in step with "dataRefresh" broadcasts. Pull-down resets the
 * offset and calls loadData(0), pull-up calls loadData(1) with the stored offset; successful
 * responses go through handleLoadResult, which updates recommendList and posts a delayed handler
 * message that redraws the adapter and ends the matching spinner. The broadcast receiver patches
 * praise counts and follow flags in place, or reloads through loadRecommend. recommendList is the
 * one list shared by the adapter, the receiver and item clicks, so every change to it is followed
 * by an adapter notify.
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
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 经验
 */
public class ExperienceFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, ItemClickListener {
	public static boolean sActive = false;
	private RecyclerView recyclerView;
	private SmartRefreshLayout refreshLayout;
	/**
	 * Fixed page size sent with every loadData request.
	 */
	private int pageSize = 10;
	/**
	 * Paging cursor taken from the last successful response; empty means start from the first
	 * page.
	 */
	private String offset = "";
	private ArrayList<GetRecommendJson.RecommendData.RecommendDataList> recommendList = new ArrayList<>();
	private RecommendAdapter adapter;
	//广播相关的
	private String action = "";
	private int type, relateId;
	private boolean isPraised;
	private String forward = "";
	/**
	 * Receives "dataRefresh" broadcasts and applies them to items already in recommendList,
	 * without a server round trip except for "refreshList".
	 */
	BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			action = intent.getStringExtra("index");
			// Defaults to 1111 when the extra is missing, so only broadcasts that send type 2 can
			// change praise counts.
			type = intent.getIntExtra("type",1111);
			relateId = intent.getIntExtra("id",0);
			isPraised = intent.getBooleanExtra("isPraise",false);
			isFollowed = intent.getBooleanExtra("isFollow",false);
			// A broadcast with no "index" extra gives a null action, which matches no branch.
			if ("cancel".equals(action)){
				for (int i = 0; i < recommendList.size(); i++) {
					if (recommendList.get(i).getFeed().getRelateid() == relateId && type == 2){
						recommendList.get(i).getFeed().setPraised(isPraised);
						// "cancel" lowers the count by one for each item whose feed relateid
						// matches; e.g. 5 praises become 4.
						recommendList.get(i).getFeed().setPraises(recommendList.get(i).getFeed().getPraises()-1);
						adapter.notifyDataSetChanged();
					}
				}
			}else if ("add".equals(action)){
				for (int i = 0; i < recommendList.size(); i++) {
					if (recommendList.get(i).getFeed().getRelateid() == relateId && type == 2){
						recommendList.get(i).getFeed().setPraised(isPraised);
						recommendList.get(i).getFeed().setPraises(recommendList.get(i).getFeed().getPraises()+1);
						adapter.notifyDataSetChanged();
					}
				}
			}else if ("follow".equals(action)){
				for (int i = 0; i < recommendList.size(); i++) {
					// Follow updates match on the author's uid, not the feed relateid, so every
					// item by that user is updated.
					if (recommendList.get(i).getUser().getUid() == relateId){
						recommendList.get(i).getUser().setFollowed(isFollowed);
						adapter.notifyDataSetChanged();
					}
				}
			}else if ("refreshList".equals(action)){
				loadRecommend();
			}
		}
	};
	private boolean isFollowed = false;
	@Override
	protected int getLayoutId() {
		return R.layout.experience_layout;
	}
	@Override
	protected void initView(View view) {
		recyclerView = view.findViewById(R.id.classify_recycle);
		refreshLayout = view.findViewById(R.id.classify_smart);
		MaterialHeader mMaterialHeader = new MaterialHeader(getActivity());
		mMaterialHeader.setShowBezierWave(false);
		mMaterialHeader.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.main_color));
		refreshLayout.setRefreshHeader(mMaterialHeader);
		refreshLayout.setEnableHeaderTranslationContent(false);
		refreshLayout.setPrimaryColorsId(R.color.main_color, R.color.main_color, R.color.main_color);
	}
	@Override
	protected void initData(Bundle savedInstanceState) {
		// The key must match the one written in newInstance.
		forward = getArguments().getString("foward");
		IntentFilter filter = new IntentFilter("dataRefresh");
		// On API 33 and above the receiver is registered as not exported, so only broadcasts sent
		// from inside the app reach it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			getActivity().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			getActivity().registerReceiver(receiver, filter);
		}
		initAdapter();
		// Starts the refresh header, which fires onRefresh through the listener set in
		// initListener and loads the first page.
		refreshLayout.autoRefresh();
	}
	@Override
	protected void initListener() {
		super.initListener();
		refreshLayout.setOnRefreshListener((OnRefreshListener) this);
		refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops pending delayed messages so handleMessage does not touch the views after the
		// fragment is destroyed.
		handler.removeCallbacksAndMessages(null);
		// Any failure while unregistering, such as a receiver that was never registered, is
		// swallowed.
		try {
			if (receiver!=null) {
				getActivity().unregisterReceiver(receiver);
			}
		}catch (Throwable e){

		}
	}
	@Override
	public void onResume() {
		super.onResume();
	}
	private void initAdapter() {
		adapter = new RecommendAdapter(getActivity(), recommendList);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyclerView.setAdapter(adapter);
	}
	/**
	 * Message what values mirror loadData's type: 0 ends a pull-down refresh, 1 ends a load-more,
	 * each after the adapter is notified.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(@NonNull Message msg) {
			super.handleMessage(msg);
			if (msg.what == 0) {
				if (refreshLayout != null) {
					adapter.notifyDataSetChanged();
					refreshLayout.finishRefresh();
				}
			} else if (msg.what == 1) {
				if (refreshLayout != null) {
					adapter.notifyDataSetChanged();
					refreshLayout.finishLoadMore();
				}
			}
		}
	};
	/**
	 * Reloads with an empty offset and passes the current list size as the size argument, then
	 * replaces the list contents; e.g. with 30 items shown it asks for 30. Spinners are not
	 * touched here.
	 */
	private void loadRecommend(){
		ServiceFactory.getNewInstance()
				.createService(YService.class)
				.getRecommend(forward,"",recommendList.size())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new CommonObserver<GetRecommendJson>(){
					@Override
					public void onNext(GetRecommendJson dataJson) {
						super.onNext(dataJson);
						if (dataJson != null && dataJson.getErrno() == 0) {
							recommendList.clear();
							recommendList.addAll(dataJson.getData().getList());
							adapter.notifyDataSetChanged();
							ImageLoader2.init(getActivity());
							adapter.setOnItemClickListener(ExperienceFragment.this);
						} else if (dataJson != null && dataJson.getErrno() == 1101) {
							SpUtils.putString("token", "");
						}else if (dataJson != null && dataJson.getErrno() !=  200){
							ToastUtils.getInstance().showToast(!TextUtils.isEmpty(dataJson.getErrmsg()) ? dataJson.getErrmsg() : "数据加载失败");
						} else {
							ToastUtils.getInstance().showToast("数据加载失败");
						}
					}
					@Override
					public void onError(Throwable e) {
						super.onError(e);
						ToastUtils.getInstance().showToast("数据加载失败");
					}
				});
	}
	/**
	 * Type 0 is a pull-down refresh and type 1 a load-more; the type picks both how results merge
	 * and which spinner is finished.
	 */
	private void loadData(final int type) {
		ServiceFactory.getNewInstance()
				.createService(YService.class)
				.getRecommend(forward, offset, pageSize)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new CommonObserver<GetRecommendJson>() {
					@Override
					public void onNext(GetRecommendJson dataJson) {
						super.onNext(dataJson);
						if (dataJson != null && dataJson.getErrno() == 0) {
							// The new offset is stored before the list changes, so the next
							// load-more continues from this response.
							offset = String.valueOf(dataJson.getData().getOffset());
							handleLoadResult(type, dataJson);
							ImageLoader2.init(getActivity());
							adapter.setOnItemClickListener(ExperienceFragment.this);
						} else if (dataJson != null && dataJson.getErrno() == 1101) {
							SpUtils.putString("token", "");
							// Each failure path ends the spinner at once, because only
							// handleLoadResult schedules the delayed finish.
							finishRefreshLoad(type);
						} else if (dataJson != null && dataJson.getErrno() !=  200) {
							ToastUtils.getInstance().showToast(!TextUtils.isEmpty(dataJson.getErrmsg()) ? dataJson.getErrmsg() : "数据加载失败");
							finishRefreshLoad(type);
						} else {
							ToastUtils.getInstance().showToast("数据加载失败");
							finishRefreshLoad(type);
						}
					}
					@Override
					public void onError(Throwable e) {
						super.onError(e);
						ToastUtils.getInstance().showToast("数据加载失败");
						finishRefreshLoad(type);
					}
				});
	}
	/**
	 * Stops only the spinner that matches the request type; other type values do nothing.
	 */
	private void finishRefreshLoad(int type) {
		if (type == 0) {
			if (refreshLayout != null) {
				refreshLayout.finishRefresh();
			}
		} else if (type == 1) {
			if (refreshLayout != null) {
				refreshLayout.finishLoadMore();
			}
		}
	}
	@Override
	public void onItemClick(int position) {
		Intent intent = new Intent (getActivity(),NewDetailsActivity.class);
		intent.putExtra("relateid",  recommendList.get(position).getFeed().getRelateid());
		intent.putExtra("uid",  recommendList.get(position).getUser().getUid());
		intent.putExtra("image",  recommendList.get(position).getUser().getAvatar());
		intent.putExtra("nickname",  recommendList.get(position).getUser().getNickname());
		intent.putExtra("browse",  recommendList.get(position).getFeed().getWatches());
		intent.putExtra("replies",  recommendList.get(position).getFeed().getReplies());
		intent.putExtra("praises",  recommendList.get(position).getFeed().getPraises());
		startActivity(intent);
	}
	// Pull-down: reload from the first page
	@Override
	public void onRefresh(@NonNull RefreshLayout refreshLayout) {
		offset = "";
		loadData(0);
	}
	/**
	 * On refresh the list is cleared and notified before the new page is added, and the redraw
	 * with the new items comes from the delayed message about 1000 ms later.
	 */
	private void handleLoadResult(int type, GetRecommendJson dataJson) {
		if (type == 0) {
			recommendList.clear();
			adapter.notifyDataSetChanged();
			recommendList.addAll(dataJson.getData().getList());
			handler.sendEmptyMessageDelayed(type, 1000);
		} else {
			// An empty load-more page marks the footer as having no more data instead of posting a
			// message, so the list is not redrawn.
			if ((dataJson.getData().getList()).size() == 0) {
				refreshLayout.finishLoadMoreWithNoMoreData();
			} else {
				recommendList.addAll(dataJson.getData().getList());
				handler.sendEmptyMessageDelayed(type, 1000);
			}
		}
	}
	// Pull-up: load the next page
	@Override
	public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
		loadData(1);
	}
	/**
	 * Stores the forward value under "foward", which initData reads back to parameterise every
	 * request.
	 */
	public static ExperienceFragment newInstance(String foward){
		ExperienceFragment fragment = new ExperienceFragment();
		Bundle bundle = new Bundle();
		bundle.putString("foward",foward);
		fragment.setArguments(bundle);
		return  fragment;
	}
}
