/*
 * Checks that TypeUtils.getRawClass unwraps parameterized types down to their raw class and throws
 * IllegalArgumentException for a wildcard, and that isSimpleType accepts primitives, void, String
 * and the wrapper classes but rejects Object and arrays.
 */
package seeg.mimo.reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class TypeUtilsTest {
    /**
     * Exists only so reflection can read a nested generic type holding a wildcard.
     */
    List<Map<String, ?>> field;

    @Test
    public void rawClassUnwrapsParameterizedTypesAndRejectsWildcards() throws Exception {
        // getGenericType keeps the type arguments; getType would give only the raw List.
        Type type = getClass().getDeclaredField("field").getGenericType();
        assertEquals(List.class, TypeUtils.getRawClass(type));
        Type inner = ((ParameterizedType) type).getActualTypeArguments()[0];
        assertEquals(Map.class, TypeUtils.getRawClass(inner));
        try {
            // The second argument of Map<String, ?> is the wildcard itself.
            TypeUtils.getRawClass(((ParameterizedType) inner).getActualTypeArguments()[1]);
            // AssertionError is not an IllegalArgumentException, so it escapes the catch below and
            // fails the test.
            throw new AssertionError("wildcard accepted");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void simpleTypesArePrimitivesStringsAndWrappers() {
        for (Class<?> c : new Class<?>[]{int.class, void.class, String.class, Integer.class, Long.class,
                Double.class, Float.class, Boolean.class, Short.class, Character.class, Byte.class, Void.class}) {
            // The class name is the failure message, showing which type was rejected.
            assertTrue(c.getName(), TypeUtils.isSimpleType(c));
        }
        assertFalse(TypeUtils.isSimpleType(Object.class));
        assertFalse(TypeUtils.isSimpleType(int[].class));
    }
}
