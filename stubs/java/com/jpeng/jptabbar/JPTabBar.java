// Stand-in for JPTabBar (com.jpeng.jptabbar), not served by any registry: only the members this app calls.
package com.jpeng.jptabbar;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom tab bar. Configure with setTitles(..).setNormalIcons(..).setSelectedIcons(..).generate(),
 * which builds one equally wide tab (icon over title) per title. The selected tab shows its
 * selected icon and a highlighted title. A tap asks the listener's onInterruptSelect, then selects
 * the tab, shows the matching page of the container ViewPager and calls onTabSelect; page changes
 * of the container select the matching tab.
 */
public class JPTabBar extends LinearLayout {

    private static final int NORMAL_COLOR = 0xFF999999;
    private static final int SELECTED_COLOR = 0xFF63B44B;

    private String[] titles = new String[0];
    private int[] normalIcons = new int[0];
    private int[] selectedIcons = new int[0];
    private ViewPager container;
    private OnTabSelectListener listener;
    private int selected;

    public JPTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public JPTabBar setTitles(String... titles) {
        this.titles = titles;
        return this;
    }

    public JPTabBar setNormalIcons(int... icons) {
        normalIcons = icons;
        return this;
    }

    public JPTabBar setSelectedIcons(int... icons) {
        selectedIcons = icons;
        return this;
    }

    /** Builds the tabs from the titles and icons given so far; the first tab starts selected. */
    public void generate() {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int index = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            int size = dp(24);
            tab.addView(icon, new LayoutParams(size, size));
            TextView title = new TextView(getContext());
            title.setText(titles[i]);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            title.setGravity(Gravity.CENTER);
            tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClicked(index);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        showSelected(container != null ? container.getCurrentItem() : 0);
    }

    /** Ties the tabs to the pager's pages, both ways. */
    public void setContainer(ViewPager pager) {
        container = pager;
        container.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showSelected(position);
            }
        });
        showSelected(container.getCurrentItem());
    }

    public void setTabListener(OnTabSelectListener tabListener) {
        listener = tabListener;
    }

    private void onTabClicked(int index) {
        if (listener != null && listener.onInterruptSelect(index)) {
            return;
        }
        showSelected(index);
        if (container != null) {
            container.setCurrentItem(index, false);
        }
        if (listener != null) {
            listener.onTabSelect(index);
        }
    }

    private void showSelected(int index) {
        selected = index;
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) getChildAt(i);
            boolean on = i == selected;
            int[] icons = on ? selectedIcons : normalIcons;
            ImageView icon = (ImageView) tab.getChildAt(0);
            if (i < icons.length) {
                icon.setImageResource(icons[i]);
            }
            ((TextView) tab.getChildAt(1)).setTextColor(on ? SELECTED_COLOR : NORMAL_COLOR);
            tab.setSelected(on);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
