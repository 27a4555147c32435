/** Stand-in for the DJX short-drama content SDK's DJXDrama model: written from the app's callers (not the vendor's code). */
package com.bytedance.sdk.djx.model;

/**
 * A drama as the app reads it (public fields). index is the 1-based current or last-watched
 * episode; status 1 = ongoing ("连载中"), 0 = finished. id comes first so that a pretty-printed
 * JSON of it holds {@code "id": <id>,}.
 */
public class DJXDrama {
    public long id;
    public String title;
    public int index = 1;
    public int total;
    public String coverImage;
    public String type;
    public int status;

    public DJXDrama() {
    }

    @Override
    public String toString() {
        return "DJXDrama{id=" + id + ", title='" + title + "', index=" + index + ", total=" + total
                + ", type='" + type + "', status=" + status + "}";
    }
}
