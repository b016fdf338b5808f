/*
 * Static helpers for photos: reading a file with power-of-two downsampling and turning it upright
 * from EXIF, lowering JPEG quality in steps, and writing bitmaps as JPEG files. getBitmapFromMedia
 * chains revisionImageSize and readPictureDegree; the other methods stand alone and no state is
 * shared.
 */
package com.jalretec.seller.Util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 功能 : 图片读取、缩放、压缩和保存
 */
public class BitmapUtils {

    /** 读取图片时最长边的上限 */
    private static final int MAX_SIDE = 1280;
    /** compressBitmap 的目标大小(KB) */
    private static final int MAX_COMPRESS_KB = 500;

    /**
     * 功能 : 读取本地图片(相册或相机), 最长边缩到 1280 以内并按 EXIF 方向摆正
     */
    public static Bitmap getBitmapFromMedia(Context context, File file) {
        // A file that cannot be decoded returns null before any EXIF read.
        Bitmap bitmap = revisionImageSize(file.getAbsolutePath());
        if (bitmap == null) {
            return null;
        }
        int degree = readPictureDegree(file.getAbsolutePath());
        if (degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // createBitmap may return the same object when the matrix changes nothing, so the source
        // is recycled only when a new bitmap came back.
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    /**
     * 功能 : 把拍照得到的图片存到外部存储的 dir 目录下, 返回文件路径; 失败返回空字符串
     */
    public static String saveJCameraBitmap(String dir, Bitmap bitmap) {
        File folder = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return "";
        }
        // The millisecond timestamp names the file, so two saves in the same millisecond target
        // the same path.
        String path = folder.getAbsolutePath() + File.separator + "picture_" + System.currentTimeMillis() + ".jpg";
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return path;
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 功能 : 按采样率读取图片, 最长边不超过 1280; 文件不是图片时返回 null
     */
    public static Bitmap revisionImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds only outWidth and outHeight are filled; for a non-image they are
        // not positive, the loop does not run, and the second decode returns null.
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles the sample size until both sides fit: for 4000×3000, 4000/2=2000 is too big,
        // 4000/4=1000 fits, so sampleSize is 4 and the result is about 1000×750.
        while (options.outWidth / sampleSize > MAX_SIDE || options.outHeight / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 功能 : 图片占用的内存字节数
     */
    public static int byteSizeOf(Bitmap bitmap) {
        // getAllocationByteCount can exceed getByteCount when the bitmap reuses a larger buffer.
        return bitmap.getAllocationByteCount();
    }

    /**
     * 功能 : 逐步降低 JPEG 质量直到小于约 500KB, 返回压缩后的图片
     */
    public static Bitmap compressBitmap(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Quality drops by 10 while the output exceeds 500KB and stops at 10, so at most nine
        // re-encodes happen; size/1024 truncates, so 513,000 bytes counts as 500KB and stops the
        // loop.
        while (baos.size() / 1024 > MAX_COMPRESS_KB && quality > 10) {
            quality -= 10;
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        // Decodes the JPEG bytes into a new Bitmap; pixel dimensions stay the same, only the
        // encoded size shrank.
        return BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()));
    }

    /**
     * 功能 : 把图片保存为 JPEG 文件, 返回文件路径
     */
    public static String saveBitmapFile(Bitmap bitmap, String path) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Fixed quality 90; try-with-resources closes the stream, and an IOException goes to
            // the caller.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        }
        return file.getAbsolutePath();
    }

    /**
     * 功能 : 读取 EXIF 中的旋转角度
     */
    private static int readPictureDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            // Only the three pure rotations map to angles; flipped or transposed orientations, a
            // missing tag, or an unreadable file all give 0.
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
