/*
 * Reads, by reflection, the first type argument a class passes to its direct superclass, and
 * returns Object.class when there is none.
 */
package com.zalrerex.appupdater.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 泛型工具类
 */
public class GenericsUtils {

    /**
     * 父类声明的第一个泛型参数，如 {@code Parser extends ResponseParser<UpdateBean>} 得到 UpdateBean；
     * 父类未声明泛型参数时返回 Object.class
     */
    public static Type getSuperClassGenricType(Class<?> clazz) {
        Type genType = clazz.getGenericSuperclass();
        // A non-generic parent comes back as a plain Class, and Object's parent as null; both fail
        // this test.
        if (!(genType instanceof ParameterizedType)) {
            return Object.class;
        }
        Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
        if (params.length == 0) {
            return Object.class;
        }
        return params[0];
    }
}
