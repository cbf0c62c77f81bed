package app.search.work;

import app.data.model.PrefixedTag;
import app.data.model.TagPrefix;
import app.data.model.TagType;

/** Parsing of one query word into a tag. */
public final class TagParser {
    /** One query word as a tag: a leading prefix symbol (such as "-") becomes its prefix; a blank word gives null. */
    public static PrefixedTag parse(String word) {
        String text = word.trim();
        // The first prefix in TagPrefix's declared order whose symbol starts the word wins. For
        // example, "-cat" becomes the tag "cat" with the minus prefix.
        for (TagPrefix prefix : TagPrefix.values()) {
            if (text.startsWith(prefix.symbol)) {
                String name = text.substring(prefix.symbol.length());
                // A prefix on its own, such as "-", gives null rather than an empty tag.
                return name.isEmpty() ? null : new PrefixedTag(name, null, TagType.Unknown, prefix);
            }
        }
        return text.isEmpty() ? null : new PrefixedTag(text, null, TagType.Unknown, null);
    }
}
