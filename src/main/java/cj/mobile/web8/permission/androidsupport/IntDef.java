package cj.mobile.web8.permission.androidsupport;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Source retention: the annotation is dropped at compile time and serves only lint and IDE checks.
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.ANNOTATION_TYPE})
public @interface IntDef {
    /** Defines the allowed constants for this element */
    public long[] value() default {};

    /** Defines whether the constants can be used as a flag, or just as an enum (the default) */
    public boolean flag() default false;
}
