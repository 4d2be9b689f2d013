package http.body;

import java.io.IOException;

/**
 * Receives either a call's failure with its IOException or the response.
 */
public interface ResponseCallback {
    void onFailure(s8.i_2 call, IOException e);

    void onResponse(e0_2 response);
}
