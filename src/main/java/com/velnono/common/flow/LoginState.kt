package com.velnono.common.flow

import com.velnono.base.util.Utils
import com.velnono.common.session.SessionState

/**
 * 登录状态：判断用户是否已登录。
 */
object LoginState {
    /**
     * True only when SessionState.token is neither null nor empty. No other session field is
     * checked.
     */
    val isLoggedIn: Boolean
        get() = !Utils.isEmpty(SessionState.token)
}
