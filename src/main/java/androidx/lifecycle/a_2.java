package androidx.lifecycle;

import savedstate.SavedStateOwner;

/** A saved-state view model factory, under the name the code extends it by: d() creates the view model. */
public abstract class a_2 extends AbstractSavedStateViewModelFactory {
    public a_2(SavedStateOwner owner) {
        super(owner, null);
    }

    public abstract W_2 d(String key, Class modelClass, P_2 handle);

    @Override
    @SuppressWarnings("unchecked")
    protected <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
        return (T) d(key, modelClass, new P_2(handle));
    }
}
