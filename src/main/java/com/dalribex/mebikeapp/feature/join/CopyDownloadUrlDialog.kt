/*
 * Shows a download URL passed in the dialog arguments. When the confirm view is tapped, it copies
 * the URL to the clipboard as plain text and then closes.
 */
package com.dalribex.mebikeapp.feature.join

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View

import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.util.DensityUtils
import com.dalribex.mebikeapp.util.ToastUtils

import kotlinx.android.synthetic.main.dialog_copy_downloadurl.*

class CopyDownloadUrlDialog : BaseCompatDialogFragment() {

    private var downloadUrl: String? = null

    override fun initViews() {
        // Null when no downloadUrl argument was given; the text view is then empty.
        downloadUrl = dialogArguments?.getString("downloadUrl")
        downloadUrlTv.text = downloadUrl

        setClickThrottle(confirmCopyTv, 1)
    }

    override fun onViewClick(view: View?) {
        if (view == confirmCopyTv) {
            // Without an attached context there is no clipboard service, so the click is ignored
            // and the dialog stays open.
            if (context == null) return
            // Any exception from the clipboard call is caught, and the dialog is dismissed either
            // way.
            try {
                (context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                        .run {
                            setPrimaryClip(ClipData.newPlainText("text",
                                    downloadUrl))
                            ToastUtils.showLibToast(context, "复制成功")
                        }
            } catch (ignore: Exception) {
            }
            dismiss()
        }
    }

    override fun getDialogWidth(): Int {
        // Width is the first entry of AppState.getScreenSize() minus DensityUtils.dp2px for 50.
        // context!! requires the dialog to be attached.
        return AppState.getScreenSize()[0] - DensityUtils.dp2px(context!!, 50f)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutResId(): Int = R.layout.dialog_copy_downloadurl

}
