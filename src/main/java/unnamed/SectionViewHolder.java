/*
 * Binds a banner carousel row for a TakerUnfinisedModel: it builds the banner adapter if the
 * holder has none, sets up the InfiniteViewPager on a saved or default page, starts auto-scroll if
 * stopped and sizes the pager height from its width. saveState stores the current page in a Bundle
 * under NOW_IDX, which bind reads back from the row's bundle, and recycle stops scrolling and
 * drops the adapter.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.m104.MainApp;
import com.m104.customview.InfiniteViewPager;
import com.m104.match.models.ExtendsContainerModel;
import com.m104.medicroom.models.TakerUnfinisedModel;

import java.util.List;

public class SectionViewHolder extends BaseViewHolder<ExtendsContainerModel> {
    private InfiniteViewPager.BannerAdapter bannerAdapter;

    public SectionViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(List<ExtendsContainerModel> list, int position) {
        ExtendsContainerModel model = list.get(position);
        if(model._Model instanceof TakerUnfinisedModel) {
            TakerUnfinisedModel takerUnfinisedModel = (TakerUnfinisedModel) model._Model;

            // The adapter is only rebuilt after recycle, so a rebind with a new banner list keeps
            // the old adapter until then.
            if(bannerAdapter == null)
                bannerAdapter = new InfiniteViewPager.BannerAdapter(itemView.getContext(), takerUnfinisedModel.bannerAdModelList);

            // default start page is a multiple of the banner count, so it shows the first banner
            final int ITERAINITE_COUNT = 50;
            // E.g. with 3 banners, 50 % 3 = 2, so the default page is 48. A banner count of 0
            // throws ArithmeticException here.
            final int remainder = ITERAINITE_COUNT % bannerAdapter.getBannerCount();
            final int nowIdx = model._Bundle.getInt("NOW_IDX", ITERAINITE_COUNT - remainder);

            InfiniteViewPager infiniteViewPager = ViewUtils.findView(itemView, R.id.view_pager);
            infiniteViewPager.setAdapter(bannerAdapter);
            infiniteViewPager.setOffscreenPageLimit(4);
            infiniteViewPager.setCurrentItem(nowIdx);
            infiniteViewPager.setClipChildren(false);
            infiniteViewPager.setClipToPadding(false);
            infiniteViewPager.setPageMargin(Math.round(ViewUtils2.getDensity(MainApp.getInstance().getApplicationContext()) * 6));
            // Only a stopped pager starts scrolling, so repeated binds do not restart auto-scroll.
            if(infiniteViewPager.isStopped()) {
                infiniteViewPager.startAutoScroll(5000);
            }

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) infiniteViewPager.getLayoutParams();
            layoutParams.height = Math.round(layoutParams.width * 0.463768f);
        }
    }

    @Override
    public void recycle() {
        super.recycle();
        InfiniteViewPager infiniteViewPager = ViewUtils.findView(itemView, R.id.view_pager);
        infiniteViewPager.stopAutoScroll();
        bannerAdapter = null;
    }

    public void saveState(Bundle state) {
        InfiniteViewPager infiniteViewPager = ViewUtils.findView(itemView, R.id.view_pager);
        state.putInt("NOW_IDX", infiniteViewPager.getCurrentItem());
    }

    public interface BannerCallback {
        void onBannerAdvance();
    }
}
