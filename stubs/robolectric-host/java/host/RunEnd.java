// Host part (Robolectric stands in for the Android device): what ends the last test's app process.
package host;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric calls this before it sets up each test's application, which runs the main thread: the
 * last test's app process has ended by then, and so have its requests (AppHost.endLastRun).
 */
public final class RunEnd implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        AppHost.endLastRun();
    }
}
