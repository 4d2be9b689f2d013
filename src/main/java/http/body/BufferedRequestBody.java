/*
 * Request body backed by one source: its length comes from that source, it declares no content
 * type, and writeTo hands the source to the sink.
 */
package http.body;

public final class BufferedRequestBody extends RequestBody {
    public final b9.j source;

    public BufferedRequestBody(b9.j source) {
        this.source = source;
    }

    @Override
    public final long contentLength() {
        return this.source.c();
    }

    @Override
    public final t_2 contentType() {
        return null;
    }

    @Override
    public final void writeTo(b9.h sink) {
        sink.f(this.source);
    }
}
