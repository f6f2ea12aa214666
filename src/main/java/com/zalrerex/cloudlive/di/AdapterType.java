/*
 * Qualifier that separates the FragmentPagerAdapter bindings; ActivityModule uses the values
 * "livein" and "playback".
 */
package com.zalrerex.cloudlive.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * 指明FragmentPagerAdapter的类型
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface AdapterType {
    String value() default "";
}
