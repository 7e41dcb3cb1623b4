/*
 * RecyclerView adapter behind the Slider: it asks the app's SliderAdapter for the slide type and
 * the binding of each user slide, wraps a click on a slide into the user slide position, and hands
 * recycled holders back to the SliderAdapter.
 */
package com.m104.presentation.feature.bannerslider.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.m104.presentation.customview.view.TopMirrorImageView;
import com.m104.presentation.databinding.ItemSlideImageBinding;
import com.m104.presentation.feature.bannerslider.SlideType;
import com.m104.presentation.feature.bannerslider.event.OnSlideClickListener;
import com.m104.presentation.feature.bannerslider.viewholder.ImageSlideViewHolder;

/**
 * Every list position goes through PositionController before it reaches SliderAdapter, so
 * SliderAdapter works with user slide positions and never with the list positions of the loop
 * copies.
 */
public class SliderRecyclerViewAdapter extends RecyclerView.Adapter<ImageSlideViewHolder> {
    private final SliderAdapter sliderAdapter;
    private final PositionController positionController;
    /**
     * This listener may stay null. The click handler reads the field when the click happens, so a
     * listener set after slides are bound still takes effect.
     */
    private OnSlideClickListener onSlideClickListener;

    public SliderRecyclerViewAdapter(SliderAdapter sliderAdapter, PositionController positionController) {
        this.sliderAdapter = sliderAdapter;
        this.positionController = positionController;
    }

    public void setOnSlideClickListener(OnSlideClickListener onSlideClickListener) {
        this.onSlideClickListener = onSlideClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // With looping on and 3 slides, list position 0 maps to user slide 2, so a copy gets the
        // same view type as the slide it repeats.
        return sliderAdapter.getSlideType(positionController.getUserSlidePosition(position)).ordinal();
    }

    @NonNull
    @Override
    public ImageSlideViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView;
        // Only IMAGE_TOP_MIRROR gets a TopMirrorImageView built in code. Every other type inflates
        // the item layout without attaching it, because RecyclerView attaches the holder's view
        // itself.
        if (viewType == SlideType.IMAGE_TOP_MIRROR.ordinal()) {
            imageView = new TopMirrorImageView(parent.getContext());
        } else {
            imageView = ItemSlideImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot();
        }
        imageView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ImageSlideViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageSlideViewHolder holder, int position) {
        // The position is captured once at bind time, so a click on the copy at list position
        // count + 1 reports user slide 0.
        final int userSlidePosition = positionController.getUserSlidePosition(position);
        sliderAdapter.onBindImageSlide(userSlidePosition, holder);
        holder.itemView.setOnClickListener(view -> {
            if (onSlideClickListener != null) {
                onSlideClickListener.onSlideClick(userSlidePosition);
            }
        });
    }

    @Override
    public void onViewRecycled(@NonNull ImageSlideViewHolder holder) {
        super.onViewRecycled(holder);
        sliderAdapter.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        // When looping and there is at least one slide, the count includes the two copies, so 3
        // slides give 5.
        return positionController.getListItemCount();
    }
}
