// Stand-in for the Box Android Content SDK: holds the completion-listener type that BoxSession.authenticate reports to.
package com.box.androidsdk.content;

import com.box.androidsdk.content.requests.BoxResponse;

public class BoxFutureTask {
    public interface OnCompletedListener<E> {
        void onCompleted(BoxResponse<E> response);
    }
}
