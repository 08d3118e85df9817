/*
 * Lets the user fill a four-column photo grid from the camera or gallery, replace or remove single
 * photos, and read the results back as upload URLs and an upload state. Adding and replacing both
 * open PictureSelectDialog, whose callbacks launch PictureSelector; each returned image path then
 * goes through handlePhotoPath. The replacing flag and selectedIndex are set by the grid's click
 * listeners before the dialog opens and are read when results arrive. The photo list itself lives
 * in PhotoGridAdapter, and onChangedListener fires after each add, replace or remove.
 */
package com.dalribex.mebikeapp.widget.take_photo

import android.Manifest
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.App
import com.dalribex.mebikeapp.base.BaseFragment
import com.dalribex.mebikeapp.data.response.FileUploadResponse
import com.dalribex.mebikeapp.imageloader.ImageEngineProvider
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.permissions.PermissionChecker
import com.luck.picture.lib.tools.PictureFileUtils

//拍照或从相册选图并以网格展示
class BasePhotoFragment : BaseFragment() {

    //调用相机时选择的是哪个
    private var selectedIndex: Int = 0
    //相册最大允许数量
    private var maxPhotos: Int = 4
    //标记正在替换图片
    private var replacing: Boolean = false
    /**
     * Stays null until initData calls initView, so setPhotos does nothing before then and
     * getPhotoCount reports 0.
     */
    private var photoAdapter: PhotoGridAdapter? = null
    private var onChangedListener: (() -> Unit)? = null

    //处理返回的图片路径
    private fun handlePhotoPath(path: String) {
        // A new entry is built on every call but only used when appending.
        val fileUploadResponse = FileUploadResponse()
        if (replacing) {
            // Replace mode reuses the existing entry at selectedIndex: it gets the new path, its
            // status is reset to 0 (which getUploadState reports as neither 1 nor 3), pending work
            // in its disposable is disposed, and its file is cleared.
            photoAdapter?.getPhotos()?.get(selectedIndex)!!.let { photo ->
                photo.compressPath = path
                photo.status = 0
                photo.disposable?.dispose()
                photo.disposable = null
                photo.file = null
            }
        } else {
            fileUploadResponse.compressPath = path
            photoAdapter?.getPhotos()?.add(fileUploadResponse)
        }
        photoAdapter?.notifyDataSetChanged()
        onChangedListener?.invoke()
    }

    private fun showPictureSelectDialog() {
        if (activity != null) {
            val pictureSelectDialog = PictureSelectDialog()
            pictureSelectDialog.show(activity!!.supportFragmentManager, "PictureSelectDialog")
            pictureSelectDialog.setGalleryCallback {
                // Replacing allows one pick; otherwise only the free slots are offered, e.g.
                // maxPhotos 4 with 3 photos gives 1.
                val maxCount = if (replacing) 1 else maxPhotos - photoAdapter!!.getPhotos().size

                // Gallery pick: multi-select from 1 to maxCount, synchronous compression with
                // images under 100 KB left as they are, no crop and no camera tile.
                PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(ImageEngineProvider.getInstance())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(maxCount)
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(2)// 每行显示个数
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                    .previewImage(true)// 是否可预览图片
                    .isCamera(false)
                    .isZoomAnim(true)
                    .compress(true)
                    .enableCrop(false)// 是否裁剪
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: MutableList<LocalMedia>?) {
                            // Each chosen image goes through handlePhotoPath in turn, using the
                            // compressed path if compression ran and the original path otherwise.
                            result?.forEach { localMedia ->
                                if (localMedia.isCompressed) {
                                    handlePhotoPath(localMedia.compressPath)
                                } else {
                                    handlePhotoPath(localMedia.originalPath)
                                }
                            }
                        }

                        // Cancelling leaves the list unchanged; replacing keeps its value until
                        // the next add or replace click.
                        override fun onCancel() {
                        }
                    })
            }
            pictureSelectDialog.setCameraCallback {
                // Camera shot: compressed, not cropped, and not limited by maxPhotos here.
                PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .loadImageEngine(ImageEngineProvider.getInstance())
                    .compress(true)
                    .enableCrop(false)// 是否裁剪
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        // Same routing as the gallery result, so the replacing flag decides
                        // between append and overwrite.
                        override fun onResult(result: MutableList<LocalMedia>?) {
                            result?.forEach { localMedia ->
                                if (localMedia.isCompressed) {
                                    handlePhotoPath(localMedia.compressPath)
                                } else {
                                    handlePhotoPath(localMedia.originalPath)
                                }
                            }

                        }

                        override fun onCancel() {
                        }
                    })
            }
        }
    }

    private fun initView() {
        if (activity != null) {

            val photoSpan = 4

            val layoutManager = GridLayoutManager(context, photoSpan)

            requireView().findViewById<RecyclerView>(R.id.photosRecyclerView).layoutManager =
                layoutManager
            // With nested scrolling off, the grid moves with its scrolling parent instead of
            // scrolling by itself.
            requireView().findViewById<RecyclerView>(R.id.photosRecyclerView).isNestedScrollingEnabled =
                false

            photoAdapter = PhotoGridAdapter(activity!!)
            // The adapter takes maxPhotos as it is at creation; later changes arrive through
            // setMaxPhotos.
            photoAdapter?.setMaxCount(maxPhotos)

            requireView().findViewById<RecyclerView>(R.id.photosRecyclerView).adapter = photoAdapter
            // Clearing replacing makes results append; the index is stored but only read in
            // replace mode.
            photoAdapter?.setOnAddClickListener { index ->
                replacing = false
                selectedIndex = index
                showPictureSelectDialog()
            }

            // Pending work on the removed entry is disposed before it leaves the list.
            photoAdapter?.setOnRemoveListener { index ->
                photoAdapter?.getPhotos()?.get(index)?.disposable?.dispose()
                photoAdapter?.getPhotos()?.removeAt(index)
                onChangedListener?.invoke()
                photoAdapter?.notifyDataSetChanged()
            }
            // Setting replacing makes the next result overwrite the photo at this index instead of
            // appending.
            photoAdapter?.setOnReplaceListener { index ->
                replacing = true
                selectedIndex = index
                showPictureSelectDialog()
            }
        }

    }

    fun getMaxPhotos(): Int {
        return maxPhotos
    }

    fun getOnChangedListener(): (() -> Unit)? {
        return onChangedListener
    }

    //获取添加照片的数量
    fun getPhotoCount(): Int {
        return photoAdapter?.getPhotos()?.size ?: 0
    }

    //获取所有图片上传后的地址 用逗号分隔开
    fun getUploadUrls(): String {
        // Joins the non-empty uploadUrl values with commas and skips empty ones, e.g. "a", "", "b"
        // gives "a,b"; with no photos it returns an empty string.
        var urls = ""
        photoAdapter?.getPhotos()?.forEach { photoAdapter ->
            if (!TextUtils.isEmpty(photoAdapter.uploadUrl)) {
                if (TextUtils.isEmpty(urls)) {
                    urls = photoAdapter.uploadUrl
                } else {
                    urls += ",${photoAdapter.uploadUrl}"
                }
            }
        }
        return urls
    }

    //获取图片上传状态 先遇到状态1返回1 先遇到状态3返回3 否则返回0
    fun getUploadState(): Int {
        // The first photo in list order with status 1 or 3 decides the result, e.g. statuses [0,
        // 3, 1] give 3.
        photoAdapter?.getPhotos()?.let {
            for (photo in it) {
                if (photo.status == 1) {
                    return 1
                } else if (photo.status == 3) {
                    return 3
                }
            }
        }
        return 0
    }

    override fun onDestroy() {
        // The picture library's cache files are deleted only when write storage permission is
        // granted.
        if (PermissionChecker.checkSelfPermission(
                App.getInstance(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            PictureFileUtils.deleteCacheDirFile(
                App.getInstance(),
                PictureMimeType.ofImage()
            )
            PictureFileUtils.deleteAllCacheDirFile(App.getInstance())
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int = R.layout.layout_photo_show


    /**
     * Building the grid here means the adapter exists only after the base class has run initData.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initView()
    }

    /**
     * The value is always stored, and it reaches the adapter as well once the adapter exists.
     */
    fun setMaxPhotos(maxPhotos: Int) {
        this.maxPhotos = maxPhotos
        photoAdapter?.setMaxCount(maxPhotos)
    }

    fun setOnChangedListener(onChangedListener: (() -> Unit)?) {
        this.onChangedListener = onChangedListener
    }

    /**
     * Replaces the whole list but does not fire onChangedListener.
     */
    fun setPhotos(pics: ArrayList<FileUploadResponse>) {
        photoAdapter?.getPhotos()?.clear()
        photoAdapter?.getPhotos()?.addAll(pics)
        photoAdapter?.notifyDataSetChanged()
    }

    companion object {
        fun newInstance(): BasePhotoFragment {
            return BasePhotoFragment()
        }
    }

}
