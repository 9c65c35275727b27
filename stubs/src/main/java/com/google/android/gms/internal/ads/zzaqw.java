// Stand-in for the mobile-ads library (not served by any registry here): the web view that shows
// an ad page. It keeps a handler per event that the page sends, sends events to the page as
// JavaScript, and runs the page-load callbacks when the page has finished loading.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.internal.gmsg.zzv;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class zzaqw extends WebView {
    private final Map<String, zzv<? super zzaqw>> handlers = new HashMap<>();
    private final zzasb pageLoad = new zzasb();
    private View.OnClickListener clickListener;

    public zzaqw(Context context) {
        super(context);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                pageLoad.zzb(url);
            }
        });
    }

    public View getView() {
        return this;
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        super.setOnClickListener(listener);
        clickListener = listener;
    }

    public View.OnClickListener getOnClickListener() {
        return clickListener;
    }

    /** Registers the handler of an event that the page sends. */
    public void zza(String event, zzv<? super zzaqw> handler) {
        handlers.put(event, handler);
    }

    /** Delivers an event from the page to its handler, if one is registered. */
    public void zzc(String event, Map<String, String> params) {
        zzv<? super zzaqw> handler = handlers.get(event);
        if (handler != null) {
            handler.zza(this, params);
        }
    }

    /** Sends an event with its data to the page. */
    public void zzb(String event, JSONObject data) {
        evaluateJavascript("window.dispatchEvent(new CustomEvent(" + JSONObject.quote(event)
                + ", {detail: " + data + "}));", null);
    }

    public zzasb zzuf() {
        return pageLoad;
    }
}
