/*
 * Lazily supplies one of two values for the saved post slide fragment, picked by kind. Kind 0
 * gives a view model factory built over the app database; any other kind gives the saved search id
 * from the fragment's arguments.
 */
package app.dispatch;

import android.content.Context;

import app.dao.DatabaseHolder;

import app.saved.coroutines.SearchViewModelFactory;

import com.melleno.eldeno.data.database.AppDatabase;
import com.melleno.eldeno.ui.post_slide.SavedPostSlideFragment;

import source.DatabaseSource;

import repository.DatabaseRepository;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

final public class SavedSlideFactory implements Function0 {
    public final SavedPostSlideFragment fragment;
    public final int kind;

    public SavedSlideFactory(SavedPostSlideFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                SavedPostSlideFragment self = fragment;
                Intrinsics.checkNotNullParameter(self, "this$0");
                Context ctx_db = self.requireContext();

                // Both data sources wrap this same database instance; requireContext throws when
                // the fragment is not attached.
                AppDatabase database = AppDatabase.Companion.getInstance(ctx_db);
                DatabaseHolder holder = new DatabaseHolder(16);
                return new SearchViewModelFactory(
                        new DatabaseSource(database),
                        new DatabaseRepository(holder),
                        new DatabaseSource(database),
                        self);
            default:
                self = fragment;
                Intrinsics.checkNotNullParameter(self, "this$0");
                // getInt yields 0 when the key is missing, and requireArguments throws when no
                // arguments were set.
                return self.requireArguments().getInt("saved_search_id");

        }
    }
}
