/*
 * Binds one feed post that has no images into the zero-image row layout, and wires the row's
 * delete, follow, praise and avatar clicks. It shares its source tag, dataList, adapter and
 * publishCallback with PraiseClickListener and its observers, so every handler edits the same list
 * and asks the same adapter to redraw. Network calls run on the io scheduler and answer on the
 * main thread. There each handler changes the models in dataList first, then calls
 * notifyDataSetChanged or repaints the holder. The source tag selects page-specific behaviour:
 * deleting on minepublic, removing on unpraise for minecollect, and applying follow changes to
 * every item for others.
 */
package com.valtevia.mylibrary.recommend;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.valtevia.mylibrary.R;
import com.valtevia.mylibrary.adapter.MultiTypeAdapter;
import com.valtevia.mylibrary.adapter.base.ItemViewDelegate;
import com.valtevia.mylibrary.adapter.base.ViewHolder;
import com.valtevia.mylibrary.app.AppSession;
import com.valtevia.mylibrary.main.home.activity.NewsOtherUserActivity;
import com.valtevia.mylibrary.main.home.bean.GetNowJson;
import com.valtevia.mylibrary.main.home.bean.PublicBean;
import com.valtevia.mylibrary.main.home.fragment.ExperienceFragment;
import com.valtevia.mylibrary.main.home.fragment.InformationFragment;
import com.valtevia.mylibrary.main.home.fragment.NowFragment;
import com.valtevia.mylibrary.main.home.fragment.RecommendFragment;
import com.valtevia.mylibrary.main.utils.NoPublish;
import com.valtevia.mylibrary.main.utils.YService;
import com.valtevia.mylibrary.net.CommonObserver;
import com.valtevia.mylibrary.net.ServiceFactory;
import com.valtevia.mylibrary.utils.DateUtils;
import com.valtevia.mylibrary.utils.ImageLoader2;
import com.valtevia.mylibrary.utils.SpUtils;
import com.valtevia.mylibrary.utils.StringUtils;
import com.valtevia.mylibrary.utils.ToastUtils;

import java.util.ArrayList;

/**
 * One instance serves all rows of its type. Per-row state lives in the item models and in the
 * listeners that each convert call creates.
 */
public class RecommendItemDelegate implements ItemViewDelegate<GetNowJson.NowData.NowDataList> {
    private Context context;
    /**
     * 来源标识,如 minepublic、minecollect、others
     */
    String source = "";
    /**
     * notifyDataSetChanged is called on this adapter after every list or follow change made here
     * or by the praise observers.
     */
    MultiTypeAdapter adapter;
    /**
     * Changed in place by the delete and follow replies and by PraiseCancelObserver, always before
     * the adapter is notified.
     */
    ArrayList<GetNowJson.NowData.NowDataList> dataList;
    /**
     * Called only when source is minepublic or minecollect. The three-argument constructor leaves
     * this null but also leaves source empty, so those calls never run for that case.
     */
    NoPublish publishCallback;

    /**
     * Keeps source as the empty string, which turns off every page-specific branch and still lets
     * source.equals run without a null check.
     */
    public RecommendItemDelegate(Context context, ArrayList<GetNowJson.NowData.NowDataList> dataList, MultiTypeAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
        this.dataList = dataList;
    }

    /**
     * A null source would make convert throw at its first source.equals call.
     */
    public RecommendItemDelegate(Context context, String source, MultiTypeAdapter adapter, ArrayList<GetNowJson.NowData.NowDataList> dataList, NoPublish publishCallback) {
        this.context = context;
        this.source = source;
        this.adapter = adapter;
        this.dataList = dataList;
        this.publishCallback = publishCallback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recommenditem_zerolayout;
    }

    @Override
    public boolean isForViewType(GetNowJson.NowData.NowDataList item, int position) {
        // Claims the item only when its topic has zero images, so posts with pictures are left to
        // other view types.
        if (item.getTopic().getImages().size() == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Runs on every bind and recreates every click listener, so each listener captures the item,
     * holder and position of this bind.
     */
    @Override
    public void convert(ViewHolder holder, GetNowJson.NowData.NowDataList item, int position) {
        //-------------------------顶部视图数据填充-------------------------//
        //先判断来源是否是个人发布,个人发布不显示关注按钮,但是显示x
        if (source.equals("minepublic")){
            // Own-post rows swap the follow button for the delete cross. The author check further
            // down can still change the follow visibility afterwards.
            holder.setVisibility(R.id.recommenditem_follow,View.GONE);
            holder.setVisibility(R.id.recommenditem_delete,View.VISIBLE);
        }else{
            holder.setVisibility(R.id.recommenditem_follow,View.VISIBLE);
            holder.setVisibility(R.id.recommenditem_delete,View.GONE);
        }

        //删除动态
        holder.setOnClickListener(R.id.recommenditem_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel label is passed on its own, so index 0 in the callback is the first
                // entry of the other-buttons array, the confirm button.
                new AlertView("温馨提示", "您确定要删除？", "取消", new String[]{"确定"}, null, context, AlertView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int index) {
                        if (index == 0) {
                            // Only the topic id is sent. The list does not change until the server
                            // answers.
                            ServiceFactory.getNewInstance().createService(YService.class)
                                    .deleteTopic(item.getTopic().getTid())
                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribe(new CommonObserver<PublicBean>() {
                                        @RequiresApi(api = Build.VERSION_CODES.O)
                                        @Override
                                        public void onNext(PublicBean publicBean) {
                                            super.onNext(publicBean);
                                            // Only errno 0 changes the list. Any other reply or an
                                            // error leaves the post in place and shows a toast.
                                            if (publicBean != null && publicBean.getErrno() == 0) {
                                                ToastUtils.getInstance().showToast("已删除该话题");
                                                // Removes the bound item itself, so a list that has
                                                // shifted since the row was last bound still loses
                                                // the right post.
                                                dataList.remove(item);
                                                // On the own-posts page an emptied list calls
                                                // isPublish first and then showAddButton, while a
                                                // non-empty list only shows the add button. Other
                                                // sources skip publishCallback entirely.
                                                if (source.equals("minepublic")){
                                                    if (dataList.size()==0){
                                                        publishCallback.isPublish();
                                                        publishCallback.showAddButton();
                                                    }else{
                                                        publishCallback.showAddButton();
                                                    }
                                                }
                                                // Runs for every source after the removal. For
                                                // example, deleting one of 3 posts redraws the
                                                // remaining 2.
                                                adapter.notifyDataSetChanged();
                                            } else {
                                                // A null reply or errno 200 gets the generic failure
                                                // text. Other nonzero codes show errmsg when it is
                                                // non-empty.
                                                if (publicBean != null && publicBean.getErrno() != 200) {
                                                    ToastUtils.getInstance().showToast(!TextUtils.isEmpty(publicBean.getErrmsg()) ? publicBean.getErrmsg() : "数据加载失败");
                                                } else {
                                                    ToastUtils.getInstance().showToast("数据加载失败");
                                                }
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                            ToastUtils.getInstance().showToast("数据加载失败");
                                        }
                                    });
                        }
                    }
                }).show();
            }
        });
        //用户头像
        ImageLoader2.loadImage((ImageView) holder.getView(R.id.recommenditem_headericon), 50, item.getUser().getAvatar(), 15);
        //用户昵称
        holder.setText(R.id.recommenditem_nickname, item.getUser().getNickname());
        //用户是否关注
        if (item.getUser().isFollowed()) {
            // Followed authors get the bg_999999 text colour and the nofollow background.
            // Unfollowed authors get bg_E73828 with the follow background.
            holder.setText(R.id.recommenditem_follow, "已关注");
            holder.setTextColor(R.id.recommenditem_follow, context.getResources().getColor(R.color.bg_999999));
            holder.setBackgroundRes(R.id.recommenditem_follow, R.drawable.nofollow);
        } else {
            holder.setText(R.id.recommenditem_follow, "关注");
            holder.setTextColor(R.id.recommenditem_follow, context.getResources().getColor(R.color.bg_E73828));
            holder.setBackgroundRes(R.id.recommenditem_follow, R.drawable.follow);
        }
        //自己发布的内容不显示关注按钮
        if (AppSession.getInstance().uid != null) {
            // The session uid is a String, while the author's uid goes through String.valueOf, so
            // author 42 matches session "42" and the follow button is hidden. With no session uid,
            // the earlier source-based visibility stays in place.
            if (AppSession.getInstance().uid.equals(String.valueOf(item.getUser().getUid()))) {
                holder.setVisibility(R.id.recommenditem_follow, View.GONE);
            } else {
                holder.setVisibility(R.id.recommenditem_follow, View.VISIBLE);
            }
        }
        //-------------------------底部视图数据填充-------------------------//
        //文本内容
        holder.setText(R.id.recommenditem_content, item.getTopic().getContent());

        //地点
        if (StringUtils.isEmpty(item.getTopic().getLocation())) {
            // Hidden when the location is empty, and shown again explicitly otherwise, so a
            // recycled row never keeps an earlier post's visibility.
            holder.setVisibility(R.id.recommenditem_address, View.GONE);
        } else {
            holder.setText(R.id.recommenditem_address, item.getTopic().getLocation());
            holder.setVisibility(R.id.recommenditem_address, View.VISIBLE);
        }

        //时间
        String time = DateUtils.getFriendlyTime(DateUtils.formatTime(item.getTopic().getAddtime(), "yyyy-MM-dd HH:mm:ss"));
        // addtime is first formatted with the yyyy-MM-dd HH:mm:ss pattern, then turned into a
        // relative label by getFriendlyTime.
        holder.setText(R.id.recommenditem_time, time);
        //点赞是否
        if (item.getTopic().isPraised()) {
            // The icon has to be set on each bind, because the praise observers change it on the
            // holder and a recycled row would otherwise keep the old icon.
            holder.setImageResource(R.id.recommenditem_collect_img, R.drawable.praise);
        } else {
            holder.setImageResource(R.id.recommenditem_collect_img, R.drawable.nopraise);
        }
        //点赞数量
        int praises = item.getTopic().getPraises();
        // Shows the count stored on the topic. The praise observers change that value and rewrite
        // this text directly.
        holder.setText(R.id.recommenditem_collect, String.valueOf(item.getTopic().getPraises()));
        //评论数量
        holder.setText(R.id.recommenditem_comment, String.valueOf(item.getTopic().getReplies()));

        //关注
        holder.setOnClickListener(R.id.recommenditem_follow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a stored token the login flow starts and nothing else happens.
                if (StringUtils.isEmpty(SpUtils.getString("token"))) {
                    AppSession.getInstance().startLogin();
                } else {
                    // These static flags are set before the request is sent and stay set even when
                    // it fails.
                    RecommendFragment.needRefresh=true;
                    NowFragment.needRefresh=true;
                    ExperienceFragment.sActive=true;
                    InformationFragment.isLoaded=true;

                    if (item.getUser().isFollowed()) {
                        //取消关注
                        ServiceFactory.getNewInstance().createService(YService.class)
                                .cancelFollow(item.getUser().getUid())
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new CommonObserver<PublicBean>() {
                                    @RequiresApi(api = Build.VERSION_CODES.O)
                                    @Override
                                    public void onNext(PublicBean publicBean) {
                                        super.onNext(publicBean);
                                        if (publicBean != null && publicBean.getErrno() == 0) {

                                            // For source others, every item's user is marked
                                            // unfollowed and no toast appears. Elsewhere only
                                            // items whose author uid equals this post's author
                                            // change, so several posts by one author all flip
                                            // together.
                                            if(source.equals("others")){
                                                for (GetNowJson.NowData.NowDataList now : dataList) {
                                                    now.getUser().setFollowed(false);
                                                }
                                                adapter.notifyDataSetChanged();
                                            }else{
                                                for (GetNowJson.NowData.NowDataList now : dataList) {
                                                    if (now.getUser().getUid() == item.getUser().getUid()) {
                                                        now.getUser().setFollowed(false);
                                                    }
                                                }
                                                adapter.notifyDataSetChanged();
                                                ToastUtils.getInstance().showToast("已取消关注");
                                            }
                                        } else {
                                            // Failure leaves every followed flag unchanged. The
                                            // button keeps its current look until the next bind.
                                            if (publicBean != null && publicBean.getErrno() != 200) {
                                                ToastUtils.getInstance().showToast(!TextUtils.isEmpty(publicBean.getErrmsg()) ? publicBean.getErrmsg() : "数据加载失败");
                                            } else {
                                                ToastUtils.getInstance().showToast("数据加载失败");
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        ToastUtils.getInstance().showToast("数据加载失败");
                                    }
                                });

                    } else {
                        //添加关注
                        ServiceFactory.getNewInstance().createService(YService.class)
                                .addFollow(item.getUser().getUid())
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new CommonObserver<PublicBean>() {
                                    @RequiresApi(api = Build.VERSION_CODES.O)
                                    @Override
                                    public void onNext(PublicBean publicBean) {
                                        super.onNext(publicBean);
                                        if (publicBean != null && publicBean.getErrno() == 0) {
                                            // Same rule as the unfollow reply. For others every
                                            // item becomes followed without a toast, and elsewhere
                                            // only the matching author's posts change and a toast
                                            // confirms it.
                                            if(source.equals("others")){
                                                for (GetNowJson.NowData.NowDataList now : dataList) {
                                                    now.getUser().setFollowed(true);
                                                }
                                                adapter.notifyDataSetChanged();
                                            }else{
                                                for (GetNowJson.NowData.NowDataList now : dataList) {
                                                    if (now.getUser().getUid() == item.getUser().getUid()) {
                                                        now.getUser().setFollowed(true);
                                                    }
                                                }
                                                adapter.notifyDataSetChanged();
                                                ToastUtils.getInstance().showToast("已关注");
                                            }
                                        } else {
                                            if (publicBean != null && publicBean.getErrno() != 200) {
                                                ToastUtils.getInstance().showToast(!TextUtils.isEmpty(publicBean.getErrmsg()) ? publicBean.getErrmsg() : "数据加载失败");
                                            } else {
                                                ToastUtils.getInstance().showToast("数据加载失败");
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        ToastUtils.getInstance().showToast("数据加载失败");
                                    }
                                });
                    }
                }
            }
        });

        //点赞
        holder.setOnClickListener(R.id.recommenditem_collect_img, new PraiseClickListener(this, item, position, holder));

        //其他人
        holder.setOnClickListener(R.id.recommenditem_headericon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The avatar click needs a token as well. Without one it starts login instead of
                // opening the profile.
                if (StringUtils.isEmpty(SpUtils.getString("token"))) {
                    AppSession.getInstance().startLogin();
                } else {
                    // Opens the author's page and passes uid and nickname from the item captured
                    // at bind time.
                    Intent intent = new Intent(context, NewsOtherUserActivity.class);
                    intent.putExtra("uid", item.getUser().getUid());
                    intent.putExtra("nickname", item.getUser().getNickname());
                    context.startActivity(intent);
                }
            }
        });

    }
}
