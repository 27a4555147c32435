/** Part of the stand-in for the DJX short-drama content SDK (not the vendor's code): the drama catalogue read from the dramas.json resource. */
package com.bytedance.sdk.djx.core;

import android.util.Log;

import com.bytedance.sdk.djx.model.DJXDrama;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * /com/bytedance/sdk/djx/dramas.json: a JSON array of {id, title, total, cover, type,
 * status (0 ongoing, 1 finished), desc, tags}. Loaded once per process.
 */
public final class DJXCatalog {
    public static final String RESOURCE = "/com/bytedance/sdk/djx/dramas.json";
    private static final String TAG = "DJXSdk";
    private static volatile DJXCatalog instance;

    private final List<Entry> entries;
    private final Map<Long, Entry> byId = new LinkedHashMap<>();

    private DJXCatalog(List<Entry> entries) {
        this.entries = Collections.unmodifiableList(entries);
        for (Entry e : entries) {
            byId.put(e.id, e);
        }
    }

    public static DJXCatalog get() {
        DJXCatalog c = instance;
        if (c == null) {
            synchronized (DJXCatalog.class) {
                c = instance;
                if (c == null) {
                    c = new DJXCatalog(load());
                    if (c.size() > 0) {
                        instance = c;
                    }
                }
            }
        }
        return c;
    }

    private static List<Entry> load() {
        List<Entry> list = new ArrayList<>();
        try (InputStream in = DJXCatalog.class.getResourceAsStream(RESOURCE)) {
            if (in == null) {
                Log.e(TAG, "catalogue resource missing: " + RESOURCE);
                return list;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            JSONArray array = new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                Entry e = new Entry();
                e.id = o.getLong("id");
                e.title = o.optString("title", "");
                e.total = Math.max(1, o.optInt("total", 1));
                e.cover = o.optString("cover", "");
                e.type = o.optString("type", "");
                e.finished = o.optInt("status", 0) == 1;
                e.desc = o.optString("desc", "");
                e.tags = o.optString("tags", "");
                list.add(e);
            }
        } catch (Exception e) {
            Log.e(TAG, "catalogue unreadable", e);
            list.clear();
        }
        return list;
    }

    public int size() {
        return entries.size();
    }

    public List<Entry> all() {
        return entries;
    }

    /** Null for an id the catalogue does not hold. */
    public Entry find(long id) {
        return byId.get(id);
    }

    /** One catalogue drama. */
    public static final class Entry {
        public long id;
        public String title;
        public int total;
        public String cover;
        public String type;
        public boolean finished;
        public String desc;
        public String tags;

        /** The app's model at episode index (clamped to 1..total); status 1 = ongoing, 0 = finished. */
        public DJXDrama toDrama(int index) {
            DJXDrama d = new DJXDrama();
            d.id = id;
            d.title = title;
            d.index = Math.max(1, Math.min(total, index));
            d.total = total;
            d.coverImage = cover;
            d.type = type;
            d.status = finished ? 0 : 1;
            return d;
        }

        /**
         * The ordered page map the listeners read: index, total, title, desc, drama_id, type,
         * status. No null values.
         */
        public LinkedHashMap<String, Object> pageMap(int index) {
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            map.put("index", Integer.valueOf(Math.max(1, Math.min(total, index))));
            map.put("total", Integer.valueOf(total));
            map.put("title", title);
            map.put("desc", desc);
            map.put("drama_id", Long.valueOf(id));
            map.put("type", type);
            map.put("status", Integer.valueOf(finished ? 0 : 1));
            return map;
        }

        /** A made-up but fixed length for an episode: 45 to 120 seconds. */
        public long episodeDurationMs(int index) {
            long seconds = 45 + Math.abs(id * 7 + index * 13) % 76;
            return seconds * 1000L;
        }
    }
}
