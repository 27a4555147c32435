/** Stand-in for the Taku (AnyThink) ad SDK's ATSplashAdExtraInfo: details of a splash dismissal (not the vendor's code). */
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
