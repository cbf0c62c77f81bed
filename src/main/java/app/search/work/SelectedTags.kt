package app.search.work

/** Base of the selected tags of a search (SimpleTags, ManualTags). */
abstract class SelectedTags {
    /**
     * Each subclass decides what counts as empty for its kind of tags.
     */
    abstract fun isNotEmpty(): Boolean
}
