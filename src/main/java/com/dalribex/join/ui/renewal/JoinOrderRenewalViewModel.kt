/*
 * Drives the renewal screen by loading renewal info for an order and submitting a renewal order
 * through JoinRenewalRepository on the main dispatcher. Each call sets viewStatusLiveData to
 * loading and waits for the suspend request. It then sets the state to content shown whatever the
 * outcome, and posts only successful results to its own LiveData.
 */
package com.dalribex.join.ui.renewal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalribex.join.data.beans.JoinOrderRenewalDataBean
import com.velnono.base.viewmodel.BaseViewModel
import com.velnono.base.viewmodel.LoadState
import com.velnono.common.flow.resolve
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class JoinOrderRenewalViewModel : BaseViewModel() {
    private val repository = JoinRenewalRepository()

    val renewalDataLiveData = MutableLiveData<JoinOrderRenewalDataBean>()
    val submitResultLiveData = MutableLiveData<Boolean>()

    fun loadRenewal(orderNo: String?) {
        // A null or empty order number returns before any status change, so no loading state is
        // posted.
        if (orderNo.isNullOrEmpty()) return
        viewModelScope.launch(Dispatchers.Main) {
            viewStatusLiveData.value = LoadState.LOADING
            val result = repository.fetchRenewalInfo(orderNo)
            viewStatusLiveData.value = LoadState.SHOW_CONTENT
            result.resolve(
                onSuccess = { data, _ ->
                    data?.let { renewalDataLiveData.value = it }
                })
        }
    }

    fun submitRenewal(orderNo: String?, renewalYear: Int) {
        if (orderNo.isNullOrEmpty()) return
        viewModelScope.launch(Dispatchers.Main) {
            viewStatusLiveData.value = LoadState.LOADING
            val result = repository.createRenewalOrder(orderNo, renewalYear)
            viewStatusLiveData.value = LoadState.SHOW_CONTENT
            result.resolve(
                onSuccess = { _, _ ->
                    submitResultLiveData.value = true
                })
        }
    }
}
