package ru.oblavan.launcher;

/** A constant-pool entry an instruction refers to. */
class Symbol {
}
