/*
 * Mirrors one Rx request into optional LiveData. Subscribing registers the disposable and marks
 * loadState LOADING. A result or error unregisters the disposable, sets loadState to SHOW_CONTENT
 * or FAILED, settles refreshState, then defers to BaseObserver.
 */
package com.dalribex.goodthing.observer

import androidx.lifecycle.MutableLiveData
import com.velnono.base.viewmodel.LoadState
import com.velnono.base.viewmodel.RefreshState
import com.velnono.common.observer.BaseObserver
import com.velnono.network.data.BaseResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class LoadingObserver<T>(private val compositeDisposable: CompositeDisposable? = null,
                                  private val refreshState: MutableLiveData<RefreshState>? = null,
                                  private val loadState: MutableLiveData<LoadState>? = null) :
	BaseObserver<T>(null) {

	private var disposable: Disposable? = null

	override fun onSubscribe(d: Disposable) {
		super.onSubscribe(d)
		this.disposable = d
		compositeDisposable?.add(d)
		// LiveData.setValue requires the main thread, so callbacks must arrive there.
		loadState?.value = LoadState.LOADING
	}

	override fun onNext(t: BaseResponse<out T>) {
		// CompositeDisposable.remove also disposes, so a multi-item source stops after its first
		// item.
		disposable?.let { compositeDisposable?.remove(it) }
		loadState?.value = LoadState.SHOW_CONTENT
		// Only a pending REFRESH or LOAD is settled; any other refreshState value is left as it
		// is.
		if (refreshState?.value == RefreshState.REFRESH) {
			refreshState.value = RefreshState.REFRESH_FINISH
		} else if (refreshState?.value == RefreshState.LOAD) {
			refreshState.value = RefreshState.LOAD_FINISH
		}
		super.onNext(t)
	}

	override fun onError(e: Throwable) {
		// Same bookkeeping as onNext, but with the failed states.
		disposable?.let { compositeDisposable?.remove(it) }
		loadState?.value = LoadState.FAILED
		if (refreshState?.value == RefreshState.REFRESH) {
			refreshState.value = RefreshState.REFRESH_FAIL
		} else if (refreshState?.value == RefreshState.LOAD) {
			refreshState.value = RefreshState.LOAD_FAIL
		}
		super.onError(e)
	}

}
