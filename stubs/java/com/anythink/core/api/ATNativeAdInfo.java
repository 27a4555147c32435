/** Stand-in for the Taku (AnyThink) ad SDK's ATNativeAdInfo: the native ad handed to an ATNativeAdCustomRender; never handed out here (not the vendor's code). */
package com.anythink.core.api;

public interface ATNativeAdInfo {
}
