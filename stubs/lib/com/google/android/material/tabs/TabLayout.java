/* Stand-in for com.google.android.material.tabs.TabLayout: a row of tab labels built from its
 * TabItem children; a tap selects a tab and tells the listeners. */
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * TabLayout stand-in; the first tab starts selected, the selected label is fully opaque.
 */
public class TabLayout extends LinearLayout {
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private final List<Tab> tabs = new ArrayList<>();
    private Tab selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (!(child instanceof TabItem)) {
            // In this stub, a child that is not a TabItem is added as a plain view, unlike
            // Material's TabLayout, which throws IllegalArgumentException for it.
            super.addView(child, index, params);
            return;
        }
        final Tab tab = new Tab(tabs.size());
        TextView label = new TextView(getContext());
        label.setText(((TabItem) child).text);
        label.setGravity(Gravity.CENTER);
        label.setOnClickListener(v -> select(tab));
        tab.label = label;
        tabs.add(tab);
        super.addView(label, -1, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        if (selected == null) {
            select(tab);
        }
    }

    private void select(Tab tab) {
        Tab old = selected;
        selected = tab;
        for (Tab t : tabs) {
            t.label.setSelected(t == tab);
            t.label.setAlpha(t == tab ? 1f : 0.6f);
        }
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
            if (old == tab) {
                listener.onTabReselected(tab);
            } else {
                if (old != null) {
                    listener.onTabUnselected(old);
                }
                listener.onTabSelected(tab);
            }
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    /**
     * TabLayout.Tab stand-in.
     */
    public static class Tab {
        private final int position;
        TextView label;

        Tab(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }

    /**
     * TabLayout.OnTabSelectedListener stand-in.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
