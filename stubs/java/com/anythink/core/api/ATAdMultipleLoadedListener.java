/** Stand-in for the Taku (AnyThink) ad SDK's ATAdMultipleLoadedListener (not the vendor's code). */
package com.anythink.core.api;

public interface ATAdMultipleLoadedListener {
    void onAdMultipleLoaded(ATRequestingInfo requestingInfo);
}
