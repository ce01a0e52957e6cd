/*
 * Empty model; the photo picker cell reads no data from it.
 */
package done.webee.ui.service_detail.photo_picker;

public class PhotoPickerModel {
}
