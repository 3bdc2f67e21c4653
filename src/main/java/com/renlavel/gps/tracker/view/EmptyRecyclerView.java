/*
 * Shows or hides a separate empty view from the adapter's row count. setAdapter registers the one
 * shared observer on each adapter it is given, and each full data-change notification re-checks
 * the count.
 */
package com.renlavel.gps.tracker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that shows its empty view whenever its adapter, once changed, has no rows.
 */
public class EmptyRecyclerView extends RecyclerView {
    private View emptyView;

    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            // This runs only for notifyDataSetChanged-style changes, not item-range ones, and it
            // reads emptyView, so setEmptyView must be called before the adapter first reports a
            // change.
            emptyView.setVisibility(getAdapter().getItemCount() == 0 ? VISIBLE : GONE);
        }
    };

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        adapter.registerAdapterDataObserver(observer);
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }
}
