// Stand-in for the GroMore ad SDK: the reward reported by onRewardVerify.
package com.bytedance.msdk.api.reward;

import java.util.Map;

public interface RewardItem {

    /** Extra data of the ad network that served the ad, or null when there is none. */
    Map<String, Object> getCustomData();
}
