/*
 * Country entry read from JSON, keeping only the country_name value.
 */
package done.webee.ui.elektra;

import com.google.gson.annotations.SerializedName;

public class ElektraCountry {

  @SerializedName("country_name")
  public String name;

  public ElektraCountry() {
  }

}
