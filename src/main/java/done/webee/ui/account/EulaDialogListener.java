/*
 * Handles the two buttons of the EULA dialog from AccountFragment.showEulaDialog. Accept records
 * the config's latest EULA version through acceptEula, and the other button opens the EULA page.
 * Both fields must be set before a click.
 */
package done.webee.ui.account;

import android.app.Dialog;

import done.webee.data.config.Config;
import done.webee.ui.delorean.DeloreanDialogFragment;
import done.webee.util.Navigator;

class EulaDialogListener implements DeloreanDialogFragment.OnClickListener {
    AccountFragment accountFragment;
    Config config;

    @Override
    public void onPositiveClick(Dialog dialog) {
        accountFragment.acceptEula(String.valueOf(config.latestEulaVersion), dialog);
    }

    @Override
    public void onNegativeClick(Dialog dialog) {
        Navigator.openEulaPage(accountFragment.getActivity(), config);
    }
}
