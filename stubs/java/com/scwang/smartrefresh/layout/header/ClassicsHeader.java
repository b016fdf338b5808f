// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by any registry: only the members this app calls.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.internal.InternalClassics;

/** Pull-to-refresh header: shows the pull, release, refreshing and finished states as text. */
public class ClassicsHeader extends InternalClassics<ClassicsHeader> {

    private static final String PULLING = "下拉可以刷新";
    private static final String RELEASE = "释放立即刷新";
    private static final String REFRESHING = "正在刷新...";
    private static final String FINISH = "刷新完成";

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(PULLING);
    }

    /** While dragging; releaseWillRefresh is true once the pull is far enough to refresh. */
    public void showPulling(boolean releaseWillRefresh) {
        setText(releaseWillRefresh ? RELEASE : PULLING);
    }

    public void showRefreshing() {
        setText(REFRESHING);
    }

    public void showFinished() {
        setText(FINISH);
    }
}
