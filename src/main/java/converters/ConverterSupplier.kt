package converters

import app.tags.CommentApi
import app.tags.ConverterFactory
import app.tags.PostApi
import app.tags.SummaryApi
import app.tags.TagApi
import kotlinx.serialization.json.Json
import nl.adaptivity.xmlutil.serialization.UnknownChildHandler
import nl.adaptivity.xmlutil.serialization.XML
import retrofit2.Retrofit

// Lazy initializer of the API clients and formats; `kind` selects what to build.
class ConverterSupplier(val kind: Int) : () -> Any {
    /**
     * Any kind not listed here, such as 13, falls through to SummaryApi. Each call builds a new
     * client.
     */
    override fun invoke(): Any = when (kind) {
        9 -> api(CommentApi::class.java)
        // Keys the classes do not declare are skipped instead of failing the decode.
        10 -> Json { ignoreUnknownKeys = true }
        // Unknown XML children yield no values, so they are dropped and decoding goes on.
        11 -> XML { unknownChildHandler = UnknownChildHandler { _, _, _, _, _ -> emptyList() } }
        12 -> api(TagApi::class.java)
        14 -> api(PostApi::class.java)
        else -> api(SummaryApi::class.java)
    }

    // Every API method takes its full URL through @Url, so the base URL is never reached.
    private fun <T> api(service: Class<T>): T = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .addConverterFactory(ConverterFactory.INSTANCE)
        .build()
        .create(service)
}
