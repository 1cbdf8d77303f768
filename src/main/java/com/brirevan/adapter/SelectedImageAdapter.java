/*
 * Shows the chosen photos in a grid whose cells are one third of the screen wide. getView reuses a
 * holder tagged on recycled views and picks the photo's mapped thumbnail path, or its own file
 * path when that file is missing. It then hands the path to ImageLoadUtils with a
 * SelectedImageLoadingListener that crops the result to itemWidth.
 */
package com.brirevan.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brirevan.common.library.R;
import com.brirevan.common.utils.FileUtils;
import com.brirevan.common.utils.ImageLoadUtils;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.common.utils.ThumbnailsUtil;
import com.brirevan.entity.PhotoInfo;

import java.util.List;

public class SelectedImageAdapter extends BaseAdapter{

    private  Context context;
    private  List<PhotoInfo> photos;
    private  LayoutInflater inflater;

    /**
     * Cell width in pixels, read by SelectedImageLoadingListener; a 1080-pixel-wide display gives
     * 1080 / 3 = 360.
     */
    int itemWidth;

    public SelectedImageAdapter(Context context, List<PhotoInfo> photos) {
        this.context = context;
        this.photos = photos;
        inflater = LayoutInflater.from(context);

        DisplayMetrics metrics = new DisplayMetrics();
        // The context must be an Activity, because the display metrics come from its window
        // manager.
        Activity activity = (Activity)context;
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        itemWidth = metrics.widthPixels / 3;
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public Object getItem(int position) {
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        SelectedImageViewHolder holder = null;
        // A row layout is inflated and tagged only when no view is offered for reuse.
        if (convertView == null){
            convertView = inflater.inflate(R.layout.image_gridview_item, null);
            holder = new SelectedImageViewHolder(this);
            holder.imageView = (ImageView)convertView.findViewById(R.id.showImageView);
            convertView.setTag(holder);
        }else {
            holder = (SelectedImageViewHolder)convertView.getTag();
        }

        PhotoInfo info = photos.get(position);
        String localPath = ThumbnailsUtil.MapgetHashValue(info.getImage_id(),info.getPath_file());
        QQ360Log.e("Select Image Path", localPath);
        // If the thumbnail file is missing, loading falls back to the photo's own file path.
        if (!FileUtils.isFileExist(localPath)) {
            localPath = info.getPath_file();
        }
        ImageLoadUtils.getInstance().loadImage(localPath, holder.imageView, new SelectedImageLoadingListener(this,info));

        return convertView;
    }
}
