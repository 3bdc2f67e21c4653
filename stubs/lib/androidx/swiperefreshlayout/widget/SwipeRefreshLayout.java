/* Stand-in for androidx.swiperefreshlayout.widget.SwipeRefreshLayout: a pull down on its list,
 * while the list is at its top, shows a spinner and asks the listener to refresh. */
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * SwipeRefreshLayout stand-in around one scrolling child.
 */
public class SwipeRefreshLayout extends FrameLayout {
    private final ProgressBar spinner;
    private final int pullDistance;
    private OnRefreshListener listener;
    private float downY;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spinner = new ProgressBar(context);
        spinner.setVisibility(GONE);
        pullDistance = (int) (64 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.TOP));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        spinner.setVisibility(refreshing ? VISIBLE : GONE);
    }

    private boolean canPull() {
        View list = getChildAt(0);
        return isEnabled() && spinner.getVisibility() != VISIBLE && list != null && !list.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        }
        return e.getActionMasked() == MotionEvent.ACTION_MOVE && canPull() && e.getY() - downY > pullDistance;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_UP && canPull()) {
            // Nothing follows the finger during the pull; the spinner only appears on release,
            // whereas the real layout moves its spinner with the drag.
            setRefreshing(true);
            if (listener != null) {
                listener.onRefresh();
            }
        }
        return true;
    }

    /**
     * Told when the user pulls to refresh.
     */
    public interface OnRefreshListener {
        void onRefresh();
    }
}
