package app.settings

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.preference.Preference
import androidx.preference.PreferenceManager

/**
 * The "download_path" preference: a click opens the system folder picker, and the picked folder is
 * kept (with a lasting read/write grant) under "download_path".
 */
class DownloadPathClickListener(private val fragment: SettingsFragment) :
    Preference.OnPreferenceClickListener, ActivityResultCallback<Uri?> {
    override fun onPreferenceClick(preference: Preference): Boolean {
        fragment.f_getFolder.launch(null)
        return true
    }

    override fun onActivityResult(result: Uri?) {
        // A cancelled picker gives null and leaves the setting as it was.
        val uri = result ?: return
        val context = fragment.requireContext()
        // Without the persistable grant, access to the picked folder would not outlast the app's
        // process.
        context.contentResolver.takePersistableUriPermission(
            uri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        )
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("download_path", uri.toString()).apply()
    }
}
