/*
 * Base list adapter for travel summaries that keeps two lists: allVehicles, the latest full
 * result, and filteredVehicles, the rows actually shown and counted. setData replaces both. When a
 * search is active it reruns the filter with the remembered query, so a reload keeps the same
 * subset. The filter matches vehicle numbers case-insensitively on the filter's worker thread and
 * swaps the shown list in publishResults. Subclasses supply the row views.
 */
package com.renlavel.gps.tracker.TravelSummary;

import android.content.Context;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.gps.tracker.model.TravelSummaryDTO;

import java.util.ArrayList;
import java.util.List;

public abstract class TravelSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * The screen that receives this adapter's row clicks.
     */
    public OnSummaryClickListener listener;
    public ArrayList<TravelSummaryDTO> allVehicles;
    public ArrayList<TravelSummaryDTO> filteredVehicles;
    public Context context;
    public boolean isSearching;
    private String searchQuery;

    public TravelSummaryAdapter(Context context, ArrayList<TravelSummaryDTO> list) {
        this.context = context;
        // The caller's list is kept by reference, so setData clears and refills that same list.
        allVehicles = list;
        // Starts empty, so no rows show until setData runs or a filter result arrives.
        filteredVehicles = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        if (filteredVehicles == null) {
            filteredVehicles = new ArrayList<>();
        }
        return filteredVehicles.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // The query is remembered so setData can reapply it after a reload. This runs on
                // the filter's thread, so the list the rows show is left to publishResults.
                searchQuery = charSequence.toString();
                ArrayList<TravelSummaryDTO> matches;

                if (searchQuery.isEmpty()) {
                    matches = new ArrayList<>(allVehicles);
                } else {
                    ArrayList<TravelSummaryDTO> filteredList = new ArrayList<>();
                    for (TravelSummaryDTO dto : allVehicles) {
                        // Substring match in lower case: query "ab" matches "KA01AB1234".
                        if (dto.getVehicleNo()
                                .toLowerCase()
                                .contains(searchQuery.toLowerCase())) {
                            filteredList.add(dto);
                        }
                    }
                    matches = filteredList;
                }

                FilterResults results = new FilterResults();
                results.values = matches;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The filtered list replaces the shown list outright rather than being copied into
                // it.
                filteredVehicles = (ArrayList<TravelSummaryDTO>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public void setData(List<TravelSummaryDTO> data) {
        allVehicles.clear();
        allVehicles.addAll(data);
        filteredVehicles.clear();
        filteredVehicles.addAll(data);
        // While searching, rows are not notified here; the rerun filter notifies when it
        // publishes. For example, a reload of ten vehicles with query "ab" ends up showing only
        // those whose number contains it.
        if (isSearching) {
            getFilter().filter(searchQuery);
        } else {
            notifyDataSetChanged();
        }
    }

    public void setOnSummaryClickListener(OnSummaryClickListener listener) {
        this.listener = listener;
    }

    public interface OnSummaryClickListener {
        void onSummaryClick(TravelSummaryDTO summary);
    }
}
