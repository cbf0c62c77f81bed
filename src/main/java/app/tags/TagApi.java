package app.tags;

import coroutines.Continuation;
import http.SearchFlow;

public interface TagApi {

    /**
     * Exposes the shared tag converter holder through the interface.
     */
    TagConverter INSTANCE = TagConverter.INSTANCE;

    /**
     * Each call is suspending; the query string goes in through the annotated parameter.
     */
    @http.Get
    Object getTags(@SearchFlow String tags, Continuation continuation);
    @http.Get
    Object getTag(@SearchFlow String tag, Continuation continuation);
    @http.Get
    Object searchTags(@SearchFlow String tag, Continuation continuation);
}
