package com.renlavel.gps.tracker.menu;

/**
 * One entry of a vehicle's action menu: the id the menu handler switches on, its icon and title.
 */
public class BottomMenuItem {
    private final int id;
    private final int icon;
    private final String title;

    public BottomMenuItem(int id, int icon, String title) {
        this.id = id;
        this.icon = icon;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
