package done.webee.xxnv.presentation.dynamic.model;

/**
 * Dummy interface for Epoxy model.
 */
public interface CheckBoxListModelBuilder {
}
