package com.galtavel.hhbshop;

import com.lzy.okgo.OkGo;

import java.io.InterruptedIOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import host.AppHost;
import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.EventListener;
import okhttp3.OkHttpClient;

import static org.junit.Assert.assertTrue;

/**
 * Test helper: holds back one of the app's requests until the test lets it go, so that its reply
 * crosses the others in a known order, as it may on a slow network.
 */
public final class Replies {

    private final CountDownLatch released = new CountDownLatch(1);
    private final List<String> sent = new CopyOnWriteArrayList<>();
    private final Dispatcher dispatcher;

    private Replies(String part, int nth) {
        AtomicInteger seen = new AtomicInteger();
        AtomicReference<Call> held = new AtomicReference<>();
        OkHttpClient client = OkGo.getInstance().getOkHttpClient().newBuilder().eventListenerFactory(call -> {
            // calls are made on the main thread, so they are counted in the order the app made them
            if (call.request().url().toString().contains(part) && seen.incrementAndGet() == nth) {
                held.set(call);
            }
            return EventListener.NONE;
        }).addInterceptor(chain -> {
            sent.add(chain.request().url().toString());
            if (chain.call() == held.get()) {
                try {
                    released.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new InterruptedIOException();
                }
            }
            return chain.proceed(chain.request());
        }).build();
        dispatcher = client.dispatcher();
        OkGo.getInstance().setOkHttpClient(client);
    }

    /** From now on, the nth request made whose address holds part is answered only after release. */
    public static Replies hold(String part, int nth) {
        return new Replies(part, nth);
    }

    /** Runs the app until it has sent count requests whose address holds part. */
    public void awaitSent(String part, int count) throws InterruptedException {
        assertTrue(part + " among " + sent, AppHost.waitFor(() -> sent.stream().filter(url -> url.contains(part)).count() == count));
    }

    /** Runs the app until every request sent has been answered and the app has handled the reply. */
    public void settle() throws InterruptedException {
        assertTrue(AppHost.waitFor(() -> dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0));
        Screens.idle();
    }

    /** Lets the held request go, then settles. */
    public void release() throws InterruptedException {
        released.countDown();
        settle();
    }
}
