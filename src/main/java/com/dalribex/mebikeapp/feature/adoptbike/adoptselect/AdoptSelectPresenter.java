package com.dalribex.mebikeapp.feature.adoptbike.adoptselect;

import com.dalribex.mebikeapp.base.Lifecycle2;

/**
 * 领养方案选择
 */
public interface AdoptSelectPresenter extends Lifecycle2 {
}
