package app.mute

/** Starts the post slides with the two rating-visibility flags (true = shown). */
interface MuteController {
    /**
     * In DetailFragment this suspends as long as collectPosts runs.
     */
    suspend fun syncMute(showQuestionable: Boolean, showExplicit: Boolean)
}
