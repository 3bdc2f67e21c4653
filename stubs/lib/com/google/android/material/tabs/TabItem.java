/* Stand-in for com.google.android.material.tabs.TabItem: a tab declared in a layout inside a
 * TabLayout, carrying its android:text. */
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

/**
 * TabItem stand-in; TabLayout turns it into a tab.
 */
public class TabItem extends View {
    final CharSequence text;

    public TabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        text = a.getText(0);
        a.recycle();
    }
}
