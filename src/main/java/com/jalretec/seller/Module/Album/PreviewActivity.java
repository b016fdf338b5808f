/*
 * Previews the media chosen for a post, starting at the slot that was tapped. initView walks the
 * selectlist extra, builds a FIT_CENTER ImageView for each slot that holds media with a path, and
 * pages through them with a FarmImagesAdapter. index is a slot position in the full list, so it
 * has to be turned into a page position among the slots that were kept.
 */
package com.jalretec.seller.Module.Album;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.jalretec.seller.Adapter.farms.FarmImagesAdapter;
import com.jalretec.seller.Bean.farms.MediaData;
import com.jalretec.seller.Module.Base.BaseActivity;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.Util.ImageLoader;
import com.jalretec.seller.Util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能 : 发布动态时预览已选的图片/视频(跳过末尾的添加按钮), 从点击的位置开始左右翻看
 * 参数: index 点击的位置, selectlist 已选列表(可含添加按钮), dir 和 TAG 为来源标记
 */
public class PreviewActivity extends BaseActivity {

    @Override
    protected int layoutId() {
        return R.layout.activity_preview;
    }

    @Override
    protected void initView() {
        ViewPager viewPager = findViewById(R.id.view_pager);
        findViewById(R.id.txt_back).setOnClickListener(v -> finish());

        int index = getIntent().getIntExtra("index", 0);
        List<MediaData> selectList = (List<MediaData>) getIntent().getSerializableExtra("selectlist");
        List<View> views = new ArrayList<>();
        int current = 0;
        if (selectList != null) {
            for (int i = 0; i < selectList.size(); i++) {
                MediaData mediaData = selectList.get(i);
                // 添加按钮没有图片, 不显示
                if (!mediaData.isAdd() || Util.isEmptyStr(mediaData.getPath())) {
                    continue;
                }
                // Counting kept slots before the tapped one turns index into a page number.
                // Example: for slots [photo, photo, add button] and index 1, only slot 0 counts,
                // so current is 1.
                if (i < index) {
                    current++;
                }
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ImageLoader.loadFitCenter(this, mediaData.getPath(), imageView, R.mipmap.icon_placeholder, R.mipmap.icon_placeholder);
                views.add(imageView);
            }
        }
        viewPager.setAdapter(new FarmImagesAdapter(views, null));
        // An index past every kept slot, or an empty list, leaves the pager on its first page.
        if (current < views.size()) {
            viewPager.setCurrentItem(current);
        }
    }
}
