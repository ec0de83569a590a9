/*
 * Checks that WebviewActivity, started with a URL in the "WebviewActivity_url" intent extra, loads
 * that URL into its WebView with JavaScript enabled, and that the home menu item finishes it.
 */
package com.mitetor.cine35mm.Views.Webview;

import android.content.Intent;
import android.webkit.WebView;

import com.mitetor.cine35mm.AppTestCase;
import com.mitetor.cine35mm.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebviewActivityTest extends AppTestCase {

    @Test
    public void loadsThePageAndUpCloses() throws Exception {
        String url = server.baseUrl() + "web/movie/101";
        // Confirms the test server serves the page before the activity is built, so a failure
        // further down points at the activity rather than at the server.
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class).putExtra("WebviewActivity_url", url);
        WebviewActivity activity = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        WebView webView = (WebView) activity.findViewById(R.id.activityWebviewWV);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        // Robolectric's clickMenuItem with android.R.id.home stands in for tapping the Up arrow;
        // isFinishing then shows that finish() was called.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
