/*
 * Forwards Gson reads and writes to a TypeAdapter that is supplied after construction through
 * setDelegate. setDelegate must run exactly once before read or write: reading or writing earlier
 * throws IllegalStateException, and a second setDelegate throws AssertionError. While the static
 * bypassFlag is set, each method returns early without touching the delegate, and read yields
 * null.
 */
package ru.oblavan.launcher;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

class DelegatingAdapter<T> extends TypeAdapter<T> {

    public static boolean bypassFlag;

    /**
     * Stays null until setDelegate assigns it, and is never replaced after that.
     */
    private TypeAdapter<T> delegate = null;

    @Override
    public T read(JsonReader in) throws IOException {
        if (bypassFlag) {

            return null;
        }

        if (delegate == null) {

            if (bypassFlag) {

                return null;
            }
            throw new IllegalStateException();
        }

        if (bypassFlag) {

            return null;
        }

        return delegate.read(in);
    }

    public void setDelegate(TypeAdapter<T> typeAdapter) {
        if (bypassFlag) {

            return;
        }

        if (delegate != null) {

            if (bypassFlag) {

                return;
            }
            throw new AssertionError();
        }

        if (bypassFlag) {

            return;
        }

        delegate = typeAdapter;
    }

    @Override
    public void write(JsonWriter jsonWriter, T value) throws IOException {
        if (bypassFlag) {

            return;
        }

        if (delegate == null) {

            if (bypassFlag) {

                return;
            }
            throw new IllegalStateException();
        }

        if (bypassFlag) {

            return;
        }

        delegate.write(jsonWriter, value);
    }

}
