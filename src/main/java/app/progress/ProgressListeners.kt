/*
 * Reports the download progress of Glide image loads, by url. ProgressGlideModule swaps Glide's
 * url loader for an OkHttp client whose network interceptor wraps each response body in
 * ProgressBody. Each read of that body posts (bytes so far, content length, done) to the main
 * thread, for the listener ProgressListeners holds under the request's url at that moment. A
 * listener added mid-download hears only the reads that follow.
 */
package app.progress

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.GlideModule
import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

/** The download progress listeners of the images being loaded, by url: (bytes read, total, done). */
object ProgressListeners {
    /**
     * Read on OkHttp's threads and written from elsewhere, hence the concurrent map; a url with no
     * entry produces no reports.
     */
    @JvmField
    val listeners: MutableMap<String, (Long, Long, Boolean) -> Unit> = ConcurrentHashMap()
}

/**
 * Glide's module, named in the manifest: images load through OkHttp, whose responses report their
 * progress, on the main thread, to the listener of their url.
 */
class ProgressGlideModule : GlideModule {
    override fun applyOptions(context: Context, builder: GlideBuilder) {}

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val main = Handler(Looper.getMainLooper())
        val client = OkHttpClient.Builder().addNetworkInterceptor { chain ->
            val response = chain.proceed(chain.request())
            // A network interceptor sees each hop's request, so a redirected load reports under
            // the redirect's url.
            val url = chain.request().url.toString()
            // The listener is looked up on every read; main.post runs the callback later on the
            // main thread, after the read.
            response.newBuilder().body(ProgressBody(response.body!!) { read, total, done ->
                ProgressListeners.listeners[url]?.let { listener -> main.post { listener(read, total, done) } }
            }).build()
        }.build()
        // Replacing the GlideUrl-to-InputStream loader sends every Glide url load through this
        // client.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(client))
    }
}

private class ProgressBody(private val body: ResponseBody, private val report: (Long, Long, Boolean) -> Unit) : ResponseBody() {
    override fun contentType(): MediaType? = body.contentType()

    override fun contentLength() = body.contentLength()

    override fun source(): BufferedSource = object : ForwardingSource(body.source()) {
        var read = 0L

        override fun read(sink: Buffer, byteCount: Long): Long {
            val count = super.read(sink, byteCount)
            // End of stream returns -1, which is not added. A 1000-byte body read as 600 and 400
            // reports (600,1000,false), (1000,1000,false), then (1000,1000,true).
            if (count >= 0) read += count
            // The total is -1 when the response gives no length.
            report(read, contentLength(), count < 0)
            return count
        }
    }.buffer()
}
