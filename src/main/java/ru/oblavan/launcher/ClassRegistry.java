package ru.oblavan.launcher;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The launcher's guarded classes; a permission that names one of them is refused (SecurityGuard). */
public final class ClassRegistry {
    private static final Set<String> names = ConcurrentHashMap.newKeySet();

    private ClassRegistry() {
    }

    public static void register(Class<?> type) {
        names.add(type.getName());
    }

    public static void checkName(String permission) {
        for (String name : names)
            if (permission.contains(name))
                throw new SecurityException(permission);
    }
}
