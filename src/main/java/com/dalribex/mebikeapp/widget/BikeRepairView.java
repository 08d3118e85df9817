/*
 * Shows seven selectable text labels around a center view taken from the inflated layout, and
 * draws a leader line from six of them to a fixed spot on that center view. The constructor builds
 * the labels and paints, onFinishInflate finds the center view, and onSizeChanged caches the
 * parent and center sizes. onLayout then pins the labels to the left and right edges, and onDraw
 * draws each line from those cached sizes. A click on a label sets every label and line back to
 * the idle look, highlights the clicked label and its line, redraws, and calls that label's
 * listener if one is set.
 */
package com.dalribex.mebikeapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dalribex.mebike.R;

/**
 * Precondition: the view must be inflated from XML with a child whose id is center.
 * onFinishInflate and onSizeChanged both dereference that child, and a view built only in code
 * never gets it.
 */
public class BikeRepairView extends FrameLayout {

    /**
     * There is one stroke paint per leader line. The click handlers swap each paint between the
     * idle and the highlight color, and onDraw reads it, so a color change shows only after
     * invalidate. The label with the "other" text has no paint and no line.
     */
    private Paint handlebarPaint=new Paint();
    private Paint brakePaint=new Paint();
    private Paint wirePaint=new Paint();
    private Paint qrPaint=new Paint();
    private Paint saddlePaint=new Paint();
    private Paint standPaint =new Paint();

    /**
     * onSizeChanged and onFinishInflate cache these sizes so that onLayout and onDraw can place
     * things without asking the children again. All of them stay zero until the first size change.
     */
    private int centerWidth;//中间view宽
    private int centerHeight;//中间view高
    private int parentHeight;//父view高
    private int parentWidth;//父view宽
    private int centerTopMargin;//中间view上外边距

    private TextView handlebarButton;//手把
    private TextView brakeButton;//刹车
    private TextView wireButton;//电线
    private TextView qrButton;//二维码
    private TextView saddleButton;//车座
    private TextView otherButton;//其他
    private TextView standButton;//支架
    private Context context;
    private View centerView;//中间view
    /**
     * Each listener stays null until its setter is called, and the matching click handler skips
     * the callback while it is null.
     */
    private HandlebarClickListener handlebarListener;
    private BrakeClickListener brakeListener;
    private WireClickListener wireListener;
    private QrCodeClickListener qrListener;
    private SaddleClickListener saddleListener;
    private OtherClickListener otherListener;
    private StandClickListener standListener;

    /**
     * Radius in pixels of the dot marking where each leader line ends on the center view.
     */
    private int circleRadius=4;
    /**
     * All three constructors store the context and build the labels the same way. When the view is
     * inflated, its XML children, including the center view, are added after these seven labels.
     */
    public BikeRepairView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initViews();
    }

    public BikeRepairView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initViews();
    }

    public BikeRepairView(Context context) {
        super(context);
        this.context=context;
        initViews();
    }
    /**
     * Builds the seven labels with the idle background, padding and text color and adds them as
     * children. It then sets the six line paints to the idle color and finally attaches each
     * label's click handler. This must run before any layout or draw, because onLayout and onDraw
     * dereference every label and paint.
     */
    private void initViews() {
//        手把布局
        LayoutParams textLayoutParams=new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // All seven labels share one WRAP_CONTENT LayoutParams object. Its gravity stays unset, so
        // the FrameLayout pass places each label at the top left, and onLayout then moves them.
        handlebarButton=new TextView(context);
        handlebarButton.setBackgroundResource(R.drawable.selected_common);
        // getDimension returns pixels as a float and the cast drops the fraction: 12.75 px becomes
        // 12 px on each side.
        handlebarButton.setPadding((int)getResources().getDimension(R.dimen.text_padding),(int)getResources().getDimension(R.dimen.text_padding),(int)getResources().getDimension(R.dimen.text_padding),(int)getResources().getDimension(R.dimen.text_padding));
        handlebarButton.setLayoutParams(textLayoutParams);
        handlebarButton.setText(" 车把显示器 ");
        handlebarButton.setTextColor(ContextCompat.getColor(getContext(),R.color.text_first_color));
        addView(handlebarButton);

//         刹车
        brakeButton=new TextView(context);
        brakeButton.setLayoutParams(textLayoutParams);
        brakeButton.setText("  刹车  ");
        brakeButton.setTextColor(ContextCompat.getColor(getContext(),R.color.text_first_color));
        brakeButton.setBackgroundResource(R.drawable.selected_common);
        brakeButton.setPadding((int)getResources().getDimension(R.dimen.text_padding),(int)getResources().getDimension(R.dimen.text_padding),(int)getResources().getDimension(R.dimen.text_padding),(int)getResources().getDimension(R.dimen.text_padding));
        addView(brakeButton);

//        电线
        wireButton=new TextView(context);
        wireButton.setLayoutParams(textLayoutParams);
        wireButton.setText("  电线  ");
        wireButton.setTextColor(ContextCompat.getColor(getContext(),R.color.text_first_color));
        wireButton.setBackgroundResource(R.drawable.selected_common);
        wireButton.setPadding((int)getResources().getDimension(R.dimen.text_padding),(int)getResources().getDimension(R.dimen.text_padding),(int)getResources().getDimension(R.dimen.text_padding),(int)getResources().getDimension(R.dimen.text_padding));
        addView(wireButton);

//        二维码布局
        qrButton=new TextView(context);
        qrButton.setLayoutParams(textLayoutParams);
        qrButton.setText(" 二维码 ");
        qrButton.setTextColor(ContextCompat.getColor(getContext(),R.color.text_first_color));
        qrButton.setBackgroundResource(R.drawable.selected_common);
        qrButton.setPadding((int)getResources().getDimension(R.dimen.text_padding),(int)getResources().getDimension(R.dimen.text_padding),(int)getResources().getDimension(R.dimen.text_padding),(int)getResources().getDimension(R.dimen.text_padding));
        addView(qrButton);
//        车座
        saddleButton=new TextView(context);
        saddleButton.setLayoutParams(textLayoutParams);
        saddleButton.setText("  车座  ");
        saddleButton.setTextColor(ContextCompat.getColor(getContext(),R.color.text_first_color));
        saddleButton.setBackgroundResource(R.drawable.selected_common);
        saddleButton.setPadding((int)getResources().getDimension(R.dimen.text_padding),(int)getResources().getDimension(R.dimen.text_padding),(int)getResources().getDimension(R.dimen.text_padding),(int)getResources().getDimension(R.dimen.text_padding));
        addView(saddleButton);
//        其他布局
        otherButton=new TextView(context);
        otherButton.setLayoutParams(textLayoutParams);
        otherButton.setText("  其他  ");
        otherButton.setTextColor(ContextCompat.getColor(getContext(),R.color.text_first_color));
        otherButton.setBackgroundResource(R.drawable.selected_common);
        otherButton.setPadding((int)getResources().getDimension(R.dimen.text_padding),(int)getResources().getDimension(R.dimen.text_padding),(int)getResources().getDimension(R.dimen.text_padding),(int)getResources().getDimension(R.dimen.text_padding));
        addView(otherButton);
//        支架布局
        standButton=new TextView(context);
        standButton.setLayoutParams(textLayoutParams);
        standButton.setText("  支架  ");
        standButton.setTextColor(ContextCompat.getColor(getContext(),R.color.text_first_color));
        standButton.setBackgroundResource(R.drawable.selected_common);
        standButton.setPadding((int)getResources().getDimension(R.dimen.text_padding),(int)getResources().getDimension(R.dimen.text_padding),(int)getResources().getDimension(R.dimen.text_padding),(int)getResources().getDimension(R.dimen.text_padding));
        addView(standButton);

        // Stroke width is 3 pixels, and the STROKE style makes drawCircle draw the end dot as a
        // ring rather than a filled disc.
        handlebarPaint.setStrokeWidth(3);
        handlebarPaint.setStyle(Paint.Style.STROKE);
        brakePaint.setStrokeWidth(3);
        brakePaint.setStyle(Paint.Style.STROKE);
        wirePaint.setStrokeWidth(3);
        wirePaint.setStyle(Paint.Style.STROKE);
        qrPaint.setStrokeWidth(3);
        qrPaint.setStyle(Paint.Style.STROKE);
        saddlePaint.setStrokeWidth(3);
        saddlePaint.setStyle(Paint.Style.STROKE);
        standPaint.setStrokeWidth(3);
        standPaint.setStyle(Paint.Style.STROKE);
        // This idle color is the same one resetButtons restores, so a fresh view and a reset view
        // look alike.
        handlebarPaint.setColor(getResources().getColor(R.color.text_third_color));
        brakePaint.setColor(getResources().getColor(R.color.text_third_color));
        wirePaint.setColor(getResources().getColor(R.color.text_third_color));
        qrPaint.setColor(getResources().getColor(R.color.text_third_color));
        saddlePaint.setColor(getResources().getColor(R.color.text_third_color));
        standPaint.setColor(getResources().getColor(R.color.text_third_color));
        handlebarPaint.setAntiAlias(true);
        brakePaint.setAntiAlias(true);
        wirePaint.setAntiAlias(true);
        qrPaint.setAntiAlias(true);
        saddlePaint.setAntiAlias(true);
        standPaint.setAntiAlias(true);
        // A view group without a background skips onDraw unless it is told that it draws.
        setWillNotDraw(false);
        // Each click handler follows the same order: reset everything, apply this label's
        // highlight, invalidate, then notify the listener. The listener therefore sees the new
        // selection already applied.
        handlebarButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting first returns the previous selection to idle, so at most one label and
                // line are highlighted at a time.
                resetButtons();
                handlebarPaint.setColor(getResources().getColor(R.color.main_color));
                handlebarButton.setBackgroundResource(R.drawable.selected_checked);
                // invalidate is needed for onDraw to repaint the line in its new color. The
                // background change alone redraws only the label.
                invalidate();
                if (handlebarListener!=null)
                handlebarListener.onClick4();
            }
        });
        brakeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                resetButtons();
                brakePaint.setColor(getResources().getColor(R.color.main_color));
                brakeButton.setBackgroundResource(R.drawable.selected_checked);
                invalidate();
                if (brakeListener!=null)
                    brakeListener.onClick8();
            }
        });
        wireButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                resetButtons();
                wirePaint.setColor(getResources().getColor(R.color.main_color));
                wireButton.setBackgroundResource(R.drawable.selected_checked);
                invalidate();
                if (wireListener!=null)
                    wireListener.onClick7();
            }
        });
        qrButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                resetButtons();
                qrPaint.setColor(getResources().getColor(R.color.main_color));
                qrButton.setBackgroundResource(R.drawable.selected_checked);
                invalidate();
                if (qrListener!=null)
                    qrListener.onClick3();
            }
        });
        saddleButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                resetButtons();
                saddlePaint.setColor(getResources().getColor(R.color.main_color));
                saddleButton.setBackgroundResource(R.drawable.selected_checked);
                invalidate();
                if (saddleListener!=null)
                    saddleListener.onClick2();
            }
        });
        // This label has no line, so selecting it only returns every line to the idle color and
        // highlights the label.
        otherButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                resetButtons();
                otherButton.setBackgroundResource(R.drawable.selected_checked);
                invalidate();
                if (otherListener!=null)
                    otherListener.onClick6();
            }
        });
        standButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                resetButtons();
                standPaint.setColor(getResources().getColor(R.color.main_color));
                standButton.setBackgroundResource(R.drawable.selected_checked);
                invalidate();
                if (standListener!=null)
                    standListener.onClick5();
            }
        });
    }

    /**
     * Restores the idle look for everything: all six line paints go to the idle color, and all
     * seven labels get the idle text color and background. It does not invalidate, so each caller
     * must do that itself.
     */
    private void resetButtons() {
        brakePaint.setColor(getResources().getColor(R.color.text_third_color));
        wirePaint.setColor(getResources().getColor(R.color.text_third_color));
        qrPaint.setColor(getResources().getColor(R.color.text_third_color));
        saddlePaint.setColor(getResources().getColor(R.color.text_third_color));
        standPaint.setColor(getResources().getColor(R.color.text_third_color));
        handlebarPaint.setColor(getResources().getColor(R.color.text_third_color));
        handlebarButton.setTextColor(ContextCompat.getColor(getContext(),R.color.text_first_color));
        brakeButton.setTextColor(ContextCompat.getColor(getContext(),R.color.text_first_color));
        wireButton.setTextColor(ContextCompat.getColor(getContext(),R.color.text_first_color));
        qrButton.setTextColor(ContextCompat.getColor(getContext(),R.color.text_first_color));
        saddleButton.setTextColor(ContextCompat.getColor(getContext(),R.color.text_first_color));
        otherButton.setTextColor(ContextCompat.getColor(getContext(),R.color.text_first_color));
        standButton.setTextColor(ContextCompat.getColor(getContext(),R.color.text_first_color));
        handlebarButton.setBackgroundResource(R.drawable.selected_common);
        brakeButton.setBackgroundResource(R.drawable.selected_common);
        wireButton.setBackgroundResource(R.drawable.selected_common);
        qrButton.setBackgroundResource(R.drawable.selected_common);
        saddleButton.setBackgroundResource(R.drawable.selected_common);
        otherButton.setBackgroundResource(R.drawable.selected_common);
        standButton.setBackgroundResource(R.drawable.selected_common);

    }

    /**
     * Positions the labels in two columns by hand. The left column holds handlebar at the top,
     * brake at the vertical middle and wire at the bottom. The right column holds QR, saddle,
     * other and stand, spread evenly from top to bottom.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Calling super first measures and lays out every child, so getWidth and getHeight of the
        // labels are already real below. parentWidth and parentHeight come from onSizeChanged,
        // which runs earlier in the same layout call whenever the size changes.
        super.onLayout(changed, left, top, right, bottom);
        handlebarButton.layout(getPaddingLeft(), getPaddingTop(), handlebarButton.getWidth()+getPaddingLeft(), handlebarButton.getHeight()+getPaddingTop());
        // The top is half a label's height above the parent's middle, which centers the label
        // vertically: with a parent height of 800 and a label height of 60, it spans 370 to 430.
        brakeButton.layout(getPaddingLeft(), parentHeight/2-brakeButton.getMeasuredHeight()/2, brakeButton.getWidth()+getPaddingLeft(), parentHeight/2+brakeButton.getMeasuredHeight()/2);
        wireButton.layout(getPaddingLeft(), parentHeight-getPaddingBottom()-wireButton.getHeight(), wireButton.getWidth()+getPaddingLeft(), parentHeight-getPaddingBottom());
        qrButton.layout(parentWidth-getPaddingRight()-qrButton.getMeasuredWidth(),getPaddingTop() , parentWidth-getPaddingRight(), getPaddingTop() +qrButton.getMeasuredHeight());
        // The height left over after four labels is split into three equal gaps. With a parent
        // height of 800 and a label height of 60, (800-240)/3 = 186, so saddle spans 246 to 306.
        // Padding is not part of this sum.
        saddleButton.layout(parentWidth-getPaddingRight()-saddleButton.getMeasuredWidth(), (parentHeight-saddleButton.getHeight()*4)/3+saddleButton.getHeight(), parentWidth-getPaddingRight(), (parentHeight-saddleButton.getHeight()*4)/3+saddleButton.getHeight()*2);
        // Integer division happens before doubling the gap. With the same numbers, 186*2+120 =
        // 492, so this label spans 492 to 552, while the stand label below ends at 800.
        otherButton.layout(parentWidth-getPaddingRight()-otherButton.getMeasuredWidth(), (parentHeight-otherButton.getHeight()*4)/3*2+otherButton.getHeight()*2, parentWidth-getPaddingRight(), (parentHeight-otherButton.getHeight()*4)/3*2+otherButton.getHeight()*3);
        standButton.layout(parentWidth-getPaddingRight()-standButton.getMeasuredWidth(), parentHeight-getPaddingBottom()-standButton.getHeight(), parentWidth-getPaddingRight(), parentHeight-getPaddingBottom());
    }

    /**
     * Adds nothing to the FrameLayout measurement. That measurement gives the labels their
     * wrap-content sizes, which onLayout and onDraw read.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }
    /**
     * Runs once after the XML children are added. It caches the center view and its top margin,
     * and onDraw adds that margin to every anchor's y value.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        centerView=findViewById(R.id.center);
        LayoutParams layoutParams= (LayoutParams) centerView.getLayoutParams();
        centerTopMargin=layoutParams.topMargin;
        int centerBottomMargin=layoutParams.bottomMargin;
    }

    /**
     * Recaches the parent and center sizes whenever this view's size changes. The center view has
     * been measured earlier in the same pass, so its measured size is current.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        parentHeight=getMeasuredHeight();
        parentWidth=getMeasuredWidth();
        centerHeight=centerView.getMeasuredHeight();
        centerWidth=centerView.getMeasuredWidth();
    }

    /**
     * Each line is drawn with drawLines from eight floats, which make two segments sharing a bend
     * point. Each line starts at the label's inner edge and ends at a dot on the center view.
     * Anchor x is (parentWidth-centerWidth)/2, the left edge of a horizontally centered center
     * view, plus centerWidth divided by a fixed factor. Anchor y is centerHeight divided by a
     * factor, plus centerTopMargin.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
//        手把
        canvas.drawLines(new float[]{handlebarButton.getWidth()+getPaddingLeft(), handlebarButton.getHeight()/2+getPaddingTop(), (int)((parentWidth-centerWidth)/2+centerWidth/2.8f), handlebarButton.getHeight()/2+getPaddingTop(),(int)((parentWidth-centerWidth)/2+centerWidth/2.8f),handlebarButton.getHeight()/2+getPaddingTop(),(int)((parentWidth-centerWidth)/2+centerWidth/2.34f),(int) (centerHeight/4.95)+centerTopMargin},handlebarPaint);
        canvas.drawCircle((int)((parentWidth-centerWidth)/2+centerWidth/2.34f), (int) (centerHeight/4.95)+centerTopMargin,circleRadius,handlebarPaint);
//         刹车
        canvas.drawLines(new float[]{brakeButton.getWidth()+getPaddingLeft(), (parentHeight)/2+getPaddingTop(), (int)((parentWidth-centerWidth)/2+centerWidth/2.988f), (int) (centerHeight/4.057)+centerTopMargin,(int)((parentWidth-centerWidth)/2+centerWidth/2.988f),(int) (centerHeight/4.057)+centerTopMargin,(int)((parentWidth-centerWidth)/2+centerWidth/2.542f),(int) (centerHeight/4.057)+centerTopMargin},brakePaint);
        canvas.drawCircle((int)((parentWidth-centerWidth)/2+centerWidth/2.542f), (int) (centerHeight/4.057)+centerTopMargin,circleRadius,brakePaint);
//        电线
        canvas.drawLines(new float[]{wireButton.getWidth()+getPaddingLeft(), parentHeight-getPaddingBottom()- wireButton.getHeight()/2, (int)((parentWidth-centerWidth)/2+centerWidth/3.807), (int) (centerHeight/1.9103)+centerTopMargin,(int)((parentWidth-centerWidth)/2+centerWidth/3.807),(int) (centerHeight/1.9103)+centerTopMargin,(int)((parentWidth-centerWidth)/2+centerWidth/3.333f),(int) (centerHeight/1.9103)+centerTopMargin},wirePaint);
        canvas.drawCircle((int)((parentWidth-centerWidth)/2+centerWidth/3.333f), (int) (centerHeight/1.9103)+centerTopMargin,circleRadius,wirePaint);
//        二维码
        canvas.drawLines(new float[]{parentWidth-qrButton.getWidth()-getPaddingRight(), qrButton.getHeight()/2+getPaddingTop(), (int)((parentWidth-centerWidth)/2+centerWidth/1.6816), qrButton.getHeight()/2+getPaddingTop(),(int)((parentWidth-centerWidth)/2+centerWidth/1.6816),qrButton.getHeight()/2+getPaddingTop(),(int)((parentWidth-centerWidth)/2+centerWidth/2.2058),(int) (centerHeight/3.1791)+centerTopMargin},qrPaint);
        canvas.drawCircle((int)((parentWidth-centerWidth)/2+centerWidth/2.2058), (int) (centerHeight/3.1791)+centerTopMargin,circleRadius,qrPaint);
//        车座
        canvas.drawLines(new float[]{parentWidth-saddleButton.getWidth()-getPaddingRight(), (parentHeight-saddleButton.getHeight()*4)/3+saddleButton.getHeight()*2-saddleButton.getHeight()/2, (int)((parentWidth-centerWidth)/2+centerWidth/1.4506), (parentHeight-saddleButton.getHeight()*4)/3+saddleButton.getHeight()*2-saddleButton.getHeight()/2,(int)((parentWidth-centerWidth)/2+centerWidth/1.4506),(parentHeight-saddleButton.getHeight()*4)/3+saddleButton.getHeight()*2-saddleButton.getHeight()/2,(int)((parentWidth-centerWidth)/2+centerWidth/1.5),(int) (centerHeight/2.55)+centerTopMargin},saddlePaint);
        canvas.drawCircle((int)((parentWidth-centerWidth)/2+centerWidth/1.5), (int) (centerHeight/2.55)+centerTopMargin,circleRadius,saddlePaint);
//        支架
        canvas.drawLines(new float[]{parentWidth-standButton.getWidth()-getPaddingRight(), parentHeight-getPaddingBottom()- standButton.getHeight()/2, (int)((parentWidth-centerWidth)/2+centerWidth/1.3736), parentHeight-getPaddingBottom()- standButton.getHeight()/2,(int)((parentWidth-centerWidth)/2+centerWidth/1.3736),parentHeight-getPaddingBottom()- standButton.getHeight()/2,(int)((parentWidth-centerWidth)/2+centerWidth/1.43678),(int) (centerHeight/1.2241)+centerTopMargin},standPaint);
        canvas.drawCircle((int)((parentWidth-centerWidth)/2+centerWidth/1.43678), (int) (centerHeight/1.2241)+centerTopMargin,circleRadius,standPaint);

    }


    /**
     * Each setter stores the callback for one label, and the argument type tells which label.
     * Passing null turns off that label's callback, though the highlight still changes on click.
     */
    public void setOnToubleFiveClickListener(SaddleClickListener saddleListener) {
        this.saddleListener = saddleListener;
    }

    public void setOnToubleFourClickListener(QrCodeClickListener listener) {
        this.qrListener = listener;
    }

    public void setOnToubleOneClickListener(HandlebarClickListener listener) {
        this.handlebarListener = listener;
    }

    public void setOnToubleSevenClickListener(StandClickListener listener) {
        this.standListener = listener;
    }

    public void setOnToubleSixClickListener(OtherClickListener listener) {
        this.otherListener = listener;
    }

    public void setOnToubleThreeClickListener(WireClickListener listener) {
        this.wireListener = listener;
    }

    public void setOnToubleTwoClickListener(BrakeClickListener listener) {
        this.brakeListener = listener;
    }
    /**
     * Each label has its own single-method callback interface. It is called after the highlight
     * for that label has been applied.
     */
    public interface HandlebarClickListener {
        void onClick4();
    }
    public interface BrakeClickListener {
        void onClick8();
    }
    public interface WireClickListener {
        void onClick7();
    }
    public interface QrCodeClickListener {
        void onClick3();
    }
    public interface SaddleClickListener {
        void onClick2();
    }
    public interface OtherClickListener {
        void onClick6();
    }
    public interface StandClickListener {
        void onClick5();
    }
}
