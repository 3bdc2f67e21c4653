package com.renlavel.gps.tracker.model;

import com.tbtrack.gps.R;

/**
 * A vehicle of the user with its device, state, position and the device's last packet.
 */
public class VehicleData {
    String vehicleNo;
    String vehicleId;
    String deviceType;
    String transporterUsername;
    String state;
    String vehicleType;
    String simNo;
    boolean lock;
    boolean lockFromApi;
    double lat;
    double lng;
    TerminalPacketMeta terminalPacketMeta;

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getTransporterUsername() {
        return transporterUsername;
    }

    public String getState() {
        return state;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getSimNo() {
        return simNo;
    }

    public boolean isLock() {
        return lock;
    }

    public boolean isLockFromApi() {
        return lockFromApi;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public TerminalPacketMeta getTerminalPacketMeta() {
        return terminalPacketMeta;
    }

    /** Battery icon for the last reported charge; the empty one when none was reported. */
    public int getBatteryIcon() {
        int battery = terminalPacketMeta == null ? 0 : terminalPacketMeta.battery;
        return battery > 60 ? R.drawable.battery_full : battery > 20 ? R.drawable.battery_half : R.drawable.battery_low;
    }

    /**
     * The device's last packet: battery charge in percent and whether the vehicle is parked.
     */
    public static class TerminalPacketMeta {
        int battery;
        boolean parked;

        public int getBattery() {
            return battery;
        }

        public boolean isParked() {
            return parked;
        }
    }
}
