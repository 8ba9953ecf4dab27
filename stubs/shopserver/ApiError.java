// Replacement server for the shop's backend, used by README's run command and the tests.
// A route throws this to answer with an error envelope instead of data.
package shopserver;

public class ApiError extends RuntimeException {
    public final String code;

    public ApiError(String code, String msg) {
        super(msg);
        this.code = code;
    }

    /** Business error: code "002", msg is shown by the app. */
    public static ApiError fail(String msg) {
        return new ApiError("002", msg);
    }

    /** Missing or unknown token: code "003" sends the app back to login. */
    public static ApiError expired() {
        return new ApiError("003", "登录已过期，请重新登录");
    }
}
