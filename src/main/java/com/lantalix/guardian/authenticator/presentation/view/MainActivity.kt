/*
 * Only inflates activity_main; screen flow starts from that layout's navigation host, so this
 * class keeps no state of its own.
 */
package com.lantalix.guardian.authenticator.presentation.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lantalix.guardian.authenticator.R

/** Holds the navigation host; the graph starts at the splash. */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
