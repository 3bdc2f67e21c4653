/*
 * Holds one announcement and moves it between components as a Parcelable. writeToParcel writes the
 * seven fields in a fixed order, and CREATOR reads them back in that same order. The enum is sent
 * as its name and the two booleans as 1 or 0.
 */
package com.renlavel.gps.tracker.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.renlavel.gps.tracker.enums.MessageType;

/**
 * One announcement for the user, handed to its dialog as a Parcelable.
 */
public class AnnouncementAllocationDetailData implements Parcelable {
    String id;
    String messageTitle;
    String messageBody;
    String messageImage;
    MessageType messageType;
    boolean dontShowAgainOption;
    boolean myProfileView;

    /**
     * Each read must mirror the matching write in writeToParcel. Reordering either side would
     * shift every later field.
     */
    public static final Creator<AnnouncementAllocationDetailData> CREATOR = new Creator<AnnouncementAllocationDetailData>() {
        @Override
        public AnnouncementAllocationDetailData createFromParcel(Parcel in) {
            AnnouncementAllocationDetailData data = new AnnouncementAllocationDetailData();
            data.id = in.readString();
            data.messageTitle = in.readString();
            data.messageBody = in.readString();
            data.messageImage = in.readString();
            // The enum travels as its name; a null name comes back as a null type instead of being
            // passed to valueOf.
            String type = in.readString();
            data.messageType = type == null ? null : MessageType.valueOf(type);
            // Only 1 counts as true, matching the 1/0 written for the flag.
            data.dontShowAgainOption = in.readInt() == 1;
            data.myProfileView = in.readInt() == 1;
            return data;
        }

        @Override
        public AnnouncementAllocationDetailData[] newArray(int size) {
            return new AnnouncementAllocationDetailData[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public String getMessageBody() {
        return messageBody;
    }

    public String getMessageImage() {
        return messageImage;
    }

    public MessageType getMessageType() {
        return messageType;
    }

    public boolean isDontShowAgainOption() {
        return dontShowAgainOption;
    }

    public boolean isMyProfileView() {
        return myProfileView;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(messageTitle);
        dest.writeString(messageBody);
        dest.writeString(messageImage);
        // Writes null when no type is set, which the reader turns back into null.
        dest.writeString(messageType == null ? null : messageType.name());
        dest.writeInt(dontShowAgainOption ? 1 : 0);
        dest.writeInt(myProfileView ? 1 : 0);
    }
}
