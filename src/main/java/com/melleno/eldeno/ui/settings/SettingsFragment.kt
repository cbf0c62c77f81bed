/*
 * Hosts a settings panel inside this screen's layout and fits the screen to the system bars.
 * onCreateView inflates the binding and schedules the panel, an app.settings SettingsFragment
 * imported under the alias PluginSettings, into the settingsFragmentContainer view. onViewCreated
 * then styles the app bar, wires the back arrow to navigateUp and applies the window insets.
 */
package com.melleno.eldeno.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.shape.MaterialShapeDrawable
import com.melleno.eldeno.MainActivity
import com.melleno.eldeno.R
import databinding.SettingsFragmentBinding
import app.settings.SettingsFragment as PluginSettings

class SettingsFragment : Fragment() {
    lateinit var binding: SettingsFragmentBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With elevation 0f, the status bar area gets a surface-colored drawable with no elevation
        // tint.
        binding.appBar.setStatusBarForeground(MaterialShapeDrawable.createWithElevationOverlay(requireContext(), 0f))
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24)
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // The root's margins are set to the combined system bar and cutout insets; for example, a
        // 24px status bar and an 80px left cutout give margins left 80 and top 24. Returning
        // CONSUMED stops the insets from reaching child views, so the hosted panel does not apply
        // them a second time.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, windowInsets ->
            val inset = windowInsets.getInsets(
                WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.displayCutout())
            v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                updateMargins(inset.left, inset.top, inset.right, inset.bottom)
            }
            WindowInsetsCompat.CONSUMED
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = SettingsFragmentBinding.inflate(inflater, container, false)
        // replace, unlike add, keeps view re-creation from stacking copies. The commit is
        // asynchronous, so it runs after this view is returned. The child manager keeps the panel
        // with this screen, whose view holds its container.
        with (childFragmentManager.beginTransaction()) {
            replace(R.id.settingsFragmentContainer, PluginSettings())
            commit()
        }
        return binding.root
    }
}
