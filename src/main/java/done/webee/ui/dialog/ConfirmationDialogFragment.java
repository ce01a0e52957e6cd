/*
 * A confirmation dialog shows a title, a description and up to two action buttons, and reports
 * which button the user tapped. newInstance puts the four strings into the arguments bundle, and
 * onCreate reads them back into fields. onCreateView inflates the layout, removes the dialog's
 * title bar and window background, binds the views and colors them; onViewCreated then fills in
 * the texts. onResume makes the window 75% of the display width and centers it. A tap calls the
 * optional listener set through setDialogClickListener and then dismisses the dialog.
 */
package done.webee.ui.dialog;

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
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.util.StyleUtil;

import java.util.Objects;

public class ConfirmationDialogFragment extends DialogFragment {

    /**
     * Bundle keys that newInstance writes and onCreate reads; if one side is changed alone, the
     * matching field comes back null.
     */
    private static final String TAG_DIALOG_TITLE = "tag_dialog_title";
    private static final String TAG_DIALOG_DESCRIPTION = "tag_dialog_description";
    private static final String TAG_DIALOG_POSITIVE_ACTION_TITLE = "tag_dialog_positive_action_title";
    private static final String TAG_DIALOG_NEGATIVE_ACTION_TITLE = "tag_dialog_negative_action_title";

    @BindView(R.id.textview_confirmation_dialog_title)
    TextView titleTextView;
    @BindView(R.id.textview_confirmation_dialog_description)
    TextView descriptionTextView;
    @BindView(R.id.button_confirmation_dialog_positive_action)
    Button positiveActionButton;
    @BindView(R.id.button_confirmation_dialog_negative_action)
    Button negativeActionButton;

    /**
     * Copies of the arguments, filled in onCreate and read by bindTexts once the views exist.
     */
    private String title;
    private String description;
    private String positiveActionTitle;
    private String negativeActionTitle;
    /**
     * Optional, and kept only in this field rather than in the arguments, so it stays null unless
     * the caller sets it on this instance.
     */
    private OnClickListener onClickListener;

    /**
     * The framework recreates the fragment through this empty constructor, so all display state
     * has to travel in the arguments bundle.
     */
    public ConfirmationDialogFragment() {
    }

    /**
     * Runs from onViewCreated, after ButterKnife has bound the views in onCreateView. For the
     * title and description, a null or empty value leaves the layout's own text in place. For a
     * button, it removes the button entirely, so with both action titles empty no button is shown.
     */
    private void bindTexts() {
        if (!TextUtils.isEmpty(title)) {
            titleTextView.setText(title);
        }
        if (!TextUtils.isEmpty(description)) {
            descriptionTextView.setText(description);
        }
        if (!TextUtils.isEmpty(positiveActionTitle)) {
            positiveActionButton.setText(positiveActionTitle);
        }
        if (!TextUtils.isEmpty(negativeActionTitle)) {
            negativeActionButton.setText(negativeActionTitle);
        }
        if (TextUtils.isEmpty(positiveActionTitle)) {
            positiveActionButton.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(negativeActionTitle)) {
            negativeActionButton.setVisibility(View.GONE);
        }
    }

    /**
     * Any argument may be null; bindTexts treats null the same as an empty string.
     */
    public static ConfirmationDialogFragment newInstance(final String title,
                                                         final String description,
                                                         final String positiveActionTitle,
                                                         final String negativeActionTitle) {
        final Bundle bundle = new Bundle();
        bundle.putString(TAG_DIALOG_TITLE, title);
        bundle.putString(TAG_DIALOG_DESCRIPTION, description);
        bundle.putString(TAG_DIALOG_POSITIVE_ACTION_TITLE, positiveActionTitle);
        bundle.putString(TAG_DIALOG_NEGATIVE_ACTION_TITLE, negativeActionTitle);

        final ConfirmationDialogFragment confirmationDialogFragment = new ConfirmationDialogFragment();
        confirmationDialogFragment.setArguments(bundle);
        return confirmationDialogFragment;
    }

    /**
     * Needs a context, so requireNonNull throws if this runs while the fragment is detached. The
     * positive button takes the stored primary button color and the negative one a fixed grey
     * resource.
     */
    private void applyStyles() {
        titleTextView.setTextColor(LocalDataManager.getGenericColorSecondary());
        positiveActionButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), Objects.requireNonNull(getContext())));
        negativeActionButton.setBackground(StyleUtil.createButtonBackground(getResources().getColor(R.color.grey2), Objects.requireNonNull(getContext())));
    }

    /**
     * The listener runs before dismiss, while the dialog is still showing; without a listener the
     * tap only closes the dialog.
     */
    @OnClick(R.id.button_confirmation_dialog_negative_action)
    public void onClickNegativeButton() {
        if (onClickListener != null) {
            onClickListener.onNegativeClick();
        }

        dismiss();
    }

    @OnClick(R.id.button_confirmation_dialog_positive_action)
    public void onClickPositiveButton() {
        if (onClickListener != null) {
            onClickListener.onPositiveClick();
        }

        dismiss();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Throws when the fragment was built without newInstance, because its arguments are then
        // null.
        final Bundle args = Objects.requireNonNull(getArguments());

        title = args.getString(TAG_DIALOG_TITLE);
        description = getArguments().getString(TAG_DIALOG_DESCRIPTION);
        positiveActionTitle = getArguments().getString(TAG_DIALOG_POSITIVE_ACTION_TITLE);
        negativeActionTitle = getArguments().getString(TAG_DIALOG_NEGATIVE_ACTION_TITLE);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_confirmation_dialog, container);

        // The window feature is requested here because it has to be set before the dialog window
        // receives its content. The transparent background lets the layout's own shape show
        // through.
        Objects.requireNonNull(getDialog().getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ButterKnife.bind(this, view);

        applyStyles();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after the dialog is shown, so this size replaces the default one. For example, a
        // 1080 px wide display gives a window 810 px wide whose height wraps its content.
        final Window window = Objects.requireNonNull(getDialog().getWindow());

        final Point size = new Point();
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);
        int width = size.x;

        // The int cast truncates the fraction, so a 1081 px display gives 810, not 811.
        window.setLayout((int) (width * 0.75), WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindTexts();
    }

    /**
     * Takes effect for the next click; passing null makes taps only dismiss.
     */
    public void setDialogClickListener(final OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Each button tap calls exactly one of these methods, before the dialog dismisses.
     */
    public interface OnClickListener {
        void onPositiveClick();

        void onNegativeClick();
    }
}
