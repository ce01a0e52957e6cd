/*
 * Empty interface with no members.
 */
package done.webee.ui.service_list;

public interface EpoxyStaySelectionModelBuilder {
}
