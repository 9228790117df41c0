/*
 * Serves a fixed in-memory body to the WebView in place of network loads for URLs that the base
 * client's shouldInterceptUrl accepts, and leaves every other URL to the default handling.
 */
package com.sigmob.sdk.mraid2;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.sigmob.sdk.base.BaseWebViewClient;

import java.io.ByteArrayInputStream;

import unnamed.StringDecoder;

public class MraidResourceInterceptor extends BaseWebViewClient {
    private static final String contentType = StringDecoder.huren("");
    private static final String charset = StringDecoder.huren("");
    private static final String body = StringDecoder.huren("");

    private WebResourceResponse createResponse() {
        // A fresh stream is built on each call because the WebView reads a response body only
        // once, so one shared stream would come back empty.
        ByteArrayInputStream inputStream = new ByteArrayInputStream(body.getBytes());
        return new WebResourceResponse(StringDecoder.huren(""), StringDecoder.huren(""), inputStream);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(final WebView webView, final String url) {
        // Answer matching URLs with the bundled body instead of loading them
        if (BaseWebViewClient.shouldInterceptUrl(url)) {
            return createResponse();
        }
        // Other URLs get the parent's result, so they load normally.
        return super.shouldInterceptRequest(webView, url);
    }
}
