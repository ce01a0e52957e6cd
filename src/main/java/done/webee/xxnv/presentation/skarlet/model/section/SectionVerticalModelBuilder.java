/*
 * Empty builder interface, implemented by SectionVerticalModel_.
 */
package done.webee.xxnv.presentation.skarlet.model.section;

public interface SectionVerticalModelBuilder {
}
