/*
 * Holds one int slot per TagPrefix constant, sized from values() when the class loads; every slot
 * starts at zero.
 */
package app.data.model;

public abstract class TagPrefixOrdinals {

    public static final int[] ordinals = new int[TagPrefix.values().length];
}
