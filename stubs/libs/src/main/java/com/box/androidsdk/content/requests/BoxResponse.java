// Stand-in for the Box Android Content SDK: the result handed to a completion listener (result, or the exception that ended the request).
package com.box.androidsdk.content.requests;

public class BoxResponse<E> {
    private final E result;
    private final Exception exception;

    public BoxResponse(E result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public E getResult() {
        return result;
    }

    public boolean isSuccess() {
        return exception == null;
    }
}
