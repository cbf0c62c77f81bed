package player

import android.os.Looper
import com.google.android.exoplayer2.ExoPlayer

/** A video slide's player; volume holds the level last set, which the mute button reads. */
class VideoPlayer(private val player: ExoPlayer) : ExoPlayer by player {
    /**
     * Starts at the wrapped player's level; a change made on the wrapped player directly is not
     * seen here.
     */
    @JvmField
    var volume: Float = player.volume

    /** Throws when called off the player's thread. */
    fun checkThread() = check(Looper.myLooper() == player.applicationLooper) { "Player is accessed on the wrong thread" }

    override fun setVolume(volume: Float) {
        // Recorded before it is applied, so the mute button reads the new level.
        this.volume = volume
        player.volume = volume
    }
}
