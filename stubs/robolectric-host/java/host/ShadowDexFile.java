// Host part: stand-in for Android's dex loader, so that ARouter finds its route tables under Robolectric.
package host;

import dalvik.system.DexFile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

/**
 * Host part, stand-in for Android's dex loader: Robolectric runs the app from class folders, not
 * from a dex file, so ARouter's listing of the dex's classes (DexFile.entries) would find nothing.
 * This shadow answers with the class names that lie in ARouter's route-table package on the class
 * path, which is all that ARouter looks for.
 */
@Implements(DexFile.class)
public class ShadowDexFile {

    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    @Implementation
    protected static String[] getClassNameList(Object cookie) throws Exception {
        List<String> names = new ArrayList<>();
        Enumeration<URL> dirs = ShadowDexFile.class.getClassLoader().getResources(ROUTES);
        while (dirs.hasMoreElements()) {
            URL url = dirs.nextElement();
            File[] files = "file".equals(url.getProtocol()) ? new File(url.toURI()).listFiles() : null;
            for (File f : files == null ? new File[0] : files) {
                if (f.getName().endsWith(".class")) {
                    String name = f.getName().substring(0, f.getName().length() - 6);
                    names.add(ROUTES.replace('/', '.') + "." + name);
                }
            }
        }
        return names.toArray(new String[0]);
    }
}
