package com.renlavel.gps.tracker.authority;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.renlavel.gps.tracker.accounts.Prefs;

import java.lang.reflect.Field;
import java.util.Set;

/**
 * Shows or hides menu items and views according to the authorities stored in Prefs. The choice is
 * driven by AllOfAuthorities and NoneOfAuthorities annotations on the declared fields of a
 * component.
 */
public class AuthorityViewUpdater {
    Set<String> allowedAuthorities;

    /**
     * True only when every listed authority is satisfied. A name containing "_NO_" is satisfied by
     * being absent from the allowed set, and any other name by being present. An empty list yields
     * true.
     */
    private boolean matchesAllAuthorities(AllOfAuthorities component) {
        for (int i = 0; i < component.authorities().length; i++) {
            String candidate = component.authorities()[i].toString();
            if (candidate.contains("_NO_")) {
                if (allowedAuthorities.contains(candidate)) {
                    return false;
                }
            } else if(!allowedAuthorities.contains(candidate)) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when no listed authority is in the allowed set. An empty list yields true.
     */
    private boolean matchesNoneOfAuthorities(NoneOfAuthorities component) {
        for (int i = 0; i < component.authorities().length; i++) {
            String candidate = component.authorities()[i].toString();
            if (allowedAuthorities.contains(candidate)) {
                return false;
            }
        }
        return true;
    }

    /**
     *
     * Update visibility of menu items for a given component.
     * Caller needs to ensure that annotated fields
     * have the id set to the id of the menu item.
     * If no id is specified, id is deemed to be 0.
     */
    private void updateMenuVisibility(Object component, Menu menu) {
        Field fields[] = component.getClass().getDeclaredFields();
        // The allowed set is reloaded on every call, and the match helpers read it, so it must be
        // assigned before the loop.
        if ((allowedAuthorities = Prefs.getAuthorities()) == null) {
            // no allowed authority items, dont do anything.
            return;
        }
        for (Field field: fields) {
            NoneOfAuthorities noneOfAuthorities = field.getAnnotation(NoneOfAuthorities.class);
            AllOfAuthorities allOfAuthorities = field.getAnnotation(AllOfAuthorities.class);

            // A field may carry both annotations and each is applied to its own id. If both use
            // the same id, the AllOfAuthorities result is applied last and wins.
            if (noneOfAuthorities != null) {
                boolean visible = matchesNoneOfAuthorities(noneOfAuthorities);
                MenuItem menuItem = menu.findItem(noneOfAuthorities.id());
                setMenuItemVisible(menuItem, visible);
            }

            if (allOfAuthorities != null) {
                boolean visible = matchesAllAuthorities(allOfAuthorities);
                MenuItem menuItem = menu.findItem(allOfAuthorities.id());
                setMenuItemVisible(menuItem, visible);
            }
        }
    }

    /**
     * A null item is ignored, so ids that are not in the menu are skipped silently.
     */
    private void setMenuItemVisible(MenuItem menuItem, boolean visible) {
        if (menuItem == null || !visible) {
            if (menuItem == null) return;
            menuItem.setVisible(false);
            return;
        }
        menuItem.setVisible(true);
    }

    /**
     * Hidden views use GONE, so they take no layout space. A null view is ignored.
     */
    private void setViewVisible(View view, boolean visible) {
        if (view == null || !visible) {
            if (view == null) return;
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
    }

    /**
     *
     * Update visibility of views for a given component.
     * Caller needs to ensure that annotated fields
     * have the id set to the id of the view.
     * If no id is specified, id is deemed to be 0.
     */
    private void updateViewVisibility(Object component, View view) {
        Field fields[] = component.getClass().getDeclaredFields();
        if ((allowedAuthorities = Prefs.getAuthorities()) == null) {
            // no allowed authority items, dont do anything.
            return;
        }
        for (Field field: fields) {
            NoneOfAuthorities noneOfAuthorities = field.getAnnotation(NoneOfAuthorities.class);
            AllOfAuthorities allOfAuthorities = field.getAnnotation(AllOfAuthorities.class);

            if (noneOfAuthorities != null) {
                boolean visible = matchesNoneOfAuthorities(noneOfAuthorities);
                setViewVisible(view.findViewById(noneOfAuthorities.id()), visible);
            }

            if (allOfAuthorities != null) {
                boolean visible = matchesAllAuthorities(allOfAuthorities);
                setViewVisible(view.findViewById(allOfAuthorities.id()), visible);
            }
        }
    }

    /**
     * With neither a view nor a menu, the activity's decor view is searched. With only a menu,
     * only menu items are updated. With both, nothing is updated.
     */
    public static void applyToActivity(Activity activity, View view, Menu menu) {
        AuthorityViewUpdater updater = new AuthorityViewUpdater();
        if (view == null && menu == null) {
            view = activity.getWindow().getDecorView();
        } else if (menu != null && view == null) {
            // update menu visibility
            updater.updateMenuVisibility(activity, menu);
            return;
        } else if (menu != null) {
            return;
        }

        // we must update views visibility
        updater.updateViewVisibility(activity, view);
    }

    public static void applyToView(Object component, View view) {
        AuthorityViewUpdater updater = new AuthorityViewUpdater();
        updater.updateViewVisibility(component, view);
    }


}
