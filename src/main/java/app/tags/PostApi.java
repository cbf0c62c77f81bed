package app.tags;

import app.data.model.DanbooruPost;
import app.data.model.MivodexPost;
import app.telbemex.comment.TelbemexPost;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * The post search of each server kind. Each call suspends through the continuation, whose type is
 * the post model that ResponseConverter reads; the result is a ListResponse of them.
 */
public interface PostApi {
    @GET
    Object telbemexPosts(@Url String url, Continuation<? super TelbemexPost> continuation);

    @GET
    Object danbooruPosts(@Url String url, Continuation<? super DanbooruPost> continuation);

    @GET
    Object mivodexPosts(@Url String url, Continuation<? super MivodexPost> continuation);
}
