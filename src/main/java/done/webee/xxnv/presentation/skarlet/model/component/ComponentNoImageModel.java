package done.webee.xxnv.presentation.skarlet.model.component;

/**
 * Row with texts only.
 */
public abstract class ComponentNoImageModel extends ComponentModel {
}
