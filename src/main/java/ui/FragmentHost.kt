package ui

/** A screen that reads the default preferences (any fragment). */
typealias FragmentHost = androidx.fragment.app.Fragment
