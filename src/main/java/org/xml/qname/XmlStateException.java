/*
 * Unchecked exception type with no fields or constructors of its own.
 */
package org.xml.qname;

public final class XmlStateException extends RuntimeException {
}
