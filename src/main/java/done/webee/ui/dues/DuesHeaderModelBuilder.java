/*
 * Empty interface for the header model; it declares no methods.
 */
package done.webee.ui.dues;

public interface DuesHeaderModelBuilder {
}
