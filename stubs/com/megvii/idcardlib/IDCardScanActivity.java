/*
 * Stand-in for the Megvii ID-card scanner (a camera device behind a vendor licence): it asks the
 * licence server, which refuses, and reports the failure the way the SDK ends a scan: no image.
 */
package com.megvii.idcardlib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.megvii.licensemanager.LicenseManager;

public class IDCardScanActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!LicenseManager.takeLicenseFromNetwork(this, "idcard")) {
            Toast.makeText(this, "联网授权失败", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
        }
    }
}
