/* Stand-in for androidx.recyclerview.widget.RecyclerView: a ViewGroup that creates and binds a
 * holder for every item of its Adapter, stacks them as its LayoutManager says, scrolls them by
 * drag and draws its item decorations. */
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView stand-in: every item has its own bound row; nothing is recycled.
 */
public class RecyclerView extends ViewGroup {
    /**
     * One holder per adapter item is kept and bound for the life of the list, unlike the real
     * RecyclerView, which binds only the rows near the screen and recycles the holders of rows
     * scrolled away.
     */
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private final State state = new State();
    private final AdapterDataObserver rowsObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            bindAll();
        }
    };
    private final int touchSlop;
    private Adapter adapter;
    private LinearLayoutManager layoutManager;
    ItemTouchHelper touchHelper;
    private int scrollOffset;
    private int pendingPosition = -1;
    private float lastY;
    private boolean dragging;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLayoutManager(LinearLayoutManager layout) {
        layoutManager = layout;
        requestLayout();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.observers.remove(rowsObserver);
        }
        this.adapter = adapter;
        removeAllViews();
        holders.clear();
        scrollOffset = 0;
        // A null adapter fails here, unlike the real RecyclerView, which accepts null and then
        // shows no rows.
        adapter.registerAdapterDataObserver(rowsObserver);
        bindAll();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /** Every row is measured anyway, so the size hint changes nothing here. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        setWillNotDraw(false);
        invalidate();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    /** Brings the row at that position into view. */
    public void smoothScrollToPosition(int position) {
        // No animation runs: the next layout sets the scroll offset so the row's top sits at the
        // top of the list, jumping there at once, whereas the real method scrolls smoothly through
        // the layout manager.
        pendingPosition = position;
        requestLayout();
    }

    /** Brings the rows in line with the adapter: rebinds kept rows, creates new ones, drops extras. */
    private void bindAll() {
        int count = adapter.getItemCount();
        for (int p = 0; p < count; p++) {
            int type = adapter.getItemViewType(p);
            if (p < holders.size() && holders.get(p).viewType != type) {
                removeView(holders.remove(p).itemView);
            }
            if (p >= holders.size() || holders.get(p).viewType != type) {
                ViewHolder holder = adapter.onCreateViewHolder(this, type);
                holder.viewType = type;
                holders.add(p, holder);
                addView(holder.itemView, p);
            }
            holders.get(p).position = p;
            adapter.onBindViewHolder(holders.get(p), p);
        }
        while (holders.size() > count) {
            ViewHolder gone = holders.remove(count);
            gone.position = -1;
            removeView(gone.itemView);
        }
        if (layoutManager != null && layoutManager.stackFromEnd) {
            pendingPosition = count - 1;
        }
        requestLayout();
        invalidate();
    }

    ViewHolder findHolderUnder(float x, float y) {
        for (ViewHolder holder : holders) {
            View v = holder.itemView;
            if (x >= v.getLeft() && x < v.getRight() && y >= v.getTop() && y < v.getBottom()) {
                return holder;
            }
        }
        return null;
    }

    private int contentHeight() {
        int total = 0;
        for (ViewHolder holder : holders) {
            MarginLayoutParams lp = (MarginLayoutParams) holder.itemView.getLayoutParams();
            total += holder.itemView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        return total;
    }

    private int maxOffset() {
        return Math.max(0, contentHeight() - (getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    private void scrollRows(int dy) {
        int target = Math.max(0, Math.min(maxOffset(), scrollOffset + dy));
        int delta = target - scrollOffset;
        if (delta != 0) {
            scrollOffset = target;
            for (ViewHolder holder : holders) {
                holder.itemView.offsetTopAndBottom(-delta);
            }
            for (OnScrollListener l : new ArrayList<>(scrollListeners)) {
                l.onScrolled(this, 0, delta);
            }
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int unbounded = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (ViewHolder holder : holders) {
            measureChildWithMargins(holder.itemView, widthSpec, 0, unbounded, 0);
        }
        int height = contentHeight() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED ? height : resolveSize(height, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int room = getHeight() - getPaddingTop() - getPaddingBottom();
        int content = contentHeight();
        if (pendingPosition >= 0 && pendingPosition < holders.size()) {
            int top = 0;
            for (int p = 0; p < pendingPosition; p++) {
                View v = holders.get(p).itemView;
                MarginLayoutParams lp = (MarginLayoutParams) v.getLayoutParams();
                top += v.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            }
            scrollOffset = top;
        }
        pendingPosition = -1;
        scrollOffset = Math.max(0, Math.min(maxOffset(), scrollOffset));
        // Stacked from the end, a short list sits at the bottom.
        int y = getPaddingTop() - scrollOffset
                + (layoutManager != null && layoutManager.stackFromEnd && content < room ? room - content : 0);
        // Rows are stacked even when no layout manager is set, whereas the real RecyclerView lays
        // out nothing without one; only vertical stacking exists here.
        for (ViewHolder holder : holders) {
            View v = holder.itemView;
            MarginLayoutParams lp = (MarginLayoutParams) v.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            y += lp.topMargin;
            v.layout(left, y, left + v.getMeasuredWidth(), y + v.getMeasuredHeight());
            y += v.getMeasuredHeight() + lp.bottomMargin;
        }
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, 0, 0);
        }
    }

    @Override
    protected void onDraw(Canvas c) {
        for (ItemDecoration decoration : decorations) {
            // Decorations only draw beneath the rows: this stub has no item offsets and no pass
            // that draws over the rows, both of which the real ItemDecoration offers.
            decoration.onDraw(c, this, state);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (touchHelper != null && touchHelper.handle(e)) {
            return true;
        }
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = e.getY();
            dragging = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && beginsDrag(e)) {
            startDrag(e);
        }
        return dragging;
    }

    /** A vertical move past the touch slop, in a direction the rows can still scroll. */
    private boolean beginsDrag(MotionEvent e) {
        int dy = (int) (lastY - e.getY());
        return Math.abs(dy) > touchSlop && canScrollVertically(dy);
    }

    private void startDrag(MotionEvent e) {
        dragging = true;
        lastY = e.getY();
        getParent().requestDisallowInterceptTouchEvent(true);
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrollStateChanged(this, 1); // SCROLL_STATE_DRAGGING
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (touchHelper != null && touchHelper.handle(e)) {
            return true;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && beginsDrag(e)) {
                    startDrag(e);
                }
                if (dragging) {
                    scrollRows((int) (lastY - e.getY()));
                    lastY = e.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting the finger stops at once with no fling, so the state goes straight from
                // dragging to idle, whereas the real RecyclerView may fling and report a settling
                // state first.
                if (dragging) {
                    dragging = false;
                    for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
                        listener.onScrollStateChanged(this, 0); // SCROLL_STATE_IDLE
                    }
                }
                break;
        }
        return true;
    }

    @Override
    protected int computeVerticalScrollOffset() {
        return scrollOffset;
    }

    @Override
    protected int computeVerticalScrollRange() {
        return contentHeight();
    }

    @Override
    protected int computeVerticalScrollExtent() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    /**
     * RecyclerView.Adapter stand-in: makes and binds the rows of every RecyclerView it is set on.
     */
    public abstract static class Adapter<VH extends ViewHolder> {
        final List<AdapterDataObserver> observers = new ArrayList<>();

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public int getItemViewType(int position) {
            return 0;
        }

        public final void registerAdapterDataObserver(AdapterDataObserver observer) {
            observers.add(observer);
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) {
                observer.onChanged();
            }
        }
    }

    /**
     * RecyclerView.AdapterDataObserver stand-in: told when the adapter's data changed.
     */
    public abstract static class AdapterDataObserver {

        public void onChanged() {
        }
    }

    /**
     * RecyclerView.ViewHolder stand-in: one item's row and the position it is bound to.
     */
    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;
        int viewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    /**
     * RecyclerView.ItemDecoration stand-in: drawn under the rows.
     */
    public abstract static class ItemDecoration {

        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }
    }

    /**
     * RecyclerView.OnScrollListener stand-in.
     */
    public abstract static class OnScrollListener {

        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    /**
     * RecyclerView.State stand-in, handed to decorations.
     */
    public static class State {
    }
}
