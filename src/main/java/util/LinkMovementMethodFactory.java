package util;

import functions.Supplier;

import internal.LambdaBase;

/**
 * This Supplier backs SafeLinkMovementMethod.INSTANCE, and each call builds a new instance.
 */
public final class LinkMovementMethodFactory extends LambdaBase implements Supplier {
   public static final LinkMovementMethodFactory INSTANCE = new LinkMovementMethodFactory(0);

   @Override
   public final Object invoke() {
      return new SafeLinkMovementMethod();
   }

   public LinkMovementMethodFactory(int arity) {
      super(arity);
   }
}
