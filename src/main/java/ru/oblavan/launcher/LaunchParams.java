package ru.oblavan.launcher;

/** The two values of a profile's status line. */
final class LaunchParams {
    final String displayName;
    final String detail;

    LaunchParams(String displayName, String detail) {
        this.displayName = displayName;
        this.detail = detail;
    }
}
