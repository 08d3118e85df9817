/*
 * Wraps CC component calls. Each call builds a request from a component name, an action name and
 * an optional parameter map, attaches a context when one is given, and runs it. navigate swallows
 * every failure, while getFragment lets failures propagate.
 */
package com.velnono.common.router

import android.content.Context
import androidx.fragment.app.Fragment
import com.billy.cc.core.component.CC

object ComponentRouter {

    /**
     *
     * @param context 上下文，可为空
     * @param componentName 组件化名字
     * @param actionName 组件化方法名
     * @param map 参数
     */
    fun navigate(context: Context?, componentName: String, actionName: String, map: Map<String, Any>?) {
        // Any Throwable thrown while building or calling is caught and dropped, so callers get no
        // sign that the call failed.
        try {
            var builder = CC.obtainBuilder(componentName)
            builder.setActionName(actionName)
            builder.setParams(map)
            context?.run {
                builder.setContext(this)
            }
            builder.build().call()
        } catch (throwable: Throwable) {
            // 调用失败时忽略
        }

    }

    @JvmStatic
    fun navigateWithoutContext(componentName: String, actionName: String, map: Map<String, Any>? = null) {
        navigate(null, componentName, actionName, map)
    }

    fun getFragment(componentName: String, actionName: String, map: Map<String, Any>? = null): Fragment {
        val builder = CC.obtainBuilder(componentName)
        builder.setActionName(actionName)
        builder.setParams(map)
        // The fragment is taken from the result's data under the action name as its key.
        val fragment: Fragment = builder.build().call().getDataItem(actionName)
        return fragment
    }

}
