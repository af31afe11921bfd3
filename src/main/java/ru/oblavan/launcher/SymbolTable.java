package ru.oblavan.launcher;

/** The constant pool of the class being written. */
class SymbolTable {
}
