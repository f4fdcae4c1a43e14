package ocr;

/**
 * Result of one request sent through HttpManager.
 */
public interface HttpCallback {

    /** The response body text of a successful (2xx) response. */
    void onSuccess(String info);

    /** The HTTP status code of an unsuccessful response, or -1 when no response came. */
    void onFailure(int code, Throwable error);
}
