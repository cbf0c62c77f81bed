package click

import androidx.fragment.app.Fragment

/** The screen whose grid was tapped, as the click dispatch reads it. */
open class PostClickListener(@JvmField val fragment: Fragment)
