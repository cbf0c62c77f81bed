package U3;

/** kotlin.Lazy, under the name the code declares it by. */
public interface l_2 extends kotlin.Lazy {
}
