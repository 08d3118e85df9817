/*
 * Shows a non-cancelable progress dialog for a network or Bluetooth unlock, lock or connect
 * attempt, chosen by an integer type read from the dialog arguments. showStatus picks the tip text
 * and a countdown length in seconds for the type, and a CountDownTimer moves the progress bar
 * forward once per second. Callers report the outcome through showOpenResult, showLockResult or
 * showConnectResult, which swap the bar for a success or failure image and dismiss after
 * getDuration() milliseconds. If no result arrives before the countdown ends, onFinish reports
 * failure for the current type. For types 3 and 4, a successful connect switches to 30 or 40 and
 * restarts the countdown instead of closing.
 */
package com.dalribex.mebikeapp.feature.personal.company.usebike

import android.annotation.SuppressLint
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment
import com.dalribex.mebikeapp.util.ResourceUtils
import kotlinx.android.synthetic.main.dialog_bluetooth_connect_operation_status.*

/**
 * 功能描述：蓝牙连接或开关锁过程的状态弹窗
 */
class BluetoothConectOrOperationDialog : BaseCompatDialogFragment() {
    /**
     * 显示的类型（0，网络开锁，1/3/4，连接蓝牙，2/30，蓝牙开锁，5，网络关锁，6/40，蓝牙关锁；3、4 连接成功后分别转为 30、40）默认执行网络开锁
     */
    private var type: Int = 0
    // 网络开关锁的倒计时秒数
    private val networkTime = 75

    private var countDownTimer: CountDownTimer? = null
    // 连接蓝牙的倒计时秒数
    private val connectTime = 6
    // 蓝牙开关锁的倒计时秒数
    private val bluetoothTime = 10
    // Length of the current countdown in seconds, also used as the progress bar max. showStatus
    // sets it before resetProgress reads it, and onTick uses it to turn remaining milliseconds
    // into elapsed seconds.
    private var progressMax = 10
    companion object {
        // 显示结果后关闭弹窗的延迟（毫秒）
        private var durationMs: Long = 1000
        fun getDuration(): Long {
            return durationMs
        }
    }
    override fun initViews() {
        // Missing arguments or a missing "type" key fall back to 0, which is network unlock.
        type = dialogArguments?.getInt("type")?: 0
        showProgress(true)
        showStatus(type)
    }


    override fun getLayoutResId(): Int {
        return R.layout.dialog_bluetooth_connect_operation_status
    }

    /**
     * 根据类型显示提示文字并设置倒计时秒数
     */
    private fun showStatus(status: Int){
        // A type not listed here keeps the previous text and progressMax (initially 10), but
        // resetProgress still starts a countdown; onFinish has no branch for such a type either.
        when(status){
            1 -> {
                statusTipsTv?.text = "正在执行连接蓝牙"

                progressMax = connectTime
            }
            2 -> {
                statusTipsTv?.text = "正在执行蓝牙开锁"
                progressMax = bluetoothTime
            }
            3 -> {
                statusTipsTv?.text = "正在执行连接蓝牙"
                progressMax = connectTime
            }
            4 -> {
                statusTipsTv?.text = "正在执行连接蓝牙"
                progressMax = connectTime
            }
            5 ->{
                statusTipsTv?.text = "正在执行网络关锁"
                progressMax = networkTime
            }
            6 ->{
                statusTipsTv?.text = "正在执行蓝牙关锁"
                progressMax = bluetoothTime
            }
            0 ->  {
                statusTipsTv?.text = "正在执行网络开锁"
                progressMax = networkTime
            }
            30 ->{
                statusTipsTv?.text = "正在执行蓝牙开锁"
                progressMax = bluetoothTime
            }
            40 -> {
                statusTipsTv?.text = "正在执行蓝牙关锁"
                progressMax = bluetoothTime
            }
        }
        resetProgress()

    }


    // After a successful connect for type 3 or 4 this returns 30 or 40, not the type originally
    // passed in.
    fun getType() : Int{
        return type
    }

    private fun resetProgress(){
        statusProgressBar?.max = progressMax
        // The bar starts at 1 rather than 0, so some progress is visible before the first tick.
        statusProgressBar?.progress = 1
        // For example, network unlock gives 75 * 1000 = 75000 ms, and Bluetooth connect gives 6000
        // ms.
        startCountdown(progressMax * 1000L)
    }

    override fun onDestroyView() {
        // Stops the timer so a pending onFinish cannot call the result methods after the views are
        // gone.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()

    }

    private fun showProgress(show: Boolean){

        if (show){
            statusIv?.visibility = View.INVISIBLE
            statusProgressBar?.visibility = View.VISIBLE

        }else{
            statusIv?.visibility = View.VISIBLE
            statusProgressBar?.visibility = View.INVISIBLE
        }
    }

    /**
     * 网络或者蓝牙关锁是否成功
     */
    fun showLockResult(success: Boolean){
        // On success the bar is filled only on API 24 and above. showOpenResult fills it with no
        // version check.
        if (success && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            statusProgressBar?.progress = progressMax
        }
        showProgress(false)

        if (success){
            statusTipsTv?.text = "关锁成功"
            statusTipsTv?.setTextColor(ResourceUtils.getColor(R.color.color_1CDE9C))
            statusIv?.setBackgroundResource(R.mipmap.pic_success)
        }else{
            statusTipsTv?.text = "关锁失败"
            statusTipsTv?.setTextColor(ResourceUtils.getColor(R.color.color_E73828))
            statusIv?.setBackgroundResource(R.mipmap.pic_failed)
        }

        // Handler() binds to the calling thread's Looper. This posted dismiss is not removed by
        // the dismiss override, which cancels only the timer.
        Handler().postDelayed({
            dismiss()
        }, getDuration())
    }

    /**
     * 蓝牙连接是否成功
     */
    fun showConnectResult(success: Boolean){
        if (success && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            statusProgressBar?.progress = progressMax
        }
        showProgress(false)

        if (success){
            statusTipsTv?.text = "连接成功"
            statusTipsTv?.setTextColor(ResourceUtils.getColor(R.color.color_1CDE9C))
            statusIv?.setBackgroundResource(R.mipmap.pic_success)

            // Types 3 and 4 return before scheduling a dismiss, so the dialog stays open for the
            // unlock or lock phase. showStatus immediately replaces the success text.
            if (type == 3){
                type = 30
                showProgress(true)
                showStatus(type)
                return
            }else if (type == 4){
                type = 40
                showProgress(true)
                showStatus(type)
                return
            }
        }else{
            statusTipsTv?.text = "连接失败"
            statusTipsTv?.setTextColor(ResourceUtils.getColor(R.color.color_E73828))
            statusIv?.setBackgroundResource(R.mipmap.pic_failed)
        }


        Handler().postDelayed({
            dismiss()
        }, getDuration())
    }

    override fun isCancelableDialog(): Boolean {
        return false
    }

    /**
     * 网络或者蓝牙开锁是否成功
     */
    fun showOpenResult(success: Boolean){
        if (success){
            statusProgressBar?.progress = progressMax
        }
        showProgress(false)

        if (success){
            statusTipsTv?.text = "开锁成功"
            statusTipsTv?.setTextColor(ResourceUtils.getColor(R.color.color_1CDE9C))
            statusIv?.setBackgroundResource(R.mipmap.pic_success)
        }else{
            statusTipsTv?.text = "开锁失败"
            statusTipsTv?.setTextColor(ResourceUtils.getColor(R.color.color_E73828))
            statusIv?.setBackgroundResource(R.mipmap.pic_failed)
        }

        Handler().postDelayed({
            dismiss()
        }, getDuration())
    }

    /**
     * 倒计时
     */
    private fun startCountdown(timeInMillis: Long) {
        // Cancelling first means a restart (for example 3 to 30) never leaves two timers driving
        // the same bar.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }

        countDownTimer = object : CountDownTimer(timeInMillis, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(l: Long) {
                // Worked example: progressMax 10 and l = 7400 gives 7400 / 1000 = 7 after Long
                // division, so progress becomes 3.
                val max = (progressMax - l / 1000).toInt()

                statusProgressBar?.progress = max

            }

            override fun onFinish() {
                // The timer is cleared before reporting failure. The result method then schedules
                // its own delayed dismiss.
                countDownTimer?.cancel()
                countDownTimer = null
                // Types 0, 2 and 30 report an unlock failure; 5, 6 and 40 report a lock failure;
                // 1, 3 and 4 report a connect failure.
                if (type == 30){
                    showOpenResult(false)
                }else if (type == 40){
                    showLockResult(false)
                }else if (type == 0){
                    showOpenResult(false)
                }else if (type == 1){
                    showConnectResult(false)
                }else if (type == 2){
                    showOpenResult(false)
                }else if (type == 3){
                    showConnectResult(false)
                }else if (type == 4){
                    showConnectResult(false)
                }else if (type == 5){
                    showLockResult(false)
                }else if (type == 6){
                    showLockResult(false)
                }
            }
        }
        countDownTimer!!.start()
    }
    // Cancelling here keeps onFinish from firing after the dialog has already closed.
    override fun dismiss() {
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            countDownTimer = null
        }
        super.dismiss()
    }

}
