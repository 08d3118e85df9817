/*
 * Marks the activity as a view that a RelativeListView presenter attaches to.
 */
package com.dalribex.mebikeapp.feature.usercenter.relative.relative_list

import com.dalribex.mebikeapp.base.ViewAttachable

interface RelativeListActivityView : ViewAttachable<RelativeListView>
