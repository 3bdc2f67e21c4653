package com.renlavel.gps.tracker.home;

import android.content.Context;

/**
 * First wrapper of every screen's base context, applied before the font wrapper. The app has one
 * language and no saved locale, so the context is used as it is.
 */
public class ContextHelper {

    public static Context wrap(Context newBase) {
        return newBase;
    }
}
