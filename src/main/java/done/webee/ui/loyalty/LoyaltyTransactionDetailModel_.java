/*
 * Concrete detail row model that supplies the row layout and holder, chained setters for type,
 * point and id, and equals, hashCode and toString over those fields. The setters call onMutation,
 * so Epoxy can reject changes once the model has been added. The bind hooks check that the state
 * did not change between adding and binding. Optional bound and unbound listeners run after
 * binding or unbinding.
 */
package done.webee.ui.loyalty;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import done.webee.R;

public class LoyaltyTransactionDetailModel_ extends LoyaltyTransactionDetailModel implements GeneratedModel<LoyaltyTransactionDetailModel.TransactionHolder>, LoyaltyTransactionDetailModelBuilder {
    /**
     * The four listener fields take part in equals and hashCode only through whether they are set,
     * not through which instance they hold.
     */
    private OnModelBoundListener<LoyaltyTransactionDetailModel_, LoyaltyTransactionDetailModel.TransactionHolder> onModelBoundListener_epoxyGeneratedModel;

    private OnModelUnboundListener<LoyaltyTransactionDetailModel_, LoyaltyTransactionDetailModel.TransactionHolder> onModelUnboundListener_epoxyGeneratedModel;

    private OnModelVisibilityStateChangedListener<LoyaltyTransactionDetailModel_, LoyaltyTransactionDetailModel.TransactionHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    private OnModelVisibilityChangedListener<LoyaltyTransactionDetailModel_, LoyaltyTransactionDetailModel.TransactionHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Epoxy compares models with equals when diffing, so a row is rebound only when type, point,
     * the base model state or a listener's presence differs.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LoyaltyTransactionDetailModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        LoyaltyTransactionDetailModel_ that = (LoyaltyTransactionDetailModel_) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (type != null ? !type.equals(that.type) : that.type != null) {
            return false;
        }
        if (point != that.point) {
            return false;
        }
        return true;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The base add runs first. Then addWithDebugValidation records the model's state so the
        // validateStateHasNotChangedSinceAdded checks can detect later changes.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public int hashCode() {
        // Mirrors equals field by field so equal models hash alike. Each listener adds 1 or 0; for
        // example, with no listeners, a null type and a point of 5, the last two steps add 0 and
        // then 5.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + point;
        return result;
    }

    @Override
    public String toString() {
        return "LoyaltyTransactionDetailModel_{" +
                "type=" + type +
                ", point=" + point +
                "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_loyalty_transaction_detail;
    }

    @Override
    public LoyaltyTransactionDetailModel_ id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Lets a text key serve as the row id; the base id(CharSequence) turns it into the numeric id.
     */
    public LoyaltyTransactionDetailModel_ setId(CharSequence key) {
        super.id(key);
        return this;
    }

    public LoyaltyTransactionDetailModel_ setType(String type) {
        // onMutation runs before the write, so a model already added to a controller is rejected
        // before its state changes.
        onMutation();
        this.type = type;
        return this;
    }

    public LoyaltyTransactionDetailModel_ setPoint(int point) {
        onMutation();
        this.point = point;
        return this;
    }

    @Override
    protected LoyaltyTransactionDetailModel.TransactionHolder createNewHolder() {
        return new LoyaltyTransactionDetailModel.TransactionHolder();
    }

    @Override
    public void handlePostBind(LoyaltyTransactionDetailModel.TransactionHolder holder, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        // Runs after the listener, so a listener that changes this model during bind triggers this
        // check's error.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(LoyaltyTransactionDetailModel.TransactionHolder holder) {
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder diff, LoyaltyTransactionDetailModel.TransactionHolder holder, int position) {
        // Catches changes made between addTo and binding, before bind writes anything to the
        // views.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }
}
