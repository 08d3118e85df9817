/*
 * Binds each progress step of a repair order as one row in a vertical timeline. A step with status
 * 1 gets the darker text colour, dark connector lines and the filled dot; any other status gets
 * the lighter colour and line colour. The first row hides its top connector and the last row hides
 * its bottom one, so the timeline has open ends. Both branches of each choice set every property,
 * because recycled rows keep the state from their previous binding.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.repairdetail

import android.app.Activity
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.exclusive.shapping.ShoppingRepailDetailResponse
import com.dalribex.mebikeapp.util.ResourceUtils

/**
 *
 * 订单处理结果的进度
 */

class ShoppingRepairProgressAdapter(activity: Activity, resultList: ArrayList<ShoppingRepailDetailResponse.DataBean.ResultBean>, layoutId:Int):BaseRecyclerAdapter<ShoppingRepailDetailResponse.DataBean.ResultBean>(activity,resultList,layoutId){
    override fun bindItem(holder: BaseViewHolder?, list: MutableList<ShoppingRepailDetailResponse.DataBean.ResultBean>?, position: Int) {
        list?.let {
            holder?.setText(R.id.topProgressDescTv,it[position].detail)
            // Only status 1 is styled as reached; any other value, including 0, uses the lighter
            // style.
            if (it[position].status==1){
                holder?.setTextColor(R.id.topProgressDescTv, ResourceUtils.getColor(R.color.text_first_color))
                holder?.setImageResource(R.id.progressTopLineIv, R.color.text_first_color)
                holder?.setImageResource(R.id.progressBottomLineIv, R.color.text_first_color)

                holder?.setImageResource(R.id.progressTagIv, R.drawable.circle_progress_666)
            }else{
                holder?.setTextColor(R.id.topProgressDescTv, ResourceUtils.getColor(R.color.text_third_color))
                holder?.setImageResource(R.id.progressTopLineIv, R.color.line_color)
                holder?.setImageResource(R.id.progressBottomLineIv, R.color.line_color)

                holder?.setImageResource(R.id.progressTagIv, R.drawable.circle_progress)
            }

            // For three steps, row 0 hides its top line, row 2 hides its bottom line, and row 1
            // shows both; a single step hides both lines.
            if (position==0){
                holder?.setVisible(R.id.progressTopLineIv,false)
            }else{
                holder?.setVisible(R.id.progressTopLineIv,true)
            }
            if (position==it.size-1){
                holder?.setVisible(R.id.progressBottomLineIv,false)
            }else{
                holder?.setVisible(R.id.progressBottomLineIv,true)
            }
        }
    }

}
