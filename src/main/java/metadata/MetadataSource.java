package metadata;

/** Something that adds what it knows to a metadata sink. */
public interface MetadataSource {
    /**
     * The sink is added to, not replaced; the interface sets no order.
     */
    void appendMetadata(MetadataSink sink);
}
