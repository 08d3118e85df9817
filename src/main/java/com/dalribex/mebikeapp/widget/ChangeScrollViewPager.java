/*
 * ViewPager whose swiping is turned on or off by one flag, which starts off. While it is off, the
 * pager never intercepts touches and consumes its own touch events without paging, so pages change
 * through code such as setCurrentItem.
 */
package com.dalribex.mebikeapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class ChangeScrollViewPager extends ViewPager {
    private boolean scrollable=false;
    public ChangeScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChangeScrollViewPager(@NonNull Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(scrollable){
            return super.onTouchEvent(ev);
        }else{

            // Returning true consumes the event, so it does not reach the parent's onTouchEvent,
            // yet no page moves.
            return true;
        }

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
