package app.data.model

import java.time.LocalDateTime

/** A comment of a post as the comment list shows it, whatever server kind it came from. */
data class CommentModel(
    @JvmField val id: Int,
    @JvmField val author: String?,
    @JvmField val createdAt: LocalDateTime?,
    @JvmField val text: String?,
)
