package com.wintone.smartvision_bankCard;

import android.app.Activity;
import android.os.Bundle;

/**
 * Plain stand-in for the bank card camera (a device that is not here): ends at once with
 * RESULT_CANCELED and no card read, so the number is typed by hand.
 */
public class ScanCamera extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
