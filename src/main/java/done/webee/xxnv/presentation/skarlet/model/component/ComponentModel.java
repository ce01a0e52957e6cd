package done.webee.xxnv.presentation.skarlet.model.component;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.squareup.picasso.Picasso;

import done.webee.R;

/**
 * Common part of the skarlet component cards: overline, title, subtitle, notice, an optional image
 * and a click listener on the whole card. Empty texts are hidden.
 */
public abstract class ComponentModel extends EpoxyModelWithHolder<ComponentModel.Holder> {
    String title;
    String subtitle;
    String overline;
    String image;
    String notice;
    View.OnClickListener clickListener;

    @Override
    public void bind(Holder holder) {
        setText(holder.overlineTextView, overline);
        setText(holder.titleTextView, title);
        setText(holder.subtitleTextView, subtitle);
        setText(holder.noticeTextView, notice);
        if (TextUtils.isEmpty(image)) {
            holder.imageView.setVisibility(View.GONE);
        } else {
            holder.imageView.setVisibility(View.VISIBLE);
            Picasso.get().load(image).fit().centerCrop().into(holder.imageView);
        }
        holder.view.setOnClickListener(clickListener);
    }

    private static void setText(TextView textView, String text) {
        textView.setText(text);
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    static class Holder extends EpoxyHolder {
        View view;
        ImageView imageView;
        TextView overlineTextView;
        TextView titleTextView;
        TextView subtitleTextView;
        TextView noticeTextView;

        @Override
        protected void bindView(View itemView) {
            view = itemView;
            imageView = itemView.findViewById(R.id.imageview_component_image);
            overlineTextView = itemView.findViewById(R.id.textview_component_overline);
            titleTextView = itemView.findViewById(R.id.textview_component_title);
            subtitleTextView = itemView.findViewById(R.id.textview_component_subtitle);
            noticeTextView = itemView.findViewById(R.id.textview_component_notice);
        }
    }
}
