// Stand-in for Saripaar, written for this app: replaces com.mobsandgeeks.saripaar.annotation.Min (checked by Validator).
package com.mobsandgeeks.saripaar.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Min {
  int value();

  int messageResId() default -1;
}
