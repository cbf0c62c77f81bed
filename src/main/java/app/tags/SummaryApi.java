package app.tags;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface SummaryApi {

    /**
     * Exposes the shared summary converter holder through the interface.
     */
    SummaryConverter INSTANCE = SummaryConverter.INSTANCE;

    /**
     * These suspend through the continuation; the server, post id or tag is sent as the annotated
     * query value.
     */
    @GET
    Object getTagsSummary(@Url String server, Continuation continuation);

    @GET
    Object getComments(@Url String postId, Continuation continuation);

    @GET
    Object getTag(@Url String tag, Continuation continuation);

    @GET
    Object searchSummary(@Url String server, Continuation continuation);
}
