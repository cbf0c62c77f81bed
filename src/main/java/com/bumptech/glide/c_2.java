package com.bumptech.glide;

import app.data.model.PrefixedTag;
import app.data.model.TagPrefix;
import app.data.model.TagType;

import kotlin.ResultKt;

/** Parsing of one query word into a tag; it also holds library helpers under the names the code calls them by. */
public final class c_2 {
    /** One query word as a tag: a leading prefix symbol (such as "-") becomes its prefix; a blank word gives null. */
    public static PrefixedTag C(String word) {
        String text = word.trim();
        for (TagPrefix prefix : TagPrefix.values()) {
            if (text.startsWith(prefix.symbol)) {
                String name = text.substring(prefix.symbol.length());
                return name.isEmpty() ? null : new PrefixedTag(name, null, TagType.Unknown, prefix);
            }
        }
        return text.isEmpty() ? null : new PrefixedTag(text, null, TagType.Unknown, null);
    }

    public static void s0(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** Room's placeholder list: count "?" separated by commas. */
    public static void e(StringBuilder builder, int count) {
        androidx.room.util.StringUtil.appendPlaceholders(builder, count);
    }
}
