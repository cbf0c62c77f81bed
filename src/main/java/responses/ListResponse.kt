package responses

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder

/** The list that an API response holds; ResponseConverter decodes every body into one. */
@Serializable(with = ListResponseSerializer::class)
class ListResponse<T>(@JvmField val items: List<T>?)

/**
 * Reads a response as the APIs send it: a JSON array, a single JSON object (one item), or an XML
 * root element whose children are the items.
 */
class ListResponseSerializer<T>(private val element: KSerializer<T>) : KSerializer<ListResponse<T>> {
    private val list = ListSerializer(element)

    /**
     * Described as the list itself, so formats handle this wrapper as a plain list.
     */
    override val descriptor = list.descriptor

    override fun deserialize(decoder: Decoder): ListResponse<T> {
        // A JSON body may be an array or a single object; an object becomes a one-item list.
        if (decoder is JsonDecoder) {
            val json = decoder.decodeJsonElement()
            return ListResponse(
                if (json is JsonArray) decoder.json.decodeFromJsonElement(list, json)
                else listOf(decoder.json.decodeFromJsonElement(element, json))
            )
        }
        // Other decoders, such as the XML one, read the children as the list.
        return ListResponse(decoder.decodeSerializableValue(list))
    }

    /**
     * null items are written as an empty list, so a round trip gives empty, not null.
     */
    override fun serialize(encoder: Encoder, value: ListResponse<T>) =
        encoder.encodeSerializableValue(list, value.items.orEmpty())
}
