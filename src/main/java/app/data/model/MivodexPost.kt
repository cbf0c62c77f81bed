package app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/** A post as a Mivodex server's dapi post list gives it: one element whose attributes are the fields. */
@Serializable
@XmlSerialName("post")
class MivodexPost(
    val id: Int,
    val height: Int = 0,
    val width: Int = 0,
    val score: Int? = null,
    @SerialName("file_url") val fileUrl: String? = null,
    @SerialName("parent_id") val parentId: String? = null,
    @SerialName("sample_url") val sampleUrl: String? = null,
    @SerialName("sample_width") val sampleWidth: Int? = null,
    @SerialName("sample_height") val sampleHeight: Int? = null,
    @SerialName("preview_url") val previewUrl: String? = null,
    @SerialName("preview_width") val previewWidth: Int? = null,
    @SerialName("preview_height") val previewHeight: Int? = null,
    val rating: String? = null,
    val tags: String = "",
    val change: Int = 0,
    val md5: String? = null,
    @SerialName("creator_id") val creatorId: Int? = null,
    @SerialName("has_children") val hasChildren: Boolean = false,
    @SerialName("created_at") val createdAt: String? = null,
    val status: String? = null,
    val source: String? = null,
    @SerialName("has_notes") val hasNotes: Boolean = false,
    @SerialName("has_comments") val hasComments: Boolean = false,
)
