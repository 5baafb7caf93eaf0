// Host part: lets TabHost run Android's own code under Robolectric.
package host;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host part: lets TabHost and its TabSpec run Android's own code. Robolectric's built-in shadows
 * of them keep the tabs in a list and lay every tab indicator on top of the others, outside the
 * TabWidget; registering these empty shadows in their place restores the real tab bar.
 */
public class ShadowRealTabHost {

    @Implements(TabHost.class)
    public static class Host extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
