package U3;

import kotlin.Unit;

/** The Kotlin Unit value, under the name the code reads it by. */
public final class w_2 {
    public static final Unit a = Unit.INSTANCE;
}
