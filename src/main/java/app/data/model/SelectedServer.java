/*
 * Wraps the id of a chosen server alongside a selectedServerId that is fixed at 0 for every
 * instance.
 */
package app.data.model;

public final class SelectedServer {
    
    /**
     * Initialised inline and final, so no constructor can change it, and equals can therefore only
     * differ on serverId.
     */
    public final int selectedServerId = 0;
    
    public final int serverId;
    
    public SelectedServer(int serverId) {
        this.serverId = serverId;
    }
    
    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof SelectedServer)) {
            return false;
        }
        SelectedServer it = (SelectedServer) that;
        if (selectedServerId != it.selectedServerId) {
            return false;
        }
        if (serverId != it.serverId) {
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // The first term is always 0, so the hash equals serverId; for example, SelectedServer(5)
        // hashes to 5.
        int result = selectedServerId;
        result = result * 31 + serverId;
        return result;
    }
    
    @Override
    public final String toString() {
        return "SelectedServer(selectedServerId=" + selectedServerId + ", serverId=" + serverId + ")";
    }
}
