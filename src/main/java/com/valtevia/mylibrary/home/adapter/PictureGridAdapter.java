/*
 * Feeds a RecyclerView grid of picked media. An add cell follows the last picture while fewer than
 * maxSelectable are picked. Each picture cell shows the cut, compressed or original file through
 * Glide, with a delete button that removes the item from the media list in place. The add cell
 * forwards taps to OnAddClickListener. Both cell types share one layout and holder, and binding
 * alone decides which kind a position shows.
 */
package com.valtevia.mylibrary.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.valtevia.mylibrary.R;
import com.valtevia.mylibrary.main.utils.NoPublish;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureGridAdapter extends RecyclerView.Adapter<PictureGridAdapter.PictureViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    /**
     * Called when the add cell is tapped; it is set only through the constructor.
     */
    private OnAddClickListener addListener;

    protected OnItemClickListener onItemClickListener;
    /**
     * Replaced wholesale by setMedias and shrunk in place by the delete buttons, so a list passed
     * in is changed by deletions.
     */
    private List<LocalMedia> medias = new ArrayList<>();
    private boolean uriEnabled;
    private LayoutInflater inflater;
    /**
     * Cap on the number of pictures before the add cell disappears. Both getItemCount and the
     * delete handler read it.
     */
    private int maxSelectable = 9;

    public PictureGridAdapter(Context context, OnAddClickListener addListener, NoPublish noPublish) {
        this.inflater = LayoutInflater.from(context);
        this.addListener = addListener;
    }

    @Override
    public int getItemCount() {

        // Below the cap, one extra cell holds the add button. Example: 3 pictures with a cap of 9
        // give 4 cells, while 9 pictures give 9 cells and no add cell.
        if (medias.size()<maxSelectable){
            int mediasize = medias.size();
            return mediasize + 1;
        } else {
            int mediasize = medias.size();
            return mediasize;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isAddButtonPosition(position)) {
            return IMAGE_TYPE_HEADER;
        } else {
            return IMAGE_TYPE_IMAGE;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private boolean isAddButtonPosition(int position) {
        // The add cell sits at the position just past the last picture, so picture positions match
        // media indices. With a full grid, no position reaches medias.size().
        return position == (medias.size() == 0 ? 0 : medias.size());
    }

    public void setMaxSelectable(int maxSelectable) {
        // Does not refresh the grid, so the new cap takes effect on the next full rebind.
        this.maxSelectable = maxSelectable;
    }

    @Override
    public PictureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types use the same layout; viewType is not read here.
        View itemView = inflater.inflate(R.layout.gv_filter_image, parent, false);
        PictureViewHolder viewHolder = new PictureViewHolder(itemView);
        return viewHolder;

    }

    private static final int IMAGE_TYPE_HEADER = 1;
    private static final int IMAGE_TYPE_IMAGE = 2;


    public void setMedias(List<LocalMedia> medias) {
        // Stores the list without notifying, so the caller must refresh the adapter after setting
        // it.
        this.medias = medias;
    }


    @Override
    public void onBindViewHolder(final PictureViewHolder holder, int position) {

        if (getItemViewType(position) == PictureGridAdapter.IMAGE_TYPE_HEADER) {
            holder.imageView.setImageResource(R.drawable.add_pic);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addListener.onAddClick();
                }
            });
            // INVISIBLE keeps the button's layout space in the add cell.
            holder.deleteView.setVisibility(View.INVISIBLE);
        } else if (getItemViewType(position) == PictureGridAdapter.IMAGE_TYPE_IMAGE) {
            holder.deleteView.setVisibility(View.VISIBLE);
            holder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //索引安全检查
                    int index = holder.getAdapterPosition();
                    if (index != RecyclerView.NO_POSITION && medias.size() > index) {
                        medias.remove(index);
                        //图片移除動畫效果
                        notifyItemRemoved(index);
                        // Rebinds the cells from the removed index onward so their delete handlers
                        // and images match the shifted list.
                        notifyItemRangeChanged(index, medias.size());
                        // A full grid gets its add cell back after the last picture.
                        if (medias.size() == maxSelectable - 1) {
                            // Example: a full grid of 9 with a cap of 9 drops to 8 pictures, so a
                            // cell is inserted at index 8.
                            notifyItemInserted(medias.size());
                        }
                    }
                }
            });
            //注意这里的 position 指的是medias的索引
            final LocalMedia media = medias.get(position);
            if (media != null && !TextUtils.isEmpty(media.getPath())) {
                String path = "";
                int chooseModel = media.getChooseModel();
                    // Path precedence: a cut but uncompressed picture uses the cut path, any
                    // compressed picture uses the compressed path, and every other picture uses
                    // the original path.
                    if (media.isCut() && !media.isCompressed()) {
                        // 裁剪过
                        path = media.getCutPath();
                    } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                        // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                        path = media.getCompressPath();
                    } else {
                        // 原图
                        path = media.getPath();
                    }
                    Log.i("PictureSelector", "原图地址::" + media.getPath());

                    if (media.isCut()) {
                        Log.i("PictureSelector", "裁剪地址::" + media.getCutPath());
                    }

                    if (media.isCompressed()) {
                        Log.i("PictureSelector", "压缩地址::" + media.getCompressPath());
                        // Reports the compressed file size in whole kilobytes, truncated by
                        // integer division.
                        Log.i("PictureSelector", "压缩后文件大小::" + (new File(media.getCompressPath()).length() / 1024) + "k");
                    }

                    // 图片
                    if (chooseModel != PictureMimeType.ofAudio()) {

                        // The placeholder color shows while the image loads, and
                        // DiskCacheStrategy.ALL caches both the source and the transformed data.
                        RequestOptions options = new RequestOptions()
                                .placeholder(R.color.bg_f6f6f6)
                                .diskCacheStrategy(DiskCacheStrategy.ALL);

                        //非压缩&&非裁剪开启uri
                        if (uriEnabled && (!media.isCut() && !media.isCompressed())) {
                            Glide.with(holder.itemView.getContext())
                                    .load(Uri.parse(path))
                                    .apply(options)
                                    .into(holder.imageView);
                        } else {
                            // Cut or compressed files, and every picture when uriEnabled is false,
                            // load from the plain path string.
                            Glide.with(holder.itemView.getContext())
                                    .load(path)
                                    .apply(options)
                                    .into(holder.imageView);
                        }

                    }

                // The click listener is attached only if one was registered before this bind. It
                // reports the holder's position at tap time.
                if (onItemClickListener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int adapterPosition = holder.getAdapterPosition();
                            onItemClickListener.onItemClick(adapterPosition, v);
                        }
                    });
                }
            }
        }
    }

    public interface OnAddClickListener {
        void onAddClick();
    }

    /**
     * Holds the picture, its delete button and a duration label; both cell types use it.
     */
    public class PictureViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView;
        ImageView deleteView;
        TextView durationView;

        public PictureViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.fiv);
            deleteView = itemView.findViewById(R.id.iv_del);
            durationView = (TextView) itemView.findViewById(R.id.tv_duration);
        }

    }


}
