/*
 * Marks a method as an event handler and is kept at runtime so reflection can find it; handlers
 * run on the main thread unless threadMode says otherwise.
 */
package com.belnofen.common.manager.event;

import com.belnofen.common.manager.event.inner.ThreadMode;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Subscribe {

    ThreadMode threadMode() default ThreadMode.MAIN_THREAD;

}
