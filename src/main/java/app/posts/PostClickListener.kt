package app.posts

import androidx.fragment.app.Fragment

/** The screen whose grid was tapped: it navigates to what the tapped card opens. */
class PostClickListener(fragment: Fragment) : click.PostClickListener(fragment)
