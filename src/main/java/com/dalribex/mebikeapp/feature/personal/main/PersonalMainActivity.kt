/*
 * A five-tab home screen that keeps one fragment per tab and swaps between them by hiding and
 * showing fragments rather than replacing them. onCreateContent fills the fragment list, builds
 * the tab bar through CommonNavigator and FragmentContainerHelper, and selects tab 0. When the
 * main-entry flag is set, it also runs a version check, may show an agreement dialog, and may show
 * an advert dialog. The advert is limited by a cached id, modify time and display time. Last, it
 * registers a broadcast receiver that can jump back to the first tab. The same index i must mean
 * the same tab in titles, normalIcons, selectIcons and fragments.
 */
package com.dalribex.mebikeapp.feature.personal.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.base.NetworkRepository
import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.data.response.NoticeResponse
import com.dalribex.mebikeapp.data.response.main.CheckVersionResponse
import com.dalribex.mebikeapp.dialog.AgreementMainDialog
import com.dalribex.mebikeapp.feature.main.dialog.AdvertDialog
import com.dalribex.mebikeapp.feature.personal.main.bike.BikeFragment
import com.dalribex.mebikeapp.feature.personal.main.mall.MallFragment
import com.dalribex.mebikeapp.feature.usercenter.UserCenterFragment
import com.dalribex.mebikeapp.http.ApiRequests
import com.dalribex.mebikeapp.preference.AppPrefs
import com.dalribex.mebikeapp.preference.MainPromoCache
import com.dalribex.mebikeapp.util.ActivityNavigator
import com.dalribex.mebikeapp.util.AppInitializer
import com.dalribex.mebikeapp.util.LogUtils
import com.dalribex.mebikeapp.util.ResourceUtils
import com.dalribex.mebikeapp.util.StatusBarUtils
import com.dalribex.mebikeapp.util.ToastUtils
import com.dalribex.mebikeapp.util.download.AppUpdater
import com.bumptech.glide.Glide
import com.velnono.base.util.ActivityManager2
import com.velnono.common.router.ComponentRouter
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_personal_main.*
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import kotlin.system.exitProcess

class PersonalMainActivity : BaseActivity() {

    /**
     * Time in milliseconds of the last back press that showed the exit toast. Starting at zero
     * makes the first press always show the toast.
     */
    private var lastBackPressTime: Long = 0
    private var advertDialog: AdvertDialog? = null
    /**
     * The size of this list sets the number of tabs. Each title pairs by index with the icon and
     * fragment lists below.
     */
    private val titles = arrayListOf("发现", "朋友", "车商城", "好物", "我的")

    private val normalIcons = arrayListOf(
        R.mipmap.icon_personal_main_find_normal,
        R.mipmap.icon_personal_main_friend_normal,
        R.mipmap.icon_personal_main_bike_normal,
        R.mipmap.icon_personal_main_goodthing_normal,
        R.mipmap.icon_personal_main_us_normal
    )
    private val selectIcons = arrayListOf(
        R.mipmap.icon_personal_main_find_select,
        R.mipmap.icon_personal_main_friend_select,
        R.mipmap.icon_personal_main_bike_select,
        R.mipmap.icon_personal_main_goodthing_select,
        R.mipmap.icon_personal_main_us_select
    )
    /**
     * Filled in tab order by showGpsSettingsDialog. It must be filled before switchFragment runs,
     * because switchFragment indexes straight into it.
     */
    private val fragments = ArrayList<Fragment>()
    private var receiver: MainBroadCastReceive? = null
    /**
     * Keeps the tab bar's selected state in step. handlePageSelected calls onSelected and
     * onDeselected on the title views.
     */
    private val indicatorHelper = FragmentContainerHelper()



    private val noticePresenter = NetworkRepository(this)

    /**
     * Asks the server for version data. Only when both the response and its data are non-null are
     * the fields passed to AppUpdater. The update title is the app name string followed by the
     * reported version. Returns the request's Disposable.
     */
    private fun initToolbar(): Disposable? {
        return ApiRequests.request(
            this,
            ApiPaths.bikeCheckVersion, null, false,
            object : ResultHolder<CheckVersionResponse>() {
                override fun setData(testBean: CheckVersionResponse?) {
                    super.setData(testBean)
                    if (testBean != null) {
                        //检查升级
                        val data = testBean.data
                        if (data != null) {
                            val appUpdater = AppUpdater()
                            appUpdater.startUpdate(
                                this@PersonalMainActivity,
                                data.forceType,
                                ResourceUtils.getString(R.string.app_name) + data.version,
                                data.versionTitle,
                                data.versionInfo,
                                data.downloadUrl
                            )
                        }
                    }
                }
            }, CheckVersionResponse::class.java
        )
    }


    /**
     * Registers the receiver for the custom "PersonalMainPageToFind" action. onDestroy unregisters
     * it only while the field is non-null.
     */
    private fun showPermissionDeniedDialog() {
        receiver = MainBroadCastReceive()
        val filter = IntentFilter()
        filter.addAction("PersonalMainPageToFind")
        registerReceiver(receiver, filter)
    }


    /**
     * Adds the five tab fragments in the same order as titles. The fourth fragment is fetched
     * through ComponentRouter by component name and fragment name.
     */
    private fun showGpsSettingsDialog() {
        fragments.add(AppInitializer.getNewMainFragment())
        fragments.add(AppInitializer.getFriendFragment())
        fragments.add(BikeFragment.newInstance())
        val goodthingFragment =
            ComponentRouter.getFragment("GoodthingComponent", "MainFragment")
        fragments.add(goodthingFragment)
        fragments.add(UserCenterFragment.newInstance())

    }


    /**
     * Hides every other fragment that is already added and caps it at STARTED, so only the visible
     * tab reaches RESUMED. Fragments never selected are not added yet, so each one is attached to
     * containerLayout on its first selection.
     */
    private fun switchFragment(index: Int) {
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        for (i in fragments.indices) {
            if (i != index) {
                val fragment = fragments[i]
                LogUtils.log("fragment--start--$fragment")
                if (fragment.isAdded) {
                    LogUtils.log("fragment--start---add--$fragment")
                    transaction.hide(fragment)
                    transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                }
            }
        }
        val fragment = fragments[index]
        if (fragment.isAdded) {
            transaction.show(fragment)
            transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
        } else {
            LogUtils.log("fragment--$fragment")
            transaction.add(R.id.containerLayout, fragment)
            transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
        }
        // commitAllowingStateLoss lets a switch go through even after state has been saved, for
        // example one triggered by the broadcast. executePendingTransactions applies the change at
        // once, so isAdded is correct on the next switch.
        transaction.commitAllowingStateLoss()
        fm.executePendingTransactions()
    }



    private fun initTabs() {
        tabLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white_color))
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return if (titles.isEmpty()) 0 else titles.size
            }

            // Inflates one tab from personal_main_tab_layout and fills it with the unselected icon
            // and the title for this index.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = CommonPagerTitleView(context)
                val tab = LayoutInflater.from(context).inflate(R.layout.personal_main_tab_layout, null)
                val titleImg = tab.findViewById<ImageView>(R.id.titleImg)
                val titleText = tab.findViewById<TextView>(R.id.titleText)
                titleImg.setImageResource(normalIcons[index])
                titleText.text = titles[index]
                simplePagerTitleView.setContentView(tab)
                simplePagerTitleView.setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    // Deselected tabs go back to the normal icon and the third text color.
                    // Selected tabs take the highlight color and the select icon.
                    override fun onDeselected(index: Int, totalCount: Int) {
                        titleText.setTextColor(ContextCompat.getColor(this@PersonalMainActivity, R.color.text_third_color))
                        titleImg.setImageResource(normalIcons[index])
                    }

                    override fun onSelected(index: Int, totalCount: Int) {
                        titleText.setTextColor(ContextCompat.getColor(this@PersonalMainActivity, R.color.community_main_color))
                        titleImg.setImageResource(selectIcons[index])
                    }

                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

                    }

                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

                    }
                })
                // Without login, only tab 0 switches. Tapping any other tab opens the login screen
                // and leaves the current tab as it is. For example, tapping index 2 while logged
                // out never calls switchFragment. Every successful switch also clears Glide's
                // memory cache.
                simplePagerTitleView.setOnClickListener {
                    if (ResourceUtils.isLogin() || index == 0) {
                        indicatorHelper.handlePageSelected(index)
                        switchFragment(index)
                        Glide.get(this@PersonalMainActivity).clearMemory()
                    }else {
                        ActivityNavigator.openLoginNew(this@PersonalMainActivity)
                    }
                }
                return simplePagerTitleView
            }

            // Returning null means no indicator is drawn under the tabs; only the colors and icons
            // show selection.
            override fun getIndicator(context: Context): IPagerIndicator? {
               return null
            }
        }

        tabLayout.navigator = commonNavigator
        indicatorHelper.attachMagicIndicator(tabLayout)
    }



    override fun getLayoutResId() = R.layout.activity_personal_main
    /**
     * The order matters here. Fragments must exist before switchFragment(0), and the navigator
     * must be attached before handlePageSelected. Passing false to handlePageSelected selects tab
     * 0 without the smooth-scroll animation.
     */
    override fun onCreateContent(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarLightMode(this, true)
        showGpsSettingsDialog()
        initTabs()
        indicatorHelper.handlePageSelected(0, false)
        switchFragment(0)
        if (ResourceUtils.isMainEntry()) {
            initToolbar()
            // The agreement dialog appears only for a logged-in user whose stored agreement status
            // is 0.
            if (ResourceUtils.isLogin() && AppPrefs.getAgreementStatus() == 0) {
                val agreementMainDialog = AgreementMainDialog()
                agreementMainDialog.show(supportFragmentManager, "AgreementMainDialog")
            }
            loadAdvert()
        }
        showPermissionDeniedDialog()
    }

    /**
     * Requests the notice list with type 2 and decides from its first item alone. The dialog is
     * skipped only when the id matches the cached id, the cached modify time is non-empty and
     * equal, and less than adIntervalTime seconds have passed since it was last shown. For
     * example, with an interval of 3600, the same advert seen 10 minutes ago is skipped. Two hours
     * later it is shown again and the cache is rewritten.
     */
    private fun loadAdvert() {
        noticePresenter.getNoticeList(2, object : ResultHolder<List<NoticeResponse.DataBean.NoticeVosBean>>() {
            override fun setData(dataBean: List<NoticeResponse.DataBean.NoticeVosBean>) {
                super.setData(dataBean)
                val mainAdvertId = MainPromoCache.getMainAdvertId()
                val mainAdvertUpdateTimer = MainPromoCache.getMainAdvertUpdateTimer()
                val mainAdvertOpenTime = MainPromoCache.getMainAdvertOpenTime()
                if (!(dataBean[0].id == mainAdvertId && !TextUtils.isEmpty(mainAdvertUpdateTimer) &&
                            TextUtils.equals(dataBean[0].modifyTime, mainAdvertUpdateTimer) &&
                            System.currentTimeMillis() - mainAdvertOpenTime < dataBean[0].adIntervalTime * 1000)) {
                    // The cache is written before the dialog is shown, so the interval counts from
                    // this display.
                    MainPromoCache.setMainAdvertId(dataBean[0].id)
                    MainPromoCache.setMainAdvertOpenTime(System.currentTimeMillis())
                    MainPromoCache.setMainAdvertUpdateTimer(dataBean[0].modifyTime)
                    advertDialog = AdvertDialog()
                    val bundle = Bundle()
                    // The whole list, not just the first item, goes to the dialog under the key
                    // "data".
                    bundle.putParcelableArrayList("data", dataBean as ArrayList<out Parcelable>)
                    advertDialog?.arguments = bundle
                    advertDialog?.show(supportFragmentManager, "advertDialog")
                }
            }
        })
    }


    /**
     * When the main-entry flag is not set, back just closes this screen. Otherwise two presses
     * within 2000 ms finish every activity and end the process. For example, a press at t shows
     * the toast, and a second press at t+1500 exits. A second press at t+2500 shows the toast
     * again and resets the timer.
     */
    override fun onBackPressed() {
        if (!ResourceUtils.isMainEntry()) {
            finish()
            return
        }
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastBackPressTime <= 2000) {
            ActivityManager2.getInstance().finishAllActivities()
            exitProcess(0)
        } else {
            ToastUtils.showLibToast(this@PersonalMainActivity, "再按一次退出程序")
            lastBackPressTime = currentTime
        }
    }

    /**
     * Empties the shared lists and the fragment manager's fragment list after the superclass
     * teardown. Setting receiver to null stops it from being unregistered twice.
     */
    override fun onDestroy() {
        super.onDestroy()
        fragments.clear()
        normalIcons.clear()
        selectIcons.clear()
        titles.clear()
        if (receiver != null) {
            unregisterReceiver(receiver)
            receiver = null
        }
        if (supportFragmentManager != null) {
            LogUtils.logArgs("PersonalMainActivity--->",supportFragmentManager.fragments.size)
            supportFragmentManager.fragments.clear()
        }
    }

    /**
     * An inner class, so it works directly on this activity's fragments and indicatorHelper. On
     * the "PersonalMainPageToFind" action it selects tab 0 and flags MallFragment for refresh. It
     * also makes each BikeFragment in the list reload its children and resets AppState.retryCount.
     */
    inner class MainBroadCastReceive: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent carries no action, so it is ignored.
            if (intent == null){
                return
            }
            when(intent.action) {
                "PersonalMainPageToFind" -> {
                    indicatorHelper.handlePageSelected(0)
                    switchFragment(0)
                    MallFragment.setNeedRefresh(true)
                    for (item in fragments) {
                        if (item is BikeFragment) {
                            item.dispatchLoadToChildren()
                            AppState.retryCount = 0
                        }
                    }
                }
                else -> {}
            }
        }
    }



}
