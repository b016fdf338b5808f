/*
 * Builds paths under a "Jalretec_Seller" folder on external storage (with an "Upload" subfolder),
 * plus a separate "MRH_APP" root for skins, and offers stream, asset, bitmap, size-formatting and
 * media-scan helpers. Most path getters call the matching mkdirs helper on every call, so the
 * folder is created on demand and a failed creation is only logged. getUserImgUrl stores a
 * timestamped file path in the static tempUrl, and getTempUrl returns it later, so getTempUrl
 * gives null until getUserImgUrl has run at least once. Read and parse failures in file2byte,
 * getAssetJson and saveBitmap are printed, not thrown, so those callers get null or partial
 * results instead of an exception.
 */
package com.jalretec.seller.Util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.blankj.utilcode.util.TimeUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.util.Date;

public class FileUtil {

    /**
     * Shared static state written only by getUserImgUrl and read only by getTempUrl; it stays null
     * until the first getUserImgUrl call.
     */
    private static String tempUrl; //用户上一次调用图片库或者相机的选择地址

    /**
     * 创建基本应用数据文件夹
     *
     *
     * @return boolean 是否新建了文件夹
     */
    public static boolean getBaseStorageDir() {
        String destPath = Environment.getExternalStorageDirectory().getPath() + File.separator + "Jalretec_Seller";
        Log.e("TAG","文件地址:"+destPath);
        File destDir = new File(destPath);
        // mkdirs returns false both when the folder already exists and when creation fails, so
        // false is not by itself an error; callers only use the result to choose a log message.
        return destDir.mkdirs();
    }

    /**
     * 获取基本应用数据文件夹路径
     *
     * @return String
     */
    public static String getBaseStoragePath() {
        String destPath = Environment.getExternalStorageDirectory().getPath() + File.separator + "Jalretec_Seller";
        // Called for its side effect of creating the folder; the boolean only picks which log text
        // is printed.
        Log.e("TAG", getBaseStorageDir() ? "创建文件成功" : "文件夹已存在");
        return destPath;
    }

    /**
     * 输入流转字符串
     *
     * @param is 输入流
     * @return String
     * @throws IOException IOException
     */
    public static String inputStream2String(InputStream is) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] bytes = new byte[4096];
        int len = 0;
        while ((len = is.read(bytes)) != -1) {
            // The bytes are decoded once at the end with the platform charset, so a multi-byte
            // character split across a 4096-byte boundary stays whole.
            out.write(bytes, 0, len);
        }
        return out.toString();
    }

    /**
     * 复制assets内容 到SD卡
     *
     * @param context  上下文
     * @param fileName 文件名
     * @param destPath 目标路径
     * @throws IOException
     */
    public static void copyAssetsFileToSDCard(Context context, String fileName, String destPath) throws IOException {
        File desFile = new File(destPath);
        // A leftover file is deleted first and a failed delete is only logged; the
        // FileOutputStream below truncates the file anyway, so the copy always starts from an
        // empty file.
        if (desFile.exists()) {
            Log.e("TAG","文件存在");
            boolean deleted = desFile.delete();//如果已经存在先删除
            Log.e("TAG","文件是否删除:"+deleted);
        }
        FileOutputStream fos = new FileOutputStream(destPath);//创建SD卡文件
        InputStream is = context.getAssets().open(fileName);//读取assets文件
        byte[] bytes = new byte[1024];
        int len = -1;
        // Copies in 1024-byte chunks until read returns -1; any IOException from opening or
        // reading the asset propagates to the caller.
        while ((len = is.read(bytes)) != -1) {
            fos.write(bytes, 0, len);//将字节写入SD卡文件中
        }
        fos.flush();
        fos.close();
        is.close();
    }

    /**
     * 文件转换成字节数组
     *
     *
     * @param filePath  文件路径
     * @return byte[]
     */
    public static byte[] file2byte(String filePath) {
        // Reads the whole file into memory; a missing or unreadable file makes it return null, so
        // callers must check for null.
        try {
            File file = new File(filePath);
            FileInputStream fileInputStream = new FileInputStream(file);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] bytes = new byte[1024];
            int len = -1;
            while ((len = fileInputStream.read(bytes)) != -1) {
                byteArrayOutputStream.write(bytes, 0, len);
            }
            fileInputStream.close();
            byteArrayOutputStream.close();
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取视频路径
     *
     *
     * @return String
     */
    public static String getVideoPath(String path) {
        return FileUtil.getBaseStoragePath() + File.separator + "path";
    }

    /**
     * 根据assets路径读取json
     *
     * @return
     */
    public static String getAssetJson(String filename, Context context) {
        // Lines are joined without separators, which keeps JSON valid but drops line breaks; on an
        // IOException whatever was read so far is returned, possibly an empty string.
        StringBuilder sb = new StringBuilder();
        AssetManager am = context.getAssets();//获得assets资源管理器
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(am.open(filename), "UTF-8"));//使用IO流读取json文件内容
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * 扫描文件，并加入到系统图库
     */
    public static class SingleMediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
        private MediaScannerConnection mConnection;
        private File mFile;

        /**
         * Connecting starts an asynchronous handshake: onMediaScannerConnected then requests the
         * scan and onScanCompleted disconnects, so each instance scans one file and then releases
         * its connection.
         */
        public SingleMediaScanner(Context context, File file) {
            mFile = file;
            mConnection = new MediaScannerConnection(context, this);
            mConnection.connect();
        }

        @Override
        public void onMediaScannerConnected() {
            // A null MIME type lets the scanner infer the type from the file extension.
            mConnection.scanFile(mFile.getAbsolutePath(), null);
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            mConnection.disconnect();
        }
    }

    /**
     * 删除文件
     *
     * @param path
     * @return
     */
    public static boolean deleteFile(String path) {
        // Returns false both for a missing file and for a failed delete, so the two cases cannot
        // be told apart.
        File file = new File(path);
        if (file.exists()) {
            return file.delete();
        }
        return false;
    }

    public static String getApkPath() {
        return FileUtil.getBaseStoragePath() + File.separator + "ysk_seller.apk";
    }


    /**
     * 获取用户头像图片地址 并更新缓存
     *
     * @return
     */
    public static String getUserImgUrl() {
        String destPath = Environment.getExternalStorageDirectory().getPath() + File.separator + "Jalretec_Seller";
        Log.e("TAG", getBaseStorageDir() ? "创建文件成功" : "文件夹已存在");
        // The current time from TimeUtils.date2String makes each call produce a new file name; the
        // path is kept in tempUrl so it can be read back through getTempUrl after the picture has
        // been taken or chosen.
        tempUrl = destPath + File.separator + "user" + TimeUtils.date2String(new Date()) + ".jpg";
        return tempUrl;
    }

    public static String getTempUrl() {
        return tempUrl;
    }

    /**
     * 获得用于上传图片的文件夹,若不存在则创建它
     *
     *
     */
    public static boolean getUploadImgDir() {
        String destPath = Environment.getExternalStorageDirectory().getPath() + File.separator + "Jalretec_Seller" + File.separator +"Upload";
        Log.e("TAG","文件地址:"+destPath);
        File destDir = new File(destPath);
        return destDir.mkdirs();
    }

    /**
     * 获得用于上传图片的文件夹名称,若不存在则创建它
     *
     * @return
     */
    public static String getUploadUrl() {
        String destPath = Environment.getExternalStorageDirectory().getPath() + File.separator + "Jalretec_Seller" + File.separator +
                "Upload";
        // mkdirs also creates the parent "Jalretec_Seller" folder when it is missing.
        Log.e("TAG", getUploadImgDir() ? "创建文件成功" : "文件夹已存在");
        return destPath;
    }

    /**
     * 获得用于上传图片的图片地址(用户头像)
     */
    public static String getUploadUserImgUrl() {
        return getUploadUrl() + File.separator + "user_img.jpg";
    }

    /**
     * 获得上传文件夹下的图片地址，统一使用jpg后缀
     */
    public static String getImagesUrl(String name) {
        // String.replace removes every occurrence, not just the suffix; for example "a.jpg.png"
        // becomes "a.jpg", then "a", and the result is ".../Upload/a.jpg".
        if (name.endsWith(".png")) {
            name = name.replace(".png", "");
        }
        if (name.endsWith(".jpg")) {
            name = name.replace(".jpg", "");
        }
        Log.e("FileUtil", "url:" + name);
        return getUploadUrl() + File.separator + name + ".jpg";
    }

    private static boolean hasSDCard() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Creates the "MRH_APP" folder when external storage is mounted; otherwise it shows a toast
     * and returns null.
     */
    public static String getRootFilePath(Context context) {
        if (hasSDCard()) {
            String path = Environment.getExternalStorageDirectory().getPath();
            String name = "MRH_APP";
            String fileDir = path + File.separator + name;
            File dir = new File(fileDir);
            dir.mkdirs();
            return dir.getAbsolutePath();
        } else {
            Util.showToastLong("此手机未安装SD卡!");
            return null;
        }
    }

    public static String getSkinFile(Context context, String type) {
        // Creates the Skins/type folder under the root on every call and returns its path.
        String skinPath = getRootFilePath(context) + File.separator + "Skins" + File.separator + type;
        File dir = new File(skinPath);
        dir.mkdirs();
        return skinPath;
    }

    /**
     * size is in bytes and each step divides by 1024: 1536 gives 1.5 and "1.50KB", 5242880 gives
     * "5.00MB", and anything under 1024 bytes gives "0K".
     */
    public static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString makes BigDecimal round the printed decimal value
            // rather than the exact binary one.
            BigDecimal result = new BigDecimal(Double.toString(kiloByte));
            return result.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result = new BigDecimal(Double.toString(megaByte));
            return result.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result = new BigDecimal(Double.toString(gigaByte));
            return result.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        // There is no larger unit, so 2048 TB prints as "2048.00TB".
        BigDecimal result = new BigDecimal(teraBytes);
        return result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }

    /**
     * 获取磁盘缓存路径
     *
     * @return File 新建一个缓存文件，可以根据需求自定义名字
     */
    public static File getDiskCacheDir(Context ctx, String fileName) {
        final String cachePath;
        // The external cache is used when storage is mounted or built in, and the internal cache
        // dir is used otherwise; the file itself is not created here.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            cachePath = ctx.getExternalCacheDir().getPath();
        } else {
            cachePath = ctx.getCacheDir().getPath();
        }

        return new File(cachePath + File.separator + fileName);
    }

    /**
     * 保存Bitmap成本文件
     *
     * @param bitmap Bitmap图片
     * @param file   文件
     * @return file
     */
    public static File saveBitmap(Bitmap bitmap, File file) {
        // Any existing file is replaced; the bitmap is written as JPEG at quality 90.
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out;
        try {
            out = new FileOutputStream(file);
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                out.flush();
                out.close();
            }
            // The file is returned even when compress reports failure; null comes back only when
            // an exception is thrown.
            return file;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
