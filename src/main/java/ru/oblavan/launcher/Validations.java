package ru.oblavan.launcher;

import java.util.function.LongPredicate;
import java.util.function.Predicate;
import java.util.regex.Pattern;

/**
 * Argument checks shared by the records and requests: each returns its value or throws
 * IllegalArgumentException with the given message.
 */
public final class Validations {
    private static final Pattern IDENTIFIER = Pattern.compile("\\w+");

    public static final Predicate<String> nameValidator = name -> name != null && IDENTIFIER.matcher(name).matches();
    public static final LongPredicate minLong = value -> value >= 0;

    private Validations() {
    }

    public static <T> T require(T value, Predicate<? super T> validator, String message) {
        if (!validator.test(value))
            throw new IllegalArgumentException(message);
        return value;
    }

    public static long requireLong(long value, LongPredicate validator, String message) {
        if (!validator.test(value))
            throw new IllegalArgumentException(message);
        return value;
    }

    public static <K, V> void putUnique(java.util.Map<K, V> map, K key, V value, String message) {
        if (map.putIfAbsent(key, value) != null)
            throw new IllegalArgumentException(message);
    }

    public static String checkIdentifier(String name) {
        return require(name, nameValidator, "Invalid identifier: " + name);
    }
}
