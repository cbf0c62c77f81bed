package app.data.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/** A tag as a Mivodex server's dapi tag list gives it. */
@Serializable
@XmlSerialName("tag")
class MivodexTag(
    val id: Int = 0,
    val name: String,
    val count: Int = 0,
    @Serializable(with = app.mivodex.comment.TagTypeSerializer::class) val type: TagType = TagType.Unknown,
    val ambiguous: Boolean = false,
)
