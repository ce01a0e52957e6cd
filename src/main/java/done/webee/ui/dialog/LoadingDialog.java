/*
 * A dialog fragment shows a loading indicator, colored with the stored secondary color as soon as
 * its view is created. Its dialog creation and onCreate only defer to the superclass.
 */
package done.webee.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.data.local.LocalDataManager;

public class LoadingDialog extends DialogFragment {

    public LoadingDialog() {
    }

    @BindView(R.id.avi_loading)
    AVLoadingIndicatorView indicatorView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves it to the DialogFragment to attach the view, instead of adding it
        // to the container here.
        View view = inflater.inflate(R.layout.fragment_loading, container, false);

        ButterKnife.bind(this, view);

        // Must follow ButterKnife.bind, because indicatorView is null until then.
        applyIndicatorColor();

        return view;
    }

    private void applyIndicatorColor() {
        indicatorView.setIndicatorColor(LocalDataManager.getGenericColorSecondary());
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
