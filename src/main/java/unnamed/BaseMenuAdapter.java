/*
 * Renders the main menu rows held in items and routes taps on them to the app's screens. getView
 * binds each row either as a fixed entry with icon, title and optional badge, or as an ad row
 * whose text comes from an Ad and whose icon comes from the app-wide drawable cache. The click
 * listener chooses what to do by row position. Positions 0 to 7 are fixed screens, and most of
 * them require login first. Opening some screens also resets that row's badge in memory and in the
 * badge_count table, then redraws the list. The listener reads and writes shared state on MainApp,
 * such as lastErrorText and the ad parameter maps.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.e104.entity.ad.Ad;
import com.m104.MainActivity;
import com.m104.MainApp;
import com.m104.R;
import com.m104.apply.AppliedJobListTabActivity;
import com.m104.browse.NewBrowsedCompanyListActivity;
import com.m104.match.NewMatchedRuleListActivity_;
import com.m104.newresume.NewResumeActivity;
import com.m104.notice.NoticedCompanyListActivity_;
import com.m104.save.SavedCompanyListTabActivity;
import com.m104.save.SavedJobListActivity;
import com.m104.search.SearchJobFormTabActivity;

import java.util.ArrayList;
import java.util.List;

public class BaseMenuAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Filled by the caller. A row's index decides both how it is drawn and which switch case
	 * handles its tap, so the order of the first eight items must match those cases.
	 */
	public List<MenuItem2> items = new ArrayList<MenuItem2>();
	private LayoutInflater inflater;
	/**
	 * Created once per adapter and used for every ad-row tap.
	 */
	private AdClickHandler adClickHandler;
	
	public BaseMenuAdapter(Context context) {
		super();
		this.context = context;
		inflater = LayoutInflater.from(context);
		adClickHandler = new AdClickHandler(context);
	}
	@Override
	public int getCount() {
		return items.size();
	}
	@Override
	public Object getItem(int position) {
		return 0;
	}
	@Override
	public long getItemId(int position) {
		// The row position itself serves as the id.
		return position;
	}
	@Override
	public View getView(final int position, View v, ViewGroup vg) {
		ViewHolder vh = null;
		// A recycled row that carries a ViewHolder tag reuses its cached child views; otherwise a
		// new row is inflated and its lookups are cached in the tag.
		if (v != null && v.getTag() != null) {
			vh = (ViewHolder) v.getTag();
		} else {
			v = inflater.inflate(R.layout.row_base_menu_item2, null);
			vh = new ViewHolder();
			vh.icon = (ImageView) v.findViewById(R.id.ItemImageView);
			vh.title = (TextView) v.findViewById(R.id.ItemTextView);
			vh.badge = (TextView) v.findViewById(R.id.ItemNewHint);
			v.setTag(vh);
		}
		
		try {
			// Cleared first so that a recycled row never keeps a previous row's image, for example
			// when an ad's drawable is not yet in the cache.
			vh.icon.setImageDrawable(null);
			
			if (items.get(position).getType()==MenuItem2.ATYPE_DEFAULT
					|| items.get(position).getType()==MenuItem2.ATYPE_DEFAULT2) {
				
				// Badges appear only while the app switch is on; otherwise every default row hides
				// its badge.
				if (MainApp.getInstance().isSwitchOn()) {
					if (items.get(position).getBadgeCount()>0) {
						vh.badge.setBackgroundResource(R.drawable.red_circle);
						// Row 4 shows the letter N instead of a number whenever its count is
						// positive.
						if (position==4) {
							vh.badge.setText("N");
						} else {
							// Counts above 104 are capped in the display: 150 shows as "104+",
							// while 104 shows as "104".
							if (items.get(position).getBadgeCount()>104) {
								vh.badge.setText("104+");
							} else {
								vh.badge.setText(items.get(position).getBadgeCount()+"");
							}
						}
						vh.badge.setVisibility(View.VISIBLE);
					} else {
						vh.badge.setText("");
						// INVISIBLE rather than GONE, so the badge keeps its space and the row
						// layout does not shift.
						vh.badge.setVisibility(View.INVISIBLE);
					}
				} else {
					vh.badge.setVisibility(View.INVISIBLE);
				}
				
				vh.icon.setImageResource(items.get(position).getIconRes());
				vh.title.setText(items.get(position).getTitle());
			} else if (items.get(position).getType()==MenuItem2.ATYPE_GENERAL_AD) {
				
				Ad generalAd = items.get(position).getAd();
				vh.title.setText(generalAd.getAd_word());
				
				// Drawables are looked up by the ad's image URL. When the cache or the entry is
				// missing, the icon stays empty from the earlier clear.
				if (MainApp.getInstance().generalAdDrawables!=null) {
					final Drawable generalAdDrawable = MainApp.getInstance().generalAdDrawables.get(generalAd.getAd_img_url());
					if (generalAdDrawable!=null) {
						vh.icon.setImageDrawable(generalAdDrawable);
					}
				}
				vh.badge.setVisibility(View.INVISIBLE);
			}
			
			// Re-attached on every bind so that the captured position matches the row's current
			// use.
			v.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View paramView) {
					MainApp.getInstance().isSearchEnabled = true;
					MainApp.getInstance().isSavedEnabled = false;
					
					Intent intent = new Intent();
					
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					
					// For disabled items, navigation and finishOtherActivities are skipped, but
					// the ad parameter maps are still cleared below.
					if (items.get(position).isEnabled()) {
						// Positions 0 to 7 are matched regardless of item type. Only rows after
						// index 7 reach the default branch.
						switch (position) {
						case 0: // Search
							MainApp.getInstance().lastErrorText = "search";
							
							intent.setClass(context, SearchJobFormTabActivity.class);
							context.startActivity(intent);
							
							GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_action_main_page, R.string.ga_label_g_btn_item2_search_click);
							break;
						case 1: // 我的職務搜尋, Search Rule
							// When logged out, the intent carries a "goto" code and goes to the
							// login form. The code differs per case, for example 3 here and 1 for
							// the saved-jobs row.
							if (MainApp.getInstance().isLoggedIn()) {
								// The screen opens only when hasAnyRestriction returns true;
								// otherwise the outMessage alert is shown.
								if (MainApp.getInstance().hasAnyRestriction()) {
									MainApp.getInstance().lastErrorText = "match";
									
									intent.setClass(context, NewMatchedRuleListActivity_.class);
									context.startActivity(intent);
									
									GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_action_main_page, R.string.ga_label_g_btn_item2_match_click);
								} else {
									showAlert(R.string.alert_global_title, MainApp.getInstance().outMessage, R.string.alert_global_btn_ok, null, -1, null);
								}
							} else {
								intent.putExtra("goto", 3);
								LoginLauncher.openLoginFormWithIntent(context, intent);
							}
							break;
						case 2: // 職缺追蹤表, Saved
							if (MainApp.getInstance().isLoggedIn()) {
								if (MainApp.getInstance().hasAnyRestriction()) {
									MainApp.getInstance().lastErrorText = "buffet_job";
									
									intent.setClass(context, SavedJobListActivity.class);
									context.startActivity(intent);
									
									GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_action_main_page, R.string.ga_label_g_btn_item2_saved_job_click);
								} else {
									// Here the false branch shows an alert only when
									// isOutViolation is true. The early return then skips
									// finishOtherActivities and the ad parameter clearing at the
									// end of onClick.
									if (MainApp.getInstance().isOutViolation()) {
										showAlert(R.string.alert_global_title, MainApp.getInstance().outMessage, R.string.alert_global_btn_ok, null, -1, null);
										return;
									}
								}
							} else {
								intent.putExtra("goto", 1);
								LoginLauncher.openLoginFormWithIntent(context, intent);
							}
							break;
						case 3: // 收藏的企業, Buffet - Company
							if (MainApp.getInstance().isLoggedIn()) {
								if (MainApp.getInstance().hasAnyRestriction()) {
									MainApp.getInstance().lastErrorText = "buffet_company";
									
									intent.setClass(context, SavedCompanyListTabActivity.class);
									// The extra is set from the badge count before it is reset
									// below, so the opened screen still learns that the count was
									// positive.
									if (items.get(3).getBadgeCount()>0) {
										intent.putExtra("badgeSavedCompanyList", "yes");
									}
									context.startActivity(intent);
									
									// The count is reset in memory first, then in the database,
									// then the list is redrawn. If the database update fails, it
									// is only logged, and the row still shows no badge.
									items.get(3).setBadgeCount(0);
									
									// set badge to 0
									try {
										SqlDatabase db = new SqlDatabase(context, MainApp.mainDbName);
										db.open();
										db.execSql("update badge_count set companysavedlist=0");
										db.close();
									} catch (Exception e) {
										e.printStackTrace();
									}
									notifyDataSetChanged();
									GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_action_main_page, R.string.ga_label_g_btn_item2_saved_company_click);
								} else {
									showAlert(R.string.alert_global_title, MainApp.getInstance().outMessage, R.string.alert_global_btn_ok, null, -1, null);
								}
							} else {
								intent.putExtra("goto", 2);
								LoginLauncher.openLoginFormWithIntent(context, intent);
							}
							break;
						case 4: // 企業對應紀錄, Buffet - Corresponded
							if (MainApp.getInstance().isLoggedIn()) {
								if (MainApp.getInstance().hasAnyRestriction()) {
									MainApp.getInstance().lastErrorText = "notice";
									
									intent.setClass(context, NoticedCompanyListActivity_.class);
									context.startActivity(intent);
									
									items.get(4).setBadgeCount(0);
									
									try {
										SqlDatabase db = new SqlDatabase(context, MainApp.mainDbName);
										db.open();
										// This row resets two badge columns at once.
										db.execSql("update badge_count set companynoticedlist=0, mobilecallbadge=0");
										db.close();
									} catch (Exception e) {
										e.printStackTrace();
									}
									notifyDataSetChanged();
									
									GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_action_main_page, R.string.ga_label_g_btn_item2_notice_click);
								} else {
									showAlert(R.string.alert_global_title, MainApp.getInstance().outMessage, R.string.alert_global_btn_ok, null, -1, null);
								}
							} else {
								intent.putExtra("goto", 4);
								LoginLauncher.openLoginFormWithIntent(context, intent);
							}
							break;
						case 5: // 瀏覽紀錄, Record Peruse
							if (MainApp.getInstance().isLoggedIn()) {
								if (MainApp.getInstance().hasAnyRestriction()) {
									MainApp.getInstance().lastErrorText = "record_peruse";
									
									intent.setClass(context, NewBrowsedCompanyListActivity.class);
									context.startActivity(intent);
									
									items.get(5).setBadgeCount(0);
									
									// set badge to 0
									try {
										SqlDatabase db = new SqlDatabase(context, MainApp.mainDbName);
										db.open();
										db.execSql("update badge_count set companybrowsedlist=0");
										db.close();
									} catch (Exception e) {
										e.printStackTrace();
									}
									notifyDataSetChanged();
									
									GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_action_main_page, R.string.ga_label_g_btn_item2_browsed_click);
								} else {
									showAlert(R.string.alert_global_title, MainApp.getInstance().outMessage, R.string.alert_global_btn_ok, null, -1, null);
								}
							} else {
								intent.putExtra("goto", 5);
								LoginLauncher.openLoginFormWithIntent(context, intent);
							}
							break;
						case 6: // 線上履歷, Resume
							if (MainApp.getInstance().isLoggedIn()) {
								// The resume screen checks age limit, then out violation, then
								// hold violation, each with its own message. It opens only if at
								// least one of the three switches is on; otherwise the tap does
								// nothing visible.
								if (MainApp.getInstance().isAgeLimited()) {
									showAlert(R.string.alert_global_title, MainApp.getInstance().ageLimitMessage, R.string.alert_global_btn_ok, null, -1, null);
								} else {
									if (MainApp.getInstance().isOutViolation()) {
										showAlert(R.string.alert_global_title, MainApp.getInstance().outMessage, R.string.alert_global_btn_ok, null, -1, null);
									} else if (MainApp.getInstance().isHoldViolation()) {
										showAlert(R.string.alert_global_title, MainApp.getInstance().holdMessage, R.string.alert_global_btn_ok, null, -1, null);
									} else {	
										if (MainApp.getInstance().isSwitchOn() || MainApp.getInstance().isMy104Switch() || MainApp.getInstance().isResumeSwitchOn()) {
											
											intent.setClass(context, NewResumeActivity.class);
											context.startActivity(intent);
											
											GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_action_main_page, R.string.ga_label_g_btn_item2_resume_click);
										}
									}
								}
							} else {
								intent.putExtra("goto", 6);
								LoginLauncher.openLoginFormWithIntent(context, intent);
							}
							break;
						case 7: // 送出履歷, Record Apply
							if (MainApp.getInstance().isLoggedIn()) {
								if (MainApp.getInstance().hasAnyRestriction()) {
									MainApp.getInstance().lastErrorText = "record_apply";
									
									intent.setClass(context, AppliedJobListTabActivity.class);
									context.startActivity(intent);
									
									GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_action_main_page, R.string.ga_label_g_btn_item2_apply_click);
								} else {
									showAlert(R.string.alert_global_title, MainApp.getInstance().outMessage, R.string.alert_global_btn_ok, null, -1, null);
								}
							} else {
								intent.putExtra("goto", 7);
								LoginLauncher.openLoginFormWithIntent(context, intent);
							}
							break;
						default:
							// Ad rows send an analytics event only for index "1" to "4". Any ad,
							// whatever its index, is still handed to adClickHandler.
							if (items.get(position).getType()==MenuItem2.ATYPE_GENERAL_AD) {
								final Ad generalAd = items.get(position).getAd();
								if ("1".equals(generalAd.getIndex())) {
									GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_action_main_page, R.string.ga_label_g_btn_item2_ad_4_click);
								} else if ("2".equals(generalAd.getIndex())) {
									GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_action_main_page, R.string.ga_label_g_btn_item2_ad_5_click);
								} else if ("3".equals(generalAd.getIndex())) {
									GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_action_main_page, R.string.ga_label_g_btn_item2_ad_6_click);
								} else if ("4".equals(generalAd.getIndex())) {
									GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_action_main_page, R.string.ga_label_g_btn_item2_ad_7_click);
								}
								
								adClickHandler.onAdClick(generalAd);
							} else if (items.get(position).getType()==MenuItem2.ATYPE_DEFAULT2) {
								// Opens the plus-event URL outside the app with a plain
								// ACTION_VIEW intent.
								Uri uri = Uri.parse(MainApp.plusEventUrl);
								Intent intentPlusEvent = new Intent(Intent.ACTION_VIEW, uri);
								context.startActivity(intentPlusEvent);
								
								GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_action_main_page, R.string.ga_label_g_btn_item2_ad_plus_click);
							} else {
								// Only a default-type row in the last position acts as the home
								// entry. Other default rows beyond index 7 do nothing.
								if (items.get(position).getType()==MenuItem2.ATYPE_DEFAULT && position==(getCount()-1)) {
									intent.setClass(context, MainActivity.class);
									intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									context.startActivity(intent);
									
									GoogleAnalyticsTracker.getInstance().sendEventByResId(R.string.ga_action_main_page, R.string.ga_label_g_btn_item2_ad_home_click);
								}
							}
							break;
						}
						// Runs after every enabled tap that reaches the end of the switch,
						// including taps that only showed an alert.
						ActivityStackHelper.finishOtherActivities();
					}
					MainApp.getInstance().mainAdParams.clear();
					MainApp.getInstance().generalAdParams.clear();
				}
			});
			
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		return v;
	}
	/**
	 * Builds a new AlertHelper for each alert. Callers pass -1 and null for the second button.
	 */
	private void showAlert(int titleId, String messageId, int positiveBtnTextId, DialogInterface.OnClickListener positiveListener,
			int negNnBtnTextId, DialogInterface.OnClickListener negtiveListener) {
		AlertHelper ah = new AlertHelper(context);
		ah.showDialogWithMessage(titleId, messageId, positiveBtnTextId, positiveListener, negNnBtnTextId, negtiveListener);
	}
	
	class ViewHolder {
		ImageView icon;
		TextView title;
		TextView badge;
	}
}
