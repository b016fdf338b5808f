/*
 * Hosts the list of dynamics behind a publish button. On the first lazy load, it places a
 * FarmListDynamicFragment in fl_container and asks it to fetch data shortly afterwards. Tapping
 * publish opens PublishDynamicActivity.
 */
package com.jalretec.seller.Module.Album;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.jalretec.seller.Module.R;

public class AlbumFt extends BaseLazyLoadFragment implements View.OnClickListener {
    private static final String TAG = "DynamicFt";
    public static AlbumFt newInstance(String title) {
        return new AlbumFt();
    }

     /**
      * Created in lazyLoad, so it is null before the first load.
      */
     private FarmListDynamicFragment farmListDynamicFragment;

    @BindView(R.id.iv_publish)
    ImageView m_iv_publish;
    private Handler mHandler = new Handler();

    @Override
    protected int setContentView() {
        return R.layout.fragment_dynamic;
    }

    @Override
    protected void init() {
        // Must come before the listener is set, since m_iv_publish is only filled by binding.
        ButterKnife.bind(this, rootView);
        m_iv_publish.setOnClickListener(this);
    }

    @Override
    protected void lazyLoad() {


        farmListDynamicFragment = FarmListDynamicFragment.newInstance();
        getChildFragmentManager().beginTransaction().replace(R.id.fl_container, farmListDynamicFragment).commit();
        // commit() runs the transaction later, so the fetch is posted 200 ms after it rather than
        // run at once on a child that may not be attached yet.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                farmListDynamicFragment.fetchData();
            }
        },200);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_publish:
                Intent intent = new Intent(getActivity(), PublishDynamicActivity.class);
                ActivityUtils.startActivity(intent);
                break;
        }
    }

}
