/*
 * Shows an add button and a row of picked photo thumbnails, each with a red remove button. A click
 * on the add button goes to the listener; the caller then passes each picked image to addImage.
 * addImage appends the image to images, notifies the listener and builds a thumbnail frame, and
 * that frame's remove button undoes all three. addImage, hideAction and showAction use the holder
 * saved by the most recent bind, so they need a bind before they are called.
 */
package done.webee.ui.service_detail.photo_picker;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;
import com.squareup.picasso.Picasso;

import done.webee.R;
import done.webee.util.ConvertUtils;
import com.esafirm.imagepicker.model.Image;

import java.util.ArrayList;
import java.util.List;

public class PhotoPickerCell extends SimpleCell<PhotoPickerModel, PhotoPickerCell.ViewHolder> {
    /**
     * Holder from the most recent bind; it stays null until the first bind.
     */
    ViewHolder viewHolder;
    /**
     * Picked images in the order they were added; the listener is given this same list object on
     * every change.
     */
    public List<Image> images = new ArrayList<>();
    PhotoPickerListener photoPickerListener;

    public PhotoPickerCell(PhotoPickerModel model) {
        super(model);
    }


    @Override
    protected void onBindViewHolder(ViewHolder viewHolder, int position, Context context, Object o) {
        this.viewHolder = viewHolder;

        viewHolder.action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click before a listener is set does nothing.
                if (photoPickerListener != null) {
                    photoPickerListener.onAddClicked();
                }
            }
        });
    }

    public void addImage(Image pickedImage) {
        images.add(pickedImage);
        // The listener hears about the new image before the thumbnail is built.
        photoPickerListener.onImagesChanged(images);

        Context context = viewHolder.imageContainer.getContext();

        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Padding is 16 dp on every side of a 120 by 120 dp box, converted to pixels for the
        // current screen.
        int padding = ConvertUtils.dpToPx(16);
        imageView.setPadding(padding, padding, padding, padding);
        int photoWidth = ConvertUtils.dpToPx(120);
        int photoHeight = ConvertUtils.dpToPx(120);
        LinearLayout.LayoutParams imageViewLayoutParams = new LinearLayout.LayoutParams(photoWidth, photoHeight);
        imageView.setLayoutParams(imageViewLayoutParams);

        // Picasso loads the file at the image path into the view in the background, so the
        // thumbnail can show up after addImage returns.
        Picasso.get().load(pickedImage.getPath()).into(imageView);


        // Thumbnail and its remove button share one frame
        FrameLayout frameLayout = new FrameLayout(context);

        ImageButton clearButton = new ImageButton(context);
        clearButton.setBackgroundColor(Color.RED);
        clearButton.setImageResource(R.drawable.ic_close_white);

        int clearButtonWidth = ConvertUtils.dpToPx(30);
        int clearButtonHeight = ConvertUtils.dpToPx(30);
        LinearLayout.LayoutParams clearButtonLayoutParams = new LinearLayout.LayoutParams(clearButtonWidth, clearButtonHeight);
        clearButton.setLayoutParams(clearButtonLayoutParams);

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes only the frame and the image captured for this thumbnail; List.remove
                // drops the first element equal to pickedImage.
                viewHolder.imageContainer.removeView(frameLayout);
                images.remove(pickedImage);
                photoPickerListener.onImagesChanged(images);
            }
        });


        // The image is added before the button, and FrameLayout draws later children on top, so
        // the remove button stays visible over the photo.
        frameLayout.addView(imageView);
        frameLayout.addView(clearButton);

        // Frames are appended at the end, so thumbnails appear in the order the images were
        // picked.
        viewHolder.imageContainer.addView(frameLayout);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.cell_photo_picker;
    }

    public void hideAction() {
        viewHolder.action.setVisibility(View.GONE);
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup viewGroup, View view) {
        return new ViewHolder(view);
    }

    static class ViewHolder extends SimpleViewHolder {
        @BindView(R.id.button_photo_picker)
        Button action;

        @BindView(R.id.layout_image_container)
        LinearLayout imageContainer;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives add-button clicks and the updated image list after each add or removal.
     */
    public interface PhotoPickerListener {
        void onAddClicked();

        void onImagesChanged(List<Image> images);
    }

    public void setPhotoPickerListener(PhotoPickerListener photoPickerListener) {
        this.photoPickerListener = photoPickerListener;
    }

    public void showAction() {
        viewHolder.action.setVisibility(View.VISIBLE);
    }
}
