/*
 * Names the kinds of field an InputCell can be tagged with.
 */
package done.webee.ui.service_detail.input;

public enum InputType {
  ROOM_NUMBER,
  NOTE,
  NAME,
  SURNAME,
  EMAIL
}
