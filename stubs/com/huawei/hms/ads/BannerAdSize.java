// Stand-in for the HMS ads SDK: a banner size; the stand-in banner takes the size it is laid out with.
package com.huawei.hms.ads;

public class BannerAdSize {
    public static final BannerAdSize BANNER_SIZE_360_57 = new BannerAdSize();
}
