/*
 * Marker interface that TitleModel_ implements, with no methods of its own.
 */
package done.webee.xxnv.presentation.dynamic.model;

public interface TitleModelBuilder {
}
