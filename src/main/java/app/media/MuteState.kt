package app.media

/** A rating-visibility setting ("rating_questionable", "rating_explicit"): its posts shown or muted. */
enum class MuteState { Show, Mute }
