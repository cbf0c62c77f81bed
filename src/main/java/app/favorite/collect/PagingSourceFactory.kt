package app.favorite.collect

import androidx.paging.PagingSource
import app.data.model.Post
import source.DatabaseSource

/** Makes the paging source of the favorites that carry the searched tags, newest first. */
class PagingSourceFactory(private val text: String, private val source: DatabaseSource) : () -> PagingSource<Int, Post> {
    /**
     * A new source on every call, since Paging needs a fresh one after each invalidation.
     */
    override fun invoke() = source.favorites(text, false)
}
