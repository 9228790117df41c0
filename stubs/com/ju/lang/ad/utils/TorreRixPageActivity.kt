// Stand-in for the maker's account page: shows the name of the page asked for (extra "page").
package com.ju.lang.ad.utils

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

class TorreRixPageActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = intent.getStringExtra("page") })
    }
}
