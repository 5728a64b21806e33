/*
 * Process-wide event bus with one shared instance and two separate channels. The publish channel
 * delivers only the events sent after a subscriber joins. The replay channel re-delivers every
 * event ever sent to each new subscriber. The channels never cross, so an event passed to
 * sendReplay reaches only registerReplay subscribers.
 */
package com.syravik.gs.photoruction_android.utils;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.ReplaySubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class RxBus {

    private static final RxBus rxBus = new RxBus();
    private final Subject<Object, Object> bus;
    private final Subject<Object, Object> replayBus;

    private RxBus() {
        // Wrapping each subject in a SerializedSubject lets send and sendReplay be called from
        // several threads without interleaving onNext calls.
        bus = new SerializedSubject<>(PublishSubject.create());
        replayBus = new SerializedSubject<>(ReplaySubject.create());
    }

    public static RxBus getDefault() {
        return rxBus;
    }

    public void send(Object o) {
        bus.onNext(o);
    }

    public void sendReplay(Object o) {
        replayBus.onNext(o);
    }

    public Observable<Object> toObserverable() {
        return bus;
    }

    public <T> Observable<T> register(Class<T> eventType) {
        // ofType drops events of other classes and casts the rest, so a subscriber sees only
        // instances of eventType and its subclasses.
        return bus.share().ofType(eventType);
    }

    public <T> Observable<T> registerReplay(Class<T> eventType) {
        return replayBus.share().ofType(eventType);
    }

    public boolean hasObservers() {
        return bus.hasObservers();
    }
}
