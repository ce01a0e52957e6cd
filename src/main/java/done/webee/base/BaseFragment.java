/*
 * Inflates the layout a subclass names and binds its ButterKnife fields to it, and shows a
 * confirmation dialog whose answers carry back the tag the caller passed.
 */
package done.webee.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import done.webee.R;
import done.webee.ui.dialog.ConfirmationDialogFragment;

import java.util.Objects;

public abstract class BaseFragment extends Fragment {

    /**
     * Read on every onCreateView call, so each subclass names its own layout.
     */
    protected abstract int getLayoutResId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    protected void showConfirmationDialog(String message, String title, final String tag) {
        ConfirmationDialogFragment dialogFragment = ConfirmationDialogFragment.newInstance(message,
                title, getString(R.string.label_ok), getString(R.string.label_cancel));

        // The tag tells the handlers which dialog answered when a fragment shows several.
        dialogFragment.setDialogClickListener(new ConfirmationDialogFragment.OnClickListener() {
                                                  @Override
                                                  public void onPositiveClick() {
                                                      onConfirmed(tag);
                                                  }

                                                  @Override
                                                  public void onNegativeClick() {
                                                      onCancelled(tag);
                                                  }
                                              }

        );
        FragmentManager fragmentManager = getFragmentManager();
        // requireNonNull throws NullPointerException if the fragment is not attached, because
        // getFragmentManager then returns null.
        dialogFragment.show(Objects.requireNonNull(fragmentManager), "");
    }

    private void onConfirmed(String tag) {
    }

    /**
     * Subclasses override this to learn of a negative answer; tag is the value given to
     * showConfirmationDialog.
     */
    public void onCancelled(String tag) {
        // Implement this is you need to know the answer.
    }
}
