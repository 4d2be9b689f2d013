/*
 * Response body whose behavior depends on a variant number fixed at construction. Variant 0 stores
 * a ready media type object; any other variant stores the content type as a string and parses it
 * each time contentType is called.
 */
package http.body;

import java.util.regex.Pattern;

import util.coroutines.d_2;

public final class TypedResponseBody extends ResponseBody {
    public final Object contentType;
    public final long len;
    public final b9.i_2 source;
    /**
     * 0 selects the object form; any other value the string form.
     */
    public final int switching_field;

    public TypedResponseBody(Object contentType, long len, b9.i_2 source, int variant) {
        super();
        this.switching_field = variant;
        this.contentType = contentType;
        this.len = len;
        this.source = source;
    }

    @Override
    public final long contentLength() {
        return this.len;
    }

    @Override
    public final t_2 contentType() {
        switch (this.switching_field) {
            case 0:
                return (t_2) this.contentType;
            default:
                // A null string gives no media type.
                if (((String) this.contentType) == null) {
                    return null;
                }
                Pattern pattern = t_2.d;
                // A string that fails to parse yields null instead of an exception.
                try {
                    return d_2.t((String) this.contentType);
                } catch (IllegalArgumentException e) {
                    return null;
                }
        }
    }

    @Override
    public final b9.i_2 source() {
        // The cast requires the stored source to match the variant's expected type, or
        // ClassCastException is thrown.
        switch (this.switching_field) {
            case 0:
                return (b9.g) this.source;
            default:
                return (b9.z_2) this.source;
        }
    }
}
