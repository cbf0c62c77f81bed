/*
 * Tests that ConverterFactory's response converter turns a JSON array, a single JSON object and an
 * XML list into ListResponse items, chosen by content type, and rejects any other content type
 * with an IOException. decode asks the factory for a converter of the element class, runs it on a
 * body of the given content type and unwraps the items.
 */
package app.tags

import app.mivodex.comment.Comment
import app.telbemex.comment.TelbemexTag
import app.telbemex.comment.TelbemexTagSummary
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import responses.ListResponse
import java.io.IOException

class ResponseConverterTest {
    /**
     * The Retrofit instance only meets the converter call's signature; no request is made.
     */
    private fun decode(type: Class<*>, body: String, contentType: String): List<*>? =
        (ConverterFactory.INSTANCE.responseBodyConverter(type, arrayOf(), retrofit2.Retrofit.Builder().baseUrl("http://127.0.0.1/").build())
            !!.convert(body.toResponseBody(contentType.toMediaType())) as ListResponse<*>?)?.items

    @Test
    fun jsonArraysObjectsAndXmlListsAllBecomeLists() {
        // The JSON object carries a field beyond those asserted, and decoding still succeeds.
        val tags = decode(TelbemexTag::class.java, """[{"id":1,"name":"cat","count":3,"type":0,"ambiguous":false,"extra":1}]""", "application/json; charset=utf-8")
        assertEquals("cat", (tags!!.single() as TelbemexTag).name)

        // A single JSON object becomes a one-item list.
        val summary = decode(TelbemexTagSummary::class.java, """{"version":2,"data":" 0`cat` "}""", "application/json")
        assertEquals(2, (summary!!.single() as TelbemexTagSummary).version)

        // XML attributes map onto the Comment fields, with id read as the int 7.
        val comments = decode(Comment::class.java, """<?xml version="1.0"?><comments type="array"><comment created_at="2024-05-01T12:00:00" post_id="1" body="Lovely cat" creator="mira" id="7"/></comments>""", "application/xml")
        assertEquals(listOf(7, "Lovely cat", "mira"), (comments!!.single() as Comment).let { listOf(it.id, it.body, it.creator) })
    }

    @Test
    fun aBodyThatIsNeitherJsonNorXmlFails() {
        val error = assertThrows(IOException::class.java) { decode(TelbemexTag::class.java, "<html/>", "text/html") }
        // The message names the body's subtype and the supported media patterns.
        assertEquals("Got a html body when we only support [*/xml, */json].", error.message)
    }
}
