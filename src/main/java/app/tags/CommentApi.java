package app.tags;

import coroutines.Continuation;
import http.SearchFlow;

/**
 * Each call suspends through the continuation; results come back as Object.
 */
public interface CommentApi {

    /**
     * Exposes the shared converter holder so callers reach it through the interface.
     */
    CommentConverter INSTANCE = CommentConverter.INSTANCE;

    @http.Get
    Object getComments(@SearchFlow String postId, Continuation continuation);

    @http.Get
    Object getTag(@SearchFlow String tag, Continuation continuation);

    @http.Get
    Object getTags(@SearchFlow String tags, Continuation continuation);
}
