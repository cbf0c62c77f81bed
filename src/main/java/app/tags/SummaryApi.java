/*
 * Declares Retrofit GET endpoints for tag summaries, comments, single tags and summary searches,
 * each taking its full URL at call time. The trailing Continuation makes Retrofit treat each
 * method as a Kotlin suspend function.
 */
package app.tags;

import kotlin.coroutines.Continuation;
import app.telbemex.comment.TelbemexComment;
import app.telbemex.comment.TelbemexTag;
import app.telbemex.comment.TelbemexTagSummary;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface SummaryApi {

    SummaryConverter INSTANCE = SummaryConverter.INSTANCE;

    @GET
    Object getTagsSummary(@Url String server, Continuation<? super TelbemexTagSummary> continuation);

    @GET
    Object getComments(@Url String postId, Continuation<? super TelbemexComment> continuation);

    @GET
    Object getTag(@Url String tag, Continuation<? super TelbemexTag> continuation);

    @GET
    Object searchSummary(@Url String server, Continuation<? super TelbemexTag> continuation);
}
