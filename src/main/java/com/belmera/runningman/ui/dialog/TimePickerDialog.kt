/*
 * A full-screen dialog with day, hour and minute wheels whose listeners keep selectedDayIndex,
 * selectedHour and selectedMinute current, and whose confirm button turns them into a string for
 * the callback. Hour position 0 holds the immediate-delivery text, so hour h sits at position h +
 * 1, and the minute wheel is hidden while that entry is chosen. On confirm, resolveSelection
 * either accepts the choice and builds "date HH:mm", or snaps today's past time forward to the
 * current time and returns false, keeping the dialog open for another tap.
 */
package com.belmera.runningman.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.velnono.base.dialog.BaseDialog
import com.belmera.runningman.R
import com.belmera.runningman.databinding.TimePickerBinding
import com.belmera.runningman.utils.DateUtils
import com.belmera.runningman.wheel.WheelPicker

/**
 * 时间选择器弹窗
 * @param context 上下文
 */
class TimePickerDialog(context: Context) : BaseDialog<TimePickerBinding>(context) {
    // 完成回调，返回最终的时间字符串
    private var confirmListener: ((String) -> Unit)? = null
    // 立即发货的固定文本
    private val immediateText = "立即发货"
    // 时间选择的数据列表
    private val dayList = listOf("今天", "明天")  // 天数列表
    /**
     * After initTimeLists this list holds 25 entries; any position p above 0 means hour p - 1.
     */
    private val hourList = ArrayList<String>(listOf(immediateText))  // 小时列表
    private val minuteList = ArrayList<String>()  // 分钟列表
    // 当前选中的时间信息
    private var selectedHour = ""  // 选中的小时
    private var selectedMinute = ""  // 选中的分钟
    private var result = ""  // 最终返回的时间字符串
    private var selectedDayIndex = 0  // 选中的日期索引（0-今天，1-明天）
    // 当前时间信息
    private var currentHour = 0  // 当前小时
    private var currentMinute = 0  // 当前分钟

    // 设置完成回调监听
    fun setConfirmListener(listener: ((String) -> Unit)?) {
        confirmListener = listener
    }

    // 初始化小时和分钟列表
    private fun initTimeLists() {
        // 添加设置0-23点
        for (i in 0..23) {
            hourList.add("$i" + "点")
        }

        // 添加设置0-59分
        for (i in 0..59) {
            // Minute position equals minute value, which MinuteChangeListener and resolveSelection
            // rely on.
            minuteList.add("$i" + "分")
        }

        /**
         * 设置默认选中信息为'立即发货'
         */
        selectedHour = hourList[0]
        // The minute is kept as a bare number, not "0分", so buildTimeString can pad it to "00".
        selectedMinute = "0"
    }

    // 获取布局ID
    override fun getLayoutId(): Int {
        return R.layout.dialog_time_picker
    }

    // 关闭弹窗
    fun dismissDialog(){
        // Closes the dialog without running the confirm callback.
        dismiss()
    }

    // 初始化视图和数据
    override fun initView() {
        // 初始化时间列表
        initTimeLists()

        // 配置天数选择器
        binding?.wheelViewDay?.run {
            isCyclic = false       // 是否循环滚动
            setDebug(false)     // 是否显示调试信息
            isCurved = true     // 是否曲线效果显示选项
            itemSpace = 15        // 选项的间距
            isAtmospheric = true  // 是否镂空效果显示选项
            setIndicator(false)   // 是否需要指示器

            // 设置天数数据
            data = dayList
        }

        // 配置小时选择器
        binding?.wheelViewHour?.run {
            isCyclic = false       // 是否循环滚动
            setDebug(false)     // 是否显示调试信息
            isCurved = true     // 是否曲线效果显示选项
            itemSpace = 15        // 选项的间距
            isAtmospheric = true  // 是否镂空效果显示选项
            setIndicator(false)   // 是否需要指示器

            // 设置小时数据
            data = hourList
        }

        // 配置分钟选择器
        binding?.wheelViewMinute?.run {
            isCyclic = false       // 是否循环滚动
            setDebug(false)     // 是否显示调试信息
            isCurved = true     // 是否曲线效果显示选项
            itemSpace = 15        // 选项的间距
            isAtmospheric = true  // 是否镂空效果显示选项
            setIndicator(false)   // 是否需要指示器

            // 设置分钟数据
            data = minuteList
            // 默认隐藏分钟选择器
            visibility = View.INVISIBLE
        }

        // 设置选择器滑动监听
        binding?.wheelViewDay?.setOnItemSelectedListener(DayChangeListener())
        // Listeners are attached after the data lists are assigned above.
        binding?.wheelViewHour?.setOnItemSelectedListener(HourChangeListener())
        binding?.wheelViewMinute?.setOnItemSelectedListener(MinuteChangeListener())

        // 为确认按钮设置点击事件
        val tvAffirm = findViewById<TextView>(R.id.tvAffirm)
        setClickListener(tvAffirm)
    }

    // 确认按钮点击事件
    override fun onClick(view: View) {
        super.onClick(view)

        when (view) {
            findViewById<TextView>(R.id.tvAffirm) -> {
                if (resolveSelection()) {
                    // 回调最终时间
                    confirmListener?.invoke(result)
                    // Dismissal happens only after resolveSelection succeeds.
                    dismiss()
                }
            }
        }
    }

    // 是否触摸外部可关闭
    override fun isTouchOutsideCancelable(): Boolean = true

    // 是否全屏显示
    override fun isFullScreen(): Boolean = true

    // 天数选择器变化监听
    inner class DayChangeListener : WheelPicker.OnItemSelectedListener {
        override fun onItemSelected(picker: WheelPicker?, data: Any?, position: Int) {
            // Stores 0 or 1; buildTimeString uses it to pick which date to prefix.
            selectedDayIndex = position

            // 如果选择明天
            if (position == 1) {
                binding?.wheelViewMinute?.visibility = View.VISIBLE
                // Choosing tomorrow moves the wheels to position 1 (hour 0) and minute 0, i.e.
                // 00:00.
                binding?.wheelViewHour?.setSelectedItemPosition(1, true)
                binding?.wheelViewMinute?.setSelectedItemPosition(0, true)
            }
        }
    }

    // 小时选择器变化监听
    inner class HourChangeListener : WheelPicker.OnItemSelectedListener {
        /**
         * Position 0 maps to the immediate text; otherwise one is subtracted, so position 5 gives
         * "4".
         */
        override fun onItemSelected(picker: WheelPicker?, data: Any?, position: Int) {
            // 更新选中的小时
            selectedHour = if (position != 0) {
                "${position - 1}" // 点击的非立即发货，则需要减去'立即发货'的一位
            } else {
                immediateText
            }

            // 根据选择是否为立即发货来显示/隐藏分钟选择器
            if (position == 0) {
                // 立即发货，隐藏分钟选择器
                binding?.wheelViewMinute?.visibility = View.INVISIBLE
            } else {
                // 选择具体小时，显示分钟选择器
                binding?.wheelViewMinute?.visibility = View.VISIBLE
            }
        }
    }

    // 分钟选择器变化监听
    inner class MinuteChangeListener : WheelPicker.OnItemSelectedListener {
        override fun onItemSelected(picker: WheelPicker?, data: Any?, position: Int) {
            // Stored unpadded, e.g. "7", and padded to "07" when the string is built.
            selectedMinute = "$position"
        }
    }

    // 处理时间选择逻辑：如果是今天且所选时间已过，则把选择器重置为当前时间并返回false
    private fun resolveSelection(): Boolean {
        // 如果为立即发货，则直接返回
        if (selectedHour == immediateText) {
            // Immediate delivery skips the clock check and the date entirely.
            result = immediateText
            return true
        }

        // 获取当前时间
        currentHour = DateUtils.getCurrentHour()
        currentMinute = DateUtils.getCurrentMinute()

        // 如果是今天
        if (binding?.wheelViewDay?.getCurrentItemPosition() == 0) {
            // 小时选择器第0项为'立即发货'，所以小时h对应的位置为h + 1
            if (currentHour + 1 > binding?.wheelViewHour?.getCurrentItemPosition()!!) {
                // These checks read wheel positions directly, not the selected fields. Earlier
                // hour: at 14:30 with the wheel at position 10 (hour 9), 15 > 10, so hour snaps to
                // position 15 and minute to 30.
                binding?.wheelViewMinute?.visibility = View.VISIBLE
                binding?.wheelViewHour?.setSelectedItemPosition(currentHour + 1, true)

                // 重新选择分钟
                binding?.wheelViewMinute?.setSelectedItemPosition(currentMinute, true)
                selectedHour = "$currentHour"
                selectedMinute = "$currentMinute"
            } else if (currentHour + 1 == binding?.wheelViewHour?.getCurrentItemPosition()
                && currentMinute > binding?.wheelViewMinute?.getCurrentItemPosition()!!
            ) {
                // Same hour but earlier minute: at 14:30 with hour position 15 and minute 20, the
                // minute snaps to 30.
                binding?.wheelViewMinute?.visibility = View.VISIBLE
                binding?.wheelViewHour?.setSelectedItemPosition(currentHour + 1, true)

                // 重新选择分钟
                binding?.wheelViewMinute?.setSelectedItemPosition(currentMinute, true)
                selectedHour = "$currentHour"
                selectedMinute = "$currentMinute"
            } else {
                // A time at or after now, such as 14:45 at 14:30, is accepted as chosen.
                result = buildTimeString()
                return true
            }
            // False makes onClick neither invoke the callback nor dismiss; a second tap then sees
            // the snapped time and passes.
            return false
        }
        // 不是今天，直接返回true
        else {
            // For tomorrow any hour and minute are accepted without comparison to the clock.
            result = buildTimeString()
            return true
        }
    }

    // 构建时间字符串：日期 + 空格 + 两位小时:两位分钟
    private fun buildTimeString(): String {
        if (selectedHour == immediateText) {
            return immediateText
        }

        // E.g. hour "9" and minute "5" on index 0 yield the date string for false, a space, then
        // "09:05".
        val builder = StringBuilder()
        if (selectedDayIndex == 0) {
            builder.append(DateUtils.getDateString(false))
        } else {
            // Index 1 passes true to get the other date.
            builder.append(DateUtils.getDateString(true))
        }
        builder.append(" ")
        builder.append(padTwoDigits(selectedHour))
        builder.append(":")
        builder.append(padTwoDigits(selectedMinute))
        return builder.toString()
    }

    // 需要两位数，如果是一位数，加0凑够两位，例如9，需要更改为09
    private fun padTwoDigits(num: String): String {
        // Only single-character values are padded; "10" and "59" pass through unchanged.
        return if (num.length == 1) "0$num" else num
    }
}
