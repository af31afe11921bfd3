package ru.oblavan.launcher;

/** Node kinds of the typed config tree; the ordinal is the type tag on the wire. */
public enum NodeType {
    LIST, MAP, STRING, INT, BOOLEAN
}
