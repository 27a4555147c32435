/** Stand-in for the Taku (AnyThink) ad SDK's ATAdRevenueListener: told when a shown ad earns (not the vendor's code). */
package com.anythink.core.api;

public interface ATAdRevenueListener {
    void onAdRevenuePaid(ATAdInfo adInfo);
}
