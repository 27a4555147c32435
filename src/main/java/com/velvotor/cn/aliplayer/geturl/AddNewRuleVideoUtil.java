/*
 * Applies an XPath rule to HTML the caller already holds and reports the cleaned, non-empty
 * matches through Listener from a new thread. Nothing is fetched: baseUrl, s_url and
 * userAgentString are only logged and passed to retries. An empty result retries and spends the
 * counter. An exception reports false at once, and when the counter reaches zero no callback is
 * made at all.
 */
package com.velvotor.cn.aliplayer.geturl;

import android.text.TextUtils;

import com.velvotor.cn.utils.LogK;

import java.util.ArrayList;
import java.util.List;

import org.seimicrawler.xpath.JXDocument;

public class AddNewRuleVideoUtil {
    private int request = 20;
    private Listener listener;
    public void searchtitle(final String baseUrl, final String s_url, final String rule, final String userAgentString, final String html_info,Listener listener) {
        this.listener=listener;
        request--;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // There is no else branch, so from the 20th call on the listener is never called.
                if (request > 0) {
                    try {
                        LogK.e("baseUrl=" + baseUrl + " s_url=" + s_url);
                        // The input never changes, so a retry re-parses the same HTML with the
                        // same rule. An empty result therefore repeats until the budget runs out.
                        String html=html_info;
                        LogK.e("html=" + html);
                        JXDocument jxDocument = JXDocument.create(html);
                        List<Object> sel = jxDocument.sel(rule);
                        LogK.e("sel=" + sel);
                        LogK.e("sel.size=" + sel.size());
                        List<String> list = new ArrayList<>();
                        for (int i = 0;i<sel.size();i++) {
                            String replaceAll = AddNewRuleVideoBaseUtil.replaceAllString(sel.get(i).toString());
                            if(!TextUtils.isEmpty(replaceAll)){
                                list.add(replaceAll);
                                LogK.e("replaceAll=" + replaceAll);
                            }
                        }
                        if (list.size() > 0) {
                            AddNewRuleVideoUtil.this.listener.success(true,list);
                        }else{
                            searchtitle(baseUrl,s_url,rule,userAgentString,html_info,AddNewRuleVideoUtil.this.listener);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        // Errors are not retried here. A listener that throws from the true
                        // callback is also caught and then called again with false.
                        AddNewRuleVideoUtil.this.listener.success(false,new ArrayList<String>());
                    }
                }
            }
        }).start();
    }
    public interface Listener {
        void success(boolean success,List msg);
    }
}
