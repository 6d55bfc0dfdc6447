package lib.page.core;

public final class AndroidPlatform extends PlatformProvider {
    @Override
    public TargetBuilder getLoggerFor(String target) {
        return AndroidTargetBuilder.forTarget(target);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public int getPlatformType() {
        ClassLoader classLoader = AndroidPlatform.class.getClassLoader();
        boolean onAndroid = true;
        try {
            // Probes for an Android class without initializing it; returns 8 if it is found and 3
            // otherwise.
            Class.forName("android.app.Application", false, classLoader);
        } catch (Exception unused) {
            onAndroid = false;
        }
        return onAndroid ? 8 : 3;
    }
}
