/*
 * Implements all six ad-source status callbacks as empty methods. Attempt, fill and failure events
 * for both normal loading and bidding can therefore be received and ignored wherever the SDK needs
 * this listener.
 */
package com.velvotor.cn.ad.taku.imp;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;

public class ATAdSourceStatusListenerImpl implements ATAdSourceStatusListener {
    @Override
    public void onAdSourceAttempt(ATAdInfo adInfo) {

    }

    @Override
    public void onAdSourceLoadFilled(ATAdInfo adInfo) {

    }

    /**
     * The error is discarded, so a failed source leaves no trace here.
     */
    @Override
    public void onAdSourceLoadFail(ATAdInfo atAdInfo, AdError adError) {

    }

    @Override
    public void onAdSourceBiddingAttempt(ATAdInfo adInfo) {

    }

    @Override
    public void onAdSourceBiddingFilled(ATAdInfo adInfo) {

    }

    @Override
    public void onAdSourceBiddingFail(ATAdInfo adInfo, AdError adError) {

    }
}
