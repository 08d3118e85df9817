/*
 * Binds a feed row for a topic with exactly two images: the author's avatar and name, a follow
 * button, the text, both images, the location, the posting time and the praise, reply and view
 * counters. Each bind also attaches click handlers for delete, follow, praise and avatar. These
 * send requests through YService on the IO scheduler and handle the replies on the main thread.
 * The fields dataList, adapter, noPublish and listType are read by those handlers and by the
 * praise observers, which edit the list and refresh the adapter in place. listType selects
 * per-screen behaviour through the values "minepublic", "minecollect" and "others".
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
import com.valtevia.mylibrary.adapter.MultiTypeAdapter;
import com.valtevia.mylibrary.adapter.base.ItemViewDelegate;
import com.valtevia.mylibrary.adapter.base.ViewHolder;
import com.valtevia.mylibrary.app.AppSession;
import com.valtevia.mylibrary.main.home.activity.NewMineActivity1;
import com.valtevia.mylibrary.main.home.bean.GetNowJson;
import com.valtevia.mylibrary.main.home.bean.PublicBean;
import com.valtevia.mylibrary.main.home.fragment.ExperienceFragment;
import com.valtevia.mylibrary.main.home.fragment.InformationFragment;
import com.valtevia.mylibrary.main.home.fragment.NowFragment;
import com.valtevia.mylibrary.main.home.fragment.RecommendFragment;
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

public class RecommendTwoImageDelegate implements ItemViewDelegate<GetNowJson.NowData.NowDataList> {

    private Context context;
    /**
     * Delete and cancel-praise handlers remove items from this list and then call
     * notifyDataSetChanged, so the screen only changes if the adapter renders this same list.
     */
    ArrayList<GetNowJson.NowData.NowDataList> dataList;
    MultiTypeAdapter adapter;
    /**
     * Null when the three-argument constructor is used. It is only dereferenced inside branches
     * guarded by a listType match, and that constructor never sets one.
     */
    NoPublish noPublish;
    /**
     * Defaults to empty rather than null so that the equals checks work with the three-argument
     * constructor.
     */
    String listType = "";

    /**
     * Leaves listType empty and noPublish null, which turns off all list-type-specific behaviour.
     */
    public RecommendTwoImageDelegate(Context context, ArrayList<GetNowJson.NowData.NowDataList> dataList, MultiTypeAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
        this.dataList = dataList;
    }

    /**
     * noPublish must be non-null whenever listType is "minepublic" or "minecollect", because those
     * branches call it.
     */
    public RecommendTwoImageDelegate(Context context, String listType, MultiTypeAdapter adapter, ArrayList<GetNowJson.NowData.NowDataList> dataList, NoPublish noPublish) {
        this.context = context;
        this.listType = listType;
        this.adapter = adapter;
        this.dataList = dataList;
        this.noPublish = noPublish;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recommenditem_twolayout;
    }

    @Override
    public boolean isForViewType(GetNowJson.NowData.NowDataList item, int position) {
        // Claims a row only when the topic has exactly two images. convert reads indexes 0 and 1
        // and relies on this check.
        return item.getTopic().getImages().size() == 2;
    }

    @Override
    public void convert(ViewHolder holder, GetNowJson.NowData.NowDataList item, int position) {
        // "minepublic" rows show delete instead of follow. Both views are set in either case
        // because a reused holder may keep the state from another row.
        if (listType.equals("minepublic")) {
            holder.setVisibility(R.id.recommenditem_follow, View.GONE);
            holder.setVisibility(R.id.recommenditem_delete, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.recommenditem_follow, View.VISIBLE);
            holder.setVisibility(R.id.recommenditem_delete, View.GONE);
        }

        // The delete listener is attached for every list type, though the button is visible only
        // in "minepublic".
        holder.setOnClickListener(R.id.recommenditem_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertView alertView = new AlertView("温馨提示", "您确定要删除？", "取消",
                        new String[]{"确定"}, null, context,
                        AlertView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int which) {
                        // Only which 0, the single entry in the others array, sends the delete.
                        // Any other value, such as the cancel button's, does nothing.
                        if (which == 0) {
                            ServiceFactory.getNewInstance().createService(YService.class)
                                    .deleteTopic(item.getTopic().getTid())
                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribe(new CommonObserver<PublicBean>() {
                                        @RequiresApi(api = Build.VERSION_CODES.O)
                                        @Override
                                        public void onNext(PublicBean publicBean) {
                                            super.onNext(publicBean);
                                            if (publicBean != null && publicBean.getErrno() == 0) {
                                                ToastUtils.getInstance().show("已删除该话题");
                                                // ArrayList.remove(Object) matches the captured item
                                                // by equals, so a position that has shifted since
                                                // bind time does not matter.
                                                dataList.remove(item);
                                                if (listType.equals("minepublic")) {
                                                    // In "minepublic", an emptied list first switches
                                                    // noPublish to its empty-publish state; the add
                                                    // button is shown in both cases.
                                                    if (dataList.size() == 0) {
                                                        noPublish.isPublish();
                                                        noPublish.showAddButton();
                                                    } else {
                                                        noPublish.showAddButton();
                                                    }
                                                }
                                                adapter.notifyDataSetChanged();
                                            } else {
                                                String errorMsg = "数据加载失败";
                                                // An errno other than 200 shows errmsg or the
                                                // fallback; a null bean or errno 200 shows the
                                                // fallback.
                                                if (publicBean != null && publicBean.getErrno() != 200) {
                                                    ToastUtils.getInstance().show(!TextUtils.isEmpty(publicBean.getErrmsg()) ? publicBean.getErrmsg() : errorMsg);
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
                alertView.show();
            }
        });

        ///图标
        ImageLoader2.load((ImageView) holder.getView(R.id.recommenditem_headericon), 50, item.getUser().getAvatar(), 15);
        // Exact, case-sensitive match on "Y" puts the staff badge to the right of the nickname.
        if (item.getUser().getEmployee().equals("Y")) {
            Drawable drawable = context.getResources().getDrawable(ResourcseMessage.getIsStaffRes());
            TextView textView = (TextView) holder.getView(R.id.recommenditem_nickname);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            textView.setCompoundDrawablePadding(10);
            textView.setText(item.getUser().getNickname());
        } else {
            TextView textView = (TextView) holder.getView(R.id.recommenditem_nickname);
            // Clearing the drawables matters because a reused holder may still carry the badge
            // from an earlier staff row.
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            //设置图标和文本间的间隔
            textView.setCompoundDrawablePadding(10);
            holder.setText(R.id.recommenditem_nickname, item.getUser().getNickname());
        }

        ///判断是否关注
        if (item.getUser().isFollowed()) {
            holder.setText(R.id.recommenditem_follow, "已关注");
            holder.setTextColor(R.id.recommenditem_follow, context.getResources().getColor(R.color.bg_999999));
            holder.setBackgroundResource(R.id.recommenditem_follow, R.drawable.nofollow);
        } else {
            holder.setText(R.id.recommenditem_follow, "关注");
            holder.setTextColor(R.id.recommenditem_follow, context.getResources().getColor(ResourcseMessage.getFontColor()));
            holder.setBackgroundResource(R.id.recommenditem_follow, ResourcseMessage.getFollowBackground());
        }
        // When a user id is stored, this overrides the list-type choice above. The button is
        // hidden on the viewer's own topics and shown otherwise, even in "minepublic". The uid is
        // turned into text before the compare. With no user id, the earlier choice stands.
        if (AppSession.getInstance().userId != null) {
            if (AppSession.getInstance().userId.equals(String.valueOf(item.getUser().getUid()))) {
                holder.setVisibility(R.id.recommenditem_follow, View.GONE);
            } else {
                holder.setVisibility(R.id.recommenditem_follow, View.VISIBLE);
            }
        }

        ///内容
        holder.setText(R.id.recommenditem_content, item.getTopic().getContent());
        ///图片
        ImageLoader2.load((ImageView) holder.getView(R.id.recommenditem_imgone), 8, item.getTopic().getImages().get(0), 15);
        ImageLoader2.load((ImageView) holder.getView(R.id.recommenditem_imgtwo), 8, item.getTopic().getImages().get(1), 15);
        ///地址
        if (StringUtils.isEmpty((item.getTopic().getLocation()))) {
            holder.setVisibility(R.id.recommenditem_address, View.GONE);
        } else {
            holder.setText(R.id.recommenditem_address, item.getTopic().getLocation());
            holder.setVisibility(R.id.recommenditem_address, View.VISIBLE);
        }
        ///发布时间
        Date oneDate = DateUtils.parseDate(item.getTopic().getAddtime(), "yyyy-MM-dd HH:mm:ss");//发布时间
        // An unparsable addtime ends binding here. The praise icon, the counters and the follow,
        // praise and avatar click handlers below are set only when the date parses.
        if (oneDate == null) {
            return;
        }
        Date twoDate = new Date();//当前时间
        long timeInterval = 0;
        timeInterval = twoDate.getTime() - oneDate.getTime();
        // Counts whole hours, truncated: 12h59m gives 12 and stays on the formatDate branch, while
        // 13h gives 13 and switches to month-day. A future addtime gives a negative value and also
        // uses formatDate.
        long overTime = timeInterval / (1000 * 60 * 60);
        if (overTime > 12) {
            // Month and day are read from fixed character ranges of addtime, 5–6 and 8–9.
            int month = Integer.parseInt(item.getTopic().getAddtime().substring(5, 7));
            int day = Integer.parseInt(item.getTopic().getAddtime().substring(8, 10));
            int hour = Integer.parseInt(item.getTopic().getAddtime().substring(11, 13));
            int min = Integer.parseInt(item.getTopic().getAddtime().substring(14, 16));
            // Pads month and day to two digits: month 3, day 5 gives "03-05"; month 11, day 5
            // gives "11-05".
            if (month < 10 && day < 10) {
                holder.setText(R.id.recommenditem_time, "0" + month + "-0" + day);
            } else if (month < 10) {
                holder.setText(R.id.recommenditem_time, "0" + month + "-" + day);
            } else if (day < 10) {
                holder.setText(R.id.recommenditem_time, month + "-0" + day);
            } else {
                holder.setText(R.id.recommenditem_time, month + "-" + day);
            }

        } else {
            String time = DateUtils.formatDate(oneDate);
            holder.setText(R.id.recommenditem_time, time);
        }

        ///是否点赞
        if (item.getTopic().isPraised()) {///已点赞
            holder.setImageResource(R.id.recommenditem_collect_img, ResourcseMessage.getPraiseRes());
        } else {
            holder.setImageResource(R.id.recommenditem_collect_img, R.drawable.nopraise);
        }
        item.getTopic().getPraises();
        // Each counter is passed to StringUtils.formatCount as its decimal string.
        holder.setText(R.id.recommenditem_collect, StringUtils.formatCount(String.valueOf(item.getTopic().getPraises())));
        holder.setText(R.id.recommenditem_comment, StringUtils.formatCount(String.valueOf(item.getTopic().getReplies())));
        holder.setText(R.id.recommenditem_browsecount, StringUtils.formatCount(String.valueOf(item.getTopic().getWatches())));

        ///关注
        holder.setOnClickListener(R.id.recommenditem_follow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(SpUtils.getString("token"))) {
                    AppSession.getInstance().showLogin();
                } else {
                    // These static flags on four fragments are set on every logged-in tap, before
                    // the request and whether or not it succeeds.
                    RecommendFragment.needRefresh = true;
                    NowFragment.needRefresh = true;
                    ExperienceFragment.sActive = true;
                    InformationFragment.isLoaded = true;
                    ///已经关注
                    if (item.getUser().isFollowed()) {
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
                                            // Both branches send the same dataRefresh broadcast
                                            // with index "follow", the author's uid and the new
                                            // follow state. Only lists other than "others" also
                                            // show a toast.
                                            if (listType.equals("others")) {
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
                                            String errorMsg = "数据加载失败";
                                            if (publicBean != null && publicBean.getErrno() != 200) {
                                                ToastUtils.getInstance().show(!TextUtils.isEmpty(publicBean.getErrmsg()) ? publicBean.getErrmsg() : errorMsg);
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
                    } else {///未关注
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
                                            // Same as the cancel case, but with isFollow true and
                                            // the follow toast.
                                            if (listType.equals("others")) {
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
                                            String errorMsg = "数据加载失败";
                                            if (publicBean != null && publicBean.getErrno() != 200) {
                                                ToastUtils.getInstance().show(!TextUtils.isEmpty(publicBean.getErrmsg()) ? publicBean.getErrmsg() : errorMsg);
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
        // The praise tap gets a PraiseClickListener built around a RecommendItemDelegate. That
        // delegate is created with this delegate's context, listType, adapter, dataList and
        // noPublish. The listener also gets the bound item, position and holder.
        holder.setOnClickListener(R.id.recommenditem_collect_img, new PraiseClickListener(new RecommendItemDelegate(context, listType, adapter, dataList, noPublish), item, position, holder));
        holder.setOnClickListener(R.id.recommenditem_headericon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Avatar taps do nothing in the "others" and "minepublic" lists. Elsewhere they
                // need a token and open NewMineActivity1 for the author's uid.
                if (!listType.equals("others") && !listType.equals("minepublic")) {
                    if (StringUtils.isEmpty(SpUtils.getString("token"))) {
                        AppSession.getInstance().showLogin();
                    } else {
                        Intent intent = new Intent(context, NewMineActivity1.class);
                        intent.putExtra("uid", item.getUser().getUid());
                        intent.putExtra("index", "other");
                        context.startActivity(intent);
                    }
                }
            }
        });
    }

}
