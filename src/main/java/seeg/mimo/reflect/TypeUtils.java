/*
 * Reflection helpers that reduce a Type to its raw Class and test whether a class is a primitive,
 * String or one of the boxed wrapper types, Void included.
 */
package seeg.mimo.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class TypeUtils {
    public static Class<?> getRawClass(Type type) {
        // Unwraps parameterized types until a Class remains, so List<String> yields List;
        // wildcards, type variables and generic array types reach the throw.
        while (true) {
            if (type instanceof Class) {
                return (Class<?>) type;
            }
            if (type instanceof ParameterizedType) {
                type = ((ParameterizedType) type).getRawType();
            } else {
                throw new IllegalArgumentException("TODO");
            }
        }
    }

    /**
     * 简单类型包括
     * boolean,char,byte,short,int,long,float,double,void等基本类型;
     * 内置类型(Integer,String,Float,Boolean,Character,Byte,Short,Long,Double,Void);
     */
    public static boolean isSimpleType(Class<?> rawClass) {
        // isPrimitive covers the eight primitive types and void; a null argument throws
        // NullPointerException here.
        if (rawClass.isPrimitive()) {
            return true;
        }

        if (rawClass.equals(String.class)) {
            return true;
        }
        if (rawClass.equals(Integer.class)) {
            return true;
        }

        if (rawClass.equals(Long.class)) {
            return true;
        }
        if (rawClass.equals(Double.class)) {
            return true;
        }
        if (rawClass.equals(Float.class)) {
            return true;
        }
        if (rawClass.equals(Boolean.class)) {
            return true;
        }
        if (rawClass.equals(Short.class)) {
            return true;
        }
        if (rawClass.equals(Character.class)) {
            return true;
        }
        if (rawClass.equals(Byte.class)) {
            return true;
        }
        if (rawClass.equals(Void.class)) {
            return true;
        }
        // Arrays and every other class, including other Number subclasses such as BigDecimal, are
        // not simple.
        return false;
    }

}
