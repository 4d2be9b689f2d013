/*
 * Checked exception that can be raised with or without a message.
 */
package app.chat;

public final class ClientException extends Exception {
    public ClientException() {
    }

    public ClientException(String message) {
        super(message);
    }
}
