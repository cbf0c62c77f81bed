package xml.dom

import javax.xml.namespace.NamespaceContext

import domelement.XmlElement
import domwrapper.AttrWrapper
import domwrapper.ElementWrapper

class NamespaceResolver(val source: NodeHolder) : NamespaceContext {
	override fun getNamespaceURI(prefix: String) =
		source.node?.lookupNamespaceURI(prefix)
	override fun getPrefix(namespaceURI: String) =
		source.node?.lookupPrefix(namespaceURI)
	override fun getPrefixes(namespaceURI: String): MutableIterator<Any?> {
		// With no node, the set stays empty and the iterator yields nothing.
		val r = buildSet<String> {
			(source.node as XmlElement?)?.collectPrefixes(namespaceURI, this, ArrayList())
		}
		return r.toMutableList().iterator()
	}

	// Helper function for recursive search for xmlns attributes up the ancestor chain
	private fun XmlElement.collectPrefixes(
		namespaceURI: String,
		r: MutableSet<String>,
		prefixes: ArrayList<String> // Keep track of non-unique prefixes, which
	) {                             // should be ignored (pop stack style)
		(this as ElementWrapper).attributes.apply {
			for (i in 0 until delegate.length) {// Go through the attribute nodes in this element
				var prefix: String? = null
				val attr = item(i) as AttrWrapper
				val a = attr.delegate
				if (a.prefix == "xmlns") {
					// We have xmlns:(prefix) declared in this node
					prefix = a.localName
				} else if (a.prefix.isNullOrEmpty() && a.localName == "xmlns")
					// A bare xmlns attribute declares the default namespace, reported as the empty
					// prefix.
					prefix = ""

				// Add new prefixes that match, ignoring pre-existing prefixes
				if (prefix != null && prefix !in prefixes) {
					// The nearest declaration wins. An ancestor redeclaring an already-seen prefix
					// is ignored, even if its URI matches.
					if (attr.value == namespaceURI)
						r += prefix
					// Recorded whether or not it matched.
					prefixes += prefix
				}
			}

			// Walk up to the parent element
			(parentNode as? ElementWrapper)?.collectPrefixes(namespaceURI, r, prefixes)
		}
	}
}
