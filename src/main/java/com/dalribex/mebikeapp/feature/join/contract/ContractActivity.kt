/*
 * Shows a paged list of contract orders, each holding its own nested list of contracts, and sends
 * taps on a contract to signing, viewing, emailing or download-link screens. refreshData and
 * loadMoreData pass work to the presenter, which calls showContracts with each page. dataList is
 * the same list instance the adapter reads, so showContracts changes it in place and then tells
 * the adapter to rebind. The presenter is created in onCreateContent and the adapter in initData2.
 * Both are reached through safe calls, so calls made before they exist do nothing.
 */
package com.dalribex.mebikeapp.feature.join.contract

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseRefreshActivity
import com.dalribex.mebikeapp.callback.BaseListener
import com.dalribex.mebikeapp.data.response.join.JoinContractResponse
import com.dalribex.mebikeapp.dialog.CommonTipsDialog
import com.dalribex.mebikeapp.feature.infinitecard.dialog.InputInviteCodeDialog
import com.dalribex.mebikeapp.feature.join.CopyDownloadUrlDialog
import com.dalribex.mebikeapp.util.ActivityNavigator
import com.dalribex.mebikeapp.util.ResourceUtils
import com.dalribex.mebikeapp.util.recyclerview.DividerItemDecoration
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 加盟合同
 */
class ContractActivity : BaseRefreshActivity<ContractPresenter, ContractView>(), ContractView {
    /**
     * Stays null until onCreateContent runs, so refreshData and loadMoreData are no-ops before
     * then.
     */
    private var presenter: ContractPresenter? = null
    private var adapter: ContractAdapter? = null
    /**
     * Handed by reference to ContractAdapter and indexed by the click listener's position
     * argument, so it must match what the adapter shows.
     */
    private val dataList = ArrayList<JoinContractResponse.DataBean>()

    override fun getPageTitle(): String {
        return "我的合同"
    }

    override fun shouldShowToolbar(): Boolean {
        return true
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        super.onCreateContent(savedInstanceState)
        // The activity is passed twice: as the Activity for network calls and as the ContractView
        // that receives results.
        presenter = ContractPresenterImpl(this, this)
    }

    override fun initToolbar(): BaseCommonAdapter<Any?> = adapter as BaseCommonAdapter<Any?>

    override fun onResume() {
        super.onResume()

        // Starts a refresh on every resume, so returning from the signing page or the
        // certification screen shows fresh contract statuses.
        findViewById<SmartRefreshLayout>(com.dalribex.mebikeapp.R.id.refreshLayout)!!.autoRefresh()
    }

    override fun initData2() {
        // Built over dataList itself, not a copy; later addAll and clear calls show up after
        // notifyDataSetChanged.
        adapter = ContractAdapter(this, dataList, supportFragmentManager)

        val recyclerview = findViewById<RecyclerView>(com.dalribex.mebikeapp.R.id.recyclerview)!!
        recyclerview.adapter = adapter
        val layoutManager = LinearLayoutManager(this)
        recyclerview.layoutManager = layoutManager
        recyclerview.setHasFixedSize(true)
        recyclerview.setBackgroundColor(ResourceUtils.getColor(R.color.background_color))

        //分割线样式
        val padding = ResourceUtils.dpToPx(10f)
        // Top and sides get 10dp, but the bottom gets none, so the last card runs to the list's
        // edge.
        recyclerview.setPadding(padding, padding, padding, 0)
        // Uses the same 10dp size and the background colour, so cards are separated by
        // background-coloured gaps.
        recyclerview.addItemDecoration(DividerItemDecoration(
                this, 1, padding, R.color.background_color)
        )

        // type comes from ContractAdapter: 0 is the contract row, 1 is the email button and 2 is
        // the download-link button. position indexes dataList and itemPosition indexes that
        // order's contractInfos.
        adapter?.setOnViewClickListener(object : ContractAdapter.OnViewClickListener {
            override fun onViewClick(type: Int, position: Int, itemPosition: Int) {
                when (type) {
                    0 -> {
                        // 每条
                        if (dataList[position].authStatus == 0) {
                            CommonTipsDialog.show2(this@ContractActivity, supportFragmentManager, "",
                                    "请先完成实名认证", "立即认证", "", R.mipmap.yellow_tips_icon, object : BaseListener() {
                                override fun reset() {
                                    super.reset()
                                }

                                override fun onStart() {
                                    super.onStart()

                                    // The dialog's onStart callback opens the phone certification
                                    // screen; the 2 and the empty string are passed through
                                    // unchanged.
                                    ActivityNavigator.openCertificateWithPhone(this@ContractActivity, 2, "")
                                }
                            })
                        } else {
                            val item = dataList[position].contractInfos[itemPosition]
                            // Status 0 opens signUrl for signing, while 1 and 2 open url in a web
                            // page; any other status does nothing.
                            when (item.status) {
                                //合同状态（0待签约 1履行中 2已终止）
                                0 -> {
                                    ActivityNavigator.openUrl(this@ContractActivity, item.signUrl)
                                }
                                1, 2 -> {
                                    ActivityNavigator.openWebPage(this@ContractActivity, "", item.url)
                                }
                            }
                        }
                    }
                    1 -> {
                        // 发送到邮箱
                        val upgradeOptionsDialog = InputInviteCodeDialog()
                        val bundle = Bundle()
                        // The dialog reads these keys, so intentType 2, orderNo and type must keep
                        // these exact names.
                        bundle.putInt("intentType", 2)
                        bundle.putString("orderNo", dataList[position].orderNo)
                        bundle.putInt("type", dataList[position].contractInfos[itemPosition].type)
                        upgradeOptionsDialog.arguments = bundle
                        upgradeOptionsDialog.show(supportFragmentManager, "InputInviteCodeDialog")
                    }
                    2 -> {
                        // 获取下载链接
                        val upgradeOptionsDialog = CopyDownloadUrlDialog()
                        val bundle = Bundle()
                        // Only the selected contract's downUrl is passed; the dialog reads it
                        // under "downloadUrl".
                        bundle.putString("downloadUrl", dataList[position].contractInfos[itemPosition].downUrl)
                        upgradeOptionsDialog.arguments = bundle
                        upgradeOptionsDialog.show(supportFragmentManager, "CopyDownloadUrlDialog")
                    }
                }
            }
        })
    }

    override fun loadMoreData() {
        presenter?.loadMore()
    }

    override fun refreshData() {
        presenter?.onRefresh()
    }

    override fun showContracts(data: ArrayList<JoinContractResponse.DataBean>, isRefresh: Boolean) {
        // A refresh replaces the list with page 1; a load-more appends, e.g. 20 rows plus a second
        // page of 20 gives 40.
        if (isRefresh) {
            dataList.clear()
        }

        dataList.addAll(data)

        // Rebinds every row, which also rebuilds each row's nested contract adapter.
        adapter?.notifyDataSetChanged()
    }

}
