package app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A tag as a Danbooru server's tags.json lists it. */
@Serializable
class DanbooruTag(
    val id: Int = 0,
    val name: String,
    @SerialName("post_count") val postCount: Int = 0,
    @Serializable(with = app.mivodex.comment.TagTypeSerializer::class) val category: TagType = TagType.Unknown,
)
