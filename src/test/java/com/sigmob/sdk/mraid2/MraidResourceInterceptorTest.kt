/*
 * Checks that MraidResourceInterceptor answers a request for mraid.js with a response that carries
 * a data stream. For an ordinary page URL it returns null, leaving the WebView to load that page
 * itself.
 */
package com.sigmob.sdk.mraid2

import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MraidResourceInterceptorTest {
    @Test
    fun answersTheMraidScriptAndPassesOthersOn() {
        val webView = WebView(ApplicationProvider.getApplicationContext())
        val interceptor = MraidResourceInterceptor()
        val answer = interceptor.shouldInterceptRequest(webView, "https://ads.example.com/sdk/mraid.js")
        assertNotNull(answer)
        assertNotNull(answer.data)
        assertNull(interceptor.shouldInterceptRequest(webView, "https://ads.example.com/page.html"))
    }
}
