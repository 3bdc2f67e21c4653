package com.renlavel.gps.tracker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that shows an empty view instead of itself whenever its adapter, once changed,
 * has no rows.
 */
public class EmptyRecyclerView extends RecyclerView {
    private View emptyView;

    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            boolean empty = getAdapter().getItemCount() == 0;
            if (emptyView != null) {
                emptyView.setVisibility(empty ? VISIBLE : GONE);
            }
            setVisibility(empty ? GONE : VISIBLE);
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
