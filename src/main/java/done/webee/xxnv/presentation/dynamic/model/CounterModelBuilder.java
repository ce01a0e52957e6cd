/*
 * Empty builder interface for the counter model; declares no methods.
 */
package done.webee.xxnv.presentation.dynamic.model;

public interface CounterModelBuilder {
}
