/*
 * Forwards toast requests to the toast library, ignoring null or empty text, while resource ids
 * pass unchecked.
 */
package com.velnono.common.flow;

import android.text.TextUtils;

import androidx.annotation.StringRes;

public class ToastUtils {

	public static void showToast(CharSequence message) {
		if (TextUtils.isEmpty(message)) return;
		com.velnono.toast.ToastUtils.show(message);
	}

	public static void showToast(@StringRes int resId) {
		com.velnono.toast.ToastUtils.show(resId);
	}

}
