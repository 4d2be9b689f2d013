/*
 * Wraps either another RequestBody or a file in a RequestBody with the given content type. The
 * constructor used sets mode, which decides whether length and writing go to the delegate or read
 * the file.
 */
package app.net.callback

import http.body.MediaType
import http.body.RequestBody
import okio.BufferedSink
import okio.source
import java.io.File

class StreamingRequestBody private constructor(
    val mode: Int,
    val contentType: MediaType?,
    val source: Any
) : RequestBody() {

    constructor(contentType: MediaType?, file: File) : this(1, contentType, file)
    constructor(delegate: RequestBody, contentType: MediaType?) : this(0, contentType, delegate)

    override fun contentType(): MediaType? = contentType

    override fun contentLength(): Long = when (mode) {
        0 -> (source as RequestBody).contentLength()
        else -> (source as File).length()
    }

    /**
     * The file is opened again on each write and closed by use, so the body can be written more
     * than once.
     */
    override fun writeTo(sink: BufferedSink) {
        when (mode) {
            0 -> (source as RequestBody).writeTo(sink)
            else -> (source as File).source().use { sink.writeAll(it) }
        }
    }
}
