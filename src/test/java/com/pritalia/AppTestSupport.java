package com.pritalia;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.List;

import backend.BackendStandIn;
import rx.Observable;
import rx.observers.TestSubscriber;

/**
 * What the app's tests share: one backend stand-in for the whole run, on loopback, with the app's
 * endpoint settings pointed at it; and a way to wait for a DataManager call, whose answer is
 * delivered on the main looper.
 */
public final class AppTestSupport {

    private static BackendStandIn backend;

    private AppTestSupport() {
    }

    public static synchronized BackendStandIn backend() throws Exception {
        if (backend == null) {
            backend = new BackendStandIn();
            backend.start();
            backend.pointAppAt();
        }
        return backend;
    }

    /** The first value the observable delivers, running the main looper until it does. */
    public static <T> T await(Observable<T> observable) throws InterruptedException {
        TestSubscriber<T> subscriber = new TestSubscriber<>();
        observable.subscribe(subscriber);
        long end = System.currentTimeMillis() + 10_000;
        while (subscriber.getOnNextEvents().isEmpty() && subscriber.getOnErrorEvents().isEmpty()
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        subscriber.assertNoErrors();
        List<T> values = subscriber.getOnNextEvents();
        if (values.isEmpty()) {
            throw new AssertionError("no answer within 10 s");
        }
        return values.get(0);
    }
}
