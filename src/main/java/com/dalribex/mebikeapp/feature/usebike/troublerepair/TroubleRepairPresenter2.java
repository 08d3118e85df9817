/*
 * Loads the list of fault types and submits a bike fault report, passing what comes back from
 * TroubleRepairApi to TroubleRepairView. Each request's return value is handed to
 * checkUserPayScoreState from BasePresenter. Results arrive in ResultHolder callbacks where
 * onResult is routed into onError with code -1, so generic failures end as toasts. A report
 * answer, or a report error with code 1 or 2, opens the view's fault dialog instead.
 */
package com.dalribex.mebikeapp.feature.usebike.troublerepair;

import android.app.Activity;

import com.dalribex.mebikeapp.base.App;
import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.TroubleTypeResponse;
import com.dalribex.mebikeapp.data.response.repair.mainrepair.ReportPostResponse;
import com.dalribex.mebikeapp.util.CollectionUtils;
import com.dalribex.mebikeapp.util.ToastUtils;

public class TroubleRepairPresenter2 extends BasePresenter implements TroubleRepairPresenter {
    /**
     * Built once in the constructor from the same Activity that BasePresenter receives.
     */
    private TroubleRepairApi repairModel;
    private TroubleRepairView view;

    public TroubleRepairPresenter2(Activity activity, TroubleRepairView view) {
        super(activity);
        this.view = view;
        repairModel = new TroubleRepairApi(activity);
    }

    public void loadTroubleTypes() {
       checkUserPayScoreState(repairModel.fetchTroubleTypes(new ResultHolder<TroubleTypeResponse>() {
            @Override
            public void onError(int code, String errorMsg) {
                super.onError(code, errorMsg);
                ToastUtils.showLibToast(getActivity(), errorMsg);
            }

            @Override
            public void setData(TroubleTypeResponse data) {
                super.setData(data);

                // An empty or missing list returns early, so the view keeps whatever it showed
                // before and no toast appears.
                if (CollectionUtils.isEmpty(data.getData())) {
                    return;
                }

                view.showTroubleTypes(data.getData());
            }

            // Funnels this callback into the error path with code -1, which here only shows a
            // toast.
            @Override
            public void onResult(int code, String errorMsg) {
                onError(-1, errorMsg);
            }
        }));
    }


    public void submitReport() {
       // All six report fields are read from the view at the moment of the call, so the view must
       // already hold the user's choices when this runs.
       checkUserPayScoreState(repairModel.postReport(view.getBikeId(), view.getOrderNo(), view.getSelectedOperate(),
               view.getSelectedCode(), view.getAdvise(), view.getPhotoUrls(),
               new ResultHolder<ReportPostResponse>() {
                   @Override
                   public void onError(int code, String errorMsg) {
                       super.onError(code, errorMsg);
                       // Codes 1 and 2 go to the fault dialog; any other code, including the -1
                       // from onResult, only shows a toast built on the application context.
                       if (code == 1 || code == 2) {
                           view.showFaultDialog(code, errorMsg);
                       } else {
                           ToastUtils.showLibToast(App.getAppContext(), errorMsg);
                       }
                   }

                   @Override
                   public void setData(ReportPostResponse data) {
                       super.setData(data);
                       // A successful answer also ends in the fault dialog, using the code and
                       // message the server put in the response body.
                       view.showFaultDialog(data.getCode(),data.getMessage());
                   }

                   @Override
                   public void onResult(int code, String errorMsg) {
                       onError(-1, errorMsg);
                   }
               }));
    }


}
