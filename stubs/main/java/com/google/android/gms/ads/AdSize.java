// Stand-in for the ads SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();

    public int getHeightInPixels(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float heightDp = metrics.heightPixels / metrics.density;
        return Math.round((heightDp < 400 ? 32 : heightDp <= 720 ? 50 : 90) * metrics.density);
    }
}
