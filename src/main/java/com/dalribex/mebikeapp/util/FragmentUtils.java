/*
 * Adds a fragment to a container view in its own transaction, optionally with fixed slide
 * animations.
 */
package com.dalribex.mebikeapp.util;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalribex.mebike.R;

public class FragmentUtils {
    /**
     * 添加fragment到窗口中
     */
    public static void addFragment(@NonNull FragmentManager fragmentManager,
                                   @NonNull Fragment fragment, int frameId) {
        addFragmentWithAnimation(fragmentManager, fragment, frameId, null);
    }

    /**
     * 有动画的添加fragment到窗口中
     */
    public static void addFragmentWithAnimation(@NonNull FragmentManager fragmentManager,
                                                @NonNull Fragment fragment, int frameId, int[] animations) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Any non-null array, even an empty one, selects the fixed four slide animations; its
        // contents are never read.
        if (animations != null) {
            transaction.setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_right, R.anim.slide_in_from_left, R.anim.slide_out_to_left);
        }
        transaction.add(frameId, fragment);
        // Commits even after state is saved, though the add may be lost if the activity is
        // recreated; nothing goes on the back stack.
        transaction.commitAllowingStateLoss();

    }
}
