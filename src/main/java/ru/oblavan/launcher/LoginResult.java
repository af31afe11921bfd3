package ru.oblavan.launcher;

/**
 * Both fields are fixed at construction, and the class cannot be subclassed.
 */
public final class LoginResult {

    public static boolean disabled;

    public final String accessToken;
    public final ProfileData profile;

    LoginResult(ProfileData profile, String accessToken) {
        this.profile = profile;
        this.accessToken = accessToken;
    }
}
