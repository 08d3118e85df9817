/*
 * The lock button calls the listener's onNegative and the start button calls onPositive.
 * updateRidePanel fills in the plate number, the remaining mileage with a unit string taken from
 * the presenter's activity, and one of three battery icons. updateRideCost writes the raw time and
 * distance values with no formatting.
 */
package com.dalribex.mebikeapp.feature.usebike.ridepanel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.widget.LoadingButtonView;

/**
 * Binds the riding panel views. Lock and unlock taps go to the listener in RidePanelPresenter.
 */
public class RidePanelView implements View.OnClickListener {
    /**
     * Supplies both the activity used for strings and the button listener; it must be non-null
     * before any tap or update reaches this view.
     */
    private RidePanelPresenter panelContext;
    private int bikeId;

    private View rootView;
    private TextView mileageView;
    private ImageView batteryImage;
    private TextView plateNoView;
    private TextView useTimeView;
    private TextView driveDistanceView;
    private LoadingButtonView lockButton;
    private LoadingButtonView startButton;
    private ImageView areaStateIcon;
    private TextView areaStateInfoView;

    public RidePanelView(View panel, RidePanelPresenter panelContext) {
        this.rootView = panel;
        this.panelContext = panelContext;
        initViews();
    }

    private void initViews() {
        mileageView = (TextView) rootView.findViewById(R.id.allMailnumText);
        batteryImage = (ImageView) rootView.findViewById(R.id.batteryUcdig);
        plateNoView = (TextView) rootView.findViewById(R.id.plateNoTextView);
        useTimeView = (TextView) rootView.findViewById(R.id.useBikeTimeTxtView);
        driveDistanceView = (TextView) rootView.findViewById(R.id.driveDistanceTxtView);

        lockButton = (LoadingButtonView) rootView.findViewById(R.id.lockCarButton);
        startButton = (LoadingButtonView) rootView.findViewById(R.id.startCarButton);

        areaStateIcon = (ImageView) rootView.findViewById(R.id.bikeAreaStateIcon);
        areaStateInfoView = (TextView) rootView.findViewById(R.id.bikeAreaStateInfoTextView);

        lockButton.setOnClickListener(this);
        startButton.setOnClickListener(this);

        rootView.setOnClickListener(v -> {
            // 消耗点击事件
        });
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lockCarButton: //关锁
                panelContext.listener.onNegative();
                break;
            case R.id.startCarButton://开锁
                panelContext.listener.onPositive();
                break;
        }
    }

    public void setBikeId(int bikeId) {
        this.bikeId = bikeId;
    }

    public void updateRidePanel(String plateNo, int battery, int remainMile) {
        plateNoView.setText(plateNo);
        // Mileage is the integer followed directly by the unit string, for example 12 followed by
        // the use_bike_km text.
        mileageView.setText(remainMile + panelContext.activity.getString(R.string.use_bike_km));
        // Below 30 shows the low icon, exactly 100 shows the full icon, and every other value,
        // including anything above 100, shows the middle icon; for example, 29 is low and 30 is
        // middle.
        if (battery < 30) {
            batteryImage.setImageResource(R.mipmap.icon_batteery_ucdig_01);
        } else if (battery == 100) {
            batteryImage.setImageResource(R.mipmap.icon_batteery_ucdig_03);
        } else {
            batteryImage.setImageResource(R.mipmap.icon_batteery_ucdig_02);
        }
    }

    public void updateRideCost(int useTime, double distance) {
        // Values are plain concatenation with no unit, so a distance of 3.0 shows as "3.0".
        useTimeView.setText(useTime + "");
        driveDistanceView.setText(distance + "");
    }

    public void onStatusChanged(int currentStatus) {
    }
}
