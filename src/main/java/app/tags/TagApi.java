/*
 * Declares Retrofit GET endpoints that each take a full URL, and whose trailing Continuation makes
 * Retrofit run them as Kotlin suspend functions.
 */
package app.tags;

import kotlin.coroutines.Continuation;
import app.data.model.DanbooruTag;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface TagApi {

    TagConverter INSTANCE = TagConverter.INSTANCE;

    @GET
    Object getTags(@Url String tags, Continuation<? super DanbooruTag> continuation);
    @GET
    Object getTag(@Url String tag, Continuation<? super DanbooruTag> continuation);
    @GET
    Object searchTags(@Url String tag, Continuation<? super DanbooruTag> continuation);
}
