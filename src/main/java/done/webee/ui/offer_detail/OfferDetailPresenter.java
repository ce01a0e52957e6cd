/*
 * Presenter typed to OfferDetailView; it holds a RemoteDataManager reference and declares no
 * methods of its own.
 */
package done.webee.ui.offer_detail;

import done.webee.data.RemoteDataManager;
import done.webee.mvp.BasePresenter;

public class OfferDetailPresenter extends BasePresenter<OfferDetailView>{
    private RemoteDataManager remoteDataManager;
}
