// Plain stand-in for the RongCloud IM SDK (io.rong.*), which no registry serves.
package io.rong.imlib;

/**
 * Holder of the connect callback and its error codes.
 */
public class RongIMClient {

    /** Why a connect failed. */
    public enum ErrorCode {
        /** The token was empty. */
        RC_CONN_TOKEN_EMPTY
    }

    /** Answer of RongIM.connect. */
    public abstract static class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }
}
