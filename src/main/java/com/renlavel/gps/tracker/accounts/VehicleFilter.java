/*
 * Narrows the vehicle list to those whose transporter username is among the current user's
 * assigned users, depending on the role and two admin flags from Prefs. Any CLIENT is filtered
 * except one with both the super admin flag and admin access. Every other role gets the same list
 * object back unchanged.
 */
package com.renlavel.gps.tracker.accounts;

import com.renlavel.gps.tracker.model.VehicleData;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class VehicleFilter {

    public static List<VehicleData> filterVehicles(List<VehicleData> vehicles) {

        VehicleFilter filter = new VehicleFilter();

        boolean superAdmin = Prefs.isSuperAdmin();
        boolean adminAccess = Prefs.hasAdminAccess();
        String role = Prefs.getRole();

        //---------------------------------------------------------
        // CLIENT, super admin without admin access -> filter by assigned users
        //---------------------------------------------------------
        if (role.equals("CLIENT") && superAdmin && !adminAccess) {
            return filter.filterByAssignedUsers(vehicles);
        }

        //---------------------------------------------------------
        // CLIENT with admin access only -> filter by assigned users
        //---------------------------------------------------------
        if (role.equals("CLIENT") && !superAdmin && adminAccess) {
            return filter.filterByAssignedUsers(vehicles);
        }

        //---------------------------------------------------------
        // CLIENT without either flag -> filter by assigned users
        //---------------------------------------------------------
        if (role.equals("CLIENT") && !superAdmin && !adminAccess) {
            return filter.filterByAssignedUsers(vehicles);
        }


        // Catches any CLIENT without admin access, which the first and third checks already return
        // for; a CLIENT with both flags passes all four checks and gets the full list.
        if (role.equals("CLIENT") && !adminAccess) {
            return filter.filterByAssignedUsers(vehicles);
        }


        //---------------------------------------------------------
        // Default -> return full list
        //---------------------------------------------------------
        return vehicles;
    }


    /** ------------------------------------------------------------------
     *  UTILITY: Filter vehicles based on assigned Users list
     * ------------------------------------------------------------------ */
    private List<VehicleData> filterByAssignedUsers(List<VehicleData> list) {

        // Reloads user preferences first, so the assigned set reflects what is stored now.
        Prefs.loadUserPrefs();
        Set<String> assigned = Prefs.getAssignedUsers();

        List<VehicleData> result = new ArrayList<>();

        for (VehicleData v : list) {
            // A null assigned set yields an empty list, and kept vehicles stay in input order;
            // with assigned {a, b}, vehicles of a and b are kept and one of c is dropped.
            if (assigned != null && assigned.contains(v.getTransporterUsername())) {
                result.add(v);
            }
        }

        return result;
    }
}
