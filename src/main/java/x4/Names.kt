package x4

/** kotlinx.serialization's polymorphic serializer, under the name the code casts to. */
typealias e_2 = kotlinx.serialization.PolymorphicSerializer<*>
