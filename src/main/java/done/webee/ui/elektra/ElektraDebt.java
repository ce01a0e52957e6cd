/*
 * One debt line read from JSON. debtAmount is what the debt screen shows as the total, and
 * debtTotal is what each list row shows.
 */
package done.webee.ui.elektra;

import com.google.gson.annotations.SerializedName;

public class ElektraDebt {

  @SerializedName("department_name")
  public String departmentName;

  @SerializedName("dept_amount")
  public double debtAmount;

  @SerializedName("debt_total")
  public double debtTotal;

  @SerializedName("debt_type")
  public String debtType;

  @SerializedName("debt_currency")
  public String debtCurrency;

  public ElektraDebt() {
  }
}
