/*
 * Loads the detail page of one search result and groups its episode links by route. Each match of
 * the vlength XPath is parsed again as its own document, and vhref and vtext are selected inside
 * it. Each link is paired with its text as a "text,url" string. Routes are named from the vsource
 * matches by position. It uses the same shared-counter retry as the search utility, but the
 * listener is also cleared after a failure report.
 */
package com.velvotor.cn.aliplayer.geturl;

import com.alibaba.fastjson.JSON;
import com.velvotor.cn.csj_dj.bean.SearchContentBean;
import com.velvotor.cn.utils.LogK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.seimicrawler.xpath.JXDocument;

/**
 * 提取地址工具类
 */
public class NewRuleVideoUtil {

    /**
     * Set by each searchtitle call and set to null after either a success or a failure report.
     */
    private Listener listener;
    // remaining attempts, shared by all calls on this instance
    private int request=20;

    public interface Listener {
        void success(boolean success, String data);
    }
    /**
     * Same wrapper cleanup as the search-side helper, except that closing anchor tags are kept.
     */
    private static String getAllReplaceAll(List<Object> jxnodes, int i) {
        return jxnodes.get(i).toString()
                .replaceAll("<JX_TEXT el_depth=\"[^\"]*\" el_same_tag_index=\"1\" el_same_tag_all_num=\"1\">", "")
                .replaceAll("<JX_TEXT el_same_tag_index=\"1\" el_same_tag_all_num=\"1\">", "")
                .replaceAll("</JX_TEXT>", "")
                .replaceAll("\n", "");
    }

    /**
     * The counter starts at 20 and drops before the thread starts, so at most 19 fetches run
     * before failure is reported.
     */
    public void searchtitle(SearchContentBean.DataBean searchRuleModel, String userAgentString, Listener listener) {
        this.listener = listener;
        request--;
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (request > 0 ) {
                    try {

                        LogK.e("searchRuleModel="+searchRuleModel.toString());
                        SSLConfig.installSslVerification();
                        String html = Jsoup.connect(searchRuleModel.getBaseVideoUrl()+searchRuleModel.getHref()).userAgent(userAgentString).post().html();
                        String vsourceString = searchRuleModel.getVsource();
                        String vlengthString = searchRuleModel.getVlength();
                        JXDocument jxDocument = JXDocument.create(html);
                        List<VideoVo> videoVoList=new ArrayList<>();
                        List<Object> vlengths = jxDocument.sel(vlengthString);
                        List<Object> vsources = jxDocument.sel(vsourceString);
                        // One VideoVo per vlength block, even when the block holds no links.
                        for (int i = 0; i < vlengths.size(); i++) {
                            String toString = vlengths.get(i).toString();
                            VideoVo videoVo=new VideoVo();
                            String vhrefString = searchRuleModel.getVhref();
                            String vtextString = searchRuleModel.getVtext();
                            // Parsing the block alone keeps the vhref and vtext matches scoped to
                            // that block.
                            JXDocument jxDocument2 = JXDocument.create(toString);
                            List<Object> vhref = jxDocument2.sel(vhrefString);
                            List<Object> vtext = jxDocument2.sel(vtextString);
                            List<String> address=new ArrayList<>();
                            for (int j = 0; j < vhref.size(); j++) {
                                address.add((j < vtext.size() ? getAllReplaceAll(vtext,j) : "")+","+searchRuleModel.getBaseVideoUrl()+getAllReplaceAll(vhref,j));
                            }
                            // The route name comes from the vsource match at the same position, or
                            // is empty when there are fewer vsources than blocks.
                            videoVo.setRoute(i < vsources.size() ? getAllReplaceAll(vsources, i) : "");
                            videoVo.setAddress(address);
                            videoVoList.add(videoVo);
                        }

                        if (NewRuleVideoUtil.this.listener != null) {
                            Map<String, Object> hashMap = new HashMap<>();
                            hashMap.put("data", videoVoList);
                            String json = JSON.toJSONString(hashMap);
                            NewRuleVideoUtil.this.listener.success(true,json);
                            NewRuleVideoUtil.this.listener = null;
                        }
                    } catch (Exception e) {
                        // Any failure retries through searchtitle, spending another attempt on a
                        // new thread.
                        e.printStackTrace();
                        // retry while attempts remain
                        searchtitle(searchRuleModel, userAgentString, NewRuleVideoUtil.this.listener);
                    }
                } else if (NewRuleVideoUtil.this.listener != null) {
                    NewRuleVideoUtil.this.listener.success(false, "");
                    NewRuleVideoUtil.this.listener = null;
                }
            }
        }).start();
    }

}
