/*
 * Builds property animations for views: a vertical move, a bounce with pulse, endless pulses,
 * rotations and a shrink-and-zoom set, plus activity transitions for dialog-style screens. Only
 * animateTranslationY starts its animator. Every other builder returns an unstarted animator or
 * set, which the caller must start and, for the infinite ones, cancel.
 */
package com.dalribex.mebikeapp.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.dalribex.mebike.R;

public class AnimationUtils2 {
    /**
     * 上下移动
     */
    public static ObjectAnimator animateTranslationY(View view, int duration, float... values) {
        // Values are pixel offsets passed straight through; for example, (0, 20) moves the view 20
        // px down over duration ms at constant speed.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", values);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        return animator;
    }

    /**
     * 上下跳动并放大缩小的动画
     */
    public static AnimatorSet createBounceAnimation(final View hand, final ImageView couponDeadline) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator Animaup = ObjectAnimator.ofFloat(hand, "translationY", 0, 7).setDuration(200);
        ObjectAnimator Animadown = ObjectAnimator.ofFloat(hand, "translationY", 7, 0).setDuration(400);

        ObjectAnimator animaX = ObjectAnimator.ofFloat(couponDeadline, "scaleX", 1f, 1.4f, 1f).setDuration(600);
        ObjectAnimator animaY = ObjectAnimator.ofFloat(couponDeadline, "scaleY", 1f, 1.4f, 1f).setDuration(600);

        // The hand rises for 200 ms while the image scales 1 to 1.4 to 1 over 600 ms. The drop
        // then runs for 400 ms, so both finish together at 600 ms.
        set.play(Animaup).with(animaX).with(animaY);
        set.play(Animadown).after(Animaup);
        return set;
    }


    public static AnimatorSet heartbeatAnimation(final ImageView heartbeat) {
        AnimatorSet set = new AnimatorSet();

        ObjectAnimator animaX = ObjectAnimator.ofFloat(heartbeat, "scaleX", 1f, 1.6f, 1f).setDuration(800);
        // Infinite repeat means the set never ends, so the caller must cancel it to stop the
        // pulse.
        animaX.setRepeatCount(ValueAnimator.INFINITE);
        ObjectAnimator animaY = ObjectAnimator.ofFloat(heartbeat, "scaleY", 1f, 1.6f, 1f).setDuration(800);
        animaY.setRepeatCount(ValueAnimator.INFINITE);

        set.play(animaX).with(animaY);
        return set;
    }

    //旋转
    public static ObjectAnimator rotateAnimation(View view, int duration, int repeat) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0, 360);
        animator.setDuration(duration);
        // repeat counts extra runs: 0 spins once, and 2 spins three times.
        animator.setRepeatCount(repeat);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }

    //循环旋转动画
    public static ObjectAnimator rotateLoopAnimation(View view) {
        // 1440 degrees is four turns per 2200 ms cycle, about 655 degrees per second.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0, 1440);
        animator.setDuration(2200);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }

    /**
     * 放大缩小组合动画，任一参数为空时返回null
     */
    public static AnimatorSet zoomAnimation(ImageView giftBg, ImageView coupon) {
        if (giftBg == null || coupon == null) return null;

        AnimatorSet set = new AnimatorSet();
        ObjectAnimator Zoomin1 = ObjectAnimator.ofFloat(giftBg, "scaleX", 1.6f, 1.0f).setDuration(200);
        ObjectAnimator Zoomin2 = ObjectAnimator.ofFloat(giftBg, "scaleY", 1.6f, 1.0f).setDuration(200);

        ObjectAnimator ZoomOut1 = ObjectAnimator.ofFloat(giftBg, "scaleX", 1.0f, 2.0f).setDuration(400);
        ObjectAnimator ZoomOut2 = ObjectAnimator.ofFloat(giftBg, "scaleY", 1.0f, 2.0f).setDuration(400);

        coupon.setPivotX(0.5f);
        // A pivot Y of 0 keeps the coupon's top edge fixed while it shrinks and regrows
        // vertically.
        coupon.setPivotY(0);
        ObjectAnimator coveralls_out = ObjectAnimator.ofFloat(coupon, "scaleY", 1f, 0.3f).setDuration(400);
        ObjectAnimator coveralls_in = ObjectAnimator.ofFloat(coupon, "scaleY", 0.3f, 1f).setDuration(200);

        // From 0 to 400 ms, the coupon shrinks to 0.3 while giftBg grows from 1 to 2. From 400 to
        // 600 ms, giftBg jumps to 1.6 and settles at 1 while the coupon regrows to 1.
        set.play(coveralls_out).with(ZoomOut1).with(ZoomOut2);
        set.play(Zoomin1).with(Zoomin2).after(ZoomOut1);
        set.play(coveralls_in).after(coveralls_out);
        return set;
    }

    /**
     * Same pulse as heartbeatAnimation, but it peaks at 1.4 instead of 1.6; it also repeats
     * forever and needs cancelling.
     */
    public static AnimatorSet createFadeAnimation(ImageView heartbeat) {
        AnimatorSet localAnimatorSet = new AnimatorSet();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(heartbeat, "scaleX", 1.0f, 1.4f, 1.0f);
        animator1.setDuration(800);
        animator1.setRepeatCount(ValueAnimator.INFINITE);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(heartbeat, "scaleY", 1.0f, 1.4f, 1.0f);
        animator2.setDuration(800);
        animator2.setRepeatCount(ValueAnimator.INFINITE);
        localAnimatorSet.play(animator1).with(animator2);
        return localAnimatorSet;
    }

    /**
     * 开启退出对话框动画
     */
    public static void exitDialogAnimation(Activity activity) {
        // Must be called right after finish or startActivity so the platform applies it to that
        // transition.
        activity.overridePendingTransition(R.anim.anim_no, R.anim.dialog_out);

    }

    /**
     * 进入对话框动画
     */
    public static void enterDialogAnimation(Activity activity) {
        // The counterpart of exitDialogAnimation: dialog_in animates the entering screen.
        activity.overridePendingTransition(R.anim.dialog_in, R.anim.anim_no);
    }
}
