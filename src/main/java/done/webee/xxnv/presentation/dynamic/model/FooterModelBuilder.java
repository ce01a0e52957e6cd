/*
 * Empty builder interface for the footer model; declares no methods.
 */
package done.webee.xxnv.presentation.dynamic.model;

public interface FooterModelBuilder {
}
