/*
 * Marker type for the empty-state model's builder; it declares no methods.
 */
package done.webee.ui.service_list;

public interface EpoxyEmptyStateModelBuilder {
}
