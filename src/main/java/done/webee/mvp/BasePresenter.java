package done.webee.mvp;

/**
 * Holds the view a presenter drives once it is attached.
 */
public class BasePresenter<V extends MvpView> {

    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void attach(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    public V getMvpView() {
        return view;
    }
}
