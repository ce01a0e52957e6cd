/*
 * Lists the six kinds of survey, from general to check-out.
 */
package done.webee.ui.survey;

public enum SurveyType {
  GENERAL,
  MIDSTAY,
  INSTAY,
  POSTSTAY,
  CHECKIN,
  CHECKOUT,
  ;

}
