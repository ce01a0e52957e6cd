/*
 * Concrete Epoxy model for a title row with a subtitle: it supplies the title layout and holder,
 * offers chained setters for title and subtitle, and adds optional bound and unbound listener
 * callbacks. Epoxy compares models through equals and hashCode, which use title, subtitle and only
 * whether each listener is set. Each bind is checked against the state recorded by addTo, so
 * setters belong before adding the model to a controller.
 */
package done.webee.xxnv.presentation.dynamic.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import done.webee.R;

public class TitleModel_ extends TitleModel implements GeneratedModel<TitleModel.ComponentHolder>, TitleModelBuilder {
    private OnModelBoundListener<TitleModel_, TitleModel.ComponentHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<TitleModel_, TitleModel.ComponentHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<TitleModel_, TitleModel.ComponentHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<TitleModel_, TitleModel.ComponentHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * After binding, the bound listener runs first; the state check then catches any change the
     * bind or the listener made to this model.
     */
    @Override
    public void handlePostBind(TitleModel.ComponentHolder holder, int position) {
        OnModelBoundListener<TitleModel_, TitleModel.ComponentHolder> onModelBoundListener = this.onModelBoundListener_epoxyGeneratedModel;
        if(onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, holder, position);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Each setter calls onMutation before writing, so Epoxy can report a change to a model that
     * was already added; both setters return this for chaining.
     */
    public TitleModel_ setSubtitle(String subtitle) {
        this.onMutation();
        this.subtitle = subtitle;
        return this;
    }

    public TitleModel_ setTitle(String title) {
        this.onMutation();
        this.title = title;
        return this;
    }

    /**
     * The superclass unbind runs before the unbound listener is told, so the listener sees the
     * holder after it has been released.
     */
    @Override
    public void unbind(TitleModel.ComponentHolder holder) {
        super.unbind(holder);
        OnModelUnboundListener<TitleModel_, TitleModel.ComponentHolder> onModelUnboundListener = this.onModelUnboundListener_epoxyGeneratedModel;
        if(onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, holder);
        }

    }

    /**
     * Models are equal when they share the class and superclass state, have the same listeners
     * present, and have equal title and subtitle, with null equal only to null. For example, two
     * models with title "A" and no subtitle are equal, but setting subtitle "B" on one makes them
     * unequal.
     */
    @Override
    public boolean equals(Object o) {
        if(o == this) {
            return true;
        } else if(!(o instanceof TitleModel_)) {
            return false;
        } else if(!super.equals(o)) {
            return false;
        } else {
            TitleModel_ that = (TitleModel_)o;
            if((this.onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
                return false;
            } else if((this.onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
                return false;
            } else if((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
                return false;
            } else if((this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
                return false;
            } else {
                if(this.title != null) {
                    if(!this.title.equals(that.title)) {
                        return false;
                    }
                } else if(that.title != null) {
                    return false;
                }

                if(this.subtitle != null) {
                    if(!this.subtitle.equals(that.subtitle)) {
                        return false;
                    }
                } else if(that.subtitle != null) {
                    return false;
                }

                return true;
            }
        }
    }

    /**
     * Once the superclass has added the model, addWithDebugValidation remembers its state for the
     * later bind checks.
     */
    @Override
    public void addTo(EpoxyController modelList) {
        super.addTo(modelList);
        this.addWithDebugValidation(modelList);
    }

    /**
     * Hashes the fields in the same order as equals, multiplying by 31 each step; absent listeners
     * and null strings add 0, so models that are equal also hash alike.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.onModelBoundListener_epoxyGeneratedModel != null?1:0);
        result = 31 * result + (this.onModelUnboundListener_epoxyGeneratedModel != null?1:0);
        result = 31 * result + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null?1:0);
        result = 31 * result + (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null?1:0);
        result = 31 * result + (this.title != null?this.title.hashCode():0);
        result = 31 * result + (this.subtitle != null?this.subtitle.hashCode():0);
        return result;
    }

    @Override
    public String toString() {
        return "TitleModel_{title=" + this.title + ", subtitle=" + this.subtitle + "}" + super.toString();
    }

    @Override
    protected TitleModel.ComponentHolder createNewHolder() {
        return new TitleModel.ComponentHolder();
    }

    /**
     * The layout must contain textview_title and textview_subtitle, because the view binding
     * requires both.
     */
    @Override
    protected int getDefaultLayout() {
        return  R.layout.dynamic_component_title_model;
    }

    /**
     * Pre-bind check: throws if the model changed between addTo and this bind; position is used
     * only in the error message.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder modelCollector, TitleModel.ComponentHolder holder, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public TitleModel_ id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Hands the key to Epoxy's CharSequence id overload; returns the TitleModel_ so calls can
     * chain.
     */
    public TitleModel_ setKey(CharSequence key) {
        super.id(key);
        return this;
    }
}
