/*
 * Represents one picture in a FlexibleAdapter list: it loads its uri with Glide into an image view
 * and labels it with an "index/count" tag. Callers build an item with the uri, position and total,
 * then may chain setters for size, scale type and tag visibility before it is bound. After
 * binding, the attached PhotoAttribute can be read back from the holder. A nested Header item
 * supplies a fixed header layout with nothing to bind.
 */
package com.m104.presentation.feature.detail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.m104.presentation.R;
import com.m104.presentation.model.photo.PhotoAttribute;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.AbstractHeaderItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class  DetailPictureModelItem extends AbstractFlexibleItem<DetailPictureModelItem.ViewHolder> {

    /**
     * uri and index form the item's identity for equals and hashCode; count only feeds the tag
     * text.
     */
    private final String uri;
    private int index;
    private int count;
    /**
     * A value of 0 means no override: bindViewHolder resizes the row only when both are non-zero.
     */
    private int mImageWidth = 0;
    private int mImageHeight = 0;
    /**
     * Applied once the image has loaded; a failed load uses CENTER_INSIDE instead.
     */
    private ImageView.ScaleType mScaleType = ImageView.ScaleType.FIT_CENTER;
    private boolean isHideNumberTag;
    private PhotoAttribute attribute;

    public DetailPictureModelItem(String uri, int index, int count) {
        this.uri = uri;
        this.index = index;
        this.count = count;
    }

    private String getUri() {
        return uri;
    }

    public DetailPictureModelItem(String uri, int index, int count, PhotoAttribute pictureModel) {
        this(uri, index, count);
        attribute = pictureModel;
    }

    /**
     * The setters return this so they can be chained, e.g. new DetailPictureModelItem(uri, 1,
     * 5).setImageWidth(w).setImageHeight(h).
     */
    public DetailPictureModelItem setImageWidth(int imageWidth) {
        mImageWidth = imageWidth;
        return this;
    }

    public DetailPictureModelItem setImageHeight(int imageHeight) {
        mImageHeight = imageHeight;
        return this;
    }

    public DetailPictureModelItem setScaleType(ImageView.ScaleType scaleType) {
        mScaleType = scaleType;
        return this;
    }

    public DetailPictureModelItem hideNumberTag(boolean hide) {
        isHideNumberTag = hide;

        return this;
    }

    @Override
    public boolean equals(Object o) {
        // Equality needs both the same uri and the same index, so one uri at two positions gives
        // two distinct items. The other item's uri must be non-null, since equals is called on it.
        if (o instanceof DetailPictureModelItem) {
            DetailPictureModelItem inItem = (DetailPictureModelItem) o;
            return (inItem.getUri().equals(uri)) && (inItem.index == index);
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal items always get equal hash
        // codes.
        return Objects.hash(uri, this.index);
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder holder, int position,
                               List<Object> payloads) {
        // Stored on the holder so that code holding only the view holder can read the attribute
        // back through getAttribute.
        holder.bindAttribute(attribute);
        Context context = holder.itemView.getContext();

        // Both dimensions must be set; a single non-zero dimension is ignored and the layout's own
        // size stays.
        if (mImageHeight != 0 && mImageWidth != 0) {
            holder.itemView.getLayoutParams().height = mImageHeight;
            holder.itemView.getLayoutParams().width = mImageWidth;
        }

        // Caches both the source data and the transformed result on disk, and shows the error
        // drawable when loading fails.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_pic_error_img);

        Glide.with(context)
                .load(uri)
                .apply(options)
                .listener(new RequestListener<Drawable>() {

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model,
                                                Target<Drawable> target, boolean isFirstResource) {
                        // CENTER_INSIDE centres the error drawable without enlarging it, instead
                        // of applying the picture's scale type. Returning false lets Glide still
                        // set the error drawable on the view.
                        holder.ivJobPicture.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(
                            Drawable resource, Object model, Target<Drawable> target,
                            DataSource dataSource, boolean isFirstResource) {
                        // Returning false leaves it to Glide to put the loaded drawable into the
                        // image view.
                        holder.ivJobPicture.setScaleType(mScaleType);
                        return false;
                    }
                })
                .into(holder.ivJobPicture);

        // Shows the values as given, e.g. index 2 and count 6 give "2/6". Visibility is set in
        // both cases because holders are reused.
        holder.tvIndexText.setText(String.format(Locale.TAIWAN, "%d/%d", index, count));
        holder.tvIndexText.setVisibility(isHideNumberTag ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_job_picture;

    }

    public static class ViewHolder extends FlexibleViewHolder {
        private ImageView ivJobPicture;
        private TextView tvIndexText;
        private PhotoAttribute attribute;

        /**
         * Looks up the picture and tag views once per holder, so every later bind reuses them.
         */
        public ViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
            super(view, adapter);
            ivJobPicture = view.findViewById(R.id.image);
            tvIndexText = view.findViewById(R.id.index_text);
        }

        public void bindAttribute(PhotoAttribute photoAttribute) {
            attribute = photoAttribute;
        }

        public PhotoAttribute getAttribute() {
            return attribute;
        }
    }

    public static class Header extends AbstractHeaderItem<Header.HeaderViewHolder> {
        @Override
        public HeaderViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
            return new HeaderViewHolder(view, adapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, HeaderViewHolder holder,
                                   int position, List<Object> payloads) {

        }

        @Override
        public boolean equals(Object o) {
            return this == o;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.item_job_picture_header;
        }

        static class HeaderViewHolder extends FlexibleViewHolder {

            HeaderViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
                super(view, adapter);
            }
        }
    }
}
