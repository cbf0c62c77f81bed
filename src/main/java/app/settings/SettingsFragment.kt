/*
 * Shows the settings screen built from R.xml.prefs and reacts to preference changes only while
 * resumed, because the listener is registered in onResume and removed in onPause. Each resume also
 * refreshes the download_path summary from the stored URI. Preference clicks and the folder-picker
 * result both go to a DownloadPathClickListener.
 */
package app.settings

import android.content.SharedPreferences
import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.preference.Preference

import com.melleno.eldeno.MainActivity
import com.melleno.eldeno.R

import androidx.preference.PreferenceFragmentCompat as BasePreferenceFragment

class SettingsFragment : BasePreferenceFragment(), SharedPreferences.OnSharedPreferenceChangeListener {
	val f_getFolder = registerForActivityResult(ActivityResultContracts.OpenDocumentTree(),
		DownloadPathClickListener(this))
	override fun onPause() {
		super.onPause()
		preferenceManager.preferenceScreen.sharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
	}
	override fun onResume() {
		super.onResume()
		preferenceManager.preferenceScreen.sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
		findPreference<Preference>("download_path")?.apply {
			var pref = sharedPreferences?.getString("download_path", null)
			// Keeps the text after the first colon of the last path segment, so "primary:Download"
			// becomes "Download"; a segment with no colon is kept whole, and an unset value shows
			// R.string.k_ROOT.
			pref = pref?.toUri()?.lastPathSegment
				?.substringAfter(":") ?: requireContext().getString(R.string.k_ROOT)
			summary = pref
		}
	}
	override fun onCreatePreferences(savedInstanceState: Bundle?, s: String?) {
		setPreferencesFromResource(R.xml.prefs, s)

		findPreference<Preference>("download_path")?.onPreferenceClickListener = DownloadPathClickListener(this)
	}

	override fun onSharedPreferenceChanged(sp: SharedPreferences?, key: String?) {
		// The "theme" case casts the host to MainActivity, so any other host activity throws
		// ClassCastException here.
		when (key) {
			"theme" -> (activity as MainActivity).applyTheme()
			"send_crash_reports" -> {
				activity as MainActivity
			}
		}
	}
}
