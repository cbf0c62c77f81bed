/*
 * Encodes a ZonedDateTime as a single string and parses it back with ZonedDateTime.parse.
 */
package serialization

import java.time.ZonedDateTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** A Telbemex date such as 2024-05-01T12:30:00+02:00, in ISO-8601 form with its offset. */
object ZonedDateTimeSerializer : KSerializer<ZonedDateTime> {
    override val descriptor = PrimitiveSerialDescriptor("serialization.ZonedDateTimeSerializer", PrimitiveKind.STRING)

    /**
     * Text without an offset makes parse throw, which fails the decode.
     */
    override fun deserialize(decoder: Decoder): ZonedDateTime = ZonedDateTime.parse(decoder.decodeString())

    /**
     * A region zone adds its id in brackets after the offset, and parse reads that form back.
     */
    override fun serialize(encoder: Encoder, value: ZonedDateTime) = encoder.encodeString(value.toString())
}
