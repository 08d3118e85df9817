package com.billy.cc.core.component.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the CC component bus's AllProcess annotation (com.billy.cc, not served): marks a
 * component that serves calls in every process of the app. Here every component is registered in
 * the process that calls it, so it only marks.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface AllProcess {
}
