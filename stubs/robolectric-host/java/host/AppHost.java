// Host part (Robolectric stands in for the Android device): starts activities, the permission screen and the stand-in server as a device and a user would.
package host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.galtavel.hhbshop.ui.activity.PermissionsActivity;
import com.lzy.okgo.OkGo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Host part: what Android does around the app when Robolectric stands in for the device. It starts
 * the stand-in shop server, points the app's OkHttpClient at it, starts activities the way Android
 * starts them, answers the permission screen as a user would, runs the main thread and takes
 * screenshots. Used by the start command (AppStart) and the tests.
 */
public final class AppHost {

    private static ShopServer server;
    private static OkHttpClient client;
    private static Path sdcard;
    private static final Map<Activity, ActivityController<?>> controllers = new WeakHashMap<>();
    /** The calls of this run, each cancelled when the next run starts. */
    private static final List<Call> calls = new CopyOnWriteArrayList<>();

    private AppHost() {
    }

    /** The stand-in shop server of this run (prepare starts it). */
    public static ShopServer server() {
        return server;
    }

    /**
     * Readies the Application that Robolectric created for this run: the activities the last test
     * left running are stopped and ButterKnife's click debounce is lifted; ARouter keeps the context it
     * was first initialised with (its init runs once per JVM), so it is handed the current one; and
     * an interceptor is added to the OkHttpClient that BaseApplication gave OkGo, sending each
     * request to the stand-in server, path and query unchanged. External storage is the device's
     * one directory (see sdcard).
     */
    public static Application prepare() throws Exception {
        stop(false); // the app starts afresh: what the last test left on screen is gone
        controllers.clear();
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageDirectory(sdcard());
        for (String cls : new String[]{"com.alibaba.android.arouter.launcher._ARouter",
                "com.alibaba.android.arouter.core.LogisticsCenter"}) {
            Field f = Class.forName(cls).getDeclaredField("mContext");
            f.setAccessible(true);
            f.set(null, app);
        }
        // ButterKnife's click debounce is a static flag that a post to the main looper turns back
        // on; a test ending right after a click would leave it off for the next, so each run
        // starts with it on, as a new app process does.
        Field debounce = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        if (server != null) {
            server.stop();
        }
        server = ShopServer.start(); // each run starts from the back office's seed
        final int port = server.port();
        client = OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            calls.add(chain.call());
            HttpUrl to = chain.request().url().newBuilder().scheme("http").host("127.0.0.1").port(port).build();
            return chain.proceed(chain.request().newBuilder().url(to).build());
        }).build();
        OkGo.getInstance().setOkHttpClient(client);
        return app;
    }

    /**
     * The last run's process has ended: its requests are cancelled, and so are the replies it had
     * but had not yet handed to the app, before anything runs the main thread of the next run or
     * stops the last run's server (a failing request would retry). RunEnd calls it.
     */
    static void endLastRun() {
        if (client != null) {
            client.dispatcher().cancelAll();
        }
        for (Call call : calls) {
            call.cancel();
        }
        calls.clear();
    }

    /**
     * The device's external storage: one directory for the JVM, as a device keeps one, since
     * FileProvider holds the roots it first resolved for the life of the process (Robolectric
     * would give each test its own).
     */
    private static synchronized Path sdcard() throws IOException {
        if (sdcard == null) {
            sdcard = Files.createTempDirectory("sdcard");
        }
        return sdcard;
    }

    /** Creates, starts, resumes and shows an activity, as Android does for a started Intent. */
    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        controllers.put(c.get(), c);
        return c.setup().get();
    }

    /**
     * Starts the activity that the app asked for last (through any context, as ARouter uses the
     * application's), or returns null when it asked for none.
     */
    public static Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        Activity next;
        try {
            next = launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        stop(true); // Android stops a finished activity once the next one is shown
        return next;
    }

    /**
     * Pauses and stops the started activities (only the finished ones when finishedOnly, which are
     * then destroyed), as Android does when they leave the screen; what they hold while started
     * (EventBus registrations) is let go.
     */
    private static void stop(boolean finishedOnly) {
        for (Map.Entry<Activity, ActivityController<?>> e : new ArrayList<>(controllers.entrySet())) {
            if (!(e.getKey() instanceof LifecycleOwner) || finishedOnly && !e.getKey().isFinishing()) {
                continue;
            }
            Lifecycle.State state = ((LifecycleOwner) e.getKey()).getLifecycle().getCurrentState();
            if (state.isAtLeast(Lifecycle.State.RESUMED)) {
                e.getValue().pause();
            }
            if (state.isAtLeast(Lifecycle.State.STARTED)) {
                e.getValue().stop();
            }
            if (finishedOnly) { // and then destroys it
                controllers.remove(e.getKey());
                e.getValue().destroy();
            }
        }
    }

    /** Runs the app until it starts an activity, and starts that; null if it starts none. */
    public static Activity awaitNext() throws InterruptedException {
        Activity[] next = new Activity[1];
        waitFor(() -> (next[0] = next()) != null);
        return next[0];
    }

    /**
     * The user answers the permission screen that caller started for a result: every permission
     * given, or refused; caller pauses meanwhile, then gets the result and resumes. False when
     * caller started no such screen.
     */
    public static boolean answerPermissionScreen(Activity caller, boolean grant) throws ClassNotFoundException {
        ShadowActivity.IntentForResult request;
        do { // starts that wanted a result before this one are not the permission screen
            request = shadowOf(caller).getNextStartedActivityForResult();
            if (request == null) {
                return false;
            }
        } while (request.intent.getComponent() == null // e.g. the system's own permission dialog
                || !PermissionsActivity.class.getName().equals(request.intent.getComponent().getClassName()));
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the same start
        controllers.get(caller).pause();
        Activity screen = launch(Class.forName(request.intent.getComponent().getClassName())
                .asSubclass(Activity.class), request.intent);
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        int[] results = new int[asked.requestedPermissions.length];
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        } else {
            java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        shadowOf(caller).receiveResult(request.intent, shadowOf(screen).getResultCode(),
                shadowOf(screen).getResultIntent());
        controllers.get(caller).resume();
        return true;
    }

    /**
     * Runs the main thread, moving its clock on by 100 ms a step, until done holds; false after
     * ten seconds of real time (server replies arrive on other threads meanwhile).
     */
    public static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        return waitFor(done, 10000);
    }

    /** Lets the app run for a second and a half of real time: replies arrive, the screen settles. */
    public static void settle() throws InterruptedException {
        waitFor(() -> false, 1500);
    }

    private static boolean waitFor(BooleanSupplier done, long realMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + realMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            stop(true);
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(5);
        }
        return false;
    }

    /** Draws the activity's window into target/screens/name.png and returns the file. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
