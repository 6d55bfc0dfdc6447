/*
 * Calls a method by name, through reflection, on objects whose class is known only at run time.
 * findMethod looks the method up again on every call, using the name, the parameter types and an
 * optional expected return type. invoke requires the method and fails loudly when it is absent,
 * while invokeQuietly skips targets that lack it.
 */
package lib.page.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class MethodInvoker<T> {
    public final String methodName;
    public final Class<?> returnType;
    /**
     * Parameter types that the looked-up method must match exactly, in order.
     */
    public final Class[] signature;

    public MethodInvoker(Class<?> returnType, String methodName, Class... signature) {
        this.returnType = returnType;
        this.methodName = methodName;
        this.signature = signature;
    }

    public final Object invoke(T target, Object... args) throws InvocationTargetException {
        Method method = findMethod(target.getClass());
        if (method == null) {
            // A missing method is treated as a programming error, not a checked failure; an
            // exception thrown by the method itself still reaches the caller as an
            // InvocationTargetException.
            throw new AssertionError("Method " + this.methodName + " not supported for object " + target);
        }
        try {
            return method.invoke(target, args);
        } catch (IllegalAccessException e) {
            AssertionError assertionError = new AssertionError("Unexpectedly could not call: " + method);
            assertionError.initCause(e);
            throw assertionError;
        }
    }

    /**
     * Does nothing when the method is missing or not accessible; if the method throws, a
     * RuntimeException is rethrown as is and anything else is wrapped in an AssertionError.
     */
    public final void invokeQuietly(Object target, Object... args) {
        try {
            Method method = findMethod(target.getClass());
            if (method != null) {
                try {
                    method.invoke(target, args);
                } catch (IllegalAccessException unused) {
                }
            }
        } catch (InvocationTargetException e) {
            Throwable targetException = e.getTargetException();
            if (targetException instanceof RuntimeException) {
                throw ((RuntimeException) targetException);
            }
            AssertionError assertionError = new AssertionError("Unexpected exception");
            assertionError.initCause(targetException);
            throw assertionError;
        }
    }

    public final Method findMethod(Class<?> type) {
        String name = this.methodName;
        // A null name means no method is ever found.
        if (name == null) {
            return null;
        }
        Class[] parameterTypes = this.signature;
        Method method = null;
        try {
            Method candidate = type.getMethod(name, parameterTypes);
            // only public methods are usable
            if ((candidate.getModifiers() & Modifier.PUBLIC) == 0) {
                candidate = null;
            }
            method = candidate;
        } catch (NoSuchMethodException unused) {
        }
        if (method != null) {
            Class<?> expectedType = this.returnType;
            // A null expected type accepts any return type; otherwise it must be a supertype of
            // the actual one. For example, an expected CharSequence accepts a method returning
            // String, while an expected String rejects one returning CharSequence.
            if (expectedType != null && !expectedType.isAssignableFrom(method.getReturnType())) {
                return null;
            }
        }
        return method;
    }
}
