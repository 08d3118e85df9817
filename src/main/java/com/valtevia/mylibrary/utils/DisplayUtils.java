/*
 * Looks up the platform dimension status_bar_height by name and returns 0 when it is not defined.
 */
package com.valtevia.mylibrary.utils;

import android.content.Context;

public class DisplayUtils {

    /** 状态栏高度（像素），用于让透明状态栏下的标题栏下移 */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
