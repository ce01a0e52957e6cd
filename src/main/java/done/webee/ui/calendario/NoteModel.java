package done.webee.ui.calendario;

import android.view.View;
import android.widget.EditText;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import done.webee.R;

/**
 * Free-text note for the reservation. The text stays in the view, so a rebuilt model reads what
 * the user already typed.
 */
public abstract class NoteModel extends EpoxyModelWithHolder<NoteModel.Holder> {
    Holder holder;

    @Override
    public void bind(Holder holder) {
        holder.noteEditText.setHint(R.string.label_cart_note_placeholder);
        this.holder = holder;
    }

    public String getNote() {
        return holder != null ? holder.noteEditText.getText().toString().trim() : "";
    }

    static class Holder extends EpoxyHolder {
        EditText noteEditText;

        @Override
        protected void bindView(View itemView) {
            noteEditText = itemView.findViewById(R.id.textview_input_content);
        }
    }
}
