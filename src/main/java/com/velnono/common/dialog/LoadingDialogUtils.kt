/*
 * Ties a LoadingDialog to a lifecycle owner: the constructor registers the observer, showDialog
 * keeps at most one dialog open, and the owner's ON_PAUSE dismisses it.
 */
package com.velnono.common.dialog

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class LoadingDialogUtils(private var context: Context?, private var owner: LifecycleOwner?) : LifecycleObserver {


    private var mDialog: LoadingDialog? = null

    init {
        owner?.lifecycle?.addObserver(this)
    }

    fun showDialog(): LoadingDialog? {
        context?.run {
            // Returns the dialog already on screen instead of stacking a second one.
            if (mDialog?.isShowing == true) {
                return mDialog
            }
            mDialog = LoadingDialog(this)
            mDialog?.show()
        }
        return mDialog
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun dismissLoading() {
        mDialog?.dismiss()
        mDialog = null
        // After this runs, a later ON_PAUSE no longer dismisses dialogs shown by this instance.
        owner?.lifecycle?.removeObserver(this)
    }

}
