/* Stand-in for evrencoskun's TableView: a framework TableLayout, scrolling both ways, that its adapter fills with
 * the views of its holders. */
package com.evrencoskun.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TableLayout;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;

/** A table of column headers, row headers and cells. */
public class TableView extends ScrollView {
    private final TableLayout grid;

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        grid = new TableLayout(context);
        HorizontalScrollView across = new HorizontalScrollView(context);
        across.addView(grid);
        addView(across);
    }

    public void setAdapter(AbstractTableAdapter<?, ?, ?> adapter) {
        adapter.setTableView(grid);
    }
}
