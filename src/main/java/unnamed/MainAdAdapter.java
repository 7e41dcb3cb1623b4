/*
 * Binds each MainAd item into one container row: an optional banner image on top and, below it, a
 * grid of button ads four columns wide. setAds replaces the items, empties imageCache and picks
 * bannerIndex before it calls refresh, so every row shows the same banner position until the next
 * setAds. Images load through Glide with its disk and memory caches turned off. The drawable that
 * reaches createImageTarget is kept in imageCache, keyed by URL, and later binds of the same URL
 * reuse it. Each bind of a banner or button also starts a background fetch of the ad's param_view,
 * and clicks go to clickRecorder and then to an event send.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.GridLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.e104.entity.ad.Ad;
import com.e104.entity.ad.MainAd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

@Deprecated
public class MainAdAdapter<T extends MainAd> extends
		RecyclerBaseAdapter<ItemViewHolder, T> {
	private AdClickHandler clickRecorder;
	private GoogleAnalyticsTracker eventTracker;
	/**
	 * Drawables keyed by image URL. Only createImageTarget fills it, when a load finishes, and
	 * setAds empties it; a hit lets both bind paths skip the URL load.
	 */
	private Map<String, Drawable> imageCache = new HashMap<String, Drawable>();
	private String sourceTag = "main";
	/**
	 * Picked in setAds from the size of the first item's banner list, then used, wrapped to each
	 * item's list size, as the banner position for every item that is bound.
	 */
	private int bannerIndex = 0;
	/**
	 * Width of the button grid: with 4 columns, the button at index 5 goes to row 1, column 1.
	 */
	private final int columnCount = 4;

	public MainAdAdapter(Context context, List<T> ads,
			LayoutHelper layoutHelper) {
		super(context, ads, layoutHelper);
		this.clickRecorder = new AdClickHandler(context);
		this.eventTracker = new GoogleAnalyticsTracker(context);
	}

	/**
	 * Returns a uniform int in the inclusive range min..max; for (0, 2) it calls nextInt(3) and
	 * gets 0, 1 or 2. If max is below min the bound is not positive, and nextInt throws
	 * IllegalArgumentException.
	 */
	public static int randomInRange(int min, int max) {
		return new Random().nextInt((max - min) + 1) + min;
	}

	@Override
	public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
		return new ItemViewHolder(LayoutInflater.from(context).inflate(
				R.layout.listitem_main_ad_container, viewGroup, false));
	}

	@Override
	public void onBindViewHolder(ItemViewHolder viewHolder, int position) {
		// A null entry skips both binders, so the recycled views keep what an earlier bind put in
		// them.
		final MainAd mainAd = items.get(position);
		if (mainAd != null) {
			bindBannerAds(viewHolder, mainAd);
			bindButtonAds(viewHolder, mainAd);
		}
	}

	private void bindBannerAds(ItemViewHolder viewHolder, MainAd mainAd) {
		ImageView imageView = (ImageView) viewHolder.getView(R.id.image);
		View line = viewHolder.getView(R.id.line);
		if (mainAd.getBannerADList() != null
				&& mainAd.getBannerADList().size() > 0) {
			imageView.setVisibility(View.VISIBLE);
			line.setVisibility(View.VISIBLE);
			// index holds the list length, not a position; bannerIndex modulo it wraps into range,
			// so bannerIndex 3 with 2 banners shows banner 1.
			final int index = mainAd.getBannerADList().size();
			final Ad bannerAd = mainAd.getBannerADList().get(bannerIndex % index);
			if (!TextUtils.isEmpty(bannerAd.getAd_img_url())) {
				// Cleared first so a recycled view does not show another row's image while this
				// one loads.
				imageView.setImageDrawable(null);
				// Cache hit: the cached drawable is handed to Glide as the placeholder of a load
				// for an empty string instead of the URL.
				if (imageCache.get(bannerAd.getAd_img_url()) != null) {
					Glide.with(context.getApplicationContext()).load("")
							.placeholder(imageCache.get(bannerAd.getAd_img_url()))
							.into(new DrawableImageViewTarget(imageView));
				} else {
					// Cache miss: Glide's own caches are skipped, so the only reuse across binds
					// is imageCache, which createImageTarget fills when this load completes.
					Glide
							.with(context.getApplicationContext())
							.load(bannerAd.getAd_img_url())
							.diskCacheStrategy(DiskCacheStrategy.NONE)
							.skipMemoryCache(true)
							.into(createImageTarget(bannerAd.getAd_img_url(),
									imageView));
				}
				// Runs on every bind of a banner that has an image URL, so bringing a row back
				// into view fetches param_view again; exceptions are only printed.
				new Thread() {
					public void run() {
						try {
							HttpHelper.fetchContent(bannerAd.getParam_view());
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					};
				}.start();
				// The listener is replaced on each bind and captures this bind's bannerAd.
				imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						clickRecorder.onAdClick(bannerAd);
						GoogleAnalyticsTracker.getInstance().sendEventByResId(
								R.string.ads_item_first_view,
								2131625646);
					}
				});

			} else {
				// The banner and its divider line hide together when the chosen ad has no image
				// URL, or when the banner list is null or empty.
				imageView.setVisibility(View.GONE);
				line.setVisibility(View.GONE);
			}
		} else {
			imageView.setVisibility(View.GONE);
			line.setVisibility(View.GONE);
		}

	}

	/**
	 * Clears the grid first because holders are recycled and buttons from an earlier row would
	 * otherwise stay. Each button's row is i / 4 and its column is i % 4 with weight 1, and width
	 * 0 lets the weights share the row equally; five ads fill row 0 and put the fifth at row 1,
	 * column 0.
	 */
	private void bindButtonAds(ItemViewHolder viewHolder, MainAd mainAd) {
		GridLayout gridLayout = (GridLayout) viewHolder
				.getView(R.id.button_ad_gridlayout);
		gridLayout.removeAllViews();
		if (mainAd.getButtonADList() != null) {
			for (int i = 0; i < mainAd.getButtonADList().size(); i++) {
				Ad ad = mainAd.getButtonADList().get(i);
				GridLayout.Spec rows = GridLayout.spec(i / columnCount);
				GridLayout.Spec cols = GridLayout.spec(i % columnCount, 1f);
				GridLayout.LayoutParams gridParams = new GridLayout.LayoutParams(
						rows, cols);
				gridParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
				gridParams.width = 0;
				gridLayout.addView(createButtonView(ad, i), gridParams);
			}
		}
	}

	private View createButtonView(final Ad ad, final int index) {
		View layout = LayoutInflater.from(context).inflate(
				R.layout.cell_rounded_main_ad_item, null);
		RelativeLayout roundLayout = (RelativeLayout) layout
				.findViewById(R.id.rounded_layout);
		ImageView iconView = (ImageView) layout.findViewById(R.id.iconView);
		TextView labelView = (TextView) layout.findViewById(R.id.cellTextView);
		iconView.setImageDrawable(null);
		if (!TextUtils.isEmpty(ad.getAd_img_url())) {
			// A cached drawable is set directly, with no Glide request.
			if (imageCache.get(ad.getAd_img_url()) != null) {
				iconView.setImageDrawable(imageCache.get(ad.getAd_img_url()));
			} else {
				Glide
						.with(context.getApplicationContext())
						.load(ad.getAd_img_url())
						.diskCacheStrategy(DiskCacheStrategy.NONE)
						.skipMemoryCache(true)
						.into(createImageTarget(ad.getAd_img_url(), iconView));
			}
		}
		// Fires for every button built, including on each rebind, and errors are only printed.
		new Thread() {
			public void run() {
				try {
					HttpHelper.fetchContent(ad.getParam_view());
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			};
		}.start();
		if (!TextUtils.isEmpty(ad.getAd_word())) {
			labelView.setText(ad.getAd_word());
		}
		roundLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clickRecorder.onAdClick(ad);
				// Only the first four buttons (index 0 to 3) send an event; later ones are
				// recorded by clickRecorder alone.
				switch (index) {
				case 0:
					GoogleAnalyticsTracker.getInstance().sendEventByResId(
							R.string.ads_item_text_first, 2131625646);
					break;
				case 1:
					GoogleAnalyticsTracker.getInstance().sendEventByResId(
							R.string.ads_item_text_second, 2131625646);
					break;
				case 2:
					GoogleAnalyticsTracker.getInstance().sendEventByResId(
							R.string.ads_item_text_third, 2131625646);
					break;
				case 3:
					GoogleAnalyticsTracker.getInstance().sendEventByResId(
							R.string.ads_item_text_forth, 2131625646);
					break;
				default:
					break;
				}
			}
		});
		return layout;
	}

	/**
	 * Builds a target that, besides the normal display, stores the loaded drawable in imageCache
	 * under url so later binds of that URL skip the load. A failed load adds nothing to the cache,
	 * so the next bind tries again.
	 */
	private DrawableImageViewTarget createImageTarget(final String url,
			final ImageView view) {
		return new DrawableImageViewTarget(view) {
			@Override
			public void onResourceReady(Drawable drawable,
					Transition<? super Drawable> transition) {
				super.onResourceReady(drawable, transition);
				imageCache.put(url, drawable);
				view.setImageDrawable(drawable);
			}

			@Override
			public void onLoadFailed(Drawable errorDrawable) {
				super.onLoadFailed(errorDrawable);
			}
		};
	}

	/**
	 * Replacing items through this method is what empties imageCache and re-picks bannerIndex.
	 * bannerIndex is drawn from 0..n-1, where n is the first item's banner count, so 3 banners
	 * give 0, 1 or 2. With a null list, no items or no banners it keeps its old value, and refresh
	 * runs in every case.
	 */
	public void setAds(List<T> ads) {
		imageCache.clear();
		items = ads;
		if (ads != null && getItemCount() != 0
				&& ads.get(0).getBannerADList() != null) {
			int index = ads.get(0).getBannerADList().size();
			if (index > 0) {
				index = index - 1;
				try {
					bannerIndex = randomInRange(0, index);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

		}
		refresh();
	}

}
