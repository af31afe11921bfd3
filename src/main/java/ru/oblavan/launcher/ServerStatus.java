package ru.oblavan.launcher;

/** The two values of a profile's status line. */
final class ServerStatus {
    final String displayName;
    final String detail;

    ServerStatus(String displayName, String detail) {
        this.displayName = displayName;
        this.detail = detail;
    }
}
