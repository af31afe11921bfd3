/*
 * Maps exception types to user-facing message strings, each produced lazily by a supplier that
 * calls StringConstants.decode with an empty string and an integer built from constant bit
 * arithmetic. The static block fills the table once, when the class is initialized, and messageFor
 * looks up the exact exception class, falling back to a supplier the caller passes in. The
 * disabledFlag is checked at initialization and again on every call, so while it is true every
 * path returns null.
 */
package ru.oblavan.launcher;

import java.io.EOFException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.nio.file.AccessDeniedException;
import java.nio.file.FileSystemException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import javafx.fxml.LoadException;

public final class ExceptionMessages {
    // When set, the table is left empty and every lookup yields null.
    public static boolean disabledFlag;
    /**
     * Keys are concrete classes and values are method references, so no text is decoded until a
     * lookup actually runs its supplier.
     */
    private static final Map<Class<? extends Throwable>, Supplier<String>> messages;

    static {
        // The flag is read only once here, so it keeps the table unbuilt only if it is set before
        // the class is first initialized; setting it later leaves the filled table in place, but
        // every method still returns null.
        boolean disabled = disabledFlag;
        messages = disabled ? null : new HashMap<>();
        if (!disabled) {
            messages.put(AccessDeniedException.class, ExceptionMessages::accessDeniedMessage);
            messages.put(FileSystemException.class, ExceptionMessages::fileSystemMessage);
            messages.put(SocketException.class, ExceptionMessages::socketMessage);
            messages.put(SocketTimeoutException.class, ExceptionMessages::socketTimeoutMessage);
            messages.put(WindStrings.class, ExceptionMessages::windStringsMessage);
            messages.put(LauncherException.class, ExceptionMessages::compositeMessage);
            messages.put(UnsatisfiedLinkError.class, ExceptionMessages::unsatisfiedLinkMessage);
            messages.put(EOFException.class, ExceptionMessages::eofMessage);
            messages.put(LoadException.class, ExceptionMessages::loadExceptionMessage);
        }
    }

    /**
     * Matching is by exact class, not by inheritance: a NoSuchFileException, which is a
     * FileSystemException subclass, finds no entry and gets the caller's supplier, while
     * AccessDeniedException, also a subclass, has its own key.
     */
    static String messageFor(Class<? extends Throwable> type, Supplier<String> supplier) {
        if (disabledFlag)
            return null;
        // If the type is unmapped and the supplier argument is null, getOrDefault yields null and
        // the get call throws NullPointerException.
        return messages.getOrDefault(type, supplier).get();
    }

    /**
     * Every message method has the same shape: it returns null early when the flag is set, and
     * otherwise makes one decode call whose second argument is a constant int expression.
     */
    private static String loadExceptionMessage() {
        if (disabledFlag)
            return null;
        return StringConstants.decode(
                "",
                224876656 >> 1 ^ 0x52e0cc5 ^ 0x1a5909ef
        );
    }

    private static String socketMessage() {
        if (disabledFlag)
            return null;
        return StringConstants.decode(
                "",
                (0x3dac6a3d | 0x242ed107) >>> 3 << 1 & 0xb82b3de ^ 0x9d18a360
        );
    }

    /**
     * Unlike the other suppliers, this one appends ReflectionHelper.compositeSuffix to the decoded
     * text; it is the entry registered for LauncherException.
     */
    private static String compositeMessage() {
        if (disabledFlag)
            return null;
        return StringConstants.decode(
                "",
                (0x29efbf13 ^ 0x4d9dcb0) & 0x6c03a11 ^ 0x32bc4979
        ) + ReflectionHelper.compositeSuffix;
    }

    private static String socketTimeoutMessage() {
        if (disabledFlag)
            return null;
        return StringConstants.decode(
                "",
                ((0x75b087e7 ^ 0x182dae3b) & 0x390f976f | 0x971211) ^ 0x967df11f
        );
    }

    private static String windStringsMessage() {
        if (disabledFlag)
            return null;
        return StringConstants.decode(
                "",
                ((0x192e2799 & 0x1299e9d0) << 3 ^ 0x15cecd8c) >> 2 ^ 0xd8726ac8
        );
    }

    private static String eofMessage() {
        if (disabledFlag)
            return null;
        return StringConstants.decode(
                "",
                (0x228c4c12 & 0x17a3e759 ^ 0x27824e0) >>> 2 ^ 0x63e95021
        );
    }

    private static String fileSystemMessage() {
        if (disabledFlag)
            return null;
        return StringConstants.decode(
                "",
                (0x311d8171 | 0x2bd291b6) << 1 >> 4 >> 4 >> 1 ^ 0x3e6d09d6
        );
    }

    private static String unsatisfiedLinkMessage() {
        if (disabledFlag)
            return null;
        return StringConstants.decode(
                "",
                ((0x5744a499 ^ 0x3ae75c75) >> 4 | 0x50cdd10) ^ 0x6acb0a84
        );
    }

    private static String accessDeniedMessage() {
        if (disabledFlag)
            return null;
        return StringConstants.decode(
                "",
                (470165670 << 3 | 0x3c4627b6 | 0x31a998ea) >>> 3 ^ 0x8334c801
        );
    }
}
