/*
 * Immutable search screen state: server, selected tags (a simple list or a manual string) and an
 * optional start page. copy builds a changed instance from a mask, where bit 2 keeps the old tags,
 * bit 4 keeps the old page, and the server is carried over in every case. For example, mask 5
 * replaces the tags and keeps the page, while mask 3 keeps the tags and replaces the page.
 */
package app.search.work;

import app.data.model.ServerView;

import kotlin.jvm.internal.Intrinsics;

public final class UiState {
    public final ServerView server;
    public final SelectedTags selectedTags;
    public final Integer page;

    public UiState(ServerView server, SelectedTags selectedTags, Integer page) {
        this.server = server;
        this.selectedTags = selectedTags;
        this.page = page;
    }

    public static UiState copy(UiState uiState, SelectedTags selectedTags, Integer page, int mask) {
        ServerView server = uiState.server;
        if ((mask & 2) != 0) {
            selectedTags = uiState.selectedTags;
        }
        if ((mask & 4) != 0) {
            page = uiState.page;
        }
        uiState.getClass();
        // The final selectedTags must be non-null. When bit 2 is set it is taken from the existing
        // state, so a caller may pass null.
        Intrinsics.checkNotNullParameter(selectedTags, "selectedTags");
        return new UiState(server, selectedTags, page);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UiState)) {
            return false;
        }
        UiState uiState = (UiState) obj;
        ServerView server = uiState.server;
        return Intrinsics.areEqual(this.server, server) && Intrinsics.areEqual(this.selectedTags, uiState.selectedTags) && Intrinsics.areEqual(this.page, uiState.page);
    }

    @Override
    public final int hashCode() {
        ServerView serverView = this.server;
        // For a null server, tags hash h and null page: serverHash 0, tagsHash (h + 0) * 31 = 31h,
        // result 31h.
        int serverHash = (serverView == null ? 0 : serverView.hashCode()) * 31;
        int tagsHash = (this.selectedTags.hashCode() + serverHash) * 31;
        Integer page = this.page;
        return tagsHash + (page != null ? page.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "UiState(server=" + this.server + ", selectedTags=" + this.selectedTags + ", page=" + this.page + ')';
    }
}
