/*
 * Process-wide registry of open activities, each stored as an ActivityRecord under a string key in
 * a stack with the newest on top. Callers push a record when an activity starts, then either
 * remove it or use one of the finish methods, which call finish() on the activity and drop its
 * record. Keys are compared with TextUtils.equals, and pushing never stores a key twice, so each
 * lookup hits at most one record. The stack is created lazily by the first method that needs it.
 */
package com.velnono.base.util

import android.app.Activity
import android.text.TextUtils
import com.velnono.base.entity.activity.ActivityRecord
import java.util.Stack

/**
 * 功能：Activity 栈管理类
 */
class ActivityManager2 private constructor() {

    private object Holder {
        private val instance: ActivityManager2 = ActivityManager2()
        fun getInstance(): ActivityManager2 {
            return instance
        }
    }

    private var activityStack: Stack<ActivityRecord>? = null
    @JvmOverloads
    fun pushActivity(key: String, activity: Activity? = null) {
        if (activityStack == null) {
            activityStack = Stack<ActivityRecord>()
        }
        if (activity != null && !containsActivity(key)) {
            activityStack!!.add(ActivityRecord(key, activity))
        }
    }

    fun removeActivity(activity: String) {
        if (activityStack == null) {
            return
        }
        if (containsActivity(activity)) {
            // The loop breaks right after removing, so the iterator never advances over the
            // changed stack; the activity itself is not finished.
            for (r: ActivityRecord in activityStack!!) {
                if (TextUtils.equals(activity, r.key)) {
                    activityStack!!.remove(r)
                    break
                }
            }
        }
    }

    fun finishAboveActivity(activity: String) {
        // containsActivity creates the stack, so the !! below holds. Example: a stack [A, B, C, D]
        // with key B finishes D, then C, and stops at B; index 0 is never finished by this loop.
        if (containsActivity(activity)) {
            var i = activityStack!!.size - 1
            while (i >= 1) {
                if (TextUtils.equals(activity, activityStack!![i].key)) {
                    break
                } else {
                    finishActivity(activityStack!![i].key)
                    i--
                }
            }
        }
    }

    fun containsActivity(key: String?): Boolean {
        if (activityStack == null) {
            activityStack = Stack<ActivityRecord>()
        }
        if (TextUtils.isEmpty(key)) {
            return false
        }
        for (r: ActivityRecord in activityStack!!) {
            if (TextUtils.equals(key, r.key)) {
                return true
            }
        }
        return false
    }

    fun finishActivity(key: String?) {
        if (activityStack == null) {
            activityStack = Stack<ActivityRecord>()
        }
        if (key != null && containsActivity(key)) {
            //查找并关闭对应的Activity
            for (r: ActivityRecord in activityStack!!) {
                if (TextUtils.equals(key, r.key)) {
                    r.activity.finish()
                    activityStack!!.remove(r)
                    break
                }
            }
        }
    }

    fun finishActivities(vararg activity: String) {
        if (activityStack == null) {
            activityStack = Stack<ActivityRecord>()
        }
        activity.indices.forEach {
            if (containsActivity(activity[it])) {
                for (r: ActivityRecord in activityStack!!) {
                    if (TextUtils.equals(activity[it], r.key)) {
                        r.activity.finish()
                        activityStack!!.remove(r)
                        break
                    }
                }
            }
        }
    }

    fun finishAllActivities() {
        if (activityStack == null || activityStack!!.isEmpty()) return
        activityStack!!.forEach {
            it.activity.finish()
        }
        activityStack!!.clear()
    }

    /**
     * 关闭除 keys 之外的所有页面
     */
    fun finishAllExcept(vararg keys: String) {
        if (activityStack == null) return
        // others is a separate list, so finishing and removing happen outside any iteration of the
        // stack itself.
        val others = activityStack!!.filter { !keys.contains(it.key) }
        others.forEach {
            it.activity.finish()
        }
        activityStack!!.removeAll(others)
    }

    /**
     * 关闭栈顶页面
     */
    fun finishCurrentActivity() {
        if (activityStack == null || activityStack!!.isEmpty()) return
        // peek returns the most recently pushed record.
        finishActivity(activityStack!!.peek().key)
    }


    companion object {
        // 单例
        private val INSTANCE by lazy { ActivityManager2.Holder.getInstance() }

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
