@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package B4

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.hashCodeImpl

/** kotlinx.serialization's object serializer, under the name the code casts to. */
internal typealias V_2 = kotlinx.serialization.internal.ObjectSerializer<*>

/** kotlinx.serialization's descriptor helpers, under the name the code calls them by. */
object W_2 {
    /** The hash of a descriptor from its name, elements and type parameters. */
    fun e(descriptor: SerialDescriptor, typeParameters: Array<SerialDescriptor>): Int = descriptor.hashCodeImpl(typeParameters)
}
