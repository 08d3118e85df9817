/*
 * Shows one post. The author's avatar, nickname and browse, comment and praise counts come
 * straight from the intent extras. The comments and their replies are fetched once from
 * YService.getCommentList and shown fully expanded in an ExpandableListView. The comments list is
 * shared with CommentExpandableAdapter, so onNext refills it in place and then notifies the
 * adapter. initView must run before initData, because the response handler uses the adapter, list
 * view and prompt view that initView sets.
 */
package com.valtevia.mylibrary.main.home.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaeger.library.StatusBarUtil;
import com.valtevia.mylibrary.R;
import com.valtevia.mylibrary.home.adapter.CommentExpandableAdapter;
import com.valtevia.mylibrary.main.base.BaseTransparentActivity;
import com.valtevia.mylibrary.main.home.bean.CommentOnJson;
import com.valtevia.mylibrary.main.utils.YService;
import com.valtevia.mylibrary.net.CommonObserver;
import com.valtevia.mylibrary.net.ServiceFactory;
import com.valtevia.mylibrary.utils.DisplayUtils;
import com.valtevia.mylibrary.utils.ImageLoader2;
import com.valtevia.mylibrary.utils.SpUtils;
import com.valtevia.mylibrary.utils.StringUtils;
import com.valtevia.mylibrary.utils.ToastUtils;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 帖子详情：作者和浏览、评论、点赞数（由列表传来），以及帖子的评论和回复。
 * extras：relateid 帖子，uid、image、nickname 作者，browse、replies、praises 计数
 */
public class NewDetailsActivity extends BaseTransparentActivity {

    /**
     * Only the first 20 comments are requested; there is no paging.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Owned by this activity and handed to the adapter by reference, so it is cleared and refilled
     * rather than replaced.
     */
    private final ArrayList<CommentOnJson.CommentData.CommentOnList> comments = new ArrayList<>();
    private CommentExpandableAdapter adapter;
    private ExpandableListView commentsView;
    private TextView promptView;

    @Override
    protected int getContentViewId() {
        return R.layout.newdetails_layout;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, Color.TRANSPARENT, null);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView() {
        // Pads the header by the status bar height, because setStatusBar lets the content draw
        // under the status bar.
        findViewById(R.id.public_header).setPadding(0, DisplayUtils.getStatusBarHeight(this), 0, 0);
        ((TextView) findViewById(R.id.public_title)).setText("详情");
        promptView = findViewById(R.id.newdetails_prompt);
        commentsView = findViewById(R.id.newdetails_comments);
        adapter = new CommentExpandableAdapter(this, comments);
        commentsView.setAdapter(adapter);

        ImageLoader2.loadImage((ImageView) findViewById(R.id.newdetails_headericon), 50,
                getIntent().getStringExtra("image"), 15);
        String nickname = getIntent().getStringExtra("nickname");
        ((TextView) findViewById(R.id.newdetails_nickname)).setText(nickname == null ? "" : nickname);
        setCount(R.id.newdetails_browse, "浏览 ", "browse");
        setCount(R.id.newdetails_replies, "评论 ", "replies");
        setCount(R.id.newdetails_praises, "点赞 ", "praises");
    }

    /**
     * Shows the label plus the formatted count only when the extra was sent. A missing extra hides
     * the view instead of showing zero. This is what happens for NowDetailsActivity, whose intent
     * carries only relateid and uid.
     */
    private void setCount(int viewId, String label, String extra) {
        TextView view = findViewById(viewId);
        if (getIntent().hasExtra(extra)) {
            view.setText(label + StringUtils.formatCount(String.valueOf(getIntent().getIntExtra(extra, 0))));
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        findViewById(R.id.public_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Requests the comments of relateid (0 if missing) from an empty offset on the io
        // scheduler and delivers the result to the main thread.
        ServiceFactory.getNewInstance().createService(YService.class)
                .getCommentList(getIntent().getIntExtra("relateid", 0), "", PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<CommentOnJson>() {
                    @Override
                    public void onNext(CommentOnJson json) {
                        super.onNext(json);
                        if (json != null && json.getErrno() == 0) {
                            comments.clear();
                            if (json.getData().getList() != null) {
                                comments.addAll(json.getData().getList());
                            }
                            adapter.notifyDataSetChanged();
                            // Every group is expanded so replies show without tapping. This must
                            // follow notifyDataSetChanged so that the groups exist.
                            for (int i = 0; i < comments.size(); i++) {
                                commentsView.expandGroup(i);
                            }
                            promptView.setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE);
                            promptView.setText("暂无评论");
                        } else if (json != null && json.getErrno() == 1101) {
                            SpUtils.put("token", "");
                        } else {
                            // Any other result shows the server's errmsg, or a fallback failure
                            // text when errmsg is empty or the response is null.
                            ToastUtils.getInstance().show(json != null && !TextUtils.isEmpty(json.getErrmsg())
                                    ? json.getErrmsg() : "数据加载失败");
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
