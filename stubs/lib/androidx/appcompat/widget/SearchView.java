/* Stand-in for androidx.appcompat.widget.SearchView: the framework android.widget.SearchView with
 * the androidx query listener. */
package androidx.appcompat.widget;

import android.content.Context;

/**
 * SearchView stand-in, created by the menu inflater as an item's action view.
 */
public class SearchView extends android.widget.SearchView {

    public SearchView(Context context) {
        super(context);
    }

    public void setOnQueryTextListener(final OnQueryTextListener listener) {
        super.setOnQueryTextListener(new android.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return listener.onQueryTextSubmit(query);
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return listener.onQueryTextChange(newText);
            }
        });
    }

    /**
     * SearchView.OnQueryTextListener stand-in.
     */
    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }
}
