package done.webee.ui.loyalty;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import done.webee.R;
import done.webee.data.model.LoyaltyTransactionDetail;

import java.util.List;
import java.util.Objects;

public class LoyaltyTransactionModel_ extends LoyaltyTransactionModel implements GeneratedModel<LoyaltyTransactionModel.TransactionHolder>, LoyaltyTransactionModelBuilder {

  @Override
  protected LoyaltyTransactionModel.TransactionHolder createNewHolder() {
    return new LoyaltyTransactionModel.TransactionHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.model_loyalty_transaction;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, LoyaltyTransactionModel.TransactionHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(LoyaltyTransactionModel.TransactionHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * The transaction id is the model's id.
   */
  public LoyaltyTransactionModel_ setStableKey(CharSequence key) {
    super.id(key);
    return this;
  }

  public LoyaltyTransactionModel_ setEarnedPoint(int earnedPoint) {
    onMutation();
    this.earnedPoint = earnedPoint;
    return this;
  }

  public LoyaltyTransactionModel_ setHotelName(String hotelName) {
    onMutation();
    this.hotelName = hotelName;
    return this;
  }

  public LoyaltyTransactionModel_ setCheckinDate(String checkinDate) {
    onMutation();
    this.checkinDate = checkinDate;
    return this;
  }

  public LoyaltyTransactionModel_ setCheckoutDate(String checkoutDate) {
    onMutation();
    this.checkoutDate = checkoutDate;
    return this;
  }

  public LoyaltyTransactionModel_ setLoyaltyTransactionDetails(List<LoyaltyTransactionDetail> loyaltyTransactionDetails) {
    onMutation();
    this.loyaltyTransactionDetails = loyaltyTransactionDetails;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LoyaltyTransactionModel_) || !super.equals(o)) return false;
    LoyaltyTransactionModel_ that = (LoyaltyTransactionModel_) o;
    return earnedPoint == that.earnedPoint && Objects.equals(hotelName, that.hotelName)
        && Objects.equals(checkinDate, that.checkinDate) && Objects.equals(checkoutDate, that.checkoutDate)
        && Objects.equals(loyaltyTransactionDetails, that.loyaltyTransactionDetails);
  }

  @Override
  public int hashCode() {
    return 31 * super.hashCode() + Objects.hash(hotelName, checkinDate, checkoutDate, earnedPoint, loyaltyTransactionDetails);
  }

  @Override
  public String toString() {
    return "LoyaltyTransactionModel_{hotelName=" + hotelName + ", checkinDate=" + checkinDate + ", checkoutDate="
        + checkoutDate + ", earnedPoint=" + earnedPoint + ", loyaltyTransactionDetails=" + loyaltyTransactionDetails + "}" + super.toString();
  }
}
