package http.body;

/**
 * Request body contract: its length, media type and how it writes out.
 */
public abstract class RequestBody {
    public abstract long contentLength();

    public abstract t_2 contentType();

    public abstract void writeTo(b9.h sink);
}
