package ru.oblavan.launcher;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import org.junit.jupiter.api.Test;

class RuntimeTest {

    @Test
    void functionTableRunsStartConsumerAndSaveCheck() {
        // LauncherMain.main: ACCEPT turns the consumer into a function and runs it on the key.
        List<Integer> seen = new ArrayList<>();
        ((Function) ServiceRegistry.ACCEPT.apply((Consumer<Integer>) seen::add)).apply(501000313);
        assertEquals(List.of(501000313), seen);
        // ButtonHelper's save: NOT(IS_NULL(data)) holds only when stored data exists.
        assertFalse((boolean) ServiceRegistry.NOT.apply(ServiceRegistry.IS_NULL.apply(null)));
        assertTrue((boolean) ServiceRegistry.NOT.apply(ServiceRegistry.IS_NULL.apply(new byte[1])));
    }

    @Test
    void classResolverFindsFirstLoadableNameAndFailsOnNone() {
        ClassResolver resolver = new ClassFinder2();
        assertSame(String.class, resolver.findFirstClassOrThrow(false, null, RuntimeTest.class,
                "no.such.Missing", "java.lang.String", "java.lang.Integer"));
        assertNull(resolver.findFirstClass(false, null, RuntimeTest.class, "no.such.Missing"));
        assertThrows(ClassNotFoundException.class,
                () -> resolver.findFirstClassOrThrow(false, null, RuntimeTest.class, "no.such.Missing"));
    }

    @Test
    void specialCallSitesTakeTheirReceiver() throws Throwable {
        // a 'c' site: Object.toString on the bootstrap's own instance, found by its name and type hashes
        long hashes = ((long) "toString".hashCode() << 32) | ("java.lang.String".hashCode() & 0xffffffffL);
        MethodType type = MethodType.methodType(String.class, Object.class, String.class, long.class);
        for (Class<?> bootstrap : List.of(LinkageBootstrap.class, ReflectionBootstrap.class, DynamicLinker.class,
                ReflectiveBootstrap.class, HandleBootstrap.class)) {
            Method entry = null;
            for (Method m : bootstrap.getDeclaredMethods())
                if (Modifier.isPublic(m.getModifiers()) && Modifier.isStatic(m.getModifiers()) && m.getParameterCount() == 3)
                    entry = m;
            CallSite site = (CallSite) entry.invoke(null, MethodHandles.privateLookupIn(bootstrap, MethodHandles.lookup()), "call", type);
            Object receiver = bootstrap.getDeclaredConstructor().newInstance();
            assertEquals(receiver.toString(), (String) site.dynamicInvoker().invoke(receiver, bootstrap.getName(), hashes), bootstrap.getName());
        }
    }
}
