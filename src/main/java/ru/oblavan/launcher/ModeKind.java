package ru.oblavan.launcher;

enum ModeKind {
    PRIMARY, SECONDARY, TERTIARY, QUATERNARY
}
