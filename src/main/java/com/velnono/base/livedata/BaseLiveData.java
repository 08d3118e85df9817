package com.velnono.base.livedata;

import androidx.lifecycle.MutableLiveData;

/**
 * 可在外部设置值的 LiveData
 */
public class BaseLiveData<T> extends MutableLiveData<T> {
}
