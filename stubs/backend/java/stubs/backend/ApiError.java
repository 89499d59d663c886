/*
 * Backend stand-in (the app's own HTTP API server cannot be had here): a failed call, answered in
 * the envelope with its code, message and reason.
 */
package stubs.backend;

final class ApiError extends RuntimeException {
    private static final long serialVersionUID = 1L;

    final int code;
    final String reason;

    ApiError(int code, String reason, String message) {
        super(message);
        this.code = code;
        this.reason = reason;
    }

    static ApiError notFound(String what) {
        return new ApiError(404, "NOT_FOUND", what + "不存在");
    }
}
