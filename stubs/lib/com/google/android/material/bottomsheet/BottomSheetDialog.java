/* Stand-in for com.google.android.material.bottomsheet.BottomSheetDialog: a framework Dialog
 * spanning the bottom of the screen. */
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

/**
 * BottomSheetDialog stand-in.
 */
public class BottomSheetDialog extends Dialog {

    public BottomSheetDialog(Context context, int theme) {
        super(context, theme);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
