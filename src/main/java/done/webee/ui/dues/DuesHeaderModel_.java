package done.webee.ui.dues;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import done.webee.R;

import java.util.Objects;

public class DuesHeaderModel_ extends DuesHeaderModel implements GeneratedModel<DuesHeaderModel.TransactionHolder>, DuesHeaderModelBuilder {

  @Override
  protected DuesHeaderModel.TransactionHolder createNewHolder() {
    return new DuesHeaderModel.TransactionHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.model_dues_header;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DuesHeaderModel.TransactionHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(DuesHeaderModel.TransactionHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DuesHeaderModel_ id(long id) {
    super.id(id);
    return this;
  }

  public DuesHeaderModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public DuesHeaderModel_ currency(String currency) {
    onMutation();
    this.currency = currency;
    return this;
  }

  public DuesHeaderModel_ total_balance(String total_balance) {
    onMutation();
    this.total_balance = total_balance;
    return this;
  }

  public DuesHeaderModel_ adapterCallbacks(AdapterCallbacks adapterCallbacks) {
    onMutation();
    this.adapterCallbacks = adapterCallbacks;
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
    if (!(o instanceof DuesHeaderModel_) || !super.equals(o)) return false;
    DuesHeaderModel_ that = (DuesHeaderModel_) o;
    // The callback only counts by presence, as Epoxy does for listener attributes.
    return Objects.equals(title, that.title) && Objects.equals(total_balance, that.total_balance)
        && Objects.equals(currency, that.currency) && (adapterCallbacks == null) == (that.adapterCallbacks == null);
  }

  @Override
  public int hashCode() {
    return 31 * super.hashCode() + Objects.hash(title, total_balance, currency, adapterCallbacks != null);
  }

  @Override
  public String toString() {
    return "DuesHeaderModel_{title=" + title + ", total_balance=" + total_balance + ", currency=" + currency + "}" + super.toString();
  }
}
