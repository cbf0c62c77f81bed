/*
 * Holds one shared INSTANCE of a class with no fields or methods.
 */
package app.ui.servers;

public final class Empty {
  public static final Empty INSTANCE = new Empty();
}
