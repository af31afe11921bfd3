package ru.oblavan.launcher;

/** Type of ButtonHelper.controller; nothing reads it. */
final class LauncherController {
}
