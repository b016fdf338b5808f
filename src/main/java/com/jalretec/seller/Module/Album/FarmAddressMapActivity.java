package com.jalretec.seller.Module.Album;

import com.jalretec.seller.Module.Base.BaseActivity;
import com.jalretec.seller.Module.R;

/**
 * 功能 : 地图导航(到提货点的路线地图)
 * Opened with no extras from the order detail screens (btn_nati). This build has no map
 * renderer, so the screen only shows a header and a line saying what would be drawn here.
 */
public class FarmAddressMapActivity extends BaseActivity {

    @Override
    protected int layoutId() {
        return R.layout.activity_farm_address_map;
    }

    @Override
    protected void initView() {
        initToolBar(findViewById(R.id.toolbar), false, "");
        findViewById(R.id.txt_back).setOnClickListener(v -> finish());
    }
}
