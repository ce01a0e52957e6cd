package done.webee.ui.card_list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.d_2;
import com.jaychang.srv.f_2;

import done.webee.R;
import done.webee.util.PicassoUtils;

/**
 * Same binding as CardCell but inflated from R.layout.cell_card2, so that layout must provide the
 * same three view ids.
 */
public class CardCell2  extends d_2<CardModel, CardCell2.ViewHolder> {

    @Override
    protected void g(ViewHolder holder, int position, Context context, Object payload) {
        CardModel model = a();

        String title = model.title;
        // Empty text is set to "" so a recycled holder drops the previous card's title and
        // subtitle.
        if(!TextUtils.isEmpty(title)){
            holder.titleTextView.setText(title);
        }else{
            holder.titleTextView.setText("");
        }
        String subTitle = model.subTitle;
        if(!TextUtils.isEmpty(subTitle)){
            holder.subTitleTextView.setText(subTitle);
        }else{
            holder.subTitleTextView.setText("");
        }
        String photo = model.photo;
        // An empty photo leaves whatever image the recycled holder already had.
        if(!TextUtils.isEmpty(photo)){
            PicassoUtils.loadImage(context,photo,holder.photoImageView);
        }
    }


    public CardCell2(CardModel model) {
        super(model);
    }

    @Override
    protected int c() {
        return R.layout.cell_card2;
    }

    @Override
    protected ViewHolder h(ViewGroup parent, View cellView) {
        return new ViewHolder(cellView);
    }

    static class ViewHolder extends f_2 {

        @BindView(R.id.imageview_card_photo) ImageView photoImageView;

        @BindView(R.id.textview_card_title) TextView titleTextView;
        @BindView(R.id.textview_card_sub_title) TextView subTitleTextView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
