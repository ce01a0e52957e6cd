/*
 * Builds ready-made Delorean dialog data that shares a common shape. Each dialog has an OK button
 * and no negative button, stacks its actions vertically, and cannot be cancelled. Because the
 * negative title is null, the dialog hides that button, and since it is not cancellable, only OK
 * (or the listener) closes it. The context is used only to look up string resources.
 */
package done.webee.ui.delorean;

import android.content.Context;

import done.webee.R;

public class DeloreanUtil {

    private final Context context;

    public DeloreanUtil(Context context) {
        this.context = context;
    }

    /**
     * resId must name a string resource, which is looked up here and used as the description.
     */
    public Delorean createErrorFromResource(int resId) {
        return new Delorean(
                context.getString(R.string.label_error_uppercase),
                context.getString(resId),
                context.getString(R.string.label_ok),
                null,
                DeloreanDialogFragment.OrientationType.VERTICAL,
                false);
    }

    public Delorean createError(String text) {
        return new Delorean(
                context.getString(R.string.label_error_uppercase),
                text,
                context.getString(R.string.label_ok),
                null,
                DeloreanDialogFragment.OrientationType.VERTICAL,
                false);
    }

    /**
     * The caller supplies the title here, while the error methods always use the uppercase error
     * label.
     */
    public Delorean createDialog(String title, String text) {
        return new Delorean(
                title,
                text,
                context.getString(R.string.label_ok),
                null,
                DeloreanDialogFragment.OrientationType.VERTICAL,
                false);
    }
}
