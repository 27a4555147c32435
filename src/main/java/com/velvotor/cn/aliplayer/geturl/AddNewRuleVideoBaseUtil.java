/*
 * POSTs to baseUrl joined with s_url, applies an XPath rule to the returned page and reports the
 * cleaned matches through Listener from a new thread. Each call or retry spends one unit of the
 * request counter. An empty match list or an exception retries, and when the counter reaches zero
 * the listener gets false. replaceAllString is shared with the line and video helpers, which use
 * it to strip the wrapper tags JXDocument puts around text results.
 */
package com.velvotor.cn.aliplayer.geturl;

import com.velvotor.cn.utils.LogK;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.seimicrawler.xpath.JXDocument;

public class AddNewRuleVideoBaseUtil {
    /**
     * Same budget as the other helpers: 19 fetching attempts per instance, after which the 20th
     * and later calls report false. It is never reset.
     */
    private int request = 20;
    private Listener listener;
    public void searchtitle(final String baseUrl, final String s_url, final String rule, final String userAgentString, Listener listener) {
        this.listener=listener;
        request--;
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (request > 0) {
                    try {
                        LogK.e("baseUrl=" + baseUrl + " s_url=" + s_url);
                        // The two parts are concatenated as given, so any separator must already
                        // be in one of them. The request is a POST with no form data.
                        Document doc = Jsoup.connect(baseUrl + s_url)
                                .userAgent(userAgentString).post();
                        String html = doc.html();
                        JXDocument jxDocument = JXDocument.create(html);
                        List<Object> sel = jxDocument.sel(rule);
                        LogK.e("sel=" + sel);
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < sel.size(); i++) {
                            // Unlike the line and video helpers, strings that are empty after
                            // cleaning are kept and count as a match.
                            String replaceAll = replaceAllString(sel.get(i).toString());
                            list.add(replaceAll);
                            LogK.e("replaceAll=" + replaceAll);
                        }
                        // The listener is told true only with a non-empty list.
                        // Exhausted attempts report false with an empty list.
                        if (list.size() > 0) {
                            // This call is inside the try, so if the listener throws, the catch
                            // starts another attempt.
                            AddNewRuleVideoBaseUtil.this.listener.success(true, list);
                        } else {
                            searchtitle(baseUrl, s_url, rule, userAgentString, AddNewRuleVideoBaseUtil.this.listener);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        searchtitle(baseUrl, s_url, rule, userAgentString, AddNewRuleVideoBaseUtil.this.listener);
                    }
                } else {
                    // The listener is used here without a null check, so callers must pass one.
                    AddNewRuleVideoBaseUtil.this.listener.success(false, new ArrayList<String>());
                }
            }
        }).start();
    }
    /**
     * replaceAll takes regular expressions; the first pattern accepts any el_depth value, the others
     * match literally. An opening tag with other index attribute values is left in place.
     */
    public static String replaceAllString(String string){
        // Example: "<JX_TEXT el_depth=\"3\" el_same_tag_index=\"1\"
        // el_same_tag_all_num=\"1\">Ep1</JX_TEXT>\n" becomes "Ep1", while a tag with
        // el_same_tag_index="2" keeps its opening tag.
        return string.replaceAll("<JX_TEXT el_depth=\"[^\"]*\" el_same_tag_index=\"1\" el_same_tag_all_num=\"1\">", "").replaceAll("<JX_TEXT el_same_tag_index=\"1\" el_same_tag_all_num=\"1\">", "").replaceAll("</JX_TEXT>", "").replaceAll("\n","");
    }
    /**
     * The raw List holds String elements. false comes only from the exhausted-budget branch.
     */
    public interface Listener {
        void success(boolean success,List msg);
    }
}
