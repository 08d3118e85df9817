/*
 * Runs each errand screen's setup in a fixed order in onCreate: the shared order view model, the
 * loading dialog, the subclass's own view models, the bound layout with the config's variables,
 * the top bar, then initData. Subclasses reach the binding through binding or mViewDataBinding.
 * The activity is itself an Observer whose onChanged turns LoadState values into showing or
 * dismissing the dialog.
 */
package com.belmera.runningman.base

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmera.runningman.BR
import com.belmera.runningman.R
import com.belmera.runningman.utils.LoadingDialogUtils
import com.belmera.runningman.viewmodel.OrderViewModel
import com.velnono.base.BaseApplication
import com.velnono.base.binding.BindingHolder
import com.velnono.base.viewmodel.LoadState
import com.velnono.base.widget.TopBarLayout

/**
 * Base of the errand screens: inflates the data binding layout and binds the config's view model
 * (as viewModel) and extras, shares one OrderViewModel across the screens of an order, and shows
 * or hides a loading dialog in response to LoadState values.
 */
abstract class MvvmActivity<B : ViewDataBinding?> : AppCompatActivity(), Observer<Any> {

    private var dataBinding: ViewDataBinding? = null

    /**
     * Null before onCreate inflates the layout; the cast is not checked, so B must be the binding
     * class of the layout named by getLayoutId.
     */
    @Suppress("UNCHECKED_CAST")
    protected val mViewDataBinding: B
        get() = dataBinding as B

    protected val binding: B
        get() = mViewDataBinding

    /**
     * Taken from the app-level provider, so the screens of one order share its sender, receiver,
     * remark and coupon.
     */
    protected var viewModel: OrderViewModel? = null
        private set

    /**
     * Kotlin already gives the viewModel property a getViewModel getter, so this function takes
     * another JVM name to avoid a clash; it returns the same object as getSharedViewModel.
     */
    @JvmName("sharedOrderViewModel")
    protected fun getViewModel(): OrderViewModel? = viewModel

    protected fun getSharedViewModel(): OrderViewModel? = viewModel

    protected var loadingDialog: LoadingDialogUtils? = null

    private var topBar: TopBarLayout? = null

    private var viewModelProvider: ViewModelProvider? = null

    abstract fun getLayoutId(): Int

    abstract fun getBindingConfig(): BindingHolder

    abstract fun createTopBar(): TopBarLayout

    /**
     * Creates the screen's own view models; runs before getBindingConfig reads them.
     */
    abstract fun initBeforeViewModel()

    abstract fun initData(savedInstanceState: Bundle?)

    open fun getTitleText(): String = ""

    open fun getTopBarTitle(): String = getTitleText()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast requires the app's Application class to extend BaseApplication, or this throws
        // ClassCastException.
        viewModel = (applicationContext as BaseApplication).getViewModelProvider(this).get(OrderViewModel::class.java)
        loadingDialog = LoadingDialogUtils(this)
        initBeforeViewModel()
        // Inflated without a parent and not attached, so setContentView below is what puts the
        // root on screen.
        val binding: ViewDataBinding = DataBindingUtil.inflate(layoutInflater, getLayoutId(), null, false)
        dataBinding = binding
        setContentView(binding.root)
        binding.setLifecycleOwner(this)
        val config = getBindingConfig()
        binding.setVariable(BR.viewModel, config.viewModel)
        val extras = config.extras
        // Each extra's key is a BR id and its value goes to that variable; e.g. a key of 7
        // (BR.item) sets the layout's item variable.
        for (i in 0 until extras.size()) {
            binding.setVariable(extras.keyAt(i), extras.valueAt(i))
        }
        // Runs after setContentView, so createTopBar can return a view from the inflated layout.
        topBar = createTopBar()
        topBar?.addLeftBackButton(R.mipmap.back_black_icon)?.setOnClickListener { finish() }
        topBar?.setTopBarTitle(getTopBarTitle())
        initData(savedInstanceState)
    }

    protected fun getViewModelProvider(activity: AppCompatActivity): ViewModelProvider {
        // Built once from the first activity passed and reused afterwards, whatever activity later
        // calls pass.
        if (viewModelProvider == null) {
            viewModelProvider = ViewModelProvider(activity)
        }
        return viewModelProvider!!
    }

    /**
     * Clicks on view reach setViewClick, at most one a second.
     */
    protected fun setViewClickDuration(view: View) {
        // Kept per call, so each view times its own clicks; e.g. clicks at 5000 and 5600 ms let
        // only the first through, and one at 6000 ms passes because the gap reaches 1000 ms.
        var lastClick: Long? = null
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (lastClick == null || now - lastClick!! >= CLICK_DURATION_MS) {
                lastClick = now
                setViewClick(view)
            }
        }
    }

    open fun setViewClick(view: View?) {
    }

    protected fun initRecyclerView(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(this)
    }

    protected fun hideKeyboard(editText: EditText) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    /**
     * Shows the city as the page title.
     */
    protected fun showCityTitle(city: String?) {
        // Does nothing before createTopBar has run, since topBar is still null; otherwise it
        // replaces the title set in onCreate.
        topBar?.setTopBarTitle(city)
    }

    /**
     * LOADING shows the loading dialog; SHOW_CONTENT and FAILED dismiss it.
     */
    override fun onChanged(t: Any?) {
        // Any other value, including null, leaves the dialog as it is.
        when (t) {
            LoadState.LOADING -> loadingDialog?.showDialog()
            LoadState.SHOW_CONTENT, LoadState.FAILED -> loadingDialog?.dismissLoadingDialog()
        }
    }

    private companion object {
        const val CLICK_DURATION_MS = 1000L
    }
}
