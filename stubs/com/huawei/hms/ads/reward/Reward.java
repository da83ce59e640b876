// Stand-in for the HMS ads SDK: the reward a watched reward ad grants.
package com.huawei.hms.ads.reward;

public interface Reward {
}
