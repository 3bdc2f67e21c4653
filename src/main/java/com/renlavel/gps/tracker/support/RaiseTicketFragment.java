/*
 * Dialog for raising a support ticket. On creation it reads the saved profile JSON into
 * profileMap; once its view exists it starts a profile fetch and fills the type, profile and, for
 * clients, mobile and email spinners. The fetched profile supplies the phone and email sent with
 * the ticket. Submit builds a TicketDetailData and hands it to the host activity, which must
 * implement TicketSubmitListener because onAttach casts it. Lifecycle order matters: onCreate sets
 * profileMap and the fetcher, onCreateView sets binding and the progress loader, and onViewCreated
 * uses all four.
 */
package com.renlavel.gps.tracker.support;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.accounts.Prefs;
import com.renlavel.gps.tracker.accounts.ProgressLoader;
import com.renlavel.gps.tracker.databinding.RaiseTicketDialogBinding;
import com.renlavel.gps.tracker.enums.TicketType;
import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.MyProfileData;
import com.renlavel.gps.tracker.model.TicketDetailData;
import com.renlavel.gps.tracker.profile.ProfileActivity;
import com.renlavel.gps.tracker.profile.ProfileDataFetcher;
import com.renlavel.gps.tracker.profile.ProfileDataListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RaiseTicketFragment extends DialogFragment implements ProfileDataListener {

    //Submit User Ticket here
    interface TicketSubmitListener {
        void submitTicket(TicketDetailData detailData);
    }

    Map<String, String> profileMap;
    Set<String> mobileNumbers;
    Set<String> emails;

    ProfileDataFetcher profilePresenter;

    ProgressLoader profileHelper;

    /**
     * Null until onMyProfileLoaded succeeds; the submit handler checks it.
     */
    MyProfileData myProfile;

    TicketSubmitListener listener;

    RaiseTicketDialogBinding binding;

    public RaiseTicketFragment() {

    }

    //Creates a new dialog instance
    public static RaiseTicketFragment newInstance() {
        RaiseTicketFragment fragment = new RaiseTicketFragment();
        return fragment;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The overlay stays until onMyProfileLoaded hides it, on success or failure.
        profileHelper.showOnView();
        profilePresenter.fetch();
        List<String> ticketTypes = TicketType.getListOfUivalues();
        binding.typeSpinner.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, ticketTypes));
        // profileMap comes from the stored JSON read in onCreate; with none stored it is empty.
        binding.profileSpinner.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<>(profileMap.keySet())));
        // Only the "CLIENT" user type gets the mobile and email spinners made visible and filled
        // from the stored sets.
        if (Prefs.getUserType().equals("CLIENT")) {
            mobileNumbers = Prefs.getMobileNumbers();
            emails = Prefs.getEmails();
            binding.mobileSpinner.setVisibility(View.VISIBLE);
            binding.emailSpinner.setVisibility(View.VISIBLE);
            binding.mobileSpinner.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1,
                    new ArrayList<>(mobileNumbers)));
            binding.emailSpinner.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1,
                    new ArrayList<>(emails)));
        }

        binding.submitButton.setOnClickListener(v -> {
            // Phone and email come from the fetched profile, not from the spinners. Before the
            // fetch succeeds both are "", and submit opens the profile screen instead.
            String mob = myProfile != null ? myProfile.getMyProfileMobileNumber() : "";
            String email = myProfile != null ? myProfile.getMyProfileEmailId() : "";
            final String description = binding.descriptionInput.getText().toString();
            // A missing phone or email sends the user to ProfileActivity instead of submitting;
            // the description is checked only after that.
            if (TextUtils.isEmpty(mob) || TextUtils.isEmpty(email)) {
                startActivity(new Intent(getActivity(), ProfileActivity.class));
            } else if (TextUtils.isEmpty(description)) {
                Toast.makeText(getActivity(), "Enter description", Toast.LENGTH_SHORT).show();
            } else {
                TicketDetailData data = new TicketDetailData();
                data.setPhoneNo(mob);
                data.setEmail(email);
                data.setDescription(description);
                // The ticket type is the spinner's display text, taken from TicketType's UI
                // values.
                data.setType(binding.typeSpinner.getSelectedItem().toString());
                listener.submitTicket(data);
                // The dialog closes right after handing off; the host shows progress and receives
                // the result separately.
                dismiss();
            }
        });
    }

    @Override
    public void onProfileUpdated(ApiResponseModel<MyProfileData> myProfileDataApiResponseModel, ApiException e) {

    }

    @Override
    public void onMyProfileLoaded(ApiResponseModel<MyProfileData> myProfileDataApiResponseModel, ApiException e) {
        profileHelper.hide();
        if (e == null) {
            // A failure leaves myProfile unchanged, so submit keeps redirecting to the profile
            // screen.
            myProfile = myProfileDataApiResponseModel.getData();
        } else {
            ((BaseActivity) getActivity()).showApiError(e);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement TicketSubmitListener.
        listener = (TicketSubmitListener) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String json = Prefs.getProfileJson();
        // Gson maps the stored JSON object to string keys and values; its keys fill the profile
        // spinner.
        profileMap = new Gson().fromJson(json, new TypeToken<Map<String, String>>() {
        }.getType());
        profilePresenter = new ProfileDataFetcher(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = RaiseTicketDialogBinding.bind(inflater.inflate(R.layout.raise_ticket_dialog_layout, container, false));
        // The loader is tied to this dialog's root view, so the overlay covers the dialog.
        profileHelper = new ProgressLoader(requireActivity(), binding.getRoot());
        return binding.getRoot();
    }
}
