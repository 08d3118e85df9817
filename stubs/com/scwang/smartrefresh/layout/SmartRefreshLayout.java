// Stand-in for SmartRefreshLayout 1.x (pull-to-refresh and load-more container, served by no registry):
// the content is its own child views; pulling it down past the header height refreshes, pulling it up at its
// end (or scrolling to its end) loads more; the listeners are told, and finishRefresh/finishLoadMore,
// the no-more-data state and the enable flags work as the app's screens use them.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int STATE_NONE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_PULL_UP = 2;
    private static final int STATE_REFRESHING = 3;
    private static final int STATE_LOADING = 4;
    /** A finished refresh whose header is still closing; nothing starts until it has closed. */
    private static final int STATE_FINISHING = 5;
    private static final float DRAG_RATE = 0.5f;

    private final int touchSlop;
    private final int headerHeight;
    private final int footerHeight;
    /**
     * With no header set, none is shown and a pull still refreshes; the library adds a default
     * header instead.
     */
    private RefreshHeader header;
    /**
     * A plain ProgressBar made on the first pull-up, unlike the library, whose footer is a view
     * the app can set with setRefreshFooter.
     */
    private ProgressBar footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean manualLoadMore = false;
    private boolean enableAutoLoadMore = true;
    private boolean enableLoadMoreWhenContentNotFull = true;
    private boolean enableHeaderTranslationContent = true;
    private boolean noMoreData = false;
    private int state = STATE_NONE;
    private float offset;
    private float downY;

    private final Runnable finishRefreshTask = this::endRefresh;
    private final Runnable finishLoadMoreTask = () -> endLoadMore(false);
    private final Runnable closeHeaderTask = () -> {
        if (state == STATE_FINISHING) {
            state = STATE_NONE;
            moveTo(0);
        }
    };
    private final ViewTreeObserver.OnScrollChangedListener scrollListener = () -> {
        View content = getContent();
        if (enableAutoLoadMore && state == STATE_NONE && canLoadMore() && content != null
                && content.canScrollVertically(-1) && !content.canScrollVertically(1)) {
            startLoadMore();
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = (int) (80 * density);
        footerHeight = (int) (60 * density);
    }

    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (this.header != null) {
            removeView(this.header.getView());
        }
        this.header = header;
        // Added last, so the header is drawn over the content.
        addView(header.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
        header.getView().setTranslationY(offset - headerHeight);
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /** Also switches load-more on, unless setEnableLoadMore was called before. */
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || !manualLoadMore;
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    /** Whether scrolling the content to its end loads more without a pull. */
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    /** Whether content shorter than the layout may still be pulled up to load more. */
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        enableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    /** Whether the content moves down with the header, or stays while the header slides over it. */
    public RefreshLayout setEnableHeaderTranslationContent(boolean enabled) {
        enableHeaderTranslationContent = enabled;
        return this;
    }

    public RefreshLayout setPrimaryColorsId(int... colorIds) {
        int[] colors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), colorIds[i]);
        }
        // Only the header gets the colours here; the library passes them to the footer too.
        if (header != null) {
            header.setPrimaryColors(colors);
        }
        return this;
    }

    /** Shows the header and starts a refresh, as if the user had pulled; false when one cannot start. */
    public boolean autoRefresh() {
        if (state != STATE_NONE || !enableRefresh) {
            return false;
        }
        state = STATE_REFRESHING;
        moveTo(headerHeight);
        if (header != null) {
            header.onStartAnimator();
        }
        // The listener runs once the header shows, as after a pull.
        post(() -> {
            if (state == STATE_REFRESHING && refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        });
        return true;
    }

    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        if (delayed <= 0) {
            endRefresh();
        } else {
            postDelayed(finishRefreshTask, delayed);
        }
        return this;
    }

    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        if (delayed <= 0) {
            endLoadMore(false);
        } else {
            postDelayed(finishLoadMoreTask, delayed);
        }
        return this;
    }

    /** Ends the load-more, whether it succeeded or not. */
    public RefreshLayout finishLoadMore(boolean success) {
        // The success flag is ignored here; in the library, false ends the load-more as failed,
        // which its footer shows.
        endLoadMore(false);
        return this;
    }

    /** Ends the load-more and stops further loading until setNoMoreData(false). */
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        endLoadMore(true);
        return this;
    }

    public RefreshLayout setNoMoreData(boolean noMoreData) {
        if (noMoreData && state == STATE_LOADING) {
            endLoadMore(true);
        }
        this.noMoreData = noMoreData;
        return this;
    }

    /** Ends whichever of refresh and load-more is running. */
    public RefreshLayout closeHeaderOrFooter() {
        endRefresh();
        endLoadMore(false);
        if (state == STATE_PULL_DOWN || state == STATE_PULL_UP) {
            state = STATE_NONE;
            moveTo(0);
        }
        return this;
    }

    private void endRefresh() {
        removeCallbacks(finishRefreshTask);
        if (state == STATE_REFRESHING) {
            // The header stays shown while it closes, which ends on the main looper's next turn.
            state = STATE_FINISHING;
            if (header != null) {
                header.onFinish();
            }
            post(closeHeaderTask);
        }
    }

    private void endLoadMore(boolean noMore) {
        removeCallbacks(finishLoadMoreTask);
        if (state == STATE_LOADING) {
            state = STATE_NONE;
            moveTo(0);
        }
        if (noMore) {
            noMoreData = true;
        }
    }

    private boolean canLoadMore() {
        return enableLoadMore && !noMoreData;
    }

    private void startRefresh() {
        state = STATE_REFRESHING;
        moveTo(headerHeight);
        if (header != null) {
            header.onStartAnimator();
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        state = STATE_LOADING;
        moveTo(-footerHeight);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    /** Places header, content and footer for a pull of the given distance (down positive, up negative). */
    private void moveTo(float distance) {
        // Positions change at once with no animation, unlike the library, which animates the
        // header and footer as they open and close.
        offset = distance;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isContent(child)) {
                child.setTranslationY(distance < 0 || enableHeaderTranslationContent ? distance : 0);
            }
        }
        if (header != null) {
            header.getView().setTranslationY(Math.max(distance, 0) - headerHeight);
            header.onMoving(Math.max(distance, 0) / headerHeight);
        }
        if (distance < 0 && footer == null) {
            footer = new ProgressBar(getContext());
            addView(footer, new MarginLayoutParams(LayoutParams.MATCH_PARENT, footerHeight));
        }
        if (footer != null) {
            footer.setVisibility(distance < 0 ? VISIBLE : GONE);
            footer.setTranslationY(footerHeight + Math.min(distance, 0));
        }
    }

    private boolean isContent(View child) {
        return child != footer && (header == null || child != header.getView());
    }

    /** The first shown content child (the one whose scrolling decides a pull). */
    private View getContent() {
        View first = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isContent(child)) {
                if (child.getVisibility() == VISIBLE) {
                    return child;
                }
                first = first == null ? child : first;
            }
        }
        return first;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Pulls come only from touch events intercepted here; the library also takes them from
        // nested scrolling.
        if (!isEnabled() || state == STATE_REFRESHING || state == STATE_LOADING || state == STATE_FINISHING) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                state = STATE_NONE;
                return false;
            case MotionEvent.ACTION_MOVE:
                return startDrag(ev.getY());
            default:
                return false;
        }
    }

    /** Starts a pull when the move goes past the touch slop in a direction the content cannot scroll. */
    private boolean startDrag(float y) {
        if (state == STATE_PULL_DOWN || state == STATE_PULL_UP) {
            return true;
        }
        View content = getContent();
        float dy = y - downY;
        if (dy > touchSlop && enableRefresh && (content == null || !content.canScrollVertically(-1))) {
            state = STATE_PULL_DOWN;
        } else if (dy < -touchSlop && canLoadMore() && (content == null || !content.canScrollVertically(1))
                && (enableLoadMoreWhenContentNotFull || content.canScrollVertically(-1))) {
            state = STATE_PULL_UP;
        } else {
            return false;
        }
        downY = y;
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || state == STATE_REFRESHING || state == STATE_LOADING || state == STATE_FINISHING) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                state = STATE_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!startDrag(ev.getY())) {
                    return true;
                }
                float dy = (ev.getY() - downY) * DRAG_RATE;
                if (state == STATE_PULL_DOWN) {
                    moveTo(Math.min(Math.max(dy, 0), headerHeight * 2f));
                } else {
                    moveTo(Math.max(Math.min(dy, 0), -footerHeight * 2f));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean release = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (state == STATE_PULL_DOWN && release && offset >= headerHeight) {
                    startRefresh();
                } else if (state == STATE_PULL_UP && release && -offset >= footerHeight) {
                    startLoadMore();
                } else {
                    state = STATE_NONE;
                    moveTo(0);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        removeCallbacks(finishRefreshTask);
        removeCallbacks(finishLoadMoreTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isContent(child) && child.getVisibility() != GONE) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
        }
        width = resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        height = resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isContent(child)) {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(child == footer ? footerHeight : headerHeight, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isContent(child)) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int left = getPaddingLeft() + lp.leftMargin;
                int top = getPaddingTop() + lp.topMargin;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            } else if (child == footer) {
                child.layout(0, height - footerHeight, child.getMeasuredWidth(), height);
            } else {
                child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
            }
        }
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
}
