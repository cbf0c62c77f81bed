package savedstate;

/** A screen whose view models keep saved state (androidx's SavedStateRegistryOwner). */
public interface SavedStateOwner extends androidx.savedstate.SavedStateRegistryOwner {
}
