package ru.oblavan.launcher;

/** The work of a RunnableTask; its result becomes the task's value. */
interface Action {
    Object run();
}
