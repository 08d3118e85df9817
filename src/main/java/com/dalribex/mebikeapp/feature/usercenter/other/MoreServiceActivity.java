/*
 * Service hub screen: a vertical list of seven introduction images plus rows for fault reports,
 * feedback, order appeals, customer service and a close button. onCreateContent binds the views
 * and registers them through setClickThrottle so that taps reach setViewClick. It fills
 * pictureList before handing it to IntroducePictureAdapter. setViewClick routes each tap by view
 * id, and the three account-bound rows send logged-out users to the login screen instead.
 */
package com.dalribex.mebikeapp.feature.usercenter.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.feature.appeal.appeal_list.AppealListActivity;
import com.dalribex.mebikeapp.feature.main.dialog.IntroducePictureAdapter;
import com.dalribex.mebikeapp.feature.main.fault.ReportFaultActivity;
import com.dalribex.mebikeapp.feature.main.teasing.TeasingActivity;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.CustomerServiceHelper;
import com.dalribex.mebikeapp.util.ResourceUtils;

import java.util.ArrayList;

public class MoreServiceActivity extends BaseActivity {


    private TextView titleView;
    private ImageView closeButton;
    private LinearLayout faultLayout;
    private LinearLayout teasingLayout;
    private LinearLayout orderAppealLayout;
    private LinearLayout customerServiceLayout;

    private RecyclerView pictureRecyclerView;
    private IntroducePictureAdapter pictureAdapter;

    /**
     * Drawable resource ids in display order; the adapter receives this same list, so it is filled
     * before the adapter is created.
     */
    private ArrayList<Integer> pictureList=new ArrayList<>();


    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        titleView=findViewById(R.id.titleTextView);
        closeButton=findViewById(R.id.closeButton);
        faultLayout=findViewById(R.id.faultLayout);
        teasingLayout=findViewById(R.id.teasingLayout);
        orderAppealLayout=findViewById(R.id.orderAppealLayout);
        customerServiceLayout=findViewById(R.id.customerServiceLayout);
        pictureRecyclerView=findViewById(R.id.pictureRecyclerView);
        setClickThrottle(closeButton,1);
        setClickThrottle(faultLayout,1);
        setClickThrottle(teasingLayout,1);
        setClickThrottle(orderAppealLayout,1);
        setClickThrottle(customerServiceLayout,1);
        // Seven images, added in order 1 to 7, which is the order they appear top to bottom.
        pictureList.add(R.mipmap.introduce_picture_1);
        pictureList.add(R.mipmap.introduce_picture_2);
        pictureList.add(R.mipmap.introduce_picture_3);
        pictureList.add(R.mipmap.introduce_picture_4);
        pictureList.add(R.mipmap.introduce_picture_5);
        pictureList.add(R.mipmap.introduce_picture_6);
        pictureList.add(R.mipmap.introduce_picture_7);

        pictureRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        pictureAdapter=new IntroducePictureAdapter(this,pictureList);
        pictureRecyclerView.setAdapter(pictureAdapter);


    }

    @Override
    protected void onDestroy() {
        // The list is emptied and the field nulled during teardown; nothing in this class reads it
        // afterwards.
        pictureList.clear();
        pictureList=null;
        super.onDestroy();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_more_service;
    }

    @Override
    protected void setViewClick(View view) {
        super.setViewClick(view);
        switch (view.getId()){
            case R.id.faultLayout:
                // Fault reports, appeals and feedback each check login first; logged-out users get
                // the login screen instead of the target page.
                if(!ResourceUtils.isLoggedIn()){
                    ActivityNavigator.toLogin(this);
                }else {
                    Intent intent=new Intent(this, ReportFaultActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.orderAppealLayout:
                if(!ResourceUtils.isLoggedIn()){
                    ActivityNavigator.toLogin(this);
                }else {
                    AppealListActivity.Companion.start(this);
                }
                break;
            case R.id.teasingLayout:
                if(!ResourceUtils.isLoggedIn()){
                    ActivityNavigator.toLogin(this);
                }else {
                    Intent intent=new Intent(this, TeasingActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.customerServiceLayout:
                // Customer service needs no login, and a new helper is built on each tap.
                new CustomerServiceHelper(this).show();
                break;
            case R.id.closeButton:
                finish();
                break;
            default:
                break;
        }


    }
}
