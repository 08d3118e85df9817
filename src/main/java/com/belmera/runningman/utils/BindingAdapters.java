/*
 * Static data-binding adapters that layout XML calls through custom attribute names. Each one maps
 * a bound boolean, order status or string to one view's background, text color or visibility. The
 * boolean adapters switch between two fixed resources. The other adapters set a view to VISIBLE
 * for certain values and to GONE otherwise, which removes it from layout entirely.
 */
package com.belmera.runningman.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.belmera.runningman.R;

/**
 * Binding Adapters
 */
public class BindingAdapters {

    @BindingAdapter("backGround")
    public static void applyBackground(TextView i, boolean visible){
          if(visible){
              i.setBackgroundResource(R.drawable.red_5_shape);
              i.setTextColor(ContextCompat.getColor(i.getContext(),R.color.white_color));
          }else{
              i.setBackgroundResource(R.drawable.empty_white_5_shape);
              i.setTextColor(ContextCompat.getColor(i.getContext(),R.color.color_666666));
          }
    }

    @BindingAdapter("setPayTextColor")
    public static void applyPayTextColor(TextView i, boolean visible){
        if(visible){
            i.setTextColor(ContextCompat.getColor(i.getContext(),R.color.color_e73238));
        }else{
            i.setTextColor(ContextCompat.getColor(i.getContext(),R.color.color_999999));
        }
    }

    @BindingAdapter("setTextColor")
    public static void applyTextColor(TextView i, boolean visible){
        if(visible){
            i.setTextColor(ContextCompat.getColor(i.getContext(),R.color.color_999999));
        }else{
            i.setTextColor(ContextCompat.getColor(i.getContext(),R.color.color_333333));
        }
    }

    @BindingAdapter("imageCanShow")
    public static void applyImageVisibility(ImageView i, Boolean visible) {
        if(visible){
            i.setVisibility(View.VISIBLE);
        }else{
            i.setVisibility(View.GONE);
        }
    }

    @BindingAdapter("setPostManVisibility")
    public static void applyPostManVisibility(ConstraintLayout i, int orderStatus) {
        if (orderStatus == 1 || orderStatus == 2) {
            i.setVisibility(View.VISIBLE);
        } else {
            i.setVisibility(View.GONE);
        }
    }

    @BindingAdapter("setBottomVisibility")
    public static void applyBottomVisibility(LinearLayout i, int orderStatus) {
        if (orderStatus == 0 || orderStatus == 3) {
            i.setVisibility(View.VISIBLE);
        } else {
            i.setVisibility(View.GONE);
        }
    }


    @BindingAdapter("textEmptyGoneForTextView")
    public static void applyTextEmptyGoneForTextView(TextView i, String visible) {
        if (TextUtils.isEmpty(visible)) {
            i.setVisibility(View.GONE);
        } else {
            i.setVisibility(View.VISIBLE);
        }
    }

    @BindingAdapter("textEmptyGoneForView")
    public static void applyTextEmptyGoneForView(View i, String visible) {
        if (TextUtils.isEmpty(visible)) {
            i.setVisibility(View.GONE);
        } else {
            i.setVisibility(View.VISIBLE);
        }
    }



    @BindingAdapter("couponSelected")
    public static void applyCouponSelected(ImageView i, Boolean selected) {
        if (selected) {
            i.setBackgroundResource(R.mipmap.icon_red_oval);
        } else {
            i.setBackgroundResource(R.mipmap.unselected_icon);
        }
    }

}
