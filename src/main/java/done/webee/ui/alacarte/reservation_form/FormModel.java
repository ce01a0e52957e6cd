/*
 * Holds the single title string that a FormCell shows.
 */
package done.webee.ui.alacarte.reservation_form;

class FormModel {
  String title;
}
