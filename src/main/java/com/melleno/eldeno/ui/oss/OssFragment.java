package com.melleno.eldeno.ui.oss;

import host.FragmentHost;

/** The open-source licences screen; its back button finishes it. */
public class OssFragment extends FragmentHost {
}
