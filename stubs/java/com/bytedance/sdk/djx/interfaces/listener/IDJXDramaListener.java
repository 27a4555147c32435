/** Stand-in for the DJX short-drama content SDK's IDJXDramaListener (detail widget events): written from the app's callers (not the vendor's code). */
package com.bytedance.sdk.djx.interfaces.listener;

import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

/**
 * Detail widget events; every method has a no-op body, subclasses override what they need.
 * Episode maps are ordered: index (Integer, 1-based), total (Integer), title, desc, then drama_id
 * (Long), type, status (Integer); an empty map means an inserted (non-drama) page.
 */
public abstract class IDJXDramaListener {

    /** A view laid over each episode page (map holds the episode keys); null = none. */
    public View createCustomView(ViewGroup parent, Map<String, Object> map) {
        return null;
    }

    public void onDJXPageChange(int position, Map<String, Object> map) {
    }

    public void onDJXVideoPlay(Map<String, Object> map) {
    }

    /** Playback resumed by the user after a pause. */
    public void onDJXVideoContinue(Map<String, Object> map) {
    }

    /** The episode played to its end. */
    public void onDJXVideoOver(Map<String, Object> map) {
    }

    public void onDramaGalleryShow(Map<String, Object> map) {
    }

    public void onDramaGalleryClick(Map<String, Object> map) {
    }
}
