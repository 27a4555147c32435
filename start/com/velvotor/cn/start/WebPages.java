package com.velvotor.cn.start;

import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The browser engine's part of a WebView, which Robolectric leaves out (its WebView loads nothing and only records
 * loadUrl). Only pages on this machine are loaded (it has no outside network): when a WebView has been asked to
 * load an http(s) page there (a new URL, or the same URL with a new
 * WebViewClient), this fetches the page on a worker thread and, on the main thread, tells that WebView's WebViewClient
 * of each resource the page references (src and href attributes, and http(s) addresses written in its scripts) through
 * onLoadResource, then onPageFinished, as a browser does while it loads the page. A page that cannot be fetched, or
 * is replaced by a newer load before it finishes, reports nothing.
 */
final class WebPages {
    private static final Pattern SCRIPT_URL = Pattern.compile("https?://[^\\s\"'<>()\\\\]+");

    private final Map<WebView, String> loaded = new WeakHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    /** Looks through a window's views for WebViews with a page still to load. */
    void check(View view) {
        if (view instanceof WebView) {
            WebView web = (WebView) view;
            String url = shadowOf(web).getLastLoadedUrl();
            if (url != null && url.matches("(?i)https?://(127\\.0\\.0\\.1|localhost)([:/].*)?") && !load(web).equals(loaded.get(web))) {
                loaded.put(web, load(web));
                fetch(web, url, load(web));
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                check(group.getChildAt(i));
            }
        }
    }

    /** What identifies one load: the URL and the client it reports to. */
    private static String load(WebView web) {
        return shadowOf(web).getLastLoadedUrl() + " " + System.identityHashCode(shadowOf(web).getWebViewClient());
    }

    private void fetch(WebView web, String url, String load) {
        String userAgent = web.getSettings().getUserAgentString();
        Thread thread = new Thread(() -> {
            Set<String> resources = new LinkedHashSet<>();
            boolean loadedPage = false;
            try {
                Document page = Jsoup.connect(url).userAgent(userAgent).ignoreContentType(true).get();
                for (Element e : page.select("[src], [href], [poster]")) {
                    for (String attribute : new String[]{"src", "href", "poster"}) {
                        String address = e.absUrl(attribute);
                        if (address.startsWith("http://") || address.startsWith("https://")) {
                            resources.add(address);
                        }
                    }
                }
                for (Element script : page.select("script")) {
                    Matcher m = SCRIPT_URL.matcher(script.data());
                    while (m.find()) {
                        resources.add(m.group());
                    }
                }
                loadedPage = true;
            } catch (Exception e) {
                System.out.println("host: web page " + url + " not loaded: " + e);
            }
            if (!loadedPage) {
                return;
            }
            main.post(() -> {
                WebViewClient client = shadowOf(web).getWebViewClient();
                if (client == null || !load.equals(load(web))) {
                    return;
                }
                for (String resource : resources) {
                    client.onLoadResource(web, resource);
                }
                client.onPageFinished(web, url);
            });
        }, "web-page");
        thread.setDaemon(true);
        thread.start();
    }
}
