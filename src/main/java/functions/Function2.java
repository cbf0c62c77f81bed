package functions;

/** kotlin's two-argument function, under the name the code implements it by. */
public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
