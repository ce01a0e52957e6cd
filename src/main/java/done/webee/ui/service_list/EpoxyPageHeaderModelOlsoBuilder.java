/*
 * Marker type for the Olso page-header builder; it declares no methods.
 */
package done.webee.ui.service_list;

public interface EpoxyPageHeaderModelOlsoBuilder {
}
