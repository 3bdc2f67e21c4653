/* Stand-in for com.google.android.material.navigation.NavigationView: a scrolling column with a
 * row for each visible item of its menu; tapping a row tells the listener. */
package com.google.android.material.navigation;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * NavigationView stand-in. Its rows are rebuilt whenever it is shown, so items hidden or
 * renamed meanwhile are shown as they are then.
 */
public class NavigationView extends ScrollView {
    private final LinearLayout rows;
    private final Menu menu;
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
        // A framework menu, as PopupMenu makes one for any anchor.
        menu = new PopupMenu(context, this).getMenu();
    }

    public Menu getMenu() {
        return menu;
    }

    public void inflateMenu(int resId) {
        new MenuInflater(getContext()).inflate(resId, menu);
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            rows.removeAllViews();
            addRows(menu);
        }
    }

    private void addRows(Menu items) {
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            final MenuItem item = items.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setPadding(pad, pad, pad, pad);
            rows.addView(row);
            if (item.hasSubMenu()) {
                row.setTypeface(Typeface.DEFAULT_BOLD);
                addRows(item.getSubMenu());
            } else {
                row.setOnClickListener(v -> listener.onNavigationItemSelected(item));
            }
        }
    }

    /**
     * Told which menu item was tapped.
     */
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
