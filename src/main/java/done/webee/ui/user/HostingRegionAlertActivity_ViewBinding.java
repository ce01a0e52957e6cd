/*
 * Wires HostingRegionAlertActivity to its layout. The confirm button becomes a field and triggers
 * onClickConfirm, and the message text becomes a field. The close button is looked up only to
 * attach onClickClose. Each lookup throws if its id is missing from the layout.
 */
package done.webee.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class HostingRegionAlertActivity_ViewBinding extends JesusActivity_ViewBinding {
    private HostingRegionAlertActivity target;

    private View confirmButtonView;
    private View closeButtonView;

    public HostingRegionAlertActivity_ViewBinding(final HostingRegionAlertActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.button_hosting_region_confirm, "field 'confirmButton' and method 'onClickConfirm'");
        target.confirmButton = Utils.castView(view, R.id.button_hosting_region_confirm, "field 'confirmButton'", Button.class);

        confirmButtonView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClickConfirm();
            }
        });

        target.messageTextView = Utils.findRequiredViewAsType(source, R.id.textview_hosting_region_message, "field 'messageTextView'", TextView.class);

        // The close button has no field on the activity, so the description names only its method
        // and no cast is done. The view is still kept in closeButtonView.
        view = Utils.findRequiredView(source, R.id.button_hosting_region_close, "method 'onClickClose'");

        closeButtonView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClickClose();
            }
        });
    }
}
