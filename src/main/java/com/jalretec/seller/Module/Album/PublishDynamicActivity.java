/*
 * Lets a seller compose a post of text, several images or one video, a farm and optional farm
 * goods, then uploads the media and submits the post. Media, farm and goods choices all arrive as
 * objects on the "RX_BUS_PUBLISH_DYNAMIC" bus channel, and registerRxBus sorts them by type into
 * the static selectedImages list, mDataBean and goodlistItems. Publishing disables the send button
 * and then uploads media. When the first item is an image, each item goes up as its own Retrofit
 * request; otherwise each item goes through the Qiniu UploadManager. postFarmNews then sends the
 * text, media references, goods ids and farm id, and on success broadcasts a refresh and closes
 * the activity.
 */
package com.jalretec.seller.Module.Album;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.jalretec.seller.Api.NormalApi;
import com.jalretec.seller.App.BaseApplication;
import com.jalretec.seller.Bean.farms.FarmDynamicImageBean;
import com.jalretec.seller.Bean.farms.FarmListGoodsBean;
import com.jalretec.seller.Bean.farms.MediaData;
import com.jalretec.seller.Bean.farms.QiniuToken;
import com.jalretec.seller.Bean.farms.UserFarmBean;
import com.jalretec.seller.CallBack.ObjectCallBack;
import com.jalretec.seller.Module.Album.models.FarmListFarmsModel;
import com.jalretec.seller.Module.Base.BaseActivity;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.Register;
import com.jalretec.seller.RetrofitFactory;
import com.jalretec.seller.RxBus;
import com.jalretec.seller.Util.BitmapUtils;
import com.jalretec.seller.Util.ExceptionUtil;
import com.jalretec.seller.Util.FileUtil;
import com.jalretec.seller.Util.GalleryFinal;
import com.jalretec.seller.Util.Util;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import io.reactivex.functions.Consumer;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PublishDynamicActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.recycler_photo)
    RecyclerView recyclerPhoto;

    @BindView(R.id.recycler_goodlist)
    RecyclerView m_recycler_goodlist;

    @BindView(R.id.et_dynamic)
    EditText m_et_dynamic;
    @BindView(R.id.rl_add)
    RelativeLayout m_rl_add;


    @BindView(R.id.iv_back)
    ImageView m_iv_back;

    @BindView(R.id.tv_title)
    TextView m_tv_title;
    @BindView(R.id.tv_right)
    TextView m_tv_right;
    @BindView(R.id.rl_farmlist)
    RelativeLayout m_rl_farmlist;

    @BindView(R.id.tv_select)
    TextView m_tv_select;

    @BindView(R.id.rl_goodlist)
    RelativeLayout m_rl_goodlist;

    MultiTypeAdapter adapter;
    MultiTypeAdapter goodlistAdapter;
    private Dialog mDialog;


    /**
     * Request code passed to startActivityForResult when captureMedia opens the recorder.
     */
    private static final int MSG_PIC_SELECT = 0x1000;

    /**
     * Static, so one list is shared by every instance of this class. Incoming entries get their
     * mimetype normalized to "image" or "video", and the first entry's type later decides which
     * upload path publishDynamic takes.
     */
    public static List<MediaData> selectedImages = new ArrayList<>();

    private ProgressDialog progressDialog;

    /**
     * Built at field initialization, so the qiniu.zone system property is read once per activity
     * instance; init hands this configuration to the UploadManager. The chunk size 2 * 256 * 1024
     * is 524288 bytes (512 KiB) and the threshold 4 * 256 * 1024 is 1048576 bytes (1 MiB).
     */
    Configuration config = new Configuration.Builder()
            // 块大小
            .chunkSize(2 * 256 * 1024)
            // 分片上传阈值
            .putThreshhold(4 * 256 * 1024)
            // 连接超时（秒）
            .connectTimeout(10)
            // 使用 https 上传域名; 设置了 qiniu.zone(上传服务的 host:port)时改用它, 走 http
            .useHttps(System.getProperty("qiniu.zone") == null)
            // 服务器响应超时（秒）
            .responseTimeout(60)
            .zone(System.getProperty("qiniu.zone") == null ? FixedZone.zone2 : new FixedZone(new String[]{System.getProperty("qiniu.zone")}))
            .build();

    UploadManager uploadManager;


    /**
     * Rows of the photo grid: a copy of selectedImages plus, for images, one trailing add tile;
     * updateRecycleView rebuilds it from scratch each time.
     */
    private Items items = new Items();
    /**
     * Goods chosen for the post; an Items object from the bus replaces it wholesale, and
     * getFarmGoodIds casts every entry to FarmListGoodsBean.
     */
    public Items goodlistItems = new Items();
    private String TAG = PublishDynamicActivity.class.getSimpleName();


    @SuppressLint("SimpleDateFormat")
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
    /**
     * Server image ids gathered by postFarmNews in selection order; publishDynamic clears it
     * before each attempt so ids from an earlier try are not resent.
     */
    private List<String> mListImageIds = new ArrayList<>();
    /**
     * curUploadCount counts successful image uploads against totalUpLoadCount, so a failed one
     * keeps the post from going out; both are reset per publish.
     */
    private int curUploadCount = 0;
    private int totalUpLoadCount = 0;
    /**
     * Selected farm, null until one arrives over the bus; goods selection and publishing with
     * media both stop with a toast while it is null.
     */
    private UserFarmBean.DataBean mDataBean;


    private FarmListFarmsModel farmListFarmsModel = new FarmListFarmsModel();
    private Gson gson = new GsonBuilder().serializeNulls().create();

    /**
     * Filled asynchronously by the token request in onCreate; uploadMedia passes whatever value it
     * holds when the upload starts.
     */
    private String mQiniuToken = "";

    @Override
    protected int layoutId() {
        return R.layout.activity_publishdynamic;
    }

    @Override
    protected void initView() {

    }


    @Override
    protected void butterKnife() {
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Photo grid uses five columns, goods grid three.
        recyclerPhoto.setLayoutManager(new GridLayoutManager(this, 5));
        m_recycler_goodlist.setLayoutManager(new GridLayoutManager(this, 3));
        m_tv_title.setText("发布动态");
        m_rl_add.setOnClickListener(this);
        m_iv_back.setOnClickListener(this);
        m_tv_right.setOnClickListener(this);
        m_rl_farmlist.setOnClickListener(this);
        m_rl_goodlist.setOnClickListener(this);
        // init must come before registerRxBus because bus events touch adapter and
        // goodlistAdapter.
        init();
        registerRxBus();
        // The token is fetched in the background; the failure, error and completion callbacks do
        // nothing, leaving mQiniuToken as it was.
        farmListFarmsModel.getQiniuToken(new ObjectCallBack() {
            @Override
            public void onSuccess(Object object) {
                if (object == null) {
                    return;
                }
                QiniuToken bean = (QiniuToken) object;
                mQiniuToken = bean.getData().getToken();
            }

            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Resets both the grid rows and the shared selection, and shows the add button again in place
     * of the grid.
     */
    public void clearPhoto() {
        items.clear();
        selectedImages.clear();
        recyclerPhoto.setVisibility(View.GONE);
        m_rl_add.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        if (null != progressDialog) {
            progressDialog.dismiss();
        }
        // Clearing the static list keeps a later instance from starting with this one's media.
        selectedImages.clear();
        // Uses the same channel name that registerRxBus subscribed to.
        unRegisterRxBus("RX_BUS_PUBLISH_DYNAMIC");
        super.onDestroy();

    }

    /**
     * Both adapters wrap their lists by reference, so later code only mutates the list and calls
     * notifyDataSetChanged. The photo grid starts hidden because m_rl_add stands in for it while
     * nothing is selected.
     */
    private void init() {
        if (items.isEmpty()) {
            recyclerPhoto.setVisibility(View.GONE);
        }
        adapter = new MultiTypeAdapter(items);
        Register.ImgChooseRegister(adapter);
        recyclerPhoto.setAdapter(adapter);

        goodlistAdapter = new MultiTypeAdapter(goodlistItems);
        Register.FarmDynamicGoodSelectedRegister(goodlistAdapter);
        m_recycler_goodlist.setAdapter(goodlistAdapter);
        uploadManager = new UploadManager(config);
    }

    @SuppressLint("CheckResult")
    private void registerRxBus() {
        registerRxBus("RX_BUS_PUBLISH_DYNAMIC");
        // observableObj comes from the base class after the channel is registered. The payload's
        // type picks the branch: an Intent for media, a UserFarmBean.DataBean for a farm, or Items
        // for goods; any other type is ignored.
        observableObj.subscribe(new Consumer<Object>() {

            @Override
            public void accept(Object obj) throws Exception {
                if (obj instanceof Intent) {//1：拍摄或从相册选取后返回
                    Intent result = (Intent) obj;
                    String isCapture = result.getStringExtra("is_capture");
                    // Requires the is_capture extra. "1" marks a single captured file; any other
                    // value (selectPhoto posts "0") means a picked list in the "list" extra.
                    if (isCapture.equals("1")) {//1：拍取后返回
                        String filePath = result.getStringExtra("path");
                        String videoUrl = result.getStringExtra("videoUrl");
                        // A capture counts as a video only when videoUrl is non-empty and ends in
                        // ".mp4"; otherwise the "path" extra is taken as an image.
                        if (!Util.isEmptyStr(videoUrl) && videoUrl.endsWith(".mp4")) {//是视频
                            MediaData imgChoose = new MediaData();
                            imgChoose.setPath(videoUrl);
                            imgChoose.setAdd(true);
                            imgChoose.setChecked(true);
                            imgChoose.setMimetype("video");
                            selectedImages.add(imgChoose);
                        } else {//是图片
                            MediaData imgChoose = new MediaData();
                            imgChoose.setPath(filePath);
                            imgChoose.setAdd(true);
                            imgChoose.setChecked(true);
                            imgChoose.setMimetype("image");
                            selectedImages.add(imgChoose);
                        }
                    } else {
                        List<MediaData> mediaDataList = (List<MediaData>) result.getSerializableExtra("list");
                        if (null != mediaDataList && !mediaDataList.isEmpty()) {
                            selectedImages.addAll(mediaDataList);
                        }
                        if (!selectedImages.isEmpty()) {
                            // Normalizes every entry, earlier ones included: "video/mp4" and
                            // "video" become "video", anything else such as "image/jpeg" becomes
                            // "image". Each entry needs a non-null mimetype here.
                            for (MediaData mediaData : selectedImages) {
                                mediaData.setMimetype(mediaData.getMimetype().equals("video/mp4") || mediaData.getMimetype().equals("video") ? "video" : "image");
                                mediaData.setAdd(true);
                                mediaData.setChecked(true);
                            }
                        }
                    }
                    updateRecycleView();
                } else if (obj instanceof UserFarmBean.DataBean) {//2:选择农场
                    // 换了农场, 已选的是原农场的商品, 清空
                    if (mDataBean != null && mDataBean.getId() != ((UserFarmBean.DataBean) obj).getId()) {
                        goodlistItems.clear();
                        goodlistAdapter.notifyDataSetChanged();
                    }
                    // Choosing the same farm again keeps the goods. With no earlier farm there are
                    // none to keep, since onClick refuses goods selection until a farm is set.
                    mDataBean = (UserFarmBean.DataBean) obj;
                    m_tv_select.setText(mDataBean.getName());
                } else if (obj instanceof Items) {//3:选择商品列表
                    // Swapping the field and the adapter's list together keeps getFarmGoodIds
                    // reading the same rows that are on screen.
                    goodlistItems = (Items) obj;
                    goodlistAdapter.setItems(goodlistItems);
                    goodlistAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Also serves the bottom dialog's buttons, which showBottomDialog wires to this listener.
        // The tv_select case is the dialog's button, since the activity's own tv_select view is
        // given no listener.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_add:
                showBottomDialog();
                break;
            case R.id.tv_right:
                publishDynamic();
                break;
            case R.id.rl_farmlist:
                ActivityUtils.startActivity(new Intent(this, FarmSelectActivity.class));
                //跳转到选择农场
                break;
            case R.id.rl_goodlist:
                if (null == mDataBean) {
                    Toast.makeText(this, "请先选择一个农场", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The current goods are copied into an ArrayList so they can travel as a
                // Serializable extra, together with the farm id.
                List<Object> selectedgoodList = new ArrayList<>();
                selectedgoodList.addAll(goodlistAdapter.getItems());
                Intent intent = new Intent(this, FarmListGoodActivity.class);
                intent.putExtra("goodselectlist", (Serializable) selectedgoodList);
                intent.putExtra("farmId", mDataBean.getId());
                ActivityUtils.startActivity(intent);
                break;
            case R.id.ll_capture:
                // Each dialog button first dismisses the most recently shown dialog.
                if (null != mDialog && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                captureMedia();
                break;
            case R.id.tv_cancel:
                if (null != mDialog && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                break;
            case R.id.tv_select:
                if (null != mDialog && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                selectPhoto();
                break;

        }
    }

    /**
     * Builds a new dialog on each call and keeps it in mDialog so onClick can dismiss it. The
     * backgrounds are cast to GradientDrawable, so the dialog layout must give these three views
     * shape drawables. The window attributes are set after show(), stretching the sheet to the
     * full screen width.
     */
    public void showBottomDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_selectphoto, null);
        final Dialog dialog = new Dialog(this, R.style.bottom_dialog);
        dialog.setContentView(view);
        LinearLayout llCapture = dialog.findViewById(R.id.ll_capture);
        TextView tvCapture = dialog.findViewById(R.id.tv_capture);
        TextView tvSelect = dialog.findViewById(R.id.tv_select);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        llCapture.setOnClickListener(this);
        tvSelect.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        ((GradientDrawable) llCapture.getBackground()).setColor(ContextCompat.getColor(this, R.color.white));
        ((GradientDrawable) tvSelect.getBackground()).setColor(ContextCompat.getColor(this, R.color.white));
        ((GradientDrawable) tvCancel.getBackground()).setColor(ContextCompat.getColor(this, R.color.white));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        dialog.show();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = BaseApplication.AppContext.getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(lp);
        mDialog = dialog;
    }

    /**
     * Counts the selected entries that have a non-empty path and asks the picker for at most 9
     * minus that; for example, 3 chosen leaves 6. The result is posted back on the same channel
     * with is_capture "0", so it flows through registerRxBus like a capture. Exceptions are
     * swallowed, leaving the selection unchanged.
     */
    private void selectPhoto() {
        int imgSize = 0;
        try {
            for (int i = 0; i < selectedImages.size(); i++) {
                if (Util.isEmptyStr(selectedImages.get(i).getPath())) {
                    continue;
                }
                imgSize++;
            }
            GalleryFinal.selectMedias(PublishDynamicActivity.this, 9 - imgSize, result -> {
                Intent intent = new Intent();
                intent.putExtra("list", result);
                intent.putExtra("is_capture", "0");
                RxBus.getInstance().post("RX_BUS_PUBLISH_DYNAMIC", intent);
            });
        } catch (Exception e) {

        }
    }

    /**
     * Shows the add button when nothing is selected. Otherwise it copies the selection into items
     * and appends an add tile (add false, empty path) when there are fewer than nine entries and
     * the first is not a video. For example, four images give five rows, while one video gives one
     * row and no tile. The tile lives only in items, never in selectedImages.
     */
    private void updateRecycleView() {
        if (selectedImages.isEmpty()) {
            recyclerPhoto.setVisibility(View.GONE);
            m_rl_add.setVisibility(View.VISIBLE);
        } else {
            for (int i = 0; i < selectedImages.size(); i++) {
                selectedImages.get(i).setAdd(true);
            }
            items.clear();
            items.addAll(selectedImages);
            if (items.size() < 9 && !Util.isEmptyStr(selectedImages.get(0).getMimetype()) && !selectedImages.get(0).getMimetype().contains("video")) {
                MediaData imgChoose = new MediaData();
                imgChoose.setAdd(false);
                imgChoose.setPath("");
                items.add(imgChoose);
            }
            recyclerPhoto.setVisibility(View.VISIBLE);
            m_rl_add.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The button is disabled first so repeat taps cannot start a second upload; each early exit
     * re-enables it and dismisses the progress dialog. The checks run in order: text, then media,
     * then farm.
     */
    private void publishDynamic() {
        m_tv_right.setEnabled(false);

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(m_et_dynamic.getWindowToken(), 0);
        mListImageIds.clear();
        curUploadCount = 0;
        totalUpLoadCount = 0;
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setMessage("发布动态中...");
        }
        progressDialog.show();
        if (Util.isEmptyStr(m_et_dynamic.getText().toString())) {
            m_tv_right.setEnabled(true);
            progressDialog.dismiss();
            Toast.makeText(this, "请先填写动态信息", Toast.LENGTH_SHORT).show();
        } else if (!selectedImages.isEmpty()) {//判断是否已选择图片或视频
            if (null == mDataBean) {
                m_tv_right.setEnabled(true);
                progressDialog.dismiss();
                Toast.makeText(this, "请先选择一个农场", Toast.LENGTH_SHORT).show();
                return;
            }
            // The first entry's type picks the path. totalUpLoadCount is raised before each
            // uploadImage call, so an image that fails before its request is sent still counts
            // toward the total; curUploadCount then cannot reach it, and nothing is posted.
            if (!selectedImages.get(0).getMimetype().contains("video")) {
                for (int i = 0; i < selectedImages.size(); i++) {
                    MediaData mediaData = selectedImages.get(i);
                    totalUpLoadCount++;
                    uploadImage(mediaData);
                }
            } else {
                uploadMedia();
            }
        } else {
            m_tv_right.setEnabled(true);
            progressDialog.dismiss();
            Toast.makeText(this, "请至少上传一张动态", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Decodes a resized bitmap and recompresses it when its byte size exceeds
     * MAX_UPLOAD_PHOTO_SIZE. It writes the result to a temporary JPEG named by the current
     * millisecond time and sends it as the "images" multipart part. The temporary file is removed
     * after a successful response and in the catch block below.
     */
    private void uploadImage(final MediaData imgChoose) {//上传图片到服务器
        String fileName = "";
        String newFileName = "";
        try {
            Bitmap bitmap = BitmapUtils.revisionImageSize(imgChoose.getPath());
            if (BitmapUtils.byteSizeOf(bitmap) > MAX_UPLOAD_PHOTO_SIZE) {
                bitmap = BitmapUtils.compressBitmap(bitmap);
            }
            Date date = new Date();
            newFileName = date.getTime() + ".jpg";
            String savePath = FileUtil.getRootFilePath(this) + File.separator + newFileName;
            fileName = BitmapUtils.saveBitmapFile(bitmap, savePath);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(fileName));
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            // images 是上传文件的表单字段名
            builder.addFormDataPart("images", newFileName, requestBody);
            List<MultipartBody.Part> parts = builder.build().parts();

            NormalApi normalApi = RetrofitFactory.getRetrofit().create(NormalApi.class);
            String finalFileName = fileName;
            normalApi.postBaseUploadImage(parts).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    FarmDynamicImageBean imageBean = gson.fromJson(response.body(), new TypeToken<FarmDynamicImageBean>() {
                    }.getType());
                    // An error status, an empty body or an answer without an id is a failed upload.
                    if (imageBean == null || imageBean.getData() == null || imageBean.getData().isEmpty()) {
                        onFailure(call, new IOException("图片上传失败"));
                        return;
                    }
                    // Example: with three images the total is 3; responses may arrive in any
                    // order, and whichever success comes third triggers postFarmNews(1).
                    curUploadCount++;
                    // Uses only the first id in the response.
                    imgChoose.setUploadPath(imageBean.getData().get(0).getId() + "");
                    // Posts once every image is uploaded; after a failed one nothing is posted.
                    if (curUploadCount >= totalUpLoadCount) {//上传文件结束 发布文件
                        postFarmNews(1);
                    }
                    File file = new File(finalFileName);
                    if (file.exists()) {
                        Log.e("TAG", "文件存在");
                        Log.e("TAG", "文件是否删除:" + file.delete());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    m_tv_right.setEnabled(true);
                    if (null != progressDialog) {
                        progressDialog.dismiss();
                    }
                    imgChoose.setUploadPath("");
                    Util.showToastLong(t.getLocalizedMessage());
                    ExceptionUtil.getExceptionInfo(t);
                }
            });

        } catch (Exception e) {
            // Covers decode, save and request-building errors for this image; its count stays in
            // totalUpLoadCount, so the post never goes out.
            m_tv_right.setEnabled(true);
            if (null != progressDialog) {
                progressDialog.dismiss();
            }
            File file = new File(fileName);
            if (file.exists()) {
                Log.e("TAG", "文件存在");
                Log.e("TAG", "文件是否删除:" + file.delete());
            }
        }
    }

    /**
     * isRecord is false only when the first selected entry's mimetype contains "image"; an empty
     * selection, a null mimetype or a video all give true.
     */
    private void captureMedia() {//跳转到拍摄页面
        boolean isRecord = true;
        if (selectedImages.isEmpty() || null == selectedImages.get(0).getMimetype() || !selectedImages.get(0).getMimetype().contains("image")) {
            isRecord = true;
        } else {
            isRecord = false;
        }
        Intent intent = new Intent(PublishDynamicActivity.this, VideoRecorderActivity.class);
        intent.putExtra("isRecord", isRecord);
        startActivityForResult(intent, MSG_PIC_SELECT);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_no);
    }

    /**
     * 2 * 1024 * 1024 is 2097152 bytes, compared in uploadImage against BitmapUtils.byteSizeOf of
     * the decoded bitmap.
     */
    public static final int MAX_UPLOAD_PHOTO_SIZE = 2 * 1024 * 1024;

    /**
     * Runs when the first entry is a video and uploads every selected entry to Qiniu, each file
     * read whole into memory. Each successful upload stores its key and calls postFarmNews(2); a
     * failed one only re-enables the publish button.
     */
    private void uploadMedia() {
        if (!selectedImages.isEmpty()) {//有视频
            for (MediaData mediaData : selectedImages) {
                byte[] data = FileUtil.file2byte(mediaData.getPath());
                String extensionName = ".jpg";
                if (!Util.isEmptyStr(mediaData.getMimetype()) && mediaData.getMimetype().contains("video")) {
                    extensionName = ".mp4";
                }
                String randomDigits = "";
                for (int i = 0; i < 8; i++) {
                    randomDigits += new Random().nextInt(9);
                }
                // The key is "medias/user/", then a 14-digit local timestamp, then eight random
                // digits each from 0 to 8 (nextInt(9)), then ".mp4" for video or ".jpg" otherwise.
                String key = "medias/user/" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + randomDigits + extensionName;
                uploadManager.put(data, key, mQiniuToken,
                        (key1, info, res) -> {
                            if (info.isOK()) {
                                mediaData.setUploadPath(key1);
                                postFarmNews(2);
                            } else {
                                m_tv_right.setEnabled(true);
                                Log.i("qiniu", "Upload Fail");
                            }
                            Log.i("qiniu", key1 + ",\r\n " + info + ",\r\n " + res);
                        }, null);

            }
        }
    }

    private void postFarmNews(int type) {
        Map<String, Object> map = new HashMap<>();
        // m_et_dynamic becomes null once unbind has released the view fields, and in that case the
        // post is abandoned.
        if (null == m_et_dynamic) {
            m_tv_right.setEnabled(true);
            if (null != progressDialog) {
                progressDialog.dismiss();
            }
            return;
        }
        map.put("content", m_et_dynamic.getText().toString());

        // 图片 id 按选择的顺序提交(各张图片的上传应答先后不定); 上传失败的没有 id
        for (MediaData mediaData : selectedImages) {
            if (!Util.isEmptyStr(mediaData.getUploadPath())) {
                mListImageIds.add(mediaData.getUploadPath());
            }
        }
        // Type 1 sends the id list under "images". Any other type replaces it with the first
        // entry's Qiniu key under "qiniuKey" and adds "size", that file's length in bytes, read
        // again from disk.
        String itemText = "images";
        Object itemValue = mListImageIds;
        if (type != 1) {
            int byteSizeOf = FileUtil.file2byte(selectedImages.get(0).getPath()).length;
            map.put("size", byteSizeOf);
            itemValue = selectedImages.get(0).getUploadPath();
            itemText = "qiniuKey";
        }
        map.put(itemText, itemValue);
        // "ids" is the comma-joined goods id string. mDataBean is non-null here because
        // publishDynamic checks it before starting any upload.
        map.put("ids", getFarmGoodIds());
        map.put("type", type);
        map.put("farm", mDataBean.getId());
        // On success the button and progress dialog are restored, "RX_BUS_UPDATE_DYNAMIC" is
        // posted with the value 1, and the activity closes.
        farmListFarmsModel.postFarmNews(map, s -> {
            m_tv_right.setEnabled(true);
            if (null != progressDialog) {
                progressDialog.dismiss();
            }
            //发布动态成功
            RxBus.getInstance().post("RX_BUS_UPDATE_DYNAMIC", 1);//发送消息更新动态列表
            finish();
        });

    }

    /**
     * Appends each good's id followed by a comma, then drops the final comma: ids 12 and 34 build
     * "12,34," and return "12,34". No goods give "".
     */
    private String getFarmGoodIds() {//获取农场商品列表ID集合
        String farmGoodIds = "";
        if (!this.goodlistItems.isEmpty()) {
            for (int index = 0; index < goodlistItems.size(); index++) {
                FarmListGoodsBean bean = (FarmListGoodsBean) goodlistItems.get(index);
                farmGoodIds += bean.getId() + ",";
            }
        }
        if (!Util.isEmptyStr(farmGoodIds) && farmGoodIds.endsWith(",")) {
            return farmGoodIds.substring(0, farmGoodIds.length() - 1);
        } else {
            return farmGoodIds;
        }

    }

    /**
     * Creates a fresh binding and unbinds it at once; unbind sets every bound view field to null,
     * which postFarmNews detects through m_et_dynamic.
     */
    @Override
    protected void unRegisterButterKnife() {
        ButterKnife.bind(this).unbind();
    }
}
