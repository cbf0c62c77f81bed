package h4;

import kotlin.jvm.functions.Function0;

/** kotlin's Function0, under the name the code implements it by: d() is invoke(). */
public interface a_2 extends Function0 {
    Object d();

    @Override
    default Object invoke() {
        return d();
    }
}
