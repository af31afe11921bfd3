package ru.oblavan.launcher;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Field;

import sun.misc.Unsafe;

/**
 * Runtime helpers shared by the whole tree: a trusted lookup and the handles found through it,
 * rethrowing any Throwable unchecked, exit, and error logging.
 */
public final class ReflectionHelper {

    /** The JDK's trusted lookup, so private members of JDK classes can be reached. */
    public static final MethodHandles.Lookup lookup;

    public static final Class<MethodHandle> caster = MethodHandle.class;

    public static final Runtime runtime = Runtime.getRuntime();

    /** Appended to the message of a LauncherException. */
    public static final String compositeSuffix = "";

    static {
        try {
            Field unsafeField = Unsafe.class.getDeclaredField("theUnsafe");
            unsafeField.setAccessible(true);
            Unsafe unsafe = (Unsafe) unsafeField.get(null);
            Field trusted = MethodHandles.Lookup.class.getDeclaredField("IMPL_LOOKUP");
            lookup = (MethodHandles.Lookup) unsafe.getObject(unsafe.staticFieldBase(trusted),
                    unsafe.staticFieldOffset(trusted));
        } catch (ReflectiveOperationException e) {
            throw new InternalError(e);
        }
    }

    private ReflectionHelper() {}

    /** The start taken by LauncherMain.main: shows the launcher window. */
    public static void process(int key) {
        Screens.main(new String[0]);
    }

    public static MethodHandle findStatic(Class<?> owner, String name, MethodType type)
            throws ReflectiveOperationException {
        return lookup.findStatic(owner, name, type);
    }

    /** A handle reading the static field name of the given type. */
    public static MethodHandle findStaticGetter(Class<?> owner, String name, Class<?> type)
            throws ReflectiveOperationException {
        return lookup.findStaticGetter(owner, name, type);
    }

    public static Object invoke(Object handle, Object[] args) throws Throwable {
        return ((MethodHandle) handle).invokeWithArguments(args);
    }

    /** Runs the action when the program shuts down. */
    public static void addShutdownHook(Runnable action) {
        runtime.addShutdownHook(new Thread(action));
    }

    /** The pair handed to ServiceRegistry.REACHED_PAIR by a bound PartialApplyFunction. */
    public static Object combine(Object first, Object second) {
        return new Object[] {first, second};
    }

    /** Throws t unchecked; declared to return so callers can write {@code return propagate(t)}. */
    @SuppressWarnings("unchecked")
    public static <T, E extends Throwable> T propagate(Throwable t) throws E {
        throw (E) t;
    }

    public static void fail(int status) {
        Launcher.exit(status);
    }

    public static void logError(Throwable error, String[] context) {
        for (String line : context)
            if (line != null) Launcher.logMessage(line);
        Launcher.logException(error);
    }

    /** A boolean kept as an int: its lowest bit. */
    public static boolean lookup(int key) {
        return (key & 1) != 0;
    }
}
