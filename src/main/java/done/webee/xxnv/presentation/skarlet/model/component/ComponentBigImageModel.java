package done.webee.xxnv.presentation.skarlet.model.component;

/**
 * Card with a large image, shown in the big-component carousel.
 */
public abstract class ComponentBigImageModel extends ComponentModel {
}
