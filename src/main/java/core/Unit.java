package core;

/** kotlin.Unit, under the name the code reads it by. */
public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
