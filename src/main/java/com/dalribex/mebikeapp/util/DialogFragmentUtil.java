/*
 * Shows an AppCompatDialogFragment only when the activity exists and is not finishing, and returns
 * the fragment, or null if nothing was shown.
 */
package com.dalribex.mebikeapp.util;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Dialog弹窗工具
 */
public class DialogFragmentUtil {
    public static AppCompatDialogFragment showDialogFragment(AppCompatActivity activity,
                                                             FragmentManager fragmentManager,
                                                             AppCompatDialogFragment dialogFragment) {
        if (activity != null && !activity.isFinishing()) {
            if (dialogFragment == null) {
                return null;
            }
            // 以实例的toString作为tag
            dialogFragment.show(fragmentManager, dialogFragment.toString());
            return dialogFragment;
        } else {
            return null;
        }
    }
}
