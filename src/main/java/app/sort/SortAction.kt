package app.sort

import app.favorite.collect.Action

/** The order of the favorites, by the date each was saved. */
enum class SortAction : Action { Newest, Oldest }
