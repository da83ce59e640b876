// Stand-in for the HMS ads SDK: the main picture or video of a native ad.
package com.huawei.hms.ads.nativead;

import android.graphics.drawable.Drawable;

public class MediaContent {
    final Drawable image;

    public MediaContent(Drawable image) {
        this.image = image;
    }
}
