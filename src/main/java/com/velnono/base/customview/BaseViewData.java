/*
 * Serializable base class that the data types passed to setData extend.
 */
package com.velnono.base.customview;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * {@link BaseMvvmLinearLayout} 的数据基类，具体数据继承此类
 */
@Keep
public class BaseViewData implements Serializable {
    public BaseViewData() {
        super();
    }
}
