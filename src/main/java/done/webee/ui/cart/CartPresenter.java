/*
 * Connects the cart screen to the cart state and to the order service. Reads and removals pass
 * straight through to CartManager. submitOrder hides the content, shows a loader and sends the
 * request asynchronously through RemoteDataManager. Both callback paths restore the content before
 * they report the result. attachView must have been called first, since every view update goes
 * through getView().
 */
package done.webee.ui.cart;

import done.webee.data.RemoteDataManager;
import done.webee.data.model.CartItem;
import done.webee.data.model.Request;
import done.webee.mvp.BasePresenter;
import done.webee.util.RetrofitErrorUtil;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CartPresenter extends BasePresenter<CartView> {

  private final CartManager cartManager;

  private final RemoteDataManager remoteDataManager;

  CartPresenter(CartManager cartManager, RemoteDataManager remoteDataManager) {
    this.cartManager = cartManager;
    this.remoteDataManager = remoteDataManager;
  }

  public void clearCart() {
    cartManager.clear();

    // The cart is emptied before the view is told, so the empty state matches the data.
    getView().showEmptyCart();
  }

  public void attachView(CartView cartView) {
    super.attach(cartView);
  }

  public void submitOrder(Request request) {
    getView().setLoading(true);
    getView().setContentVisible(false);

    remoteDataManager.submitRequest(request).enqueue(new Callback<Request>() {
      @Override
      public void onResponse(Call<Request> call, Response<Request> response) {
        getView().setLoading(false);

        getView().setContentVisible(true);

        if (response.isSuccessful()) {
          getView().showOrderResult(response.body());
        } else {
          int statusCode = response.code();

          String title = "";
          String message = "";

          // Only a 400 reply carries a parsed title and message. Any other failing code, or a 400
          // body that cannot be parsed, reaches showError with two empty strings.
          if (statusCode == 400) {
            ResponseBody errorBody = response.errorBody();

            RetrofitErrorUtil.Error error = null;

            if (errorBody != null) {
              error = RetrofitErrorUtil.parseError(errorBody);
            }

            if (error != null) {
              title = error.title;
              message = error.message;
            }
          }

          getView().showError(title, message);
        }
      }

      @Override
      public void onFailure(Call<Request> call, Throwable t) {
        // Network and conversion failures land here, and the exception's message is shown with an
        // empty title.
        t.printStackTrace();

        getView().setLoading(false);
        getView().setContentVisible(true);

        getView().showError("", t.getMessage());
      }
    });
  }

  public int getItemCount() {
    return cartManager.getItemCount();
  }

  public String getTotalPrice() {
    return cartManager.getTotalPrice();
  }

  public String getTotalPriceWithDiscount(String discount) {
    return cartManager.getTotalPriceWithDiscount(discount);
  }

  public List<CartItem> getCartItems() {
    return cartManager.getCartItems();
  }

  public void removeItem(CartItem cartItem) {
    cartManager.removeItem(cartItem);
  }
}
