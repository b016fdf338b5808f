/*
 * Pages a fixed list of prebuilt views in a ViewPager, with optional titles. instantiateItem adds
 * the view at a position and returns that same view as the page key, so isViewFromObject compares
 * by identity and destroyItem removes that same view.
 */
package com.jalretec.seller.Adapter.farms;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class FarmImagesAdapter extends PagerAdapter {

    private List<View> views;
    private List<String> titles;

    public FarmImagesAdapter(List<View> views, List<String> titles) {
        this.views = views;
        this.titles = titles;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null titles list gives every page an empty title; otherwise titles needs an entry for
        // each view's position.
        if (titles == null) {
            return "";
        }
        return titles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
