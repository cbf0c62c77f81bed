/*
 * The activity applies the night mode from the "theme" preference before it creates its views. It
 * then wires the bottom navigation to the NavHostFragment's controller, so each item navigates to
 * its destination and clears the screens above the start destination.
 */
package com.melleno.eldeno

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.NavOptions
import androidx.preference.PreferenceManager
import com.google.android.material.bottomnavigation.BottomNavigationView

/** Hosts the navigation graph; the bottom bar switches between its top-level graphs. */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the layout is inflated in the chosen mode from the start.
        applyTheme()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val nav = host.navController
        requireViewById<BottomNavigationView>(R.id.bottom_nav).setOnItemSelectedListener { item ->
            nav.navigate(item.itemId, null, NavOptions.Builder().setPopUpTo(nav.graph.startDestinationId, false).build())
            // Returning true marks the tapped item as selected in the bar.
            true
        }
    }

    /** Applies the night mode that the "theme" preference names. */
    fun applyTheme() {
        AppCompatDelegate.setDefaultNightMode(
            when (PreferenceManager.getDefaultSharedPreferences(this).getString("theme", null)) {
                "light" -> AppCompatDelegate.MODE_NIGHT_NO
                "dark" -> AppCompatDelegate.MODE_NIGHT_YES
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
    }
}
