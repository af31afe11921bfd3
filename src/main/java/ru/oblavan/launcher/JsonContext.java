package ru.oblavan.launcher;

/**
 * The float check FloatTypeAdapter calls; Gson keeps its own copy of it out of reach.
 */
final class JsonContext {

    private JsonContext() {
    }

    // JSON has no NaN or infinity, so such a value cannot be written.
    static void checkFloat(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            throw new IllegalArgumentException(value + " is not a valid JSON number");
        }
    }
}
