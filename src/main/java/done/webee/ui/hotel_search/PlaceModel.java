/*
 * A place's name and coordinates; read builds it through the no-argument constructor.
 */
package done.webee.ui.hotel_search;

import com.google.android.gms.maps.model.LatLng;

import org.parceler.Parcel;

@Parcel
public class PlaceModel {

  public String name;
  public LatLng latlng;

  public PlaceModel() {

  }

}
