package ru.oblavan.launcher;

/** What the player brings to a launch: the profile logged in with and its session token. Environment.launch puts them in the LaunchConfig. */
final class LaunchOptions {
    final ProfileData player;
    final String token;

    LaunchOptions(final ProfileData player, final String token) {
        this.player = player;
        this.token = token;
    }
}
