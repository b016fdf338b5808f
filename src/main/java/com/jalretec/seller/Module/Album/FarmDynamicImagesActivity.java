/*
 * Full-screen viewer for the photos of one farm post. initView reads the post and a start position
 * from the Intent and builds one FIT_CENTER ImageView per photo. It gives them to a
 * FarmImagesAdapter on the pager, links a CircleIndicator, and jumps to the start page when it is
 * in range. onViewClicked either closes the screen or opens the comment list for the post's id;
 * the post is kept in a field so that handler can still reach it after initView.
 */
package com.jalretec.seller.Module.Album;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretec.seller.Adapter.farms.FarmImagesAdapter;
import com.jalretec.seller.Bean.farms.FarmDynamicBean;
import com.jalretec.seller.Module.Base.BaseActivity;
import com.jalretec.seller.Module.R;
import com.jalretec.seller.Util.ImageLoader;
import com.jalretec.seller.views.PhotoViewPager;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

/**
 * 功能 : 图片动态的大图浏览; 从点击的图片开始左右翻看该动态的所有图片, 评论按钮打开评论列表
 */
public class FarmDynamicImagesActivity extends BaseActivity {

    CircleIndicator indicator;
    TextView txtMenu;
    TextView txtBack;
    TextView txtTitle;
    Toolbar toolbar;
    AppBarLayout AppBarLayout01;
    PhotoViewPager viewPager;
    ImageView imgDianZan;
    ImageView imgShare;
    ImageView imgReply;

    private FarmDynamicBean.DataBean.ListBean farmDynamicBean;

    @Override
    protected int layoutId() {
        return R.layout.activity_farm_dynamic_images;
    }

    @Override
    protected void initView() {
        initToolBar(toolbar, false, "");
        // The like button is hidden on this screen; share and reply keep their layout visibility.
        imgDianZan.setVisibility(View.GONE);
        int position = getIntent().getIntExtra("position", 0);
        farmDynamicBean = (FarmDynamicBean.DataBean.ListBean) getIntent().getSerializableExtra("farmDynamicBean");
        // With no post there is nothing to page through, so reply is disabled and the pager never
        // gets an adapter.
        if (farmDynamicBean == null) {
            imgReply.setEnabled(false);
            return;
        }
        txtTitle.setText(farmDynamicBean.getFarm_name());

        List<View> views = new ArrayList<>();
        List<FarmDynamicBean.DataBean.ListBean.NewsFarmBean> photos = farmDynamicBean.getNews_farm();
        // A post with no photo list still gets an adapter, just an empty one.
        if (photos != null) {
            for (FarmDynamicBean.DataBean.ListBean.NewsFarmBean photo : photos) {
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ImageLoader.loadFitCenter(this, photo.getImage(), imageView, R.mipmap.icon_placeholder, R.mipmap.icon_placeholder);
                views.add(imageView);
            }
        }
        viewPager.setAdapter(new FarmImagesAdapter(views, null));
        indicator.setViewPager(viewPager);
        // A missing or out-of-range position leaves the pager on page 0; for a post with 3 photos,
        // position 5 stays on the first photo.
        if (position >= 0 && position < views.size()) {
            viewPager.setCurrentItem(position);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_back:
                finish();
                break;
            case R.id.img_reply:
                // This check matches the early return in initView: with no post, tapping reply
                // does nothing.
                if (farmDynamicBean != null) {
                    Intent intent = new Intent(this, FarmListDynamicCommentActivity.class);
                    intent.putExtra("farm_new", farmDynamicBean.getId());
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }
}
