/*
 * Converts between Mivodex's integer tag type and TagType in both directions, using one code table
 * so that reading and writing agree.
 */
package app.mivodex.comment

import app.data.model.TagType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** A Mivodex tag type, sent as a number, read as the app's tag category. */
object TagTypeSerializer : KSerializer<TagType> {
    /**
     * Code 2 has no entry, so it decodes as TagType.Unknown, like any other unlisted number.
     */
    private val codes = mapOf(0 to TagType.General, 1 to TagType.Artist, 3 to TagType.Copyright,
        4 to TagType.Character, 5 to TagType.Metadata, 6 to TagType.Deprecated)

    override val descriptor = PrimitiveSerialDescriptor("app.mivodex.comment.TagType", PrimitiveKind.INT)

    /**
     * An unlisted code, such as 9, gives TagType.Unknown instead of failing.
     */
    override fun deserialize(decoder: Decoder) = codes[decoder.decodeInt()] ?: TagType.Unknown

    /**
     * Finds the code by scanning the table. TagType.Unknown and other unlisted types are written
     * as -1, which decodes back to Unknown.
     */
    override fun serialize(encoder: Encoder, value: TagType) =
        encoder.encodeInt(codes.entries.firstOrNull { it.value == value }?.key ?: -1)
}
