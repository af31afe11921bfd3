package ru.oblavan.launcher;

enum OptionKind {
    PRIMARY, TERTIARY
}
