// Stand-in for the camera view: the camera is a device that is not rebuilt here (see the class comment).
package com.jalretec.seller.views.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalretec.seller.Bean.farms.MediaData;
import com.jalretec.seller.Module.Album.interfaces.ClickListener;
import com.jalretec.seller.Module.Album.interfaces.ErrorListener;
import com.jalretec.seller.Module.Album.interfaces.JCameraListener;

import java.util.ArrayList;

/**
 * 功能 : 相机视图的替身(stand-in for a camera view). 真实的相机控件不在本工程中构建,
 * 这里只保留 VideoRecorderActivity 调用的接口: 深色面板上显示提示文字, "拍照" 按钮生成一张纯色图片
 * 并交给 JCameraListener.captureSuccess, 让界面自己的拍照流程照常运行; "返回" 调用左侧按钮回调.
 * 不支持录像, recordSuccess 不会被调用.
 */
public class JCameraView extends FrameLayout {

    /** 只能拍照 */
    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    /** 只能录像 */
    public static final int BUTTON_STATE_ONLY_RECORDER = 0x102;
    /** 拍照和录像 */
    public static final int BUTTON_STATE_BOTH = 0x103;

    /**
     * Size in pixels of each captured image; ARGB_8888 uses 4 bytes a pixel, so each capture
     * allocates 720 × 1280 × 4 = 3,686,400 bytes.
     */
    private static final int CAPTURE_WIDTH = 720;
    private static final int CAPTURE_HEIGHT = 1280;

    /**
     * Tip label above the capture button; setTip replaces its text at any time.
     */
    private final TextView tipView;

    private String saveVideoPath;
    /**
     * Holds BUTTON_STATE_BOTH until setFeatures stores another value.
     */
    private int features = BUTTON_STATE_BOTH;
    private int mediaQuality;
    private ErrorListener errorListener;
    /**
     * Receives each captured bitmap; while it is null, tapping the capture button does nothing.
     */
    private JCameraListener jCameraListener;
    private PhotoListListener photoListListener;
    /**
     * Run when the back label is tapped; with no listener set, the tap does nothing.
     */
    private ClickListener leftClickListener;
    private ClickListener rightClickListener;

    /**
     * 选择相册图片后的回调
     */
    public interface PhotoListListener {
        void getPhotoList(ArrayList<MediaData> list);
    }

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds the whole panel in code on a dark background, with every child anchored to the
     * bottom. The tip label sits 130dp up and centred, and the capture button 60dp up and centred.
     * The back label sits at the bottom-left with a 24dp left margin, its bottom edge 60dp up like
     * the button's.
     */
    public JCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.parseColor("#222222"));
        // Converted once; it serves as the back label's left margin and, halved to 12dp, as its
        // padding on each side, which enlarges the tap area around the text.
        int margin = dp(24);

        tipView = new TextView(context);
        tipView.setTextColor(Color.WHITE);
        tipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LayoutParams tipParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        tipParams.bottomMargin = dp(130);
        addView(tipView, tipParams);

        Button captureButton = new Button(context);
        captureButton.setText("拍照");
        LayoutParams captureParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        captureParams.bottomMargin = dp(60);
        addView(captureButton, captureParams);
        captureButton.setOnClickListener(v -> capture());

        TextView backView = new TextView(context);
        backView.setText("返回");
        backView.setTextColor(Color.WHITE);
        backView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        backView.setPadding(margin / 2, margin / 2, margin / 2, margin / 2);
        LayoutParams backParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.START);
        backParams.leftMargin = margin;
        backParams.bottomMargin = dp(60);
        addView(backView, backParams);
        backView.setOnClickListener(v -> {
            if (leftClickListener != null) {
                leftClickListener.onClick();
            }
        });
    }

    /**
     * 功能 : "拍照": 生成一张纯色图片交给拍照回调
     */
    private void capture() {
        if (jCameraListener == null) {
            return;
        }
        // A fresh bitmap is made per tap and filled with Color.GRAY; it is handed to the listener,
        // and this view keeps no reference to it.
        Bitmap bitmap = Bitmap.createBitmap(CAPTURE_WIDTH, CAPTURE_HEIGHT, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        jCameraListener.captureSuccess(bitmap);
    }

    public void setSaveVideoPath(String saveVideoPath) {
        this.saveVideoPath = saveVideoPath;
    }

    /**
     * 功能 : 设置拍照/录像功能, 取值 BUTTON_STATE_*
     */
    public void setFeatures(int features) {
        // There is no range check: any int is stored as given.
        this.features = features;
    }

    public void setTip(String tip) {
        tipView.setText(tip);
    }

    public void setMediaQuality(int mediaQuality) {
        this.mediaQuality = mediaQuality;
    }

    public void setErrorLisenter(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setJCameraLisenter(JCameraListener jCameraListener) {
        this.jCameraListener = jCameraListener;
    }

    public void setPhotoListListener(PhotoListListener photoListListener) {
        this.photoListListener = photoListListener;
    }

    public void setLeftClickListener(ClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
    }

    public void setRightClickListener(ClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
    }

    /**
     * 替身没有相机需要打开
     */
    public void onResume() {
    }

    /**
     * 替身没有相机需要释放
     */
    public void onPause() {
    }

    /**
     * Converts dp to pixels with the view's display density and truncates: 24dp at density 2.75 is
     * 66 px, and 130dp at 1.5 is 195 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
