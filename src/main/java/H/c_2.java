package H;

/** androidx.core's cancellation listener, under the name the code implements it by: i() is onCancel(). */
@SuppressWarnings("deprecation")
public interface c_2 extends androidx.core.os.CancellationSignal.OnCancelListener {
    void i();

    @Override
    default void onCancel() {
        i();
    }
}
