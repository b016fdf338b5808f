// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by any registry: only the members this app calls.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.internal.InternalClassics;

/** Load-more footer: shows the loading, finished and no-more-data states as text. */
public class ClassicsFooter extends InternalClassics<ClassicsFooter> {

    /** Text shown briefly after a load finishes; shared by every footer, read when it is shown. */
    public static String REFRESH_FOOTER_FINISH = "加载完成";

    private static final String LOADING = "正在加载...";
    private static final String NOTHING = "没有更多数据了";

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(LOADING);
    }

    public void showLoading() {
        setText(LOADING);
    }

    public void showFinished() {
        setText(REFRESH_FOOTER_FINISH);
    }

    public void showNoMoreData() {
        setText(NOTHING);
    }
}
