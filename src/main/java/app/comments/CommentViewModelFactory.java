/*
 * Builds CommentViewModel from the two repositories it was given, for a saved-state owner; the
 * saved-state handle passed to create is not used.
 */
package app.comments;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import source.DatabaseSource;

import repository.DatabaseRepository;

import kotlin.jvm.internal.Intrinsics;

public final class CommentViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final DatabaseSource serverRepository;
    public final DatabaseRepository commentRepository;

    public CommentViewModelFactory(DatabaseSource databaseSource, DatabaseRepository databaseRepository, SavedStateRegistryOwner savedStateOwner) {
        super(savedStateOwner, null);
        Intrinsics.checkNotNullParameter(savedStateOwner, "owner");
        this.serverRepository = databaseSource;
        // The repositories are stored unchecked here; a null surfaces when create calls the
        // CommentViewModel constructor, which checks both.
        this.commentRepository = databaseRepository;
    }

    @Override
    public final ViewModel create(String str, Class cls, SavedStateHandle handle) {
        // Passes when the requested class is CommentViewModel or any supertype such as ViewModel;
        // any other class throws IllegalArgumentException.
        if (cls.isAssignableFrom(CommentViewModel.class)) {
            return new CommentViewModel(this.serverRepository, this.commentRepository);
        }
        throw new IllegalArgumentException("ViewModel Not Found");
    }
}
