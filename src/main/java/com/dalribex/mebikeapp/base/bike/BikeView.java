package com.dalribex.mebikeapp.base.bike;

import com.dalribex.mebikeapp.base.Lifecycle2;

/**
 * Bike相关绑定View的接口
 */

public interface BikeView extends Lifecycle2 {
    //车的状态
    void setStatus(int status);

    /*订单状态*/
    void showOrderStatus(int status);

    /**
     * 进度刷新
     * @param progress 进度刷新
     */
    void showProgress(int progress);

    /**
     * 错误码展示
     * @param errorCode 错误编码
     */
    void showErrorCode(int errorCode);

    /**
     * Closes whatever dialog the view has open.
     */
    void dismissDialog();

    /**
     * Asks the view to reload its displayed bike state.
     */
    void refresh();

}
