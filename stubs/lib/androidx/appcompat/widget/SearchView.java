/* Stand-in for androidx.appcompat.widget.SearchView: the framework android.widget.SearchView with
 * the shrunk query listener. */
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
                return listener.a(query);
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return listener.b(newText);
            }
        });
    }

    /**
     * SearchView.OnQueryTextListener under its shrunk method names.
     */
    public interface OnQueryTextListener {
        /** onQueryTextSubmit(String) */
        boolean a(String query);

        /** onQueryTextChange(String) */
        boolean b(String newText);
    }
}
