/** Stand-in for the Taku (AnyThink) ad SDK's ATNetworkConfirmInfo: details of a download confirmation (not the vendor's code). */
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
