// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by any registry: only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Wraps one content view, normally a RecyclerView declared inside it in XML.
 * <ul>
 * <li>Refresh: dragging the content down while it is at its top slides it down over the header
 * (which sits behind it). Letting go once the pull reaches the header height keeps the header
 * shown and calls the refresh listener; {@link #finishRefresh} slides the content back.</li>
 * <li>Load-more: when a RecyclerView content is scrolled to its end, load-more is enabled and
 * there is more data, the footer is shown over the bottom and the load-more listener is called;
 * {@link #finishLoadMore} hides it again. After {@link #setNoMoreData}(true) the footer instead
 * says there is no more data whenever the list is at its end (if footer-follow is enabled).</li>
 * </ul>
 * A ClassicsHeader and ClassicsFooter are created when needed if none were set.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final long FINISH_SHOW_MILLIS = 300;

    private ClassicsHeader header;
    private ClassicsFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean manualLoadMore;
    private boolean footerFollowWhenLoadFinished;
    private boolean loadMoreWhenContentNotFull = true;
    private boolean scrollContentWhenLoaded = true;
    private boolean noMoreData;

    private boolean refreshing;
    private boolean loading;
    private boolean dragging;
    private float downY;
    private final int touchSlop;

    private RecyclerView watched;
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            onContentScrolled(recyclerView, dy);
        }
    };

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---- configuration ----

    public SmartRefreshLayout setRefreshHeader(ClassicsHeader newHeader) {
        if (header != null) {
            removeView(header);
        }
        header = newHeader;
        header.setVisibility(View.INVISIBLE);
        // Index 0: drawn first, so the content covers it until pulled away.
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(ClassicsFooter newFooter) {
        if (footer != null) {
            removeView(footer);
        }
        footer = newFooter;
        footer.setVisibility(View.GONE);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /** Also turns load-more on, unless setEnableLoadMore was called before. */
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || (!manualLoadMore && listener != null);
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        updateIdleFooter();
        return this;
    }

    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    /** Whether the no-more-data footer is shown at the end of the list. */
    public SmartRefreshLayout setEnableFooterFollowWhenLoadFinished(boolean enabled) {
        footerFollowWhenLoadFinished = enabled;
        updateIdleFooter();
        return this;
    }

    /** Whether a list too short to scroll loads more on its own. */
    public SmartRefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        loadMoreWhenContentNotFull = enabled;
        return this;
    }

    /** Whether finishing a load scrolls the list by the footer height to show the new rows. */
    public SmartRefreshLayout setEnableScrollContentWhenLoaded(boolean enabled) {
        scrollContentWhenLoaded = enabled;
        return this;
    }

    public SmartRefreshLayout setNoMoreData(boolean noMore) {
        noMoreData = noMore;
        updateIdleFooter();
        return this;
    }

    // ---- finishing ----

    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    public SmartRefreshLayout finishRefresh(int delayed) {
        // Unlike the real layout, which keeps the finished header shown for a moment before it
        // closes, this stub runs the action right away when delayed is 0 or less and springs the
        // content back straight after setting the finished text.
        runAfter(delayed, new Runnable() {
            @Override
            public void run() {
                if (!refreshing) {
                    return;
                }
                refreshing = false;
                header.showFinished();
                springBack();
            }
        });
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    public SmartRefreshLayout finishLoadMore(int delayed) {
        runAfter(delayed, new Runnable() {
            @Override
            public void run() {
                if (!loading) {
                    return;
                }
                loading = false;
                footer.showFinished();
                if (scrollContentWhenLoaded && watched != null && watched.canScrollVertically(1)) {
                    watched.scrollBy(0, footer.getHeight());
                }
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        updateIdleFooter();
                    }
                }, FINISH_SHOW_MILLIS);
            }
        });
        return this;
    }

    /**
     * This stub clears loading and switches to the no-more-data state at once, without the
     * finished text or any delay, whereas the real layout first finishes the load the way
     * finishLoadMore does.
     */
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
        updateIdleFooter();
        return this;
    }

    // ---- content and scrolling ----

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        watchContent();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        watchContent();
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    /**
     * Only a RecyclerView content gets a scroll listener here, so load-more and the no-more-data
     * footer work only for RecyclerView content in this stub; the real layout also detects the end
     * of other scrollable content views.
     */
    private void watchContent() {
        View content = content();
        if (content instanceof RecyclerView && content != watched) {
            if (watched != null) {
                watched.removeOnScrollListener(scrollListener);
            }
            watched = (RecyclerView) content;
            watched.addOnScrollListener(scrollListener);
        }
    }

    private void onContentScrolled(RecyclerView list, int dy) {
        boolean atEnd = !list.canScrollVertically(1);
        boolean notFull = atEnd && !list.canScrollVertically(-1);
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        boolean hasRows = adapter != null && adapter.getItemCount() > 0;
        if (atEnd && hasRows && (dy > 0 || (notFull && loadMoreWhenContentNotFull))) {
            tryLoadMore();
        }
        updateIdleFooter();
    }

    private void tryLoadMore() {
        if (!enableLoadMore || noMoreData || loading || refreshing || loadMoreListener == null) {
            return;
        }
        loading = true;
        ensureFooter().setVisibility(View.VISIBLE);
        footer.showLoading();
        loadMoreListener.onLoadMore(this);
    }

    /** Footer when not loading: the no-more-data line at the end of the list, otherwise hidden. */
    private void updateIdleFooter() {
        if (footer == null || loading) {
            return;
        }
        boolean atEnd = watched != null && !watched.canScrollVertically(1);
        if (enableLoadMore && noMoreData && footerFollowWhenLoadFinished && atEnd) {
            footer.showNoMoreData();
            footer.setVisibility(View.VISIBLE);
        } else {
            footer.setVisibility(View.GONE);
        }
    }

    // ---- pull to refresh ----

    private boolean canPull() {
        View content = content();
        return enableRefresh && !refreshing && !loading && content != null
                && !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && ev.getY() - downY > touchSlop && canPull()) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return canPull();
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!dragging && dy > touchSlop && canPull()) {
                    dragging = true;
                }
                if (dragging) {
                    pullTo(Math.max(0f, dy) / 2f);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                    return true;
                }
                return false;
            default:
                return dragging;
        }
    }

    private void pullTo(float offset) {
        View content = content();
        ensureHeader().setVisibility(View.VISIBLE);
        content.setTranslationY(offset);
        header.showPulling(offset >= threshold());
    }

    private void release() {
        View content = content();
        if (content.getTranslationY() >= threshold()) {
            refreshing = true;
            content.setTranslationY(threshold());
            header.showRefreshing();
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        } else {
            springBack();
        }
    }

    private void springBack() {
        View content = content();
        if (content == null) {
            return;
        }
        content.animate().translationY(0f).setDuration(200).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (!refreshing && !dragging && header != null) {
                    header.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    private float threshold() {
        if (header != null && header.getHeight() > 0) {
            return header.getHeight();
        }
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
    }

    private ClassicsHeader ensureHeader() {
        if (header == null) {
            setRefreshHeader(new ClassicsHeader(getContext()));
        }
        return header;
    }

    private ClassicsFooter ensureFooter() {
        if (footer == null) {
            setRefreshFooter(new ClassicsFooter(getContext()));
        }
        return footer;
    }

    private void runAfter(int delayed, Runnable action) {
        if (delayed > 0) {
            postDelayed(action, delayed);
        } else {
            action.run();
        }
    }
}
