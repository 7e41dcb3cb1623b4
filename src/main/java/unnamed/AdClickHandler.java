/*
 * Turns ad data into list entries and click actions for the job lists. The fill methods insert ad
 * entries into an existing list at fixed intervals. Each returns a page index that a later call
 * passes back to resume where the last one stopped. onAdClick dispatches on the ad's connect type
 * to start a company, job, job-list or search screen, or to open the ad URL. For type "4" it shows
 * a reminder dialog and queues a delayed Handler message, so the URL opens either on OK or after
 * the timeout. openAdUrl clears pending messages, so only one of the two paths opens it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.e104.entity.ad.Ad;
import com.e104.entity.ad.AdParentModel;
import com.e104.entity.ad.VideoAd;
import com.e104.entity.job.BaseJob;
import com.e104.entity.job.RecommendJob;
import com.e104.entity.plus.PlusAD;
import com.m104.AdActivity;
import com.m104.CompanyDetailActivity;
import com.m104.JobDetailActivity;
import com.m104.search.CompanyOpportunityListActivity;
import com.m104.search.SearchFilterJobListActivity;

import java.util.List;

public class AdClickHandler
{
    /**
     * Used to start every activity; a dialog is shown only when this is an Activity that is not
     * finishing.
     */
    private Context context;

    /**
     * Set by showDialog and dismissed by the timeout handler if it is still showing.
     */
    private AlertHelper dialog;

    private boolean isFromMain = false;

    /**
     * Passed into the search intent for connect type "5", both as the "type" extra and through
     * IntentExtras.putTypeExtra; stays "1" with the one-argument constructor.
     */
    private String type = "1";

    public AdClickHandler(Context context)
    {
        this.context = context;
    }

    public AdClickHandler(Context context, String type)
    {
        this.context = context;
        this.type = type;
    }

    /**
     * Inserts one video-ad entry for every ten list items, starting at index startPage * 10 + 4,
     * and returns the index of the next ad to place. Example: startPage 0, three ads, a 12-item
     * list: the first ad goes to index 4 and the list grows to 13. The next slot needs 15 items,
     * so the loop stops and 1 is returned.
     */
    public int fillVideoAds(int startPage, List jobGrid, List<VideoAd.Ad> ad, Class<? extends AdParentModel> vClass)
    {
        // When fewer ads exist than startPage, nothing is inserted and startPage is returned
        // unchanged; a null ad list also leaves the list untouched and returns startPage.
        if (ad == null || ad.size() >= startPage)
        {
            int nextItem = startPage * 10 + 5;
            int i = startPage;

            if (jobGrid != null && ad != null && ad.size() > 0)
            {
                // A pass runs only while the list already reaches nextItem items, so an ad is
                // never placed past the end; i and nextItem advance together, keeping ad i at
                // index i * 10 + 4 of the grown list.
                for (; i < ad.size() && jobGrid.size() >= nextItem; i++, nextItem += 10)
                {
                    try
                    {
                        // vClass needs an accessible no-argument constructor; if creation fails,
                        // the error is printed and the loop still advances, leaving that slot
                        // without an ad.
                        AdParentModel job = vClass.newInstance();
                        job.setVideoAd(ad.get(i));
                        jobGrid.add(nextItem - 1, job);
                    }
                    catch (InstantiationException e)
                    {
                        e.printStackTrace();
                    }
                    catch (IllegalAccessException e)
                    {
                        e.printStackTrace();
                    }
                }
            }

            // Recovers the index of the first ad not placed from nextItem, e.g. nextItem 25 gives
            // (25 - 5) / 10 = 2.
            startPage = (nextItem - 5) / 10;
        }

        return startPage;
    }

    /**
     * Fill in advertisements into the list on specified position.
     *
     * @param startPage Item on startPage * 10 + 5 to start.
     * @param jobGrid The list that you want to insert.
     * @param ad Object that contains the advertisements.
     */
    public int fillAds(int startPage, List jobGrid, List<Ad> ad, Class<? extends BaseJob> jClass)
    {
        if (ad == null || ad.size() >= startPage)
        {
            int nextItem = startPage * 10 + 5;
            int i = startPage;

            if (jobGrid != null && ad != null && ad.size() > 0)
            {
                // Same spacing as fillVideoAds: ad i lands at index i * 10 + 4 once the list is
                // long enough, wrapped in a new jClass instance.
                for (; i < ad.size() && jobGrid.size() >= nextItem; i++, nextItem += 10)
                {
                    try
                    {
                        BaseJob job = jClass.newInstance();
                        job.setAd(ad.get(i));
                        jobGrid.add(nextItem - 1, job);
                    }
                    catch (InstantiationException e)
                    {
                        e.printStackTrace();
                    }
                    catch (IllegalAccessException e)
                    {
                        e.printStackTrace();
                    }
                }
            }

            startPage = (nextItem - 5) / 10;
        }

        return startPage;
    }

    /**
     * Fill in advertisements into the list on specified position.
     *
     * @param startPage The index of the first advertisement to insert.
     * @param jobGrid The list that you want to insert.
     * @param ad Object that contains the advertisements.
     */
    public int fillRecommendJobs(int startPage, List jobGrid, List<Ad> ad, List<PlusAD> plusAd, Class<? extends RecommendJob> jClass, boolean isAll)
    {
        // The loop runs over the longer of the two ad lists; a null list counts as empty, so plus
        // ad i and ad i are each placed only while that list has an element i.
        int sizeA = (ad != null ? ad.size() : 0);
        int sizeB = (plusAd != null ? plusAd.size() : 0);
        int maxSize = (sizeB > sizeA ? sizeB : sizeA);

        if (maxSize < 0)
        {
            maxSize = 0;
        }

        if (maxSize > startPage)
        {
            // Entries come in blocks of four, each followed by plus ad i and then ad i. The start
            // index skips startPage blocks plus the ads already placed in them, capped by each
            // list's size. Example: startPage 1, one plus ad, two ads: 4 + 4 + 1 + 1 = 10, the
            // slot just after the second block.
            int nextItem = startPage * 4 + 4 + ((sizeB > startPage ? startPage : sizeB) + (sizeA > startPage ? startPage : sizeA));
            int diffItem = 0;
            // index after the last advertisement inserted at its regular position
            int filledPage = startPage;

            if (jobGrid != null && maxSize > 0)
            {
                for (int i = startPage; i < maxSize; i++)
                {
                    try
                    {
                        if (jobGrid.size() >= nextItem)
                        {
                            diffItem = 0;

                            if (sizeB > i)
                            {
                                RecommendJob job = jClass.newInstance();
                                job.setPlusAD(plusAd.get(i));

                                // The plus ad goes first at nextItem; diffItem moves the regular
                                // ad to the next index when both are present.
                                jobGrid.add(nextItem + 0, job);

                                diffItem++;
                            }

                            if (sizeA > i)
                            {
                                RecommendJob job = jClass.newInstance();
                                job.setAd(ad.get(i));

                                jobGrid.add(nextItem + diffItem, job);

                                diffItem++;
                            }

                            // Skips the next block of four items plus the ads just added; e.g.
                            // from startPage 0 with both ads, nextItem goes from 4 to 4 + 4 + 2 =
                            // 10.
                            nextItem += 4 + diffItem;
                            filledPage = i + 1;
                        }
                        else
                        {
                            // Without isAll the pass stops at the first slot the list cannot reach
                            // yet, and filledPage marks where the next call resumes.
                            if (!isAll)
                            {
                                break;
                            }

                            // the list is too short: append the remaining advertisements at its end
                            int appendItem = jobGrid.size();

                            if (sizeB > i)
                            {
                                RecommendJob job = jClass.newInstance();
                                job.setPlusAD(plusAd.get(i));
                                // Index 0 on an empty list, otherwise the current end of the list.
                                jobGrid.add(((jobGrid.size() - 1) < 0) ? 0 : appendItem, job);
                                appendItem++;
                            }

                            if (sizeA > i)
                            {
                                RecommendJob job = jClass.newInstance();
                                job.setAd(ad.get(i));

                                jobGrid.add(((jobGrid.size() - 1) < 0) ? 0 : appendItem, job);
                            }
                        }
                    }

                    catch (InstantiationException e)
                    {
                        // Unlike the video and regular fill methods, a failed jClass instantiation
                        // ends the whole pass.
                        e.printStackTrace();
                        break;
                    }
                    catch (IllegalAccessException e)
                    {
                        e.printStackTrace();
                        break;
                    }
                }
            }

            // Without isAll, the return value is the index of the next page to fill, so a later
            // call resumes there; if no page is filled in this call, it is startPage. With
            // isAll, every ad has been handled, so maxSize is returned.
            startPage = filledPage;

            if (isAll)
            {
                startPage = maxSize;
            }
        }

        return startPage;
    }

    /**
     * Sends the ad's view-tracking request on a new background thread and returns at once; errors
     * are only printed, so a failed report is not retried or signalled.
     */
    public static void reportAdView(final Ad ad)
    {
        new Thread()
        {
            @Override
            public void run()
            {
                try
                {
                    String t = ad.getParam_view();
                    HttpHelper.fetchContent(t);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * The ad click handling method.
     *
     * @param ad The ad object that already filled.
     */
    public void onAdClick(final Ad ad)
    {
        // A missing ad or connect type returns before anything is started or logged.
        if (ad == null || ad.getAdConnectType() == null)
        {
            return;
        }

        // Connect types "1" to "6" each open a different target; any other value starts nothing
        // but still reaches the click log at the end.
        if (ad.getAdConnectType().equals("1"))
        //廣告為公司頁
        {
            // j = companyDetail.

            Intent intent = new Intent(context, CompanyDetailActivity.class);
            intent.putExtra("COME_FROM_TYPE", 6);
            intent.putExtra("j", ad.getAdDetail());
            context.startActivity(intent);
        }

        else if (ad.getAdConnectType().equals("2"))
        //多職缺
        {
            Intent intent = new Intent(context, CompanyOpportunityListActivity.class);
            intent.putExtra("ad_j", ad.getAdDetail());
            context.startActivity(intent);
        }
        else if (ad.getAdConnectType().equals("3"))
        //單一職缺頁面
        {
            Intent intent = new Intent(context, JobDetailActivity.class);
            String jobsource = "";
            try
            {
                // jobsource comes from the ad URL's query parameter of that name; with no URL it
                // stays "", and a parse error is printed and also leaves "".
                jobsource = (ad.getAdFullUrl() != null ? Uri.parse(ad.getAdFullUrl()).getQueryParameter("jobsource") : "");
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            intent.putExtra("jobsource", jobsource);
            intent.putExtra("j", ad.getAdDetail());
            intent.putExtra("COME_FROM_TYPE", 10);
            context.startActivity(intent);
        }
        else if (ad.getAdConnectType().equals("4"))
        // 需提醒行為
        {
            // Shows the ad's reminder text; tapping OK opens the ad URL through openAdUrl.
            try
            {
                // title and OK button string resources
                showDialog(2131624490, ad.getOutsidelink_alert(), 2131624510, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        openAdUrl(ad);
                    }
                }, -1, null);

                // Delay in milliseconds before the URL opens without a tap. The ad gives it in
                // seconds, e.g. "1.5" becomes 1500. A missing or unparsable value keeps 2000.
                long timer = 2000;

                try
                {
                    timer = (long) (Double.parseDouble(ad.getOutsidelink_alert_dismisstime()) * 1000);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                Message msg = new Message();
                msg.obj = ad;
                // The ad travels in msg.obj so the handler knows which URL to open; the message is
                // queued even when no dialog could be shown, so the URL still opens after the
                // delay.
                handler.sendMessageDelayed(msg, timer);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        else if (ad.getAdConnectType().equals("5"))
        // direct search
        {
            Intent intent = new Intent(context, SearchFilterJobListActivity.class);
            intent.putExtra("ad_condition", ad.getAdDetail());
            intent.putExtra("type", type);
            IntentExtras.putTypeExtra(type, intent);

            if (isFromMain)
            {
                intent.putExtra("isFromMain", true);
            }

            context.startActivity(intent);
        }
        else if (ad.getAdConnectType().equals("6"))
        // direct link
        {
            openAdUrl(ad);
        }

        // Reached for every connect type, including unknown ones, once the ad and its type are
        // non-null.
        AdTracker.logAdClick(ad);
    }

    /**
     * Built with the no-argument Handler constructor, so it runs on the Looper of the thread that
     * creates this object, and that thread must have a Looper. On the type "4" timeout it
     * dismisses the dialog if it is still up and opens the URL.
     */
    private Handler handler = new Handler()
    {
        // timeout Handler
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);

            Ad ad = (Ad) msg.obj;

            try
            {
                if (dialog != null && dialog.isShowing())
                {
                    dialog.dismiss();
                }

                openAdUrl(ad);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    };

    private void openAdUrl(Ad ad)
    {
        // Drops any pending timeout message first, so tapping OK cancels the delayed open and the
        // URL is not opened twice.
        handler.removeCallbacksAndMessages(null);

        try
        {
            if (ad.getAdFullUrl() != null && ad.getAdFullUrl().indexOf("market://") != -1) //特殊連結-原生介面
            {
                Uri uri = Uri.parse(ad.getAdFullUrl());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            }
            else
            // 系統內建連結
            {
                Intent intent = new Intent(context, AdActivity.class);
                intent.putExtra("myAdFullUrl", ad.getAdFullUrl());
                context.startActivity(intent);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    protected void showDialog(int title, String message, int okText, DialogInterface.OnClickListener onClickListener, int cancelText,
            DialogInterface.OnClickListener onCancelListener)
    {

        // For any context that is not a live Activity, nothing is shown and the dialog field keeps
        // its previous value.
        if (context instanceof Activity && !((Activity) context).isFinishing())
        {
            dialog = new AlertHelper(context);
            dialog.showDialogWithMessage(title, message, okText, onClickListener, cancelText, onCancelListener);
        }
    }
}
