/*
 * Login screen that binds the activity_login layout to the user view model and a ClickProxy
 * handler, whose login click delegates to the login request view model; each value that view
 * model's userName emits opens RunMainActivity.
 */
package com.belmera.runningman.ui

import android.os.Bundle
import androidx.lifecycle.Observer
import com.velnono.base.config.DataBindingConfig
import com.velnono.base.util.WindowUtils
import com.velnono.base.widget.TopBarLayout
import com.belmera.runningman.BR
import com.belmera.runningman.R
import com.belmera.runningman.base.MvvmActivity
import com.belmera.runningman.databinding.TopBarBinding
import com.belmera.runningman.reuquestviewmodel.LoginRequestViewModel
import com.belmera.runningman.viewmodel.UserViewModel

class LoginActivity : MvvmActivity<TopBarBinding>() {
    /**
     * Null until initBeforeViewModel fills it, which is why every use of it here goes through a
     * safe call.
     */
    private var loginViewModel: LoginRequestViewModel? = null
    private var userViewModel: UserViewModel? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    /**
     * The layout's handler variable gets a new ClickProxy, and userViewModel is still null here if
     * this runs before initBeforeViewModel.
     */
    override fun getBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_login, userViewModel).putExtra(
            BR.handler,
            ClickProxy()
        )
    }

    inner class ClickProxy {

        /**
         * If the view model has not been fetched yet, the click does nothing.
         */
        fun login() {
            initTopBar()?.startLogin()
        }
    }

    override fun createTopBar(): TopBarLayout {
        return binding.mTopBarLayout
    }

    override fun getTitleText(): String {
        return "跑男登录"
    }

    override fun initBeforeViewModel() {
        loginViewModel = getViewModelProvider(this).get(LoginRequestViewModel::class.java);
        userViewModel = getViewModelProvider(this).get(UserViewModel::class.java);

    }

    fun initTopBar(): LoginRequestViewModel? = loginViewModel

    override fun initData(bundle: Bundle?) {
        WindowUtils.initWindow(this)
        loginViewModel?.cancelLogin()
        // Any emitted value, null included, opens RunMainActivity, and this activity is not
        // finished here.
        loginViewModel?.userName?.observe(
            this,
            Observer<String?> {
                RunMainActivity.start(this@LoginActivity)
            })
        // The activity itself observes the load state, which relies on the base class being an
        // Observer.
        loginViewModel?.viewStatusLiveData?.observe(this, this)
    }
}
