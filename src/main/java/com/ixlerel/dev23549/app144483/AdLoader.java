/*
 * Where the app hands a screen's ad slot to an ad network. The ad network is not rebuilt and
 * none is configured, so the slot is hidden.
 */
package com.ixlerel.dev23549.app144483;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

public class AdLoader {
    public static void loadAd(Activity activity, LinearLayout slot, String placement) {
        if (slot != null) {
            slot.setVisibility(View.GONE);
        }
    }
}
