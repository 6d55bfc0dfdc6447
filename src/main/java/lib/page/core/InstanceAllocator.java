package lib.page.core;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Creates an instance of a class without running a constructor, through sun.misc.Unsafe, which
 * both the JVM and Android's runtime carry.
 */
public final class InstanceAllocator {
    public static Object allocate(Class<?> type) throws Exception {
        Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
        Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        Method allocateInstance = unsafeClass.getMethod("allocateInstance", Class.class);
        // No constructor or field initializer runs, so every field starts as zero, false or null.
        return allocateInstance.invoke(theUnsafe.get(null), type);
    }
}
