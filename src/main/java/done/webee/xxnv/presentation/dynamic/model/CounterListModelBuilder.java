/*
 * Empty builder interface for the counter list model; declares no methods.
 */
package done.webee.xxnv.presentation.dynamic.model;

public interface CounterListModelBuilder {
}
