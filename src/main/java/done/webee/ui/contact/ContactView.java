/*
 * Empty view contract for the contact screen, adding nothing to MvpView.
 */
package done.webee.ui.contact;

import done.webee.mvp.MvpView;

interface ContactView extends MvpView {

}
