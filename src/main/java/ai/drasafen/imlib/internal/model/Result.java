/*
 * Carries either a success value or an RSIMError: error() leaves value null, and success() pairs
 * the value with RSIMError.Success.
 */
package ai.drasafen.imlib.internal.model;

import ai.drasafen.imlib.RSIMError;

public final class Result<T> {
    public final T value;
    public final RSIMError error;

    private Result(RSIMError error, T value) {
        this.error = error;
        this.value = value;
    }

    public static <T> Result<T> error(RSIMError err) {
        return new Result<>(err, null);
    }

    public static <T> Result<T> success(T value) {
        return new Result<>(RSIMError.Success, value);
    }

    public RSIMError getError() {
        return error;
    }

    public T getValue() {
        return value;
    }

    public boolean isError() {
        return !isSuccess();
    }

    public boolean isSuccess() {
        // A null error counts as failure, so Result.error(null) reports isError as true.
        return error != null && error.isSuccess();
    }
}
