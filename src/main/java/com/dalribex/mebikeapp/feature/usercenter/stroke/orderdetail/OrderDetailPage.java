/*
 * Inflates the trip summary card into itself and exposes two calls: fillData writes the five text
 * fields, and setClickListener wires the questions row, which is hidden in alternate mode.
 */
package com.dalribex.mebikeapp.feature.usercenter.stroke.orderdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.util.ResourceUtils;

/**
 * 行程详情主页面
 */
public class OrderDetailPage extends LinearLayout {
    private TextView timeTv, bikeIdTv, usedTimeTv, usedDistanceTv, usedMoneyTv;
    private RelativeLayout questionsLayout;

    /**
     * Every constructor runs initView, so the card is complete whether it is built in code, as
     * OrderDetailFragment does, or inflated from XML.
     */
    public OrderDetailPage(Context context) {
        super(context);
        initView(context);
    }

    public OrderDetailPage(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OrderDetailPage(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_trip_detail, this);
        this.timeTv = findViewById(R.id.trip_view_time);
        this.bikeIdTv = findViewById(R.id.trip_view_bike_id);
        this.usedTimeTv = findViewById(R.id.trip_view_used_time);
        this.usedDistanceTv = findViewById(R.id.trip_view_used_distance);
        usedMoneyTv = findViewById(R.id.trip_view_used_money);
        questionsLayout = findViewById(R.id.questionsRelativeLayout);
        // GONE takes the questions row out of the layout, so a listener set later through
        // setClickListener cannot fire in this mode.
        if (ResourceUtils.isAlternateMode()) {
            questionsLayout.setVisibility(GONE);
        }
    }

    /**
     * 设置监听
     */
    public void setClickListener(OnClickListener listener) {
        questionsLayout.setOnClickListener(listener);
    }

    /**
     * 填充数据
     */
    public void fillData(String time, String bikeId, String usedTime, String usedDistance, String usedMoney) {
        timeTv.setText(time);
        // Only the bike id gets a label prefix: bikeId A123 shows as 车辆编号：A123. The other values
        // are shown exactly as passed.
        bikeIdTv.setText("车辆编号：" + bikeId);
        usedTimeTv.setText(usedTime);
        usedDistanceTv.setText(usedDistance);
        usedMoneyTv.setText(usedMoney);
    }
}
