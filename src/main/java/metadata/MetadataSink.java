package metadata;

/** The receiver of MetadataSource.appendMetadata. */
public interface MetadataSink {
}
