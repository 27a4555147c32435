/*
 * Logs the ad info of each paid revenue event at error level through LogK and keeps no state.
 */
package com.velvotor.cn.ad.taku.imp;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.velvotor.cn.utils.LogK;

/**
 * 广告价值监听实现
*/
public class AdRevenueListenerImpl implements ATAdRevenueListener {


    @Override
    public void onAdRevenuePaid(ATAdInfo atAdInfo) {
        // Unlike string concatenation, the explicit toString() call throws NullPointerException if
        // the SDK passes null.
        LogK.e("onAdRevenuePaid: " + atAdInfo.toString());
    }


}
