/*
 * Screen operations the cart presenter drives: the empty state, loading and content toggles,
 * errors and order results.
 */
package done.webee.ui.cart;

import done.webee.data.model.Request;
import done.webee.mvp.MvpView;

interface CartView extends MvpView {
  void showEmptyCart();

  void setLoading(boolean loading);

  void setContentVisible(boolean visible);

  void showError(String title, String message);

  void showOrderResult(Request request);
}
