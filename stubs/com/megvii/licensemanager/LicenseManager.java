/*
 * Stand-in for the Megvii licence server (a vendor licence check, not rebuilt): it always
 * refuses, so the ID-card scanner and the liveness check never run past it.
 */
package com.megvii.licensemanager;

import android.content.Context;

public class LicenseManager {

    /** Asks the licence server for the given SDK; the answer is always no. */
    public static boolean takeLicenseFromNetwork(Context context, String sdk) {
        return false;
    }
}
