/*
 * Serves as the Album picker's image loader, routing each path to the app's center-crop helpers
 * with a placeholder and an error image.
 */
package com.jalretec.seller.Adapter;

import android.webkit.URLUtil;
import android.widget.ImageView;

import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumLoader;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.Util.ImageLoader;

/**
 * Glide加载图片
 */
public class GlideAlbumLoader implements AlbumLoader {

    @Override
    public void load(ImageView imageView, AlbumFile albumFile) {
        load(imageView, albumFile.getPath());
    }

    @Override
    public void load(ImageView imageView, String url) {
        // Paths that URLUtil sees as http or https go to the URL loader; anything else, such as a
        // picked AlbumFile's local path, goes to the file loader.
        if(URLUtil.isNetworkUrl(url)){
            ImageLoader.loadCenterCrop(imageView.getContext(), url, imageView, R.mipmap.empty, R.mipmap.icon_no_pic);
        }else{
            ImageLoader.loadCenterCropFile(imageView.getContext(), url, imageView, R.mipmap.empty, R.mipmap.icon_no_pic);

        }

    }

}
