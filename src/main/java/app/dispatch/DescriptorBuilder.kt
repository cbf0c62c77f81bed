package app.dispatch

import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/**
 * The descriptor builders of two library serializers (ViewModelFactory kinds 3 and 15): kind 0
 * an object's, which has no elements; kind 8 a polymorphic one's, a "type" and a "value".
 */
@OptIn(kotlinx.serialization.InternalSerializationApi::class)
class DescriptorBuilder(private val kind: Int, private val serializer: KSerializer<*>) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        // Every kind but 8 adds nothing, so an object's descriptor stays without elements.
        if (kind != 8) return
        // Kind 8 needs a PolymorphicSerializer; any other serializer fails this cast.
        val base = (serializer as PolymorphicSerializer<*>).baseClass
        builder.element("type", String.serializer().descriptor)
        builder.element("value", buildSerialDescriptor("kotlinx.serialization.Polymorphic<${base.simpleName}>", SerialKind.CONTEXTUAL))
    }
}
