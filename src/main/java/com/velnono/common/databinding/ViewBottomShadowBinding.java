/*
 * Abstract binding for the bottom shadow layout; it exposes no view fields and only forwards its
 * constructor arguments.
 */
package com.velnono.common.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBottomShadowBinding extends ViewDataBinding {

    protected ViewBottomShadowBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
