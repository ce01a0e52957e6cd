/*
 * The calls the presenter makes on its view: one delivers a loaded offer list and one shows or
 * hides the refresh spinner.
 */
package done.webee.ui.offer_list;

import done.webee.data.model.Offer;
import done.webee.mvp.MvpView;

import java.util.List;

interface OfferListView extends MvpView {

    void showOffers(List<Offer> offers);
    void showRefreshing(boolean isRefreshing);
}
