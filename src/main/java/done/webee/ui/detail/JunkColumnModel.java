/*
 * Pair of strings for one JunkColumnCell row; the empty constructor serves
 * JunkColumnModel$$Parcelable when reading.
 */
package done.webee.ui.detail;

import org.parceler.Parcel;

@Parcel
public class JunkColumnModel {
    String first;
    String second;

    public JunkColumnModel() {
    }

    public JunkColumnModel(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
