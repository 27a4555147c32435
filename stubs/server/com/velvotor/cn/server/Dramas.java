/*
 * Replacement for the app's own server: drama lists, categories, hot videos, hot search and charts
 * from the drama catalogue, and the media site's navigation and category pages (AES). Not the real
 * server's code.
 */
package com.velvotor.cn.server;

import com.google.gson.reflect.TypeToken;
import com.velvotor.cn.server.AppServer.Reply;
import com.velvotor.cn.server.AppServer.Req;
import com.velvotor.cn.utils.aes.AESSecurityUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class Dramas {

    static final String CATALOGUE = "/com/bytedance/sdk/djx/dramas.json";

    /** One drama of the catalogue (its JSON fields). */
    static final class Drama {
        long id;
        String title;
        int total;
        String cover;
        String type;
        int status;
        String desc;
        String tags;

        String remarks() {
            return status == 1 ? "全" + total + "集" : "更新至" + total + "集";
        }

        List<String> tagList() {
            List<String> list = new ArrayList<>();
            if (tags != null) {
                for (String t : tags.split("[,，]")) {
                    if (!t.trim().isEmpty()) {
                        list.add(t.trim());
                    }
                }
            }
            return list;
        }
    }

    /**
     * The app's category tabs (ids it hard-codes; id+12 asks for the same category). A drama is in
     * a category when its type or one of its tags is the category's name or maps to it below;
     * dramas in no named category are in 14 其他剧情.
     */
    private static final Map<Integer, String> CATEGORIES = new LinkedHashMap<>();
    private static final int OTHER = 14;
    /** Catalogue genre words that the app names differently. */
    private static final Map<String, String> SAME_AS = new HashMap<>();

    static {
        CATEGORIES.put(3, "都市");
        CATEGORIES.put(4, "悬疑");
        CATEGORIES.put(5, "现言");
        CATEGORIES.put(6, "古言");
        CATEGORIES.put(8, "玄幻");
        CATEGORIES.put(9, "热血");
        CATEGORIES.put(10, "历史");
        CATEGORIES.put(11, "喜剧");
        CATEGORIES.put(12, "亲情");
        CATEGORIES.put(OTHER, "其他剧情");
        SAME_AS.put("古装", "古言");
        SAME_AS.put("甜宠", "现言");
        SAME_AS.put("言情", "现言");
        SAME_AS.put("逆袭", "热血");
        SAME_AS.put("战神", "热血");
        SAME_AS.put("仙侠", "玄幻");
        SAME_AS.put("穿越", "古言");
        SAME_AS.put("家庭", "亲情");
        SAME_AS.put("搞笑", "喜剧");
    }

    /**
     * The media site's navigation: 2 = by genre, 3 = by status. The app puts its own 短剧 tab before
     * these, so the site lists no 短剧 entry; 1 (all dramas) is only answered when asked for.
     */
    private static final int NAV_PICKS = 1;
    private static final int NAV_GENRE = 2;
    private static final int NAV_STATUS = 3;
    private static final String FINISHED = "已完结";
    private static final String ONGOING = "连载中";

    private static List<Drama> catalogue;

    /** How often each drama was looked at (search-site detail pages, watch history); orders the charts. */
    private static final Map<Long, Integer> INTEREST = new HashMap<>();

    private Dramas() {
    }

    /** The catalogue, read once from the class path (or from stubs/resources when run from the project). */
    static List<Drama> all() {
        if (catalogue == null) {
            List<Drama> list = null;
            try (InputStream in = open()) {
                if (in != null) {
                    Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
                    list = AppServer.GSON.fromJson(reader, new TypeToken<List<Drama>>() {
                    }.getType());
                }
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
            }
            if (list == null) {
                System.out.println("[server] drama catalogue " + CATALOGUE + " not found");
                return Collections.emptyList();
            }
            catalogue = Collections.unmodifiableList(list);
        }
        return catalogue;
    }

    private static InputStream open() throws IOException {
        InputStream in = Dramas.class.getResourceAsStream(CATALOGUE);
        if (in == null) {
            Path file = Paths.get("stubs", "resources", CATALOGUE.substring(1));
            if (Files.isRegularFile(file)) {
                in = Files.newInputStream(file);
            }
        }
        return in;
    }

    static Drama byId(long id) {
        for (Drama d : all()) {
            if (d.id == id) {
                return d;
            }
        }
        return null;
    }

    static void noteInterest(long id) {
        INTEREST.merge(id, 1, Integer::sum);
    }

    /** A watch-history title that is a catalogue drama counts as interest in it. */
    static void noteInterest(String title) {
        for (Drama d : all()) {
            if (d.title.equals(title)) {
                noteInterest(d.id);
            }
        }
    }

    /** The catalogue, most looked-at first (catalogue order among equals). */
    private static List<Drama> byInterest() {
        List<Drama> list = new ArrayList<>(all());
        list.sort(Comparator.comparingInt((Drama d) -> -INTEREST.getOrDefault(d.id, 0)));
        return list;
    }

    private static Set<String> words(Drama d) {
        Set<String> words = new LinkedHashSet<>();
        words.add(d.type);
        words.addAll(d.tagList());
        Set<String> named = new LinkedHashSet<>();
        for (String w : words) {
            named.add(SAME_AS.getOrDefault(w, w));
        }
        return named;
    }

    private static boolean inCategory(Drama d, int id) {
        if (id > 14 && id <= 26) {
            id -= 12;
        }
        Set<String> words = words(d);
        if (id == OTHER) {
            for (Map.Entry<Integer, String> c : CATEGORIES.entrySet()) {
                if (c.getKey() != OTHER && words.contains(c.getValue())) {
                    return false;
                }
            }
            return true;
        }
        String name = CATEGORIES.get(id);
        return name != null && words.contains(name);
    }

    private static <T> List<T> page(List<T> list, int page, int size) {
        int from = (page - 1) * size;
        if (page < 1 || size < 1 || from >= list.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    // ------------------------------------------------------------------ own-server lists

    /** hit-video/newhotSearch: the ten most looked-at dramas (HotListBean). */
    static Reply hotSearch() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Drama d : page(byInterest(), 1, 10)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", d.title);
            m.put("total", d.total);
            m.put("channel", d.type);
            m.put("categoryname", d.type);
            m.put("descs", d.desc);
            m.put("coverimage", d.cover);
            m.put("source", "1");
            m.put("shortplayid", d.id);
            list.add(m);
        }
        return AppServer.ok(list, "");
    }

    /** tb-hot-video-model/hotvideo: every drama, a page at a time (HotVideoBean). */
    static Reply hotVideo(Req r) {
        int size = r.getInt("pageSize", 15);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Drama d : page(all(), r.getInt("page", 1), size)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", d.id);
            m.put("name", d.title);
            m.put("type", d.type);
            m.put("image", d.cover);
            m.put("number", d.total + "集全");
            list.add(m);
        }
        return AppServer.ok(list, "");
    }

    /** tb-video-detail-model/sendCategory: the category tree (DramaTypeInfoBean), with the dramas' count. */
    static Reply categories() {
        List<Map<String, Object>> children = new ArrayList<>();
        for (Map.Entry<Integer, String> c : CATEGORIES.entrySet()) {
            int count = 0;
            for (Drama d : all()) {
                count += inCategory(d, c.getKey()) ? 1 : 0;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", c.getKey());
            m.put("name", c.getValue());
            m.put("level", 2);
            m.put("count", count);
            m.put("children", new ArrayList<>());
            children.add(m);
        }
        Map<String, Object> root = new LinkedHashMap<>();
        root.put("id", 1);
        root.put("name", "短剧");
        root.put("level", 1);
        root.put("children", children);
        List<Object> list = new ArrayList<>();
        list.add(root);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("list", list);
        return AppServer.ok(d, "");
    }

    /** tb-video-detail-model/sendCategoryId: the dramas of any of the given category ids (ChannelVideoBean). */
    static Reply byCategory(Req r) {
        List<Integer> ids = new ArrayList<>();
        for (String s : r.get("categoryId").split(",")) {
            try {
                ids.add(Integer.parseInt(s.trim()));
            } catch (NumberFormatException e) {
                // not an id: ignored
            }
        }
        if (ids.isEmpty()) {
            return AppServer.fail(400, "缺少分类");
        }
        List<Drama> matching = new ArrayList<>();
        for (Drama d : all()) {
            for (int id : ids) {
                if (inCategory(d, id)) {
                    matching.add(d);
                    break;
                }
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Drama d : page(matching, r.getInt("page", 1), r.getInt("pageSize", 30))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", d.title);
            m.put("category_name", d.type);
            m.put("cover_image", d.cover);
            m.put("total", d.total);
            m.put("shortplay_id", d.id);
            list.add(m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        data.put("total", matching.size());
        return AppServer.ok(data, "");
    }

    /**
     * tb-charts-model/*: a ranking as "1.片名" lines, the whole body (ChartTypeBean). The catalogue
     * holds short dramas only, so the TV, anime, film and variety charts are empty.
     */
    static Reply chart(boolean shortDramas) {
        List<String> names = new ArrayList<>();
        if (shortDramas) {
            for (Drama d : page(byInterest(), 1, 10)) {
                names.add((names.size() + 1) + "." + d.title);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 200);
        m.put("msg", "");
        m.put("name", names);
        return AppServer.json(m);
    }

    // ------------------------------------------------------------------ media site

    /** api.php/app/nav/: the navigation (AhailoveBean), the raw body; the site's own "code" is 1. */
    static Reply mediaNav() {
        Set<String> genres = new LinkedHashSet<>();
        for (Drama d : all()) {
            genres.add(d.type);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(navEntry(NAV_GENRE, "分类", String.join(",", genres)));
        list.add(navEntry(NAV_STATUS, "完结", FINISHED + "," + ONGOING));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 1);
        m.put("msg", "数据列表");
        m.put("list", list);
        return AppServer.json(m);
    }

    private static Map<String, Object> navEntry(int id, String name, String classes) {
        Map<String, Object> ext = new LinkedHashMap<>();
        ext.put("class", classes);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type_id", id);
        m.put("type_name", name);
        m.put("type_extend", ext);
        return m;
    }

    /**
     * api.php/app/qjvideo?type_id&amp;class&amp;page&amp;limit: one page of a navigation entry's
     * sub-category (AhaiLoveDataBean), AES text (the app decrypts it with AESSecurityUtil2).
     */
    static Reply mediaPage(Req r) {
        int type = r.getInt("type_id", NAV_PICKS);
        String cls = r.get("class");
        List<Drama> matching = new ArrayList<>();
        for (Drama d : all()) {
            boolean in;
            if (type == NAV_GENRE && !cls.isEmpty() && !"全部".equals(cls)) {
                in = cls.equals(d.type) || d.tagList().contains(cls);
            } else if (type == NAV_STATUS && FINISHED.equals(cls)) {
                in = d.status == 1;
            } else if (type == NAV_STATUS && ONGOING.equals(cls)) {
                in = d.status == 0;
            } else {
                in = type == NAV_PICKS || type == NAV_GENRE || type == NAV_STATUS;
            }
            if (in) {
                matching.add(d);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        int limit = r.getInt("limit", 20);
        for (Drama d : page(matching, r.getInt("page", 1), limit)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("vod_id", d.id);
            m.put("vod_name", d.title);
            m.put("vod_pic", d.cover);
            m.put("vod_remarks", d.remarks());
            list.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("page", r.getInt("page", 1));
        m.put("limit", limit);
        m.put("total", matching.size());
        m.put("list", list);
        return AppServer.text(200, "text/plain", encrypt(AppServer.GSON.toJson(m)));
    }

    /**
     * The protocol's AES (see PROTOCOL.md): AES/CBC/PKCS5Padding with the app's key constant,
     * Base64 of a random IV followed by the cipher bytes.
     */
    static String encrypt(String plain) {
        try {
            byte[] iv = new byte[16];
            Accounts.RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(AESSecurityUtil.KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv));
            byte[] sealed = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] all = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, all, 0, iv.length);
            System.arraycopy(sealed, 0, all, iv.length, sealed.length);
            return Base64.getEncoder().encodeToString(all);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
