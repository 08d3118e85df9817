/*
 * Four-slot code entry built on one EditText. Every text change is copied, one character at a
 * time, into four digit TextViews, and a blinking cursor view marks the slot where the next
 * character goes. The blink comes from a CountDownTimer that initView starts; it is cancelled on
 * detach and restarted on attach as long as it still exists. When the text reaches four
 * characters, the soft keyboard is hidden and the finish listener receives the trimmed text. reset
 * clears the input and discards the timer, so blinking stays off from then on.
 */
package com.dalribex.mebikeapp.widget;

import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.util.CollectionUtils;
import com.dalribex.mebikeapp.util.SystemUtils;
import com.dalribex.mebikeapp.util.ResourceUtils;

import java.util.ArrayList;

/**
 * VerificationCodeView ---- 验证码输入框view
 *
 */
public class VerificationCodeView extends FrameLayout {

    private EditText codeInput;
    private OnVerCodeFinishListener finishListener;
    /**
     * Both lists hold the four slots in order, so index i in each refers to the same slot; the
     * text watcher and clearDigits rely on that.
     */
    private ArrayList<TextView> digitViews;
    private ArrayList<View> cursorViews;
    private CountDownTimer cursorTimer;

    private LinearLayout codeContainer;
    private TextView firstDigit;
    private TextView secondDigit;
    private TextView thirdDigit;
    private TextView fourthDigit;
    private View firstLine;
    private View secondLine;
    private View thirdLine;
    private View fourthLine;
    private View firstCursor;
    private View secondCursor;
    private View thirdCursor;
    private View fourthCursor;


    public VerificationCodeView(@NonNull Context context) {
        super(context);
        initView();
    }

    public VerificationCodeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VerificationCodeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public VerificationCodeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void startCursorBlink() {
        if (cursorTimer == null) {
            // Integer.MAX_VALUE ms is about 24.8 days, so in practice the countdown only ticks
            // every 500 ms and onFinish is left empty.
            cursorTimer = new CountDownTimer(Integer.MAX_VALUE, 500) {
                @Override
                public void onTick(long l) {
                    // The text length is the index of the next empty slot: with "12" entered, the
                    // third cursor toggles on each tick, and with four characters nothing blinks.
                    int length = codeInput.getText().toString().length();
                    if (length < cursorViews.size()) {
                        // isShown is true only when the view and all its ancestors are visible,
                        // and that result alternates the cursor between GONE and VISIBLE.
                        cursorViews.get(length).setVisibility(cursorViews.get(length).isShown() ? GONE : VISIBLE);
                    }
                }

                @Override
                public void onFinish() {

                }
            };
        }
        // Cancelling first makes an already running countdown restart from the beginning.
        cursorTimer.cancel();
        cursorTimer.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only a timer that is still held gets restarted; after reset() the field is null, so
        // blinking does not resume.
        if (cursorTimer != null) {
            startCursorBlink();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (cursorTimer != null) {
            cursorTimer.cancel();
        }
        super.onDetachedFromWindow();
    }

    public void getEtFocus() {
        codeInput.requestFocus();
        ResourceUtils.showSoftInput(getContext(), codeInput);
    }

    public String getVerCode() {
        // The trimmed text also passes through SystemUtils.removeWhitespace before it is returned.
        return SystemUtils.removeWhitespace(codeInput.getText().toString().trim());
    }

    public void setOnVerCodeFinishListener(OnVerCodeFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    private void clearDigits() {
        // Clearing the input runs the text watcher, which already blanks the slots; the loop below
        // repeats that only when both lists hold exactly four views.
        clearInput();
        if (CollectionUtils.isEmpty(digitViews) || digitViews.size() != 4) {
            return;
        }
        if (CollectionUtils.isEmpty(cursorViews) || cursorViews.size() != 4) {
            return;
        }
        for (int i = 0; i < 4; i++) {
            digitViews.get(i).setText("");
            cursorViews.get(i).setVisibility(View.GONE);
        }
    }

    private void initView() {
        View view = ResourceUtils.getInflater(getContext()).inflate(R.layout.layout_vertification_code_view, this);
        codeContainer = view.findViewById(R.id.llBarVCV);
        firstDigit = view.findViewById(R.id.tvVercodeOne);
        firstCursor = view.findViewById(R.id.vCursorOneVCV);
        firstLine = view.findViewById(R.id.vLineOneVerCV);
        secondDigit = view.findViewById(R.id.tvVercodeTwo);
        secondCursor = view.findViewById(R.id.vCursorTwoVCV);
        secondLine = view.findViewById(R.id.vLineTwoVerCV);
        thirdDigit = view.findViewById(R.id.tvVercodeThree);
        thirdCursor = view.findViewById(R.id.vCursorThreeVCV);
        thirdLine = view.findViewById(R.id.vLineThreeVerCV);
        fourthDigit = view.findViewById(R.id.tvVercodeFour);
        fourthCursor = view.findViewById(R.id.vCursorFourVCV);
        fourthLine = view.findViewById(R.id.vLineFourVerCV);
        codeInput = view.findViewById(R.id.etVerCodeInput);
        codeInput.requestFocus();
        if (digitViews == null) digitViews = new ArrayList<>();
        if (cursorViews == null) cursorViews = new ArrayList<>();
        cursorViews.clear();
        cursorViews.add(firstCursor);
        cursorViews.add(secondCursor);
        cursorViews.add(thirdCursor);
        cursorViews.add(fourthCursor);
        digitViews.clear();
        digitViews.add(firstDigit);
        digitViews.add(secondDigit);
        digitViews.add(thirdDigit);
        digitViews.add(fourthDigit);
        // The timer is created here on first use, before the watcher is attached.
        startCursorBlink();
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every slot and cursor is blanked first, so deletions leave no stale digits and
                // the timer brings back only the current slot's cursor.
                for (int j = 0; j < 4; j++) {
                    digitViews.get(j).setText("");
                    cursorViews.get(j).setVisibility(View.GONE);
                }
                String str = editable.toString().trim();
                for (int k = 0; k < str.length(); k++) {
                    digitViews.get(k).setText("" + (str.charAt(k)));
                }
                // If no listener is set, reaching four characters neither hides the keyboard nor
                // reports the code.
                if (editable.length() >= 4 && finishListener != null) {
                    ResourceUtils.hideSoftInput(codeInput);
                    finishListener.onVerCodeFinish(str);
                }
            }
        });
        // Setting empty text runs afterTextChanged once, which blanks all slots before anything is
        // shown.
        codeInput.setText("");
    }

    public void clearInput() {
        codeInput.setText("");
    }

    public void reset() {
        clearDigits();
        // The timer is dropped rather than just stopped, and no other call in this class creates
        // it again.
        if (cursorTimer != null) {
            cursorTimer.cancel();
            cursorTimer = null;
        }
    }

    public interface OnVerCodeFinishListener {
        void onVerCodeFinish(String verCode);
    }
}
