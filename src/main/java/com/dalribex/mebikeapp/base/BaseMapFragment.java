/*
 * A concrete BaseFragment with empty initData and a layout id of 0.
 */
package com.dalribex.mebikeapp.base;

import android.os.Bundle;

public class BaseMapFragment extends BaseFragment{
    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

}
