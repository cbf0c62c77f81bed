package Q4

/* xmlutil's inline descriptor, under the names the code casts to. */

typealias p_2 = nl.adaptivity.xmlutil.serialization.structure.XmlInlineDescriptor

typealias s_2 = nl.adaptivity.xmlutil.serialization.structure.XmlInlineDescriptor
