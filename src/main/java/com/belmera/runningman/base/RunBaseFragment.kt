/*
 * Base fragment that inflates layoutId, gives subclasses a shared OrderViewModel and shows or
 * hides a loading dialog from LoadState values. onCreate fetches the view model and builds the
 * dialog, then calls initViewModel. onActivityCreated then calls initView, so both hooks find the
 * view model ready. The fragment is itself an Observer, so subclasses can pass it to LiveData of
 * LoadState and get the dialog handling for free.
 */
package com.belmera.runningman.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velnono.base.fragment.BaseFragment
import com.velnono.base.viewmodel.LoadState
import com.belmera.runningman.utils.LoadingDialogUtils
import com.belmera.runningman.viewmodel.OrderViewModel

abstract class RunBaseFragment : BaseFragment(), Observer<Any> {

    private var viewModel: OrderViewModel? = null

    protected fun getViewModel(): OrderViewModel? {
        return viewModel
    }

    private var loadingDialogUtils: LoadingDialogUtils? = null

    protected open fun setupRecyclerView(rv: RecyclerView) {
        rv.layoutManager = LinearLayoutManager(requireContext())
        rv.setHasFixedSize(true)
    }

    /**
     * initView runs before super.onActivityCreated but after onCreateView, so the inflated view
     * already exists when subclasses bind it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        initView(savedInstanceState)
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(layoutId, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetched before initViewModel runs, so subclasses can call getViewModel() inside that
        // hook and in initView without a null check.
        viewModel = appViewModelProvider.get(OrderViewModel::class.java)
        // The null check keeps one dialog per fragment instance even if onCreate runs again; it is
        // bound to the activity present at creation.
        if (loadingDialogUtils == null) {
            loadingDialogUtils = LoadingDialogUtils(activity)
        }
        initViewModel()
    }

    /**
     * Values that aren't LoadState are ignored; LOADING shows the dialog, while FAILED and
     * SHOW_CONTENT both dismiss it.
     */
    override fun onChanged(t: Any?) {
        if (t is LoadState) {
            when (t) {
                LoadState.LOADING -> {
                    loadingDialogUtils?.showDialog()
                }
                LoadState.FAILED -> {
                    loadingDialogUtils?.dismissLoadingDialog()
                }
                LoadState.SHOW_CONTENT -> {
                    loadingDialogUtils?.dismissLoadingDialog()
                }
            }
        }
    }

    protected abstract fun initView(savedInstanceState: Bundle?)


    protected open fun initViewModel() {}


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
