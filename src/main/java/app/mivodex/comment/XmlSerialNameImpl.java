package app.mivodex.comment;

import nl.adaptivity.xmlutil.serialization.XmlSerialName;

import text.StringFormat;

public final class XmlSerialNameImpl implements XmlSerialName {
    public final int index;
    public final String value;
    public final String namespace;
    public final String prefix;

    public XmlSerialNameImpl(int i) {
        this.index = i;
        switch (i) {
            case 1:
                this.value = "post";
                this.namespace = "ZXC\u0001VBNBVCXZ";
                this.prefix = "ZXC\u0001VBNBVCXZ";
                return;
            case 2:
                this.value = "tag";
                this.namespace = "ZXC\u0001VBNBVCXZ";
                this.prefix = "ZXC\u0001VBNBVCXZ";
                return;
            default:
                this.value = "comment";
                this.namespace = "ZXC\u0001VBNBVCXZ";
                this.prefix = "ZXC\u0001VBNBVCXZ";
                return;
        }
    }

    @Override
    public final Class annotationType() {
        switch (this.index) {
            case 0:
                return XmlSerialName.class;
            case 1:
                return XmlSerialName.class;
            default:
                return XmlSerialName.class;
        }
    }

    @Override
    public final boolean equals(Object other) {
        switch (this.index) {
            case 0:
                if (!(other instanceof XmlSerialName)) {
                    return false;
                }
                XmlSerialName t = (XmlSerialName) other;
                if (!this.value.equals(t.value()) || !this.namespace.equals(t.namespace()) || !this.prefix.equals(t.prefix())) {
                    return false;
                }
                return true;
            case 1:
                if (!(other instanceof XmlSerialName)) {
                    return false;
                }
                XmlSerialName t2 = (XmlSerialName) other;
                if (!this.value.equals(t2.value()) || !this.namespace.equals(t2.namespace()) || !this.prefix.equals(t2.prefix())) {
                    return false;
                }
                return true;
            default:
                if (!(other instanceof XmlSerialName)) {
                    return false;
                }
                XmlSerialName t3 = (XmlSerialName) other;
                if (!this.value.equals(t3.value()) || !this.namespace.equals(t3.namespace()) || !this.prefix.equals(t3.prefix())) {
                    return false;
                }
                return true;
        }
    }

    @Override
    public final int hashCode() {
        switch (this.index) {
            case 0:
                int hashCode = (this.value.hashCode() ^ 1335633679) + (this.namespace.hashCode() ^ 117921829) + (this.prefix.hashCode() ^ 79992430);
                return hashCode;
            case 1:
                int hashCode2 = (this.value.hashCode() ^ 1335633679) + (this.namespace.hashCode() ^ 117921829) + (this.prefix.hashCode() ^ 79992430);
                return hashCode2;
            default:
                int hashCode3 = (this.value.hashCode() ^ 1335633679) + (this.namespace.hashCode() ^ 117921829) + (this.prefix.hashCode() ^ 79992430);
                return hashCode3;
        }
    }

    @Override
    public final String namespace() {
        switch (this.index) {
            case 0:
                return this.namespace;
            case 1:
                return this.namespace;
            default:
                return this.namespace;
        }
    }

    @Override
    public final String prefix() {
        switch (this.index) {
            case 0:
                return this.prefix;
            case 1:
                return this.prefix;
            default:
                return this.prefix;
        }
    }

    @Override
    public final String toString() {
        switch (this.index) {
            case 0:
                StringBuilder sb = new StringBuilder("@nl.adaptivity.xmlutil.serialization.XmlSerialName(value=");
                sb.append(this.value);
                sb.append(", namespace=");
                sb.append(this.namespace);
                sb.append(", prefix=");
                return StringFormat.appendStringAndEnd(sb, this.prefix, ')');
            case 1:
                StringBuilder sb2 = new StringBuilder("@nl.adaptivity.xmlutil.serialization.XmlSerialName(value=");
                sb2.append(this.value);
                sb2.append(", namespace=");
                sb2.append(this.namespace);
                sb2.append(", prefix=");
                return StringFormat.appendStringAndEnd(sb2, this.prefix, ')');
            default:
                StringBuilder sb3 = new StringBuilder("@nl.adaptivity.xmlutil.serialization.XmlSerialName(value=");
                sb3.append(this.value);
                sb3.append(", namespace=");
                sb3.append(this.namespace);
                sb3.append(", prefix=");
                return StringFormat.appendStringAndEnd(sb3, this.prefix, ')');
        }
    }

    @Override
    public final String value() {
        switch (this.index) {
            case 0:
                return this.value;
            case 1:
                return this.value;
            default:
                return this.value;
        }
    }
}
