/*
 * Receives keyed actions from a custom view, together with the view and its bound data.
 */
package com.velnono.base.customview;

import android.view.View;

public interface ActionListener {
    void onAction(String key, View view, BaseViewData viewModel);
}
