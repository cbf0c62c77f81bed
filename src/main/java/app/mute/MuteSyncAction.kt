package app.mute

import app.media.MuteState
import kotlinx.coroutines.CoroutineScope

/* Passes to the controller whether each of the two states is anything but muted. */
class MuteSyncAction(
    @JvmField val controller: MuteController,
    @JvmField val firstState: MuteState,
    @JvmField val secondState: MuteState)
: suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any state other than Mute, in either position, counts as not muted and passes true.
        controller.syncMute(firstState != MuteState.Mute, secondState != MuteState.Mute)
    }
}
