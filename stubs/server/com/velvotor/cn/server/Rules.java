/*
 * Replacement for the app's own server: the scraping-rule list, the rule file (AES) and the small
 * search site on this server that those rules point at. Not the real server's code.
 */
package com.velvotor.cn.server;

import com.velvotor.cn.server.AppServer.Reply;
import com.velvotor.cn.server.AppServer.Req;
import com.velvotor.cn.server.Dramas.Drama;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app finds videos by scraping sites with XPath rules (NewRuleUrlUtil, NewRuleVideoUtil). The
 * one rule served here points at this server's search site: site/search (POST wd=keyword) lists
 * matching catalogue dramas, site/detail/{id} their play line, site/play/{id}/{n} an episode page
 * whose player points at site/stream/{id}/{n}.m3u8, the episode's HLS playlist.
 */
final class Rules {

    static final String PLATFORM = "站内片库";
    static final int VERSION = 1;
    /** An episode's stream: this many HLS segments of SEGMENT_SECONDS each. */
    static final int SEGMENTS = 9;
    static final int SEGMENT_SECONDS = 10;
    /** The path of the stream served last (site/stream/{id}/{n}.m3u8), or null. */
    static String lastStream;

    private Rules() {
    }

    /** The rule's fields (RuleUrlBean / RuleBean.DataBeanX.DataBean), on this server's base URL. */
    private static Map<String, Object> rule() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", 1);
        m.put("url", AppServer.base() + "site/search");
        m.put("param", "wd={name}");
        // The site's links are paths from its root ("/site/detail/1"), as sites' links are; the app puts them after
        // "video", the site's address without a path (what the rule editor stores: UrlUtils.getBaseUrl).
        m.put("video", AppServer.base().substring(0, AppServer.base().length() - 1));
        m.put("urlhref", "//ul[@class='list']/li/a/@href");
        m.put("urltitle", "//ul[@class='list']/li/a/@title");
        m.put("urldataoriginal", "//ul[@class='list']/li/a/img/@data-original");
        m.put("urltext", "//ul[@class='list']/li/span[@class='note']/@title");
        m.put("vlength", "//ul[@class='playlist']");
        m.put("vtitle", "//h1/text()");
        m.put("vdetail", "//p[@class='desc']/text()");
        m.put("vsource", "//h3[@class='route']/@title");
        m.put("vhref", "//a/@href");
        m.put("vtext", "//a/@title");
        return m;
    }

    /** tb-search-rule-model/getlist: a bare JSON array (InternetRegular wraps it as {"data": ...}). */
    static Reply ruleList() {
        Map<String, Object> m = rule();
        m.put("platform", PLATFORM);
        List<Object> list = new ArrayList<>();
        list.add(m);
        return AppServer.json(list);
    }

    /** rule.json: a rule group (RuleBean.DataBeanX) as AES text; the app decrypts with AESSecurityUtil. */
    static Reply ruleFile(Req r) {
        Map<String, Object> site = rule();
        site.put("name", PLATFORM);
        site.put("check", true);
        site.put("urlrule", "");
        site.put("videorule", "");
        List<Object> sites = new ArrayList<>();
        sites.add(site);
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("uid", "");
        group.put("ruleUpdateUrl", AppServer.base() + "rule.json");
        group.put("versionCode", VERSION);
        group.put("name", PLATFORM);
        group.put("check", false);
        group.put("data", sites);
        return AppServer.text(200, "text/plain", Dramas.encrypt(AppServer.GSON.toJson(group)));
    }

    // ------------------------------------------------------------------ the search site

    static Reply site(Req r, String rest) {
        if (rest.equals("search")) {
            return search(r.get("wd").isEmpty() ? r.get("searchword") : r.get("wd"));
        }
        String[] parts = rest.split("/");
        try {
            if (parts.length == 2 && parts[0].equals("detail")) {
                return detail(Dramas.byId(Long.parseLong(parts[1])));
            }
            if (parts.length == 3 && parts[0].equals("play")) {
                return play(Dramas.byId(Long.parseLong(parts[1])), Integer.parseInt(parts[2]));
            }
            if (parts.length == 3 && parts[0].equals("stream") && parts[2].endsWith(".m3u8")) {
                return stream(Dramas.byId(Long.parseLong(parts[1])),
                        Integer.parseInt(parts[2].substring(0, parts[2].length() - ".m3u8".length())));
            }
        } catch (NumberFormatException e) {
            // falls through to "not found"
        }
        return page(404, "未找到", "<p>页面不存在</p>");
    }

    /** Dramas whose title, genre or tags contain the keyword. */
    private static Reply search(String keyword) {
        StringBuilder b = new StringBuilder("<ul class=\"list\">\n");
        int n = 0;
        if (!keyword.isEmpty()) {
            for (Drama d : Dramas.all()) {
                if (d.title.contains(keyword) || keyword.contains(d.title) || keyword.equals(d.type)
                        || d.tagList().contains(keyword)) {
                    b.append("<li><a href=\"/site/detail/").append(d.id).append("\" title=\"").append(esc(d.title))
                            .append("\"><img data-original=\"").append(esc(d.cover)).append("\"></a>")
                            .append("<span class=\"note\" title=\"").append(esc(d.remarks())).append("\">")
                            .append(esc(d.remarks())).append("</span></li>\n");
                    n++;
                }
            }
        }
        b.append("</ul>\n<p class=\"count\">找到 ").append(n).append(" 部</p>");
        return page(200, "搜索: " + esc(keyword), b.toString());
    }

    /** One play line with every episode. */
    private static Reply detail(Drama d) {
        if (d == null) {
            return page(404, "未找到", "<p>影片不存在</p>");
        }
        Dramas.noteInterest(d.id);
        StringBuilder b = new StringBuilder();
        b.append("<h1>").append(esc(d.title)).append("</h1>\n<p class=\"desc\">").append(esc(d.desc)).append("</p>\n")
                .append("<h3 class=\"route\" title=\"").append(PLATFORM).append("\">").append(PLATFORM)
                .append("</h3>\n<ul class=\"playlist\">\n");
        for (int i = 1; i <= d.total; i++) {
            b.append("<li><a href=\"/site/play/").append(d.id).append('/').append(i).append("\" title=\"第").append(i)
                    .append("集\">第").append(i).append("集</a></li>\n");
        }
        b.append("</ul>");
        return page(200, esc(d.title), b.toString());
    }

    private static Reply play(Drama d, int episode) {
        if (d == null || episode < 1 || episode > d.total) {
            return page(404, "未找到", "<p>剧集不存在</p>");
        }
        return page(200, esc(d.title) + " 第" + episode + "集",
                "<h1>" + esc(d.title) + "</h1>\n<h2>第" + episode + "集 / 共" + d.total + "集</h2>\n"
                        + "<video controls poster=\"" + esc(d.cover) + "\" src=\"/site/stream/" + d.id
                        + "/" + episode + ".m3u8\" width=\"180\" height=\"320\"></video>\n"
                        + "<p class=\"desc\">" + esc(d.desc) + "</p>");
    }

    /** The episode's HLS playlist (VOD): SEGMENTS segments, named after the drama and episode. */
    private static Reply stream(Drama d, int episode) {
        if (d == null || episode < 1 || episode > d.total) {
            return AppServer.text(404, "text/plain", "not found");
        }
        lastStream = "site/stream/" + d.id + "/" + episode + ".m3u8";
        StringBuilder b = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-PLAYLIST-TYPE:VOD\n#EXT-X-TARGETDURATION:")
                .append(SEGMENT_SECONDS).append("\n#EXT-X-MEDIA-SEQUENCE:0\n");
        for (int i = 0; i < SEGMENTS; i++) {
            b.append("#EXTINF:").append(SEGMENT_SECONDS).append(".0,\n").append(d.id).append('_').append(episode)
                    .append('_').append(i).append(".ts\n");
        }
        b.append("#EXT-X-ENDLIST\n");
        return AppServer.text(200, "application/vnd.apple.mpegurl", b.toString());
    }

    private static Reply page(int status, String title, String body) {
        return AppServer.text(status, "text/html", "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body>\n" + body + "\n</body></html>");
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
