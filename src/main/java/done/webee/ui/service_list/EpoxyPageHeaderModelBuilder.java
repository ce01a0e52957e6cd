/*
 * Marker type for the page-header model's builder, with no methods.
 */
package done.webee.ui.service_list;

public interface EpoxyPageHeaderModelBuilder {
}
