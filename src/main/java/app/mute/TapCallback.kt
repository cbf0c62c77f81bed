package app.mute

/** What a tap on a slide does (the slide screens show or hide their toolbar). */
fun interface TapCallback {
    /**
     * A fun interface, so a Kotlin lambda can be passed wherever a TapCallback is taken.
     */
    fun invoke()
}
