// Stand-in for SimpleRecyclerView (jaychang), written for this app: replaces com.jaychang.srv.Utils.
package com.jaychang.srv;

import android.content.Context;

public final class Utils {
  private Utils() {}

  public static int dpToPx(Context context, int dp) {
    return Math.round(dp * context.getResources().getDisplayMetrics().density);
  }
}
