/*
 * Supplies gRPC channel builders backed by OkHttp for any target string, always reports itself
 * available, and ranks itself by whether the Android framework is on the classpath.
 */
package lib.page.core;

import io.grpc.ManagedChannelBuilder;
import io.grpc.okhttp.OkHttpChannelBuilder;

public final class AndroidPlatform extends PlatformProvider {
    @Override
    public ManagedChannelBuilder<?> builderForTarget(String target) {
        return OkHttpChannelBuilder.forTarget(target);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public int priority() {
        ClassLoader classLoader = AndroidPlatform.class.getClassLoader();
        boolean onAndroid = true;
        try {
            // Loading with initialize set to false only probes for the class and runs none of its
            // static setup; if the class is missing, the method returns 3 instead of 8.
            Class.forName("android.app.Application", false, classLoader);
        } catch (Exception unused) {
            onAndroid = false;
        }
        return onAndroid ? 8 : 3;
    }
}
