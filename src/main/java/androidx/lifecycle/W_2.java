package androidx.lifecycle;

/** ViewModel, under the name the code extends it by. */
public abstract class W_2 extends ViewModel {
}
