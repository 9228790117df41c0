// Stand-in for the Sigmob ad SDK's BaseWebViewClient: a plain WebViewClient that recognises the MRAID script's request.
package com.sigmob.sdk.base;

import android.webkit.WebViewClient;

public class BaseWebViewClient extends WebViewClient {
    public static boolean shouldInterceptUrl(String url) {
        return url != null && url.endsWith("mraid.js");
    }
}
