package app.settings

import android.content.SharedPreferences

import androidx.core.net.toUri

import com.melleno.eldeno.MainActivity
import com.melleno.eldeno.R

import preference.BasePreferenceFragment
import result.ResultContract

class SettingsFragment : BasePreferenceFragment(), SharedPreferences.OnSharedPreferenceChangeListener {
	val f_getFolder = registerForActivityResult(DownloadPathClickListener(this),
		ResultContract(4))
	override fun onPause() {
		super.onPause()
		// Paired with onResume, so preference changes are only handled while the fragment is
		// resumed.
		preferenceManager.preferenceScreen.sharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
	}
	override fun onResume() {
		super.onResume()
		preferenceManager.preferenceScreen.sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
		findPreference("download_path")?.apply {
			var pref = sharedPreferences?.getString("download_path", null)
			// Shows only the text after ":" in the last path segment, e.g. "x:Music" shows
			// "Music". With no stored path, the root label is shown.
			pref = pref?.toUri()?.lastPathSegment
				?.substringAfter(":") ?: requireContext().getString(R.string.k_ROOT)
			v(pref)
		}
	}
	override fun onCreatePreferences(s: String?) {
		setPreferencesFromResource(R.xml.prefs, s)

		findPreference("download_path")?.j = DownloadPathClickListener(this)
	}

	override fun onSharedPreferenceChanged(sp: SharedPreferences?, key: String?) {
		when (key) {
			"theme" -> (activity as MainActivity).applyTheme()
			"send_crash_reports" -> {
				activity as MainActivity
			}
		}
	}
}
