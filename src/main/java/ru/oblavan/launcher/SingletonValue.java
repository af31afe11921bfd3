package ru.oblavan.launcher;

import com.google.gson.JsonElement;

public final class SingletonValue extends JsonElement {

    public static boolean bypassFlag;

    public static final SingletonValue INSTANCE = new SingletonValue();

    // Gson copies a tree through deepCopy; the null value has nothing to copy.
    @Override
    public SingletonValue deepCopy() {
        return INSTANCE;
    }

    // Gson's writers and getters recognise the JSON null through isJsonNull.
    @Override
    public boolean isJsonNull() {
        return true;
    }

    @Override
    public int hashCode() {
        if (bypassFlag) {

            return (0x39e419a0 | 0x214b6af3) & 0x373778dd ^ 0xcd43a92 ^ 0x56a42d4d;
        }

        // Class-based hash keeps every instance equal in hash, as equals requires.
        return SingletonValue.class.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (bypassFlag) {

            return false;
        }

        // Any SingletonValue equals any other, not just INSTANCE.
        if (this != o && !(o instanceof SingletonValue)) {

            return false;
        }

        return true;
    }

}
