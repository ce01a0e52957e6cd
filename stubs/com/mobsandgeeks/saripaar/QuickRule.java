// Stand-in for Saripaar, written for this app: replaces com.mobsandgeeks.saripaar.QuickRule (a rule added with Validator.put).
package com.mobsandgeeks.saripaar;

import android.content.Context;
import android.view.View;

public abstract class QuickRule<V extends View> {
  /** What the Validator calls; by default it checks the view itself. */
  @SuppressWarnings("unchecked")
  public boolean isValid(Object value) {
    return isValid((V) value);
  }

  public abstract boolean isValid(V view);

  public abstract String getMessage(Context context);
}
