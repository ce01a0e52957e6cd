package done.webee.xxnv.presentation.skarlet.model.component;

/**
 * Row with a small image beside the texts.
 */
public abstract class ComponentSmallImageModel extends ComponentModel {
}
