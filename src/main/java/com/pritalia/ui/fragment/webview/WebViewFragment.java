package com.pritalia.ui.fragment.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pritalia.R;
import com.pritalia.helper.Logger;
import com.pritalia.ui.fragment.common.URContainerFragment;

/**
 * A screen showing the web page of the argument "URL" in the layout's R.id.webview. Subclasses
 * watch the pages through overrideOnPageStarted and overrideLoading (redirects of a web flow) and
 * set up their other views in loadView. Back goes back in the page history first. Links of other
 * schemes than http(s) (tel:, mailto:...) open in their app.
 */
public abstract class WebViewFragment extends URContainerFragment {
    private static final Logger LOGGER = Logger.getLogger(WebViewFragment.class);

    protected WebView webview;
    private String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            url = getArguments().getString("URL");
        }
    }

    @Override
    protected void afterSetContentView() {
        webview = findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                overrideOnPageStarted(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                removeLoader();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                overrideLoading(url);
                Uri uri = Uri.parse(url);
                if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (Exception e) {
                    LOGGER.e("No app for " + url, e);
                }
                return true;
            }
        });
        loadView();
        if (url != null) {
            showLoader();
            webview.loadUrl(url);
        }
    }

    /**
     * Sets up the screen's other views; called before the page loads.
     */
    protected void loadView() {
    }

    /**
     * A page starts loading (also after a redirect).
     */
    protected void overrideOnPageStarted(String url) {
    }

    /**
     * A link or redirect is about to load url in the page.
     */
    protected void overrideLoading(String url) {
    }

    @Override
    public boolean overrideBackPressed() {
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.overrideBackPressed();
    }
}
