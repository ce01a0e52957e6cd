// Stand-in for Saripaar, written for this app: replaces com.mobsandgeeks.saripaar.annotation.NotEmpty (checked by Validator).
package com.mobsandgeeks.saripaar.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface NotEmpty {
  int messageResId() default -1;

  String message() default "";

  /** Text that counts as empty, e.g. a placeholder. */
  String emptyText() default "";
}
