package app.data.model;

/** Tag categories, stored by name in the tag table. */
public enum TagType {
    /**
     * Stored by name, so renaming breaks stored rows. Unknown is the serializers' fallback
     * default.
     */
    General, Artist, Copyright, Character, Metadata, Deprecated, Unknown
}
