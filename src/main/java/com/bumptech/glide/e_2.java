package com.bumptech.glide;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

/** Navigation's findNavController, under the name the code calls it by. */
public final class e_2 {
    public static NavController j(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }
}
