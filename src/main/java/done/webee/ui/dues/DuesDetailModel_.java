/*
 * Concrete detail-row model used by DuesDetailController. It supplies the holder and row layout,
 * offers chainable setters for id, title, price and currency, and hooks into Epoxy's bind
 * lifecycle. Each setter calls onMutation first, so a change made after the model is added to a
 * controller is caught, and the pre-bind and post-bind hooks check the same rule. equals and
 * hashCode cover the three fields plus whether each listener is set, and Epoxy uses them to decide
 * whether a row must be rebound.
 */
package done.webee.ui.dues;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import done.webee.R;

public class DuesDetailModel_ extends DuesDetailModel implements GeneratedModel<DuesDetailModel.TransactionHolder>, DuesDetailModelBuilder {
    /**
     * Optional listener called after each bind, with this model, the holder and the adapter
     * position.
     */
    private OnModelBoundListener<DuesDetailModel_, DuesDetailModel.TransactionHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<DuesDetailModel_, DuesDetailModel.TransactionHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<DuesDetailModel_, DuesDetailModel.TransactionHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<DuesDetailModel_, DuesDetailModel.TransactionHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    protected DuesDetailModel.TransactionHolder createNewHolder() {
        return new DuesDetailModel.TransactionHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_due_detail;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DuesDetailModel.TransactionHolder object,
        final int position) {
        // Before the view is bound, checks that the model's state hash still matches the hash
        // recorded when the model was added. A mismatch throws with this message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(DuesDetailModel.TransactionHolder object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        // Repeats the check after bind and the listener, so edits made inside either one are
        // reported.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(DuesDetailModel.TransactionHolder object) {
        // Runs the row's own unbind first, then notifies any unbound listener.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    public DuesDetailModel_ id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public DuesDetailModel_ id(long id) {
        super.id(id);
        return this;
    }

    public DuesDetailModel_ title(String title) {
        // Must come before the assignment, because onMutation rejects changes once the model is
        // added to a controller.
        onMutation();
        this.title = title;
        return this;
    }

    public DuesDetailModel_ point(String point) {
        onMutation();
        this.point = point;
        return this;
    }

    public DuesDetailModel_ currency(String currency) {
        onMutation();
        this.currency = currency;
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's hash with the controller so the bind-time checks have a baseline.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DuesDetailModel_)) return false;
        // The parent comparison covers the id, the layout and the shown state.
        if (!super.equals(o)) return false;
        DuesDetailModel_ that = (DuesDetailModel_) o;
        // Listeners are compared only by whether they are present, not by identity, so two models
        // holding different lambdas of the same kind still count as equal.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))
            return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (point != null ? !point.equals(that.point) : that.point != null) return false;
        return currency != null ? currency.equals(that.currency) : that.currency == null;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each present listener adds 1 and each absent one adds 0, null fields add
        // 0, and every step first multiplies the running value by 31.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (point != null ? point.hashCode() : 0);
        result = 31 * result + (currency != null ? currency.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists the three display fields before the parent's description.
        return "DuesDetailModel_{" +
                "title=" + title +
                ", point=" + point +
                ", currency=" + currency +
                "}" + super.toString();
    }
}
