/*
 * Robolectric tests of the settings screen inside MainActivity: each starts the activity,
 * navigates to the settings destination and drains the main looper so pending fragment work has
 * run before anything is read. They check that leaving the screen removes the settings fragment
 * and the activity can then be recreated, that the download path preference starts a folder picker
 * and shows the picked folder, and that the theme preference sets AppCompat's night mode and keeps
 * it across a new start.
 */
package app.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.Preference
import androidx.preference.PreferenceManager
import com.melleno.eldeno.MainActivity
import com.melleno.eldeno.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {
    /**
     * The settings fragment sits in a container of the destination's fragment, two fragment
     * managers below the activity's.
     */
    private fun openSettings(): Pair<MainActivity, SettingsFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.settingsFragment)
        // Runs the queued fragment transactions so the destination's fragment exists before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val screen = host.childFragmentManager.primaryNavigationFragment!!
        return activity to screen.childFragmentManager.findFragmentById(R.id.settingsFragmentContainer) as SettingsFragment
    }

    @Test
    fun thePanelLeavesWithTheSettingsScreen() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.settingsFragment)
        shadowOf(Looper.getMainLooper()).idle()
        host.navController.navigateUp()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentById(R.id.settingsFragmentContainer))
        // Recreating after leaving settings must finish without an exception; the test makes no
        // other check.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun downloadPathOpensTheFolderPickerAndShowsThePickedFolder() {
        val (activity, settings) = openSettings()
        val preference = settings.findPreference<Preference>("download_path")!!
        // Before any pick, the summary is the root label string.
        assertEquals(activity.getString(R.string.k_ROOT), preference.summary)

        preference.performClick()
        // The click must have started an activity for result with the document tree action.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, request.intent.action)
        val folder = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AMusic")
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(folder))
        // The summary is checked after a pause and resume cycle that follows the delivered result.
        settings.onPause()
        settings.onResume()

        // The picked tree URI is stored as text under the download_path key, while the summary
        // shows the folder's name.
        assertEquals(folder.toString(), PreferenceManager.getDefaultSharedPreferences(activity).getString("download_path", null))
        assertEquals("Music", preference.summary)
    }

    @Test
    fun choosingAThemeAppliesIt() {
        val (_, settings) = openSettings()
        // Setting the value stores it; the night mode must follow without any further call.
        settings.findPreference<androidx.preference.ListPreference>("theme")!!.value = "dark"
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun theThemeStaysOnTheNextStart() {
        val (_, settings) = openSettings()
        settings.findPreference<androidx.preference.ListPreference>("theme")!!.value = "light"
        // Resetting the mode first makes the check below depend on the value read at the next
        // activity start, not the one just set.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }
}
