package app.serveredit

/** What the server edit screen shows after a save: nothing yet, success, or a failure. */
sealed interface ServerEditState

/**
 * The enum takes part in the sealed interface, so both of these states are plain singletons.
 */
enum class ServerEditStateKind : ServerEditState { Idle, Success }

/**
 * message may be null.
 */
class ServerEditFailure(@JvmField val message: String?) : ServerEditState
