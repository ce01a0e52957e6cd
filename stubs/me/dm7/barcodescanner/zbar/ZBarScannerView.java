// Stand-in for the ZBar barcode scanner (dm7), written for this app: replaces me.dm7.barcodescanner.zbar.ZBarScannerView; no camera here, it starts and stops and never reads a code by itself.
package me.dm7.barcodescanner.zbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ZBarScannerView extends FrameLayout {
  public interface ResultHandler {
    void handleResult(Result rawResult);
  }

  private ResultHandler resultHandler;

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
  }

  public void stopCamera() {
    setBackground(null);
  }
}
