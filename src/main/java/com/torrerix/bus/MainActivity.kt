/*
 * Hosts ContentFragment in the activity's content view.
 */
package com.torrerix.bus

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.obraren.tools.ContentFragment

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation, because after recreation the fragment manager restores the
        // fragment itself, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, ContentFragment())
                .commit()
        }
    }
}
