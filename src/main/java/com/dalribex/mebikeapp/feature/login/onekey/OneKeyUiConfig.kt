/*
 * Builds the ShanYanUIConfig for the one-key login authorization page. The SDK navigation bar is
 * hidden and replaced by a custom title and back button. The logo, number field, slogan and login
 * button are stacked by vertical offsets, and a privacy terms entry is added. The back button is
 * registered with CloseListener, which closes the authorization page when tapped. createUiConfig
 * takes an Activity for creating views and resolving colors, while the drawables come from the App
 * instance resources.
 */
package com.dalribex.mebikeapp.feature.login.onekey

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.App
import com.dalribex.mebikeapp.util.DensityUtils
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig

object OneKeyUiConfig {

    var agreed = false

    /**
     * Each call creates new views and a new builder, so no view is shared between two built
     * configs.
     */
    fun createUiConfig(activity: Activity): ShanYanUIConfig {
        // 自定义导航栏返回按钮
        val backView = ImageView(activity).apply {
            setImageResource(R.mipmap.back_icon)
            scaleType = ImageView.ScaleType.CENTER
            // The back icon is centered in a box 45dp high; its left margin of 20 is passed as raw
            // pixels, whereas the height goes through dp2px.
            layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(this.context, 45f)).apply {
                setMargins(20, 0, 0, 0)
            }
        }
        // 导航栏标题
        val titleView = TextView(activity).apply {
            text = "快捷登录"
            setTextColor(Color.parseColor("#333333"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            // The title uses the same 45dp height as the back button and is centered horizontally,
            // so it sits in the middle of the bar.
            layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(this.context, 45f)).apply {
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
            gravity = Gravity.CENTER_VERTICAL
        }
        // logo
        var logoResId: Drawable?
        logoResId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            App.getInstance().resources.getDrawable(R.drawable.icon_one_key_logo, null)
        } else {
            App.getInstance().resources.getDrawable(R.drawable.icon_one_key_logo)
        }
        //一键登录按钮
        var btnRes: Drawable?
        btnRes = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            App.getInstance().resources.getDrawable(R.drawable.a_round_button_selector, null)
        } else {
            App.getInstance().resources.getDrawable(R.drawable.a_round_button_selector)
        }
        val builder = ShanYanUIConfig.Builder()
        // 导航栏相关设置
        builder.setAuthNavHidden(true)
        builder.setLogoImgPath(logoResId)//logo
        builder.setLogoWidth(70) 		//logo宽(dp)
        builder.setLogoHeight(70) 		//logo高(dp)
        // Offsets stack the elements: the logo at 105 with height 70 ends at 175, above the number
        // field at 210, the slogan at 260 and the login button at 300.
        builder.setLogoOffsetY(105) 	//logo距离手机顶部y的偏移量
        builder.setLogoHidden(false) 	//是否隐藏logo
        builder.setNumberColor(Color.parseColor("#333333"))
        // 号码栏相关设置
        builder.setNumFieldOffsetY(210) 	//号码栏y偏移量
        builder.setNumberSize(24) 		//手机号码字体大小
        builder.setLogBtnText("本机号码一键登录")
        // 登录按钮相关设置
        builder.setLogBtnTextColor(ContextCompat.getColor(activity, R.color.a_button_normal_text_color))
        builder.setLogBtnImgPath(btnRes)
        builder.setLogBtnOffsetY(300)
        builder.setLogBtnTextSize(16) 	//登录按钮字体大小
        builder.setLogBtnHeight(45)//登录按钮高(dp)
        // The button width is the value from getScreenSize(activity, true) minus 50; for example,
        // 360 gives 310.
        builder.setLogBtnWidth(DensityUtils.getScreenSize(activity, true) - 50)

        // 协议元素的配置
        builder.setAppPrivacyOne("法律条款及隐私政策", "http://static.terms-host.example/h5/privacyList.html")
        builder.setAppPrivacyColor(Color.parseColor("#999999"),Color.parseColor("#64b9f4"))
        builder.setPrivacyTextSize(30) 		//协议字体大小

        // 其余元素的配置
        builder.setPrivacyState(true)//是否选中CheckBox,true为选中,false为取消
        builder.setSloganOffsetY(260)
        builder.setSloganTextColor(Color.parseColor("#999999"))
        builder.setSloganTextSize(12) 		//设置checkbox前的文字内容大小
        builder.setDialogBottom(true) 	//是否在底部弹出，true为底部弹出，false为不弹出

        // 通过addCustomView添加自定义控件
        builder.addCustomView(titleView, true, false, null)
        // Only the back view has a listener; the title view gets null, so tapping it does nothing.
        builder.addCustomView(backView, true, false, CloseListener)

        return builder.build()
    }

    fun onPageChanged(i: Int) {

    }

    /**
     * A stateless singleton, so every config built here shares this one listener instance.
     */
    object CloseListener : ShanYanCustomInterface {

        override fun onClick(context: Context, view: View) {
            OneKeyLoginManager.getInstance().finishAuthActivity() //调用该代码,即可关闭授权页
        }

    }

}
