package app.comments;

import androidx.lifecycle.P_2;
import androidx.lifecycle.W_2;
import androidx.lifecycle.a_2;

import source.DatabaseSource;

import repository.DatabaseRepository;

import savedstate.SavedStateOwner;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds CommentViewModel from the two repositories held here.
 */
public final class CommentViewModelFactory extends a_2 {
    public final DatabaseSource serverRepository;
    public final DatabaseRepository commentRepository;

    public CommentViewModelFactory(DatabaseSource databaseSource, DatabaseRepository databaseRepository, SavedStateOwner savedStateOwner) {
        super(savedStateOwner);
        Intrinsics.checkNotNullParameter(savedStateOwner, "owner");
        this.serverRepository = databaseSource;
        this.commentRepository = databaseRepository;
    }

    @Override
    public final W_2 d(String str, Class cls, P_2 p_2) {
        // Any other requested class is rejected with an exception.
        if (cls.isAssignableFrom(CommentViewModel.class)) {
            return new CommentViewModel(this.serverRepository, this.commentRepository);
        }
        throw new IllegalArgumentException("ViewModel Not Found");
    }
}
