package ru.oblavan.launcher;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.StringReader;
import java.math.BigDecimal;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLongArray;
import org.junit.jupiter.api.Test;

class JsonLayerTest {

    private static final ConstructorConstructor CONSTRUCTORS = new ConstructorConstructor(Collections.emptyMap());

    private static JsonElement parse(String json) {
        return IoUtils.read(new JsonReader(new StringReader(json)));
    }

    private static String write(JsonElement tree) throws Exception {
        StringBuilder out = new StringBuilder();
        IoUtils.write(tree, new JsonWriter(IoUtils.asWriter(out)));
        return out.toString();
    }

    @Test
    void ioUtilsParsesAndWritesATree() throws Exception {
        String json = "{\"a\":[1,true,null,\"x\"],\"b\":{}}";
        assertEquals(json, write(parse(json)));
        // An empty document is Gson's JSON null, written back as null and converted by Gson.
        assertSame(JsonNull.INSTANCE, parse(""));
        assertEquals("null", write(parse("")));
        assertNull(new Gson().fromJson(parse(""), String.class));
    }

    @Test
    void adaptersReadAndWriteValuesOnAGson() {
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Short.class, new NumberTypeAdapter())
                .registerTypeAdapter(Number.class, new NumberAdapter())
                .registerTypeAdapter(Float.class, new FloatTypeAdapter(null))
                .registerTypeAdapter(BigDecimal.class, new BigDecimalAdapter())
                .registerTypeAdapter(Currency.class, new NullableTypeAdapter(new CurrencyAdapter()))
                .registerTypeAdapter(AtomicLongArray.class, new LongArrayAdapter(TypeAdapters.LONG))
                .registerTypeAdapterFactory(new DateTypeAdapterFactory())
                .create();
        assertEquals((short) 12, gson.fromJson("12", Short.class));
        assertEquals("12", gson.toJson((short) 12, Short.class));
        assertEquals("3.50", gson.fromJson("3.50", Number.class).toString());
        assertEquals("3.50", gson.toJson(new BigDecimal("3.50"), Number.class));
        assertEquals(1.5f, gson.fromJson("1.5", Float.class));
        assertEquals("1.5", gson.toJson(1.5f, Float.class));
        assertNull(gson.fromJson("null", Float.class));
        assertEquals(new BigDecimal("0.10"), gson.fromJson("0.10", BigDecimal.class));
        assertEquals("0.10", gson.toJson(new BigDecimal("0.10")));
        assertEquals(Currency.getInstance("EUR"), gson.fromJson("\"EUR\"", Currency.class));
        assertEquals("\"EUR\"", gson.toJson(Currency.getInstance("EUR")));
        assertNull(gson.fromJson("null", Currency.class));
        assertEquals("null", gson.toJson(null, Currency.class));
        AtomicLongArray longs = gson.fromJson("[1,2,9007199254740993]", AtomicLongArray.class);
        assertEquals("[1, 2, 9007199254740993]", longs.toString());
        assertEquals("[1,2,9007199254740993]", gson.toJson(longs));
        Date date = new Date(1_600_000_000_000L);
        assertEquals(date, gson.fromJson(gson.toJson(date), Date.class));
    }

    @Test
    void factoriesBuildCollectionsAndMaps() throws Exception {
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new CollectionTypeAdapterFactory(CONSTRUCTORS)).create();
        Collection<Integer> set = gson.fromJson("[3,1,3]", new TypeToken<LinkedHashSet<Integer>>() {}.getType());
        assertEquals(new LinkedHashSet<>(Arrays.asList(3, 1)), set);
        assertEquals("[3,1]", gson.toJson(set, new TypeToken<LinkedHashSet<Integer>>() {}.getType()));
        // An element of a subclass is written with its own fields.
        List<Shape> shapes = Arrays.asList(new Shape(), new Square());
        assertEquals("[{\"sides\":3},{\"side\":2,\"sides\":4}]", gson.toJson(shapes, new TypeToken<List<Shape>>() {}.getType()));

        CollectionAdapter<Integer> ordered = new CollectionAdapter<>(gson, Integer.class, TypeAdapters.INTEGER.nullSafe(),
                new LinkedHashSetFactory(CONSTRUCTORS));
        assertEquals(Arrays.asList(2, 1), new ArrayList<>(ordered.fromJson("[2,1,2]")));
        Object linked = new LinkedMapFactory(CONSTRUCTORS).construct();
        Object concurrent = new ConcurrentMapFactory(CONSTRUCTORS).construct();
        Object tree = new TreeMapConstructor(CONSTRUCTORS).construct();
        assertTrue(linked instanceof LinkedHashMap && ((Map<?, ?>) linked).isEmpty());
        assertTrue(concurrent instanceof ConcurrentHashMap && ((Map<?, ?>) concurrent).isEmpty());
        assertTrue(tree instanceof TreeMap && ((Map<?, ?>) tree).isEmpty());
        assertNotSame(tree, new TreeMapConstructor(CONSTRUCTORS).construct());
    }

    static class Shape {
        int sides = 3;
    }

    static class Square extends Shape {
        int side = 2;
        Square() {
            sides = 4;
        }
    }

    @Test
    void dynamicAdapterReadsAndWritesUntypedTrees() throws Exception {
        DynamicTypeAdapter adapter = new DynamicTypeAdapter(new Gson());
        Object tree = adapter.fromJson("{\"a\":[1,\"x\",true,null],\"b\":{\"c\":2}}");
        Map<?, ?> map = (Map<?, ?>) tree;
        assertEquals(Arrays.asList(1.0, "x", true, null), map.get("a"));
        assertEquals(Collections.singletonMap("c", 2.0), map.get("b"));
        assertEquals("{\"a\":[1.0,\"x\",true,null],\"b\":{\"c\":2.0}}", adapter.toJson(tree));
        assertEquals("{}", adapter.toJson(new Object()));
        assertSame(DynamicTypeAdapter.class, DynamicTypeAdapter.FACTORY
                .create(new Gson(), TypeToken.get(Object.class)).getClass());
    }

    @Test
    void checkedAdapterPassesOnlyTheRequestedType() {
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new TypeHierarchyAdapterFactory(Number.class, new NumberAdapter())).create();
        assertEquals("7", gson.fromJson("7", Number.class).toString());
        assertEquals("7", gson.toJson(7, Integer.class));
        // NumberAdapter reads a lazily parsed number, which is no Integer.
        assertThrows(LauncherSyntaxException.class, () -> gson.fromJson("7", Integer.class));
    }

    @Test
    void malformedInputIsASyntaxError() {
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Short.class, new NumberTypeAdapter())
                .registerTypeAdapter(Number.class, new NumberAdapter())
                .registerTypeAdapter(BigDecimal.class, new BigDecimalAdapter())
                .create();
        assertThrows(LauncherSyntaxException.class, () -> gson.fromJson("\"1x\"", Short.class));
        assertThrows(LauncherSyntaxException.class, () -> gson.fromJson("\"1x\"", BigDecimal.class));
        assertThrows(LauncherSyntaxException.class, () -> gson.fromJson("true", Number.class));
        assertThrows(LauncherSyntaxException.class, () -> parse("{\"a\":}"));
        assertThrows(LauncherSyntaxException.class, () -> parse("[1,"));
    }

    @Test
    void floatAdapterRefusesNaNAndInfinity() {
        FloatTypeAdapter adapter = new FloatTypeAdapter(null);
        assertThrows(IllegalArgumentException.class, () -> adapter.toJson(Float.NaN));
        assertThrows(IllegalArgumentException.class, () -> adapter.toJson(Double.POSITIVE_INFINITY));
    }
}
