/*
 * Empty interface that EpoxyServiceModel_ implements.
 */
package done.webee.ui.service_list;

public interface EpoxyServiceModelBuilder {
}
