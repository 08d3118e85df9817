/*
 * Presenter-side contract for the fragment, adding nothing to Lifecycle2.
 */
package com.dalribex.mebikeapp.feature.usercenter.relative.relative_list.fragment

import com.dalribex.mebikeapp.base.Lifecycle2

interface RelativeListFragmentView : Lifecycle2
