/*
 * Zero-argument Kotlin function whose shared instance builds a new SafeLinkMovementMethod on each
 * call. SafeLinkMovementMethod wraps it in a lazy holder, so only one instance is built, on first
 * use.
 */
package util;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LinkMovementMethodFactory extends Lambda implements Function0 {
   public static final LinkMovementMethodFactory INSTANCE = new LinkMovementMethodFactory(0);

   @Override
   public final Object invoke() {
      return new SafeLinkMovementMethod();
   }

   public LinkMovementMethodFactory(int arity) {
      super(arity);
   }
}
