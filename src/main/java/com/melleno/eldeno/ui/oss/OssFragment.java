package com.melleno.eldeno.ui.oss;

import androidx.fragment.app.Fragment;

/** The open-source licences screen; its back button finishes it. */
public class OssFragment extends Fragment {
}
