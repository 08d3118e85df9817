/*
 * Shows the about-us screen: the app version, a list of key/value rows fetched from the server,
 * and a hidden long-press on the logo. onCreateContent wires the RecyclerView to dataList, then
 * fires two requests. One fills the list. The other is a debug check whose success calls
 * initToolbar to install the logo touch listener, so the hidden location dialog becomes reachable
 * only when that check succeeds. Only the list request's Disposable is held, so that onDestroy can
 * cancel it.
 */
package com.dalribex.mebikeapp.feature.usercenter.other;

import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.api.ApiPaths;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.BaseResponse;
import com.dalribex.mebikeapp.data.response.center.AboutUsResponse;
import com.dalribex.mebikeapp.http.ApiRequests;
import com.dalribex.mebikeapp.util.AppUtils;
import com.dalribex.mebikeapp.util.CollectionUtils;
import com.dalribex.mebikeapp.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class AboutUsActivity extends BaseActivity {
    private TextView versionTextView;
    /**
     * Backing list shared with the adapter by reference; it is mutated in place and the adapter
     * notified, so it must not be reassigned.
     */
    private ArrayList<AboutUsResponse.DataBean> dataList = new ArrayList<>();
    private RecyclerView recyclerView;
    private AboutUsAdapter adapter;
    private Disposable requestDisposable;
    private ImageView logoImageView;
    private boolean dataLoaded;


    /**
     * Sends the debug-check request without keeping its Disposable; only a successful response
     * installs the logo listener, so after an error the logo ignores long presses.
     */
    private void showPermissionDeniedDialog() {
        ApiRequests.request(this, ApiPaths.INSTANCE.getDebugCheckPath(),
                null, false, new ResultHolder<BaseResponse>() {

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        super.onError(errorCode, errorMsg);
                        dataLoaded = false;
                    }

                    @Override
                    public void setData(BaseResponse responseData) {
                        super.setData(responseData);
                        dataLoaded = true;
                        initToolbar();
                    }
                }, BaseResponse.class);
    }

    private void showGpsSettingsDialog() {
        // Loads the about-us rows. The list is replaced only when the response carries data; an
        // empty or missing list returns early, leaving the current rows and adding no extra row.
        requestDisposable = ApiRequests.request(this, "/bike/about/us", null, true, new ResultHolder<AboutUsResponse>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                super.onError(errorCode, errorMsg);
                ToastUtils.show(AboutUsActivity.this,errorMsg);
            }

            @Override
            public void setData(AboutUsResponse responseData) {
                super.setData(responseData);
                if(CollectionUtils.isEmpty(responseData.getData())){
                    return;
                }
                dataList.clear();
                dataList.addAll(responseData.getData());
                // A fixed row (key 营业执照, value 点击查看) is appended after the server rows, so it
                // always sits last.
                AboutUsResponse.DataBean bean=new AboutUsResponse.DataBean();
                bean.setKey("营业执照");
                bean.setValue("点击查看");
                dataList.add(bean);
                adapter.notifyDataSetChanged();
            }


            // onResult is routed to onError with code -1, so its message is shown as a toast just
            // like a request error.
            @Override
            public void onResult(int result, String errorMsg) {
                super.onResult(result, errorMsg);
                onError(-1, errorMsg);
            }
        }, AboutUsResponse.class);
    }

    /**
     * Installs the logo touch listener; it is reached from the debug-check success, and calling it
     * again replaces the listener.
     */
    public void initToolbar(){
        // Single-element arrays let the lambda update the press timestamps, since captured locals
        // must be effectively final.
        long[]downTime={0};
        long[]upTime={0};
        // Holding the logo for at least five seconds opens the location input dialog
        logoImageView.setOnTouchListener((v, event) -> {
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    downTime[0] =System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_UP:
                    upTime[0] =System.currentTimeMillis();
                    // Example: DOWN at 1000 ms and UP at 6200 ms gives 5200, which passes; a 4999
                    // ms hold does nothing. Only DOWN and UP are timed; other actions leave both
                    // stamps unchanged.
                    if(upTime[0]-downTime[0]>=5000){
                        InputLocationDialog dialog=new InputLocationDialog();
                        dialog.show(getSupportFragmentManager(),"InputLocationDialog");
                    }
                    break;
                default:
                    break;
            }
            // Returning true consumes every touch event, which keeps the gesture delivered to this
            // listener through the UP.
            return true;
        });
    }

    @Override
    protected void onDestroy() {
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        versionTextView = findViewById(R.id.tv_aboutus_version);
        recyclerView = findViewById(R.id.recyclerview_aboutus);
        logoImageView=findViewById(R.id.logoImageView);
        LinearLayoutManager mlayoutManager = new LinearLayoutManager(AboutUsActivity.this);
        recyclerView.setLayoutManager(mlayoutManager);
        adapter = new AboutUsAdapter(AboutUsActivity.this, dataList, R.layout.item_aboutus);
        recyclerView.setAdapter(adapter);

        // The label is the version name with a leading 'v'.
        versionTextView.setText("v" + AppUtils.getVersionName(this));
        // Both requests start together; their responses may arrive in either order because they
        // touch separate state.
        showGpsSettingsDialog();
        showPermissionDeniedDialog();

    }

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_aboutus;
    }

    @Override
    public String getTitleText() {
        return "关于我们";
    }
}
