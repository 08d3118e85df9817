/*
 * Advances a ViewPager one item at a time on a timer run by a main-looper Handler, and forwards
 * page and touch events to optional listeners. Message 0 moves to the next item and queues itself
 * again after bannerTime. Message 1 only cancels any queued advance, and message 2 queues one.
 * setAdapter starts the cycle, a drag or a touch pauses it, and lifting the finger or settling to
 * idle restarts it while auto change is on.
 */
package com.dalribex.mebikeapp.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class CarouselViewPager extends ViewPager{
    public PageChangeListener pageChangeListener;
    private TouchListener touchListener;
    private Handler handler;//通过handler进行轮播
    public int bannerTime = 2000;//设置轮播时间间隔
    private boolean autoChange=true;

    /**
     * Runs on the main looper for each message. Removing pending message 0 first keeps duplicate
     * advances from piling up, and it is also how message 1 pauses: it clears the queue and posts
     * nothing.
     */
    protected void handleCarouselMessage(Message msg) {
        if (getHandler().hasMessages(0))
            getHandler().removeMessages(0);
        switch (msg.what) {
            case 0://轮播
                setCurrentItem(getCurrentItem() + 1);//轮播设置下一张
                getHandler().sendEmptyMessageDelayed(0,bannerTime);//继续轮播
                break;
            case 1:
                break;
            case 2:
                getHandler().sendEmptyMessageDelayed(0,bannerTime);
                break;
        }
    }

    /**
     * Drops every queued message along with the handler. A later getHandler call builds a new
     * handler, so a message sent after release starts on that new handler.
     */
    public void releaseHandler()//释放handler
    {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
    //暂停轮播
    public void pauseAutoScroll() {
        // Does nothing without an adapter, with one page or fewer, or after releaseHandler.
        // Otherwise message 1 clears any queued advance.
        if (getAdapter() == null || getAdapter().getCount() <= 1 || handler == null) {
            return;
        }
        getHandler().sendEmptyMessage(1);
    }

    //恢复轮播
    public void resumeAutoScroll() {
        // Unlike pause, this has no handler check, so after releaseHandler it builds a new handler
        // through getHandler. If an advance is already queued, the extra one is removed when the
        // first one is handled.
        if (getAdapter() == null || getAdapter().getCount() <= 1) {
            return;
        }
        getHandler().sendEmptyMessageDelayed(0, bannerTime);
    }

    /**
     * Passes every page callback on to pageChangeListener when it is set. For scroll state changes
     * it also pauses or restarts the timer.
     */
    class PageChangeForwarder implements OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(state);
            }

            switch (state) {
                // A drag pauses the carousel, and returning to idle schedules the next advance
                // when auto change is on.
                case ViewPager.SCROLL_STATE_DRAGGING:// 开始滚动
                    getHandler().sendEmptyMessage(1);
                    break;
                case ViewPager.SCROLL_STATE_IDLE:// 结束
                    // 从滚动状态变成结束状态
                    if (autoChange)
                        getHandler().sendEmptyMessageDelayed(0, bannerTime);
                    break;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(position);
            }
        }
    }

    /**
     * The timer is paused and restarted here only when a touch listener is set. In every case the
     * event still goes on to the normal ViewPager handling.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (touchListener != null) {
                    touchListener.onTouchDown();
                    getHandler().sendEmptyMessage(1);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchListener != null) {
                    if (autoChange)
                        getHandler().sendEmptyMessageDelayed(0, bannerTime);
                    touchListener.onTouchUp();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface TouchListener {
        void onTouchDown();
        void onTouchUp();
    }

    //设置手指点击事件监听
    public void setOnViewPagerTouchEventListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    //页面变化回调接口
    public interface PageChangeListener {
        void onPageScrollStateChanged(int state);

        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);
    }

    //设置状态改变监听
    public void setPageChangeListener(PageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    /**
     * Overrides View.getHandler to return a main-looper handler built on first use. Every
     * getHandler call in this class therefore posts to the carousel's own handler, whether or not
     * the view is attached.
     */
    @Override
    public Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    handleCarouselMessage(msg);
                }
            };
        }
        return handler;
    }

    @Override
    public void setAdapter(@Nullable PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter != null && autoChange&&adapter.getCount() > 0) {
            // Starts near item 500 on a multiple of the count so the user can swipe both ways.
            // With 3 pages the start item is 500 - 2 = 498, which is page 0. A new forwarder is
            // added on each setAdapter call, so repeated calls give duplicate state
            // callbacks.
            setCurrentItem(500 - 500 % adapter.getCount());

            // The first automatic advance comes bannerTime milliseconds after the adapter is set.
            getHandler().sendEmptyMessageDelayed(0, bannerTime);
        }
        addOnPageChangeListener(new PageChangeForwarder());
    }

    public CarouselViewPager(Context context) {
        super(context);
    }

    public CarouselViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * Takes effect for advances scheduled after the call. Ones already queued keep the delay they
     * were posted with.
     */
    public void setBannerTime(int bannerTime) {
        this.bannerTime = bannerTime;
    }
    /**
     * This flag is read only in setAdapter, at scroll idle and on touch up. A message 0 that is
     * already queued keeps rescheduling itself without checking it.
     */
    public void setAutoChange(boolean autoChange) {
        this.autoChange = autoChange;
    }
}
