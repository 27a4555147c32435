/*
 * Runs the same fetch, select and clean loop as the base helper for another rule: it POSTs to
 * baseUrl plus s_url, runs the XPath rule through JXDocument and cleans each match with
 * AddNewRuleVideoBaseUtil.replaceAllString. It differs by dropping matches that are empty after
 * cleaning. As a result, a page whose matches are all wrapper tags or newlines counts as a miss
 * and is retried. Retries and new calls share one per-instance counter starting at 20.
 */
package com.velvotor.cn.aliplayer.geturl;

import android.text.TextUtils;

import com.velvotor.cn.utils.LogK;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.seimicrawler.xpath.JXDocument;

public class AddNewRuleVideoLineUtil {
    /**
     * Decremented on the calling thread for every call, retries included, and never restored.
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
                        Document doc = Jsoup.connect(baseUrl+s_url)
                                .userAgent(userAgentString).post();
                        String html = doc.html();
                        JXDocument jxDocument = JXDocument.create(html);
                        List<Object> sel = jxDocument.sel(rule);
                        LogK.e("sel=" + sel);
                        List<String> list = new ArrayList<>();
                        for (int i=0;i<sel.size();i++) {
                          String  replaceAll = AddNewRuleVideoBaseUtil.replaceAllString(sel.get(i).toString());
                           // Empty results are skipped, so they alone cannot satisfy the size
                           // check below.
                           if(!TextUtils.isEmpty(replaceAll)){
                               list.add(replaceAll);
                               LogK.e("replaceAll=" + replaceAll);
                           }
                        }
                        // The callback fires true only with a non-empty list. When the 19 attempts
                        // are spent, the listener gets false with an empty list.
                        if (list.size() > 0) {
                            // The callback sits inside the try, so an exception thrown by the
                            // listener is caught and triggers another attempt.
                            AddNewRuleVideoLineUtil.this.listener.success(true,list);
                        }else{
                            searchtitle(baseUrl,s_url,rule,userAgentString,AddNewRuleVideoLineUtil.this.listener);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        // Fetch errors, rule errors and listener errors all lead to a retry while
                        // budget remains.
                        searchtitle(baseUrl,s_url,rule,userAgentString,AddNewRuleVideoLineUtil.this.listener);
                    }
                } else {
                    AddNewRuleVideoLineUtil.this.listener.success(false, new ArrayList<String>());
                }
            }
        }).start();
    }
    /**
     * Same shape as the base helper's Listener but a separate type, so an implementation of one
     * cannot be passed where the other is expected.
     */
    public interface Listener {
        void success(boolean success,List msg);
    }
}
