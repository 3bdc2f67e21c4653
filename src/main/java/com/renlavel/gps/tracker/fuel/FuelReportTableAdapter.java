package com.renlavel.gps.tracker.fuel;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.renlavel.gps.tracker.model.Cell;
import com.renlavel.gps.tracker.model.ColumnHeader;
import com.renlavel.gps.tracker.model.RowHeader;

import java.util.List;

/**
 * Table adapter of the fuel reports. Subclasses make the cell and header views and pass a tap on
 * a row to the RowClickListener with the row's position.
 */
public abstract class FuelReportTableAdapter extends AbstractTableAdapter<ColumnHeader, RowHeader, Cell> {
    RowClickListener rowClickListener;

    public void setRowClickListener(RowClickListener rowClickListener) {
        this.rowClickListener = rowClickListener;
    }

    public void setTableData(List<ColumnHeader> columnHeaders, List<RowHeader> rowHeaders, List<List<Cell>> cells) {
        setAllItems(columnHeaders, rowHeaders, cells);
    }

    /**
     * Gets the position of the tapped row.
     */
    public interface RowClickListener {
        void onRowClicked(int position);
    }
}
