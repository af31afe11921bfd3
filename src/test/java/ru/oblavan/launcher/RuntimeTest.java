package ru.oblavan.launcher;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import org.junit.jupiter.api.Test;

class RuntimeTest {

    @Test
    void functionTableRunsStartConsumerAndSaveCheck() {
        // Launcher2.main: SIXTH turns the consumer into a function and runs it on the key.
        List<Integer> seen = new ArrayList<>();
        ((Function) ServiceRegistry.SIXTH.apply((Consumer<Integer>) seen::add)).apply(501000313);
        assertEquals(List.of(501000313), seen);
        // ButtonHelper's save: FIRST(TENTH(data)) holds only when stored data exists.
        assertFalse((boolean) ServiceRegistry.FIRST.apply(ServiceRegistry.TENTH.apply(null)));
        assertTrue((boolean) ServiceRegistry.FIRST.apply(ServiceRegistry.TENTH.apply(new byte[1])));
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
}
