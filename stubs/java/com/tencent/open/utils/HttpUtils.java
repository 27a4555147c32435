/**
 * Stand-in for the QQ Connect SDK's HttpUtils (com.tencent.open.utils), written from the app's
 * callers (not the vendor's code): only the two failure types IRequestListener names.
 */
package com.tencent.open.utils;

public final class HttpUtils {

    private HttpUtils() {
    }

    /** No network to send the request over. */
    public static class NetworkUnavailableException extends Exception {
        public NetworkUnavailableException(String message) {
            super(message);
        }
    }

    /** The server answered with an HTTP error status. */
    public static class HttpStatusException extends Exception {
        public HttpStatusException(String message) {
            super(message);
        }
    }
}
