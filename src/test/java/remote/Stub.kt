package remote

import java.net.ServerSocket

/** The stub image-board server of stubs/server, started once on a free port of this machine. */
object Stub {
    /**
     * Lazy, so the server starts once, on first use, and every test shares it.
     */
    val url: String by lazy {
        val port = ServerSocket(0).use { it.localPort }
        // Found by name, so StubServer must be on the test classpath. main returns once the server
        // is listening.
        Class.forName("StubServer").getMethod("main", Array<String>::class.java).invoke(null, arrayOf(port.toString()))
        "http://127.0.0.1:$port"
    }
}
