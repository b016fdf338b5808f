/*
 * Lets the user pick a courier company from a list and returns the choice to the calling screen.
 * The list comes from the launching intent or, when that list is empty, from a JSON copy kept in a
 * disk cache. initExpressList then adds pinyin sort letters through getData, sorts the list, saves
 * the sorted copy back to the cache off the main thread, marks the entry matching the tag passed
 * in, and sets the adapter. Typing in the search box refilters through filterData, touching a
 * letter in the side bar jumps to the first entry with that letter, and tapping an entry ends the
 * screen with RESULT_OK.
 */
package com.jalretec.seller.Module.Order;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.disklrucache.DiskLruCache;
import com.jalretec.seller.Adapter.Order.LifePublishSortViewAdapter;
import com.jalretec.seller.Bean.order.ExpressInfoBean;
import com.jalretec.seller.Module.Base.BaseActivity;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.Util.FileUtil;
import com.jalretec.seller.Util.LogUtil;
import com.jalretec.seller.Util.ThreadPoolManager;
import com.jalretec.seller.Util.Util;
import com.jalretec.seller.views.ClearEditText;
import com.jalretec.seller.views.sort.CharacterParser;
import com.jalretec.seller.views.sort.PinyinComparator;
import com.jalretec.seller.views.sort.SideBar;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ExpressListActivity extends BaseActivity implements View.OnClickListener{
    private String TAG = "ExpressListActivity";
    private CharacterParser characterParser;
    private LifePublishSortViewAdapter mExpressAdapter;
    private ListView listView;
    private SideBar sidebar;
    private TextView dialog;
    /**
     * KEY and VALUE name the extras both in and out: the incoming KEY is a string tag, while the
     * result puts the company id under KEY and its name under VALUE.
     */
    public static String KEY = "key";
    public static String VALUE = "value";

    @BindView(R.id.iv_back)
    ImageView m_iv_back;
    @BindView(R.id.cet_search)
    ClearEditText m_cet_search;

    private Gson gson = new GsonBuilder().serializeNulls().create();
    private final String EXPRESS_LIST = "express_list";
    private String mTag = "";
    @Override
    protected void butterKnife() {
        ButterKnife.bind(this);
    }

    @Override
    protected void unRegisterButterKnife() {
        ButterKnife.bind(this).unbind();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int layoutId() {
        return R.layout.activity_expresslist;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
        }
    }

    private List<ExpressInfoBean.DataBean> mListData = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        characterParser = CharacterParser.getInstance();
        // mTag is compared with each entry's simple name in initExpressList to pre-mark the chosen
        // company; an empty tag marks nothing.
        mTag = getIntent().getStringExtra(KEY);
        ((TextView)findViewById(R.id.tv_title)).setText("选择快递公司");
        m_iv_back.setOnClickListener(this);
        // The list passed in by the caller. A cached list found on disk is used only when it is empty.
        mListData = getIntent().getParcelableArrayListExtra("listBean");
        initComponent();
    }

    /**
     * 初始化组件
     */
    private void initComponent() {
        sidebar = findViewById(R.id.sidebar);
        listView = findViewById(R.id.listview);
        dialog = findViewById(R.id.dialog);
        sidebar.setTextView(dialog);
        mExpressAdapter = new LifePublishSortViewAdapter(this, mListData);

        // 设置右侧触摸监听
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = mExpressAdapter.getPositionForSelection(s.charAt(0));
                // -1 means no entry has that first letter, so the list stays where it is.
                if (position != -1) {
                    listView.setSelection(position);
                }

            }
        });
        // getExpressList returns an empty string on a cache miss or read error, so the cached copy
        // replaces the list only when one was actually stored; each call opens the cache anew.
        if(mListData.isEmpty() && !Util.isEmptyStr(getExpressList())){
            mListData.clear();
            String json = getExpressList();
            // The parsed list is a new object, so mListData no longer refers to the intent's list,
            // and later filtering works on the cached entries.
            mListData = gson.fromJson(json,new TypeToken<List<ExpressInfoBean.DataBean>>(){}.getType());
            mExpressAdapter = new LifePublishSortViewAdapter(this,mListData);
            listView.setAdapter(mExpressAdapter);
        }
        initExpressList();
        // Items come from the adapter the list holds at click time, which after initExpressList is
        // the sorted, tagged copy.
        listView.setOnItemClickListener((parent,view,position,id)->{
            ExpressInfoBean.DataBean expressInfoBean = (ExpressInfoBean.DataBean) parent.getItemAtPosition(position);
            mExpressAdapter.notifyDataSetChanged();
            String name  = expressInfoBean.getExpName();
            Integer key = expressInfoBean.getId();
            Intent intent = new Intent();
            // The id goes back as an Integer extra and the display name as a String extra.
            intent.putExtra(KEY,key);
            intent.putExtra(VALUE,name);
            setResult(RESULT_OK,intent);
            finish();
        });

        //搜索框文本变化
        m_cet_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence text, int start, int before,
                                      int count) {
                // 当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                filterData(text.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }



    /**
     * 根据输入框中的值来过滤数据并更新ListView
     */
    private void filterData(String filterStr) {
        List<ExpressInfoBean.DataBean> filterDateList  = new ArrayList<>();
        // An empty filter reuses mListData itself rather than a copy, so the sort below reorders
        // mListData in place.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = mListData;
        } else {
            filterDateList.clear();
            for (ExpressInfoBean.DataBean bean : mListData) {
                String name = bean.getExpName();
                String simpleName = bean.getSimpleName();
                // Matching ignores case: an entry is kept when its name or simple name contains
                // the text, or when the pinyin of either starts with it; for example typing "zt"
                // keeps any entry whose name's pinyin begins with "ZT".
                if (name.toUpperCase().contains(filterStr.toUpperCase())
                        || characterParser.getSelling(name).toUpperCase()
                        .startsWith(filterStr.toUpperCase())
                        || simpleName.toUpperCase().contains(filterStr.toUpperCase())
                        || characterParser.getSelling(simpleName).toUpperCase()
                        .startsWith(filterStr.toUpperCase())) {
                    filterDateList.add(bean);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, new PinyinComparator());
        mExpressAdapter.updateListView(filterDateList);
    }


    /**
     * 为ListView填充数据
     */
    private List<ExpressInfoBean.DataBean> getData(List<ExpressInfoBean.DataBean> data) {
        List<ExpressInfoBean.DataBean> mList  = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // 汉字转换成拼音
            String pinyin = characterParser.getSelling(data.get(i).getExpName());
            // Each name must give a non-empty pinyin, since the first character is taken here.
            String sortString = pinyin.substring(0, 1).toUpperCase();
            ExpressInfoBean.DataBean bean = data.get(i);
            // The beans are the same objects as in data, so the pinyin fields are set on the
            // caller's entries as well as on the returned list.
            bean.setChecked(data.get(i).isChecked());
            bean.setPinYin(pinyin);
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                bean.setFirstPinYin(sortString );
            } else {
                bean.setFirstPinYin("#");
            }
            mList.add(bean);
        }

        for (int i = 0; i < mList.size(); i++) {
            String pinyin = mList.get(i).getFirstPinYin();
            if (pinyin.equals("#")) {
            }
        }
        return mList;

    }

    /**
     * Reads the saved JSON for EXPRESS_LIST from the cache directory, returning an empty string
     * when nothing is stored or the read fails.
     */
    private String getExpressList(){
        try{
            //获取保存文件目录
            File cacheDir = FileUtil.getDiskCacheDir(this, "expresslist");
            if(!cacheDir.exists()){
                cacheDir.mkdirs();
            }
            // The app version code is the cache version, so a new app version starts with an empty
            // cache. There is one value per key (index 0) and the size limit is 10*1024*1024*10 =
            // 104,857,600 bytes.
            // Both are closed on the way out; get returns null when nothing has been saved under
            // this key yet.
            try (DiskLruCache diskLruCache = DiskLruCache.open(cacheDir, Util.getVersionCode(this), 1, 10 * 1024 * 1024 * 10);
                 DiskLruCache.Snapshot snapshot = diskLruCache.get(EXPRESS_LIST)) {
                if (snapshot != null) {
                    return FileUtil.inputStream2String(snapshot.getInputStream(0));
                }
            }
        }catch (IOException e){
            e.printStackTrace();
        }
        return  "";
    }

    private void initExpressList(){
        List<ExpressInfoBean.DataBean> data = getData(mListData);
        // 根据a-z进行排序源数据
        Collections.sort(data, new PinyinComparator());
       // The sorted list is written to JSON here, before the tag marks an item below, and saved
       // on a pool thread so the disk work stays off the main thread.
       String json = gson.toJson(data);
       ThreadPoolManager.getInstance().execute(()->{
           saveExpressList(json);
       });
        for (int i = 0;i<data.size();i++){
            // Only the first entry whose simple name equals the tag is marked; the loop stops
            // there.
            if(!Util.isEmptyStr(mTag)){
                if(data.get(i).getSimpleName().equals(mTag)){
                    data.get(i).setChecked(true);
                    break;
                }
            }
        }
        // This adapter replaces any set earlier in initComponent, and the side bar lookup and the
        // search filter both act on it through mExpressAdapter.
        mExpressAdapter = new LifePublishSortViewAdapter(this, data);
        listView.setAdapter(mExpressAdapter);

    }

    /**
     * Opens the cache and, when an editor for EXPRESS_LIST can be had, writes json on a separate
     * thread. It commits when the write succeeds and aborts otherwise, then closes the cache.
     * Failures are only logged, so a lost save leaves whatever was stored before.
     */
    private void saveExpressList(String json ){
        try{

            //获取保存文件目录
            File cacheDir = FileUtil.getDiskCacheDir(this, "expresslist");
            if(!cacheDir.exists()){
                cacheDir.mkdirs();
            }
            DiskLruCache diskLruCache = DiskLruCache.open(cacheDir,Util.getVersionCode(this), 1, 10 * 1024 * 1024);
            DiskLruCache.Editor editor = diskLruCache.edit(EXPRESS_LIST);
            // edit returns null while another edit of the same key is open; in that case nothing
            // is written and the cache is closed right away.
            if(editor != null){
                new Thread(()-> {
                    try{
                        if (writeToStream(json, editor.newOutputStream(0))) {
                            editor.commit();
                        } else {
                        editor.abort();
                        }
                        diskLruCache.close();
                        LogUtil.logi(TAG, "DishCurCache 缓存成功");
                    }catch (Exception e){
                        LogUtil.logi(TAG, "DishCurCache 缓存失败");
                        LogUtil.logi(TAG, "editor error" + e.getMessage());
                    }

                }).start();
            } else {
                diskLruCache.close();
            }
        }catch (IOException e){
            LogUtil.logi(TAG, "DishCurCache 缓存失败");
            e.printStackTrace();
        }
    }

    /**
     * 将字符串以UTF-8写入输出流
     *
     * @param text
     *            要写入的字符串
     * @param outputStream
     *            目标输出流
     * @return 写入是否成功
     */
    private boolean writeToStream(String text, OutputStream outputStream) {
        BufferedOutputStream out = null;
        BufferedInputStream in = null;
        try {
            in = new BufferedInputStream(new ByteArrayInputStream(text.getBytes("UTF-8")), 8 * 1024);
            out = new BufferedOutputStream(outputStream, 8 * 1024);
            int b;
            while ((b = in.read()) != -1) {
                out.write(b);
            }

            // true is returned once every byte is written; an error while closing in the finally
            // block is only printed and does not change that result.
            return true;
        } catch (final IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
