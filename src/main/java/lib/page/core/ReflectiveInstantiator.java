/*
 * Base class for reflective object work: listing an object's declared fields, building an instance
 * of a type by name, and looking up registered creators by class. The allocator and the creator
 * map are created lazily on first use. Failures in getFields and instantiate are logged and become
 * a null result instead of being thrown.
 */
package lib.page.core;

import androidx.annotation.Nullable;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Type;

public abstract class ReflectiveInstantiator {
    public CreatorMap instanceCreators;
    public final boolean serializeNulls;

    public InstanceAllocator objectConstructor;


    public ReflectiveInstantiator(boolean serializeNulls) {
        this.serializeNulls = serializeNulls;
    }

    /**
     * Returns null when the fields cannot be read, so callers must check. A null obj ends the same
     * way, because getClass throws inside the try.
     */
    public final Field[] getFields(Object obj) {
        Class<?> clazz;
        Field[] declaredFields;
        if (objectConstructor == null)
            objectConstructor = new InstanceAllocator();
        try {
            clazz = obj.getClass();
            declaredFields = clazz.getDeclaredFields();
        } catch (Exception e) {
            Logger.logError("ov3", e.getLocalizedMessage());
            declaredFields = null;
        }
        return declaredFields;
    }

    @Nullable
    public final Object instantiate(Type type) {
        Class cls = null;
        try {
            // For a Class, Type.toString gives "class com.x.Foo", so the six-character prefix is
            // stripped before Class.forName.
            String typeName = type.toString();
            if (typeName.startsWith("class ")) {
                typeName = typeName.substring(6);
            }
            cls = Class.forName(typeName);
            Constructor declaredConstructor = null;
            try {
                declaredConstructor = cls.getDeclaredConstructor();
            } catch (NoSuchMethodException e) {
                Logger.logError("tl", String.format("Default constructor is missing for classType - %s. exception - %s. please provide it for better work flow", type, e));
            }
            if (declaredConstructor != null) {
                Object newInstance;
                // An inaccessible constructor is opened only for this call and then closed again.
                if (declaredConstructor.isAccessible()) {
                    newInstance = declaredConstructor.newInstance();
                } else {
                    declaredConstructor.setAccessible(true);
                    newInstance = declaredConstructor.newInstance();
                    declaredConstructor.setAccessible(false);
                }
                return newInstance;
            }
        } catch (Throwable th) {
            Logger.logError("tl", String.format("Failed creating class instance classType: %s, Can't find Constructor. exception - %s", type, th));
        }
        // Fall back to creating the instance without a constructor.
        try {
            if (objectConstructor == null) {
                objectConstructor = new InstanceAllocator();
            }
            // cls is null when the class could not be loaded, so allocation without a constructor
            // is tried only after forName succeeded but no no-arg constructor produced an
            // instance.
            if (cls != null) {
                return InstanceAllocator.allocate(cls);
            }

            Logger.logError("tl", "outerClass is null");
        } catch (Exception e) {
            Logger.logError("tl", String.format("Unable to invoke no-args constructor for %s. exception - %s", type, e));
        }
        return null;
    }

    @Nullable
    public final Creators.Creator findCreator(Class<?> clazz) {
        Creators.Creator creator;
        if (instanceCreators == null) {
            instanceCreators = new CreatorMap();
        }
        // Returns the mapped creator, or null when the class has no entry or is mapped to null.
        return (!instanceCreators.containsKey(clazz) || (creator = instanceCreators.get(clazz)) == null) ? null : creator;
    }
}
