/*
 * Asks the camera app for a photo as soon as the page opens, then tries to read a barcode from the
 * returned bitmap with ZXing. onActivityResult either returns the decoded text to the caller or
 * opens PayMonthlyActivity with it, and it closes the page in every case, failure included.
 */
package com.cyroren.xiaorong.www.home.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.cyroren.xiaorong.www.R;
import com.cyroren.xiaorong.www.base.BaseActivity;
import com.cyroren.xiaorong.www.findHouse.ui.PayMonthlyActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

/**
 * 扫一扫：相机拍下的画面里识别房源二维码（内容为房源编号）。
 * 从租房申请页打开（frompage=1）时把编号带回，否则打开租房申请页。
 */
public class CaptureActivity extends BaseActivity {
    private static final int CAMERA = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("扫一扫");
        hideRight(true);
        startPageResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != CAMERA) {
            return;
        }
        // A cancelled capture, a null intent or a missing bitmap all yield null and fall into the
        // toast branch.
        String id = resultCode == RESULT_OK && data != null ? decode((Bitmap) data.getParcelableExtra("data")) : null;
        if (id == null) {
            showToast("未识别到二维码");
        } else if (getIntent().getIntExtra("frompage", 0) == 1) {
            setResult(RESULT_OK, new Intent().putExtra("id", id));
        } else {
            startPage(PayMonthlyActivity.class, "id", id);
        }
        // Finishing after every branch means a failed scan is not retried; the page must be opened
        // again.
        finish();
    }

    private static String decode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        // Holds width times height ARGB values, for example 160 by 120 gives 19200 ints, read with
        // a stride equal to the width.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            // Any decoding failure, including no code found, is caught and mapped to null, and a
            // successful result is trimmed of surrounding whitespace.
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText().trim();
        } catch (Exception e) {
            return null;
        }
    }
}
