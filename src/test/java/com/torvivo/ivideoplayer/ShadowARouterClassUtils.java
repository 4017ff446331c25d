/*
 * Robolectric shadow that answers ClassUtils.getFileNameByPackageName with a classpath scan. It
 * asks the class loader for every resource root of the package path and collects the .class files
 * directly inside it, from directories and jar files alike. Names come back fully qualified in a
 * set, so a package found in several roots is listed once; any other URL protocol is skipped.
 */
package com.torvivo.ivideoplayer;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * ARouter finds its generated route classes (com.alibaba.android.arouter.routes.ARouter$$Root$$*, ...) by
 * opening the APK's dex files (dalvik.system.DexFile). Under Robolectric there is no dex, so this shadow
 * answers the same question from the JVM classpath (directories and jars). Registered for every run
 * through robolectric.properties (shadows=): Robolectric then instruments ClassUtils by itself.
 */
@Implements(value = ClassUtils.class, isInAndroidSdk = false)
public class ShadowARouterClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
        Set<String> classNames = new HashSet<>();
        String path = packageName.replace('.', '/');
        ClassLoader loader = ClassUtils.class.getClassLoader();
        // getResources returns every classpath root that holds the package, not only the first.
        Enumeration<URL> roots = loader.getResources(path);
        while (roots.hasMoreElements()) {
            URL url = roots.nextElement();
            if ("file".equals(url.getProtocol())) {
                // The URL path is percent-encoded, so a space in a folder name arrives as %20 and
                // must be decoded; listFiles gives null when the path is not a readable directory,
                // which is then skipped.
                File[] files = new File(URLDecoder.decode(url.getPath(), StandardCharsets.UTF_8.name())).listFiles();
                if (files == null) continue;
                for (File f : files) {
                    String n = f.getName();
                    if (f.isFile() && n.endsWith(".class")) {
                        // Only direct children: subdirectories are not followed, while nested
                        // classes such as Outer$Inner.class are included.
                        classNames.add(packageName + "." + n.substring(0, n.length() - ".class".length()));
                    }
                }
            } else if ("jar".equals(url.getProtocol())) {
                JarURLConnection conn = (JarURLConnection) url.openConnection();
                // With caching off, the JarFile belongs to this connection, so closing it in
                // try-with-resources does not close a shared instance.
                conn.setUseCaches(false);
                try (JarFile jar = conn.getJarFile()) {
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String n = e.nextElement().getName();
                        // Keeps entries under the package with no further '/', e.g. for path a/b
                        // it keeps a/b/C.class but not a/b/c/D.class, then turns slashes into
                        // dots.
                        if (n.startsWith(path + "/") && n.endsWith(".class") && n.indexOf('/', path.length() + 1) < 0) {
                            classNames.add(n.substring(0, n.length() - ".class".length()).replace('/', '.'));
                        }
                    }
                }
            }
        }
        return classNames;
    }
}
