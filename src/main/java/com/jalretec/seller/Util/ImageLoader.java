/*
 * Wraps Glide in static helpers: each builds RequestOptions (centerCrop or fitCenter, with an
 * optional error drawable, placeholder or fixed override size) and loads a URL or path string, a
 * File or a Bitmap into an ImageView. Glide.with(context) ties each request to the lifecycle of
 * the context passed in; loadUserImgCrop instead uses the application context and skips both
 * caches so an avatar saved at an unchanged path is read again.
 * loadCenterCropWithSizeByRatioMatchParent sizes the request to the screen width and a height
 * taken from the image's ratio, and loadDrawable sets the result as a RelativeLayout background
 * instead of an ImageView source.
 */
package com.jalretec.seller.Util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.jalretec.seller.App.BaseApplication;
import com.jalretec.seller.WyServer.common.util.sys.ScreenUtil;

import java.io.File;

/**
 * 图片加载显示框架
 */
public class ImageLoader {

    /**
     * @Description 加载网络图片
     */
    public static void loadCenterCrop(Context context, String url, ImageView img, int placeRecId) {
        RequestOptions options = new RequestOptions()
                .centerCrop();
        Glide.with(context).load(url).apply(options).into(img);
    }

    /**
     * @param context    上下文
     * @param path       图片路径
     * @param img        ImageView
     * @param placeRecId 占位符
     * @param errorId    错误符
     * @Description 根据图片路径加载网络图片
     */
    public static void loadCenterCrop(Context context, String path, ImageView img, int placeRecId, int errorId) {
        // errorId is shown in the view when the load fails.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(errorId);
        Glide.with(context).load(path).apply(options).into(img);
    }

    public static void loadCenterFitFile(Context context, String path, ImageView img, int placeRecId, int errorId) {
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .error(errorId);
        // Wrapping the path in a File makes Glide read it from local storage.
        Glide.with(context).load(new File(path)).apply(options).into(img);
    }

    public static void loadCenterCropWithSizeByRatioMatchParent(Context context, String url, ImageView img) {
        // Dimensions come from the URL through Util; if either is not positive the fallback branch
        // below is used.
        int imageWidth = Util.getImageWidth(url);
        int imageHeight = Util.getImageHeight(url);
        if (imageWidth > 0 && imageHeight > 0) {
            //当比例大于1 表示高度大于宽度
            float ratio = (imageHeight * 1.0f / (imageWidth * 1.0f));
            Log.e("TAG", "比率:" + ratio);
            // Example: with a 1080-pixel screen and an 800×1200 image, the ratio is 1.5 and the
            // request is 1080×1620.
            loadCenterCropWithSize(context, url, img, com.jalretec.seller.Module.R.mipmap.icon_no_pic, ScreenUtil.screenWidth, (int) (ScreenUtil.screenWidth * ratio));
        } else {
            // With SIZE_ORIGINAL the height is left to the image's own proportions.
            loadCenterCropWithSize(context, url, img, com.jalretec.seller.Module.R.mipmap.icon_no_pic, ScreenUtil.screenWidth, Target.SIZE_ORIGINAL);
        }
    }

    public static void loadCenterCropFile(Context context, String path, ImageView img, int placeRecId, int errorId) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(errorId);
        Glide.with(context).load(new File(path)).apply(options).into(img);
    }

    public static void loadCenterCropBitmap(Context context, Bitmap bitmap, ImageView img, int placeRecId, int errorId) {
        RequestOptions options = new RequestOptions()
                .centerCrop();
        Glide.with(context).load(bitmap).apply(options).into(img);
    }

    public static void loadCenterCropBitmapWithSize(Context context, Bitmap bitmap, ImageView img, int width, int height, int errorId) {
        // override decodes the bitmap to width×height before centerCrop fills the view.
        RequestOptions options = new RequestOptions()
                .centerCrop().override(width, height);
        Glide.with(context).load(bitmap).apply(options).into(img);
    }

    /**
     * @param path 指定图片路径加载图片
     */
    public static void loadCenterCropWithSize(Context context, String path, ImageView img, int placeRecId, int width, int height) {
        // The placeholder shows while loading, and override fixes the decoded size whatever the
        // view's own size is.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(placeRecId)
                .override(width, height);//指定加载图片的宽度和高度
        Glide.with(context).load(path).apply(options).into(img);
    }

    /**
     * @param errorId
     * @Description 加载网络图片 fitCenter: 根据原始图片的比例对图片进行缩放以填入限制的长宽，居中，显示完整的图片
     * centerCrop: 根据原始图片的比例对图片进行缩放,截图居中，显示不完整的图片
     */
    public static void loadFitCenter(Context context, String url, ImageView img, int placeRecId, int errorId) {
        RequestOptions options = new RequestOptions()
                .fitCenter()//根据原始图片的比例对图片进行缩放以填入限制的长宽，居中，显示完整的图片
                .error(errorId);
        Glide.with(context).load(url).apply(options).into(img);
    }

    public static void loadFitCenterBitmap(Context context, Bitmap resource, ImageView img, int placeRecId, int errorId) {
        RequestOptions options = new RequestOptions()
                .fitCenter();//根据原始图片的比例对图片进行缩放以填入限制的长宽，居中，显示完整的图片
        Glide.with(context).load(resource).apply(options).into(img);
    }

    /**
     * @Description 加载裁切用户头像
     */
    public static void loadUserImgCrop(String path, ImageView img, int placeRecId, int errorId) {
        // Both caches are skipped so a new avatar written to the same path is not replaced by a
        // cached copy.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)//跳过Glida硬盘缓存
                .skipMemoryCache(true)//跳过Glida内存缓存
                .error(errorId);
        // The application context keeps this request from being cancelled with any one activity.
        Glide.with(BaseApplication.AppContext).load(path).apply(options).into(img);
    }


    /**
     * SimpleTarget is not bound to a view's size, so Glide loads the image at its original size;
     * only a successful load changes the background, and a failure leaves the current one in
     * place.
     */
    @SuppressLint("CheckResult")
    public static void loadDrawable(Context context, String path, RelativeLayout img) {
        Glide.with(context)
                .asDrawable()
                .load(path)
                .into(
                        new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                                img.setBackground(drawable);
                            }
                        }
                );
    }

    public static void loadCenterCropActivity(Activity activity, String path, ImageView img, int placeRecId, int errorId) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(placeRecId)
                .error(errorId);
        // Scoping to the activity stops the request when that activity is destroyed.
        Glide.with(activity).load(path).apply(options).into(img);
    }
}
