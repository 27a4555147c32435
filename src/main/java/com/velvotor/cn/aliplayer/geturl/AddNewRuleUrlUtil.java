/*
 * Runs a site search by POSTing a form body, then pulls text nodes out of the reply with an XPath
 * rule and hands them to a Listener from a background thread. searchtitle spends one unit of the
 * per-instance request counter and starts a worker thread. The worker builds the URL and body,
 * fetches with Jsoup, selects with JXDocument and strips the JX_TEXT wrapper tags. An empty result
 * or any exception calls searchtitle again, so every attempt, including later fresh calls, draws
 * on the same budget, which is never refilled.
 */
package com.velvotor.cn.aliplayer.geturl;

import android.text.TextUtils;

import com.velvotor.cn.utils.LogK;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.seimicrawler.xpath.JXDocument;

public class AddNewRuleUrlUtil {
    /**
     * Attempt budget for the whole instance. Each call drops it by one before the thread starts,
     * and the worker only fetches while it is above zero. Starting at 20, calls 1 to 19 fetch and
     * the 20th gets the empty list.
     */
    private int request = 20;
    private Listener listener;
    public void searchtitle(final String baseUrl, final String name, final String rule, final String userAgentString, final String param_name,Listener listener) {
        // Overwritten on each call. Retries pass this field back in, so the listener set most
        // recently receives the final callback.
        this.listener=listener;
        request--;
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (request > 0) {
                    if(AddNewRuleUrlUtil.this.listener!=null) {
                        try {
                            String url = baseUrl.replace("{", "").replace("}", "");
                            LogK.e("url url url=" + baseUrl);
                            if (baseUrl.contains("{name}")) {
                                // Only {name} is substituted, and with a fixed string rather than
                                // the search name. Any other braces in baseUrl stay as they are.
                                url = baseUrl.replace("{name}", "我");
                            }
                            // Default body when no template is given: "searchword=" plus name
                            // form-encoded as UTF-8, so "a b" gives "searchword=a+b". A null name
                            // encodes to null and concatenates as "searchword=null".
                            String param="searchword=" + encodeName(name);
                            if(!TextUtils.isEmpty(param_name)){
                               // With a template, its braces are dropped. If name is non-empty,
                               // {name} is first replaced by the encoded name, so "wd={name}" with
                               // "x y" becomes "wd=x+y".
                               param=param_name.replace("{", "").replace("}", "");
                               if(!TextUtils.isEmpty(name)){
                                   param=param_name.replace("{name}",encodeName(name)).replace("{", "").replace("}", "");
                               }
                            }
                            LogK.e("url param=" + param);
                            LogK.e("url =" + url);
                            // POST with a 30 second timeout and the caller's user agent. Network
                            // or HTTP errors go to the catch below and start another attempt.
                            Document doc = Jsoup.connect(url)
                                    .timeout(30 * 1000)
                                    .requestBody(param)
                                    .userAgent(userAgentString)
                                    .post();
                            String result = doc.html();
                            LogK.e("url html=" + result);
                            JXDocument jxDocument = JXDocument.create(result);
                            List<Object> sel = jxDocument.sel(rule);
                            LogK.e("sel=" + sel);
                            List<String> list = new ArrayList<>();
                            for (int i=0;i<sel.size();i++) {
                                // Removes JX_TEXT tags that have any attributes, plus every
                                // newline, so "<JX_TEXT a=\"1\">Ep\n1</JX_TEXT>" becomes "Ep1".
                                String replaceAll = sel.get(i).toString().replaceAll("<JX_TEXT[^>]*>", "").replaceAll("</JX_TEXT>", "").replaceAll("\n","");
                                list.add(replaceAll);
                                LogK.e("replaceAll=" + replaceAll);
                            }
                            LogK.e("list.size=" + list.size());
                            // An empty list is retried like a failure. Once the attempts run out,
                            // the listener gets an empty list.
                            if (list.size() > 0) {
                               AddNewRuleUrlUtil.this.listener.success(list);
                            }else{
                                LogK.e("searchtitle");
                                // The recursive call starts a new thread. The return ends this
                                // one.
                                searchtitle(baseUrl,name,rule,userAgentString,param_name,AddNewRuleUrlUtil.this.listener);
                                return;
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            LogK.e("Exception");
                            searchtitle(baseUrl,name,rule,userAgentString,param_name,AddNewRuleUrlUtil.this.listener);
                            return;
                        }
                    }
                } else if (AddNewRuleUrlUtil.this.listener != null) {
                    AddNewRuleUrlUtil.this.listener.success(new ArrayList<String>());
                }
            }
        }).start();
    }
    /**
     * Form-encodes with UTF-8, so spaces become '+'. Null is passed through unchanged.
     */
    private static String encodeName(String name) throws UnsupportedEncodingException {
        return name == null ? null : URLEncoder.encode(name, "UTF-8");
    }
    /**
     * Called at most once per chain of retries, with either the non-empty matches or an empty list
     * after the budget is spent.
     */
    public interface Listener {
        void success(List<String> msg);
    }
}
