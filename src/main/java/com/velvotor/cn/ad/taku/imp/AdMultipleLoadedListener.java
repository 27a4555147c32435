/*
 * Reacts when the SDK reports several loaded ads by reading two lists from the request info: ads
 * still loading and ads that entered bidding. It logs both lists and their sizes at error level
 * through LogK. Nothing is stored or returned, so the listener has no effect beyond the log.
 */
package com.velvotor.cn.ad.taku.imp;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdMultipleLoadedListener;
import com.anythink.core.api.ATRequestingInfo;
import com.velvotor.cn.utils.LogK;

import java.util.List;

public class AdMultipleLoadedListener implements ATAdMultipleLoadedListener {

    @Override
    public void onAdMultipleLoaded(ATRequestingInfo adRequestingInfo) {
        if (adRequestingInfo != null) {
            List<ATAdInfo> loadingHigherPriceAdInfoList = adRequestingInfo.getLoadingAdInfoList();
            List<ATAdInfo> biddingAttemptAdInfoList = adRequestingInfo.getBiddingAttemptAdInfoList();
            // A null list is logged with size 0, and string concatenation prints it as "null", so
            // no NullPointerException is raised here.
            LogK.e("onAdMultipleLoaded: loadingHigherPriceAdSize="
                    + ((loadingHigherPriceAdInfoList != null)?loadingHigherPriceAdInfoList.size():0)
                    + ", " + loadingHigherPriceAdInfoList + "\n" + "biddingAttemptAdSize="
                    + ((biddingAttemptAdInfoList != null)?biddingAttemptAdInfoList.size():0)
                    + ", " + biddingAttemptAdInfoList);
        } else {
            // With no request info, both sizes are logged as zero so the log line keeps the same
            // fields.
            LogK.e("onAdMultipleLoaded: loadingHigherPriceAdSize=" + 0 + ", biddingAttemptAdSize=" + 0);
        }
    }
}
