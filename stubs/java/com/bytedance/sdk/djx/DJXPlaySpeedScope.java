/** Stand-in for the DJX short-drama content SDK's DJXPlaySpeedScope: written from the app's callers (not the vendor's code). */
package com.bytedance.sdk.djx;

/** DRAMA: the speed holds for every episode of the drama; EPISODE: only for the one playing now. */
public enum DJXPlaySpeedScope {
    DJX_VIDEO_SPEED_SCOPE_DRAMA,
    DJX_VIDEO_SPEED_SCOPE_EPISODE
}
