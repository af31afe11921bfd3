package ru.oblavan.launcher;

import java.util.function.Function;

public final class ServiceRegistry {

    /**
     * Each field is final and assigned exactly once in the static block below, which follows its
     * own order rather than declaration order.
     */
    public static final Function FIRST;
    public static final Function SECOND;
    public static final Function THIRD;
    public static final Function FOURTH;
    public static final Function FIFTH;
    public static final Function SIXTH;
    public static final Function SEVENTH;
    public static final Function EIGHTH;
    public static final Function NINTH;
    public static final Function TENTH;

    // instances are created in this order when the class is loaded
    static {
        SEVENTH = new IdentityFunction();
        NINTH = new FunctionBinder();
        FIRST = new FirstFunction();
        TENTH = new TenthFunction();
        SECOND = new SecondFunction();
        THIRD = new DeferredFunctionWrapper();
        EIGHTH = new EighthFunction();
        FIFTH = new ObjectWrapper();
        FOURTH = new FunctionWrapper();
        SIXTH = new BindingFunction2();
    }

    /**
     * Private so the class is never instantiated.
     */
    private ServiceRegistry() {}

}
