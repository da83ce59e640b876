// Stand-in for the HMS ads SDK: an ad request, with no parameters here.
package com.huawei.hms.ads;

public class AdParam {
    /** Error code the stand-ins give for a load that gets no ad. */
    public static final int NO_AD = 3;

    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
