@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package z4

import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.withContext

/* kotlinx.serialization's descriptor types, under the names the code uses. */

typealias g_2 = SerialDescriptor

internal typealias h = kotlinx.serialization.descriptors.SerialDescriptorImpl

object k_2 {
    @JvmField
    val d = StructureKind.OBJECT
}

object c_2 {
    @JvmField
    val c = PolymorphicKind.OPEN
}

/** The descriptor bound to the class it describes (a context descriptor). */
@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
fun b_2(descriptor: SerialDescriptor, kClass: KClass<*>): SerialDescriptor = descriptor.withContext(kClass)
