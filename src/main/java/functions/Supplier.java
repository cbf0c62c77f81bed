package functions;

/** kotlin's no-argument function, under the name the code implements it by. */
public interface Supplier extends kotlin.jvm.functions.Function0<Object> {
}
