/*
 * Builds each backend endpoint URL as a static string by appending a path to one of two base URLs.
 * Both bases read the same velvotor.base_url system property with the same fallback, so BASE_URL
 * and BASE_URL_RAN are equal. The endpoint strings are joined once at class initialization, so
 * assigning a new base later leaves every endpoint on the old one. A few entries use fixed hosts
 * instead of a base.
 */
package com.velvotor.cn.app;

public class UrlCenter {

    /**
     * Set the system property before this class is first loaded. Its value must end in a slash
     * because paths are appended without one: a base of B/ plus "tb-user-model/login" gives
     * B/tb-user-model/login.
     */
    public static String BASE_URL = System.getProperty("velvotor.base_url", "https://service.example/");
    public static String BASE_URL_RAN = System.getProperty("velvotor.base_url", "https://service.example/");

    /**
     * A fixed page URL that does not depend on either base.
     */
    public static String yszc = "https://pages.example/privacy.html";

    /**
     * Ends in a slash, so the caller appends the next path segment directly: getCode + x gives
     * .../code/x.
     */
    public static String getCode = BASE_URL + "tb-user-model/code/";
    public static String login = BASE_URL + "tb-user-model/login";
    public static String getAppUpdate = BASE_URL_RAN + "tb-app-ad/update";
    /**
     * These fields are public and not final, so one endpoint can be replaced at runtime without
     * changing the others.
     */
    public static String vip_level = BASE_URL_RAN + "tb-vip-model/list";
    public static String verifyToken = BASE_URL_RAN + "youmeng/verifyToken";
    public static String aliPay = BASE_URL_RAN + "alipay/pay";//支付宝支付
    public static String aliPay_withdraw = BASE_URL + "alipay/cashwithdrawal";//支付宝提现
    public static String wx_login = BASE_URL + "wx/login";//微信登录
    public static String qq_login = BASE_URL + "QQ/login";//QQ登录
    /**
     * Ends in a query key with an empty value, so the caller appends the id. The ?name= and
     * ?urlname= endpoints below follow the same pattern.
     */
    public static String convert = BASE_URL + "tb-user-model/convert?id=";//激活码

    public static String service_phone = BASE_URL_RAN + "tb-serve/serveSelect";
    public static String feedback = BASE_URL_RAN + "Feedback/feedback";
    public static String feedbackUid = BASE_URL_RAN + "Feedback/feedbackUid";
    public static String user_logout = BASE_URL_RAN + "tb-user-model/remove";
    public static String showQrCodeImg = BASE_URL_RAN + "QRCode/urlcode";

    //大厅获取盒子接口
    public static String dramaAllInfo = BASE_URL_RAN + "tb-video-detail-model/sendData";
    //搜索获取盒子接口
    public static String dramaTypeInfo = BASE_URL + "tb-video-detail-model/sendCategory";
    //短剧界面获取盒子接口
    public static String dramaListInfo = BASE_URL + "tb-video-detail-model/sendCategoryId";
    public static String hotvideo = BASE_URL + "tb-hot-video-model/hotvideo";

    //上传设备
    public static String add_device = BASE_URL_RAN + "tb-device/insertDevice";
    //筛选视频广告
    public static String uservip = BASE_URL_RAN + "tb-user-model/uservip";
    public static String uservip_record = BASE_URL_RAN + "tb-vip-model/select";
    public static String hotSearch = BASE_URL_RAN + "hit-video/newhotSearch";
    //获取签名
    public static String signature = BASE_URL_RAN + "tb-video-detail-model/signature";
    /**
     * The path segment newSgin is used exactly as written, so the server route must match that
     * spelling.
     */
    public static String newSgin = BASE_URL + "tb-sign-model/newSgin";
    //生成激活码
    public static String frequency = BASE_URL + "tb-user-model/frequency";
    public static String addcoins = BASE_URL + "tb-user-model/addcoins";
    //获取用户信息
    public static String user_info = BASE_URL + "tb-user-model/getInfo";
    public static String videoduration = BASE_URL + "tb-user-model/videoduration";
    public static String aliLogin = BASE_URL + "alipay/alilogin";
    public static String aliLogin_alicode = BASE_URL + "alipay/alicode";
    public static String alipay_getalidata = BASE_URL + "alipay/getalidata";
    public static String alipay_getpayInfo = BASE_URL + "tb-user-model/getpayInfo";
    public static String aliPayWidthdraw_Record = BASE_URL + "tb-payouts/getlist";
    //微信支付
    public static String wx_pay = BASE_URL + "weiXinPay/appWeChat";

    public static String newStatus = BASE_URL + "tb-user-model/newStatus";


    //app 广告位
    public static String getAppAD = BASE_URL_RAN + "app-update/AD";
    public static String getAppAD_New = BASE_URL_RAN + "tb-app-ad/ADS";

    public static String get_gold = BASE_URL_RAN + "tb-gold-model/selectGold";

    /**
     * This entry and qjvideo use a fixed host that the system property does not change.
     */
    public static String ahailove = "https://media.example/api.php/app/nav/";

    public static String qjvideo = "https://media.example/api.php/app/qjvideo";

    //短剧列表
    public static String duanjv = BASE_URL + "tb-charts-model/duanjv";


    //电视剧列表
    public static String dianshijv = BASE_URL + "tb-charts-model/dianshijv";

    //动漫列表
    public static String dongman = BASE_URL + "tb-charts-model/dongman";

    //电影列表
    public static String dianying = BASE_URL + "tb-charts-model/dianying";

    //综艺列表
    public static String zongyi = BASE_URL + "tb-charts-model/zongyi";

    //播放器搜索结果
    public static String aliplayerSearch = BASE_URL + "get-url/searchTitle";
    //奇优搜索结果
    public static String searchQiYouTitle = BASE_URL + "get-url/searchQiYouTitle?name=";
    //八戒搜索结果
    public static String searchEightTitle = BASE_URL + "get-url/searchEightTitle?name=";
    //无名小站搜索结果
    public static String searchWangTitle = BASE_URL + "get-url/searchWangTitle?name=";
    //KKW搜索结果
    public static String searchKKWTitle = BASE_URL + "get-url/searchKKWTitle?name=";
    //NK搜索结果
    public static String searchNKTitle = BASE_URL + "get-url/searchNKTitle?name=";

    //播放器播放结果
    public static String aliplayerSearch_play = BASE_URL + "get-url/searchVideo?urlname=";

    //播放指定kkw视频列表
    public static String searchKKWVideo_play = BASE_URL + "get-url/searchKKWVideo?urlname=";

    //播放指定nk视频列表
    public static String searchNKVideo_play = BASE_URL + "get-url/searchNKVideo?urlname=";

    //获取指定网站录数列表
    public static String search_GetList = BASE_URL + "tb-url-model/getlist";

    //保存历史
    public static String searchhistory = BASE_URL + "tb-search-history-model/searchhistory";
    /**
     * gethistory and deletehistory share the search-history path prefix with searchhistory; only
     * the final segment differs.
     */
    public static String gethistory = BASE_URL + "tb-search-history-model/gethistory";
    public static String deletehistory = BASE_URL + "tb-search-history-model/deletehistory";


    //获取规则导入列表
    public static String url_rule_list = BASE_URL + "tb-search-rule-model/getlist";
    //获取引擎列表
    public static String url_rule_bing_list = BASE_URL + "tb-bing-model/getlist";

    //搜索插入接口
    public static String insertSearch = BASE_URL + "tb-search/insertSearch";


}
