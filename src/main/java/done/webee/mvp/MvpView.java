package done.webee.mvp;

/**
 * Marker for the views that presenters drive.
 */
public interface MvpView {
}
