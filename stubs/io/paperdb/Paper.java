// Stand-in for PaperDB, written for this app: replaces io.paperdb.Paper (a key-value store kept in files under filesDir/io.paperdb).
package io.paperdb;

import android.content.Context;

import java.io.File;

public final class Paper {
  private static Context context;
  private static Book book;

  private Paper() {}

  public static void init(Context context) {
    Paper.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    book = null;
  }

  public static synchronized Book book() {
    if (context == null) throw new IllegalStateException("Paper.init is not called");
    if (book == null) book = new Book(new File(context.getFilesDir(), "io.paperdb"));
    return book;
  }
}
