// Stand-in for the ZBar barcode scanner (dm7), written for this app: replaces me.dm7.barcodescanner.zbar.ZBarScannerView; no camera here: a started camera reads the text its caller (a test or the start) holds in front of it (showToCamera) and hands it to the result handler.
package me.dm7.barcodescanner.zbar;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ZBarScannerView extends FrameLayout {
  public interface ResultHandler {
    void handleResult(Result rawResult);
  }

  /** The one camera of the device: the view that started it last. */
  private static ZBarScannerView started;
  private static String inFront;
  private ResultHandler resultHandler;

  /** Holds a code with this text in front of the camera: the started camera (now or once it starts) reads it once. */
  public static void showToCamera(String text) {
    inFront = text;
    if (started != null) started.read();
  }

  private void read() {
    if (inFront == null || resultHandler == null || started != this) return;
    Result result = new Result();
    result.setContents(inFront);
    inFront = null;
    new Handler(Looper.getMainLooper()).post(() -> resultHandler.handleResult(result));
  }

  public ZBarScannerView(Context context) {
    this(context, null);
  }

  public ZBarScannerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setResultHandler(ResultHandler resultHandler) {
    this.resultHandler = resultHandler;
  }

  public void startCamera() {
    setBackgroundColor(Color.BLACK);
    started = this;
    read();
  }

  public void stopCamera() {
    setBackground(null);
    if (started == this) started = null;
  }
}
