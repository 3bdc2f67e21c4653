/* Stand-in for evrencoskun TableView's AbstractViewHolder: the view of one cell or header. */
package com.evrencoskun.tableview.adapter.recyclerview.holder;

import android.view.View;

/** Holds a cell's or header's view; the view's own click listener gets its taps. */
public abstract class AbstractViewHolder {
    public final View itemView;

    public AbstractViewHolder(View itemView) {
        this.itemView = itemView;
    }
}
