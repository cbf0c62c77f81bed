/*
 * Acts as a UnaryOperator over PrefixedTag values: a tag with a different name comes back as the
 * same instance, and the matching tag comes back as a copy with a new prefix.
 */
package app.search.work;

import java.util.function.UnaryOperator;

import app.data.model.TagPrefix;
import app.data.model.PrefixedTag;

import kotlin.jvm.internal.Intrinsics;

// Toggles the Minus prefix on the tag whose name matches.
public final class ToggleMinusOperator implements UnaryOperator {
   public final String name;

   public ToggleMinusOperator(String name) {
      this.name = name;
   }

   @Override
   public final Object apply(Object value) {
      PrefixedTag tag = (PrefixedTag)value;
      String name = this.name;
      Intrinsics.checkNotNullParameter(name, "$name");
      Intrinsics.checkNotNullParameter(tag, "it");
      value = tag;
      if (Intrinsics.areEqual(tag.name, name)) {
         TagPrefix minus = TagPrefix.Minus;
         TagPrefix prefix;
         // Minus becomes no prefix, and no prefix or any other prefix becomes Minus, so applying
         // the operator twice turns Minus off and then back on.
         if (tag.prefix == minus) {
            prefix = null;
         } else {
            prefix = minus;
         }

         value = PrefixedTag.copy(tag, null, prefix, 7);
      }

      return value;
   }
}
