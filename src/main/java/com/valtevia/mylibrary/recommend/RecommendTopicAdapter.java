/*
 * Binds one feed row for a topic that has four or more images, acting as a single view type inside
 * a MultiTypeAdapter. The item list and the adapter are shared with the caller, and a delete, or
 * an unpraise on a collection page, removes the item from that list and then refreshes the whole
 * adapter. pageType picks what the row shows and does: a delete button on the user's own posts,
 * item removal on collections, and a disabled avatar link on some pages. Follow and praise clicks
 * check for a login token, send the request through Retrofit and RxJava, and update the row or
 * send a broadcast on success.
 */
package com.valtevia.mylibrary.recommend;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.valtevia.mylibrary.R;
import com.valtevia.mylibrary.adapter.MultiTypeAdapter;
import com.valtevia.mylibrary.adapter.base.ItemViewDelegate;
import com.valtevia.mylibrary.adapter.base.ViewHolder;
import com.valtevia.mylibrary.app.AppSession;
import com.valtevia.mylibrary.main.home.activity.NewMineActivity1;
import com.valtevia.mylibrary.main.home.bean.GetNowJson;
import com.valtevia.mylibrary.main.home.bean.GetNowJson.NowData.NowDataList;
import com.valtevia.mylibrary.main.home.bean.PublicBean;
import com.valtevia.mylibrary.main.utils.NoPublish;
import com.valtevia.mylibrary.main.utils.ResourcseMessage;
import com.valtevia.mylibrary.main.utils.YService;
import com.valtevia.mylibrary.net.CommonObserver;
import com.valtevia.mylibrary.net.ServiceFactory;
import com.valtevia.mylibrary.utils.DateUtils;
import com.valtevia.mylibrary.utils.ImageLoader2;
import com.valtevia.mylibrary.utils.SpUtils;
import com.valtevia.mylibrary.utils.StringUtils;
import com.valtevia.mylibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Date;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Delegate that MultiTypeAdapter consults through isForViewType, getLayoutId and convert; it keeps
 * no per-row state of its own beyond what convert captures in click-listener closures.
 */
public class RecommendTopicAdapter implements ItemViewDelegate<NowDataList> {
    /**
     * Used for resources, the delete dialog, broadcasts and starting the profile activity.
     */
    private Context context;
    /**
     * The owning adapter; notifyDataSetChanged is called on it after an item is removed from
     * topics.
     */
    MultiTypeAdapter adapter;


    /**
     * The same list instance the caller passed in, shared with the adapter, so removing an item
     * here changes the rows the adapter shows.
     */
    ArrayList<GetNowJson.NowData.NowDataList> topics;
    /**
     * Defaults to empty so the equals checks in convert work with the first constructor; the
     * values the code tests for are "minepublic", "minecollect" and "others".
     */
    String pageType="";
    /**
     * Left null by the first constructor; it is only called inside "minepublic" or "minecollect"
     * branches, which that constructor can never reach because it leaves pageType empty.
     */
    NoPublish callback;


    /**
     * Generic feed use: no page type, so no delete button, no callback and the avatar opens a
     * profile.
     */
    public RecommendTopicAdapter(Context context, ArrayList<NowDataList> topics, MultiTypeAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
        this.topics = topics;
    }

    /**
     * Page-specific use; type selects behaviour in convert, and callback receives empty-list and
     * add-button notifications on "minepublic" and "minecollect" pages.
     */
    public RecommendTopicAdapter(Context context, String  type, MultiTypeAdapter adapter, ArrayList<NowDataList> topics,NoPublish callback) {
        this.context = context;
        this.pageType = type;
        this.adapter = adapter;
        this.topics = topics;
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        // The layout has four fixed image slots plus a "more" label, which matches the rule in
        // isForViewType.
        return R.layout.recommenditem_fourlayout;
    }

    @Override
    public boolean isForViewType(NowDataList item, int position) {
        // Chooses this delegate for items with at least four images, which is what lets convert
        // read images 0 to 3 without a bounds check; an item with fewer images must be handled by
        // another delegate.
        return item.getTopic().getImages().size() >= 4;
    }


    /**
     * Called each time a row is bound. It sets every view, and because holders are reused it sets
     * both states of each toggle, then attaches fresh listeners that close over this item and
     * holder.
     */
    @Override
    public void convert(final ViewHolder holder, final NowDataList item, final int position) {
        //自己的动态可以删除
        if (pageType.equals("minepublic")) {
            // On the user's own posts the follow button is swapped for delete; the session check
            // further down can still hide follow on other pages.
            holder.setVisibility(R.id.recommenditem_follow, View.GONE);
            holder.setVisibility(R.id.recommenditem_delete, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.recommenditem_follow, View.VISIBLE);
            holder.setVisibility(R.id.recommenditem_delete, View.GONE);
        }

        //删除本次话题
        holder.setOnClickListener(R.id.recommenditem_delete, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is sent until the user confirms; the only entry in the button array is
                // the confirm label.
                new AlertView("温馨提示", "您确定要删除？", "取消", new String[]{"确定"}, null,
                        context, AlertView.Style.Alert, new OnItemClickListener(){
                    @Override
                    public void onItemClick(Object obj, int which) {
                        // The request runs only for index 0, the single confirm entry; any other
                        // index, such as the cancel button, does nothing.
                        if(which == 0) {
                            // The call is subscribed on the IO scheduler and observed on the main
                            // thread, so the callbacks below can change toasts, the list and views
                            // directly.
                            ServiceFactory.getNewInstance().createService(YService.class).deleteTopic(item.getTopic().getTid())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new CommonObserver<PublicBean>() {
                                        @RequiresApi(api = Build.VERSION_CODES.O)
                                        @Override
                                        public void onNext(PublicBean publicBean) {
                                            super.onNext(publicBean);
                                            // Success is errno 0; a null body or any other errno
                                            // falls to the error branch and leaves the list
                                            // unchanged.
                                            if (publicBean != null && publicBean.getErrno() == 0) {

                                                ToastUtils.getInstance().show("已删除该话题");
                                                // Removes this row's item itself rather than an
                                                // index. The full notifyDataSetChanged below rebinds
                                                // every row, so later rows pick up their new
                                                // positions.
                                                topics.remove(item);

                                                // On the own-posts page, deleting the last topic
                                                // also calls isPublish before showAddButton;
                                                // otherwise only showAddButton is called.
                                                if (pageType.equals("minepublic")) {
                                                    if (topics.size() == 0) {
                                                        callback.isPublish();
                                                        callback.showAddButton();
                                                    } else {
                                                        callback.showAddButton();
                                                    }
                                                }
                                                // Must come after topics.remove so the adapter
                                                // redraws from the shortened list.
                                                adapter.notifyDataSetChanged();
                                            } else {
                                                // A response whose errno is not 200 shows the
                                                // server's errmsg, or the generic failure text if
                                                // errmsg is empty; a null body or errno 200 shows
                                                // the generic text.
                                                if (publicBean != null && publicBean.getErrno() != 200) {
                                                    String hint = !TextUtils.isEmpty(publicBean.getErrmsg()) ? publicBean.getErrmsg() : "数据加载失败";
                                                    ToastUtils.getInstance().show(hint);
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

                    }
                }).show();


            }
        });
        // The avatar is loaded with a size argument of 50 and a radius argument of 15; the four
        // thumbnails below use 8 and 15.
        ImageView imgView = (ImageView) holder.getView(R.id.recommenditem_headericon);
        ImageLoader2.load(imgView, 50, item.getUser().getAvatar(), 15);

        // "Y" marks staff: a badge drawable is put at the right end of the nickname with 10 px
        // padding.
        if (item.getUser().getEmployee().equals("Y")) {
            Drawable drawable = context.getResources().getDrawable(ResourcseMessage.getIsStaffRes());
            TextView textView = (TextView) holder.getView(R.id.recommenditem_nickname);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            textView.setCompoundDrawablePadding(10);
            textView.setText(item.getUser().getNickname());
        } else {
            // The drawables are cleared explicitly because a reused row may still carry the staff
            // badge from the item it showed before.
            TextView textView = (TextView) holder.getView(R.id.recommenditem_nickname);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            textView.setCompoundDrawablePadding(10);
            holder.setText(R.id.recommenditem_nickname, item.getUser().getNickname());
        }

        // The label, text colour and background are all reset in both branches, so nothing from a
        // previous item stays on a reused row.
        if (item.getUser().isFollowed()) {
            holder.setText(R.id.recommenditem_follow, "已关注");
            holder.setTextColor(R.id.recommenditem_follow, context.getResources().getColor(R.color.bg_999999));
            holder.setBackgroundResource(R.id.recommenditem_follow, R.drawable.nofollow);


        } else {
            holder.setText(R.id.recommenditem_follow, "关注");
            holder.setTextColor(R.id.recommenditem_follow, context.getResources().getColor(ResourcseMessage.getFontColor()));
            holder.setBackgroundResource(R.id.recommenditem_follow, ResourcseMessage.getFollowBackground());

        }

        // Runs after the pageType visibility rule and overrides it: the follow button is hidden on
        // the user's own posts; with no logged-in user the earlier setting stays.
        if (AppSession.getInstance().userId != null) {
            Log.d("TAG", AppSession.getInstance().userId);
            if (AppSession.getInstance().userId.equals(String.valueOf(item.getUser().getUid()))) {
                holder.setVisibility(R.id.recommenditem_follow, View.GONE);
            } else {
                holder.setVisibility(R.id.recommenditem_follow, View.VISIBLE);
            }
        }
        holder.setText(R.id.recommenditem_content, item.getTopic().getContent());

        // Safe to index 0 to 3 only because isForViewType requires at least four images.
        ImageLoader2.load((ImageView) holder.getView(R.id.recommenditem_imgone), 8, item.getTopic().getImages().get(0), 15);
        ImageLoader2.load((ImageView) holder.getView(R.id.recommenditem_imgtwo), 8, item.getTopic().getImages().get(1), 15);
        ImageLoader2.load((ImageView) holder.getView(R.id.recommenditem_imgthree), 8, item.getTopic().getImages().get(2), 15);
        ImageLoader2.load((ImageView) holder.getView(R.id.recommenditem_imgfour), 8, item.getTopic().getImages().get(3), 15);
        // With exactly four images the overlay is hidden; with more it shows the total count, so
        // seven images shows "7", not the number of hidden images.
        if (item.getTopic().getImages().size() == 4) {
            holder.setVisibility(R.id.recommenditem_imgmore, View.GONE);
        } else {
            holder.setVisibility(R.id.recommenditem_imgmore, View.VISIBLE);
            holder.setText(R.id.recommenditem_imgmore, item.getTopic().getImages().size()+"");
        }
        // Location is hidden when empty and shown otherwise, so a reused row never keeps an old
        // address.
        if (StringUtils.isEmpty(item.getTopic().getLocation())) {
            holder.setVisibility(R.id.recommenditem_address, View.GONE);
        } else {
            holder.setText(R.id.recommenditem_address, item.getTopic().getLocation());
            holder.setVisibility(R.id.recommenditem_address, View.VISIBLE);
        }



        // addtime is expected as "yyyy-MM-dd HH:mm:ss"; the substring offsets below depend on that
        // exact layout.
        Date time = DateUtils.parse(item.getTopic().getAddtime(), "yyyy-MM-dd HH:mm:ss");
        // When parsing fails, binding stops here, so the praise icon, the counts and the follow,
        // praise and avatar click handlers below are not set for this row.
        if (time == null) {
            return;
        }

        //判断是否12小时之前的话题
        if ((new Date().getTime() - time.getTime())/(1000*60*60)>12){
            // Runs when the age in whole hours is over 12. Integer division truncates, so a topic
            // 12 h 59 min old counts as 12 and still uses DateUtils.format; from 13 h it shows
            // month-day. Month has 1 subtracted here and added back before display.
            int month = Integer.parseInt(item.getTopic().getAddtime().substring(5, 7)) - 1;
            int day = Integer.parseInt(item.getTopic().getAddtime().substring(8, 10));
            int hour = Integer.parseInt(item.getTopic().getAddtime().substring(11, 13));
            int mintues = Integer.parseInt(item.getTopic().getAddtime().substring(14, 16));

            // A single-digit month or day gets a leading zero, so both parts always show as two
            // digits joined by "-".
            if(month+1<10 && day<10){
                String showMon = "0"+(month+1);
                String showDay = "0"+day;
                holder.setText(R.id.recommenditem_time, showMon + "-" +showDay);
            }else if(month+1<10){
                String showMon = "0"+(month+1);
                holder.setText(R.id.recommenditem_time, showMon + "-" +day);
            }else if(day<10){

                String showDay = "0"+day;
                holder.setText(R.id.recommenditem_time, (month+1)  + "-" +showDay);
            }else{
                holder.setText(R.id.recommenditem_time, (month+1)  + "-" +day);
            }


        }else{
            //时间格式化显示
            String time2 = DateUtils.format(time);
            // Topics up to 12 whole hours old use DateUtils.format on the parsed date instead of
            // the fixed month-day text.
            holder.setText(R.id.recommenditem_time, time2);
        }

        // Like the follow state, both icon states are set so a reused row shows this item's praise
        // state.
        if (item.getTopic().isPraised()) {
            holder.setImageResource(R.id.recommenditem_collect_img, ResourcseMessage.getPraiseRes());
        } else {
            holder.setImageResource(R.id.recommenditem_collect_img, R.drawable.nopraise);
        }

        // All three counters go through StringUtils.formatCount as strings.
        holder.setText(R.id.recommenditem_collect, StringUtils.formatCount(String.valueOf(item.getTopic().getPraises())));
        holder.setText(R.id.recommenditem_comment, StringUtils.formatCount(String.valueOf(item.getTopic().getReplies())));
        holder.setText(R.id.recommenditem_browsecount, StringUtils.formatCount(String.valueOf(item.getTopic().getWatches())));
        //关注或取消关注某人
        holder.setOnClickListener(R.id.recommenditem_follow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follow needs a saved token; without one the user is sent to login and no request
                // is made.
                if (StringUtils.isEmpty(SpUtils.get("token"))) {
                    AppSession.getInstance().goLogin();
                    return;
                }
                // The follow state is read when the button is clicked, not when the row was bound.
                if (item.getUser().isFollowed()) {
                    ServiceFactory.getNewInstance().createService(YService.class).cancelFollow(item.getUser().getUid())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new CommonObserver<PublicBean>() {
                                @Override
                                @RequiresApi(api = Build.VERSION_CODES.O)
                                public void onNext(PublicBean cancelFollowJson) {
                                    super.onNext(cancelFollowJson);
                                    // On success this handler does not change the item's followed
                                    // flag or redraw the button; it only sends the "dataRefresh"
                                    // broadcast with index "follow", the user id and isFollow
                                    // false.
                                    if (cancelFollowJson != null && cancelFollowJson.getErrno() == 0) {

                                        // Both branches send the same broadcast; only pages other
                                        // than "others" also show the toast.
                                        if (pageType.equals("others")) {
                                            Intent intent = new Intent("dataRefresh");
                                            intent.putExtra("index", "follow");
                                            intent.putExtra("id", item.getUser().getUid());
                                            intent.putExtra("isFollow", false);
                                            context.sendBroadcast(intent);

                                        } else {
                                            Intent intent = new Intent("dataRefresh");
                                            intent.putExtra("index", "follow");
                                            intent.putExtra("id", item.getUser().getUid());
                                            intent.putExtra("isFollow", false);
                                            context.sendBroadcast(intent);

                                            ToastUtils.getInstance().show("已取消关注");
                                        }


                                    } else {
                                        // Same error rule as delete: errmsg or the fallback for
                                        // errno other than 200, and the fallback for errno 200 or
                                        // a null body.
                                        if (cancelFollowJson != null && cancelFollowJson.getErrno() != 200) {
                                            String hint = !TextUtils.isEmpty(cancelFollowJson.getErrmsg()) ? cancelFollowJson.getErrmsg() : "数据加载失败";
                                            ToastUtils.getInstance().show(hint);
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


                } else {
                    // Mirror of the cancel path: the broadcast carries isFollow true, and again
                    // the item's flag is left as it was.
                    ServiceFactory.getNewInstance().createService(YService.class).addFollow(item.getUser().getUid())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new CommonObserver<PublicBean>() {
                                @Override
                                @RequiresApi(api = Build.VERSION_CODES.O)
                                public void onNext(PublicBean followJson) {
                                    super.onNext(followJson);
                                    // Success needs a non-null body with errno 0; every other
                                    // result goes to the toast-only branch.
                                    if (followJson != null && followJson.getErrno() == 0) {
                                        if (pageType.equals("others")) {
                                            Intent intent = new Intent("dataRefresh");
                                            intent.putExtra("index", "follow");
                                            intent.putExtra("id", item.getUser().getUid());
                                            intent.putExtra("isFollow", true);
                                            context.sendBroadcast(intent);
                                        } else {
                                            Intent intent = new Intent("dataRefresh");
                                            intent.putExtra("index", "follow");
                                            intent.putExtra("id", item.getUser().getUid());
                                            intent.putExtra("isFollow", true);
                                            context.sendBroadcast(intent);
                                            ToastUtils.getInstance().show("已关注");
                                        }


                                    } else {
                                        if (followJson != null && followJson.getErrno() != 200) {
                                            String hint = !TextUtils.isEmpty(followJson.getErrmsg()) ? followJson.getErrmsg() : "数据加载失败";
                                            ToastUtils.getInstance().show(hint);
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
            }
        });

        //点赞或取消点赞
        holder.setOnClickListener(R.id.recommenditem_collect_img, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Praising also needs a login token, checked before any request.
                if (StringUtils.isEmpty(SpUtils.get("token"))) {
                    AppSession.getInstance().goLogin();
                    return;
                }
                // Both praise requests send the topic id together with its type.
                if (item.getTopic().isPraised()) {
                    ServiceFactory.getNewInstance().createService(YService.class).cancelPraises(item.getTopic().getTid(), item.getTopic().getType())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new CommonObserver<PublicBean>() {
                                @Override
                                @RequiresApi(api = Build.VERSION_CODES.O)
                                public void onNext(PublicBean cancelPraisesJson) {
                                    super.onNext(cancelPraisesJson);
                                    if (cancelPraisesJson != null && cancelPraisesJson.getErrno() == 0) {
                                        // On a collections page, unpraising removes the topic from
                                        // the shared list; an empty list triggers isCollect,
                                        // showAddButton is always called, and the whole adapter is
                                        // refreshed.
                                        if (pageType.equals("minecollect")) {
                                            ToastUtils.getInstance().show("已取消点赞");
                                            topics.remove(item);
                                            if(topics.size()==0){
                                                callback.isCollect();
                                            }
                                            callback.showAddButton();
                                            adapter.notifyDataSetChanged();
                                        } else {
                                            // Elsewhere the row is updated in place through the
                                            // holder captured at bind time, and the model is
                                            // changed too, so a later rebind shows the same state.
                                            if(pageType.equals("minepublic")){
                                                callback.showAddButton();
                                            }
                                            item.getTopic().setPraised(false);
                                            ToastUtils.getInstance().show("已取消点赞");
                                            holder.setImageResource(R.id.recommenditem_collect_img, R.drawable.nopraise);
                                            // The count is changed locally instead of being
                                            // reloaded: 5 praises become 4 and go through
                                            // formatCount again.
                                            item.getTopic().setPraises(item.getTopic().getPraises() - 1);
                                            holder.setText(R.id.recommenditem_collect, StringUtils.formatCount(String.valueOf(item.getTopic().getPraises())));
                                        }

                                    } else {
                                        if (cancelPraisesJson != null && cancelPraisesJson.getErrno() != 200) {
                                            String hint = !TextUtils.isEmpty(cancelPraisesJson.getErrmsg()) ? cancelPraisesJson.getErrmsg() : "数据加载失败";
                                            ToastUtils.getInstance().show(hint);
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


                } else {
                    ServiceFactory.getNewInstance().createService(YService.class).addPraises(item.getTopic().getTid(), item.getTopic().getType())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new CommonObserver<PublicBean>() {
                                @Override
                                @RequiresApi(api = Build.VERSION_CODES.O)
                                public void onNext(PublicBean bean) {
                                    super.onNext(bean);
                                    if (bean != null && bean.getErrno() == 0) {
                                        // Adding a praise never removes the row, even on a
                                        // collections page; only the own-posts page notifies the
                                        // callback.
                                        if(pageType.equals("minepublic")){
                                            callback.showAddButton();
                                        }
                                        item.getTopic().setPraised(true);
                                        ToastUtils.getInstance().show("已点赞");
                                        holder.setImageResource(R.id.recommenditem_collect_img, ResourcseMessage.getPraiseRes());
                                        // The local count goes up by one, so 4 becomes 5, matching
                                        // the cancel path.
                                        item.getTopic().setPraises(item.getTopic().getPraises() + 1);
                                        holder.setText(R.id.recommenditem_collect, StringUtils.formatCount(String.valueOf(item.getTopic().getPraises())));

                                    } else {
                                        if (bean != null && bean.getErrno() != 200) {
                                            String hint = !TextUtils.isEmpty(bean.getErrmsg()) ? bean.getErrmsg() : "数据加载失败";
                                            ToastUtils.getInstance().show(hint);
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
            }
        });
        holder.setOnClickListener(R.id.recommenditem_headericon, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The avatar link does nothing on "others" and "minepublic" pages, and these
                // return before the login check.
                if (pageType.equals("others") || pageType.equals("minepublic")) {
                    return;
                }
                if (StringUtils.isEmpty(SpUtils.get("token"))) {
                    AppSession.getInstance().goLogin();
                    return;
                }
                // Opens the author's profile with their uid and index "other"; a login token is
                // needed first.
                Intent intent = new Intent(context, NewMineActivity1.class);
                intent.putExtra("uid", item.getUser().getUid());
                intent.putExtra("index", "other");
                context.startActivity(intent);
            }
        });

    }

}
