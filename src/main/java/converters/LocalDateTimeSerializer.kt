/*
 * Reads and writes LocalDateTime as a single ISO-8601 string, through LocalDateTime.parse and
 * toString.
 */
package converters

import java.time.LocalDateTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** A Mivodex date such as 2024-05-01T12:30:00, in ISO-8601 local form. */
object LocalDateTimeSerializer : KSerializer<LocalDateTime> {
    /**
     * The STRING kind makes formats encode the value as a plain string.
     */
    override val descriptor = PrimitiveSerialDescriptor("converters.LocalDateTimeSerializer", PrimitiveKind.STRING)

    /**
     * Text with a zone or offset, such as a trailing Z, throws DateTimeParseException here.
     */
    override fun deserialize(decoder: Decoder): LocalDateTime = LocalDateTime.parse(decoder.decodeString())

    /**
     * toString leaves out zero seconds: 12:30:00 is written as 2024-05-01T12:30, which parse reads
     * back as the same value.
     */
    override fun serialize(encoder: Encoder, value: LocalDateTime) = encoder.encodeString(value.toString())
}
