/*
 * Lets the signed-in user post a moment made of text and up to nine gallery images. The medias
 * list is shared by the picture grid and by PictureSelector. The grid shows the list and calls
 * choosePictures from its add callback, and the selector preselects the list and its result
 * replaces the contents. publish checks the token and that something was entered, turns each image
 * into a multipart part and sends the post with YService.publishTopic while the send button is
 * disabled. A successful post flags NowFragment and RecommendFragment for refresh, broadcasts a
 * dataRefresh intent and closes the screen.
 */
package com.valtevia.mylibrary.main.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jaeger.library.StatusBarUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.valtevia.mylibrary.R;
import com.valtevia.mylibrary.app.AppSession;
import com.valtevia.mylibrary.home.adapter.PictureGridAdapter;
import com.valtevia.mylibrary.main.base.BaseTransparentActivity;
import com.valtevia.mylibrary.main.home.bean.PublicBean;
import com.valtevia.mylibrary.main.home.fragment.NowFragment;
import com.valtevia.mylibrary.main.home.fragment.RecommendFragment;
import com.valtevia.mylibrary.main.utils.YService;
import com.valtevia.mylibrary.net.CommonObserver;
import com.valtevia.mylibrary.net.ServiceFactory;
import com.valtevia.mylibrary.utils.DisplayUtils;
import com.valtevia.mylibrary.utils.SpUtils;
import com.valtevia.mylibrary.utils.StringUtils;
import com.valtevia.mylibrary.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 发布此刻：文字和最多九张图片，成功后各列表回来时刷新
 */
public class PublishActivity extends BaseTransparentActivity {

    /**
     * The same limit is given to both the grid adapter and the gallery, so the two always agree.
     */
    private static final int MAX_PICTURES = 9;

    /**
     * Passed by reference to both the grid adapter and the selector. It is cleared and refilled,
     * never reassigned.
     */
    private final List<LocalMedia> medias = new ArrayList<>();
    private PictureGridAdapter pictureAdapter;
    private EditText contentView;
    private View sendButton;

    @Override
    protected int getContentViewId() {
        return R.layout.publish_layout;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, Color.TRANSPARENT, null);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView() {
        findViewById(R.id.public_header).setPadding(0, DisplayUtils.getStatusBarHeight(this), 0, 0);
        contentView = findViewById(R.id.publish_content);
        sendButton = findViewById(R.id.publish_send);
        // The adapter's add callback opens the gallery.
        pictureAdapter = new PictureGridAdapter(this, new PictureGridAdapter.OnAddClickListener() {
            @Override
            public void onAddClick() {
                choosePictures();
            }
        }, null);
        pictureAdapter.setMaxSelectable(MAX_PICTURES);
        pictureAdapter.setMedias(medias);
        RecyclerView picturesView = findViewById(R.id.publish_pictures);
        picturesView.setLayoutManager(new GridLayoutManager(this, 3));
        picturesView.setAdapter(pictureAdapter);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.public_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
            }
        });
    }

    private void choosePictures() {
        // Opens the image-only gallery with the current selection already checked. The result is
        // therefore the whole new selection, not just the extra images.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(new GlideEngine())
                .maxSelectNum(MAX_PICTURES)
                .selectionMedia(medias)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Replaces the old selection with the result; a null result leaves the
                        // list empty.
                        medias.clear();
                        if (result != null) {
                            medias.addAll(result);
                        }
                        pictureAdapter.notifyDataSetChanged();
                    }

                    // Cancelling keeps the previous selection.
                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void publish() {
        // Without a stored token, login is started and nothing is sent; the screen stays open.
        if (StringUtils.isEmpty(SpUtils.getString("token"))) {
            AppSession.getInstance().startLogin();
            return;
        }
        String content = contentView.getText().toString().trim();
        // The text is trimmed first, so whitespace alone counts as empty. A post needs either text
        // or at least one image.
        if (content.isEmpty() && medias.isEmpty()) {
            ToastUtils.getInstance().show("请输入内容");
            return;
        }
        List<MultipartBody.Part> images = new ArrayList<>();
        for (LocalMedia media : medias) {
            // Uses the compressed file when one was made, else the real path if it is non-empty,
            // else the plain path.
            String path = media.isCompressed() ? media.getCompressPath()
                    : !TextUtils.isEmpty(media.getRealPath()) ? media.getRealPath() : media.getPath();
            File file = new File(path);
            images.add(MultipartBody.Part.createFormData("images", file.getName(),
                    RequestBody.create(MediaType.parse("image/*"), file)));
        }
        MediaType text = MediaType.parse("text/plain");
        // Disabled before the request so a second tap cannot send the post twice. Both onNext and
        // onError enable it again.
        sendButton.setEnabled(false);
        // The content travels as plain text, and the second text part is always sent empty.
        ServiceFactory.getNewInstance().createService(YService.class)
                .publishTopic(RequestBody.create(text, content), RequestBody.create(text, ""), images)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<PublicBean>() {
                    @Override
                    public void onNext(PublicBean bean) {
                        super.onNext(bean);
                        sendButton.setEnabled(true);
                        if (bean != null && bean.getErrno() == 0) {
                            ToastUtils.getInstance().show("发布成功");
                            // Sets both static needRefresh flags and sends the dataRefresh
                            // broadcast with index refreshList before finish. This way both are in
                            // place by the time the lists come back into view.
                            NowFragment.needRefresh = true;
                            RecommendFragment.needRefresh = true;
                            Intent intent = new Intent("dataRefresh");
                            intent.putExtra("index", "refreshList");
                            sendBroadcast(intent);
                            finish();
                        } else if (bean != null && bean.getErrno() == 1101) {
                            // Errno 1101 here clears the token and also starts login. The typed
                            // text and the pictures stay on screen for a retry.
                            SpUtils.put("token", "");
                            AppSession.getInstance().startLogin();
                        } else {
                            // Other failures show errmsg or the publish-failed fallback, and the
                            // screen stays open.
                            ToastUtils.getInstance().show(bean != null && !TextUtils.isEmpty(bean.getErrmsg())
                                    ? bean.getErrmsg() : "发布失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        sendButton.setEnabled(true);
                        ToastUtils.getInstance().show("发布失败");
                    }
                });
    }

    /** 选图页用 Glide 显示图片 */
    private static class GlideEngine implements ImageEngine {

        /**
         * Loads the url as it is. The long-image variant below does the same into the ordinary
         * ImageView and leaves its other two arguments untouched.
         */
        @Override
        public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                              SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
            // Folder and grid thumbnails use centerCrop, so the image fills the view and the
            // overflow is cropped.
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }
    }
}
