/*
 * Extends the shared BaseObserver so that a local error, after the base class has handled it, also
 * sends the user to the login screen.
 */
package com.belmera.runningman.api

import androidx.lifecycle.MutableLiveData
import com.velnono.base.view.BaseView
import com.velnono.base.viewmodel.LoadState
import com.velnono.common.flow.Navigator
import com.velnono.common.observer.BaseObserver

abstract class RunBaseObserver<T : Any>(
    view: BaseView<*>? = null,
    data: MutableLiveData<LoadState>? = null
) : BaseObserver<T>(view, data) {
    override fun onLocalError() {
        super.onLocalError()
        // Runs after super.onLocalError(), so base error reporting happens before the navigation.
        Navigator.openLogin()
    }
}
