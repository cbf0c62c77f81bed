package app.settings

/** How a grid shows a post's image in its square card: cropped to fill it, or whole. */
enum class GridMode { Crop, Fit }
