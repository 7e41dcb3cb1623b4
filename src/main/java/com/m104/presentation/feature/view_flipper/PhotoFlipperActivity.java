/*
 * Shows a full-screen gallery of Photo objects passed by intent, with a Slider for each image plus
 * an "n / total" counter, a description and an optional link for the current photo. The current
 * position is kept in mCurrentIndex. The slider's change listener updates it, and the prev and
 * next buttons step it with wrap-around. The activity finishes at once if the list is missing or
 * empty. Window insets push the close button below the top bars and pad the bottom layout above
 * the bottom bars and the keyboard.
 */
package com.m104.presentation.feature.view_flipper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;

import com.m104.presentation.R;
import com.m104.presentation.databinding.ViewPhotoFlipperBinding;
import com.m104.presentation.feature.bannerslider.Slider;
import com.m104.presentation.feature.bannerslider.adapters.SliderAdapter;
import com.m104.presentation.feature.bannerslider.viewholder.ImageSlideViewHolder;
import com.m104.presentation.feature.edge_to_edge.IHandleEdgeToEdgeListener;
import com.m104.presentation.model.Photo;
import com.m104.presentation.view.activity.PresentationBaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class PhotoFlipperActivity extends PresentationBaseActivity implements IHandleEdgeToEdgeListener {

    private static final String ARGS_PHOTO_LIST = "args_photo_list";
    private static final String ARGS_OPEN_INDEX = "args_open_index";

    /**
     * The list goes in as a Serializable extra and onCreate reads it back with
     * getSerializableExtra. openItemIndex is not range-checked here.
     */
    public static Intent getLaunchIntent(Context context, ArrayList<Photo> photoList, int openItemIndex) {
        Intent intent = new Intent(context, PhotoFlipperActivity.class);
        intent.putExtra(ARGS_PHOTO_LIST, photoList);
        intent.putExtra(ARGS_OPEN_INDEX, openItemIndex);
        return intent;
    }

    private ViewPhotoFlipperBinding mBinding;

    private Slider mBannerSlider;

    private TextSwitcher mTextFlipper;
    private TextView mLink;
    private TextView mProgressText;
    private ViewGroup vgNaviControl;

    private ArrayList<Photo> mPhotoList;
    private int mOpenIndex;

    /**
     * mCurrentIndex stays null until the slider reports a position or prev/next runs. loadNext and
     * loadPrev treat null as starting from mOpenIndex.
     */
    private Integer mCurrentIndex = null;

    private void onClose() {
        finish();
    }

    private void onPrev() {
        this.loadPrev();
    }

    private void onNext() {
        this.loadNext();
    }

    /**
     * The adapter keeps a reference to the activity's list rather than a copy. Images are scaled
     * with FIT_CENTER so each photo is shown whole.
     */
    public static class MySliderAdapter extends SliderAdapter {
        private List<Photo> photoList;

        public MySliderAdapter(List<Photo> photoList) {
            this.photoList = photoList;
        }

        @Override
        public int getItemCount() {
            return photoList.size();
        }

        @Override
        public void onBindImageSlide(int position, ImageSlideViewHolder viewHolder) {
            viewHolder.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

            // The image comes from getPhotoUri(). updateTextData uses a separate value, getUri(),
            // as the link target.
            viewHolder.bindImageSlideNonBackground(photoList.get(position).getPhotoUri());
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.view_photo_flipper);
        mBannerSlider = mBinding.sliderBanner;
        mTextFlipper = mBinding.textFlipper;
        mLink = mBinding.link;
        mProgressText = mBinding.progressText;
        vgNaviControl = mBinding.navigation;

        mBinding.close.setOnClickListener(view -> onClose());
        mBinding.prev.setOnClickListener(view -> onPrev());
        mBinding.next.setOnClickListener(view -> onNext());

        if (getIntent() != null) {
            //noinspection unchecked
            mPhotoList = (ArrayList<Photo>) getIntent().getSerializableExtra(ARGS_PHOTO_LIST);
            mOpenIndex = getIntent().getIntExtra(ARGS_OPEN_INDEX, 0);
        }

        // With nothing to show the activity closes, and the return skips the setup below, which
        // would index into the list.
        if (mPhotoList == null || mPhotoList.isEmpty()) {
            finish();
            return;
        }

        mBannerSlider.setAdapter(new MySliderAdapter(mPhotoList));

        // This listener is the path by which swipes reach mCurrentIndex and refresh the texts.
        mBannerSlider.setSlideChangeListener(position -> {
            mCurrentIndex = position;
            updateTextData(position);
        });

        mBannerSlider.setSelectedSlide(mOpenIndex, false);

        // Navigation is hidden for a single photo, because wrapping would only land on the same
        // photo again.
        if (mPhotoList.size() <= 1) {
            vgNaviControl.setVisibility(View.GONE);
        } else {
            vgNaviControl.setVisibility(View.VISIBLE);
        }

        updateTextData(mCurrentIndex != null ? mCurrentIndex : mOpenIndex);

        this.adjustViewPadding();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void updateTextData(int position) {
        // The counter is 1-based. Position 2 of 5 photos shows "3 / 5". The fixed Locale keeps the
        // digit formatting stable.
        mProgressText.setText(String.format(Locale.TAIWAN, "%d / %d", position + 1, mPhotoList.size()));

        String desc = mPhotoList.get(position).getDesc();

        if (TextUtils.isEmpty(desc)) {
            mTextFlipper.setVisibility(View.GONE);
        } else {
            mTextFlipper.setVisibility(View.VISIBLE);
            mTextFlipper.setText(desc);
        }

        final String uri = mPhotoList.get(position).getUri();

        if (TextUtils.isEmpty(uri)) {
            mLink.setVisibility(View.GONE);
        } else {
            mLink.setVisibility(View.VISIBLE);

            // The listener is replaced on every update, so the captured uri is always that of the
            // photo shown last. When the uri is empty the old listener stays but the link is
            // hidden.
            mLink.setOnClickListener((view) -> {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(uri));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No app can open this url, e.g. a badly formed one
                    Timber.w(e, "No activity handle url:'%s', perhaps invalid url format", uri);

                    // A snackbar tells the user instead of letting the failure end the activity.
                    showSnackBarMsg("" + getString(R.string.photo_link_invalid));
                }
            });
        }
    }

    /**
     * The first press with no position yet only goes to mOpenIndex and does not advance. After
     * that, with 4 photos, index 3 goes to 4 and wraps to 0.
     */
    private void loadNext() {
        if (mCurrentIndex == null) {
            mCurrentIndex = mOpenIndex;
        } else {
            mCurrentIndex++;

            if (mCurrentIndex >= mPhotoList.size()) {
                mCurrentIndex = 0;
            }
        }

        mBannerSlider.setSelectedSlide(mCurrentIndex, true);
    }

    /**
     * This mirrors loadNext. With 4 photos, index 0 goes to -1 and wraps to 3.
     */
    private void loadPrev() {
        if (mCurrentIndex == null) {
            mCurrentIndex = mOpenIndex;
        } else {
            mCurrentIndex--;

            if (mCurrentIndex < 0) {
                mCurrentIndex = mPhotoList.size() - 1;
            }
        }

        mBannerSlider.setSelectedSlide(mCurrentIndex, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The binding is nulled after unbind so later uses such as adjustViewPadding can detect it
        // with a null check.
        mBinding.unbind();
        mBinding = null;
    }

    private void adjustViewPadding() {
        if (mBinding == null)
            return;

        // The inset covers system bars, display cutout and keyboard together. The close button's
        // top margin becomes the top inset, and the insets are returned unchanged rather than
        // consumed.
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.close, (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(
                    WindowInsetsCompat.Type.systemBars() |
                            WindowInsetsCompat.Type.displayCutout() |
                            WindowInsetsCompat.Type.ime());

            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            mlp.topMargin = insets.top;
            v.setLayoutParams(mlp);

            return windowInsets;
        });

        ViewCompat.setOnApplyWindowInsetsListener(mBinding.bottomLayout, (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(
                    WindowInsetsCompat.Type.systemBars() |
                            WindowInsetsCompat.Type.displayCutout() |
                            WindowInsetsCompat.Type.ime());

            // Only the bottom padding is replaced, with the bottom inset, so an open keyboard
            // raises the bottom layout while its other padding stays as laid out.
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), insets.bottom);

            return windowInsets;
        });
    }
}
