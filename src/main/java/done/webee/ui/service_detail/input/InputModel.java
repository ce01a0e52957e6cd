/*
 * Holds what an InputCell shows: the input kind, title, hint, single-line flag and text. Only text
 * is mutable, because InputCell writes each edit back into it.
 */
package done.webee.ui.service_detail.input;

public class InputModel {
  final InputType inputType;
  final String title;
  final String contenthint;
  final boolean isContentSingleLine;
  String text;

  public InputModel(InputType inputType, String title, String text, String contenthint, boolean isContentSingleLine) {
    this.inputType = inputType;
    this.title = title;
    this.contenthint = contenthint;
    this.isContentSingleLine = isContentSingleLine;
    this.text = text;
  }
}
