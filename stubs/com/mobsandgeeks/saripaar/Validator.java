// Stand-in for Saripaar, written for this app: replaces com.mobsandgeeks.saripaar.Validator (checks the controller's annotated view fields and the QuickRules put for views).
package com.mobsandgeeks.saripaar;

import android.content.Context;
import android.util.Patterns;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.mobsandgeeks.saripaar.annotation.Checked;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.Min;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class Validator {
  public interface ValidationListener {
    void onValidationSucceeded();

    void onValidationFailed(List<ValidationError> errors);
  }

  private final Object controller;
  private ValidationListener listener;
  /** Rules per view in field order: annotations, then QuickRules. */
  private Map<View, List<Object>> rules;
  private View passwordView;

  public Validator(Object controller) {
    this.controller = controller;
  }

  public void setValidationListener(ValidationListener listener) {
    this.listener = listener;
  }

  public void put(View view, QuickRule<?> rule) {
    rules().computeIfAbsent(view, v -> new ArrayList<>()).add(rule);
  }

  public void removeRules(View view) {
    rules().remove(view);
  }

  public void validate() {
    List<ValidationError> errors = new ArrayList<>();
    for (Map.Entry<View, List<Object>> entry : rules().entrySet()) {
      View view = entry.getKey();
      if (!isVisible(view)) continue;
      List<Function<Context, String>> failed = new ArrayList<>();
      for (Object rule : entry.getValue()) {
        if (rule instanceof QuickRule) {
          QuickRule<?> quickRule = (QuickRule<?>) rule;
          if (!quickRule.isValid((Object) view)) failed.add(quickRule::getMessage);
        } else if (!isValid((Annotation) rule, view)) {
          failed.add(context -> message((Annotation) rule, view.getContext()));
        }
      }
      if (!failed.isEmpty()) errors.add(new ValidationError(view, failed));
    }
    if (listener == null) return;
    if (errors.isEmpty()) listener.onValidationSucceeded();
    else listener.onValidationFailed(errors);
  }

  private Map<View, List<Object>> rules() {
    if (rules != null) return rules;
    rules = new LinkedHashMap<>();
    for (Class<?> c = controller.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
      for (Field field : c.getDeclaredFields()) {
        if (!View.class.isAssignableFrom(field.getType())) continue;
        List<Object> annotations = new ArrayList<>();
        for (Annotation a : field.getDeclaredAnnotations()) {
          if (a.annotationType().getPackage() == NotEmpty.class.getPackage()) annotations.add(a);
        }
        if (annotations.isEmpty()) continue;
        try {
          field.setAccessible(true);
          View view = (View) field.get(controller);
          if (view == null) continue;
          rules.computeIfAbsent(view, v -> new ArrayList<>()).addAll(annotations);
          for (Object a : annotations) if (a instanceof Password && passwordView == null) passwordView = view;
        } catch (IllegalAccessException e) {
          throw new IllegalStateException(e);
        }
      }
    }
    return rules;
  }

  private static boolean isVisible(View view) {
    for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
      if (((View) v).getVisibility() != View.VISIBLE) return false;
    }
    return true;
  }

  private static String text(View view) {
    return view instanceof TextView ? String.valueOf(((TextView) view).getText()) : "";
  }

  private boolean isValid(Annotation rule, View view) {
    String text = text(view);
    if (rule instanceof NotEmpty) return !text.isEmpty() && !text.equals(((NotEmpty) rule).emptyText());
    if (rule instanceof Email) return Patterns.EMAIL_ADDRESS.matcher(text).matches();
    if (rule instanceof Password) return text.length() >= ((Password) rule).min();
    if (rule instanceof ConfirmPassword) return passwordView != null && text.equals(text(passwordView));
    if (rule instanceof Checked) return view instanceof CompoundButton && ((CompoundButton) view).isChecked();
    if (rule instanceof Min) {
      try {
        return Integer.parseInt(text.trim()) >= ((Min) rule).value();
      } catch (NumberFormatException e) {
        return false;
      }
    }
    return true;
  }

  private static String message(Annotation rule, Context context) {
    int resId = -1;
    String message = "";
    String fallback = "Invalid value";
    if (rule instanceof NotEmpty) {
      resId = ((NotEmpty) rule).messageResId();
      message = ((NotEmpty) rule).message();
      fallback = "This field is required";
    } else if (rule instanceof Email) {
      resId = ((Email) rule).messageResId();
      fallback = "Invalid email";
    } else if (rule instanceof Password) {
      resId = ((Password) rule).messageResId();
      fallback = "Invalid password";
    } else if (rule instanceof ConfirmPassword) {
      resId = ((ConfirmPassword) rule).messageResId();
      fallback = "Passwords don't match";
    } else if (rule instanceof Min) {
      resId = ((Min) rule).messageResId();
      fallback = "Should be greater than or equal to " + ((Min) rule).value();
    } else if (rule instanceof Checked) {
      resId = ((Checked) rule).messageResId();
      fallback = "Must be checked";
    }
    if (resId != -1) return context.getString(resId);
    return message.isEmpty() ? fallback : message;
  }
}
