// Stand-in for Saripaar, written for this app: replaces com.mobsandgeeks.saripaar.ValidationError (the failed rules of one view).
package com.mobsandgeeks.saripaar;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class ValidationError {
  private final View view;
  private final List<Function<Context, String>> messages;

  ValidationError(View view, List<Function<Context, String>> messages) {
    this.view = view;
    this.messages = messages;
  }

  public View getView() {
    return view;
  }

  /** The messages of all failed rules, one a line. */
  public String getCollatedErrorMessage(Context context) {
    List<String> lines = new ArrayList<>();
    for (Function<Context, String> message : messages) lines.add(message.apply(context));
    return String.join("\n", lines);
  }
}
