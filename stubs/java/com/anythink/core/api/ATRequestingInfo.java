/** Stand-in for the Taku (AnyThink) ad SDK's ATRequestingInfo: the ad sources still loading or bidding (not the vendor's code). */
package com.anythink.core.api;

import java.util.ArrayList;
import java.util.List;

public class ATRequestingInfo {

    private final List<ATAdInfo> loadingAdInfoList = new ArrayList<>();
    private final List<ATAdInfo> biddingAttemptAdInfoList = new ArrayList<>();

    public List<ATAdInfo> getLoadingAdInfoList() {
        return loadingAdInfoList;
    }

    public List<ATAdInfo> getBiddingAttemptAdInfoList() {
        return biddingAttemptAdInfoList;
    }
}
