/*
 * Backs an expandable list of comments. Each group is one top-level comment from the comments
 * list, and its children are that comment's replies, read through getReply().getReplies(). Group
 * rows show the avatar, nickname, a time label and the text. Child rows show the replier's name
 * and a content line with the names colored. Both row types reuse recycled views through a holder
 * kept in the view tag, so every bind rewrites each field it shows.
 */
package com.valtevia.mylibrary.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtevia.mylibrary.R;
import com.valtevia.mylibrary.main.home.bean.CommentOnJson;
import com.valtevia.mylibrary.utils.DateUtils;
import com.valtevia.mylibrary.utils.ImageLoader;

import java.util.ArrayList;
import java.util.Date;

public class CommentExpandableAdapter extends BaseExpandableListAdapter {

    private Context context;

    /**
     * Held by reference, not copied, and group positions index straight into it, so a caller that
     * changes it must refresh the list view.
     */
    private ArrayList<CommentOnJson.CommentData.CommentOnList> comments;

    public CommentExpandableAdapter(Context context, ArrayList<CommentOnJson.CommentData.CommentOnList> comments){
        this.context = context;
        this.comments = comments;
    }
    //获取子列对象
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Child i of group g is reply i of comment g. A comment whose replies list is null reports
        // zero children, so this call is not reached for it.
        return comments.get(groupPosition).getReply().getReplies().get(childPosition);
    }

    //获取子列id
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Packs the group and child positions into one id through the base class helper, so the
        // ids follow positions.
        return getCombinedChildId(groupPosition,childPosition);
    }

    //获取子列View
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ReplyViewHolder holder;
        // A new row is inflated once and its holder is stored in the tag. A recycled row gets its
        // holder back without another findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.comment_reply_item_layout, parent, false);
            holder = new ReplyViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ReplyViewHolder) convertView.getTag();
        }
        String originUser = comments.get(groupPosition).getReply().getReplies().get(childPosition).getUser().getNickname();
        // A null nickname becomes empty so the concatenations and span lengths below still work.
        // The name label then falls back to 无名.
        if (originUser == null) originUser = "";
        String reply = comments.get(groupPosition).getReply().getReplies().get(childPosition).getReply().getContent();
        // Content of at most one character cannot hold the two-character 回复 prefix, so it is
        // tested before substring(0,2). It gets the same plain "name：content" layout as the last
        // branch.
        if(reply.length()<=1){
            if (!TextUtils.isEmpty(originUser)){
                holder.userView.setText(originUser + "：");
            } else {
                holder.userView.setText("无名：");
            }
            SpannableStringBuilder originUserSpanStr = new SpannableStringBuilder(originUser +"："+
                    comments.get(groupPosition).getReply().getReplies().get(childPosition).getReply().getContent());
            // Only the name part is colored, from 0 to the nickname length. For an empty nickname
            // the span has zero length.
            originUserSpanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#826428")), 0,
                    originUser.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            holder.contentView.setText(originUserSpanStr);
        }else if(reply.substring(0,2).equals("回复")){
            if (!TextUtils.isEmpty(originUser)){
                // Unlike the plain branches, the name label here has no trailing colon.
                holder.userView.setText(originUser );
            } else {
                holder.userView.setText("无名");
            }
            // Content like "回复X：text" splits on the first full-width colon: val[0] is "回复X", val[1]
            // the text, with any further colons kept.
            String[] val = reply.split("：", 2);
            String huifuUser = val[0];
            if(val.length<=1){
                // The content has no colon, so the whole content is treated as the name part and a
                // colon is appended.
                SpannableStringBuilder huifuUserSpanStr = new SpannableStringBuilder(originUser +huifuUser+
                        "：");
                huifuUserSpanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#826428")), 0,
                        originUser.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                // The second span colors the target name: it starts past the two characters of 回复
                // and ends at the end of val[0]. Example: nickname Ann (length 3) and val[0] 回复Bob
                // (length 5) give the text Ann回复Bob：hi. Span 0–3 colors Ann and span 5–8 colors
                // Bob.
                huifuUserSpanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#826428")), originUser.length()+2,
                        originUser.length()+val[0].length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                holder.contentView.setText(huifuUserSpanStr);
            }else{
                // Uses the same two spans as above, with the reply text placed after the colon.
                SpannableStringBuilder huifuUserSpanStr = new SpannableStringBuilder(originUser +huifuUser+
                        "："+val[1]);
                huifuUserSpanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#826428")), 0,
                        originUser.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                huifuUserSpanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#826428")), originUser.length()+2,
                        originUser.length()+val[0].length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                holder.contentView.setText(huifuUserSpanStr);
            }
        }else{
            // Any other content is a direct reply: the name label gets a colon, and the content
            // line reads "name：content" with the name colored.
            if (!TextUtils.isEmpty(originUser)){
                holder.userView.setText(originUser + "：");
            } else {
                holder.userView.setText("无名：");
            }
            SpannableStringBuilder originUserSpanStr = new SpannableStringBuilder(originUser +"："+
                    comments.get(groupPosition).getReply().getReplies().get(childPosition).getReply().getContent());
            originUserSpanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#826428")), 0,
                    originUser.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            holder.contentView.setText(originUserSpanStr);
        }
        return convertView;
    }

    //获取子列个数
    @Override
    public int getChildrenCount(int groupPosition) {
        // Null replies count as no children. A non-null list gives its size, which is zero when
        // the list is empty.
        if (comments.get(groupPosition).getReply().getReplies() == null){
            return 0;
        } else {
            return comments.get(groupPosition).getReply().getReplies().size()>0? comments.get(groupPosition).getReply().getReplies().size() : 0;
        }
    }

    //获取父列对象
    @Override
    public Object getGroup(int groupPosition) {
        return comments.get(groupPosition);
    }

    //获取父列个数
    @Override
    public int getGroupCount() {
        return comments.size();
    }

    //获取父列View
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        CommentViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.comment_item_layout, parent, false);
            holder = new CommentViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CommentViewHolder) convertView.getTag();
        }

        ImageLoader.loadImage(context,comments.get(groupPosition).getUser().getAvatar(),holder.logoView,1);
        holder.userNameView.setText(comments.get(groupPosition).getUser().getNickname());
        // addtime is parsed with the pattern that the substrings below rely on: month at 5–7, day
        // at 8–10, hour at 11–13, minute at 14–16.
        Date commentTimes = DateUtils.parse(comments.get(groupPosition).getReply().getAddtime(), "yyyy-MM-dd HH:mm:ss");
        Date cuTimes = new Date();
        long difference = (cuTimes.getTime() - commentTimes.getTime());
        // Elapsed hours are truncated to whole hours: 12 h 59 min gives 12, which still takes the
        // DateUtils branch.
        long hours = difference / (1000 * 60 * 60);
        // A comment older than 12 hours shows a zero-padded month-day taken straight from the
        // addtime text. A newer one uses DateUtils to format the parsed date.
        if (hours > 12){
            // month is stored zero-based and shown as month+1, so month<9 means a one-digit month.
            // Example: month digits 03 give 2 and day digits 07 give 7, so the label reads 03-07.
            int month = (Integer.parseInt(comments.get(groupPosition).getReply().getAddtime().substring(5, 7)))-1;
            int day = Integer.parseInt(comments.get(groupPosition).getReply().getAddtime().substring(8, 10));
            int hour = Integer.parseInt(comments.get(groupPosition).getReply().getAddtime().substring(11, 13));
            int min = Integer.parseInt(comments.get(groupPosition).getReply().getAddtime().substring(14, 16));
            if (month<9 && day<10){
                holder.timeView.setText("0"+(month+1)+"-0"+day);
            } else if (month<9){
                holder.timeView.setText("0"+(month+1)+"-"+day);
            } else if (day<10){
                holder.timeView.setText((month+1)+"-0"+day);
            } else {
                holder.timeView.setText((month+1)+"-"+day);
            }
        } else {
            String timeString = DateUtils.formatDate(commentTimes);
            holder.timeView.setText(timeString);
        }
        holder.contentView.setText(comments.get(groupPosition).getReply().getContent());
        return convertView;
    }

    //获取父列id
    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are simply the group positions.
        return groupPosition;
    }

    //判断父列id是否唯一
    @Override
    public boolean hasStableIds() {
        return true;
    }

    //设置子列表是否可选中
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches the four group-row views, found once when the row is inflated.
     */
    private class CommentViewHolder {
        private ImageView logoView;
        private TextView contentView;
        private TextView userNameView;
        private TextView timeView;

        public CommentViewHolder(View itemView) {
            logoView = (ImageView)itemView.findViewById(R.id.comment_item_logo);
            contentView = (TextView) itemView.findViewById(R.id.comment_item_content);
            userNameView = (TextView)itemView.findViewById(R.id.comment_item_userName);
            timeView = (TextView)itemView.findViewById(R.id.comment_item_time);
        }
    }

    /**
     * Caches the name label and content line of a reply row.
     */
    private class ReplyViewHolder {
        private TextView userView;
        private TextView contentView;

        public ReplyViewHolder(View itemView) {
            userView = (TextView)itemView.findViewById(R.id.reply_item_user);
            contentView = (TextView) itemView.findViewById(R.id.reply_item_content);
        }
    }
}
