/*
 * Displays a CardModel in a cell that looks up the same view ids as CardCell but inflates the
 * cell_card2 layout. The recycler library inflates that layout, creates a ButterKnife-bound
 * ViewHolder in onCreateViewHolder, and fills it in onBindViewHolder from the model given to the
 * constructor.
 */
package done.webee.ui.card_list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import done.webee.R;
import done.webee.util.PicassoUtils;

public class CardCell2  extends SimpleCell<CardModel, CardCell2.ViewHolder> {

    @Override
    protected void onBindViewHolder(ViewHolder holder, int position, Context context, Object payload) {
        CardModel model = getItem();

        String title = model.title;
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
        if(!TextUtils.isEmpty(photo)){
            PicassoUtils.loadImage(context,photo,holder.photoImageView);
        }
    }


    public CardCell2(CardModel model) {
        super(model);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.cell_card2;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
        return new ViewHolder(cellView);
    }

    static class ViewHolder extends SimpleViewHolder {

        @BindView(R.id.imageview_card_photo) ImageView photoImageView;

        @BindView(R.id.textview_card_title) TextView titleTextView;
        @BindView(R.id.textview_card_sub_title) TextView subTitleTextView;

        /**
         * Binding here populates photoImageView, titleTextView and subTitleTextView, and binding
         * fails when the layout lacks one of their ids.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
