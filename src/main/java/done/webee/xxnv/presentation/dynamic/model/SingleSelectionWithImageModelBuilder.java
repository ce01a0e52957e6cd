/*
 * Empty marker interface that SingleSelectionWithImageModel_ implements; it declares no methods.
 */
package done.webee.xxnv.presentation.dynamic.model;

public interface SingleSelectionWithImageModelBuilder {
}
