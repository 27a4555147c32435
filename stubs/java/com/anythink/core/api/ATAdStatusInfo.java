/** Stand-in for the Taku (AnyThink) ad SDK's ATAdStatusInfo: whether a loaded ad is ready to show (not the vendor's code). */
package com.anythink.core.api;

public class ATAdStatusInfo {

    private final boolean ready;

    public ATAdStatusInfo(boolean ready) {
        this.ready = ready;
    }

    public boolean isReady() {
        return ready;
    }
}
