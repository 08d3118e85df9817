/*
 * Static getters that return fixed resource ids, so every list item uses the same praise icon,
 * follow colours and staff badge.
 */
package com.valtevia.mylibrary.main.utils;

import com.valtevia.mylibrary.R;

/**
 * 社区列表共用的图标和颜色：已点赞、关注按钮、员工标识
 */
public class ResourcseMessage {

    public static int getPraiseRes() {
        return R.drawable.praise;
    }

    /** 未关注时“关注”二字的颜色 */
    public static int getFontColor() {
        return R.color.bg_E73828;
    }

    /** 未关注时关注按钮的背景 */
    public static int getFollowBackground() {
        return R.drawable.follow;
    }

    public static int getIsStaffRes() {
        return R.drawable.community_staff;
    }
}
