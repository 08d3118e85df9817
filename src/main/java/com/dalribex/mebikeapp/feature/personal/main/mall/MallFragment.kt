/*
 * Hosts the shopping mall page in an X5WebView inside a pull-to-refresh layout. initData
 * configures the refresh header and listener, installs the web clients and the JsCallApp bridge,
 * then starts the first load with autoRefresh, which reaches onRefresh and loads the shop URL. The
 * refresh indicator stops when progress reaches 100 or the page finishes. The shared needRefresh
 * flag asks for one reload on the next show or resume, and destroying the view tears the web view
 * down.
 */
package com.dalribex.mebikeapp.feature.personal.main.mall

import android.annotation.SuppressLint
import android.graphics.PixelFormat
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.api.UrlConfig
import com.dalribex.mebikeapp.base.BaseLazyLoadFragment
import com.dalribex.mebikeapp.util.ActivityNavigator
import com.dalribex.mebikeapp.util.LogUtils
import com.dalribex.mebikeapp.util.ResourceUtils
import com.dalribex.mebikeapp.util.StatusBarUtils
import com.dalribex.mebikeapp.widget.X5WebView
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * @desc   购物商场
 */

class MallFragment : BaseLazyLoadFragment(), OnRefreshListener {
    /**
     * needRefresh sits in the companion object, so one flag is shared by every MallFragment
     * instance; setNeedRefresh raises it, and onShow or onResume clears it before reloading, so
     * each request causes one reload.
     */
    companion object companion {
        private var needRefresh = false
        fun setNeedRefresh(value: Boolean) {
            needRefresh = value
        }
    }

    /**
     * 布局id
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_mall
    }

    /**
     * 加载数据的方法
     */
    override fun loadData() {

    }

    override fun isReloadEnabled(): Boolean {
        return true
    }

    /**
     * 初始化加载
     */
    override fun initData() {
        requireView().findViewById<Toolbar>(R.id.mallToolBar).setPadding(0, StatusBarUtils.getStatusBarHeight(activity), 0, 0)
        setThrottledClickListener(requireView().findViewById(R.id.cardButton), 1)
        // The refresh layout gets its listener here, before isParentHidden calls autoRefresh;
        // without it the first autoRefresh would never reach onRefresh and nothing would load.
        dispatchVisibleToChildren()
        isParentHidden()//加载 刷新
        StatusBarUtils.setStatusBarMode(activity, true)
        if (!ResourceUtils.isShowInMainTab()) {
            requireView().findViewById<ImageView>(R.id.backButton).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.backButton).setOnClickListener { activity?.finish() }
        }
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        // The card button opens the payment page only for a logged-in user; otherwise it opens the
        // login page and stops there.
        if (v == view?.findViewById<TextView>(R.id.cardButton)) {
            if (!ResourceUtils.isLogin()) {
                ActivityNavigator.openLoginNew(activity)
                return
            }
            ActivityNavigator.openPaymentDefault(activity)
        }
    }

    override fun onRefresh(refreshLayout: com.scwang.smartrefresh.layout.api.RefreshLayout) {
        // Each refresh reloads the shop URL with a fixed position parameter appended; the refresh
        // header is closed later by the web clients, not here.
        view?.findViewById<X5WebView>(R.id.mallWebView)?.loadUrl(UrlConfig.getCarShopUrl() + "&position=1")
    }

    override fun onShow() {
        super.onShow()
        StatusBarUtils.setStatusBarMode(activity, true)
        // The pending request is cleared before autoRefresh, so a later show does not repeat the
        // reload.
        if (needRefresh) {
            needRefresh = false
            view?.findViewById<SmartRefreshLayout>(R.id.mallRefreshLayout)?.autoRefresh()
        }
        view?.findViewById<X5WebView>(R.id.mallWebView)?.run {
            onResume()
            settings?.setJavaScriptEnabled(true)
        }
    }

    /**
     * Pauses the web view and turns JavaScript off while the page is hidden; onShow reverses both.
     */
    override fun onHide() {
        super.onHide()
        view?.findViewById<X5WebView>(R.id.mallWebView)?.run {
            onPause()
            settings?.setJavaScriptEnabled(false)
        }
    }

    @SuppressLint("JavascriptInterface")
    private fun dispatchLoadToChildren() {
        // Exposes this fragment to page scripts under the name JsCallApp; isParentHidden calls
        // this before the first load, so the page can reach jumpWebView.
        view?.findViewById<X5WebView>(R.id.mallWebView)?.addJavascriptInterface(this, "JsCallApp")
    }

    @JavascriptInterface
    fun jumpWebView(url: String, title: String?) {
        // Page scripts call this to open a URL in a separate web page screen; a null title is
        // passed through unchanged.
        ActivityNavigator.openWebPage(activity, title, url)
    }

    private fun dispatchVisibleToChildren() {
        requireView().findViewById<SmartRefreshLayout>(R.id.mallRefreshLayout).run {
            val materialHeader = MaterialHeader(activity!!)
            materialHeader.setShowBezierWave(false)
            materialHeader.setColorSchemeColors(ContextCompat.getColor(activity!!, R.color.main_color))
            setRefreshHeader(materialHeader)
            setEnableHeaderTranslationContent(false)
            setPrimaryColorsId(R.color.main_color, R.color.main_color, R.color.main_color)
            setEnableLoadMore(false)
            // Registers this fragment as the refresh listener, so a pull calls onRefresh() and reloads the
            // page.
            setOnRefreshListener(this@MallFragment)
        }
    }

    private fun isParentHidden() {
        activity!!.run {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
            )
        }
        requireView().findViewById<X5WebView>(R.id.mallWebView).run {
            setWebChromeClient(object : com.tencent.smtt.sdk.WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // The header is closed once progress reaches 100 and again in onPageFinished,
                    // so whichever comes first ends the refresh animation.
                    if (newProgress >= 100) {
                        this@MallFragment.view?.findViewById<SmartRefreshLayout>(R.id.mallRefreshLayout)?.finishRefresh()
                    }
                }
            })
            setWebViewClient(object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    this@MallFragment.view?.findViewById<SmartRefreshLayout>(R.id.mallRefreshLayout)?.finishRefresh()
                }

                override fun onReceivedSslError(view: WebView?, sslErrorHandler: SslErrorHandler, error: SslError?) {
                    // On a certificate error the handler is cancelled, so the page does not go on
                    // loading over that connection.
                    sslErrorHandler.cancel()
                    super.onReceivedSslError(view, sslErrorHandler, error)
                }
            })
        }
        dispatchLoadToChildren()
        // Starts the first load through the refresh layout, which calls onRefresh() and shows the header
        // animation.
        view?.findViewById<SmartRefreshLayout>(R.id.mallRefreshLayout)?.autoRefresh()
        // Inside the web view's run block, view resolves to the web view's own inner view, which
        // is set to always allow over-scroll; the window also gets a translucent pixel format.
        activity!!.run {
            window.setFormat(PixelFormat.TRANSLUCENT)
            requireView().findViewById<X5WebView>(R.id.mallWebView).run {
                view.setOverScrollMode(View.OVER_SCROLL_ALWAYS)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setStatusBarMode(activity, true)
        // Repeats the one-shot reload and web view resume of onShow, so the same happens on a
        // lifecycle resume.
        if (needRefresh) {
            needRefresh = false
            view?.findViewById<SmartRefreshLayout>(R.id.mallRefreshLayout)?.autoRefresh()
        }
        view?.findViewById<X5WebView>(R.id.mallWebView)?.run {
            onResume()
            settings?.setJavaScriptEnabled(true)
        }
    }

    override fun onPause() {
        super.onPause()
        view?.findViewById<X5WebView>(R.id.mallWebView)?.run {
            onPause()
            settings?.setJavaScriptEnabled(false)
        }
    }

    private fun isParentUserVisible() {
        // Tears down the web view: detaches it from its parent, destroys it, empties the refresh
        // layout, then stops loading, clears history, view and cache, loads a blank page, frees
        // memory, pauses timers and destroys it again. Any throw is swallowed; in onDestroy the
        // view is already gone, so requireView() throws and nothing runs.
        try {
            requireView().findViewById<X5WebView>(R.id.mallWebView)?.run {
                if (null != parent) {
                    (parent as ViewGroup).removeView(this)
                }
                destroy()
                requireView().findViewById<SmartRefreshLayout>(R.id.mallRefreshLayout)?.run {
                    removeAllViews()
                }
                stopLoading()//停止加载
                settings.setJavaScriptEnabled(false)
                clearHistory()//清除现在的历史
                clearView()
                removeAllViews()
                clearCache(true)//清除缓存
                loadUrl("about:blank")
                freeMemory()
                pauseTimers()//停止执行
                destroy()//摧毁
            }
        } catch (e: Throwable) {
        }
    }

    override fun onDestroyView() {
        // The teardown runs before super.onDestroyView(), while requireView() can still return the
        // view.
        isParentUserVisible()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        LogUtils.log("MallFragment--->", "onDetach")
    }

    override fun onDestroy() {
        isParentUserVisible()
        super.onDestroy()
        LogUtils.log("MallFragment--->", "onDestroy")
    }
}
