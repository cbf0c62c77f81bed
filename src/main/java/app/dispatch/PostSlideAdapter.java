package app.dispatch;

import E1.g0_2;

import P2.D_2;
import P2.F_2;
import P2.T;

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
import app.quality.ImageQuality;

import c1.D0_2;
import c1.E0_2;
import c1.E_2;
import c1.F0_2;
import c1.G;
import c1.K_2;
import c1.L_2;
import c1.P_2;
import c1.Q_2;
import c1.U_2;
import c1.V_2;
import c1.W_2;
import c1.Y_2;
import c1.a0_2;
import c1.h0_2;
import c1.k0_2;
import c1.y0_2;
import c1.z0_2;

import c2.v_2;
import c2.w_2;
import c2.y_2;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import h0.S0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import k0.m0_2;
import k0.t0_2;

import p4.u_2;

/**
 * Pager adapter over Post items that shows each post as either a zoomable image slide (view type
 * 0) or a video slide (view type 1), chosen from the original URL's file extension.
 */
public final class PostSlideAdapter extends S0_2 {
    public static final DiffItemCallback DIFF_CALLBACK = new DiffItemCallback(0);
    public final ImageQuality quality;
    public final TapCallback onTap;

    public PostSlideAdapter(ImageQuality imageQuality, TapCallback tapCallback) {
        super(DIFF_CALLBACK);
        this.quality = imageQuality;
        this.onTap = tapCallback;
    }

    /**
     * Returns 1 only when the MIME type guessed from the original URL's extension starts with
     * "video"; a null post, a null URL or an unknown extension gives 0, so anything unrecognised
     * is shown as an image.
     */
    @Override
    public final int c(int i) {
        Post post = (Post) n(i);
        String str;
        String mimeTypeFromExtension;
        if (post != null && (str = post.originalUrl) != null) {
            mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(str));
        } else {
            mimeTypeFromExtension = null;
        }
        return (mimeTypeFromExtension == null || !u_2.v0(mimeTypeFromExtension, "video", false)) ? 0 : 1;
    }

    /**
     * Binds image slides only; video slides get their player when attached to the window, not
     * here.
     */
    @Override
    public final void e(m0_2 viewHolder, int i) {
        SlideViewHolder slideViewHolder = (SlideViewHolder) viewHolder;
        if (slideViewHolder instanceof PostSlideImageViewHolder) {
            PostSlideImageViewHolder postSlideImageViewHolder = (PostSlideImageViewHolder) slideViewHolder;
            Post post = (Post) n(i);
            TransitionController transitionController = postSlideImageViewHolder.binding;
            PhotoView photoView = (PhotoView) transitionController.holder;
            // The tap listener and indeterminate spinner are reset on every bind because recycled
            // holders keep state from the previous post.
            photoView.setOnViewTapListener(new TapListener(0, postSlideImageViewHolder));
            ((CircularProgressIndicator) transitionController.state).setIndeterminate(true);
            View constraintLayout = (ConstraintLayout) transitionController.root;
            if (post != null) {
                ImageQuality postQuality = post.quality;
                // A quality already stored on the post wins over the adapter-wide default, so a
                // choice made for one slide survives rebinding.
                int ordinal = (postQuality == null ? postSlideImageViewHolder.quality : postQuality).ordinal();
                String str3 = post.originalUrl;
                String str4 = post.previewUrl;
                String str2;
                // Ordinal 1 picks the sample URL, ordinal 2 the original, and any other ordinal
                // falls back to the preview; the chosen quality is written back onto the post.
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
                // When the chosen URL is null the original URL is loaded instead and the post is
                // marked Original, so a missing sample or preview never leaves the slide empty.
                if (str2 == null) {
                    post.quality = ImageQuality.Original;
                } else {
                    str3 = str2;
                }
                Log.d("PostSlideImageViewHolder", "bind " + post.quality + " " + str3);
                DelegatingLambda progressListener = new DelegatingLambda(0, postSlideImageViewHolder);
                i4.i_2.f(str3, "url");
                // The listener is keyed by URL so download progress for this exact request can
                // drive the spinner; a later bind with the same URL replaces the entry.
                ProgressListeners.listeners.put(str3, progressListener);
                com.bumptech.glide.o_2 d = com.bumptech.glide.b_2.d(constraintLayout.getContext());
                d.getClass();
                com.bumptech.glide.l_2 request = new com.bumptech.glide.l_2(d.f, d, Drawable.class, d.g).z(str3);
                com.bumptech.glide.o_2 thumbnailManager = com.bumptech.glide.b_2.d(constraintLayout.getContext());
                thumbnailManager.getClass();
                // The preview URL is loaded as a thumbnail request, so a low-resolution image
                // shows while the larger one downloads.
                V0.a_2 requestOptions = request.A(new com.bumptech.glide.l_2(thumbnailManager.f, thumbnailManager, Drawable.class, thumbnailManager.g).z(str4));
                requestOptions.getClass();
                // Sets a 3000 option on the request and attaches a listener that refers back to
                // this holder.
                com.bumptech.glide.l_2 drawableRequestBuilder = ((com.bumptech.glide.l_2) requestOptions.m(K0.a_2.b, 3000)).y(new SlideHolderRef(postSlideImageViewHolder));
                i4.i_2.e(drawableRequestBuilder, "listener(...)");
                (Build.VERSION.SDK_INT >= 28 ? drawableRequestBuilder.b(new V0.e_2().m(M0.r_2.i, Boolean.TRUE)) : drawableRequestBuilder).x(photoView);
            } else {
                com.bumptech.glide.o_2 d = com.bumptech.glide.b_2.d(constraintLayout.getContext());
                BitmapDrawable bitmapDrawable = new BitmapDrawable(photoView.getResources(),
                        Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888));
                d.getClass();
                com.bumptech.glide.l_2 drawableRequestBuilder = new com.bumptech.glide.l_2(d.f, d, Drawable.class, d.g).z(bitmapDrawable);
                F0.m_2 strategy = F0.m_2.c;
                drawableRequestBuilder.b((V0.e_2) new V0.e_2().e(strategy)).x(photoView);
            }
        }
    }

    /**
     * Inflates the layout for the view type; a required view missing from the layout throws with
     * that view's resource name.
     */
    @Override
    public final m0_2 g(final ViewGroup parent, final int viewType) {
        try {
            i4.i_2.f(parent, "parent");
            LayoutInflater from = LayoutInflater.from(parent.getContext());
            TapCallback tapCallback = this.onTap;
            if (viewType == 0) {
                View inflate = from.inflate(R.layout.main_slide_image, parent, false);
                int i = R.id.holder;
                MaterialCardView materialCardView = (MaterialCardView) t2.a_2.a(inflate, R.id.holder);
                if (materialCardView != null) {
                    i = R.id.image;
                    PhotoView photoView = (PhotoView) t2.a_2.a(inflate, R.id.image);
                    if (photoView != null) {
                        i = R.id.state;
                        CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) t2.a_2.a(inflate, R.id.state);
                        if (circularProgressIndicator != null) {
                            // The image holder captures the adapter's default quality at creation
                            // time, so changing quality later does not reach holders already made.
                            return new PostSlideImageViewHolder(new TransitionController((ConstraintLayout) inflate, materialCardView, photoView, circularProgressIndicator), this.quality, tapCallback);
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            }
            // Any view type other than 0 or 1 is rejected; checked exceptions are rethrown
            // unchecked because this override cannot declare them.
            if (viewType != 1) {
                throw new IllegalAccessException();
            }
            View inflate2 = from.inflate(R.layout.main_slide_video, parent, false);
            final PlayerView playerView = (PlayerView) t2.a_2.a(inflate2, R.id.player);
            if (playerView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(R.id.player)));
            }
            return new PostSlideVideoViewHolder(new t0_2(4, (CoordinatorLayout) inflate2, playerView), tapCallback);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs when a slide is attached: it builds a fresh player for a video slide, loads the post's
     * original URL as a single media item, prepares it muted and starts playback.
     */
    @Override
    public final void j(m0_2 viewHolder) {
        SlideViewHolder slideViewHolder = (SlideViewHolder) viewHolder;
        if (slideViewHolder instanceof PostSlideVideoViewHolder) {
            PostSlideVideoViewHolder videoHolder = (PostSlideVideoViewHolder) slideViewHolder;
            int position = videoHolder.b();
            Post post = null;
            // The holder's position may be stale after the list changes, so an out-of-range lookup
            // is treated as no post.
            try {
                post = (Post) n(position);
            } catch (IndexOutOfBoundsException e) {
                // the item may no longer exist at this position
            }
            if (post != null) {
                t0_2 binding;
                c1.p_2 playerBuilder = new c1.p_2(((CoordinatorLayout) (binding = videoHolder.binding).g).getContext());
                // The builder may be built only once; the flag makes a second build fail.
                c2.a_2.l(!playerBuilder.r);
                playerBuilder.r = true;
                E_2 player = videoHolder.player = new E_2(playerBuilder);
                PlayerView playerView = (PlayerView) binding.h;
                playerView.setPlayer(player);
                playerView.setOnClickListener(new PlayerClickListener(0, videoHolder));
                View button = (ImageButton) playerView.findViewById(2131362544);
                button.setOnClickListener(new ButtonClickListener(0, videoHolder, button));
                String url = post.originalUrl;
                if (url != null) {
                    Q_2 clippingBuilder = new Q_2();
                    D_2 defaultList = F_2.g;
                    T defaultEntries = T.j;
                    List streamKeys = Collections.emptyList();
                    T subtitles = T.j;
                    W_2 metadata = W_2.h;
                    Uri uri = Uri.parse(url);
                    V_2 localConfiguration = uri != null ? new V_2(uri, null, streamKeys, subtitles) : null;
                    // The unset marker values leave clipping, live offsets and playback speed at
                    // the player's defaults.
                    Y_2 mediaItem = new Y_2("", new c1.T(clippingBuilder), localConfiguration,
                            new U_2(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38F,
                            -3.4028235E38F), a0_2.L, metadata);
                    E_2 currentPlayer = videoHolder.player;
                    if (currentPlayer == null) {
                        i4.i_2.l("player");
                        throw null;
                    }
                    List mediaItems = Collections.singletonList(mediaItem);
                    currentPlayer.T();
                    ArrayList mediaSources = new ArrayList<>();
                    for (int i = 0; i < mediaItems.size(); i++) {
                        Y_2 item = (Y_2) mediaItems.get(i);
                        mediaSources.add(currentPlayer.q.a(item));
                    }
                    currentPlayer.T();
                    currentPlayer.u();
                    currentPlayer.r();
                    currentPlayer.H++;
                    ArrayList sourceHolders = currentPlayer.o;
                    // Any media sources left from earlier are removed before the new list is
                    // inserted at index 0, so the player holds only this post's video.
                    if (!sourceHolders.isEmpty()) {
                        currentPlayer.F(sourceHolders.size());
                    }
                    ArrayList newHolders = new ArrayList<>();
                    for (int i = 0; i < mediaSources.size(); i++) {
                        h0_2 sourceHolder = new h0_2((E1.a_2) mediaSources.get(i), currentPlayer.p);
                        newHolders.add(sourceHolder);
                        sourceHolders.add(i, new c1.D_2(sourceHolder.b, sourceHolder.a.t));
                    }
                    g0_2 shuffleOrder = currentPlayer.M = currentPlayer.M.a(newHolders.size());
                    c1.t0_2 timeline = new c1.t0_2(sourceHolders, shuffleOrder);
                    boolean timelineEmpty = timeline.p();
                    int windowCount = timeline.i;
                    // Throws when the timeline is not empty yet its window count is not positive.
                    if (!timelineEmpty && -1 >= windowCount) {
                        throw new P_2();
                    }
                    int firstIndex = timeline.a(currentPlayer.G);
                    k0_2 playbackInfo = currentPlayer.A(currentPlayer.j0, timeline, currentPlayer.B(timeline, firstIndex, -9223372036854775807L));
                    int state = playbackInfo.e;
                    // With a valid start window and not idle, the state becomes buffering when the
                    // window exists and ended otherwise.
                    if (firstIndex != -1 && state != 1) {
                        if (!timeline.p() && firstIndex < windowCount) {
                            state = 2;
                        } else {
                            state = 4;
                        }
                    }
                    k0_2 newPlaybackInfo = playbackInfo.e(state);
                    long startPosition = y_2.J(-9223372036854775807L);
                    g0_2 currentShuffleOrder = currentPlayer.M;
                    currentPlayer.k.m.a(17, new G(newHolders, currentShuffleOrder, firstIndex, startPosition)).b();
                    currentPlayer.R(newPlaybackInfo, 0, 1, false, !currentPlayer.j0.b.a.equals(newPlaybackInfo.b.a) && !currentPlayer.j0.a.p(), 4, currentPlayer.s(newPlaybackInfo), -1);
                }
                E_2 preparedPlayer = videoHolder.player;
                if (preparedPlayer == null) {
                    i4.i_2.l("player");
                    throw null;
                }
                preparedPlayer.D();
                E_2 mutedPlayer = videoHolder.player;
                if (mutedPlayer == null) {
                    i4.i_2.l("player");
                    throw null;
                }
                // Playback always starts muted, and the mute button is unselected to match.
                mutedPlayer.N(0.0F);
                button.setSelected(false);
            }
            // This runs even when the post lookup failed; it then relies on a player left from an
            // earlier attach, and throws if there is none.
            E_2 startedPlayer = videoHolder.player;
            if (startedPlayer == null) {
                i4.i_2.l("player");
                throw null;
            }
            startedPlayer.K(true);
            E_2 notifiedPlayer = videoHolder.player;
            if (notifiedPlayer == null) {
                i4.i_2.l("player");
                throw null;
            }
            notifiedPlayer.w();
        }
    }

    /**
     * Runs when a slide is detached: it pauses a video slide, releases its player and clears its
     * media so nothing keeps playing or holds decoders off screen.
     */
    @Override
    public final void k(m0_2 viewHolder) {
        SlideViewHolder slideViewHolder = (SlideViewHolder) viewHolder;
        if (slideViewHolder instanceof PostSlideVideoViewHolder) {
            PostSlideVideoViewHolder videoHolder = (PostSlideVideoViewHolder) slideViewHolder;
            E_2 pausedPlayer = videoHolder.player;
            if (pausedPlayer == null) {
                i4.i_2.l("player");
                throw null;
            }
            pausedPlayer.K(false);
            E_2 notifiedPlayer = videoHolder.player;
            if (notifiedPlayer == null) {
                i4.i_2.l("player");
                throw null;
            }
            notifiedPlayer.w();
            E_2 stoppedPlayer = videoHolder.player;
            if (stoppedPlayer == null) {
                i4.i_2.l("player");
                throw null;
            }
            stoppedPlayer.K(false);
            E_2 player = videoHolder.player;
            if (player == null) {
                i4.i_2.l("player");
                throw null;
            }
            StringBuilder builder = new StringBuilder("Release ")
                    .append(Integer.toHexString(System.identityHashCode(player))).append(" [ExoPlayerLib/2.18.1] [")
                    .append(y_2.e).append("] [");
            HashSet registeredModules = L_2.a;
            String modules;
            synchronized (L_2.class) {
                modules = L_2.b;
            }
            c2.a_2.z("ExoPlayerImpl", builder.append(modules).append("]").toString());
            player.T();
            // Before API 21 the player's retained audio track has to be released by hand.
            if (y_2.a < 21) {
                AudioTrack track = player.P;
                if (track != null) {
                    track.release();
                    player.P = null;
                }
            }
            player.z.g();
            z0_2 volumeManager = player.B;
            y0_2 receiver = volumeManager.e;
            // The volume receiver is unregistered only once; the field is cleared so a second
            // release skips it, and failures are logged rather than thrown.
            if (receiver != null) {
                try {
                    volumeManager.a.unregisterReceiver(receiver);
                } catch (RuntimeException e) {
                    c2.a_2.Q("StreamVolumeManager", "Error unregistering stream volume receiver", e);
                }
                volumeManager.e = null;
            }
            player.C.getClass();
            player.D.getClass();
            c1.c_2 audioFocusManager = player.A;
            audioFocusManager.c = null;
            audioFocusManager.a();
            K_2 internalPlayer = player.k;
            boolean released;
            synchronized (internalPlayer) {
                // The playback thread is asked to release only when it is still alive and has not
                // released; if it never confirms, listeners get an error event.
                if (!internalPlayer.D_3 && internalPlayer.n.isAlive()) {
                    internalPlayer.m.c(7);
                    internalPlayer.f0(new E1.l_2(1, internalPlayer), internalPlayer.z);
                    released = internalPlayer.D_3;
                } else {
                    released = true;
                }
            }
            if (!released) {
                player.l.c(10, new E1.Y_2(17));
            }
            c2.l_2 listenerSet = player.l;
            CopyOnWriteArraySet listeners = listenerSet.d;
            // Each listener is flagged as released and flushed of pending events before the set is
            // cleared, so no callback fires after release.
            for (c2.k_2 listenerHolder : (CopyOnWriteArraySet<c2.k_2>) listeners) {
                listenerHolder.d = true;
                if (listenerHolder.c) {
                    c2.f_2 flags = listenerHolder.b.d();
                    Object listener = listenerHolder.a;
                    listenerSet.c.a(listener, flags);
                }
            }
            listeners.clear();
            listenerSet.g = true;
            player.i.a.removeCallbacksAndMessages(null);
            b2.f_2 bandwidthMeter = player.t;
            d1.d_2 analytics = player.r;
            CopyOnWriteArrayList eventListeners = (CopyOnWriteArrayList) ((b2.u_2) bandwidthMeter).b.g;
            // Only the bandwidth listeners owned by this player's analytics are detached, leaving
            // other players' listeners in place.
            for (b2.e_2 eventListener : (CopyOnWriteArrayList<b2.e_2>) eventListeners) {
                if (eventListener.b == analytics) {
                    eventListener.c = true;
                    eventListeners.remove(eventListener);
                }
            }
            k0_2 idleInfo = player.j0.e(1);
            player.j0 = idleInfo;
            k0_2 resetInfo = idleInfo.a(idleInfo.b);
            player.j0 = resetInfo;
            // Buffered position is reset to the current position and total buffered time to zero
            // after the player moves to idle.
            resetInfo.p = resetInfo.r;
            player.j0.q = 0L;
            d1.d_2 analyticsCollector = player.r;
            w_2 analyticsHandler = analyticsCollector.m;
            c2.a_2.m(analyticsHandler);
            A.a_2 releaseTask = new A.a_2(13, analyticsCollector);
            analyticsHandler.a.post(releaseTask);
            Z1.q_2 trackSelector = (Z1.q_2) player.h;
            Object lock;
            lock = trackSelector.c;
            // Spatializer listeners exist only on API 32 and later, and are removed under the
            // track selector's lock.
            synchronized (lock) {
                if (y_2.a >= 32) {
                    A0.c_2 spatializerHolder = trackSelector.g;
                    if (spatializerHolder != null) {
                        Z1.l_2 stateListener = (Z1.l_2) spatializerHolder.d;
                        if (stateListener != null && (Handler) spatializerHolder.c != null) {
                            ((Spatializer) spatializerHolder.b).removeOnSpatializerStateChangedListener(stateListener);
                            ((Handler) spatializerHolder.c).removeCallbacksAndMessages(null);
                            spatializerHolder.c = null;
                            spatializerHolder.d = null;
                        }
                    }
                }
            }
            trackSelector.a = null;
            trackSelector.b = null;
            player.G();
            Surface surface = player.R;
            if (surface != null) {
                surface.release();
                player.R = null;
            }
            P1.c_2 emptyCues = player.d0 = P1.c_2.g;
            E_2 clearingPlayer = videoHolder.player;
            if (clearingPlayer == null) {
                i4.i_2.l("player");
                throw null;
            }
            // After release the media list is cleared as well: all sources are removed and the
            // playback state is recomputed for an empty timeline.
            clearingPlayer.T();
            clearingPlayer.T();
            boolean playWhenReady = clearingPlayer.v();
            clearingPlayer.A.c(1, playWhenReady);
            clearingPlayer.O(null);
            clearingPlayer.d0 = emptyCues;
            E_2 clearedPlayer = videoHolder.player;
            if (clearedPlayer == null) {
                i4.i_2.l("player");
                throw null;
            }
            clearedPlayer.T();
            int min = Math.min(Integer.MAX_VALUE, clearedPlayer.o.size());
            ArrayList sourceHolders = clearedPlayer.o;
            // The removal count is capped to the list size, so removing everything can never go
            // out of range.
            c2.a_2.h(min >= 0 && min <= sourceHolders.size());
            int currentIndex = clearedPlayer.p();
            F0_2 oldTimeline = clearedPlayer.t();
            int size = sourceHolders.size();
            clearedPlayer.H++;
            clearedPlayer.F(min);
            c1.t0_2 timeline = new c1.t0_2(sourceHolders, clearedPlayer.M);
            k0_2 playbackInfo = clearedPlayer.j0;
            long currentPosition = clearedPlayer.m();
            boolean oldTimelineEmpty = oldTimeline.p();
            int i = -1;
            Pair pair;
            if (!oldTimelineEmpty && !timeline.p()) {
                int index = clearedPlayer.p();
                long positionUs = y_2.J(currentPosition);
                pair = oldTimeline.i((E0_2) clearedPlayer.a, clearedPlayer.n, index, positionUs);
                Object first = pair.first;
                if (timeline.b(first) == -1) {
                    int repeatMode = clearedPlayer.F;
                    boolean shuffleEnabled = clearedPlayer.G;
                    Object nextPeriod = K_2.F((E0_2) clearedPlayer.a, clearedPlayer.n, repeatMode, shuffleEnabled, first, oldTimeline, timeline);
                    if (nextPeriod != null) {
                        D0_2 period = clearedPlayer.n;
                        timeline.g(nextPeriod, period);
                        int windowIndex = period.h;
                        E0_2 window = (E0_2) clearedPlayer.a;
                        timeline.m(windowIndex, window, 0L);
                        pair = clearedPlayer.B(timeline, windowIndex, y_2.U(window.r));
                    } else {
                        pair = clearedPlayer.B(timeline, -1, -9223372036854775807L);
                    }
                }
            } else {
                int becameEmpty;
                if (!oldTimeline.p() && timeline.p()) {
                    becameEmpty = 1;
                } else {
                    becameEmpty = 0;
                }
                pair = clearedPlayer.B(timeline, becameEmpty == 0 ? clearedPlayer.u() : i, becameEmpty != 0 ? -9223372036854775807L : currentPosition);
            }
            k0_2 newPlaybackInfo = clearedPlayer.A(playbackInfo, timeline, pair);
            int state = newPlaybackInfo.e;
            // When every item is removed and the current index falls beyond the new timeline, the
            // state is forced to ended unless it is already idle or ended.
            k0_2 finalPlaybackInfo = state != 1 && state != 4 && min > 0 && min == size && currentIndex >= newPlaybackInfo.a.o() ? newPlaybackInfo.e(4) : newPlaybackInfo;
            g0_2 shuffleOrder = clearedPlayer.M;
            w_2 playbackHandler = clearedPlayer.k.m;
            playbackHandler.getClass();
            v_2 message = w_2.b();
            message.a = playbackHandler.a.obtainMessage(20, 0, min, shuffleOrder);
            message.b();
            clearedPlayer.R(finalPlaybackInfo, 0, 1, false, !finalPlaybackInfo.b.a.equals(clearedPlayer.j0.b.a), 4, clearedPlayer.s(finalPlaybackInfo), -1);
        }
    }

    /**
     * On recycle, the image loader request is cleared from the PhotoView, so a late download
     * cannot land in a view now showing another post.
     */
    @Override
    public final void l(m0_2 viewHolder) {
        SlideViewHolder holder = (SlideViewHolder) viewHolder;
        i4.i_2.f(holder, "holder");
        if (holder instanceof PostSlideImageViewHolder) {
            TransitionController transitionController = ((PostSlideImageViewHolder) holder).binding;
            com.bumptech.glide.o_2 d = com.bumptech.glide.b_2.d(((ConstraintLayout) transitionController.root).getContext());
            PhotoView photoView = (PhotoView) transitionController.holder;
            d.getClass();
            d.l(new com.bumptech.glide.m_2(photoView));
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
