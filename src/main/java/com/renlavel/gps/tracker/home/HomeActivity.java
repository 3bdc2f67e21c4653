/*
 * Home screen built on the drawer activity. It shows a vehicle list fragment as the home content,
 * opens the drawer from the toolbar, and overrides factory methods that return the screens and
 * dialogs to open. Back closes the app once the home fragment is visible. Menu entries are tied to
 * authority values through annotated fields, which setupMenu hands to AuthorityViewUpdater
 * together with the menu.
 */
package com.renlavel.gps.tracker.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.authority.AllOfAuthorities;
import com.renlavel.gps.tracker.authority.AuthorityViewUpdater;
import com.renlavel.gps.tracker.authority.NoneOfAuthorities;
import com.renlavel.gps.tracker.announcement.AnnouncementBaseFragment;
import com.renlavel.gps.tracker.announcement.AnnouncementDetailFragment;
import com.renlavel.gps.tracker.driver.DriverListActivity;
import com.renlavel.gps.tracker.enums.Authorities;
import com.renlavel.gps.tracker.kmSummary.GroupSummaryKMActivity;
import com.renlavel.gps.tracker.livemap.LiveMapActivity;
import com.renlavel.gps.tracker.model.AnnouncementAllocationDetailData;
import com.renlavel.gps.tracker.subscription.SubscriptionDialogFactory;
import com.renlavel.gps.tracker.view.MaintenanceDialog;
import com.renlavel.gps.tracker.vehicleList.VehicleListFragment2;

public class HomeActivity extends BaseDrawerActivity {

    /**
     * Each annotated field pairs a menu item id with authority values. The fields are reached
     * through this activity, which setupMenu passes to AuthorityViewUpdater.
     */
    @NoneOfAuthorities(authorities = {Authorities.REPORTS_NO_ACCESS, Authorities.ROLE_CLIENT}, id = R.id.nav_travel_summary)
    MenuItem menuItemTravelSummary;

    @NoneOfAuthorities(authorities = Authorities.SETTING_NO_ACCESS, id = R.id.nav_settings)
    MenuItem settings;

    @AllOfAuthorities(authorities = Authorities.TICKET_RAISE_AUTHORITY, id = R.id.nav_raise_ticket)
    MenuItem raiseTicket;

    @AllOfAuthorities(authorities = Authorities.SHOW_FULE_PRICE_AND_RC_AND_LICENSE_CHECK_AUTHORITY, id = R.id.check_vehicle)
    MenuItem checkVehicle;

    @AllOfAuthorities(authorities = Authorities.SHOW_FULE_PRICE_AND_RC_AND_LICENSE_CHECK_AUTHORITY, id = R.id.check_license)
    MenuItem checkLicense;

    @NoneOfAuthorities(authorities = {Authorities.REPORTS_NO_ACCESS, Authorities.ROLE_CLIENT}, id = R.id.nav_km_summary)
    MenuItem menuItemKmSummaryRT;

    @NoneOfAuthorities(authorities = {Authorities.DRIVER_NO_ACCESS, Authorities.ROLE_CLIENT}, id = R.id.nav_driver_list)
    MenuItem driverList;

    @AllOfAuthorities(authorities = Authorities.SHOW_FULE_PRICE_AND_RC_AND_LICENSE_CHECK_AUTHORITY, id = R.id.nav_check_fuel_price)
    MenuItem checkFuelPrice;

    @AllOfAuthorities(authorities = {Authorities.TRANSPORTER_SERVICE_ENQUIRY_CREATE_AUTORITY, Authorities.ROLE_TRANSPORTER}, id = R.id.nav_enquiry)
    MenuItem menuItemEnquiry;

    @AllOfAuthorities(authorities = Authorities.ROLE_CLIENT, id = R.id.nav_ans_ticket)
    MenuItem ansTicket;

    @AllOfAuthorities(authorities = Authorities.ROLE_CLIENT, id = R.id.action_filter)
    MenuItem menuItemfilter;

    @AllOfAuthorities(authorities = Authorities.ROLE_TRANSPORTER, id = R.id.nav_subscription_due_date)
    MenuItem subscriptionDueDate;

    @Override
    public void setupMenu(Menu menu) {
        // Passes this activity, whose annotated fields name the menu ids, together with the menu;
        // the second argument is null.
        AuthorityViewUpdater.applyToActivity(this, null, menu);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void setupToolbar() {
        setSupportActionBar(binding.appBar.toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.dashboard_titile));
        binding.appBar.toolbar.setNavigationIcon(R.drawable.hamburger);
        // The hamburger opens the drawer at the start edge instead of finishing, unlike the back
        // toolbar in BaseActivity.
        binding.appBar.toolbar.setNavigationOnClickListener(view -> drawerLayout.openDrawer(Gravity.START));
    }

    @Override
    public void showHomeFragment() {
        // A new fragment replaces any earlier one on each call. The tag home_fragment is what
        // onBackPressed looks up.
        vehicleListFragment = new VehicleListFragment2();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_frame, vehicleListFragment, "home_fragment");
        // The transaction goes on the back stack, so plain back navigation would pop it and leave
        // content_frame empty. onBackPressed finishes the activity instead when this fragment is
        // visible.
        fragmentTransaction.addToBackStack(null);
        // Allows the commit after state is saved, so a late call still shows the fragment. The
        // transaction can then be lost if the activity is destroyed and restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public Intent createLiveMapIntent() {
        return new Intent(this, LiveMapActivity.class);
    }

    @Override
    public Intent createDriverListIntent() {
        return new Intent(this, DriverListActivity.class);
    }

    @Override
    public Intent createVehicleListIntent() {
        // Returns null: the home fragment is the vehicle list, so no screen is started for it.
        return null;
    }

    @Override
    public Intent createGroupSummaryIntent() {
        return new Intent(this, GroupSummaryKMActivity.class);
    }

    @Override
    public MaintenanceDialog createMaintenanceDialog(String dataString) {
        // The subscription data arrives as a JSON string and is handed to the factory unchanged.
        return SubscriptionDialogFactory.newInstance(dataString);
    }

    @Override
    public AnnouncementBaseFragment createAnnouncementDialog(AnnouncementAllocationDetailData data) {
        return AnnouncementDetailFragment.newInstance(data);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only with the drawer closed does it act on fragments.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            Fragment fragment = fragmentManager.findFragmentByTag("home_fragment");
            // A null or hidden home fragment means another fragment is on top, so the default
            // handling pops that one.
            if (fragment != null && fragment.isVisible()) {
                finish();
            } else
                super.onBackPressed();
        }
    }

}
