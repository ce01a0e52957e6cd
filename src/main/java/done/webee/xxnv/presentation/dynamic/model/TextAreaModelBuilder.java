/*
 * Marker interface that TextAreaModel_ implements; it declares no methods of its own.
 */
package done.webee.xxnv.presentation.dynamic.model;

public interface TextAreaModelBuilder {
}
