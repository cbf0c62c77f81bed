package app.mivodex.comment

import app.data.model.TagType as AppTagType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** A Mivodex tag type, sent as a number, read as the app's tag category. */
object TagType : KSerializer<AppTagType> {
    private val codes = mapOf(0 to AppTagType.General, 1 to AppTagType.Artist, 3 to AppTagType.Copyright,
        4 to AppTagType.Character, 5 to AppTagType.Metadata, 6 to AppTagType.Deprecated)

    override val descriptor = PrimitiveSerialDescriptor("app.mivodex.comment.TagType", PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder) = codes[decoder.decodeInt()] ?: AppTagType.Unknown

    override fun serialize(encoder: Encoder, value: AppTagType) =
        encoder.encodeInt(codes.entries.firstOrNull { it.value == value }?.key ?: -1)
}
