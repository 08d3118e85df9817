/*
 * Adds or switches fragments in a FragmentManager. The public methods first store the container
 * id, the hide flag and the back-stack flag in the target fragment's arguments Bundle.
 * performTransaction then reads them back from that Bundle and builds one transaction tagged with
 * the fragment's class name. It picks either animations or shared-element transitions and commits
 * with state loss allowed.
 */
package com.dalribex.mebikeapp.util;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalribex.mebike.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Fragment 切换管理类
 *
 */

public class FragmentSwitcher {

    /**
     * Holds the three options only until putArguments copies them into the Bundle; the transaction
     * reads the Bundle, not this object.
     */
    static class TransactionArgs {
        int containerId;
        boolean hideOnAdd;
        boolean addToBackStack;

        private TransactionArgs(int id, boolean hidden, boolean addBackStack) {
            containerId = id;
            hideOnAdd = hidden;
            addToBackStack = addBackStack;
        }
    }

    /**
     * 添加Fragment到Activity
     *
     * @param fm FragmentManager
     * @param toFragment 目标fragment
     * @param containerId 容器
     * @param hideOnAdd 添加后是否隐藏
     * @param addToBackStack 是否添加到栈
     * @return 已经存在目标fragment，或target正在销毁，fragment将返回null
     */
    public static Fragment addFragment(
            @NonNull FragmentManager fm,
            @NonNull Fragment toFragment,
            @IdRes int containerId,
            boolean hideOnAdd,
            boolean addToBackStack) {
        TransactionArgs args = new TransactionArgs(containerId, hideOnAdd, addToBackStack);
        // Must run before performTransaction, which reads the container id back from the
        // arguments; code 1 is a plain add.
        putArguments(toFragment, args);
        return performTransaction(fm, null, toFragment, 1);
    }

    /**
     * 回退上个Fragment
     *
     * @param fm FragmentManager
     * @return 是否回退成功
     */
    public static boolean popBackStack(@NonNull FragmentManager fm) {
        return fm.popBackStackImmediate();
    }

    /**
     * Pairs a view with the transition name to match in the incoming fragment; supplying any of
     * these replaces the default animations.
     */
    public static class SharedElement {
        View sharedView;
        String transitionName;
    }

    /**
     * 切换Fragment
     *
     * @param fm FragmentManager
     * @param fromFragment 来自的fragment
     * @param toFragment 目标fragment
     * @param containerId 容器
     * @param hideOnAdd 添加后是否隐藏
     * @param addToBackStack 是否添加到栈
     * @return 已经存在目标fragment，或target正在销毁，fragment将返回null
     */
    public static Fragment switchFragment(
            @NonNull FragmentManager fm,
            @NonNull Fragment fromFragment,
            @NonNull Fragment toFragment,
            @IdRes int containerId,
            boolean hideOnAdd,
            boolean addToBackStack,
            SharedElement... sharedElements) {
        TransactionArgs args = new TransactionArgs(containerId, hideOnAdd, addToBackStack);
        putArguments(toFragment, args);
        // Code 2 hides fromFragment, then falls through to the same add steps as code 1.
        return performTransaction(fm, fromFragment, toFragment, 2, sharedElements);
    }

    private static void putArguments(@NonNull Fragment toFragment, TransactionArgs args) {
        Bundle bundle = toFragment.getArguments();
        if (bundle == null) {
            bundle = new Bundle();
            toFragment.setArguments(bundle);
        }
        bundle.putInt("args_id", args.containerId);
        bundle.putBoolean("args_is_hide", args.hideOnAdd);
        bundle.putBoolean("args_is_add_stack", args.addToBackStack);
    }

    private static Fragment performTransaction(
            @NonNull FragmentManager fm,
            Fragment fromFragment,
            @NonNull Fragment toFragment,
            int transactionCode,
            SharedElement... sharedElements) {
        // Switching to the same fragment, or away from one being removed, commits nothing and
        // returns null.
        if (fromFragment == toFragment) {
            return null;
        }

        if (fromFragment != null && fromFragment.isRemoving()) {
            return null;
        }

        // The class name doubles as the tag, so a second instance of the same class is refused by
        // the tag lookup in the add path.
        final String toTag = toFragment.getClass().getName();
        Bundle bundle = toFragment.getArguments();
        FragmentTransaction ft = fm.beginTransaction();
        if (sharedElements == null || sharedElements.length == 0) {
            // The first fragment in an empty manager gets the standard open transition; later ones
            // slide in, and the last two resources apply when the entry is popped.
            if (fm.getFragments() == null || fm.getFragments().size() == 0) {
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            } else {
                ft.setCustomAnimations(
                        R.anim.slide_in_from_right,
                        R.anim.slide_out_to_left,
                        R.anim.slide_in_from_left,
                        R.anim.slide_out_to_right);
            }
        } else {
            for (SharedElement element : sharedElements) {
                ft.addSharedElement(element.sharedView, element.transitionName);
            }
        }
        // Codes are single bits (1 add, 2 hide-then-add, 4 to 256 as the case comments say); an
        // unmatched code commits an empty transaction and still returns toFragment.
        switch (transactionCode) {
            case 2: // hide from, then add
                ft.hide(fromFragment);
                // ATTENTION: fall through
            case 1: // Add
                // Returning here abandons the begun transaction, so the hide queued by code 2 is
                // not committed either.
                if (fm.findFragmentByTag(toTag) != null ||
                        toFragment.isAdded()) {
                    return null;
                }
                ft.add(bundle.getInt("args_id"), toFragment, toTag);
                if (bundle.getBoolean("args_is_hide")) {
                    ft.hide(toFragment);
                }
                if (bundle.getBoolean("args_is_add_stack")) {
                    ft.addToBackStack(toTag);
                }
                break;
            case 1 << 2: // remove
                ft.remove(toFragment);
                break;
            case 1 << 3: // remove fragments above the target
                // Starts from the list's last element, which is the first entry of
                // fm.getFragments(), and removes each fragment until toFragment is met; toFragment
                // itself goes too only when fromFragment is non-null.
                List<Fragment> stackFragments = getStackFragments(fm);
                for (int i = stackFragments.size() - 1; i >= 0; --i) {
                    Fragment stackFragment = stackFragments.get(i);
                    if (stackFragment == toFragment) {
                        if (fromFragment != null) {
                            ft.remove(stackFragment);
                        }
                        break;
                    }
                    ft.remove(stackFragment);
                }
                break;
            case 1 << 4: // replace
                ft.replace(bundle.getInt("args_id"), toFragment, toTag);
                if (bundle.getBoolean("args_is_add_stack")) {
                    ft.addToBackStack(toTag);
                }
                break;
            case 1 << 5: // pop, then add
                // This pop runs immediately, outside the transaction being built, so it takes
                // effect before the add is committed.
                popBackStack(fm);
                ft.add(bundle.getInt("args_id"), toFragment, toTag);
                if (bundle.getBoolean("args_is_add_stack")) {
                    ft.addToBackStack(toTag);
                }
                break;
            case 1 << 6: // hide
                ft.hide(toFragment);
                break;
            case 1 << 7: // show
                ft.show(toFragment);
                break;
            case 1 << 8: // hide from, show to
                ft.hide(fromFragment).show(toFragment);
                break;
        }
        // The commit is asynchronous, so toFragment is returned before it is attached; a change
        // made after state saving can be lost if the Activity is restored.
        ft.commitAllowingStateLoss();
        return toFragment;
    }


    public static List<Fragment> getStackFragments(@NonNull FragmentManager fm) {
        return collectFragments(fm, false);
    }

    /**
     * Returns fm.getFragments() in reverse order with nulls skipped; with active true, only
     * fragments whose arguments set the back-stack flag are kept. An empty or null list yields the
     * immutable empty list.
     */
    private static List<Fragment> collectFragments(@NonNull FragmentManager fm, boolean active) {
        List<Fragment> fragments = fm.getFragments();
        if (fragments == null || fragments.isEmpty()) {
            return Collections.emptyList();
        }
        List<Fragment> result = new ArrayList<>();
        for (int i = fragments.size() - 1; i >= 0; --i) {
            Fragment fragment = fragments.get(i);
            if (fragment != null) {
                if (active) {
                    if (fragment.getArguments().getBoolean("args_is_add_stack")) {
                        result.add(fragment);
                    }
                } else {
                    result.add(fragment);
                }
            }
        }
        return result;
    }

}
