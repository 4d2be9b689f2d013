/*
 * Base for response bodies read through a source. close passes that source to p8.b_2.d, and string
 * decodes the whole body using a charset taken from the content type or a default.
 */
package http.body;

import java.io.Closeable;
import java.nio.charset.Charset;

public abstract class ResponseBody implements Closeable {
    public abstract long contentLength();

    public abstract t_2 contentType();

    public abstract b9.i_2 source();

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public void close() {
        p8.b_2.d(source());
    }

    public final String string() {
        try {
            b9.i_2 bufferedSource = source();
            String result;
            try {
                t_2 mediaType = contentType();
                Charset charset;
                // Falls back to u7.a_2.a when there is no media type or its charset lookup returns
                // null.
                if (mediaType == null || (charset = mediaType.a(u7.a_2.a)) == null) {
                    charset = u7.a_2.a;
                }
                result = bufferedSource.L(p8.b_2.r(bufferedSource, charset));
            } catch (Throwable e) {
                // On failure the source and the error go to a.a_2.h before the error propagates.
                try {
                    throw e;
                } finally {
                    a.a_2.h(bufferedSource, e);
                }
            }
            // On success the source is closed before the decoded text is returned.
            bufferedSource.close();
            return result;
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, leaves string() as it was thrown.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
