/*
 * Shows a list of strings in a RecyclerView, one checkbox per row, and records the checked entries
 * in the shared selectedItems set. Rows come either from setItems, where the display text is
 * itself the selection value, or from setValueMap, where each display key maps to a stored value
 * and the set holds those values. Tapping a row's label toggles its checkbox, and the checkbox
 * listener updates the set and tells the SelectionCallback whether every visible row is selected.
 * The Filter narrows the visible rows by case-insensitive substring match over allItems, and every
 * filter run empties the selection.
 */
package com.renlavel.gps.tracker.filter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.accounts.Highlighter;
import com.renlavel.gps.tracker.accounts.Prefs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CheckableListAdapter extends RecyclerView.Adapter<CheckableListAdapter.ItemViewHolder> implements Filterable {
    private Context context;
    /**
     * Rows currently displayed. publishResults replaces this list with the filter result, so it
     * can be a subset of allItems.
     */
    private List<String> items;
    private final Highlighter textHighlighter;
    private SelectionCallback callback;
    /**
     * Full unfiltered row list that the filter searches. After setItems it is the same list object
     * as items until a filter result replaces items.
     */
    private List<String> allItems;
    private ArrayList<String> filteredItems;
    /**
     * Checked entries: display strings when valueMap is null, mapped values otherwise. It stays
     * null until setItems, setAllSelected, setValueMap or a checkbox change creates it.
     */
    private Set<String> selectedItems = null;
    /**
     * Lower-cased text of the last filter query. It is also passed to the highlighter, which marks
     * matching characters in each bound row.
     */
    private String filterText;
    private Map<String, String> valueMap;
    private boolean allSelected;

    CheckableListAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
        Highlighter highlighter = new Highlighter();
        highlighter.setMode(Highlighter.HighlightMode.CHARACTERS);
        textHighlighter = highlighter;
    }

    private void highlightText(TextView textView, String content) {
        textHighlighter.highlight(textView, content, filterText);
    }

    /**
     * Copies allItems and sorts it so rows appear alphabetically. It keeps the caller's
     * selectedItems set itself, so later checks write into that set. When isSelected is true and
     * the sizes differ, the set is refilled with every item: 5 items with 2 selected become 5
     * selected.
     */
    public void setItems(Set<String> allItems, Set<String> selectedItems, boolean isSelected) {
        this.selectedItems = null;
        this.items = new ArrayList<>(allItems);
        Collections.sort(items);
        this.allItems = this.items;
        this.selectedItems = selectedItems;
        if (isSelected && allItems.size() != selectedItems.size()) {
            selectedItems.clear();
            selectedItems.addAll(this.items);
        }

    }

    /**
     * Unchecking clears the set. Checking adds every row in items, translated through valueMap
     * when one is set. After a filter, items holds only the visible rows, so only those are added.
     */
    public void setAllSelected(boolean allSelected) {
        if (this.selectedItems == null) {
            this.selectedItems = new HashSet<>();
        }
        if (allSelected == false) {
            this.selectedItems.clear();
        }
        if (allSelected == true && this.items != null) {
            if (valueMap != null) {
                for (String s : items) {
                    this.selectedItems.add(valueMap.get(s));
                }
            } else {
                this.selectedItems.addAll(this.items);
            }
        }
    }

    public boolean isAllSelected() {
        // Compares sizes, not contents: this is true when the selection has as many entries as
        // allItems.
        if (this.items != null && this.selectedItems != null && this.allItems.size() == this.selectedItems.size()) {
            return true;
        }
        return false;
    }


    /**
     * An empty selection is returned as null, so callers get the same result for "nothing
     * selected" as for "no set yet".
     */
    public Set<String> getSelectedItems() {
        if (this.selectedItems != null && this.selectedItems.size() == 0) {
            return null;
        }
        return this.selectedItems;
    }


    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.textView.setText(items.get(position));
        highlightText(holder.textView, items.get(position));
        if (valueMap == null && this.selectedItems != null) {
            if (this.selectedItems.contains(items.get(position))) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
        } else if (this.selectedItems != null) {
            if (this.selectedItems.contains(valueMap.get(items.get(position)))) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
        } else {
            holder.checkBox.setChecked(false);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.checkable_item_view, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Appends the map keys to the current items list and sorts it, and keeps a separate allItems
     * copy of the keys for filtering. The selection starts from the saved selection in Prefs or,
     * when none is saved, from every mapped value, so all rows start checked. A null map only
     * clears valueMap.
     */
    public void setValueMap(Map<String, String> valueMap) {
        this.valueMap = valueMap;

        if (valueMap == null) {
            return;
        }

        items.addAll(valueMap.keySet());
        Collections.sort(items);
        this.allItems = new ArrayList<String>(this.valueMap.keySet());
        if (Prefs.getSavedSelection() != null) {
            this.selectedItems = Prefs.getSavedSelection();
        } else {
            this.selectedItems = new HashSet<String>(this.valueMap.values());
        }
    }

    public void setCallback(SelectionCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                filteredItems = new ArrayList<>();
                // Both the query and each item are lower-cased, so the match ignores case: "ab"
                // matches "Cab". An empty query returns every item.
                filterText = charSequence.toString().toLowerCase();
                if (filterText.isEmpty()) {
                    // If the filter text is empty, show all items
                    filteredItems.addAll(allItems);
                } else {
                    ArrayList<String> tempList = new ArrayList<>();
                    for (String item : allItems) {
                        if (item.toLowerCase().contains(filterText)) {
                            tempList.add(item);
                        }
                    }
                    filteredItems = tempList;
                }
                FilterResults results = new FilterResults();
                results.values = filteredItems;
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Swaps the displayed list for the filter result. If values is null, an empty list
                // is used so getItemCount still works.
                items = (ArrayList<String>) filterResults.values;
                if (items == null) {
                    items = new ArrayList<>();
                }
                // Every filter run clears the selection and reports not-all-selected to the
                // callback, here on the UI thread, so checks made before filtering are dropped.
                if (selectedItems != null) {
                    selectedItems.clear();
                }
                callback.onSelectionChanged(false);
                notifyDataSetChanged();
            }
        };
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        TextView textView;

        /**
         * One SelectionListener per holder handles both the label click and the checkbox change.
         * It reads the row key from the TextView when the event happens, not from a stored
         * position, so it stays correct when the holder is rebound.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.cbSelect);
            textView = itemView.findViewById(R.id.tvContent);
            SelectionListener listener = new SelectionListener(checkBox, textView);
            textView.setOnClickListener(listener);
            checkBox.setOnCheckedChangeListener(listener);
        }
    }

    class SelectionListener implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
        CheckBox checkBox;
        TextView textView;

        SelectionListener(CheckBox checkBox, TextView textView) {
            this.checkBox = checkBox;
            this.textView = textView;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if (selectedItems == null) {
                selectedItems = new HashSet<>();
            }
            String key = textView.getText().toString();
            if (valueMap == null)
                if (!selectedItems.contains(key) && checkBox.isChecked())
                    selectedItems.add(key);
                else if (selectedItems.contains(key) && !checkBox.isChecked()) {
                    selectedItems.remove(key);
                    allSelected = false;
                    callback.onSelectionChanged(false);
                }
            if (valueMap != null) {
                if (!selectedItems.contains(valueMap.get(key)) && checkBox.isChecked())
                    selectedItems.add(valueMap.get(key));
                else if (selectedItems.contains(valueMap.get(key)) && !checkBox.isChecked()) {
                    selectedItems.remove(valueMap.get(key));
                    callback.onSelectionChanged(false);
                    allSelected = false;

                }
            }

            // Compares the selection with items, the visible rows, not with allItems. After
            // filtering down to 3 rows, checking those 3 reports true and sets allSelected.
            if (items.size() == selectedItems.size()) {
                callback.onSelectionChanged(true);
                allSelected = true;
            }
        }

        @Override
        public void onClick(View view) {
            if (checkBox.isChecked()) {
                checkBox.setChecked(false);
                Log.d(textView.getText() + "", checkBox.isChecked() + "");
            } else {
                checkBox.setChecked(true);
                Log.d(textView.getText() + "", checkBox.isChecked() + "");

            }
        }
    }

    /**
     * Receives true when the selection size equals the number of visible rows, and false after any
     * uncheck or filter run.
     */
    interface SelectionCallback {
        void onSelectionChanged(boolean isAllSelected);
    }
}
