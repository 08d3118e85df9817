/*
 * Singleton wrapper that drops null or empty messages before passing the text to
 * com.velnono.toast.ToastUtils; show and showToast are the same call.
 */
package com.valtevia.mylibrary.utils;

import android.text.TextUtils;

/**
 * 社区的提示文字
 */
public class ToastUtils {

    private static final ToastUtils INSTANCE = new ToastUtils();

    public static ToastUtils getInstance() {
        return INSTANCE;
    }

    public void showToast(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        com.velnono.toast.ToastUtils.show(message);
    }

    public void show(String message) {
        showToast(message);
    }
}
