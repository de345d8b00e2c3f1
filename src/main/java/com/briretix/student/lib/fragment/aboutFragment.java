/*
 * Shows the bundled about page in a WebView with JavaScript enabled, then calls the page's
 * setVersion function with the app version. The page-finished callback posts an empty message to
 * the handler, and the handler's dispatch injects the script, so setVersion only runs once the
 * page's script is loaded.
 */
package com.briretix.student.lib.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.briretix.student.lib.R;
import com.briretix.util.BriretixProp;

import org.apache.log4j.Logger;

public class aboutFragment extends BaseFragment {

    WebView webView;

    Logger logger = Logger.getLogger(aboutFragment.class);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        webView = (WebView)view.findViewById(R.id.activity_main) ;
        webView.setWebViewClient(new MyUIClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // Loads about.html from the app's assets folder.
        webView.loadUrl("file:///android_asset/about.html", null);

        return view;
    }

    /**
     * Any message dispatched here triggers the injection, whatever its what value; only
     * onPageFinished sends one.
     */
    Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            webView.loadUrl("javascript:setVersion('" + BriretixProp.getApp_ver() + "')");
        }
    };

    class MyUIClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            handler.sendEmptyMessage(0);
        }
    }
}
