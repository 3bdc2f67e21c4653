/* Stand-in for evrencoskun TableView's AbstractTableAdapter: keeps the items and builds the table's rows from the
 * holders that subclasses create and bind. */
package com.evrencoskun.tableview.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import java.util.Collections;
import java.util.List;

/**
 * Column headers CH, row headers RH and cells C. The first row is the corner view and the column
 * headers; each further row is a row header and that row's cells.
 */
public abstract class AbstractTableAdapter<CH, RH, C> {
    private TableLayout grid;
    private List<CH> columnHeaderItems = Collections.emptyList();
    private List<RH> rowHeaderItems = Collections.emptyList();
    private List<List<C>> cellItems = Collections.emptyList();

    /** Called by TableView.setAdapter with the grid to fill (the library passes the TableView). */
    public void setTableView(TableLayout grid) {
        this.grid = grid;
        fill();
    }

    public void setAllItems(List<CH> columnHeaderItems, List<RH> rowHeaderItems, List<List<C>> cellItems) {
        this.columnHeaderItems = columnHeaderItems;
        this.rowHeaderItems = rowHeaderItems;
        this.cellItems = cellItems;
        fill();
    }

    private void fill() {
        if (grid == null) {
            return;
        }
        grid.removeAllViews();
        TableRow header = new TableRow(grid.getContext());
        header.addView(onCreateCornerView(header));
        for (int column = 0; column < columnHeaderItems.size(); column++) {
            AbstractViewHolder holder = onCreateColumnHeaderViewHolder(header, 0);
            onBindColumnHeaderViewHolder(holder, columnHeaderItems.get(column), column);
            header.addView(holder.itemView);
        }
        grid.addView(header);
        for (int row = 0; row < rowHeaderItems.size(); row++) {
            TableRow line = new TableRow(grid.getContext());
            AbstractViewHolder holder = onCreateRowHeaderViewHolder(line, 0);
            onBindRowHeaderViewHolder(holder, rowHeaderItems.get(row), row);
            line.addView(holder.itemView);
            for (int column = 0; column < cellItems.get(row).size(); column++) {
                AbstractViewHolder cell = onCreateCellViewHolder(line, 0);
                onBindCellViewHolder(cell, cellItems.get(row).get(column), column, row);
                line.addView(cell.itemView);
            }
            grid.addView(line);
        }
    }

    public abstract AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindCellViewHolder(AbstractViewHolder holder, C cellItem, int columnPosition, int rowPosition);

    public abstract AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindColumnHeaderViewHolder(AbstractViewHolder holder, CH columnHeaderItem, int columnPosition);

    public abstract AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindRowHeaderViewHolder(AbstractViewHolder holder, RH rowHeaderItem, int rowPosition);

    public abstract View onCreateCornerView(ViewGroup parent);
}
