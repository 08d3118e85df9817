/*
 * Shows a full-screen bottom dialog that loads a product's comments as soon as it is set up. It
 * fills a shared list that CommentAdapter displays and brings the header count in line with the
 * server's total. Tapping the comment button opens an inner input dialog whose send button posts
 * the comment; on success, the input closes and the list reloads, which may in turn fire the count
 * callback. All requests share one CompositeDisposable, which dismiss clears.
 */
package com.dalribex.goodthing.ui.play.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalribex.goodthing.R
import com.dalribex.goodthing.api.GoodthingApi
import com.dalribex.goodthing.data.bean.CommentBean
import com.dalribex.goodthing.data.bean.CommentListBean
import com.dalribex.goodthing.databinding.CommentInputBinding
import com.dalribex.goodthing.databinding.CommentSectionBinding
import com.dalribex.goodthing.observer.LoadingObserver
import com.velnono.base.adapter.CommonViewHolder
import com.velnono.base.adapter.HeaderFooterAdapter
import com.velnono.base.dialog.BaseDialog
import com.velnono.common.flow.RequestParamsBuilder
import com.velnono.common.flow.ToastUtils
import com.velnono.network.ApiManager
import io.reactivex.disposables.CompositeDisposable

/**
 * 商品评论弹窗：评论列表和发表评论；评论总数有变化时通知播放页
 */
class CommentDialog(context: Context, private val prodId: Int, private var commentsNum: Int) :
    BaseDialog<CommentSectionBinding>(context) {

    /**
     * Filled in place by loadComments and displayed by CommentAdapter, which is built over this
     * same list.
     */
    private val comments = ArrayList<CommentBean>()
    /**
     * Every LoadingObserver in this dialog is given this container, and dismiss clears it.
     */
    private val compositeDisposable = CompositeDisposable()
    private var onCommentsChanged: ((Int) -> Unit)? = null
    /**
     * Holds the input dialog opened most recently, so that a successful save can close it.
     */
    private var inputDialog: CommentInputDialog? = null

    /**
     * 评论总数变化的回调，参数为新的总数
     */
    fun setOnCommentsChanged(listener: (Int) -> Unit) {
        onCommentsChanged = listener
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_comments
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun initView() {
        window?.setGravity(Gravity.BOTTOM)
        showCommentsNum()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = CommentAdapter()
        // Only these two views route to onClick.
        setClickListener(binding.closeButton)
        setClickListener(binding.commentButton)
        loadComments()
    }

    override fun onClick(view: View) {
        if (view == binding.closeButton) {
            dismiss()
        } else if (view == binding.commentButton) {
            // A new input dialog is built on every tap and replaces the reference to any earlier
            // one.
            inputDialog = CommentInputDialog()
            inputDialog?.show()
        }
    }

    override fun dismiss() {
        // Unlike dispose, clear leaves the container open to new requests after it drops
        // everything held so far.
        compositeDisposable.clear()
        super.dismiss()
    }

    private fun showCommentsNum() {
        // The string resource takes commentsNum as its argument; the value starts from the
        // constructor and later follows the server.
        binding.commentCountTextView.text = context.getString(R.string.goodthing_comments_num, commentsNum)
    }

    /**
     * 获取评论列表
     */
    private fun loadComments() {
        // The spinner is hidden again in each of the three outcomes.
        binding.loading.visibility = View.VISIBLE
        val params = HashMap<String, Any?>()
        params["prodId"] = prodId
        ApiManager.getInstance().createService(GoodthingApi::class.java)
            .fetchComments(RequestParamsBuilder.buildParams("/ecommerce/comments/list", params))
            .compose(ApiManager.getInstance().bindObserver(object : LoadingObserver<CommentListBean>(compositeDisposable) {
                override fun onSuccess(message: String, data: CommentListBean?) {
                    binding.loading.visibility = View.GONE
                    // Clearing before adding makes a reload after posting replace the list rather
                    // than append to it; a null data or commentsList leaves the list empty and
                    // shows noDataView.
                    comments.clear()
                    data?.commentsList?.let { comments.addAll(it) }
                    binding.recyclerView.adapter?.notifyDataSetChanged()
                    binding.noDataView.visibility = if (comments.isEmpty()) View.VISIBLE else View.GONE
                    // 总数以服务端为准，变化时刷新标题并通知播放页
                    if (data != null && data.commentsNum != commentsNum) {
                        // For example, if the dialog opened with 5 and the server returns 6, the
                        // header shows 6 and the callback receives 6; if the server also returns
                        // 5, nothing is sent.
                        commentsNum = data.commentsNum
                        showCommentsNum()
                        onCommentsChanged?.invoke(commentsNum)
                    }
                }

                override fun onFailure(code: Int, message: String?, data: CommentListBean?) {
                    super.onFailure(code, message, data)
                    binding.loading.visibility = View.GONE
                    ToastUtils.showToast(message)
                }

                override fun onException(e: Throwable?) {
                    super.onException(e)
                    binding.loading.visibility = View.GONE
                    ToastUtils.showToast(e?.message)
                }
            }))
    }

    /**
     * 发表评论，成功后关闭输入框并重新获取评论列表
     */
    private fun saveComment(content: String) {
        val params = HashMap<String, Any?>()
        params["prodId"] = prodId
        params["comments"] = content
        ApiManager.getInstance().createService(GoodthingApi::class.java)
            .saveComment(RequestParamsBuilder.buildParams("/ecommerce/comments/save", params))
            .compose(ApiManager.getInstance().bindObserver(object : LoadingObserver<Any>(compositeDisposable) {
                // The input dialog closes before the reload, and any new total reaches the host
                // through loadComments.
                override fun onSuccess(message: String, data: Any?) {
                    inputDialog?.dismiss()
                    loadComments()
                }

                // No spinner was shown for saving, so a failure only shows the message, and the
                // input dialog stays open with its text.
                override fun onFailure(code: Int, message: String?, data: Any?) {
                    super.onFailure(code, message, data)
                    ToastUtils.showToast(message)
                }

                override fun onException(e: Throwable?) {
                    super.onException(e)
                    ToastUtils.showToast(e?.message)
                }
            }))
    }

    private inner class CommentAdapter :
        HeaderFooterAdapter<CommentBean>(context, comments, R.layout.item_goodthing_comment) {
        /**
         * Each row shows the user mobile, text and time straight from the shared comments list.
         */
        override fun bindItem(holder: CommonViewHolder, data: List<CommentBean>, position: Int) {
            holder.setText(R.id.titleTextView, data[position].commentUserMobile)
            holder.setText(R.id.contentTextView, data[position].comments)
            holder.setText(R.id.timeTextView, data[position].commentTime)
        }
    }

    /**
     * 评论输入框，空白内容不发送
     */
    private inner class CommentInputDialog : BaseDialog<CommentInputBinding>(context) {
        override fun getLayoutId(): Int {
            return R.layout.dialog_post_comment
        }

        override fun isFullScreen(): Boolean {
            return true
        }

        override fun initView() {
            window?.setGravity(Gravity.BOTTOM)
            setClickListener(binding.sendButton)
        }

        override fun onClick(view: View) {
            // The text is trimmed before the check, so whitespace alone is never sent; each tap on
            // send with text starts another save request.
            val content = binding.commentEditText.text.toString().trim()
            if (content.isNotEmpty()) {
                saveComment(content)
            }
        }
    }
}
