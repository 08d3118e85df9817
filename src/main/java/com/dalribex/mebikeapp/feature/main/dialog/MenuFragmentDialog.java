/*
 * Shows a bottom-sheet menu with a list of seven introduction images and entries for fault
 * reporting, teasing, order appeals and customer service. The sheet is stretched to full height
 * but starts collapsed at a peek height scaled from the screen height. A sheet callback switches
 * the content background and cancelability as the sheet expands or collapses. The layout is
 * inflated in onCreateView, its views are looked up and wired in onActivityCreated, and the sheet
 * is sized in onStart once the dialog exists. Each of the four entries cancels the dialog first
 * and sends a user who is not logged in to the login screen instead of the entry's target.
 */
package com.dalribex.mebikeapp.feature.main.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.feature.appeal.appeal_list.AppealListActivity;
import com.dalribex.mebikeapp.feature.main.fault.ReportFaultActivity;
import com.dalribex.mebikeapp.feature.main.teasing.TeasingActivity;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.CustomerServiceHelper;
import com.dalribex.mebikeapp.util.ResourceUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

public class MenuFragmentDialog extends BottomSheetDialogFragment implements View.OnClickListener {


    /**
     * The inflated view is kept so onActivityCreated can look up its children.
     */
    private View rootView;
    private ConstraintLayout contentLayout;
    private ImageView closeButton;
    private LinearLayout faultLayout;
    private LinearLayout teasingLayout;
    private LinearLayout orderAppealLayout;
    private LinearLayout customerServiceLayout;
    private RecyclerView pictureRecyclerView;
    private IntroducePictureAdapter pictureAdapter;
    /**
     * Drawable ids for the image list. They are filled in onActivityCreated, then cleared and
     * dropped in onDestroy.
     */
    private ArrayList<Integer> pictureIds = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_main_menu, container, false);
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before the dialog is built, for the transparent sheet
        // style to apply.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
    }

    /**
     * The sheet container's behaviour, obtained in onStart and used to set the peek height, state
     * and state callback.
     */
    private BottomSheetBehavior bottomSheetBehavior;

    @Override
    public void onStart() {
        super.onStart();
        // design_bottom_sheet is the frame that the material bottom-sheet dialog wraps the content
        // in. Its height is set to match the parent so the sheet can expand to the full screen.
        FrameLayout bottomSheet = (FrameLayout) getDialog().findViewById(R.id.design_bottom_sheet);
        bottomSheet.getLayoutParams().height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback);
//        弹出窗口高度以屏幕高度667为基准：底部窗口284
        int[] screenSize = AppState.getScreenSize();
        // Scales the 284-of-667 design ratio to this screen. For example, a screen 1334 pixels
        // high gives 1334 * 284 / 667 = 568 pixels. Multiplying first keeps integer division from
        // cutting the ratio to zero.
        int showHeight = screenSize[1] * 284 / 667;
        bottomSheetBehavior.setPeekHeight(showHeight);
        // Starts collapsed so only the peek height shows at first.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        contentLayout = rootView.findViewById(R.id.contentLayout);
        closeButton = rootView.findViewById(R.id.closeButton);
        faultLayout = rootView.findViewById(R.id.faultLayout);
        teasingLayout = rootView.findViewById(R.id.teasingLayout);
        orderAppealLayout = rootView.findViewById(R.id.orderAppealLayout);
        customerServiceLayout = rootView.findViewById(R.id.customerServiceLayout);
        pictureRecyclerView = rootView.findViewById(R.id.pictureRecyclerView);

        // The seven images are added in the order they are displayed.
        pictureIds.add(R.mipmap.introduce_picture_1);
        pictureIds.add(R.mipmap.introduce_picture_2);
        pictureIds.add(R.mipmap.introduce_picture_3);
        pictureIds.add(R.mipmap.introduce_picture_4);
        pictureIds.add(R.mipmap.introduce_picture_5);
        pictureIds.add(R.mipmap.introduce_picture_6);
        pictureIds.add(R.mipmap.introduce_picture_7);
        pictureRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        pictureAdapter = new IntroducePictureAdapter(getContext(), pictureIds);
        pictureRecyclerView.setAdapter(pictureAdapter);

        closeButton.setOnClickListener(this);
        faultLayout.setOnClickListener(this);
        teasingLayout.setOnClickListener(this);
        orderAppealLayout.setOnClickListener(this);
        customerServiceLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.closeButton:
                getDialog().cancel();
                break;
            case R.id.faultLayout:
                // The dialog closes before the login check, so it is gone both when the user is
                // sent to login and when the report screen opens.
                getDialog().cancel();
                if (!ResourceUtils.isLoggedIn()) {
                    ActivityNavigator.openLoginNew(getActivity());
                    return;
                }
                intent = new Intent(getActivity(), ReportFaultActivity.class);
                startActivity(intent);
                break;
            case R.id.teasingLayout:
                getDialog().cancel();
                dismiss();
                if (!ResourceUtils.isLoggedIn()) {
                    ActivityNavigator.openLoginNew(getActivity());
                    return;
                }
                intent = new Intent(getActivity(), TeasingActivity.class);
                startActivity(intent);
                break;
            case R.id.orderAppealLayout:
                getDialog().cancel();
                if (!ResourceUtils.isLoggedIn()) {
                    ActivityNavigator.openLoginNew(getActivity());
                    return;
                }
                AppealListActivity.Companion.start(getActivity());
                break;
            case R.id.customerServiceLayout:
                getDialog().cancel();
                if (!ResourceUtils.isLoggedIn()) {
                    ActivityNavigator.openLoginNew(getActivity());
                    return;
                }
                new CustomerServiceHelper(getActivity()).show();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The list is emptied and released before the base teardown runs.
        pictureIds.clear();
        pictureIds = null;
        super.onDestroy();
    }

    /**
     * In the expanded state the sheet cannot be cancelled and the content gets a flat white
     * background. Every other state makes it cancelable again and restores the rounded background.
     */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            switch (newState) {
                case BottomSheetBehavior.STATE_EXPANDED:
                    setCancelable(false);
                    if (contentLayout != null) contentLayout.setBackgroundColor(ResourceUtils.getColor(R.color.white_color));
                    break;
                default:
                    setCancelable(true);
                    if (contentLayout != null) contentLayout.setBackgroundResource(R.drawable.radius_white);
                    break;
            }

            // Hiding the sheet also cancels the dialog. getDialog is checked because it can return
            // null once the dialog is gone.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                if (getDialog() != null) {
                    getDialog().cancel();
                }
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };
}
