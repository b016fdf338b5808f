/*
 * Adapts the banner library's image loading to the app's fit-center helpers, taking either an
 * in-memory Bitmap or a string path.
 */
package com.jalretec.seller.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.jalretec.seller.Module.R;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The scale type is set before loading; a path that is neither Bitmap nor String leaves
        // the view unchanged apart from this.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (path instanceof Bitmap) {
            com.jalretec.seller.Util.ImageLoader.loadFitCenterBitmap(context, (Bitmap) path, imageView, R.mipmap.icon_no_pic,R.mipmap.icon_no_pic);
        }
        if (path instanceof String) {
            com.jalretec.seller.Util.ImageLoader.loadFitCenter(context, path.toString(), imageView, R.mipmap.icon_no_pic,R.mipmap.icon_no_pic);

        }
    }
}
