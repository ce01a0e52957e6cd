// Stand-in for the ZBar barcode scanner (dm7), written for this app: replaces me.dm7.barcodescanner.zbar.Result (a scanned code).
package me.dm7.barcodescanner.zbar;

public class Result {
  private String contents;

  public String getContents() {
    return contents;
  }

  public void setContents(String contents) {
    this.contents = contents;
  }
}
