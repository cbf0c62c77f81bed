package app.dao;

/** A screen's view model, made on first use. */
public final class ViewModelLazy implements kotlin.Lazy {
    private final kotlin.Lazy lazy;

    public ViewModelLazy(kotlin.Lazy lazy) {
        this.lazy = lazy;
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
