package com.pritalia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.List;

import backend.BackendStandIn;
import com.URApplication;
import com.pritalia.datas.bean.UserAuthentication;
import com.telmeno.sample.service.PSController;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import rx.Observable;
import rx.observers.TestSubscriber;

/**
 * What the app's tests share: one backend stand-in for the whole run, on loopback, with the app's
 * endpoint settings pointed at it; the device's keystore stand-in; and a way to wait for a DataManager call, whose answer is
 * delivered on the main looper.
 */
public final class AppTestSupport {

    /**
     * Shared by every test in the JVM run and started once; this class never stops it.
     */
    private static BackendStandIn backend;
    /**
     * The activity that the last startApp opened; returnFrom and the next startApp act on it.
     */
    private static ActivityController<? extends Activity> started;

    private AppTestSupport() {
    }

    /**
     * synchronized, so two callers can't start two servers; pointAppAt runs before any caller gets
     * the instance.
     */
    public static synchronized BackendStandIn backend() throws Exception {
        if (backend == null) {
            backend = new BackendStandIn();
            backend.start();
            backend.pointAppAt();
        }
        return backend;
    }

    /**
     * Starts the app as Android does: the manifest's launcher activity, the services it starts, then
     * the activity it opens, once the main looper has settled.
     */
    public static Activity startApp() throws Exception {
        backend();
        // Installed before the app starts, so that its key generation finds the provider; a second
        // install adds nothing.
        KeyStoreStandIn.install();
        // The app of an earlier test closes, as it does when the user leaves it: its screens stop
        // and it no longer takes the app's events.
        if (started != null) {
            // Paused and stopped, not destroyed.
            started.pause().stop();
        }
        // A new process: the earlier app's singletons, and the receivers that they registered, are gone.
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        ReflectionHelpers.setStaticField(PSController.class, "instance", null);
        // Providers are created before the launcher activity, in the order a process start
        // follows.
        installProviders();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup();
        Intent next = null;
        // Waits up to 20 s for the launcher to open an activity; services it started meanwhile are
        // run on each pass.
        long end = System.currentTimeMillis() + 20_000;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            runStartedServices();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The sleep gives work on other threads time to post its results to the main looper.
            Thread.sleep(10);
        }
        if (next == null) {
            throw new AssertionError("the launcher opened nothing");
        }
        started = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        Activity activity = started.get();
        // 2 s of looper time, so the opened activity shows its first answers from the backend.
        settle(2000);
        return activity;
    }

    /**
     * The app's activity comes back over one that finished: paused while that one ran, it takes
     * its result, then resumes.
     */
    public static void returnFrom(Activity finished) throws InterruptedException {
        // A result reaches an activity while it is paused, before it resumes, so the order here is
        // pause, result, resume.
        started.pause();
        shadowOf(started.get()).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        started.resume();
        settle(200);
    }

    /**
     * Runs the app's services that it asked to start, as Android does on the main thread; intents
     * for other apps' services (no component) are left.
     */
    private static void runStartedServices() throws Exception {
        // Loops until no start is pending, so services started by a service's own create run too;
        // startCommand passes no flags and start id 1.
        for (Intent service; (service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (service.getComponent() == null) {
                continue;
            }
            Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class), service)
                    .create().startCommand(0, 1);
        }
    }

    /** Creates the manifest's content providers, as Android does when the app's process starts. */
    private static void installProviders() throws Exception {
        ProviderInfo[] providers = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PROVIDERS).providers;
        // getPackageInfo leaves providers null when the manifest declares none.
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
    }

    /** Runs the main looper until the condition holds, for at most 20 s. */
    public static boolean settleUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            // Checks about every 50 ms and may pass the 20 s by one such step; false is returned
            // so callers pick their own message.
            settle(50);
        }
        return true;
    }

    /** Runs the main looper for a while, so that answers from the stand-in are shown. */
    public static void settle(long millis) throws InterruptedException {
        // Runs by wall-clock time, not until idle: answers posted from other threads can arrive
        // after the looper was briefly empty.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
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
        // An error fails here, before the check for no value.
        subscriber.assertNoErrors();
        List<T> values = subscriber.getOnNextEvents();
        if (values.isEmpty()) {
            throw new AssertionError("no answer within 10 s");
        }
        // Only the first value counts; the subscription is left open.
        return values.get(0);
    }

    /** Whether the view or one of its visible children shows the text. */
    public static boolean shows(View view, String text) {
        return textView(view, text) != null;
    }

    /** The view or visible child that shows the text, or null. */
    public static TextView textView(View view, String text) {
        // A hidden view hides its whole subtree, so its children are not searched.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contains, not equals, so part of a text matches; the first match in depth-first order
        // wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = textView(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the view that shows the text, or its clickable parent, once it shows. */
    public static void tap(Activity activity, String text) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        if (!settleUntil(() -> shows(root, text))) {
            throw new AssertionError("nothing shows " + text);
        }
        View view = textView(root, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Signs a member in through DataManager, as the log-in screen does. */
    public static void signIn(String email, String password) throws InterruptedException {
        UserAuthentication authentication = new UserAuthentication();
        authentication.setCenterId(421);
        authentication.setOrigin("email");
        authentication.setEmail(email);
        authentication.setPassword(password);
        // Any status other than 200 fails the test; the response body is not read.
        if (await(((URApplication) RuntimeEnvironment.getApplication()).mDataManager.customerLogin(authentication)).getStatus() != 200) {
            throw new AssertionError("log-in refused");
        }
    }
}
