package app.tags;

import coroutines.Continuation;
import http.SearchFlow;

public interface SummaryApi {

    /**
     * Exposes the shared summary converter holder through the interface.
     */
    SummaryConverter INSTANCE = SummaryConverter.INSTANCE;

    /**
     * These suspend through the continuation; the server, post id or tag is sent as the annotated
     * query value.
     */
    @http.Get
    Object getTagsSummary(@SearchFlow String server, Continuation continuation);

    @http.Get
    Object getComments(@SearchFlow String postId, Continuation continuation);

    @http.Get
    Object getTag(@SearchFlow String tag, Continuation continuation);

    @http.Get
    Object searchSummary(@SearchFlow String server, Continuation continuation);
}
