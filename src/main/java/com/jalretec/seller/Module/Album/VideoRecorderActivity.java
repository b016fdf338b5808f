/*
 * Full-screen portrait camera screen built on JCameraView that takes a photo, records a video when
 * the "isRecord" extra allows it (default true), or returns a picked photo list. Each outcome is
 * packed into an Intent posted on RxBus under "RX_BUS_PUBLISH_DYNAMIC", after which the screen
 * finishes; "is_capture" is "1" for camera output and "0" for the list. Saved photos and videos
 * are inserted into MediaStore so the gallery sees them, and photos also get a media-scanner
 * broadcast. Camera pause and resume are forwarded from the activity lifecycle, and storage, audio
 * and camera permissions are requested at the end of onCreate on API 23 and up.
 */
package com.jalretec.seller.Module.Album;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.jalretec.seller.Bean.farms.MediaData;
import com.jalretec.seller.Module.Album.interfaces.ClickListener;
import com.jalretec.seller.Module.Album.interfaces.ErrorListener;
import com.jalretec.seller.Module.Album.interfaces.JCameraListener;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.RxBus;
import com.jalretec.seller.Util.BitmapUtils;
import com.jalretec.seller.Util.LogUtil;
import com.jalretec.seller.views.camera.JCameraView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class VideoRecorderActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * Created in onCreate; the null checks in onResume and onPause guard calls made before that.
     */
    private JCameraView jCameraView;

    /**
     * True offers both capture and recording; false offers capture only.
     */
    private boolean isRecord;

    private String TAG="VideoRecorderActivity";


    /**
     * Returns the duration in milliseconds read from the file's metadata, or 0 on API levels below
     * 10 or on any read failure; the retriever is released in every case.
     */
    private long getDurationOfVideo(String videoPath) throws IOException {//得到视频的时长
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1) {
            MediaMetadataRetriever mRetriever = new MediaMetadataRetriever();
            try {
                mRetriever.setDataSource(videoPath);
                String value = mRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // A missing duration gives null, which Long.valueOf rejects, so it falls to the
                // catch and returns 0.
                return Long.valueOf(value);
            } catch (Exception e) {
                return 0;
            } finally {
                mRetriever.release();
            }
        } else {
            return 0;
        }
    }

    /**
     * Builds the media-store row for a JPEG photo. dateTaken, in milliseconds, is written to the
     * taken column, and in seconds, as those columns count, to the modified and added ones.
     * Orientation is always 0, so the row never records rotation.
     */
    public static ContentValues getImageContentValues(Context context, File file, long dateTaken) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, file.getName());
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.DATE_TAKEN, dateTaken);
        values.put(MediaStore.Images.Media.DATE_MODIFIED, dateTaken / 1000);
        values.put(MediaStore.Images.Media.DATE_ADDED, dateTaken / 1000);
        values.put(MediaStore.Images.Media.ORIENTATION, 0);
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.SIZE, file.length());
        return values;
    }
    private final int GET_PERMISSION_REQUEST = 100; //权限申请自定义码
    /**
     * Requests all three permissions together if any one is missing; below API 23 nothing is
     * requested.
     */
    private void getPermissions() {
        int writePermission = ContextCompat
                .checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int recordPermission = ContextCompat
                .checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        int cameraPermission = ContextCompat
                .checkSelfPermission(this, Manifest.permission.CAMERA);
        //SDK版本大于等于23时才需要申请权限
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (writePermission != PackageManager.PERMISSION_GRANTED
                    || recordPermission != PackageManager.PERMISSION_GRANTED
                    || cameraPermission != PackageManager.PERMISSION_GRANTED) {
                //不具有获取权限，需要进行权限申请
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA
                }, GET_PERMISSION_REQUEST);

            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(permsRequestCode, permissions, grantResults);
        // requestCode即所声明的权限获取码，在requestPermissions时传入
        switch (permsRequestCode) {
            // Any denied permission gives a toast; the screen stays open either way.
            case GET_PERMISSION_REQUEST:
                //获取录音和读写权限

                if (grantResults.length >= 1) {
                    int writeResult = grantResults[0];
                    boolean writeGranted = writeResult == PackageManager.PERMISSION_GRANTED;//读写内存权限
                    int recordPermissionResult = grantResults[1];
                    boolean recordPermissionGranted = recordPermissionResult == PackageManager.PERMISSION_GRANTED;//录音权限
                    int cameraPermissionResult = grantResults[2];
                    boolean cameraPermissionGranted = cameraPermissionResult == PackageManager.PERMISSION_GRANTED;//拍照权限
                    if(!( writeGranted&&recordPermissionGranted&&cameraPermissionGranted)) {
                        //不给权限
                        Toast.makeText(this,"请到设置-权限管理中开启",Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:break;
        }
    }


    /**
     * Builds a video row with raw column names; times work as in the image version, e.g. 5500 ms
     * gives 5 seconds in the modified and added columns through integer division.
     */
    public ContentValues getVideoContentValues(File file, long dateTaken) {
        ContentValues values = new ContentValues();
        values.put("title", file.getName());
        values.put("_display_name", file.getName());
        values.put("mime_type", "video/mp4");
        values.put("datetaken", Long.valueOf(dateTaken));
        values.put("date_modified", Long.valueOf(dateTaken / 1000));
        values.put("date_added", Long.valueOf(dateTaken / 1000));
        values.put("_data", file.getAbsolutePath());
        values.put("_size", Long.valueOf(file.length()));
        try {
            // An unreadable file yields 0 here, since getDurationOfVideo catches its own failures.
            values.put("duration", Long.valueOf(getDurationOfVideo(file.getAbsolutePath())));
        } catch (Exception e) {

        }

        return values;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode  == 101) {
            Log.i("CJT", "picture");
            Bitmap bitmap = BitmapFactory.decodeFile(data.getStringExtra("path"));

        }

        if (resultCode == 102) {
            Log.i("CJT", "video");
            String path = data.getStringExtra("path");
        }
        if (resultCode == 103){
            Toast.makeText(this,"请检查相机权限~",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (jCameraView != null) {
            jCameraView.onResume();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, with true as the default when the extra is absent.
        isRecord = getIntent().getBooleanExtra("isRecord", true);
        super.onCreate(savedInstanceState);
        // Fullscreen and a fixed portrait orientation are set before the layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_record_video);
        jCameraView = findViewById(R.id.jcameraview);
        //设置视频保存路径
        jCameraView.setSaveVideoPath(Environment.getExternalStorageDirectory().getPath() + File.separator + "JCamera");
        //设置只录像或只拍照或两种都有
        jCameraView.setFeatures(isRecord ? JCameraView.BUTTON_STATE_BOTH : JCameraView.BUTTON_STATE_ONLY_CAPTURE);
        jCameraView.setTip(isRecord ? "轻触拍照 长按录像" : "轻触拍照");
        //设置视频质量
        jCameraView.setMediaQuality(1600000);
        // A camera error finishes the screen with result code 103; a missing audio permission only
        // shows a toast.
        jCameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                //错误监听
                Log.i("CJT", "camera error");
                Intent intent = new Intent();
                setResult(103, intent);
                finish();
            }

            @Override
            public void AudioPermissionError() {
                Toast.makeText(VideoRecorderActivity.this, "没有录音权限", Toast.LENGTH_SHORT).show();
            }
        });
        //JCameraView监听
        jCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                //获取图片bitmap
                //回传信息到发布动态界面
                String path = BitmapUtils.saveJCameraBitmap("JCamera", bitmap);
                try {
                    udpateMedia(path);
                }catch (Exception e ){
                    LogUtil.logi(TAG,"scanner captureSuccess error");
                }

                Intent intent = new Intent();
                intent.putExtra("path", path);
                intent.putExtra("is_capture", "1");
                RxBus.getInstance().post("RX_BUS_PUBLISH_DYNAMIC", intent);
                finish();
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                //获取视频路径
                String path = url;
                try {
                    updateVideo(path,VideoRecorderActivity.this);
                }catch (Exception e ){
                    LogUtil.logi(TAG,"scanner captureSuccess error");
                }
                String framePath = BitmapUtils.saveJCameraBitmap("JCamera", firstFrame);
                Log.i("CJT", "url = " + url + ", Bitmap = " + framePath);
                Intent intent = new Intent();
                intent.putExtra("path", framePath);
                intent.putExtra("is_capture", "1");
                intent.putExtra("videoUrl", path);
                RxBus.getInstance().post("RX_BUS_PUBLISH_DYNAMIC", intent);
                finish();
            }
        });
        // The picked list is posted as is with "is_capture" "0".
        jCameraView.setPhotoListListener(new JCameraView.PhotoListListener() {

            @Override
            public void getPhotoList(ArrayList<MediaData> list) {
                Intent intent = new Intent();
                intent.putExtra("list", list);
                intent.putExtra("is_capture", "0");
                RxBus.getInstance().post("RX_BUS_PUBLISH_DYNAMIC", intent);
                finish();

            }
        });
        jCameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // The right button only shows a toast.
        jCameraView.setRightClickListener(new ClickListener() {
            @Override
            public void onClick() {
                Toast.makeText(VideoRecorderActivity.this, "Right", Toast.LENGTH_SHORT).show();
            }
        });
        // Permissions are requested after the camera view is fully configured.
        getPermissions();
    }
    /**
     * Inserts a photo row stamped with the current time, then asks the media scanner to scan the
     * same file.
     */
    public void udpateMedia(String fpath){
        File file = new File(fpath);
        ContentResolver contentResolver = getContentResolver();
        long dateTaken = System.currentTimeMillis();
        ContentValues values = getImageContentValues(this, file, dateTaken);
        contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        scanIntent.setData(Uri.fromFile(file));
        sendBroadcast(scanIntent);
    }

    /**
     * Inserts a video row only; unlike photos, no scan broadcast is sent.
     */
    public void updateVideo(String fpath,Context context){
        File file = new File(fpath);
        ContentResolver contentResolver = context.getContentResolver();
        long dateTaken = System.currentTimeMillis();
        ContentValues values = getVideoContentValues(file, dateTaken);
        contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }


    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (jCameraView != null) {
            jCameraView.onPause();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Keeps the screen on while this window is shown, so long recordings are not cut short by
        // the display sleeping.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


    }
}
