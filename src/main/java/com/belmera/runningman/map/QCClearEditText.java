/*
 * An EditText that shows a clear icon in its right compound-drawable slot only while it has focus
 * and holds text, and that empties itself when a tap ends over that icon. Each constructor runs
 * initClearDrawable, which picks the icon, sizes it, hides it and registers this view as its own
 * focus and text listener. onTouchEvent reads slot 2 back, so the tap test runs only while the
 * icon is shown.
 */
package com.belmera.runningman.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.belmera.runningman.R;

/**
 *  带清除按钮的输入框，当有输入内容时，显示清除按钮
 */
@SuppressLint("AppCompatCustomView")
public class QCClearEditText extends EditText implements View.OnFocusChangeListener, TextWatcher {
    private Drawable clearDrawable;

    public QCClearEditText(Context context) {
        super(context);
        initClearDrawable();
    }

    public QCClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClearDrawable();
    }

    public QCClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initClearDrawable();
    }

    private void initClearDrawable() {
        // Index 2 is the right drawable in the order left, top, right, bottom; a right drawable
        // set in XML becomes the clear icon, otherwise icon_right_arrow is used.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null)
            clearDrawable = getContext().getResources().getDrawable(R.mipmap.icon_right_arrow);
        // setCompoundDrawables uses each drawable's own bounds, so they are set once here to the
        // intrinsic size.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fires regardless of focus; deleting the last character gives length 0 and hides the
        // icon.
        setClearIconVisible(s.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public void setClearDrawable(Drawable drawable) {
        this.clearDrawable = drawable;
    }

    public void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearDrawable : null;
        // Only the right slot changes; the left, top and bottom drawables are passed back
        // unchanged.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The hit zone is the icon's intrinsic width just left of the right padding: with
                // width 400, padding 20 and a 40-pixel icon, x must lie strictly between 360 and
                // 380.
                boolean touchable = event.getX() > (getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth())
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                if (touchable) {
                    this.setText("");
                }
            }
        }
        // The event still reaches super, so normal handling such as focus and cursor placement
        // continues after clearing.
        return super.onTouchEvent(event);
    }
}
