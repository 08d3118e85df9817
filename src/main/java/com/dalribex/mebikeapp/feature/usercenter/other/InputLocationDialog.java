/*
 * Dialog with latitude and longitude fields that overrides the stored location. Confirm parses
 * both fields, stores the raw text in LocationPreferences and asks GeocodeHelper to
 * reverse-geocode the point. Its callback either stores the returned adCode and closes the dialog,
 * or keeps the dialog open so confirm can be pressed again. Clear wipes LocationPreferences and
 * closes. Both paths tell the user to restart the app.
 */
package com.dalribex.mebikeapp.feature.usercenter.other;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.amap.api.maps.model.LatLng;
import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.preference.LocationPreferences;
import com.dalribex.mebikeapp.map.GeocodeHelper;
import com.dalribex.mebikeapp.util.DensityUtils;
import com.dalribex.mebikeapp.util.LogUtils;
import com.dalribex.mebikeapp.util.ToastUtils;

public class InputLocationDialog extends BaseCompatDialogFragment {

    private AppCompatEditText latitudeInput;
    private AppCompatEditText longitudeInput;
    private TextView confirmButton;
    private TextView clearButton;

    @Override
    protected void initViews() {
        latitudeInput=getContentView().findViewById(R.id.latitudeEditText);
        longitudeInput=getContentView().findViewById(R.id.longitudeEditText);
        confirmButton=getContentView().findViewById(R.id.confirmButton);
        clearButton=getContentView().findViewById(R.id.clearButton);
        // setClickThrottle routes taps on both buttons into onViewClick.
        setClickThrottle(confirmButton,1);
        setClickThrottle(clearButton,1);

    }

    @Override
    protected int getDialogWidth() {
        // Width is the first screen-size entry minus 50 dp; e.g. 1080 px at density 3 gives 1080 -
        // 150 = 930 px.
        return AppState.getScreenSize()[0]- DensityUtils.dpToPx(getActivity(), 50.0F);
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        if(view==confirmButton){
            // The raw text is saved only after both fields parse as numbers.
            double latitude;
            double longitude;
            try {
                latitude=Double.parseDouble(latitudeInput.getText().toString());
                longitude=Double.parseDouble(longitudeInput.getText().toString());
            } catch (NumberFormatException e) {
                // Empty or non-numeric text ends here silently: nothing is stored and the dialog
                // stays open.
                return;
            }
            LocationPreferences.INSTANCE.setLatitude(latitudeInput.getText().toString());
            LocationPreferences.INSTANCE.setLongitude(longitudeInput.getText().toString());
            GeocodeHelper.getInstance(getActivity()).reverseGeocode(new LatLng(latitude,longitude));
            // The callback is set on the shared GeocodeHelper instance, replacing any earlier one.
            GeocodeHelper.getInstance(getActivity()).setCallback((isSuccess, adCode) -> {
                if(isSuccess){
                    LocationPreferences.INSTANCE.setAdCode(adCode);
                    LogUtils.log("adCode===>",adCode);
                    ToastUtils.show(getActivity(),"请重启程序");
                    dismiss();
                }else {
                    ToastUtils.show(getActivity(),"adCode获取失败,请点击存储按钮重试");
                }
            });
        }else if(view==clearButton){
            // Clearing needs no parsing or geocoding, so the dialog closes at once.
            LocationPreferences.INSTANCE.clear();
            dismiss();
            ToastUtils.show(getActivity(),"请重启程序");
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_input_location;
    }
}
