package app.data.model;

/** The prefix a tag left out of a search is marked with. */
public final class PostStatus {
    public static final TagPrefix Minus = TagPrefix.Minus;
}
