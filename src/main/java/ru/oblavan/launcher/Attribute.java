package ru.oblavan.launcher;

/** A class-file attribute in a chain: its type name and the next attribute. */
class Attribute {
    String type;
    Attribute next;
}
