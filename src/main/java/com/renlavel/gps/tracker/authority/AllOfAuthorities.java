package com.renlavel.gps.tracker.authority;

import com.renlavel.gps.tracker.enums.Authorities;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Indicates that if ALL of the listed authorities are allowed,
 * this component is visible.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface AllOfAuthorities {
    /**
     * Id of the menu item or view to show or hide. It defaults to 0.
     */
    int id() default 0;
    /**
     * Compared by toString() against the allowed authority set.
     */
    Authorities[] authorities();
}
