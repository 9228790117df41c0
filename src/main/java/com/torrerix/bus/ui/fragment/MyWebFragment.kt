/*
 * Builds a new WebView on each onCreateView, enables JavaScript, exposes a WebInterface to page
 * scripts as android, then loads url.
 */
package com.torrerix.bus.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment

/**
 * "我的" tab: a WebView page with WebInterface as its JS bridge
 */
class MyWebFragment : Fragment() {
    /**
     * Read only when the view is created, so assign it before the fragment shows.
     */
    var url: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = WebView(requireContext()).apply {
        settings.javaScriptEnabled = true
        addJavascriptInterface(WebInterface(), "android")
        loadUrl(this@MyWebFragment.url)
    }
}
