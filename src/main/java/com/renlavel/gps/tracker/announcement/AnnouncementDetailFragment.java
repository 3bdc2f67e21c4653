/*
 * Shows one announcement as a dialog: newInstance packs the data into the arguments, and
 * onViewCreated reads it back, fills the title, body, image and buttons by message type, and wires
 * the buttons and the don't-show-again checkbox. The action button can open the profile screen
 * and, for a payment-success message, ask the inherited presenter to delete the announcement; the
 * base class handles the reply after the dialog is dismissed. The checkbox keeps the announcement
 * id in the hidden-id set stored through Prefs.
 */
package com.renlavel.gps.tracker.announcement;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.squareup.picasso.Picasso;
import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.accounts.Prefs;
import com.renlavel.gps.tracker.accounts.TokenParser;
import com.renlavel.gps.tracker.databinding.AnnouncementBinding;
import com.renlavel.gps.tracker.model.AnnouncementAllocationDetailData;
import com.renlavel.gps.tracker.profile.ProfileActivity;

import java.util.HashSet;
import java.util.Set;

public class AnnouncementDetailFragment extends AnnouncementBaseFragment {
    AnnouncementBinding binding;
    AnnouncementAllocationDetailData detailData;

    /**
     * The data travels in the arguments bundle under the key "announceData", which onViewCreated reads back.
     */
    public static AnnouncementDetailFragment newInstance(AnnouncementAllocationDetailData announcementAllocationDetailData) {
        Bundle args = new Bundle();
        args.putParcelable("announceData", announcementAllocationDetailData);
        AnnouncementDetailFragment fragment = new AnnouncementDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When container is null the third argument has no effect and the inflated layout itself
        // is returned and bound; with a non-null container, inflate returns the container instead.
        binding = AnnouncementBinding.bind(inflater.inflate(R.layout.annoucement_layout, container,true));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Makes the dialog window background transparent so no default frame is drawn behind the
        // layout.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        detailData = getArguments().getParcelable("announceData");
        // The checkbox is left as the layout defines it only when the data offers the option;
        // otherwise it is removed from layout space.
        if (!detailData.isDontShowAgainOption()) {
            binding.dontShowAgainCheckBox.setVisibility(View.GONE);
        }

        if (detailData.isMyProfileView()) {
            binding.actionButton.setText(getResources().getString(R.string.view_profile));
        }
        binding.titleText.setText(detailData.getMessageTitle());
        // Each case makes its own controls visible; a type without a case here leaves every
        // control as the layout defines it, apart from the title and the steps above.
        switch (detailData.getMessageType()) {
            case RAZORPAY_MODE:
                binding.payButton.setVisibility(View.VISIBLE);
                binding.bodyText.setVisibility(View.VISIBLE);
                binding.bodyText.setText("Your Payment is Due. Click on Pay now to Complete your Dues.");
                break;
            case TEXT:
                binding.actionButton.setVisibility(View.VISIBLE);
                binding.bodyText.setVisibility(View.VISIBLE);
                binding.bodyText.setText(Html.fromHtml(detailData.getMessageBody()));
                break;
            case IMAGE:
                binding.actionButton.setVisibility(View.VISIBLE);
                binding.imageView.setVisibility(View.VISIBLE);
                Picasso.get().load(detailData.getMessageImage()).into(binding.imageView);
                break;
            case PAYMENT_SUCCESS:
                binding.actionButton.setVisibility(View.VISIBLE);
                binding.bodyText.setVisibility(View.VISIBLE);
                // The message body is parsed by TokenParser, and its getUsername value is appended
                // to the sentence.
                binding.bodyText.setText("We have received your payment of " + new TokenParser(detailData.getMessageBody()).getUsername());
                break;
            case OTHER_MODE:
                binding.actionButton.setVisibility(View.VISIBLE);
                binding.bodyText.setVisibility(View.VISIBLE);
                binding.bodyText.setText("Your payment is due. Please complete your dues.");
                break;
        }

        binding.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Profile navigation runs before the delete request and the dismissal, so a
                // profile view of a payment-success message does all three on one click.
                if (detailData.isMyProfileView()) {
                    Intent intent = new Intent(getActivity(),ProfileActivity.class);
                    startActivity(intent);
                }
                switch (detailData.getMessageType()) {
                    case PAYMENT_SUCCESS:
                        // Nothing waits here; the presenter later delivers the result to
                        // onAnnouncementActionCompleted in the base class.
                        presenter.deleteAnnouncement(detailData.getId());
                        break;
                }
                dismiss();
            }
        });

        binding.dontShowAgainCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A null set from Prefs is replaced by an empty one; since it is a set, adding an
                // id already present or removing one that is absent changes nothing, and the set
                // is written back in both branches.
                Set<String> set = Prefs.getHiddenAnnouncementIds();
                if (set == null) {
                    set = new HashSet<>();
                }
                if (binding.dontShowAgainCheckBox.isChecked()) {
                    set.add(detailData.getId());
                    Prefs.setHiddenAnnouncementIds(set);
                } else {
                    set.remove(detailData.getId());
                    Prefs.setHiddenAnnouncementIds(set);
                }
            }
        });

    }
}
