package done.webee.ui.delorean;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.parceler.Parcels;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.util.StyleUtil;

import java.util.Objects;

/**
 * Shows a dialog built from a Delorean: title, description, an optional web page and up to two
 * action buttons. newInstance puts the data into the fragment arguments, and onCreate reads it
 * back from there. onCreateView inflates and binds the views and colours the buttons.
 * onViewCreated then fills them from the data, and onResume sets the window width. A button click
 * goes to the listener if one is set; otherwise it closes the dialog.
 */
public class DeloreanDialogFragment extends DialogFragment {

    private static final String TAG_DELOREAN_DIALOG_DATA = "tag_delorean_dialog_data";

    @BindView(R.id.textview_delorean_dialog_title)
    TextView titleTextView;

    @BindView(R.id.textview_delorean_dialog_description)
    TextView descriptionTextView;

    @BindView(R.id.webview_delorean_dialog)
    WebView webview;

    @BindView(R.id.button_delorean_dialog_positive_action)
    Button positiveActionButton;

    @BindView(R.id.button_delorean_dialog_negative_action)
    Button negativeActionButton;

    @BindView(R.id.linearlayout_delorean_action_container)
    LinearLayout actionContainerLinearLayout;

    /**
     * Stays null if the arguments hold no wrapped data, in which case populateViews leaves the
     * layout as inflated.
     */
    private Delorean delorean;

    /**
     * When this is set, the buttons no longer close the dialog on their own, so the listener must
     * call dismiss itself if it wants the dialog closed.
     */
    private OnClickListener onClickListener;

    /**
     * Read by populateViews to choose how the action container arranges its buttons.
     */
    public enum OrientationType {
        HORIZONTAL,
        VERTICAL
    }

    public interface OnClickListener {
        void onNegativeClick(Dialog dialog);

        void onPositiveClick(Dialog dialog);
    }

    /**
     * The data goes through the arguments Bundle, so a fragment recreated by the system gets the
     * same content back in onCreate.
     */
    public static DeloreanDialogFragment newInstance(Delorean data) {

        // Arguments
        final Bundle args = new Bundle();
        args.putParcelable(TAG_DELOREAN_DIALOG_DATA, Parcels.wrap(data));

        // Fragment
        final DeloreanDialogFragment deloreanDialogFragment = new DeloreanDialogFragment();
        deloreanDialogFragment.setArguments(args);
        return deloreanDialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Throws if the fragment was created without arguments, for example by a constructor call
        // that skips newInstance.
        final Bundle arguments = Objects.requireNonNull(getArguments());
        this.delorean = Parcels.unwrap(arguments.getParcelable(TAG_DELOREAN_DIALOG_DATA));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View contentView = inflater.inflate(R.layout.fragment_delorean_dialog, container);

        // The title feature has to be removed before the dialog's content view is set, which
        // happens after onCreateView returns.
        Objects.requireNonNull(getDialog().getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Binding must come before applyButtonStyles, because the view fields are null until this
        // call fills them.
        ButterKnife.bind(this, contentView);

        applyButtonStyles();

        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        final Window window = getDialog().getWindow();
        final Point size = new Point();
        final Display display = Objects.requireNonNull(window).getWindowManager().getDefaultDisplay();
        display.getSize(size);

        // Width is 75% of the display, truncated toward zero. For example, 1081 px gives 810.75,
        // which becomes 810. It runs on every resume, so it is recomputed whenever the fragment
        // comes back to the front.
        final int capped_width = (int) (size.x * .75);

        window.setLayout(capped_width, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        populateViews();
    }

    /**
     * commitAllowingStateLoss lets the dialog be shown even after the activity has saved its
     * state. If that state is later restored, this transaction is not part of it. Any
     * IllegalStateException from the transaction is only printed, and the dialog is simply not
     * shown.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            final FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }


    /**
     * Either the listener gets the click or, with no listener, the dialog is dismissed, never
     * both.
     */
    @OnClick(R.id.button_delorean_dialog_positive_action)
    public void onClickPositiveButton() {
        if (onClickListener != null) {
            onClickListener.onPositiveClick(getDialog());
        } else {
            dismiss();
        }
    }

    @OnClick(R.id.button_delorean_dialog_negative_action)
    public void onClickNegativeButton() {
        if (onClickListener != null) {
            onClickListener.onNegativeClick(getDialog());
        } else {
            dismiss();
        }
    }

    /**
     * The listener is a plain field and is not in the arguments, so a recreated fragment has none
     * and its buttons just dismiss.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * requireNonNull throws if the fragment is not attached to a context when this runs from
     * onCreateView.
     */
    private void applyButtonStyles() {
        positiveActionButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), Objects.requireNonNull(getContext())));
        negativeActionButton.setBackground(StyleUtil.createButtonBackground(getResources().getColor(R.color.grey2), Objects.requireNonNull(getContext())));
        titleTextView.setTextColor(LocalDataManager.getGenericColorSecondary());
    }

    /**
     * Null and empty strings count the same here. An empty title or description keeps the layout's
     * default text. A button whose title is empty is hidden, so data with a null negative title
     * shows only the positive button.
     */
    private void populateViews() {
        if (this.delorean != null) {
            final String title = this.delorean.title;
            if (!TextUtils.isEmpty(title)) {
                titleTextView.setText(title);
            }
            final String description = this.delorean.description;
            if (!TextUtils.isEmpty(description)) {
                descriptionTextView.setText(description);
            }

            final String positiveActionTitle = this.delorean.positiveActionTitle;
            if (!TextUtils.isEmpty(positiveActionTitle)) {
                positiveActionButton.setText(positiveActionTitle);
            }

            final String negativeActionTitle = this.delorean.negativeActionTitle;
            if (!TextUtils.isEmpty(negativeActionTitle)) {
                negativeActionButton.setText(negativeActionTitle);
            }

            if (TextUtils.isEmpty(positiveActionTitle)) {
                positiveActionButton.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(negativeActionTitle)) {
                negativeActionButton.setVisibility(View.GONE);
            }

            final String link = this.delorean.link;
            // Only a non-empty link gets a page loaded; otherwise the web view is hidden and takes
            // no space.
            if (!TextUtils.isEmpty(link)) {
                loadWebLink(link);
            } else {
                webview.setVisibility(View.GONE);
            }

            final OrientationType orientationTypeEnum = this.delorean.orientationType;
            // With no orientation set, the layout's own orientation is kept. HORIZONTAL and any
            // other value map to LinearLayout.HORIZONTAL.
            if (orientationTypeEnum != null) {
                int orientationType;
                switch (orientationTypeEnum) {
                    case VERTICAL:
                        orientationType = LinearLayout.VERTICAL;
                        break;
                    case HORIZONTAL:
                    default:
                        orientationType = LinearLayout.HORIZONTAL;
                }
                actionContainerLinearLayout.setOrientation(orientationType);
            }

            // One flag controls both the back button and touches outside the dialog; a false value
            // leaves only the buttons to close it.
            this.getDialog().setCanceledOnTouchOutside(this.delorean.isCancelable);
            this.getDialog().setCancelable(this.delorean.isCancelable);
        }
    }

    /**
     * JavaScript is turned on, and wide viewport with overview mode makes the page load zoomed out
     * to fit the view's width. The link is passed to loadUrl exactly as given.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void loadWebLink(@NonNull String link) {
        final WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        webview.loadUrl(link);
    }

}
