// Stand-in for StfalconImageViewer, written for this app: replaces com.stfalcon.imageviewer.StfalconImageViewer with a full-screen dialog paging through the images.
package com.stfalcon.imageviewer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stfalcon.imageviewer.listeners.OnDismissListener;
import com.stfalcon.imageviewer.listeners.OnImageChangeListener;
import com.stfalcon.imageviewer.loader.ImageLoader;

import java.util.List;

public class StfalconImageViewer<T> {
  private final Dialog dialog;

  private StfalconImageViewer(Builder<T> builder) {
    Context context = builder.context;
    ViewPager pager = new ViewPager(context);
    pager.setBackgroundColor(Color.BLACK);
    pager.setAdapter(new PagerAdapter() {
      @Override
      public int getCount() {
        return builder.images.size();
      }

      @Override
      public boolean isViewFromObject(View view, Object object) {
        return view == object;
      }

      @Override
      public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        builder.loader.loadImage(imageView, builder.images.get(position));
        container.addView(imageView);
        return imageView;
      }

      @Override
      public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
      }
    });
    pager.setCurrentItem(builder.startPosition, false);
    if (builder.imageChangeListener != null) pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        builder.imageChangeListener.onImageChange(position);
      }
    });
    dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    dialog.setContentView(pager);
    if (builder.dismissListener != null) dialog.setOnDismissListener(d -> builder.dismissListener.onDismiss());
  }

  public static class Builder<T> {
    private final Context context;
    private final List<T> images;
    private final ImageLoader<T> loader;
    private int startPosition;
    private OnImageChangeListener imageChangeListener;
    private OnDismissListener dismissListener;

    public Builder(Context context, List<T> images, ImageLoader<T> loader) {
      this.context = context;
      this.images = images;
      this.loader = loader;
    }

    public Builder<T> withStartPosition(int position) {
      startPosition = position;
      return this;
    }

    public Builder<T> withImageChangeListener(OnImageChangeListener listener) {
      imageChangeListener = listener;
      return this;
    }

    public Builder<T> withDismissListener(OnDismissListener listener) {
      dismissListener = listener;
      return this;
    }

    public StfalconImageViewer<T> show() {
      StfalconImageViewer<T> viewer = new StfalconImageViewer<>(this);
      viewer.dialog.show();
      return viewer;
    }
  }
}
