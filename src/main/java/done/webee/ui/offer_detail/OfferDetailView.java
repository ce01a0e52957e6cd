/*
 * Contract for showing one offer and switching a loading state on or off.
 */
package done.webee.ui.offer_detail;

import done.webee.data.model.Offer;
import done.webee.mvp.MvpView;

interface OfferDetailView extends MvpView {
    void showOffer(Offer offer);

    void showLoading(boolean show);
}
