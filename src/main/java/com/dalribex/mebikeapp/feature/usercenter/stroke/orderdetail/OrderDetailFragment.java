/*
 * Shows one finished trip: a map with the route and its start and end markers, plus either an
 * unpaid summary card or the paid amount. initData builds the OrderDetailPresenter and a
 * TripMapController over the map view. Every onResume reloads the trip through the presenter,
 * which calls back showTrails and then, depending on the pay status, showUnpaidPage or
 * showPaidAmount. The order number comes from setOrderNo, and the presenter reads it through
 * getOrderNo when it sends the request. While resumed, the fragment also observes area and bike
 * notifiers, and update turns each notification into a presenter call.
 */
package com.dalribex.mebikeapp.feature.usercenter.stroke.orderdetail;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.area.cache.BikeStatusNotifier;
import com.dalribex.mebikeapp.area.loader.AreaChangeObservable;
import com.dalribex.mebikeapp.area.notify.AdAreaNotifier;
import com.dalribex.mebikeapp.area.notify.SearchAreaObservable;
import com.dalribex.mebikeapp.area.observer.AreaNotifier;
import com.dalribex.mebikeapp.area.observer.OperateAreaNotifier;
import com.dalribex.mebikeapp.base.BaseFragment;
import com.dalribex.mebikeapp.data.response.area.AreaResponse;
import com.dalribex.mebikeapp.data.response.area.OperationAreaResponse;
import com.dalribex.mebikeapp.data.response.center.StrokeDetailResponse;
import com.dalribex.mebikeapp.map.GDMapView;
import com.dalribex.mebikeapp.map.miinterface.PoiItemMi;
import com.dalribex.mebikeapp.map.miinterface.PoiOverlay;
import com.dalribex.mebikeapp.map.miinterface.TripPoiOverlay;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.CollectionUtils;
import com.dalribex.mebikeapp.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 订单详情
 */
public class OrderDetailFragment extends BaseFragment implements OrderDetailPresenterView, Observer {

    private OrderDetailPresenter presenter;

    private GDMapView mapView;
    private RelativeLayout rootLayout;    // 行程点布局
    private ConstraintLayout payLayout;   // 确定金额布局
    private ImageView backImageView;
    private TextView appealButton;        // 申诉
    private TextView payAmountTv, payTimeTv, preferentialTv;    // 支付金额；支付时间；已优惠；
    private TextView checkTv;
    private Button payButton;
    /**
     * Set by the host activity through setOrderNo. It must be set before onResume, because
     * loadStrokeDetail reads it through getOrderNo. It is also passed on to the cost, payment and
     * appeal screens.
     */
    private String orderNo;

    public static OrderDetailFragment newInstance() {
        return new OrderDetailFragment();
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /*************************************
     * 地图部分相关代码
     ***************************************/
    private TripMapController mapPresenter;

    @Override
    public String getOrderNo() {
        return orderNo;
    }

    @Override
    public void showAreas(List<AreaResponse.DataBean.AreaVosBean> area, int city) {
        mapPresenter.onAreaIndexChanged(city);
        mapPresenter.drawOperatePolygons(area, city);
        mapPresenter.drawOperatePolylines(area, city);
    }


    @Override
    public void showTrails(List<StrokeDetailResponse.DataBean.TrailsBean> trails) {
        // Returns early while mapView is still null, that is, before initData has found it.
        if (this.mapView == null) {
            return;
        }
        List<PoiItemMi> poiMis = new ArrayList<>();
        // Only the first and last trail points become markers, so a one-point trail puts the start
        // and end markers on the same spot.
        if (!CollectionUtils.isEmpty(trails)) {
            // 起点
            poiMis.add(new PoiItemMi("11", trails.get(0).listBeanToLatLonPoint(),
                    "" + trails.get(0).getHourMinSecStr(), "33", R.drawable.details_start_icon));
            // 终点
            poiMis.add(new PoiItemMi("11", trails.get(trails.size() - 1).listBeanToLatLonPoint(),
                    "" + trails.get(trails.size() - 1).getHourMinSecStr(), "33", R.drawable.details_end_icon));
            // 显示起点和终点标记
            PoiOverlay routeTwo = new TripPoiOverlay(this.mapView.getMap(), poiMis, getBaseActivity());
            routeTwo.removeMarkers();
            routeTwo.addMarkers();
            routeTwo.zoomToFit();
        }

        if (mapPresenter == null) {
            return;
        }
        // The full point list goes to TripMapController.removeAreaPolylines, which draws the route
        // and moves the camera. The null check covers a call made before initData has created the
        // controller.
        mapPresenter.removeAreaPolylines(trails);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapPresenter != null) {
            mapPresenter.destroy2();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapPresenter != null) {
            mapPresenter.pause();
        }
        // Which observers are registered depends on isAlternateMode: one notifier in alternate
        // mode, three otherwise. This removal set must match the set added in onResume, so the
        // mode must not change between the two calls or a registration is left behind.
        if (ResourceUtils.isAlternateMode()) {
            AdAreaNotifier.getInstance().deleteObserver(this);
        } else {
            AreaChangeObservable.getInstance().deleteObserver(this);
            BikeStatusNotifier.getInstance().deleteObserver(this);
            SearchAreaObservable.getInstance().deleteObserver(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapPresenter != null) {
            mapPresenter.resume();
        }
        // Reloads the trip on every resume, so the page is filled again from a fresh reply each
        // time. presenter is created in initData, which must have run before this line.
        presenter.loadStrokeDetail();
        if (ResourceUtils.isAlternateMode()) {
            AdAreaNotifier.getInstance().addObserver(this);
        } else {
            BikeStatusNotifier.getInstance().addObserver(this);
            AreaChangeObservable.getInstance().addObserver(this);
            SearchAreaObservable.getInstance().addObserver(this);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view writes its state into outState so that mapView.onCreate in initData can
        // restore it from savedInstanceState.
        if (this.mapView != null) {
            this.mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void showAreaList(List<AreaResponse.DataBean.AreaVosBean> data) {
        mapPresenter.drawForbiddenAreas(data);
    }

    @Override
    public void showOperationAreaList(List<OperationAreaResponse.DataBean.AreaVosBean> data) {
        mapPresenter.showOperationAreas(data);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Notifications are matched by identity against each notifier singleton, and one from any
        // other Observable is ignored. Each branch passes the presenter's current status into the
        // matching presenter call.
        if (o == BikeStatusNotifier.getInstance()) {
            presenter.showErrorCode(presenter.getStatus());
        } else if (o == OperateAreaNotifier.getInstance()) {
            presenter.showProgress(presenter.getStatus());
        } else if (o == AreaChangeObservable.getInstance()) {
            presenter.setStatus(presenter.getStatus());
        } else if (o == SearchAreaObservable.getInstance()) {
            presenter.showOrderStatus(presenter.getStatus());
        } else if (o == AdAreaNotifier.getInstance()) {
            presenter.dismissDialog();
        } else if (o == AreaNotifier.getInstance()) {
            presenter.refresh();
        }
    }

    @Override
    public void showAllAreas(List<AreaResponse.DataBean.AreaVosBean> data) {
        // Draws every area with -1 in place of a city index. showAreasByType instead passes the
        // real index and first tells the controller that it changed.
        mapPresenter.drawAreaPolylines(data, -1);
        mapPresenter.drawAreaPolygons(data, -1);
    }

    @Override
    public void showAreasByType(List<AreaResponse.DataBean.AreaVosBean> data, int city) {
        mapPresenter.onAreaIndexChanged(city);
        mapPresenter.drawAreaPolylines(data, city);
        mapPresenter.drawAreaPolygons(data, city);
    }

    @Override
    public void showOperationAreas(List<OperationAreaResponse.DataBean.AreaVosBean> data, int city) {

    }

    /*************************************
     * 地图部分相关代码结束
     ***************************************/

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new OrderDetailPresenter(getBaseActivity(), this);
        mapView = findView(R.id.trip_mapview);
        // The map view gets the saved state before the controller wraps it. TripMapController's
        // constructor also registers itself as the map's camera-finish callback.
        mapView.onCreate(savedInstanceState);
        mapPresenter = new TripMapController(mapView);
        rootLayout = findView(R.id.trip_root);
        payLayout = findView(R.id.trip_pay_view);
        backImageView = findView(R.id.orderDetailBackIv);
        payAmountTv = findView(R.id.OrderDetailPayAmountTv);
        payTimeTv = findView(R.id.OrderDetailPayTime);
        preferentialTv = findView(R.id.OrderDetailPreferentialTv);
        checkTv = findView(R.id.OrderDetailCheckTv);
        appealButton = findView(R.id.orderAppealButton);
        payButton = findView(R.id.OrderDetailPayButton);
        // INVISIBLE hides the cost-check link and the appeal button in alternate mode but keeps
        // their space in the layout.
        if (ResourceUtils.isAlternateMode()) {
            checkTv.setVisibility(View.INVISIBLE);
            appealButton.setVisibility(View.INVISIBLE);
        }
        setThrottledClickListener(payButton, 1);
        setThrottledClickListener(backImageView, 1);
        setThrottledClickListener(checkTv, 1);
        setThrottledClickListener(appealButton, 1);
    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.OrderDetailCheckTv:
                // Both ways into CostDetailActivity pass the order number. This link passes false
                // as the third argument, while the summary card's link passes true.
                ActivityNavigator.openCostDetail(getBaseActivity(), orderNo, false);
                break;
            case R.id.OrderDetailPayButton:
                ActivityNavigator.openPayment(getBaseActivity(), orderNo);
                break;
            case R.id.orderAppealButton:
                ActivityNavigator.openAppeal(getContext(), orderNo);
                break;
            case R.id.orderDetailBackIv:
                getBaseActivity().finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void attachView(OrderDetailView presenterView) {
        // Registers the given OrderDetailView, which OrderDetailPresenter implements, through the
        // base class's setLifecycleListener.
        setLifecycleListener(presenterView);
    }

    @Override
    public void showUnpaidPage(String time, String bikeId, String usedTime, String distance, String amount, String content) {
        // 准备布局属性
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The summary card is anchored to the bottom of rootLayout with a 20 dp bottom margin
        // converted by dpToPx. The paid-amount panel is hidden while the card shows.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        payLayout.setVisibility(View.GONE);
        OrderDetailPage page = new OrderDetailPage(getBaseActivity());
        page.fillData(time, bikeId, usedTime, distance, amount);
        page.setClickListener(v -> ActivityNavigator.openCostDetail(getBaseActivity(), orderNo, true));
        params.bottomMargin = ResourceUtils.dpToPx(20.0F);
        rootLayout.addView(page, params);
    }

    @Override
    public void showPaidAmount(String amount, String time, double amountTwo) {
        payLayout.setVisibility(View.VISIBLE);
        payAmountTv.setText(amount + "元");
        payTimeTv.setText(time);
        // Example: amountTwo 3.5 gives 已优惠3.5元, and a whole value such as 2 prints as 2.0 because
        // a double is concatenated. Exactly 0 hides the discount line.
        if (amountTwo == 0) {
            preferentialTv.setVisibility(View.GONE);
        } else {
            String yeTwo = "已优惠" + amountTwo + "元";
            preferentialTv.setText(yeTwo);
        }
    }
}
