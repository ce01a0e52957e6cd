/*
 * Empty marker interface that RadioGroupModel_ implements; it declares no methods.
 */
package done.webee.xxnv.presentation.dynamic.model;

public interface RadioGroupModelBuilder {
}
