/*
 * Keeps a list owned by an AdListHolder in step with paged data and the ads mixed into it.
 * refreshList swaps in each page and tells the Listener whether there is content. checkListSize
 * and checkBelowLimit append a null entry to the holder, and removeTrailingNull strips one null
 * from the end. The fill methods hand ad insertion to AdClickHandler and pass an int seed in and
 * out: it comes back unchanged when nothing is inserted, otherwise it is the value the handler
 * returns.
 */
package unnamed;

import android.content.Context;

import com.e104.Result;
import com.e104.entity.ad.Ad;
import com.e104.entity.ad.AdParentModel;
import com.e104.entity.ad.VideoAd;
import com.e104.entity.ad.VideoAdBaseResult;
import com.e104.entity.job.BaseJob;

import java.util.List;

public class AdListManager {

    /**
     * Every method reads and changes the holder's own list through this reference; the manager
     * keeps no copy of its own.
     */
    private AdListHolder adHolder;

    private Listener listener;

    private AdClickHandler adFiller;

    public AdListManager(Context context, AdListHolder holder) {
        this.adHolder = holder;
        adFiller = new AdClickHandler(context);
    }

    /**
     * Returns this so the call can be chained after the constructor. The listener may stay null,
     * because notifyListState checks for that.
     */
    public AdListManager setListener(Listener listener) {
        this.listener = listener;

        return this;
    }

    /**
     * Removes at most one null, and only from the last slot. For example, [a, b, null] becomes [a,
     * b]. An empty list, or a null elsewhere, is left as it is.
     */
    public void removeTrailingNull() {
        int adHolderSize = adHolder.getSize();
        if (adHolderSize > 0) {
            if (adHolder.getList().get(adHolderSize - 1) == null) {
                adHolder.getList().remove(adHolderSize - 1);
            }
        }
    }

    /**
     * Only the passed list's size is compared, not the holder's. For example, size 20 with maxSize
     * 20 appends a null and returns true. Each true call appends another null.
     */
    public boolean checkListSize(List list, int maxSize) {
        if (list.size() >= maxSize) {
            adHolder.add(null);

            return true;
        }

        return false;
    }


    /**
     * This is the mirror of checkListSize: for example, 7 < 20 appends a null and returns true,
     * while 20 returns false with no change.
     */
    public boolean checkBelowLimit(int size, int maxSize) {
        if (size < maxSize) {

            adHolder.add(null);

            return true;
        }

        return false;
    }

    /**
     * On page 1 the listener learns whether the incoming list is non-empty, and then the holder is
     * cleared. On later pages it hears about the holder's contents before they are replaced. A
     * pageNumber of 0 or below notifies nobody but still sets the list.
     */
    public void refreshList(int pageNumber, List list) {
        if (pageNumber == 1) {
            notifyListState(list);
            adHolder.getList().clear();

        } else if (pageNumber > 1) {
            notifyListState(adHolder.getList());
        }

        adHolder.setList(list);

    }

    private void notifyListState(List list) {
        if (listener != null) {
            listener.onStateChanged(list.size() != 0);
        }
    }

    /**
     * Returns seed unchanged without touching the holder when adList is null or seed is past its
     * end (for example, seed 3 with 3 ads). Otherwise it inserts and calls notifyChanged.
     */
    public int fillAds(List<Ad> adList, int seed, Class<? extends BaseJob> jobClazz) {
        if (adList != null) {
            if (seed < adList.size()) {
                seed = adFiller.fillAds(seed, adHolder.getList(), adList, jobClazz);
                adHolder.notifyChanged();
            }
        }

        return seed;
    }

    /**
     * Unlike fillAds, this method never calls notifyChanged after inserting.
     */
    public int fillVideoAds(VideoAdBaseResult result, int seed, Class<? extends AdParentModel> jobClazz) {
        if (result == null || result.getAdList() == null || result.getAdList().size() <= 0)
            return seed;
        List<VideoAd.Ad> adList = result.getAdList();

        if (adList != null) {
            if (seed < adList.size()) {
                seed = adFiller.fillVideoAds(seed, adHolder.getList(), adList, jobClazz);
            }
        }

        return seed;
    }

    /**
     * Does the same as fillVideoAds, but the ads sit one level deeper, under
     * getList().getAd_list().
     */
    public int fillVideoAdsFromResult(Result<VideoAd> result, int seed, Class<? extends AdParentModel> jobClazz) {
        if (result == null || result.getList() == null || result.getList().getAd_list() == null
                || result.getList().getAd_list().size() <= 0)
            return seed;

        List<VideoAd.Ad> adList = result.getList().getAd_list();

        if (adList != null) {
            if (seed < adList.size()) {
                seed = adFiller.fillVideoAds(seed, adHolder.getList(), adList, jobClazz);
            }
        }

        return seed;
    }

    public interface Listener {
        void onStateChanged(boolean show);
    }

}
