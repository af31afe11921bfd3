package ru.oblavan.launcher;

import java.util.Arrays;

public final class Invocation {

    /**
     * While set, the getters return null, hashCode returns a constant and equals returns false.
     */
    public static boolean disabled;

    private final String name;
    private final Object[] args;
    private final String descriptor;
    private final BuildInfo bootstrapMethod;

    /**
     * name, descriptor and bootstrapMethod must be non-null because hashCode and equals dereference
     * them. The args array is stored as passed, not copied.
     */
    public Invocation(String name, String descriptor, BuildInfo bootstrapMethod, Object... args) {
        this.name = name;
        this.descriptor = descriptor;
        this.bootstrapMethod = bootstrapMethod;
        this.args = args;
    }

    Object[] getArgs() {
        if (disabled) {
            return null;
        }
        return this.args;
    }

    public BuildInfo getBootstrapMethod() {
        if (disabled) {
            return null;
        }
        return this.bootstrapMethod;
    }

    @Override
    public int hashCode() {
        if (disabled) {
            return 0x566076E4;
        }
        // Each field's hash is rotated by a different offset (0, 8, 16 and 24 bits), so equal
        // hashes in two fields do not cancel under XOR.
        return name.hashCode() ^ Integer.rotateLeft(descriptor.hashCode(), 8) ^ Integer.rotateLeft(bootstrapMethod.hashCode(), 16) ^ Integer.rotateLeft(Arrays.hashCode(args), 24);
    }

    public String getName() {
        if (disabled) {
            return null;
        }
        return this.name;
    }

    @Override
    public String toString() {
        if (disabled) {
            return null;
        }
        return name + StringConstants.decode("\ufbaa\u5d92\ufbaa", 0xDEF0D835) + descriptor + ' ' + bootstrapMethod + ' ' + Arrays.toString(args);
    }

    public String getDescriptor() {
        if (disabled) {
            return null;
        }
        return this.descriptor;
    }

    @Override
    public boolean equals(Object other) {
        if (disabled) {
            return false;
        }
        if (other == this) {
            return true;
        }
        if (!(other instanceof Invocation)) {
            return false;
        }
        Invocation that = (Invocation) other;
        return this.name.equals(that.name) && this.descriptor.equals(that.descriptor) && this.bootstrapMethod.equals(that.bootstrapMethod) && Arrays.equals(this.args, that.args);
    }
}
