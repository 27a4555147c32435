/*
 * Fetches one https page and builds a map from group text to lists of "link,label" strings,
 * reported through Listener on a background thread. The body is read as UTF-8 and parsed with
 * Jsoup. Two generic passes, driven by params, may run first. Then host-specific layouts run, each
 * chosen by the page host and the number of slash-separated parts in rule. All passes write into
 * the same map, so a later pass can replace an earlier key, and success can fire several times
 * with that growing map. There is no retry, and a one-entry "msg" map is sent only when every pass
 * came up empty.
 */
package com.velvotor.cn.aliplayer.geturl;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class BYingUrlUtil {
    /**
     * Limits calls per instance: calls 1 to 4 fetch, and the fifth and later go straight to the
     * false callback. Nothing in this class calls bingHref again.
     */
    private int request = 5;
    private Listener listener;

    public void bingHref(final String strURL, final String rule, final String params, final Listener listener) {
        // The Runnable captures the listener parameter, not this field, so the field is only
        // stored.
        this.listener = listener;
        request--;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Fetching needs both remaining budget and a non-null listener.
                if (request > 0 && listener != null) {
                    try {
                        URL url = new URL(strURL);
                        // The cast requires an https URL. Any other scheme throws, and the catch
                        // below reports failure to the listener.
                        HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();
                        // Fixed request headers. The User-Agent reports a desktop browser string.
                        conn.setRequestProperty("Accept-Charset", "utf-8");
                        conn.setRequestProperty("contentType", "utf-8");
                        conn.setRequestProperty(
                                "accept",
                                "*/*");
                        conn.setRequestProperty("connection", "Keep-Alive");
                        conn.setRequestProperty("User-Agent",
                                "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36");
                        conn.connect();
                        StringBuilder result = new StringBuilder();
                        String line;
                        String finalLine;
                        try (BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8))) {
                            while ((line = in.readLine()) != null) {
                                // Lines are joined with no separator, so the page's line breaks
                                // are lost before parsing. getBytes and new String both use the
                                // default charset.
                                result.append(new String(line.getBytes()));
                            }
                        } finally {
                            // Runs even when reading throws, and the exception still reaches the
                            // outer catch, which reports false.
                            conn.disconnect();
                        }
                        // 解析源码中的url、url名、url列表
                        Document doc = Jsoup.parse(result.toString());
                        // Shared by every pass below. As a HashMap it does not keep page order,
                        // and put replaces an earlier list stored under the same key.
                        Map<String, List<String>> data = new HashMap<>();
                        // 获取url、url名、url列表
                        if (params != null && !params.isEmpty()) {
                            // params needs at least three parts, "tag/attr/title"; fewer throws
                            // and ends the run with a failure callback.
                            String[] p = params.split("/");
                            // Example: params "ul.nav a/href/li a" gives name "ul.nav a", attr
                            // "href" and title "li a". Parts after the third are ignored.
                            String name = p[0];
                            String attr = p[1];
                            String title = p[2];
                            Elements elements;
                            // First pass: for each element matched by name, attr holds a "#id"
                            // reference to a container, and the links in that container selected
                            // by title become that element's list.
                            for (Element element : doc.select(name)) {
                                String href = element.attr(attr);
                                String text = element.text();
                                // Elements whose attribute value, minus '#', is not the id of an
                                // element on the page are skipped.
                                Element target = doc.getElementById(href.replace("#", ""));
                                if (target == null) {
                                    continue;
                                }
                                elements = target.select(title);
                                List<String> lc = new ArrayList<>();
                                for (Element element1 : elements) {
                                    String dataHref = element1.attr(attr);
                                    String text2 = element1.text();
                                    finalLine = "https://" + url.getHost() + dataHref + "," + text2;
                                    lc.add(finalLine);
                                }
                                // Keyed by element text, so two elements with the same text keep
                                // only the later list.
                                data.put(text, lc);
                            }
                            System.out.println(data);
                            // success can fire several times per call: after each pass here and
                            // once per matching host branch.
                            if (!data.isEmpty()) {
                                listener.success(true, data);
                            }

                            // Second pass over the same elements: attr is now used as a CSS
                            // selector inside each element to get the key text, and links always
                            // come from href.
                            for (Element element : doc.select(name)) {
                                String ele_title_val = element.select(attr).text();
                                elements = element.select(title);
                                List<String> lc = new ArrayList<>();
                                for (Element element1 : elements) {
                                    String dataHref = element1.attr("href");
                                    String text2 = element1.text();
                                    finalLine = "https://" + url.getHost() + dataHref + "," + text2;
                                    lc.add(finalLine);
                                }
                                // If attr matches nothing, the key is the empty string, so all
                                // such elements share one entry. A key equal to a first-pass key
                                // replaces that list.
                                data.put(ele_title_val, lc);
                            }
                            System.out.println(data);
                            // The map still holds first-pass entries, so those can be reported a
                            // second time here.
                            if (!data.isEmpty()) {
                                listener.success(true, data);
                            }

                        }
                        // Host-specific rule layouts, selected by host and rule part count
                        String[] r = rule.split("/");
                        String tag4;
                        // r[0] selects elements whose r[1] attribute names a container id, r[2]
                        // selects the links inside that container, and r[3] is the link attribute.
                        // If the id is missing, getElementById returns null and the select throws,
                        // which reports failure.
                        if (url.getHost().equals("www.dandanju.tv") && r.length == 4) {
                            for (Element element : doc.select(r[0])) {
                                String id = element.attr(r[1]);
                                String key = element.text();
                                Elements elements1 = doc.getElementById(id.replace("#", "")).select(r[2]);
                                List<String> lc = new ArrayList<>();
                                for (Element element1 : elements1) {
                                    tag4 = element1.attr(r[3]);
                                    String tag5 = element1.text();
                                    String lm = "https://" + url.getHost() + tag4 + "," + tag5;
                                    lc.add(lm);
                                }
                                data.put(key, lc);
                            }
                            System.out.println(data);
                            if (!data.isEmpty()) {
                                listener.success(true, data);
                            }
                        }
                        // && binds tighter than ||, so each host is paired with its own five-part
                        // check.
                        if (url.getHost().equals("www.jjwu.net") && r.length == 5 || url.getHost().equals("www.yr91.com") && r.length == 5|| url.getHost().equals("www.ysgc66.com") && r.length == 5) {
                            // r[0] selects the title elements and r[1] all link elements. The
                            // element right after each title must have tag r[2] and class r[3] and
                            // supplies the key text, and r[4] is the link attribute.
                            Elements ele_title = doc.select(r[0]);
                            String ele_content_name = r[1];
                            Elements ele_title_val;
                            String title;
                            ele_title_val = doc.select(ele_content_name);

                            // Besides skipping empty pages, this check keeps the division below
                            // from dividing by zero.
                            if (ele_title.isEmpty() || ele_title_val.isEmpty()) {

                            } else {
                                // Links are taken in consecutive slices, one slice per title
                                int max = ele_title_val.size() / ele_title.size();
                                // With 14 links and 3 titles, max is 4 and the slices are 0-3, 4-7
                                // and 8-11, while links 12 and 13 are dropped. With fewer links
                                // than titles max is 0 and every list is empty. A title whose
                                // sibling fails the check advances neither k nor end, so the next
                                // matching title takes its slice.
                                int end = max, k = 0;
                                for (Element element : ele_title) {
                                    Element ele_next = element.nextElementSibling();
                                    if (ele_next != null && ele_next.tagName().equals(r[2]) && ele_next.hasClass(r[3])) {
                                        title = ele_next.text();
                                        tag4 = r[4];
                                        List<String> list = new ArrayList<>();
                                        int index = k;
                                        // k runs up to end exclusive and index ends one past the
                                        // last link read, so the next slice continues from there.
                                        for (; k < end; k++) {
                                            String lm = "https://" + url.getHost() + ele_title_val.get(k).attr(tag4) + "," + ele_title_val.get(k).text();
                                            list.add(lm);
                                            index = k + 1;
                                        }
                                        end += max;
                                        data.put(title, list);
                                        k = index;
                                    }
                                }
                            }
                            System.out.println(data);
                            if (!data.isEmpty()) {
                                listener.success(true, data);
                            }

                        }
                        // Same slicing as the five-part layout but without the sibling check:
                        // every title uses one slice, is keyed by its own text, and r[2] is the
                        // link attribute.
                        if (url.getHost().equals("zjuba.vip") && r.length == 3 || url.getHost().equals("www.cupfox8.cc") && r.length == 3 || url.getHost().equals("www.9ikys.com") && r.length == 3) {
                            Elements ele_title = doc.select(r[0]);
                            String ele_content_name = r[1];
                            Elements ele_title_val;
                            ele_title_val = doc.select(ele_content_name);

                            if (ele_title.isEmpty() || ele_title_val.isEmpty()) {

                            } else {
                                // Links are taken in consecutive slices, one slice per title
                                int max = ele_title_val.size() / ele_title.size();
                                int end = max, k = 0;
                                for (Element element : ele_title) {

                                    List<String> list = new ArrayList<>();
                                    int index = k;
                                    for (; k < end; k++) {
                                        String lm = "https://" + url.getHost() + ele_title_val.get(k).attr(r[2]) + "," + ele_title_val.get(k).text();
                                        list.add(lm);
                                        index = k + 1;
                                    }
                                    end += max;
                                    data.put(element.text(), list);
                                    k = index;

                                }


                            }
                            System.out.println(data);
                            if (!data.isEmpty()) {
                                listener.success(true, data);
                            }


                        }

                        // Each r[0] block carries its own key (the text of r[1]) and links (r[2]
                        // with attribute r[3]). Link values are stored as found, without the https
                        // host prefix the layouts above add.
                        if (url.getHost().equals("vip1280.net") && r.length == 4 || url.getHost().equals("libvioo.com") && r.length == 4) {
                            Elements eql = doc.select(r[0]);
                            for (Element element : eql) {
                                String title = element.select(r[1]).text();
                                Elements elements1 = element.select(r[2]);
                                List<String> list = new ArrayList<>();
                                for (Element element1 : elements1) {
                                    String lb = element1.text();
                                    String lur = element1.attr(r[3]);
                                    list.add(lur + "," + lb);
                                }
                                data.put(title, list);
                            }
                            System.out.println(data);
                            if (!data.isEmpty()) {
                                listener.success(true, data);
                            }

                        }
                        if (url.getHost().equals("www.jugougou.me") && r.length == 4) {
                            Elements elements = doc.select(r[0]);
                            // Starts at index 1 and stops before the last two blocks, so the first
                            // and final two r[0] matches are never read. With fewer than four
                            // matches, nothing is added.
                            for (int i = 1; i < elements.size() - 2; i++) {
                                String tmp = elements.get(i).select(r[1]).text();
                                List<String> list = new ArrayList<>();
                                for (Element element : elements.get(i).select(r[2])) {
                                    String lk = element.attr(r[3]);
                                    String title2 = element.text();
                                    list.add(lk + "," + title2);
                                }
                                data.put(tmp, list);
                            }
                            System.out.println(data);
                            if (!data.isEmpty()) {
                                listener.success(true, data);
                            }
                        }
                        // Keys are the r[1] attribute of each r[0] element, and the q-th r[2]
                        // element supplies the links for the q-th key. Fewer r[2] elements than
                        // keys makes get throw, and the run then reports failure.
                        if (url.getHost().equals("www.hainatv.net") && r.length == 5 || url.getHost().equals("www.szjxt88.com") && r.length == 5) {
                            Elements eql = doc.select(r[0]);
                            List<String> tmeJs = new ArrayList<>();
                            for (Element elements : eql) {
                                tmeJs.add(elements.attr(r[1]));
                            }
                            for (int q = 0; q < tmeJs.size(); q++) {
                                // doc.select(r[2]) runs again for every key, and each time the
                                // element at position q is taken.
                                Element element = doc.select(r[2]).get(q);
                                List<String> list = new ArrayList<>();
                                for (Element element1 : element.select(r[3])) {
                                    String lk = element1.attr(r[4]);
                                    String title = element1.text();
                                    // Entries whose text is one fixed label are left out.
                                    if (!title.equals("展开全部")) {
                                        list.add(lk + "," + title);
                                    }
                                }
                                data.put(tmeJs.get(q), list);
                            }
                            System.out.println(data);
                            if (!data.isEmpty()) {
                                listener.success(true, data);
                            }
                        }

                        // Same id-lookup layout as the four-part branch above, with '#' stripped
                        // before getElementById. A missing container throws and ends in the
                        // failure callback.
                        if (url.getHost().equals("www.daquan9.cc") && r.length == 4) {
                            for (Element element : doc.select(r[0])) {
                                String key = element.text();
                                String ls2 = element.attr(r[1]).replace("#", "");
                                List<String> ls = new ArrayList<>();
                                Elements elements1 = doc.getElementById(ls2).select(r[2]);
                                for (Element element1 : elements1) {
                                    String lk = element1.attr(r[3]);
                                    String ti = element1.text();
                                    ls.add(lk + "," + ti);
                                }
                                data.put(key, ls);
                            }
                            System.out.println(data);
                            if (!data.isEmpty()) {
                                listener.success(true, data);
                            }
                        }
                        // r[1] of each r[0] element is spliced between r[2] and r[3] to build a
                        // selector, so r[2]="#tab-", value "2" and r[3]=" li" give "#tab-2 li".
                        // The first r[4] match in each row supplies attribute r[5] and the text,
                        // and rows without one are skipped.
                        if (url.getHost().equals("rrys.pro") && r.length == 6) {
                            Elements eql = doc.select(r[0]);
                            for (Element element : eql) {
                                String type = element.attr(r[1]);
                                Elements elements1 = doc.select(r[2] + type + r[3]);
                                List<String> list = new ArrayList<>();
                                for (Element element1 : elements1) {
                                    Element element2 = element1.select(r[4]).first();
                                    if (element2 != null) {
                                        String lk = element2.attr(r[5]);
                                        String ti = element2.text();
                                        list.add(lk + "," + ti);
                                    }
                                }
                                data.put(element.text(), list);
                            }
                            System.out.println(data);
                            if (!data.isEmpty()) {
                                listener.success(true, data);
                            }
                        }

                        if (url.getHost().equals("www.yilong9.com") && r.length == 5) {
                            // first() returns null when nothing matches, so a page without an r[0]
                            // or r[1] element throws here and reports failure.
                            Element eql = doc.select(r[0]).first().select(r[1]).first();
                            Elements elements = eql.select(r[2]);
                            for (Element element : elements) {
                                String key = element.text();
                                List<String> qb = new ArrayList<>();
                                // eqt is selected from each element, so every key maps to its
                                // own list.
                                Elements eqt = element.select(r[3]);
                                for (Element element1 : eqt) {
                                    String lk = element1.attr(r[4]);
                                    String ti = element1.text();
                                    qb.add(lk + "," + ti);
                                }
                                data.put(key, qb);
                            }
                            System.out.println(data);
                            if (!data.isEmpty()) {
                                listener.success(true, data);
                            }
                        }
                        if (url.getHost().equals("v.ijujitv.cc") && r.length == 4) {

                            for (Element element : doc.select(r[0])) {
                                String t1 = element.attr(r[1]).replace("#", "");
                                String name = element.text();
                                Elements elements2 = doc.getElementById(t1).select(r[2]);
                                List<String> list = new ArrayList<>();
                                for (Element element2 : elements2) {
                                    String t4 = element2.text();
                                    String href = element2.attr(r[3]);
                                    // Entries whose text is one of two fixed labels are not added.
                                    if (!t4.equals("APP秒播") && !t4.equals("网盘下载"))
                                        list.add(href + "," + t4);
                                }
                                data.put(name, list);
                            }
                            System.out.println(data);
                            if (!data.isEmpty()) {
                                listener.success(true, data);
                            }

                        }
                        // Same layout as the next branch: r[0] elements name a container by their
                        // r[1] attribute, and its r[2] matches give attribute r[3] and text.
                        if (url.getHost().equals("www.cupfoxyy.com") && r.length == 4) {

                            for (Element element : doc.select(r[0])) {
                                String title = element.text();
                                Elements elements2 = doc.getElementById(element.attr(r[1]).replace("#", "")).select(r[2]);
                                List<String> list = new ArrayList<>();
                                for (Element element2 : elements2) {
                                    list.add(element2.attr(r[3]) + "," + element2.text());
                                }
                                data.put(title, list);
                            }
                            System.out.println(data);
                            if (!data.isEmpty()) {
                                listener.success(true, data);
                            }
                        }
                        // A missing container id makes getElementById return null and the select
                        // throw, so the run ends in the failure callback.
                        if (url.getHost().equals("www.88tv.net") && r.length == 4) {

                            for (Element element : doc.select(r[0])) {
                                String title = element.text();
                                Elements elements2 = doc.getElementById(element.attr(r[1]).replace("#", "")).select(r[2]);
                                List<String> list = new ArrayList<>();
                                for (Element element2 : elements2) {
                                    list.add(element2.attr(r[3]) + "," + element2.text());
                                }
                                data.put(title, list);
                            }
                            System.out.println(data);
                            if (!data.isEmpty()) {
                                listener.success(true, data);
                            }
                        }
                        // Only when no branch found anything is the "msg" entry added and reported.
                        if (data.isEmpty()) {
                            data.put("msg", Collections.singletonList("没有查询到该视频"));
                            listener.success(true, data);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // This can follow earlier true callbacks from the same run, so one call
                        // may produce true results and then false with an empty map.
                        listener.success(false, new HashMap<String, List<String>>());
                    }
                } else {
                    // Reached once the budget is spent. No request is made.
                    listener.success(false, new HashMap<>());
                }
            }
        }).start();
    }

    /**
     * Called from the worker thread, possibly several times per bingHref call. With true it
     * receives the live shared map, which later passes may keep changing.
     */
    public interface Listener {
        void success(boolean success, Map<String, List<String>> msg);
    }
}
