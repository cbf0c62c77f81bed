/*
 * Hosts a ViewPager2 of post slides that subclasses fill through collectPosts, after the two
 * rating states are read from preferences and handed, with this fragment, to MuteSyncAction. Once
 * enough pages have loaded, the pager jumps once to the "position" argument. Each page change
 * reports its position to savePosition and refreshes the save item's title. The toolbar menu flips
 * the shown post's isSaved and tells the subclass through onPostSaved or onPostUnsaved, or opens
 * the post's details with buildArgs.
 */
package app.mute

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.data.model.Post
import app.dispatch.ActionClickListener
import app.dispatch.PostSlideAdapter
import app.dispatch.ViewModelFactory
import app.media.MuteState
import app.settings.ImageQuality
import com.google.android.material.appbar.MaterialToolbar
import com.melleno.eldeno.R
import kotlinx.coroutines.launch

/**
 * The base of the four post-slide screens: their posts in a pager, one slide each, starting at
 * the "position" argument. The two rating settings decide which posts the slides show; the
 * toolbar saves or unsaves the post shown and opens its details.
 */
abstract class DetailFragment : Fragment(), MuteController {
    private lateinit var pager: ViewPager2
    private lateinit var toolbar: MaterialToolbar

    val pagerAdapter: PostSlideAdapter by lazy {
        PostSlideAdapter(ImageQuality.Sample, TapCallback { toolbar.isVisible = !toolbar.isVisible })
    }

    private val preferences by lazy { ViewModelFactory(13, this)() as SharedPreferences }

    /** Collects the screen's posts into the pager, with posts of the two ratings shown or not. */
    abstract suspend fun collectPosts(saved: Boolean, hidden: Boolean): Any?

    abstract fun onPostSaved(post: Post)

    abstract fun onPostUnsaved(post: Post)

    /** The arguments of the post's details. */
    abstract fun buildArgs(post: Post): Bundle

    /** Called with the position of each post shown. */
    open fun savePosition(itemPosition: Int) {}

    /**
     * The two flags go to collectPosts as its saved and hidden parameters, in that order.
     */
    override suspend fun syncMute(showQuestionable: Boolean, showExplicit: Boolean) {
        collectPosts(showQuestionable, showExplicit)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.post_slide, container, false)
        pager = root.requireViewById(R.id.pager)
        toolbar = root.requireViewById(R.id.slide_toolbar)
        pager.adapter = pagerAdapter
        toolbar.setNavigationOnClickListener(ActionClickListener(1, this))
        // Returns false, leaving the click unhandled, when no post is loaded at the current item.
        toolbar.setOnMenuItemClickListener { item ->
            val post = current() ?: return@setOnMenuItemClickListener false
            when (item.itemId) {
                R.id.slide_save -> {
                    // The subclass is told while isSaved still holds the old value; after that the
                    // flag is flipped and the menu title follows it.
                    if (post.isSaved) onPostUnsaved(post) else onPostSaved(post)
                    post.isSaved = !post.isSaved
                    showSaved(post)
                }
                R.id.slide_details -> findNavController().navigate(R.id.postDetailFragment, buildArgs(post))
            }
            true
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing argument bundle or key starts at slide 0.
        val start = arguments?.getInt("position", 0) ?: 0
        pagerAdapter.addOnPagesUpdatedListener(object : () -> Unit {
            override fun invoke() {
                // Paged data arrives in parts. With start 30 and 20 items loaded, the listener
                // waits for a later update; at 31 or more it goes on.
                if (pagerAdapter.itemCount <= start) return
                // Removing the listener first makes the jump happen only once; later page updates
                // leave the user's position alone.
                pagerAdapter.removeOnPagesUpdatedListener(this)
                pager.setCurrentItem(start, false)
            }
        })
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                savePosition(position)
                // The selected page may not be loaded yet, in which case the title is left as it
                // is.
                current()?.let { showSaved(it) }
            }
        })
        // Tied to the view's lifecycle, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            MuteSyncAction(this@DetailFragment, state("rating_questionable"), state("rating_explicit")).invoke(this)
        }
    }

    /**
     * A missing key counts as Mute. A stored string that is not a MuteState name makes valueOf
     * throw IllegalArgumentException.
     */
    private fun state(key: String) = MuteState.valueOf(preferences.getString(key, MuteState.Mute.name)!!)

    /**
     * The index check keeps peek in range when the list is empty or has shrunk; peek reads a
     * loaded item without triggering a page load.
     */
    private fun current(): Post? = pager.currentItem.takeIf { it < pagerAdapter.itemCount }?.let { pagerAdapter.peek(it) as Post? }

    private fun showSaved(post: Post) {
        toolbar.menu.findItem(R.id.slide_save)?.setTitle(if (post.isSaved) R.string.unsave else R.string.save)
    }
}
