package com.zalvaza.privacy;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorlatix.sdk.R;

/**
 * Shows a web page, the "url" extra, under a title bar with the "title" extra and close and
 * refresh controls (the layout binds their taps to onCloseClick and onRefreshClick).
 */
public class ZSPrivacyPolicyActivity extends Activity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.zs_activity_privacy_policy);
        ((TextView) findViewById(R.id.text_privacy_title)).setText(getIntent().getStringExtra("title"));
        // The WebView is added to the layout's container in code, so onDestroy can take it out
        // again.
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this page rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        ((FrameLayout) findViewById(R.id.web_view_container)).addView(webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    public void onCloseClick(View view) {
        finish();
    }

    public void onRefreshClick(View view) {
        webView.reload();
    }

    @Override
    protected void onDestroy() {
        ((ViewGroup) webView.getParent()).removeView(webView);
        webView.destroy();
        super.onDestroy();
    }
}
