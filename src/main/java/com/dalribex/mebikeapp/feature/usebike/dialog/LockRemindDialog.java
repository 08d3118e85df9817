/*
 * A lock reminder dialog has a checkbox whose text colour follows its checked state. Confirming
 * stores the reminder flag through AppPrefs only when the box is checked, then closes the dialog.
 */
package com.dalribex.mebikeapp.feature.usebike.dialog;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.preference.AppPrefs;
import com.dalribex.mebikeapp.util.DensityUtils;

public class LockRemindDialog extends BaseCompatDialogFragment {

    private TextView confirmButton;
    private CheckBox checkbox;

    @Override
    protected void initViews() {
        confirmButton = getContentView().findViewById(R.id.confirmButton);
        checkbox = getContentView().findViewById(R.id.checkbox);
        // The listener runs only on changes, so the colour before the first toggle comes from the
        // layout.
        checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                checkbox.setTextColor(ContextCompat.getColor(getContext(), R.color.text_first_color));
            } else {
                checkbox.setTextColor(ContextCompat.getColor(getContext(), R.color.text_third_color));
            }
        });
        confirmButton.setOnClickListener(view -> {
            // With the box unchecked, the preferences are left untouched and the dialog just
            // closes.
            if (checkbox.isChecked()) {
                AppPrefs.saveLockRemindVersion();
            }
            dismiss();
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_lock_bike_remind;
    }

    @Override
    protected int getDialogWidth() {
        // Screen width less a 50dp margin, the same sizing as the other warning dialogs.
        return AppState.getScreenSize()[0] - DensityUtils.dip2px(getActivity(), 50.0F);
    }
}
