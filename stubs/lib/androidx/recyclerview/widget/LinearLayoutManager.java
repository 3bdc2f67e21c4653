/* Stand-in for androidx.recyclerview.widget.LinearLayoutManager: a vertical stack of rows, from
 * the top or, when asked, from the bottom. */
package androidx.recyclerview.widget;

import android.content.Context;

/**
 * LinearLayoutManager stand-in; RecyclerView stacks its rows by it.
 */
public class LinearLayoutManager {
    boolean stackFromEnd;

    public LinearLayoutManager(Context context) {
    }

    public void setStackFromEnd(boolean stackFromEnd) {
        this.stackFromEnd = stackFromEnd;
    }
}
