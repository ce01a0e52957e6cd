package done.webee.ui.dues;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import done.webee.R;
import done.webee.data.model.DuesDetail;

import java.util.List;
import java.util.Objects;

public class DuesModel_ extends DuesModel implements GeneratedModel<DuesModel.Holder> {

  @Override
  protected DuesModel.Holder createNewHolder() {
    return new DuesModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.model_dues;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DuesModel.Holder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(DuesModel.Holder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * The due's id is the model's id.
   */
  public DuesModel_ modelId(CharSequence modelId) {
    super.id(modelId);
    return this;
  }

  public DuesModel_ totalPoint(String totalPoint) {
    onMutation();
    this.totalPoint = totalPoint;
    return this;
  }

  public DuesModel_ date(String date) {
    onMutation();
    this.date = date;
    return this;
  }

  public DuesModel_ dueDate(String dueDate) {
    onMutation();
    this.dueDate = dueDate;
    return this;
  }

  public DuesModel_ duesDetails(List<DuesDetail> duesDetails) {
    onMutation();
    this.duesDetails = duesDetails;
    return this;
  }

  public DuesModel_ currency(String currency) {
    onMutation();
    this.currency = currency;
    return this;
  }

  public DuesModel_ statusColor(int statusColor) {
    onMutation();
    this.statusColor = statusColor;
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
    if (!(o instanceof DuesModel_) || !super.equals(o)) return false;
    DuesModel_ that = (DuesModel_) o;
    return statusColor == that.statusColor && Objects.equals(totalPoint, that.totalPoint)
        && Objects.equals(date, that.date) && Objects.equals(dueDate, that.dueDate)
        && Objects.equals(duesDetails, that.duesDetails) && Objects.equals(currency, that.currency);
  }

  @Override
  public int hashCode() {
    return 31 * super.hashCode() + Objects.hash(totalPoint, date, dueDate, duesDetails, currency, statusColor);
  }

  @Override
  public String toString() {
    return "DuesModel_{totalPoint=" + totalPoint + ", date=" + date + ", dueDate=" + dueDate
        + ", duesDetails=" + duesDetails + ", currency=" + currency + ", statusColor=" + statusColor + "}" + super.toString();
  }
}
