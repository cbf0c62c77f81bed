/*
 * Holds four padding values, which stay zero when the empty constructor is used.
 */
package util;

public final class InitialPadding {
   public int bottom;
   public int left;
   public int right;
   public int top;

   public InitialPadding() {
   }

   public InitialPadding(int left, int top, int right, int bottom) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
   }

   /**
    * Axis 1 compares left with top, and any other axis compares right with bottom. For example,
    * left 5 and top 3 give true.
    */
   public boolean hasOverflow(int axis) {
      boolean overflow;
      if (axis == 1) {
         overflow = this.left - this.top > 1;
      } else {
         overflow = this.right - this.bottom > 1;
      }

      return overflow;
   }
}
