/*
 * Empty interface implemented by DuesDetailModel_, declaring no methods.
 */
package done.webee.ui.dues;

public interface DuesDetailModelBuilder {
}
