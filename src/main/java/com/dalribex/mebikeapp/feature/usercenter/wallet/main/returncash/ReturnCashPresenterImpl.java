/*
 * Drives the deposit-return flow between ReturnCashModel and ReturnCashView. loadReturnMethod
 * stores the server's method in returnMethod. onReturnClick then either shows a warning or confirm
 * dialog directly, or fetches pre-return info and shows ReturnCashTipsDialog, whose buttons lead
 * to submitting the return or to a second request and dialog about draw times. Submission failures
 * with codes 180, 177 or 186 come back here and turn into view dialogs.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.main.returncash;

import android.app.Activity;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.callback.BaseListener;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.center.wollet.ReturnCashResponse;
import com.dalribex.mebikeapp.data.response.center.wollet.cashplgdgedetail.ReturnCashBeforeResponse;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.ToastUtils;

public class ReturnCashPresenterImpl extends BasePresenter implements ReturnCashPresenter {
    private ReturnCashModel model;
    private ReturnCashView view;
    /**
     * Stays 0 until loadReturnMethod's answer arrives, then holds whatever integer the server
     * sent. Only 0 takes the warning path.
     */
    private int returnMethod = 0;

    public ReturnCashPresenterImpl(Activity activity, ReturnCashView view) {
        super(activity);
        this.view = view;
        this.model = new ReturnCashModel(activity);
    }

    @Override
    public void loadReturnMethod() {
        model.getReturnMethod(new ResultHolder<Integer>() {
            @Override
            public void setData(Integer integer) {
                super.setData(integer);
                returnMethod = integer;
            }
        });
    }

    @Override
    public void onReturnClick() {
        // Example: method 0 with status 2 shows the confirm dialog, and method 0 with status 1
        // shows the warning dialog. Method 1 loads the return info first.
        if (returnMethod == 0) {
            showReturnWarning();
        } else {
            proceedReturnCash();
        }
    }

    private void proceedReturnCash() {
        loadReturnInfo();
    }

    private void showReturnWarning() {
        if (view.getDepositStatus() == 2) {
            view.showConfirmDialog();
        } else {
            view.showWarningDialog();
        }
    }

    public void loadReturnInfo() {
        model.getReturnCashInfo(new ResultHolder<ReturnCashBeforeResponse>() {
            @Override
            public void onError(int resultCode, String errorMessage) {
                super.onError(resultCode, errorMessage);
                ToastUtils.showLibToast(ReturnCashPresenterImpl.this.getActivity(), errorMessage);
            }

            @Override
            public void setData(final ReturnCashBeforeResponse response) {
                super.setData(response);
                if (response == null) return;
                if (response.getData() == null) return;

                // Non-zero draw times with status 2 skip the tips dialog and show the confirm
                // dialog. Non-zero draw times with any other status give type 1, and zero keeps
                // type 2.
                int hasDrawTimes = response.getData().getHasDrawTimes();
                int type = 2;
                if (hasDrawTimes != 0)
                {
                    if (view.getDepositStatus() == 2)
                    {
                        view.showConfirmDialog();
                        return;
                    }

                    type = 1;
                }
                ReturnCashTipsDialog dialog = ReturnCashTipsDialog.showTips(view.getDialogFragmentManager(), type, response.getData());
                // type is reassigned above, so it is not effectively final; this copy lets the
                // anonymous listener capture it.
                final int dialogType = type;
                dialog.setCallback(new BaseListener() {
                    // onStart comes from the dialog's right button: type 1 submits and type 2 asks
                    // for the draw-cash tips. The dialog is dismissed first in each branch.
                    @Override
                    public void onStart() {
                        super.onStart();
                        dialog.dismiss();
                        if (dialogType == 1) {
                            submitReturnCash();
                        } else {
                            showDrawCashTips();
                        }
                    }

                    // onFinish comes from the left button: type 2 submits the return, and type 1
                    // only closes the dialog.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialog.dismiss();
                        if (dialogType == 2) {
                            submitReturnCash();
                        }
                    }
                });
            }

            @Override
            public void onResult(int resultCode, String errorMessage) {
                super.onResult(resultCode, errorMessage);
                onError(resultCode, errorMessage);
            }
        });
    }

    /**
     * Called only from the type 2 tips dialog's right button.
     */
    public void showDrawCashTips() {
        model.getReturnCashDetail(new ResultHolder<ReturnCashBeforeResponse>() {
            @Override
            public void onError(int resultCode, String errorMessage) {
                super.onError(resultCode, errorMessage);
                ToastUtils.showLibToast(ReturnCashPresenterImpl.this.getActivity(), errorMessage);
            }

            @Override
            public void setData(final ReturnCashBeforeResponse response) {
                super.setData(response);
                if (response == null) return;
                if (response.getData() == null) return;
                // Type 3 uses the draw-times response. Both buttons close the dialog and finish
                // the activity, and the right one first opens the draw page with the response's
                // title and URL.
                ReturnCashTipsDialog dialog = ReturnCashTipsDialog.showTips(view.getDialogFragmentManager(), 3, response.getData());
                dialog.setCallback(new BaseListener() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        dialog.dismiss();
                        ActivityNavigator.openWebPageWithTitle(ReturnCashPresenterImpl.this.getActivity(), response.getData().getDrawTitle(), response.getData().getDrawUrl(), true);
                        ReturnCashPresenterImpl.this.getActivity().finish();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialog.dismiss();
                        ReturnCashPresenterImpl.this.getActivity().finish();
                    }
                });
            }

            @Override
            public void onResult(int resultCode, String errorMessage) {
                super.onResult(resultCode, errorMessage);
                onError(resultCode, errorMessage);
            }
        });
    }


    @Override
    public void submitReturnCash() {
        model.submitReturnCash(new ResultHolder<ReturnCashResponse>() {
            @Override
            public void onError(int resultCode, String errorMessage) {
                super.onError(resultCode, errorMessage);

                // These are the only codes ReturnCashModel forwards; 188 and all other codes are
                // handled there and never reach this method.
                if (resultCode == 180 || resultCode == 177) {
                    view.showAccountAbnormalDialog();
                } else if (resultCode == 186) {
                    view.showOverOneYearDialog();
                }
            }
        });
    }

}
