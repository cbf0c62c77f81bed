/*
 * Declares Retrofit GET endpoints that take the full request URL at each call; the trailing
 * Continuation makes Retrofit treat each one as a Kotlin suspend function that yields a comment or
 * tag model.
 */
package app.tags;

import kotlin.coroutines.Continuation;
import app.data.model.MivodexTag;
import app.mivodex.comment.Comment;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface CommentApi {

    CommentConverter INSTANCE = CommentConverter.INSTANCE;

    @GET
    Object getComments(@Url String postId, Continuation<? super Comment> continuation);

    @GET
    Object getTag(@Url String tag, Continuation<? super MivodexTag> continuation);

    @GET
    Object getTags(@Url String tags, Continuation<? super MivodexTag> continuation);
}
