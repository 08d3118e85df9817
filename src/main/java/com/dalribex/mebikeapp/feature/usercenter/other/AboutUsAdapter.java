/*
 * Binds each about-us row to an icon, a key and a value, and decides what a tap on the row does.
 * The business-license row is recognised by its key and gets a bundled icon and a fixed web page.
 * Any other row loads its icon remotely and, when tapped, either dials its value or opens it as a
 * web page, depending on two flags from the server.
 */
package com.dalribex.mebikeapp.feature.usercenter.other;

import android.content.Context;
import android.text.TextUtils;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter;
import com.dalribex.mebikeapp.base.BaseViewHolder;
import com.dalribex.mebikeapp.data.response.center.AboutUsResponse;
import com.dalribex.mebikeapp.util.ActivityNavigator;

import java.util.List;

public class AboutUsAdapter extends BaseRecyclerAdapter<AboutUsResponse.DataBean> {

    /**
     * Kept for localized string lookups and for starting navigation from the click listener.
     */
    private Context context;

    public AboutUsAdapter(Context context, List<AboutUsResponse.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    @Override
    protected void bindItem(BaseViewHolder holder, List<AboutUsResponse.DataBean> datas, int position) {
        AboutUsResponse.DataBean dataBean = datas.get(position);
        // The license row is matched by comparing the server key with the localized resource
        // string, so it only matches when the key text equals that string in the current locale.
        if (TextUtils.equals(dataBean.getKey(), context.getString(R.string.business_license))) {
            holder.setImageResource2(R.id.iv_aboutus_itemicon, R.mipmap.business_license_icon);
        } else {
            holder.loadImage(R.id.iv_aboutus_itemicon, dataBean.getIcon(), R.drawable.placeholder_aboutus);
        }
        holder.setText2(R.id.tv_aboutus_itemkey, dataBean.getKey());
        holder.setText2(R.id.tv_aboutus_itemvalue, dataBean.getValue());
        holder.getItemView().setOnClickListener(v -> {
            if (TextUtils.equals(dataBean.getKey(), context.getString(R.string.business_license))) {
                String businessUrl = "http://static.example/h5/license.html";
                ActivityNavigator.openWebPage(context, dataBean.getKey(), businessUrl);
            } else {
                // A row with an empty value does nothing on tap, even if its flags are set.
                if (TextUtils.isEmpty(dataBean.getValue())) return;
                // The alert flag is checked before the url flag, so a row with both set to "1"
                // dials the value and never opens it as a page.
                if (TextUtils.equals(dataBean.getAlert(), "1")) {
                    ActivityNavigator.dialPhone(context, dataBean.getValue());
                } else {
                    boolean isUrl = TextUtils.equals(dataBean.getUrl(), "1");
                    if (isUrl) {
                        String url = dataBean.getValue().startsWith("http://") || dataBean.getValue().startsWith("https://") ? dataBean.getValue() : "http://" + dataBean.getValue();
                        ActivityNavigator.openWebPage(context, dataBean.getKey(), url);
                    }
                }
            }
        });
    }

}
