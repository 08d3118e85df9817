/*
 * Binds a list of FileUploadResponse items plus a trailing add cell into a RecyclerView grid, and
 * drives each photo's upload. Binding a photo with status 0 calls upload, which sets status 1 and
 * sends the file through BikeUploadRequest. The callback sets status 2 or 3 and calls
 * notifyDataSetChanged, which rebinds the grid to show the new state. getPhotos returns the
 * adapter's own list rather than a copy, so a caller's changes to it appear on the next notify.
 */
package com.dalribex.mebikeapp.widget.take_photo

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BikeUploadRequest
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.FileUploadResponse
import com.dalribex.mebikeapp.data.response.UploadPhotoResponse
import com.dalribex.mebikeapp.imageloader.ImageLoader
import java.io.File

/**
 * 照片网格：已选的照片加一个“添加”格（未满 maxCount 时）。
 * 新照片（status 0）一显示就开始上传：1 上传中，2 已上传（uploadUrl 为返回地址），3 上传失败。
 * 点“添加”格回调 onAddClickListener，点照片回调 onReplaceListener，点删除回调 onRemoveListener，参数都是位置。
 */
class PhotoGridAdapter(activity: Activity) : RecyclerView.Adapter<PhotoGridAdapter.PhotoHolder>() {

    private val photos = ArrayList<FileUploadResponse>()
    private val uploadRequest = BikeUploadRequest(activity)
    /**
     * Defaults to 4 photo cells. The add cell is extra and disappears once the list reaches this
     * count.
     */
    private var maxCount = 4
    private var onAddClickListener: ((Int) -> Unit)? = null
    private var onRemoveListener: ((Int) -> Unit)? = null
    private var onReplaceListener: ((Int) -> Unit)? = null

    fun getPhotos(): MutableList<FileUploadResponse> = photos

    fun setMaxCount(maxCount: Int) {
        this.maxCount = maxCount
        notifyDataSetChanged()
    }

    fun setOnAddClickListener(listener: (Int) -> Unit) {
        onAddClickListener = listener
    }

    fun setOnRemoveListener(listener: (Int) -> Unit) {
        onRemoveListener = listener
    }

    fun setOnReplaceListener(listener: (Int) -> Unit) {
        onReplaceListener = listener
    }

    /**
     * Example: maxCount 4 with 2 photos gives 3 cells, the last being the add cell. With 4 photos
     * it gives 4 cells and no add cell.
     */
    override fun getItemCount(): Int = if (photos.size < maxCount) photos.size + 1 else photos.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoHolder =
        PhotoHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_photo_grid, parent, false))

    override fun onBindViewHolder(holder: PhotoHolder, position: Int) {
        // Any position past the photos is the add cell. The delete view hidden here is shown again
        // when a reused holder binds a photo.
        if (position >= photos.size) {
            holder.image.setImageResource(R.drawable.add_pic)
            holder.delete.visibility = View.GONE
            holder.state.visibility = View.GONE
            // adapterPosition is read at click time, so the callback gets the current position
            // even after items shift.
            holder.image.setOnClickListener { onAddClickListener?.invoke(holder.adapterPosition) }
            return
        }
        val photo = photos[position]
        ImageLoader.loadImage(holder.image, photo.compressPath)
        holder.delete.visibility = View.VISIBLE
        holder.delete.setOnClickListener { onRemoveListener?.invoke(holder.adapterPosition) }
        holder.image.setOnClickListener { onReplaceListener?.invoke(holder.adapterPosition) }
        when (photo.status) {
            1 -> showState(holder, R.string.photo_uploading)
            3 -> showState(holder, R.string.photo_upload_failed)
            else -> holder.state.visibility = View.GONE
        }
        // upload moves status 0 to 1, so each photo starts one upload. The uploading label only
        // appears on the next rebind, because the state view was set before the status changed.
        if (photo.status == 0) {
            upload(photo)
        }
    }

    private fun showState(holder: PhotoHolder, text: Int) {
        holder.state.visibility = View.VISIBLE
        holder.state.setText(text)
    }

    private fun upload(photo: FileUploadResponse) {
        // Reuses the photo's existing File, or builds one from compressPath, and stores it on the
        // photo.
        val file = photo.file ?: File(photo.compressPath)
        photo.file = file
        photo.status = 1
        photo.disposable = uploadRequest.uploadImage(file, object : ResultHolder<UploadPhotoResponse>() {
            override fun setData(data: UploadPhotoResponse?) {
                photo.uploadUrl = data?.data?.imagesURL
                // A reply without an image URL counts as a failure (3), even though the request
                // itself returned data.
                photo.status = if (photo.uploadUrl.isNullOrEmpty()) 3 else 2
                // The photo's position is not tracked, so the whole grid is rebound to show its
                // new state.
                notifyDataSetChanged()
            }

            override fun onError(code: Int, message: String?) {
                photo.status = 3
                notifyDataSetChanged()
            }

            // onResult is handled like onError: any call to it marks the upload as failed.
            override fun onResult(code: Int, message: String?) {
                photo.status = 3
                notifyDataSetChanged()
            }
        })
    }

    class PhotoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.photoGridImageView)
        val state: TextView = itemView.findViewById(R.id.photoGridStateTextView)
        val delete: ImageView = itemView.findViewById(R.id.photoGridDeleteImageView)
    }
}
