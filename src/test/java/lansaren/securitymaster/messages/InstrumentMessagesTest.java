/*
 * Finds every concrete record class of the package by listing the class files that sit next to
 * CMELeg. Each one is filled through all of its one-argument setters by reflection. The test
 * checks that clone, copyFrom, equals, hashCode, toString, reset and nullify agree on it. A sample
 * value is picked from each setter's parameter type, and list elements that are records are made
 * and filled by recursion.
 */
package lansaren.securitymaster.messages;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import lansaren.qsrv.hf.pub.RecordInterface;
import lansaren.util.collections.generated.IntegerArrayList;
import lansaren.util.collections.generated.ObjectArrayList;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;
import rtmath.containers.BinaryArray;
import rtmath.containers.interfaces.BinaryArrayReadOnly;

import static org.junit.jupiter.api.Assertions.*;

/** Every concrete record of the package, each property set through its setter. */
class InstrumentMessagesTest {

    static List<Class<?>> records() throws Exception {
        // Turns the resource URL of CMELeg.class into a file path and lists its folder, so the
        // classes must sit in a directory on disk. Names are sorted so the cases run in a stable
        // order.
        try (Stream<Path> files = Files.list(Path.of(CMELeg.class.getResource("CMELeg.class").toURI()).getParent())) {
            // Only non-abstract classes that implement RecordInterface are kept; every other class
            // file in the folder is dropped.
            return files.map(f -> f.getFileName().toString()).filter(n -> n.endsWith(".class")).sorted()
                .<Class<?>>map(n -> load(CMELeg.class.getPackageName() + "." + n.replace(".class", "")))
                .filter(c -> RecordInterface.class.isAssignableFrom(c) && !Modifier.isAbstract(c.getModifiers()))
                .toList();
        }
    }

    @ParameterizedTest
    @MethodSource("records")
    void copiesComparesAndClears(Class<?> type) throws Exception {
        RecordInterface fresh = create(type), full = fill(create(type));
        // The new record must differ from the filled one, which needs at least one set value to
        // take part in equals.
        assertNotEquals(fresh, full);
        assertEquals(full, full.clone());
        assertEquals(full.hashCode(), full.clone().hashCode());
        assertEquals(full.toString(), full.clone().toString());
        assertEquals(full, create(type).copyFrom(full));
        // Reset runs on a clone so that full stays filled for the later checks; a reset record
        // must equal, and print like, a new one.
        RecordInterface reset = ((RecordInterface) full.clone()).reset();
        assertEquals(fresh, reset);
        assertEquals(fresh.toString(), reset.toString());
        // nullify is compared with a nullified new record, so the test does not assume that
        // nullify and construction give the same state.
        RecordInterface nulled = ((RecordInterface) full.clone()).nullify();
        assertEquals(create(type).nullify(), nulled);
        for (Method setter : setters(type)) {
            // The property is the setter name after set: for a setter setAbc, hasAbc must be true
            // when filled and false after nullify, and toString must contain the quoted name
            // "abc".
            String property = setter.getName().substring(3);
            Method has = type.getMethod("has" + property);
            assertTrue((boolean) has.invoke(full), property);
            assertFalse((boolean) has.invoke(nulled), property);
            String name = Character.toLowerCase(property.charAt(0)) + property.substring(1);
            assertTrue(full.toString().contains("\"" + name + "\""), property);
        }
    }

    private static Class<?> load(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Every record class needs a public no-argument constructor, or newInstance throws and the
     * case fails.
     */
    private static RecordInterface create(Class<?> type) throws Exception {
        return (RecordInterface) type.getConstructor().newInstance();
    }

    /**
     * Any public one-argument method whose name starts with set counts, inherited ones included,
     * so fill and the has-checks cover the same set.
     */
    private static List<Method> setters(Class<?> type) {
        return Stream.of(type.getMethods()).filter(m -> m.getName().startsWith("set") && m.getParameterCount() == 1)
            .toList();
    }

    private static RecordInterface fill(RecordInterface record) throws Exception {
        for (Method setter : setters(record.getClass()))
            setter.invoke(record, sample(setter));
        return record;
    }

    private static Object sample(Method setter) throws Exception {
        Class<?> type = setter.getParameterTypes()[0];
        if (type == CharSequence.class)
            return setter.getName().substring(3);
        if (type == int.class)
            return 7;
        if (type == short.class)
            return (short) 7;
        if (type == long.class)
            return 0x31C0000000000007L;
        if (type == boolean.class)
            return true;
        if (type.isEnum())
            return last(type);
        if (type == IntegerArrayList.class) {
            IntegerArrayList list = new IntegerArrayList(1);
            list.add(7);
            return list;
        }
        // Binary properties get one byte of value 7, copied into a BinaryArray from an anonymous
        // read-only view of size 1.
        if (type == BinaryArrayReadOnly.class) {
            BinaryArray array = new BinaryArray();
            array.assign(new BinaryArrayReadOnly() {
                public int size() { return 1; }
                public byte get(int index) { return 7; }
            });
            return array;
        }
        // Every other parameter type is treated as a generic list. The element type is read from
        // the setter's generic signature, so a setter that takes anything else fails this cast.
        ParameterizedType listType = (ParameterizedType) setter.getGenericParameterTypes()[0];
        Class<?> element = (Class<?>) listType.getActualTypeArguments()[0];
        ObjectArrayList<Object> list = new ObjectArrayList<>();
        // For a record element, a trailing Info is stripped from the element class name to find
        // the concrete class, which is then created and filled the same way.
        list.add(element.isEnum() ? last(element) : fill(create(load(element.getName().replaceFirst("Info$", "")))));
        return list;
    }

    private static Object last(Class<?> enumType) {
        Object[] values = enumType.getEnumConstants();
        return values[values.length - 1];
    }
}
