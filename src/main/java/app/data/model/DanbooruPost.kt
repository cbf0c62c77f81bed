package app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A post as a Danbooru server's posts.json lists it (the fields the app shows). */
@Serializable
class DanbooruPost(
    val id: Int,
    @SerialName("created_at") val createdAt: String? = null,
    val score: Int = 0,
    val source: String? = null,
    val md5: String? = null,
    val rating: String? = null,
    @SerialName("image_width") val imageWidth: Int = 0,
    @SerialName("image_height") val imageHeight: Int = 0,
    @SerialName("tag_string") val tagString: String = "",
    @SerialName("file_url") val fileUrl: String? = null,
    @SerialName("large_file_url") val largeFileUrl: String? = null,
    @SerialName("preview_file_url") val previewFileUrl: String? = null,
    @SerialName("parent_id") val parentId: Int? = null,
    @SerialName("has_children") val hasChildren: Boolean = false,
)
