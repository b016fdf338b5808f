package com.jalretec.seller.Adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalretec.seller.Module.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 功能 : ViewPager 通用适配器(页面列表 + 标题列表)
 * Pager adapter that shares the fragment and title lists passed in; the two lists must stay
 * the same length, as getPageTitle indexes titles by page position.
 */
public class BasePageAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;
    private List<String> titleList;

    public BasePageAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titleList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titleList = titleList;
    }

    /**
     * Copies the array into a mutable list, since Arrays.asList alone is fixed in size.
     */
    public BasePageAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] titleList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titleList = new ArrayList<>(Arrays.asList(titleList));
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }

    // POSITION_NONE forces pages to be recreated
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * 功能 : 带红点的自定义 Tab 视图(tab_red_point), 红点初始隐藏
     */
    public View getTabView(Context context, int position) {
        // Inflated with no parent, so the tab layout supplies the layout params when the view
        // is attached.
        View tabView = LayoutInflater.from(context).inflate(R.layout.tab_red_point, null);
        TextView txtTitle = tabView.findViewById(R.id.tv_tab_title);
        txtTitle.setText(titleList.get(position));
        tabView.findViewById(R.id.iv_red_point).setVisibility(View.GONE);
        return tabView;
    }
}
