/*
 * Offers shared Function instances as static constants, each built once in the static initializer
 * when the class loads; the private constructor keeps the class itself from being instantiated.
 */
package ru.oblavan.launcher;

import java.util.function.Function;

public final class ServiceRegistry {

    /**
     * The raw Function type means callers pass and receive plain Object values and cast results
     * themselves.
     */
    public static final Function NOT;
    public static final Function ARRAY_LENGTH;
    public static final Function ARRAY_ELEMENT;
    public static final Function OR;
    public static final Function AND;
    public static final Function ACCEPT;
    public static final Function IDENTITY;
    public static final Function REACHED_PAIR;
    public static final Function REACHED;
    public static final Function IS_NULL;

    // instances are created in this order when the class is loaded
    static {
        IDENTITY = new IdentityFunction();
        REACHED = new FunctionBinder();
        NOT = new NotFunction();
        IS_NULL = new IsNullFunction();
        ARRAY_LENGTH = new ArrayLengthFunction();
        ARRAY_ELEMENT = new DeferredFunctionWrapper();
        REACHED_PAIR = new ReachedPairFunction();
        AND = new ObjectWrapper();
        OR = new FunctionWrapper();
        ACCEPT = new AcceptFunction();
    }

    /**
     * Only static members are used, so no instance is ever needed.
     */
    private ServiceRegistry() {}

}
