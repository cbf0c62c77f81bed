/*
 * Feeds a paged list of posts into slides of two kinds: image slides loaded with Glide and video
 * slides played with ExoPlayer. getItemViewType picks the kind from the file URL's MIME type, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder starts image loads, while
 * video playback is tied to window attach and detach rather than to binding: a new player is built
 * on each attach and released on each detach. Image loads report progress through a registry keyed
 * by URL, and a recycled image holder has its Glide load cleared.
 */
package app.dispatch;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.media.Spatializer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.dao.TransitionController;
import app.data.model.Post;
import app.mute.TapCallback;
import app.progress.ProgressListeners;
import app.settings.ImageQuality;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.melleno.eldeno.R;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import databinding.VideoSlideBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PostSlideAdapter extends PagingDataAdapter {
    /**
     * Passed to PagingDataAdapter for diffing pages of posts; every adapter instance shares it.
     */
    public static final DiffItemCallback DIFF_CALLBACK = new DiffItemCallback(0);
    /**
     * The default quality handed to each image holder, used when a post carries no quality of its
     * own.
     */
    public final ImageQuality quality;
    public final TapCallback onTap;

    public PostSlideAdapter(ImageQuality imageQuality, TapCallback tapCallback) {
        super(DIFF_CALLBACK);
        this.quality = imageQuality;
        this.onTap = tapCallback;
    }

    /**
     * Returns 1 for video and 0 for everything else, judging only by the extension in fileUrl. A
     * URL ending in .mp4 maps to a video MIME type and gives 1; one ending in .jpg gives 0. A null
     * post, a null URL or an unknown extension also give 0.
     */
    @Override
    public final int getItemViewType(int i) {
        Post post = (Post) getItem(i);
        String str;
        String mimeTypeFromExtension;
        if (post != null && (str = post.fileUrl) != null) {
            mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(str));
        } else {
            mimeTypeFromExtension = null;
        }
        return (mimeTypeFromExtension == null || !mimeTypeFromExtension.startsWith("video")) ? 0 : 1;
    }

    /**
     * Binds only image holders; video holders are filled in onViewAttachedToWindow, so binding a
     * video slide does nothing here.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SlideViewHolder slideViewHolder = (SlideViewHolder) viewHolder;
        if (slideViewHolder instanceof PostSlideImageViewHolder) {
            PostSlideImageViewHolder postSlideImageViewHolder = (PostSlideImageViewHolder) slideViewHolder;
            Post post = (Post) getItem(i);
            TransitionController transitionController = postSlideImageViewHolder.binding;
            PhotoView photoView = (PhotoView) transitionController.holder;
            photoView.setOnViewTapListener(new TapListener(0, postSlideImageViewHolder));
            ((CircularProgressIndicator) transitionController.state).setIndeterminate(true);
            View constraintLayout = (ConstraintLayout) transitionController.root;
            if (post != null) {
                ImageQuality postQuality = post.quality;
                // The post's own quality wins over the holder's default. Whatever is chosen is
                // written back to the post, so later binds of the same post reuse it.
                int ordinal = (postQuality == null ? postSlideImageViewHolder.quality : postQuality).ordinal();
                String str3 = post.fileUrl;
                String str4 = post.previewUrl;
                String str2;
                // Ordinal 1 picks the sample URL, ordinal 2 the full file URL, and any other
                // ordinal the preview URL.
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        post.quality = ImageQuality.Preview;
                        str2 = str4;
                    } else {
                        post.quality = ImageQuality.Original;
                        str2 = str3;
                    }
                } else {
                    post.quality = ImageQuality.Sample;
                    str2 = post.sampleUrl;
                }
                // A missing URL falls back to fileUrl and records Original; for example, a Sample
                // post without a sampleUrl loads the full file. If fileUrl is null as well, the
                // null check below throws.
                if (str2 == null) {
                    post.quality = ImageQuality.Original;
                } else {
                    str3 = str2;
                }
                Log.d("PostSlideImageViewHolder", "bind " + post.quality + " " + str3);
                DelegatingLambda progressListener = new DelegatingLambda(0, postSlideImageViewHolder);
                Intrinsics.checkNotNullParameter(str3, "url");
                // Registered under the URL actually loaded, so progress reports for that download
                // reach this holder's indicator.
                ProgressListeners.listeners.put(str3, progressListener);
                RequestManager d = Glide.with(constraintLayout.getContext());
                d.getClass();
                RequestBuilder request = d.asDrawable().load(str3);
                RequestManager thumbnailManager = Glide.with(constraintLayout.getContext());
                thumbnailManager.getClass();
                // The preview URL loads as a thumbnail and shows until the chosen image arrives.
                RequestBuilder requestOptions = request.thumbnail(thumbnailManager.asDrawable().load(str4));
                requestOptions.getClass();
                // The request gives up after 3000 ms, and the listener hides the progress
                // indicator once the image is ready.
                RequestBuilder drawableRequestBuilder = ((RequestBuilder) requestOptions.timeout(3000)).listener(new SlideHolderRef(postSlideImageViewHolder));
                Intrinsics.checkNotNullExpressionValue(drawableRequestBuilder, "listener(...)");
                (Build.VERSION.SDK_INT >= 28 ? drawableRequestBuilder.apply(new RequestOptions().set(Downsampler.ALLOW_HARDWARE_CONFIG, Boolean.TRUE)) : drawableRequestBuilder).into(photoView);
            } else {
                // A null post is a placeholder for an item not yet loaded. A blank 150 by 150
                // bitmap is shown with disk caching off, so the view does not keep a previous
                // post's image.
                RequestManager d = Glide.with(constraintLayout.getContext());
                BitmapDrawable bitmapDrawable = new BitmapDrawable(photoView.getResources(),
                        Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888));
                d.getClass();
                RequestBuilder drawableRequestBuilder = d.asDrawable().load(bitmapDrawable);
                DiskCacheStrategy strategy = DiskCacheStrategy.NONE;
                drawableRequestBuilder.apply(new RequestOptions().diskCacheStrategy(strategy)).into(photoView);
            }
        }
    }

    /**
     * View type 0 inflates the image layout and type 1 the video layout; any other type throws
     * IllegalAccessException. Every failure leaves through the catch below.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        try {
            Intrinsics.checkNotNullParameter(parent, "parent");
            LayoutInflater from = LayoutInflater.from(parent.getContext());
            TapCallback tapCallback = this.onTap;
            if (viewType == 0) {
                View inflate = from.inflate(R.layout.main_slide_image, parent, false);
                // i is set to each id before its lookup, so the error message names the first view
                // that was not found.
                int i = R.id.holder;
                MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.holder);
                if (materialCardView != null) {
                    i = R.id.image;
                    PhotoView photoView = (PhotoView) ViewBindings.findChildViewById(inflate, R.id.image);
                    if (photoView != null) {
                        i = R.id.state;
                        CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(inflate, R.id.state);
                        if (circularProgressIndicator != null) {
                            return new PostSlideImageViewHolder(new TransitionController((ConstraintLayout) inflate, materialCardView, photoView, circularProgressIndicator), this.quality, tapCallback);
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            }
            if (viewType != 1) {
                throw new IllegalAccessException();
            }
            View inflate2 = from.inflate(R.layout.main_slide_video, parent, false);
            final PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(inflate2, R.id.player);
            if (playerView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(R.id.player)));
            }
            return new PostSlideVideoViewHolder(new VideoSlideBinding((CoordinatorLayout) inflate2, playerView), tapCallback);
        } catch (Throwable thrown) {
            // IllegalAccessException is checked and this method declares none, so it is rethrown
            // unchecked and unwrapped; NullPointerException passes through the same way.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Each attach of a video slide builds a fresh player, loads the post's file, mutes it and
     * starts playback; onViewDetachedFromWindow undoes all of this.
     */
    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        SlideViewHolder slideViewHolder = (SlideViewHolder) viewHolder;
        if (slideViewHolder instanceof PostSlideVideoViewHolder) {
            PostSlideVideoViewHolder videoHolder = (PostSlideVideoViewHolder) slideViewHolder;
            int position = videoHolder.getBindingAdapterPosition();
            Post post = null;
            try {
                // peek reads an already loaded item without triggering a page load. A position
                // outside the loaded list leaves post null.
                post = (Post) peek(position);
            } catch (IndexOutOfBoundsException e) {
                // the item may no longer exist at this position
            }
            if (post != null) {
                VideoSlideBinding binding;
                // The player is built from the context of the slide's root view.
                ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(((CoordinatorLayout) (binding = videoHolder.binding).root).getContext());
                // The builder may be built only once; a second build fails.
                ExoPlayer player = videoHolder.player = new player.VideoPlayer(playerBuilder.build());
                PlayerView playerView = (PlayerView) binding.player;
                playerView.setPlayer(player);
                playerView.setOnClickListener(new ActionClickListener(0, videoHolder));
                // The button inside the player view is looked up by a raw resource id. Its
                // listener receives both the holder and the button.
                View button = (ImageButton) playerView.findViewById(2131362544);
                button.setOnClickListener(new DispatchClickListener(0, videoHolder, button));
                String url = post.fileUrl;
                // With no fileUrl the player is still prepared, but it has no media items.
                if (url != null) {
                    Uri uri = Uri.parse(url);
                    MediaItem mediaItem = MediaItem.fromUri(uri);
                    ExoPlayer currentPlayer = videoHolder.player;
                    // Mirrors a Kotlin lateinit check. throwUninitializedPropertyAccessException
                    // always throws, so the throw null after it is never reached; the same pattern
                    // repeats before each use of the player.
                    if (currentPlayer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("player");
                        throw null;
                    }
                    List mediaItems = Collections.singletonList(mediaItem);
                    currentPlayer.setMediaItems(mediaItems);
                }
                ExoPlayer preparedPlayer = videoHolder.player;
                if (preparedPlayer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("player");
                    throw null;
                }
                preparedPlayer.prepare();
                ExoPlayer mutedPlayer = videoHolder.player;
                if (mutedPlayer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("player");
                    throw null;
                }
                // Playback starts silent, and the button starts unselected to match.
                mutedPlayer.setVolume(0.0F);
                button.setSelected(false);
            } else {
                // Without a post no player is built, so there is none to start.
                return;
            }
            ExoPlayer startedPlayer = videoHolder.player;
            if (startedPlayer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("player");
                throw null;
            }
            // Playback begins as soon as prepare has buffered enough.
            startedPlayer.setPlayWhenReady(true);
            ExoPlayer notifiedPlayer = videoHolder.player;
            if (notifiedPlayer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("player");
                throw null;
            }
            notifiedPlayer.isPlaying();
        }
    }

    /**
     * Tears down the player built on attach, so each attach and detach pair owns one player. The
     * field keeps the released instance until the next attach replaces it.
     */
    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        SlideViewHolder slideViewHolder = (SlideViewHolder) viewHolder;
        if (slideViewHolder instanceof PostSlideVideoViewHolder) {
            PostSlideVideoViewHolder videoHolder = (PostSlideVideoViewHolder) slideViewHolder;
            // A slide attached without its post got no player.
            if (videoHolder.player == null) {
                return;
            }
            ExoPlayer pausedPlayer = videoHolder.player;
            if (pausedPlayer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("player");
                throw null;
            }
            pausedPlayer.setPlayWhenReady(false);
            ExoPlayer notifiedPlayer = videoHolder.player;
            if (notifiedPlayer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("player");
                throw null;
            }
            notifiedPlayer.isPlaying();
            ExoPlayer stoppedPlayer = videoHolder.player;
            if (stoppedPlayer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("player");
                throw null;
            }
            stoppedPlayer.setPlayWhenReady(false);
            ExoPlayer player = videoHolder.player;
            if (player == null) {
                Intrinsics.throwUninitializedPropertyAccessException("player");
                throw null;
            }
            // A released player cannot be used again; the next attach creates a new one.
            player.release();
            ExoPlayer clearingPlayer = videoHolder.player;
            if (clearingPlayer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("player");
                throw null;
            }
            clearingPlayer.stop();
            ExoPlayer clearedPlayer = videoHolder.player;
            if (clearedPlayer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("player");
                throw null;
            }
            clearedPlayer.clearMediaItems();
        }
    }

    /**
     * Cancels the image holder's Glide request and frees its image, so a reused holder never
     * receives a load started for an earlier post. Video holders need nothing here.
     */
    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        SlideViewHolder holder = (SlideViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof PostSlideImageViewHolder) {
            TransitionController transitionController = ((PostSlideImageViewHolder) holder).binding;
            RequestManager d = Glide.with(((ConstraintLayout) transitionController.root).getContext());
            PhotoView photoView = (PhotoView) transitionController.holder;
            d.getClass();
            d.clear(photoView);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
