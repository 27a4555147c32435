/*
 * Runs a site search described by a rule bean on a background thread: it posts a form containing
 * the search name and applies the rule's XPath expressions to the returned page. It builds one
 * UrlVo per href match and hands the list to the listener as JSON under "data". The listener and
 * the attempt counter are instance fields, so a failure re-enters searchtitle with the same
 * arguments until the counter runs out. The listener is cleared after a successful report. Each
 * run installs the HTTPS defaults from SSLConfig before connecting.
 */
package com.velvotor.cn.aliplayer.geturl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.velvotor.cn.aliplayer.bean.RuleUrlBean;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.seimicrawler.xpath.JXDocument;

/**
 * 提取地址工具类
 */
public class NewRuleUrlUtil {

    /**
     * Callback for the current search; each searchtitle call replaces it, and it is set to null
     * after a successful report, so later success reports on this instance are skipped.
     */
    private Listener listener;
    // remaining attempts, shared by all calls on this instance
    private int request=5;

    /**
     * Receives true with the JSON text on success, or false with an empty string once attempts are
     * used up.
     */
    public interface Listener {
        void success(boolean success, String data);
    }

    /**
     * The counter drops on the caller's thread before the worker starts; from 5, calls see 4, 3,
     * 2, 1 and fetch, while the fifth sees 0 and reports failure.
     */
    public void searchtitle(RuleUrlBean.DataBean searchRuleModel, String name, String userAgentString, Listener listener) {
        this.listener = listener;
        request--;
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (request > 0 && NewRuleUrlUtil.this.listener != null) {
                    try {
                        // The {name} placeholder in the URL gets the raw name, while the request
                        // body below gets the encoded one.
                        String url =  searchRuleModel.getUrl().replace("{name}",name);
                        SSLConfig.installSslVerification();
                        // Form encoding in UTF-8, so "a b" becomes "a+b".
                        String encodedName = URLEncoder.encode(name, "UTF-8");
                        String requestBody="searchword="+encodedName;
                        String param = searchRuleModel.getParam();
                        if (!TextUtils.isEmpty(param)){
                            // A rule param such as "wd={name}" becomes "wd=" plus the encoded
                            // name; any other braces are stripped, leaving their contents.
                            requestBody=param.replace("{name}",encodedName).replace("{","").replace("}","");
                        }
                        // The page is parsed and written back out as HTML so the XPath engine can
                        // build its own document from it.
                        String html = Jsoup.connect(url).requestBody(requestBody).userAgent(userAgentString).post().html();
                        String urlhrefString = searchRuleModel.getUrlhref();
                        String urltitleString = searchRuleModel.getUrltitle();
                        String urldataoriginalString = searchRuleModel.getUrldataoriginal();
                        String urltextString = searchRuleModel.getUrltext();
                        JXDocument jxDocument = JXDocument.create(html);
                        // The count of href matches sets the item count; the other lists are read
                        // at the same index, and if one is shorter that item throws and is
                        // skipped.
                        List<Object> urlhref = jxDocument.sel(urlhrefString);
                        List<Object> urltitle = jxDocument.sel(urltitleString);
                        List<Object> urldataoriginal = jxDocument.sel(urldataoriginalString);
                        List<Object> urltext = jxDocument.sel(urltextString);
                        List<UrlVo> data = new ArrayList<>();
                        for (int i = 0; i < urlhref.size(); i++) {
                            try {
                                UrlVo urlVo = new UrlVo();
                                urlVo.setPlatform(searchRuleModel.getPlatform());
                                urlVo.setBaseVideoUrl(searchRuleModel.getVideo());
                                urlVo.setHref(getAllReplaceAll(urlhref, i));
                                urlVo.setTitle(getAllReplaceAll(urltitle, i));
                                urlVo.setDataOriginal(getAllReplaceAll(urldataoriginal, i));
                                urlVo.setVlength(searchRuleModel.getVlength());
                                urlVo.setVtitle(searchRuleModel.getVtitle());
                                urlVo.setVdetail(searchRuleModel.getVdetail());
                                urlVo.setVsource(searchRuleModel.getVsource());
                                urlVo.setVhref(searchRuleModel.getVhref());
                                urlVo.setVtext(searchRuleModel.getVtext());
                                // Drops all newlines and spaces, so "Ep 1\n" becomes "Ep1".
                                String text = getAllReplaceAll(urltext, i).replace("\n", "").replace(" ", "");
                                urlVo.setText(text);
                                data.add(urlVo);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (NewRuleUrlUtil.this.listener != null) {
                            Map<String, Object> hashMap = new HashMap<>();
                            hashMap.put("data", data);
                            // The result has the shape {"data":[...]}.
                            String json = JSON.toJSONString(hashMap);
                            NewRuleUrlUtil.this.listener.success(true,json);
                            NewRuleUrlUtil.this.listener = null;
                        }
                    } catch (Exception e) {
                        // Any failure in fetching or parsing retries through searchtitle, which
                        // spends another attempt and starts a new thread.
                        e.printStackTrace();
                        // retry while attempts remain
                        searchtitle(searchRuleModel,name, userAgentString, NewRuleUrlUtil.this.listener);
                    }
                } else {
                    // The field is read once into a local, so the null check and the call use the
                    // same reference.
                    Listener current = NewRuleUrlUtil.this.listener;
                    if (current != null) {
                        current.success(false,"");
                    }
                }
            }
        }).start();
    }

    /**
     * Removes JX_TEXT wrappers that mark a node as the only one of its tag, closing anchor tags
     * and newlines; for example "<JX_TEXT el_same_tag_index=\"1\"
     * el_same_tag_all_num=\"1\">Title</JX_TEXT>" becomes "Title".
     */
    private static String getAllReplaceAll(List<Object> jxnodes, int i) {
        return jxnodes.get(i).toString()
                .replaceAll("<JX_TEXT el_depth=\"[^\"]*\" el_same_tag_index=\"1\" el_same_tag_all_num=\"1\">", "")
                .replaceAll("<JX_TEXT el_same_tag_index=\"1\" el_same_tag_all_num=\"1\">", "")
                .replaceAll("</a>", "")
                .replaceAll("</JX_TEXT>", "")
                .replaceAll("\n", "");
    }


}
