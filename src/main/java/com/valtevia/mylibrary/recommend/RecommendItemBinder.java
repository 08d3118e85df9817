/*
 * Binds one list row for a topic that has exactly one image: author avatar and nickname, follow
 * button, text, image, location, posting time, and praise, reply and view counts. The page type
 * given at construction decides which controls show and how replies are handled; on the publish
 * page a delete button replaces follow. Delete and cancel-praise remove entries from the list
 * object passed in, then call notifyDataSetChanged on the shared adapter. The optional NoPublish
 * callback is told when a list empties and is asked to show the add button. Follow changes are
 * announced with a dataRefresh broadcast.
 */
package com.valtevia.mylibrary.recommend;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.valtevia.mylibrary.R;
import com.valtevia.mylibrary.app.AppSession;
import com.valtevia.mylibrary.adapter.MultiTypeAdapter;
import com.valtevia.mylibrary.adapter.base.ItemViewDelegate;
import com.valtevia.mylibrary.adapter.base.ViewHolder;
import com.valtevia.mylibrary.main.home.activity.NewMineActivity1;
import com.valtevia.mylibrary.main.home.bean.GetNowJson;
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

public class RecommendItemBinder implements ItemViewDelegate<GetNowJson.NowData.NowDataList> {
    /**
     * The caller's list object, stored by reference rather than copied; delete and cancel-praise
     * remove entries from it directly.
     */
    ArrayList<GetNowJson.NowData.NowDataList> items;
    private Context context;
    /**
     * Empty by default, so with the three-argument constructor every pageType equals check below
     * is false.
     */
    String pageType = "";
    /**
     * Left null by the three-argument constructor; within this class each use sits behind a
     * pageType check that the empty default never passes.
     */
    NoPublish publishCallback;
    MultiTypeAdapter adapter;

    /**
     * Three-argument form: no page type or callback, so every page-specific branch is off.
     */
    public RecommendItemBinder(Context context, ArrayList<GetNowJson.NowData.NowDataList> items, MultiTypeAdapter adapter) {
        this.context = context;
        this.items = items;
        this.adapter = adapter;
    }

    /**
     * Full form for pages whose rows react to the page type; noPublish is called after deletes on
     * the minepublic page.
     */
    public RecommendItemBinder(Context context, String pageType, MultiTypeAdapter adapter, ArrayList<GetNowJson.NowData.NowDataList> items, NoPublish noPublish) {
        this.context = context;
        this.pageType = pageType;
        this.adapter = adapter;
        this.items = items;
        this.publishCallback = noPublish;
    }


    @Override
    public int getLayoutId() {
        return R.layout.recommenditem_onelayout;
    }

    @Override
    public boolean isForViewType(GetNowJson.NowData.NowDataList item, int position) {
        // Only topics with exactly one image match; convert relies on this when it reads image 0
        // without a size check.
        if (item.getTopic().getImages().size() == 1) {

            return true;
        } else return false;
    }

    @Override
    public void convert(ViewHolder holder, GetNowJson.NowData.NowDataList item, int position) {
        // The user's own publish page swaps the follow button for delete.
        if (pageType.equals("minepublic")) {
            holder.setVisibility(R.id.recommenditem_follow, View.GONE);
            holder.setVisibility(R.id.recommenditem_delete, View.VISIBLE);

        } else {
            holder.setVisibility(R.id.recommenditem_follow, View.VISIBLE);
            holder.setVisibility(R.id.recommenditem_delete, View.GONE);
        }
        holder.setOnClickListener(R.id.recommenditem_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming runs the delete; which 0 matches the single entry in the button array
                // passed here, and any other choice sends nothing.
                new AlertView("温馨提示", "您确定要删除？", "取消", new String[]{"确定"}, null, context, AlertView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int which) {
                        if (which == 0) {
                            // deleteTopic runs on the io scheduler, and the reply is handled on
                            // the main thread, where it changes the list and views.
                            ServiceFactory.getNewInstance().createService(YService.class).deleteTopic(item.getTopic().getTid())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new CommonObserver<PublicBean>() {
                                        @RequiresApi(api = Build.VERSION_CODES.O)
                                        @Override
                                        public void onNext(PublicBean obj) {
                                            super.onNext(obj);
                                            if ((obj != null) && (obj.getErrno() == 0)) {
                                                ToastUtils.getInstance().show("已删除该话题");
                                                // The bound item itself is removed, so a list that
                                                // shifted before this reply arrives still loses the
                                                // right topic, and a repeat reply removes nothing.
                                                items.remove(item);
                                                // Only the publish page reports back: an emptied
                                                // list calls isPublish, and showAddButton runs
                                                // either way.
                                                if (pageType.equals("minepublic")) {
                                                    if (items.size() == 0) {
                                                        publishCallback.isPublish();
                                                        publishCallback.showAddButton();
                                                    } else {
                                                        publishCallback.showAddButton();
                                                    }
                                                }

                                                // The adapter is refreshed in full because the
                                                // removed topic's row, and every row after it,
                                                // moves.
                                                adapter.notifyDataSetChanged();
                                            } else {
                                                String error = "数据加载失败";
                                                // Falls back to the fixed text when the server
                                                // message is empty, when the reply is null or when
                                                // errno is exactly 200.
                                                if ((obj != null) && (obj.getErrno() != 200)) {
                                                    ToastUtils.getInstance().show(TextUtils.isEmpty(obj.getErrmsg()) ? error : obj.getErrmsg());
                                                } else {
                                                    ToastUtils.getInstance().show("数据加载失败");
                                                }
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                            // A request error only shows a toast; the list is left
                                            // untouched.
                                            ToastUtils.getInstance().show("数据加载失败");
                                        }
                                    });
                        }
                    }
                }).show();
            }
        });
        ImageView iv = holder.getView(R.id.recommenditem_headericon);
        ImageLoader2.loadImage(iv, 50, item.getUser().getAvatar(), 15);
        String szType = item.getUser().getEmployee();

        // getEmployee must not be null here; Y adds the staff badge to the right of the nickname,
        // and any other value clears whatever compound drawable the view already has.
        if (szType.equals("Y")) {
            Drawable drawable = context.getResources().getDrawable(ResourcseMessage.getIsStaffRes());
            TextView textView = holder.getView(R.id.recommenditem_nickname);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            textView.setCompoundDrawablePadding(10);
            textView.setText(item.getUser().getNickname());


        } else {
            TextView textView = holder.getView(R.id.recommenditem_nickname);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            textView.setCompoundDrawablePadding(10);
            holder.setText(R.id.recommenditem_nickname, item.getUser().getNickname());
        }


        // Button text, colour and background follow the item's followed flag as it stands at this
        // bind.
        if (item.getUser().isFollowed()) {
            holder.setText(R.id.recommenditem_follow, "已关注");
            holder.setTextColor(R.id.recommenditem_follow, context.getResources().getColor(R.color.bg_999999));
            holder.setBackgroundRes(R.id.recommenditem_follow, R.drawable.nofollow);
        } else {
            holder.setText(R.id.recommenditem_follow, "关注");
            holder.setTextColor(R.id.recommenditem_follow, context.getResources().getColor(ResourcseMessage.getFontColor()));
            holder.setBackgroundRes(R.id.recommenditem_follow, ResourcseMessage.getFollowBackground());
        }
        // No follow button on the current user's own topics
        if (AppSession.getInstance().uid != null) {
            // The session uid is a string and is compared with the numeric user id turned into
            // text; with no session uid, the visibility chosen from the page type stands.
            if (AppSession.getInstance().uid.equals(String.valueOf(item.getUser().getUid()))) {
                holder.setVisibility(R.id.recommenditem_follow, View.GONE);
            } else {
                holder.setVisibility(R.id.recommenditem_follow, View.VISIBLE);
            }
        }
        holder.setText(R.id.recommenditem_content, item.getTopic().getContent());

        ImageView imageView = holder.getView(R.id.recommenditem_imgone);
        ImageLoader2.loadImage(imageView, 8, item.getTopic().getImages().get(0), 15);


        // An empty location hides the address line rather than showing blank text.
        if (StringUtils.isEmpty(item.getTopic().getLocation())) {
            holder.setVisibility(R.id.recommenditem_address, View.GONE);
        } else {
            holder.setText(R.id.recommenditem_address, item.getTopic().getLocation());
            holder.setVisibility(R.id.recommenditem_address, View.VISIBLE);
        }
        // Parsed to measure the topic's age; addtime must follow this pattern, because later lines
        // slice it by position.
        Date date = DateUtils.parse(item.getTopic().getAddtime(), "yyyy-MM-dd HH:mm:ss");
        // An addtime that does not parse ends binding here, so the time text, praise icon, counts
        // and the follow, praise and avatar handlers are not set for this row.
        if (date == null) {
            return;
        }
        // Whole hours elapsed, truncated by integer division of milliseconds by 3,600,000: 12 h 59
        // min gives 12, and 13 h gives 13.
        int hour = (int) ((new Date().getTime() - date.getTime()) / (1000 * 3600));
        // Older than 12 hours: show MM-dd, otherwise a relative time
        if (hour > 12) {
            // The date is cut from fixed positions of the yyyy-MM-dd HH:mm:ss string, with chars
            // 5-6 the month and 8-9 the day; the month minus one is added back before printing.
            int month = Integer.parseInt(item.getTopic().getAddtime().substring(5, 7)) - 1;
            int data = Integer.parseInt(item.getTopic().getAddtime().substring(8, 10));
            int hr = Integer.parseInt(item.getTopic().getAddtime().substring(11, 13));
            int min = Integer.parseInt(item.getTopic().getAddtime().substring(14, 16));

            // Single digits get a leading zero so the label is always MM-dd: month 3 and day 7
            // give 03-07, and month 11 and day 5 give 11-05.
            if ((month + 1 < 10) && (data < 10)) {
                holder.setText(R.id.recommenditem_time, "0" + (month + 1) + "-0" + data);
            } else if (month + 1 < 10) {
                holder.setText(R.id.recommenditem_time, "0" + (month + 1) + "-" + data);
            } else if (data < 10) {
                holder.setText(R.id.recommenditem_time, (month + 1) + "-0" + data);
            } else {
                holder.setText(R.id.recommenditem_time, (month + 1) + "-" + data);
            }
        } else {

            String time = DateUtils.format(date);

            holder.setText(R.id.recommenditem_time, time);
        }

        // The icon follows the cached praised flag; the praise observers later update it and the
        // count directly on the holder.
        if (item.getTopic().isPraised()) {
            holder.setImageResource(R.id.recommenditem_collect_img, ResourcseMessage.getPraiseRes());
        } else {
            holder.setImageResource(R.id.recommenditem_collect_img, R.drawable.nopraise);

        }

        int praiseCount = item.getTopic().getPraises();
        holder.setText(R.id.recommenditem_collect, StringUtils.formatCount(String.valueOf(item.getTopic().getPraises())));
        holder.setText(R.id.recommenditem_comment, StringUtils.formatCount(String.valueOf(item.getTopic().getReplies())));
        holder.setText(R.id.recommenditem_browsecount, StringUtils.formatCount(String.valueOf(item.getTopic().getWatches())));
        // The handler reads the followed flag at tap time to choose between cancelFollow and
        // addFollow, and opens login instead when no token is stored.
        holder.setOnClickListener(R.id.recommenditem_follow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(SpUtils.getString("token"))) {
                    AppSession.getInstance().toLogin();
                } else {
                    if (item.getUser().isFollowed()) {
                        ServiceFactory.getNewInstance().createService(YService.class)
                                .cancelFollow(item.getUser().getUid())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new CommonObserver<PublicBean>() {
                                    @RequiresApi(api = Build.VERSION_CODES.O)
                                    @Override
                                    public void onNext(PublicBean obj) {
                                        super.onNext(obj);
                                        if ((obj != null) && (obj.getErrno() == 0)) {
                                            // Both page kinds broadcast dataRefresh with the user
                                            // id and a follow state of false; only pages other
                                            // than others also show a toast.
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
                                            String error = "数据加载失败";
                                            // Error path: the server message unless it is empty,
                                            // and the fixed text for a null reply or errno 200.
                                            if ((obj != null) && (obj.getErrno() != 200)) {
                                                ToastUtils.getInstance().show(TextUtils.isEmpty(obj.getErrmsg()) ? error : obj.getErrmsg());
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
                        ServiceFactory.getNewInstance().createService(YService.class)
                                .addFollow(item.getUser().getUid())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new CommonObserver<PublicBean>() {
                                    @RequiresApi(api = Build.VERSION_CODES.O)
                                    @Override
                                    public void onNext(PublicBean obj) {
                                        super.onNext(obj);
                                        if ((obj != null) && (obj.getErrno() == 0)) {
                                            // Same broadcast with isFollow true; the others page
                                            // again skips the toast.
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
                                            String error = "数据加载失败";
                                            if ((obj != null) && (obj.getErrno() != 200)) {
                                                ToastUtils.getInstance().show(TextUtils.isEmpty(obj.getErrmsg()) ? error : obj.getErrmsg());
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
            }
        });
        // A new RecommendItemDelegate is built from this binder's context, page type, adapter,
        // list and callback and handed to PraiseClickListener as its binder, so the praise
        // observers are given these same list and adapter objects.
        holder.setOnClickListener(R.id.recommenditem_collect_img, new PraiseClickListener(new RecommendItemDelegate(context, pageType, adapter, items, publishCallback), item, position, holder));
        holder.setOnClickListener(R.id.recommenditem_headericon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the others and minepublic pages an avatar tap does nothing; elsewhere it
                // opens login when no token is stored, or starts NewMineActivity1 with the uid and
                // index other.
                if(pageType.equals("others")||pageType.equals("minepublic")){

                }else {
                    if(StringUtils.isEmpty(SpUtils.getString("token"))){
                        AppSession.getInstance().toLogin();
                    }else {
                        Intent intent = new Intent(context,NewMineActivity1.class);
                        intent.putExtra("uid",item.getUser().getUid());
                        intent.putExtra("index","other");
                        context.startActivity(intent);
                    }
                }
            }
        });
    }
}
