/*
 * Builds, on demand, one of several unrelated objects chosen by the integer kind: view-model
 * factories for specific fragments, a preferences handle, a search-history live query,
 * serialization descriptors, or values derived from them. invoke casts source to the type the
 * chosen branch expects and builds fresh objects from it on every call, so any reuse is up to
 * whoever holds the instance. The fragment branches reach the database through
 * AppDatabase.getInstance and must run while the fragment is attached, since requireContext and
 * requireArguments throw otherwise. Results come back as Any, so the caller must cast them to the
 * type of the selected branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package app.dispatch

import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.room.RoomSQLiteQuery
import com.melleno.eldeno.data.database.AppDatabase
import com.melleno.eldeno.data.database.AppDatabase_Impl
import com.melleno.eldeno.ui.browse.BrowseFragment
import com.melleno.eldeno.ui.browse.SavedBrowseFragment
import com.melleno.eldeno.ui.post_detail.PostDetailFragment
import com.melleno.eldeno.ui.post_slide.BrowseSavedPostSlideFragment
import com.melleno.eldeno.ui.post_slide.FavoritePostSlideFragment
import com.melleno.eldeno.ui.post_slide.PostSlideFragment
import com.melleno.eldeno.ui.search.SearchFragment
import com.melleno.eldeno.ui.server_dialog.ServerDialogFragment
import com.melleno.eldeno.ui.server_edit.ServerEditFragment
import com.melleno.eldeno.ui.servers.ServersFragment
import app.comments.CommentFragment
import app.comments.CommentViewModelFactory
import app.dao.DatabaseHolder
import app.dao.QueryLiveData
import editor.ServerEditViewModelFactory
import app.data.model.Post
import app.data.model.Server
import app.data.model.ServerView
import posts.PostRepository
import app.saved.coroutines.SearchViewModelFactory
import repository.DatabaseRepository
import source.DatabaseSource
import servers.ServerListViewModelFactory
import app.eldeno.tasks.BrowseViewModelFactory

import nl.adaptivity.xmlutil.serialization.structure.XmlInlineDescriptor

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.withContext
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.hashCodeImpl

// Lazy initializer; `kind` selects what to build from `source`.
class ViewModelFactory(val kind: Int, val source: Any) : () -> Any {
    /**
     * A source of the wrong type for the chosen kind fails with ClassCastException, and any kind
     * outside 0 to 16 falls through to the last branch.
     */
    override fun invoke(): Any = when (kind) {
        0 -> run {
            val f = source as BrowseSavedPostSlideFragment
            val database = AppDatabase.getInstance(f.requireContext())
            // Four separate DatabaseSource wrappers are built over the same database instance, and
            // kinds 2 and 11 repeat this exact construction.
            BrowseViewModelFactory(
                DatabaseRepository(DatabaseHolder(16)),
                DatabaseSource(database),
                DatabaseSource(database),
                DatabaseSource(database),
                DatabaseSource(database),
                f
            )
        }
        1 -> run {
            val f = source as FavoritePostSlideFragment
            val database = AppDatabase.getInstance(f.requireContext())
            // The last argument here is a Byte, while kinds 5 and 7 pass the Int literals 0 and 1.
            ServerListViewModelFactory(
                DatabaseSource(database),

                f,
                0.toByte()
            )
        }
        2 -> run {
            val f = source as PostSlideFragment
            val database = AppDatabase.getInstance(f.requireContext())
            BrowseViewModelFactory(
                DatabaseRepository(DatabaseHolder(16)),
                DatabaseSource(database),
                DatabaseSource(database),
                DatabaseSource(database),
                DatabaseSource(database),
                f
            )
        }
        // Describes an object type named kotlin.Unit with no type parameters and leaves its
        // element layout to DescriptorBuilder, which is given 0 and the ObjectSerializer.
        3 -> buildSerialDescriptor(
            "kotlin.Unit", StructureKind.OBJECT, *arrayOf<SerialDescriptor>(),
            builder = DescriptorBuilder(0, source as ObjectSerializer<*>)
        )
        4 -> run {
            val f = source as SearchFragment
            // A missing "server" entry yields null, and that null is passed on, but a fragment
            // with no arguments at all throws.
            val server = f.requireArguments().getParcelable<ServerView>("server")
            val database = AppDatabase.getInstance(f.requireContext())
            SearchViewModelFactory(
                server,
                PostRepository(DatabaseHolder(16), database),
                DatabaseSource(database),
                f
            )
        }
        5 -> run {
            val f = source as ServerDialogFragment
            val database = AppDatabase.getInstance(f.requireContext())
            ServerListViewModelFactory(
                DatabaseSource(database),

                f,
                0
            )
        }
        6 -> run {
            val f = source as ServerEditFragment
            // Unlike kind 4, a fragment without arguments gives a null server here instead of
            // throwing.
            val server: Server? = f.arguments?.getParcelable("server")
            val database = AppDatabase.getInstance(f.requireContext())
            // One holder is shared by the repository and the post repository, whereas kinds 4 and
            // 16 each build their own.
            val holder = DatabaseHolder(16)
            ServerEditViewModelFactory(
                server,
                DatabaseRepository(holder),
                DatabaseSource(database),
                PostRepository(holder, database),
                f
            )
        }
        7 -> run {
            val f = source as ServersFragment
            val database = AppDatabase.getInstance(f.requireContext())
            ServerListViewModelFactory(
                DatabaseSource(database),

                f,
                1
            )
        }
        // Returns the descriptor of the inline value's wrapped element, which sits at index 0.
        8 -> (source as XmlInlineDescriptor).getElementDescriptor(0)
        // True when the descriptor is one of the known unsigned ones, or when its element is
        // itself an inline descriptor reporting isUnsigned, so nested inline wrappers are checked
        // layer by layer. A non-inline element makes as? give null, and null == true is false.
        9 -> run {
            val m = source as XmlInlineDescriptor
            m.serialDescriptor in XmlInlineDescriptor.UNSIGNED_SERIALIZER_DESCRIPTORS || (m.getElementDescriptor(0) as? XmlInlineDescriptor)?.isUnsigned == true
        }
        10 -> run {
            val s = source as DatabaseSource
            val holder = s.database.holder()
            // Selects every search history row, newest first, with no bind arguments, which is the
            // 0 passed to acquire. The two table names travel with the query, and the cast to
            // AppDatabase_Impl fails for any other database implementation.
            QueryLiveData(
                holder,
                RoomSQLiteQuery.acquire(
                    "SELECT * FROM search_history ORDER BY created_at DESC", 0
                ),
                holder.database as AppDatabase_Impl, arrayOf("server_view", "search_history"), 2
            )
        }
        11 -> run {
            val f = source as BrowseFragment
            val database = AppDatabase.getInstance(f.requireContext())
            BrowseViewModelFactory(
                DatabaseRepository(DatabaseHolder(16)),
                DatabaseSource(database),
                DatabaseSource(database),
                DatabaseSource(database),
                DatabaseSource(database),
                f
            )
        }
        12 -> run {
            val f = source as SavedBrowseFragment
            val database = AppDatabase.getInstance(f.requireContext())
            val saved = DatabaseSource(database)
            // Only the second source is given a name, but it is still a fresh DatabaseSource like
            // the other three.
            BrowseViewModelFactory(
                DatabaseRepository(DatabaseHolder(16)),
                DatabaseSource(database),
                saved,
                DatabaseSource(database),
                DatabaseSource(database),
                f
            )
        }
        13 -> run {
            // Any Fragment works here, because only its context is used.
            val f = source as Fragment
            f.requireContext().run {
                // Returns the default SharedPreferences for the fragment's context rather than a
                // factory.
                PreferenceManager.getDefaultSharedPreferences(this)
            }
        }
        14 -> run {
            val f = source as CommentFragment
            val database = AppDatabase.getInstance(f.requireContext())
            CommentViewModelFactory(
                DatabaseSource(database),
                DatabaseRepository(DatabaseHolder(16)),
                f
            )
        }
        15 -> run {
            val serializer = source as PolymorphicSerializer<*>
            // Builds an open polymorphic descriptor with no type parameters and leaves its
            // elements to DescriptorBuilder, which is given 8 and the serializer.
            val descriptor = buildSerialDescriptor(
                "kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN, *arrayOf<SerialDescriptor>(),
                builder = DescriptorBuilder(8, serializer)
            )
            // withContext wraps the descriptor so that it also carries the serializer's base
            // class.
            descriptor.withContext(serializer.baseClass)
        }

        16 -> run {
            val f = source as PostDetailFragment
            // A missing post argument makes the cast throw, whereas a missing tags entry becomes
            // an empty string.
            val post = f.requireArguments().get("post") as Post
            val tags = f.requireArguments().getString("tags", null) ?: ""
            val database = AppDatabase.getInstance(f.requireContext())
            ServerEditViewModelFactory(
                post,
                tags,
                DatabaseSource(database),
                PostRepository(DatabaseHolder(16), database),
                f
            )
        }
        else -> run {
            // Any other kind expects a SerialDescriptorImpl and returns the result of hashCodeImpl
            // over its type parameter descriptors.
            val sd = source as SerialDescriptorImpl
            sd.hashCodeImpl(sd.typeParametersDescriptors)
        }
    }
}
