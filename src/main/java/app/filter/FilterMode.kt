package app.filter

/** Whether the favorites are narrowed to the posts not seen yet. */
enum class FilterMode { Disable, Unseen }
