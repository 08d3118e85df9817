/*
 * Binds a recommendation feed in which every row uses one layout holding three blocks: a header at
 * position 0, a multi-image post block for feed type 1, and a single-image news block for every
 * other type. Row data is read by position from the owning RecommendFragment's recommendList and
 * recommendJson, not from the item argument, so the fragment's list must stay in step with the
 * adapter's own data. Taps are handed to listener objects that hold this adapter and the bound
 * position. When a row is recycled, its image views are passed back to the fragment.
 */
package com.valtevia.mylibrary.main.home.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velnono.base.util.decoration.DividerDecoration;
import com.velnono.base.util.DensityUtil;
import com.valtevia.mylibrary.R;
import com.valtevia.mylibrary.adapter.BaseRecyclerAdapter;
import com.valtevia.mylibrary.adapter.base.ViewHolder;
import com.valtevia.mylibrary.main.home.bean.GetRecommendJson;
import com.valtevia.mylibrary.main.home.fragment.RecommendFragment.FestEntranceAdapter;
import com.valtevia.mylibrary.main.utils.ResourcseMessage;
import com.valtevia.mylibrary.manager.UserManager;
import com.valtevia.mylibrary.utils.DateUtils;
import com.valtevia.mylibrary.utils.StringUtils;
import com.valtevia.mylibrary.utils.ImageLoader2;

import java.util.Date;
import java.util.List;

/**
 * All three blocks live in the same row layout, so each bind must set the visibility of every
 * block and sub-view it uses; otherwise a recycled holder keeps whatever the previous position
 * left visible.
 */
class RecommendAdapter extends BaseRecyclerAdapter<GetRecommendJson.RecommendData.RecommendDataList> {

    /**
     * Owning fragment. It supplies the feed list, the header config, the entrance list, resources
     * and the activity used as context for the nested list.
     */
    final RecommendFragment fragment;

    /**
     * The raw list goes unchanged to the base adapter, while convert indexes
     * fragment.recommendList by position, so both must hold the same entries in the same order.
     */
    RecommendAdapter(RecommendFragment fragment, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.fragment = fragment;
    }

    /**
     * Picks one of three row forms from the position and the feed type, sets block visibility,
     * then fills text, images, time and counters; if an add time cannot be parsed, the method
     * returns before the praise icon, counters and click listeners are bound.
     */
    @Override
    protected void convert(ViewHolder holder, GetRecommendJson.RecommendData.RecommendDataList Item, int position) {
        // Position 0 is always the header, whatever the list holds at index 0, so that entry's
        // feed and user are never read here.
        if (position == 0) {
            // first position shows the header with the banner and the festival entrances
            holder.setVisible(R.id.recommend_header_lly, View.VISIBLE);
            holder.setVisible(R.id.recommendnews_item, View.GONE);
            holder.setVisible(R.id.recommendnow_item, View.GONE);
            // The header image URL comes from the fragment's whole response, so recommendJson, its
            // data and its config must all be non-null before the first bind.
            ImageLoader2.loadImage((ImageView) holder.getView(R.id.recommenditem_headerimg), 0, fragment.recommendJson.getData().getConfig().getImage(), 15);

            // This listener gets only the adapter, not a position, since the header is never tied
            // to a feed entry.
            holder.setOnClickListener(R.id.recommenditem_headerimg, new OpenDetailsClickListener(this));

            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.festEntranceRecyclerView);
            // A new entrance adapter and layout manager are built on each header bind, backed by
            // the fragment's festEntranceList, so changes to that list appear the next time
            // position 0 binds.
            FestEntranceAdapter mAdapter = this.fragment.new FestEntranceAdapter(fragment.getActivity(), this.fragment.festEntranceList, R.layout.item_fest_entrance);
            recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(mAdapter);
            // Item decorations stay on the nested RecyclerView across rebinds; without this count
            // check, each rebind of the header would add another 10dp white divider and widen the
            // gaps.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new DividerDecoration(fragment.getActivity(), LinearLayoutManager.HORIZONTAL, DensityUtil.dp2px(10.0F), R.color.white_color));
            }
        } else {
            // Every non-header row hides the header block first, since a recycled holder may have
            // shown position 0 before.
            holder.setVisible(R.id.recommend_header_lly, View.GONE);
            // Only type 1 selects the post block; any other value, including 0 or a negative one,
            // falls through to the news block.
            if (this.fragment.recommendList.get(position).getFeed().getType() == 1) {
                holder.setVisible(R.id.recommendnews_item, View.GONE);
                holder.setVisible(R.id.recommendnow_item, View.VISIBLE);
                // the image grid layout depends on the number of images
                if (this.fragment.recommendList.get(position).getFeed().getImages().size() == 1) {
                    holder.setVisible(R.id.recommenditem_imgone1, View.VISIBLE);
                    holder.setVisible(R.id.recommenditem_img_llytwo, View.GONE);
                    holder.setVisible(R.id.recommenditem_img_llythree, View.GONE);
                    holder.setVisible(R.id.recommenditem_imgthree1, View.GONE);
                    holder.setVisible(R.id.recommenditem_img_llyfour1, View.GONE);
                    holder.setVisible(R.id.recommenditem_img_llyfour2, View.GONE);
                    // Each branch reads URLs from index 0 upward, and its size test guarantees
                    // that every index it reads exists.
                    ImageLoader2.loadImage((ImageView) holder.getView(R.id.recommenditem_imgone1), 8, this.fragment.recommendList.get(position).getFeed().getImages().get(0), 15);
                } else if (this.fragment.recommendList.get(position).getFeed().getImages().size() == 2) {
                    holder.setVisible(R.id.recommenditem_imgone1, View.GONE);
                    holder.setVisible(R.id.recommenditem_img_llytwo, View.VISIBLE);
                    holder.setVisible(R.id.recommenditem_img_llythree, View.GONE);
                    holder.setVisible(R.id.recommenditem_imgthree1, View.GONE);
                    holder.setVisible(R.id.recommenditem_img_llyfour1, View.GONE);
                    holder.setVisible(R.id.recommenditem_img_llyfour2, View.GONE);
                    ImageLoader2.loadImage((ImageView) holder.getView(R.id.recommenditem_imgone2), 8, this.fragment.recommendList.get(position).getFeed().getImages().get(0), 15);
                    ImageLoader2.loadImage((ImageView) holder.getView(R.id.recommenditem_imgtwo1), 8, this.fragment.recommendList.get(position).getFeed().getImages().get(1), 15);
                } else if (this.fragment.recommendList.get(position).getFeed().getImages().size() == 3) {
                    holder.setVisible(R.id.recommenditem_imgone1, View.GONE);
                    holder.setVisible(R.id.recommenditem_img_llytwo, View.GONE);
                    holder.setVisible(R.id.recommenditem_img_llythree, View.VISIBLE);
                    // With three images a separate imgthree1 view is shown beside the llythree
                    // container, and the URLs go to imgone3, imgtwo2 and imgthree1 in list order.
                    holder.setVisible(R.id.recommenditem_imgthree1, View.VISIBLE);
                    holder.setVisible(R.id.recommenditem_img_llyfour1, View.GONE);
                    holder.setVisible(R.id.recommenditem_img_llyfour2, View.GONE);
                    ImageLoader2.loadImage((ImageView) holder.getView(R.id.recommenditem_imgone3), 8, this.fragment.recommendList.get(position).getFeed().getImages().get(0), 15);
                    ImageLoader2.loadImage((ImageView) holder.getView(R.id.recommenditem_imgtwo2), 8, this.fragment.recommendList.get(position).getFeed().getImages().get(1), 15);
                    ImageLoader2.loadImage((ImageView) holder.getView(R.id.recommenditem_imgthree1), 8, this.fragment.recommendList.get(position).getFeed().getImages().get(2), 15);
                } else if (this.fragment.recommendList.get(position).getFeed().getImages().size() >= 4) {
                    holder.setVisible(R.id.recommenditem_imgone1, View.GONE);
                    holder.setVisible(R.id.recommenditem_img_llytwo, View.GONE);
                    holder.setVisible(R.id.recommenditem_img_llythree, View.GONE);
                    holder.setVisible(R.id.recommenditem_imgthree1, View.GONE);
                    holder.setVisible(R.id.recommenditem_img_llyfour1, View.VISIBLE);
                    holder.setVisible(R.id.recommenditem_img_llyfour2, View.VISIBLE);
                    ImageLoader2.loadImage((ImageView) holder.getView(R.id.recommenditem_imgone4), 8, this.fragment.recommendList.get(position).getFeed().getImages().get(0), 15);
                    ImageLoader2.loadImage((ImageView) holder.getView(R.id.recommenditem_imgtwo3), 8, this.fragment.recommendList.get(position).getFeed().getImages().get(1), 15);
                    ImageLoader2.loadImage((ImageView) holder.getView(R.id.recommenditem_imgthree2), 8, this.fragment.recommendList.get(position).getFeed().getImages().get(2), 15);
                    ImageLoader2.loadImage((ImageView) holder.getView(R.id.recommenditem_imgfour), 8, this.fragment.recommendList.get(position).getFeed().getImages().get(3), 15);
                    // more than four images: show the total count
                    if (this.fragment.recommendList.get(position).getFeed().getImages().size() == 4) {
                        holder.setVisible(R.id.recommenditem_imgmore, View.GONE);
                    } else {
                        holder.setVisible(R.id.recommenditem_imgmore, View.VISIBLE);
                        holder.setText(R.id.recommenditem_imgmore, "" + this.fragment.recommendList.get(position).getFeed().getImages().size());
                    }
                } else {
                    // With zero images every grid container is hidden, so the post shows only its
                    // text.
                    holder.setVisible(R.id.recommenditem_imgone1, View.GONE);
                    holder.setVisible(R.id.recommenditem_img_llytwo, View.GONE);
                    holder.setVisible(R.id.recommenditem_img_llythree, View.GONE);
                    holder.setVisible(R.id.recommenditem_imgthree1, View.GONE);
                    holder.setVisible(R.id.recommenditem_img_llyfour1, View.GONE);
                    holder.setVisible(R.id.recommenditem_img_llyfour2, View.GONE);
                }
                // The post block loads the avatar into headericon1; the news block has its own
                // headericon view.
                ImageLoader2.loadImage((ImageView) holder.getView(R.id.recommenditem_headericon1), 50, this.fragment.recommendList.get(position).getUser().getAvatar(), 15);
                // Only the exact string Y puts the staff drawable to the right of the nickname;
                // any other value clears the compound drawables, so a recycled row does not keep a
                // badge.
                if (this.fragment.recommendList.get(position).getUser().getEmployee().equals("Y")) {
                    Drawable roleRight = this.fragment.getResources().getDrawable(ResourcseMessage.getIsStaffRes());
                    TextView tv = (TextView) holder.getView(R.id.recommenditem_nickname1);
                    tv.setCompoundDrawablesWithIntrinsicBounds(null, null, roleRight, null);
                    // setCompoundDrawablePadding takes raw pixels, so this 10 is not scaled by
                    // screen density.
                    tv.setCompoundDrawablePadding(10);
                    tv.setText(this.fragment.recommendList.get(position).getUser().getNickname());
                } else {
                    TextView tv = (TextView) holder.getView(R.id.recommenditem_nickname1);
                    tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    tv.setCompoundDrawablePadding(10);
                    holder.setText(R.id.recommenditem_nickname1, this.fragment.recommendList.get(position).getUser().getNickname());
                }

                // A followed user gets one fixed label in grey on the nofollow background;
                // otherwise a second fixed label uses the themed font colour and follow background
                // from ResourcseMessage.
                if (this.fragment.recommendList.get(position).getUser().isFollowed()) {
                    holder.setText(R.id.recommenditem_follow, "\u5df2\u5173\u6ce8");
                    holder.setTextColor(R.id.recommenditem_follow, this.fragment.getResources().getColor(R.color.bg_999999));
                    holder.setBackgroundRes(R.id.recommenditem_follow, R.drawable.nofollow);
                } else {
                    holder.setText(R.id.recommenditem_follow, "\u5173\u6ce8");
                    holder.setTextColor(R.id.recommenditem_follow, this.fragment.getResources().getColor(ResourcseMessage.getFontColor()));
                    holder.setBackgroundRes(R.id.recommenditem_follow, ResourcseMessage.getFollowBackground());
                }

                // no follow button on the current user's own posts
                if (UserManager.getInstance().userId != null) {
                    // The numeric uid is turned into a string to match userId; when userId is null
                    // neither branch runs, and the button keeps the visibility this holder had
                    // from its last bind.
                    if (UserManager.getInstance().userId.equals(String.valueOf(this.fragment.recommendList.get(position).getUser().getUid()))) {
                        holder.setVisible(R.id.recommenditem_follow, View.GONE);
                    } else {
                        holder.setVisible(R.id.recommenditem_follow, View.VISIBLE);
                    }
                }
                holder.setText(R.id.recommenditem_content1, this.fragment.recommendList.get(position).getFeed().getContent());
                // A null or empty location hides the address line; otherwise its text is set
                // before it is shown.
                if (StringUtils.isEmpty(this.fragment.recommendList.get(position).getFeed().getLocation())) {
                    holder.setVisible(R.id.recommenditem_address, View.GONE);
                } else {
                    holder.setText(R.id.recommenditem_address, this.fragment.recommendList.get(position).getFeed().getLocation());
                    holder.setVisible(R.id.recommenditem_address, View.VISIBLE);
                }

                // If parsing fails, convert returns here, and the praise icon, counters and click
                // listeners below stay as this holder had them.
                Date addDate = DateUtils.parseDate(this.fragment.recommendList.get(position).getFeed().getAddtime(), "yyyy-MM-dd HH:mm:ss");
                if (null == addDate) {
                    return;
                }
                // posts older than 12 hours show month and day, newer ones a relative time
                long diff = System.currentTimeMillis() - addDate.getTime();
                // Integer division truncates: 12 h 59 min gives hours = 12 and keeps the relative
                // form, while 13 h 0 min gives 13 and switches to month-day. An add time in the
                // future gives a negative diff and also keeps the relative form.
                long hours = diff / (1000 * 60 * 60);
                if (hours > 12) {
                    // Month and day are cut from fixed character ranges of the raw add time
                    // string, 5–7 and 8–10 in the yyyy-MM-dd HH:mm:ss layout; the month is shifted
                    // down by one here and back up in the tests below, so it prints as written.
                    int month = Integer.parseInt(this.fragment.recommendList.get(position).getFeed().getAddtime().substring(5, 7)) - 1;
                    int day = Integer.parseInt(this.fragment.recommendList.get(position).getFeed().getAddtime().substring(8, 10));
                    int hour = Integer.parseInt(this.fragment.recommendList.get(position).getFeed().getAddtime().substring(11, 13));
                    int minute = Integer.parseInt(this.fragment.recommendList.get(position).getFeed().getAddtime().substring(14, 16));
                    // Each part is zero-padded to two digits by hand: month 3 and day 7 give
                    // "03-07", month 11 and day 5 give "11-05", month 12 and day 25 give "12-25".
                    if (month + 1 < 10 && day < 10) {
                        holder.setText(R.id.recommenditem_time1, "0" + (month + 1) + "-0" + day);
                    } else if (month + 1 < 10) {
                        holder.setText(R.id.recommenditem_time1, "0" + (month + 1) + "-" + day);
                    } else if (day < 10) {
                        holder.setText(R.id.recommenditem_time1, (month + 1) + "-0" + day);
                    } else {
                        holder.setText(R.id.recommenditem_time1, (month + 1) + "-" + day);
                    }
                } else {
                    // Within the 12-hour window the display text comes wholly from
                    // DateUtils.formatRecentTime on the parsed date.
                    String time = DateUtils.formatRecentTime(addDate);
                    holder.setText(R.id.recommenditem_time1, time);
                }

                // A praised feed gets the themed icon from ResourcseMessage; otherwise the fixed
                // nopraise drawable is set, so both states are always written on rebind.
                if (this.fragment.recommendList.get(position).getFeed().isPraised()) {
                    holder.setImageResource(R.id.recommenditem_collect_img, ResourcseMessage.getPraiseRes());
                } else {
                    holder.setImageResource(R.id.recommenditem_collect_img, R.drawable.nopraise);
                }

                // Each counter is turned into a string before StringUtils.formatCount, which
                // produces the shown text.
                holder.setText(R.id.recommenditem_collect, StringUtils.formatCount(String.valueOf(this.fragment.recommendList.get(position).getFeed().getPraises())));
                holder.setText(R.id.recommenditem_comment, StringUtils.formatCount(String.valueOf(this.fragment.recommendList.get(position).getFeed().getReplies())));
                holder.setText(R.id.recommenditem_browsecount1, StringUtils.formatCount(String.valueOf(this.fragment.recommendList.get(position).getFeed().getWatches())));

                // These listeners capture the position at bind time together with this adapter, so
                // they can reach the same fragment.recommendList entry; the praise listener also
                // gets the holder.
                holder.setOnClickListener(R.id.recommenditem_follow, new ToggleFollowItemClickListener(this, position));

                holder.setOnClickListener(R.id.recommenditem_collect_img, new PraiseClickListener(this, position, holder));

                holder.setOnClickListener(R.id.recommenditem_headericon1, new ProfileClickListener(this, position));
            } else {
                // News block for any type other than 1; the post block is hidden so only one block
                // shows per row.
                holder.setVisible(R.id.recommendnews_item, View.VISIBLE);
                holder.setVisible(R.id.recommendnow_item, View.GONE);
                // The avatar goes into headericon, separate from the post block's headericon1, and
                // both are released in onViewRecycled.
                ImageLoader2.loadImage((ImageView) holder.getView(R.id.recommenditem_headericon), 50, this.fragment.recommendList.get(position).getUser().getAvatar(), 15);
                // no follow button on the current user's own posts
                if (UserManager.getInstance().userId != null) {
                    if (UserManager.getInstance().userId.equals(String.valueOf(this.fragment.recommendList.get(position).getUser().getUid()))) {
                        holder.setVisible(R.id.recommenditemzixun_follow, View.GONE);
                    } else {
                        holder.setVisible(R.id.recommenditemzixun_follow, View.VISIBLE);
                    }
                }

                // The news block hides the address when the location is null or empty.
                if (StringUtils.isEmpty(this.fragment.recommendList.get(position).getFeed().getLocation())) {
                    holder.setVisible(R.id.news_address, View.GONE);
                } else {
                    holder.setVisible(R.id.news_address, View.VISIBLE);
                }
                // The location text is set after the visibility choice in both cases, so a hidden
                // line still holds the current value.
                holder.setText(R.id.news_address, this.fragment.recommendList.get(position).getFeed().getLocation());
                // Same staff badge rule as the post block, applied to the news nickname view.
                if (this.fragment.recommendList.get(position).getUser().getEmployee().equals("Y")) {
                    Drawable roleRight = this.fragment.getResources().getDrawable(ResourcseMessage.getIsStaffRes());
                    TextView tv = (TextView) holder.getView(R.id.recommenditem_nickname);
                    tv.setCompoundDrawablesWithIntrinsicBounds(null, null, roleRight, null);
                    tv.setCompoundDrawablePadding(10);
                    tv.setText(this.fragment.recommendList.get(position).getUser().getNickname());
                } else {
                    TextView tv = (TextView) holder.getView(R.id.recommenditem_nickname);
                    tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    tv.setCompoundDrawablePadding(10);
                    holder.setText(R.id.recommenditem_nickname, this.fragment.recommendList.get(position).getUser().getNickname());
                }
                holder.setText(R.id.recommenditem_content, this.fragment.recommendList.get(position).getFeed().getContent());

                // The description may hold literal backslash-n pairs; replace turns each
                // two-character pair into a real line break before display.
                holder.setText(R.id.recommenditem_zhaiyao, this.fragment.recommendList.get(position).getFeed().getDescribe().replace("\\n", "\n"));
                // Only the first URL is used as the cover; with no images the drawable is cleared,
                // so a recycled view does not keep the previous row's cover.
                if (!this.fragment.recommendList.get(position).getFeed().getImages().isEmpty()) {
                    ImageLoader2.loadImage((ImageView) holder.getView(R.id.recommenditem_img), 8, this.fragment.recommendList.get(position).getFeed().getImages().get(0), 15);
                } else {
                    ((ImageView) holder.getView(R.id.recommenditem_img)).setImageDrawable(null);
                }

                // Returning here skips the follow styling, praise icon, counters and listeners
                // that come after the time in this block.
                Date addDate = DateUtils.parseDate(this.fragment.recommendList.get(position).getFeed().getAddtime(), "yyyy-MM-dd HH:mm:ss");
                if (null == addDate) {
                    return;
                }
                // posts older than 12 hours show month and day, newer ones a relative time
                long diff = System.currentTimeMillis() - addDate.getTime();
                long hours = diff / (1000 * 60 * 60);
                if (hours > 12) {
                    int month = Integer.parseInt(this.fragment.recommendList.get(position).getFeed().getAddtime().substring(5, 7)) - 1;
                    int day = Integer.parseInt(this.fragment.recommendList.get(position).getFeed().getAddtime().substring(8, 10));
                    int hour = Integer.parseInt(this.fragment.recommendList.get(position).getFeed().getAddtime().substring(11, 13));
                    int minute = Integer.parseInt(this.fragment.recommendList.get(position).getFeed().getAddtime().substring(14, 16));
                    if (month + 1 < 10 && day < 10) {
                        holder.setText(R.id.recommenditem_time, "0" + (month + 1) + "-0" + day);
                    } else if (month + 1 < 10) {
                        holder.setText(R.id.recommenditem_time, "0" + (month + 1) + "-" + day);
                    } else if (day < 10) {
                        holder.setText(R.id.recommenditem_time, (month + 1) + "-0" + day);
                    } else {
                        holder.setText(R.id.recommenditem_time, (month + 1) + "-" + day);
                    }
                } else {
                    String time = DateUtils.formatRecentTime(addDate);
                    holder.setText(R.id.recommenditem_time, time);
                }

                // Same two follow states as the post block, applied to the zixun follow view.
                if (this.fragment.recommendList.get(position).getUser().isFollowed()) {
                    holder.setText(R.id.recommenditemzixun_follow, "\u5df2\u5173\u6ce8");
                    holder.setTextColor(R.id.recommenditemzixun_follow, this.fragment.getResources().getColor(R.color.bg_999999));
                    holder.setBackgroundRes(R.id.recommenditemzixun_follow, R.drawable.nofollow);
                } else {
                    holder.setText(R.id.recommenditemzixun_follow, "\u5173\u6ce8");
                    holder.setTextColor(R.id.recommenditemzixun_follow, this.fragment.getResources().getColor(ResourcseMessage.getFontColor()));
                    holder.setBackgroundRes(R.id.recommenditemzixun_follow, ResourcseMessage.getFollowBackground());
                }

                // Same praise icon rule as the post block, on the zixun praise image.
                if (this.fragment.recommendList.get(position).getFeed().isPraised()) {
                    holder.setImageResource(R.id.recommenditemzixun_collect_img, ResourcseMessage.getPraiseRes());
                } else {
                    holder.setImageResource(R.id.recommenditemzixun_collect_img, R.drawable.nopraise);
                }

                // Each counter has its own view id, so the order of these three calls does not
                // change the result.
                holder.setText(R.id.recommenditem_browsecount, StringUtils.formatCount(String.valueOf(this.fragment.recommendList.get(position).getFeed().getWatches())));

                holder.setText(R.id.recommenditem_commentcount, StringUtils.formatCount(String.valueOf(this.fragment.recommendList.get(position).getFeed().getReplies())));

                holder.setText(R.id.recommenditemzixun_collect, StringUtils.formatCount(String.valueOf(this.fragment.recommendList.get(position).getFeed().getPraises())));


                // News rows use their own listener classes for follow, praise and avatar taps,
                // each capturing this adapter and the bound position; the praise listener also
                // gets the holder.
                holder.setOnClickListener(R.id.recommenditemzixun_follow, new ToggleFollowClickListener(this, position));
                holder.setOnClickListener(R.id.recommenditemzixun_collect_img, new PraiseZixunClickListener(this, position, holder));
                holder.setOnClickListener(R.id.recommenditem_headericon, new OpenMineClickListener(this, position));
            }
        }
    }

    /**
     * Runs when RecyclerView recycles a holder. Every row holds all blocks, so each image view
     * that convert may load into is passed to the fragment's access method with the holder,
     * whichever block was showing.
     */
    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
        // release the images of the recycled item
        RecommendFragment.access(this.fragment,holder, (ImageView) holder.getView(R.id.recommenditem_img));
        RecommendFragment.access(this.fragment,holder, (ImageView) holder.getView(R.id.recommenditem_imgone1));
        RecommendFragment.access(this.fragment,holder, (ImageView) holder.getView(R.id.recommenditem_imgone2));
        RecommendFragment.access(this.fragment,holder, (ImageView) holder.getView(R.id.recommenditem_imgone3));
        RecommendFragment.access(this.fragment,holder, (ImageView) holder.getView(R.id.recommenditem_imgtwo1));
        RecommendFragment.access(this.fragment,holder, (ImageView) holder.getView(R.id.recommenditem_imgtwo2));
        RecommendFragment.access(this.fragment,holder, (ImageView) holder.getView(R.id.recommenditem_imgtwo3));
        RecommendFragment.access(this.fragment,holder, (ImageView) holder.getView(R.id.recommenditem_imgthree1));
        RecommendFragment.access(this.fragment,holder, (ImageView) holder.getView(R.id.recommenditem_imgthree2));
        RecommendFragment.access(this.fragment,holder, (ImageView) holder.getView(R.id.recommenditem_imgfour));

        // Both avatar views are passed as well, the post block's headericon1 and the news block's
        // headericon.
        RecommendFragment.access(this.fragment,holder, (ImageView) holder.getView(R.id.recommenditem_headericon1));
        RecommendFragment.access(this.fragment,holder, (ImageView) holder.getView(R.id.recommenditem_headericon));
    }
}
