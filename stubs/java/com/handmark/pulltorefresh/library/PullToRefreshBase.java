// Small replacement for the Android-PullToRefresh library's PullToRefreshBase
// (com.handmark.pulltorefresh.library), written for this app: a refreshable view under a
// "下拉刷新" header; pulling down from the start far enough and letting go calls the OnRefreshListener.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        PULL_FROM_START
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * The header shown while pulling and refreshing.
     */
    public static class LoadingLayout extends LinearLayout {
        private final TextView hint;
        private final TextView lastUpdated;

        LoadingLayout(Context context) {
            super(context);
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER_HORIZONTAL);
            hint = new TextView(context);
            addView(hint);
            lastUpdated = new TextView(context);
            lastUpdated.setVisibility(GONE);
            addView(lastUpdated);
        }

        public void setLastUpdatedLabel(CharSequence label) {
            lastUpdated.setText("最近更新：" + label);
            lastUpdated.setVisibility(VISIBLE);
        }
    }

    protected final LoadingLayout header;
    private final T refreshableView;
    private final int threshold;
    private final int headerPadding;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> onRefreshListener;
    private boolean refreshing;
    private boolean pulling;
    private float startY = -1;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        threshold = (int) (60 * density);
        headerPadding = (int) (10 * density);
        header = new LoadingLayout(context);
        header.setVisibility(GONE);
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * True when the refreshable view shows its very start, so a pull down means refresh.
     */
    protected abstract boolean isReadyForPull();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    public final LoadingLayout getLoadingLayoutProxy() {
        return header;
    }

    /**
     * Ends the refresh and hides the header.
     */
    public final void onRefreshComplete() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    /**
     * Fed with the refreshable view's touch events; true when the event belongs to a pull.
     */
    protected boolean handlePull(MotionEvent ev) {
        if (mode != Mode.PULL_FROM_START || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = isReadyForPull() ? ev.getY() : -1;
                pulling = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!pulling) {
                    if (!isReadyForPull()) {
                        startY = -1;
                        return false;
                    }
                    if (startY < 0) {
                        startY = ev.getY();
                        return false;
                    }
                }
                int distance = (int) Math.max(0, (ev.getY() - startY) / 2);
                if (!pulling && distance == 0) {
                    return false;
                }
                pulling = true;
                header.hint.setText(distance >= threshold ? "松开刷新" : "下拉刷新");
                header.setPadding(0, distance, 0, headerPadding);
                header.setVisibility(VISIBLE);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasPulling = pulling;
                pulling = false;
                startY = -1;
                if (!wasPulling) {
                    return false;
                }
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && header.getPaddingTop() >= threshold) {
                    refreshing = true;
                    header.hint.setText("正在刷新...");
                    header.setPadding(0, headerPadding, 0, headerPadding);
                    if (onRefreshListener != null) {
                        onRefreshListener.onRefresh(this);
                    }
                } else {
                    header.setVisibility(GONE);
                }
                return true;
            default:
                return pulling;
        }
    }

    protected final boolean isPulling() {
        return pulling;
    }
}
