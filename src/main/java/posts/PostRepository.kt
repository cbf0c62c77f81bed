/*
 * Fetches tag names and types from a server's web API, building the query URL for each ServerType
 * and mapping each kind's answer to PrefixedTag. fetchTag and getTags share the private tags
 * lookup, while searchTags builds wildcard queries for suggestions. Both paths wrap the request in
 * safely, so network and HTTP errors become null or an empty list. The three API clients are made
 * lazily on first use.
 */
package posts

import app.dao.DatabaseHolder
import app.data.model.DanbooruTag
import app.data.model.MivodexTag
import app.data.model.PrefixedTag
import app.data.model.Server
import app.data.model.ServerType
import app.data.model.TagType
import app.tags.CommentApi
import app.tags.CommentConverter
import app.tags.GetTag
import app.tags.GetTags
import app.tags.SearchTag
import app.tags.SummaryApi
import app.tags.SummaryConverter
import app.tags.TagApi
import app.tags.TagConverter
import app.telbemex.comment.TelbemexTag
import app.telbemex.comment.TelbemexTagSummary
import com.melleno.eldeno.data.database.AppDatabase
import responses.ListResponse
import retrofit2.HttpException
import java.io.IOException
import java.net.URLEncoder

/**
 * The tags of a server, asked for in the form of its kind: Telbemex through SummaryApi, Danbooru
 * through TagApi, Mivodex through CommentApi. A request that fails answers null.
 */
class PostRepository(@JvmField val holder: DatabaseHolder, @JvmField val database: AppDatabase) {
    private val telbemex by lazy { SummaryConverter.converter.value as SummaryApi }
    private val danbooru by lazy { TagConverter.converter.value as TagApi }
    private val mivodex by lazy { CommentConverter.converter.value as CommentApi }

    /** The tag of that exact name, with its type. */
    suspend fun fetchTag(request: GetTag): PrefixedTag? =
        tags(request.server, listOf(request.tag))?.firstOrNull { it.name == request.tag }

    /** The tags of the space-separated names that the server knows, with their types. */
    suspend fun getTags(request: GetTags): List<PrefixedTag>? =
        tags(request.server, request.tags.split(' ').filter { it.isNotBlank() })

    /** Up to the request's limit of tags whose names start with the text, for suggestions. */
    suspend fun searchTags(request: SearchTag): List<PrefixedTag> {
        // No server gives no suggestions rather than an error.
        val server = request.server ?: return emptyList()
        val base = base(server)
        // The text is trimmed before encoding, so text of spaces alone ends up empty and sends no
        // request; the encoder turns inner spaces into plus signs.
        val text = encode(request.tag.trim())
        if (text.isEmpty()) return emptyList()
        @Suppress("UNCHECKED_CAST")
        return safely {
            when (server.type) {
                // The trailing star asks for names that start with the text, ordered by count; tag
                // types are mapped through telbemexTypes.
                ServerType.Telbemex -> (call { telbemex.searchSummary("$base/tag.json?name=$text*&order=count&limit=${request.limit}") } as ListResponse<TelbemexTag>?)
                    ?.items.orEmpty().map { tag(it) }
                ServerType.Danbooru -> (call { danbooru.searchTags("$base/tags.json?search[name_matches]=$text*&search[order]=count&limit=${request.limit}") } as ListResponse<DanbooruTag>?)
                    ?.items.orEmpty().map { PrefixedTag(it.name, null, it.category, null) }
                // %25 is a percent sign that is already encoded, appended after the encoded text.
                ServerType.Mivodex -> (call { mivodex.getTags("$base/index.php?page=dapi&s=tag&q=index&name_pattern=$text%25&orderby=count&limit=${request.limit}") } as ListResponse<MivodexTag>?)
                    ?.items.orEmpty().map { PrefixedTag(it.name, null, it.type, null) }
            }
        }.orEmpty()
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun tags(server: Server?, names: List<String>): List<PrefixedTag>? {
        // Null when there is no server or no name, which is the same answer as a failed request.
        if (server == null || names.isEmpty()) return null
        val base = base(server)
        return safely {
            when (server.type) {
                // Only the first item of the answer is read, and its tags are kept only when their
                // name was asked for.
                ServerType.Telbemex -> (call { telbemex.getTagsSummary("$base/tag/summary.json") } as ListResponse<TelbemexTagSummary>?)
                    ?.items?.firstOrNull()?.let { summary -> summary(summary.data).filter { it.name in names } }
                // Names are joined by commas and encoded as one value, with the limit set to the
                // number asked for; "a b" sends a%2Cb with limit 2.
                ServerType.Danbooru -> (call { danbooru.getTags("$base/tags.json?search[name]=${encode(names.joinToString(","))}&limit=${names.size}") } as ListResponse<DanbooruTag>?)
                    ?.items.orEmpty().map { PrefixedTag(it.name, null, it.category, null) }
                // Here the names are joined by a space, which the encoder sends as a plus sign.
                ServerType.Mivodex -> (call { mivodex.getTags("$base/index.php?page=dapi&s=tag&q=index&names=${encode(names.joinToString(" "))}&limit=${names.size}") } as ListResponse<MivodexTag>?)
                    ?.items.orEmpty().map { PrefixedTag(it.name, null, it.type, null) }
            }
        }
    }

    /** The APIs declare the model that ResponseConverter reads, and answer the list of them. */
    private suspend inline fun call(block: () -> Any?): Any? = block()

    /**
     * Only IOException and HttpException turn into null, and any other exception still propagates.
     * Because the function is inline, the catch also covers the suspending calls in the block.
     */
    private suspend inline fun <T> safely(block: () -> T): T? = try {
        block()
    } catch (e: IOException) {
        null
    } catch (e: HttpException) {
        null
    }
}

/**
 * Surrounding spaces and trailing slashes are removed so that paths can be appended with one
 * slash: " a/b// " gives "a/b".
 */
private fun base(server: Server) = server.url.trim().trimEnd('/')

private fun encode(text: String) = URLEncoder.encode(text, "UTF-8")

/**
 * Type numbers missing from this map, such as 2, become TagType.Unknown.
 */
private val telbemexTypes = mapOf(0 to TagType.General, 1 to TagType.Artist, 3 to TagType.Copyright, 4 to TagType.Character, 5 to TagType.Metadata, 6 to TagType.Deprecated)

private fun tag(tag: TelbemexTag) = PrefixedTag(tag.name, null, telbemexTypes[tag.type] ?: TagType.Unknown, null)

/** The tags of a Telbemex tag summary: entries "type`name`alias`…" separated by spaces. */
private fun summary(data: String): List<PrefixedTag> = data.split(' ').filter { it.isNotBlank() }.mapNotNull { entry ->
    val parts = entry.split('`')
    // An entry "4`abc`" gives tag abc of type Character. An entry without a backtick is dropped,
    // and a type that is not a number becomes Unknown.
    if (parts.size < 2) null else PrefixedTag(parts[1], null, telbemexTypes[parts[0].toIntOrNull()] ?: TagType.Unknown, null)
}
