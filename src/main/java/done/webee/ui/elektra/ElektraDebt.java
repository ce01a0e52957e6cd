package done.webee.ui.elektra;

import json.JsonFieldName;

/**
 * A single debt line. It is also used for the total, where debtAmount and debtCurrency are what
 * gets shown.
 */
public class ElektraDebt {

  @JsonFieldName("department_name")
  public String departmentName;

  /**
   * The JSON key is "dept_amount", spelled differently from debt_total.
   */
  @JsonFieldName("dept_amount")
  public double debtAmount;

  @JsonFieldName("debt_total")
  public double debtTotal;

  @JsonFieldName("debt_type")
  public String debtType;

  @JsonFieldName("debt_currency")
  public String debtCurrency;

  public ElektraDebt() {
  }
}
