package done.webee.ui.elektra;

import json.JsonFieldName;

/**
 * Country entry read from the country_name key.
 */
public class ElektraCountry {

  @JsonFieldName("country_name")
  public String name;

  public ElektraCountry() {
  }

}
