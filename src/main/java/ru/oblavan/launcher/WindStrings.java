package ru.oblavan.launcher;

/** An error with its own text in ExceptionMessages. */
public class WindStrings extends RuntimeException {
}
