/*
 * Shows a vehicle's battery either as a percentage text or as an icon, depending on its device
 * type; exactly one of the two views is visible afterwards.
 */
package com.renlavel.gps.tracker.accounts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlavel.gps.tracker.enums.DeviceTypes;
import com.renlavel.gps.tracker.model.VehicleData;

public class BatteryViewHelper {

    public static void updateBatteryView(ImageView iv_battery, TextView tv_battery, VehicleData vehicle) {
        DeviceTypes deviceType = DeviceTypes.getByUiValue(vehicle.getDeviceType());

        VehicleData.TerminalPacketMeta tpm = vehicle.getTerminalPacketMeta();

        // These five types show the numeric level, so a battery of 76 becomes "76%"; every other
        // type shows the icon from getBatteryIcon and hides the text.
        switch (deviceType) {

            case BW602:
            case EV18:
            case SHE_01:
            case GT_300:
            case MAPOUT_CARD:
                iv_battery.setVisibility(View.GONE);
                tv_battery.setVisibility(View.VISIBLE);
                // Without terminal packet meta the level is unknown, so the text is left empty.
                tv_battery.setText(tpm != null? tpm.getBattery() + "%" : "");
                break;

            default:
                iv_battery.setVisibility(View.VISIBLE);
                tv_battery.setVisibility(View.GONE);
                iv_battery.setImageResource(vehicle.getBatteryIcon());
                break;
        }
    }
}
