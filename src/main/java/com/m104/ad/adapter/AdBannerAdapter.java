/*
 * Feeds an endlessly scrolling ad banner pager: each page inflates an ad layout, downloads the ad
 * image through Glide on an IO thread, and shows it on the main thread as either an animated GIF
 * or a plain image. The ad list is copied at construction and indexed modulo its size, so paging
 * never ends while the ads repeat. The context is held weakly, and image loading only starts when
 * it is a live Activity. Pages share one click handler, and destroyItem frees GIF drawables and
 * Glide requests before removing the page.
 */
package com.m104.ad.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.e104.entity.ad.Ad;
import com.m104.R;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import pl.droidsonroids.gif.GifIOException;
import pl.droidsonroids.gif.GifImageView;

import unnamed.AdClickHandler;
import unnamed.ActivityUtils;
import unnamed.ViewSizer;
import unnamed.ViewUtils;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import pl.droidsonroids.gif.GifDrawable;
import unnamed.StringUtils;

public class AdBannerAdapter<T extends Ad> extends PagerAdapter {
    private List<T>             items;
    private Reference<Context>  contextRef;
    private AdClickHandler      clickTracker;
    private Map<String, File>   fileCache;

    public AdBannerAdapter(Context context, List<T> items) {
        // Copies the caller's ads into a new synchronized list, so later changes to the caller's
        // list do not change the pages.
        this.items = Collections.synchronizedList(new ArrayList<T>());
        this.items.addAll(items);
        this.fileCache = new HashMap<>();
        // Held weakly so the adapter does not keep a finished Activity alive; a collected context
        // skips image loading in instantiateItem.
        this.contextRef = new WeakReference<>(context);
        this.clickTracker = new AdClickHandler(context);
    }

    @Override
    public int getCount() {
        // endless paging as long as there is at least one item
        return items.size() == 0 ? 0: Integer.MAX_VALUE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Wraps the huge virtual position onto the real ads, e.g. with 3 ads, position 7 gives 7 %
        // 3 = 1, the second ad.
        T ad = items.get(position % items.size());
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.promo_gdt_ads_content, container, false);
        final GifImageView adsImageView = (GifImageView) ViewUtils.findView(view, R.id.iv_ads_image);
        adsImageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // image
        final String imageUrl = StringUtils.emptyIfNull(ad.getAd_img_url());
        //set wide and height
        Context context = contextRef.get();
        ViewSizer.setViewSize(context, view);
        ViewSizer.setViewSizeWithPadding(context, adsImageView);

        // Only a live Activity starts the download, because Glide.with needs it; otherwise the
        // page is added without an image but still clickable.
        if(context instanceof Activity) {
            Activity activity = (Activity) context;
            if(!ActivityUtils.isActivityDead(activity)) {
                Observable<File> Ob = loadImageFile(activity, imageUrl);

                // The file load blocks, so it runs on the IO scheduler; the image is set on the main thread.
                Ob.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            Disposable disposable;
                            @Override
                            public void onSubscribe(Disposable d) {
                                disposable = d;
                            }

                            @Override
                            public void onNext(Object file) {
                                showImage((File) file);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Any download failure, including a null result (which RxJava
                                // rejects from fromCallable), ends here and leaves the page blank.
                                if(disposable != null && !disposable.isDisposed())
                                    disposable.dispose();
                            }

                            @Override
                            public void onComplete() {
                                if(disposable != null && !disposable.isDisposed())
                                    disposable.dispose();
                            }

                            public void showImage(final File file) {
                                try {
                                    boolean isGifImage = false;

                                    // check gif
                                    if(imageUrl.toLowerCase().endsWith(".gif")) {
                                        isGifImage = true;
                                    }

                                    if(isGifImage) {
                                        GifDrawable gif = new GifDrawable(file);
                                        // A loop count of 0 makes the animation repeat without
                                        // end.
                                        gif.setLoopCount(0); //infinity loop
                                        adsImageView.setImageDrawable(gif);
                                    } else {
                                        Uri imageUri = Uri.fromFile(file);
                                        adsImageView.setImageURI(imageUri);
                                    }
                                } catch (GifIOException e) {
                                    // not a decodable gif, show it as a plain image
                                    Uri imageUri = Uri.fromFile(file);
                                    adsImageView.setImageURI(imageUri);
                                } catch (Exception e) {
                                    // Other failures are only logged, leaving the image empty.
                                    e.printStackTrace();
                                }
                            }

                        });
            }
        }

        //click listener
        view.setOnClickListener(new AdClickListener<>(ad, clickTracker));
        container.addView(view);
        return view;
    }

    /**
     * Wraps a blocking download in a deferred Observable; nothing is fetched until it is
     * subscribed on the IO scheduler.
     */
    private Observable<File> loadImageFile(final Activity activity, final String url) {
        return Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws Exception {
               FutureTarget<File> future = Glide.with(activity)
                        .downloadOnly().load(url)
                        .submit(ViewSizer.getScreenWidth(activity), ViewSizer.getRatioHeight(activity));
                // get() waits for the download and yields the local file Glide stored, sized to
                // the screen width and its ratio height.
                return future != null ? future.get() : null;
            }
        });
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object bannerView) {
        try {
            if(bannerView instanceof View) {
                GifImageView imageView = (GifImageView) ViewUtils.findView((View) bannerView, R.id.iv_ads_image);
                if(imageView != null) {
                    // Recycling frees the GIF's native frame memory, and clearing cancels any
                    // Glide request still tied to this view.
                    if(imageView.getDrawable() instanceof GifDrawable) {
                        ((GifDrawable)imageView.getDrawable()).recycle();
                    }
                    Glide.with(imageView).clear(imageView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Outside the try so the page is always removed even if cleanup throws.
        container.removeView((View) bannerView);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so identity matches a view to its page.
        return view == object;
    }

    @Override
    public float getPageWidth(int position) {
        return 1f;
    }


    /**
     * Holds one ad and the adapter's shared click handler; each page gets its own listener.
     */
    static class AdClickListener<T extends Ad> implements View.OnClickListener {
        private T ad;
        private AdClickHandler clickTracker;
        public AdClickListener(T data, AdClickHandler handler) {
            this.ad = data;
            this.clickTracker = handler;
        }

        @Override
        public void onClick(View v) {
            Context context = v.getContext();
            // Ignores clicks while the hosting Activity is finishing, so the handler never acts on
            // a closing screen.
            if(context instanceof Activity && !((Activity) context).isFinishing()) {
                clickTracker.onAdClick(ad);
            }
        }
    }
}
