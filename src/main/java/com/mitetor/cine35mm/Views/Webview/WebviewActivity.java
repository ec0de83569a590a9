/*
 * Opens a web page inside the app, under a toolbar with a back arrow and no title.
 */
package com.mitetor.cine35mm.Views.Webview;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Views.BaseActivity;

/**
 * Loads the page under "WebviewActivity_url" in a WebView; links it follows stay in it.
 */
public class WebviewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        WebView webView = (WebView) findViewById(R.id.activityWebviewWV);
        // Pages loaded here can run their scripts.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // The URL comes from the intent; this screen reads nothing else from it.
        webView.loadUrl(getIntent().getStringExtra("WebviewActivity_url"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the screen at once, rather than stepping back through the pages visited in the
        // WebView.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
