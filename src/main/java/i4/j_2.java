package i4;

/** kotlin's Lambda base, under the name the code extends it by. */
public abstract class j_2 extends kotlin.jvm.internal.Lambda {
    public j_2(int arity) {
        super(arity);
    }
}
