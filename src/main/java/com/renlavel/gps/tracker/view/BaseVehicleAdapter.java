package com.renlavel.gps.tracker.view;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the vehicle list adapters. A selectable list marks the tapped row instead of opening
 * the vehicle's menu.
 */
public abstract class BaseVehicleAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected boolean selectable;

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }
}
