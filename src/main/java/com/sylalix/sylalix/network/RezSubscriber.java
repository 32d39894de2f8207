/*
 * Base RxJava subscriber that routes each network result to a success or an error callback,
 * checking the response's status code as well as transport failures.
 */
package com.sylalix.sylalix.network;

import com.sylalix.sylalix.util.AnalyticsTracker;
import com.sylalix.sylalix.network.response.BaseResponse;

import java.io.IOException;

import rx.Subscriber;

public abstract class RezSubscriber<T extends BaseResponse> extends Subscriber<T> {
    private AnalyticsTracker analytics;

    public RezSubscriber(AnalyticsTracker analytics) {
        this.analytics = analytics;
    }

    private void error(String type) {
        error(null, type);
    }

    private void error() {
        error(null, null);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // HTTP and I/O failures both call error(null, null); a RuntimeException is rethrown, and
        // any other throwable gets no callback.
        if (e instanceof retrofit2.adapter.rxjava.HttpException) {
            error();
        } else if (e instanceof IOException) {
            error();
        } else if (e instanceof RuntimeException) {
            throw (RuntimeException) e;
        }
    }

    @Override
    public void onNext(T t) {
        // Only status 200 counts as success; a missing response or status gives error(null, null),
        // and any other code passes on the server's message.
        if (t == null || t.getStatus() == null) {
            error();
        } else if (t.getStatus().getCode() != 200) {
            error(t, t.getStatus().getMessage());
        } else {
            success(t);
        }
    }

    public abstract void success(T t);

    public abstract void error(T t, String errorMessage);
}
