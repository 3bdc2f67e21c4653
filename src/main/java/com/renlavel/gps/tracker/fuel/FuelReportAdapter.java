/*
 * Table adapter in which the cells, column headers and row headers are all plain padded TextViews
 * made by one helper and filled through String.valueOf. Taps on a cell or a row header report the
 * row position to the RowClickListener, which is set through setRowClickListener. Column headers
 * have no click handler, and the corner is an empty view.
 */
package com.renlavel.gps.tracker.fuel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.renlavel.gps.tracker.model.Cell;
import com.renlavel.gps.tracker.model.ColumnHeader;
import com.renlavel.gps.tracker.model.RowHeader;

/**
 * Shows the fuel fill and eject table as plain text: each cell's value, the column titles and the
 * row numbers. A tap on a cell or a row number reaches the RowClickListener.
 */
public class FuelReportAdapter extends FuelReportTableAdapter {
    Context context;

    public FuelReportAdapter(Context context) {
        this.context = context;
    }

    /**
     * The padding is in pixels: 16 on the left and right, 8 on the top and bottom.
     */
    private AbstractViewHolder textHolder() {
        TextView text = new TextView(context);
        text.setPadding(16, 8, 16, 8);
        return new AbstractViewHolder(text) {
        };
    }

    /**
     * String.valueOf turns a null value into the text "null" rather than failing.
     */
    private void bindText(AbstractViewHolder holder, Object value) {
        ((TextView) holder.itemView).setText(String.valueOf(value));
    }

    @Override
    public AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType) {
        return textHolder();
    }

    @Override
    public void onBindCellViewHolder(AbstractViewHolder holder, Cell cell, int columnPosition, final int rowPosition) {
        bindText(holder, cell.getData());
        // The column is ignored, so every cell in a row reports the same row position. A listener
        // must be set before the first tap; FuelChartTableAdapter sets one that does nothing.
        holder.itemView.setOnClickListener(v -> rowClickListener.onRowClicked(rowPosition));
    }

    @Override
    public AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType) {
        return textHolder();
    }

    @Override
    public void onBindColumnHeaderViewHolder(AbstractViewHolder holder, ColumnHeader header, int columnPosition) {
        // Column headers only show their title and get no click handler.
        bindText(holder, header.getData());
    }

    @Override
    public AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType) {
        return textHolder();
    }

    @Override
    public void onBindRowHeaderViewHolder(AbstractViewHolder holder, RowHeader header, final int rowPosition) {
        bindText(holder, header.getData());
        // A tap on the row number reports the same position as a tap on any cell in that row.
        holder.itemView.setOnClickListener(v -> rowClickListener.onRowClicked(rowPosition));
    }

    @Override
    public View onCreateCornerView(ViewGroup parent) {
        // A bare View, so the corner above the row numbers shows nothing.
        return new View(context);
    }
}
