/*
 * Builds the rows of the side navigation menu and handles taps on them. getView reuses row views
 * through a tagged MenuViewHolder. It styles menu entries (types 0 and 2) by their enabled and
 * visible state and badge count, and ad entries (type 1) from the ad drawables cached in MainApp.
 * Each tap runs the action fixed to that row's position: logged-out users go to login with a
 * "goto" code, MainApp's access checks choose between the screen and an alert, and some rows clear
 * their badge in memory and in the badge_count table before the list redraws. Taps that reach the
 * end of the switch then call ActivityStackHelper.finishOtherActivities.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.e104.entity.ad.Ad;
import com.m104.MainApp;
import com.m104.apply.AppliedJobListTabActivity;
import com.m104.browse.NewBrowsedCompanyListActivity;
import com.m104.match.NewMatchedRuleListActivity_;
import com.m104.newresume.NewResumeActivity;
import com.m104.notice.NoticedCompanyListActivity_;
import com.m104.save.SavedCompanyListTabActivity;
import com.m104.save.SavedJobListActivity;
import com.m104.search.SearchJobFormTabActivity;

public class MenuAdapter extends BaseMenuAdapter {

	private Context context;
	
	private LayoutInflater inflater;
	
	/**
	 * Analytics tracker; menu actions send events whose label is "hamburger".
	 */
	private GoogleAnalyticsTracker ga;
	
	private AdClickHandler adClickHandler;
	
	public MenuAdapter(Context context) {
		super(context);
		this.context = context;
		inflater = LayoutInflater.from(context);
		ga = new GoogleAnalyticsTracker(context);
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
		// The row id is just the position, matching the click handling below, which is keyed on
		// position rather than on which item is there.
		return position;
	}

	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MenuViewHolder viewHolder = null;
		// A recycled row is reused only if it carries a holder tag; otherwise a fresh menu_row is
		// inflated, and its three views are cached in a new holder stored as the tag.
		if(convertView != null && convertView.getTag() != null)
		{
			viewHolder = (MenuViewHolder) convertView.getTag();
		}
		else
		{
			convertView = inflater.inflate(R.layout.menu_row, null);
			viewHolder  = new MenuViewHolder();
			viewHolder.icon = (ImageView) convertView.findViewById(R.id.rowImage);
	        viewHolder.title = (TextView) convertView.findViewById(R.id.rowTitle);
	        viewHolder.badge = (TextView) convertView.findViewById(R.id.badge);
			convertView.setTag(viewHolder);
		}
		try
		{
			// The icon is cleared first so a recycled row never shows an earlier row's image, for
			// instance when an ad drawable isn't in the cache.
			viewHolder.icon.setImageDrawable(null);
			// Types 0 and 2 are menu entries with their own icon resource, and type 1 is an ad;
			// any other type gets no binding beyond the cleared icon.
			if(items.get(position).getType() == 0 || items.get(position).getType() == 2)
			{
				// Enabled and visible entries get the activated icon state and the normal font
				// colour; anything else is drawn in the off-line colour with neither state set.
				if(items.get(position).isVisible() && items.get(position).isEnabled())
				{
					viewHolder.icon.setActivated(true);
					viewHolder.title.setTextColor(context.getResources().getColor(R.color.menu_font));
					// The selected icon state is set only when the MainApp switch is on and the
					// badge count is positive; for example, a count of 3 with the switch off still
					// draws unselected.
					if(MainApp.getInstance().isSwitchOn())
					{
						if(items.get(position).getBadgeCount() > 0)
						{
							viewHolder.icon.setSelected(true);
						}
						else
						{
							viewHolder.icon.setSelected(false);
						}
					}
					else
					{
						viewHolder.icon.setSelected(false);
					}
				}
				else
				{
					viewHolder.icon.setActivated(false);
					viewHolder.icon.setSelected(false);
					viewHolder.title.setTextColor(context.getResources().getColor(R.color.off_line_color));
				}
				viewHolder.title.setText(items.get(position).getTitle());
				viewHolder.icon.setImageResource(items.get(position).getIconRes());
			}
			else if(items.get(position).getType() == 1)
			{
				Ad ad = items.get(position).getAd();
				viewHolder.title.setText(ad.getAd_word());
				viewHolder.title.setTextColor(context.getResources().getColor(R.color.menu_font));
				// The ad icon comes from MainApp's drawable cache, keyed by the ad image URL; if
				// the cache or the entry is missing, the icon stays empty.
				if(MainApp.getInstance().generalAdDrawables != null)
				{
					Drawable drawable = MainApp.getInstance().generalAdDrawables.get(ad.getAd_img_url());	
					if(drawable != null)
					{
						viewHolder.icon.setImageDrawable(drawable);
					}
				}
				viewHolder.badge.setVisibility(View.INVISIBLE);
			}
			// A new listener is attached on every bind so it captures the current position;
			// otherwise a recycled view would keep the listener for its previous row.
			convertView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// This is reset on every tap, whether or not the row is enabled.
					MainApp.getInstance().isSavedEnabled = false;
					Intent intent = new Intent();
					// With CLEAR_TOP, a running instance of the target screen is brought forward
					// and the screens above it are removed, instead of a duplicate being stacked.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// Disabled rows ignore the tap entirely, and finishOtherActivities isn't
					// called for them either.
					if(items.get(position).isEnabled())
					{
						// The cases tie fixed row positions 0–7 to screens, so the items must stay
						// in this order; rows after position 7 fall to default and are told apart
						// by type.
						switch (position)
						{
						case 0: // 搜尋工作
							MainApp.getInstance().lastErrorText = "search";
							intent.setClass(context, SearchJobFormTabActivity.class);
							context.startActivity(intent);
							ga.sendEvent("search", "hamburger");
							break;
						case 1: // 工作配對
							// Logged-out users go to the login form with a "goto" code, which
							// doesn't equal the position for every row: position 1 sends 3,
							// position 2 sends 1 and position 3 sends 2.
							if(MainApp.getInstance().isLoggedIn()) {
								// The screen opens only when hasAnyRestriction returns true, and
								// otherwise the outMessage alert shows; lastErrorText records
								// which screen was opened.
								if(MainApp.getInstance().hasAnyRestriction())
								{
									MainApp.getInstance().lastErrorText = "match";
								    intent.setClass(context, NewMatchedRuleListActivity_.class);
	                                context.startActivity(intent);
	                                ga.sendEvent("match", "hamburger");
								}
								else
								{
									showDialog(R.string.intro_title, MainApp.getInstance().outMessage, R.string.ok, null, -1, null);
								}
							} else {
								intent.putExtra("goto", 3);
								LoginLauncher.openLoginFormWithIntent(context, intent);
							}
							break;
						case 2: // 收藏工作
							if(MainApp.getInstance().isLoggedIn()) {
								if(MainApp.getInstance().hasAnyRestriction())
								{
									MainApp.getInstance().lastErrorText = "buffet_job";
									intent.setClass(context, SavedJobListActivity.class);
									context.startActivity(intent);
									ga.sendEvent("buffet_job", "hamburger");
								}
								else
								{
									// Unlike the other rows, a false check here shows the alert
									// only on an out violation and then returns, which skips
									// finishOtherActivities. Without that violation, the tap only
									// finishes other activities.
									if(MainApp.getInstance().isOutViolation()) {
										showDialog(R.string.intro_title, MainApp.getInstance().outMessage, R.string.ok, null, -1, null);
										return;
									}
								}
							} else {
						        intent.putExtra("goto", 1);
						        LoginLauncher.openLoginFormWithIntent(context, intent);
							}
							break;
						case 3: // 收藏公司
							if(MainApp.getInstance().isLoggedIn()) {
								if(MainApp.getInstance().hasAnyRestriction())
								{
									MainApp.getInstance().lastErrorText = "buffet_company";
									intent.setClass(context, SavedCompanyListTabActivity.class);
									
									// The badge is read before it is reset below, so the screen
									// learns whether there were new items; swapping the two steps
									// would always leave the extra out.
									if(items.get(3).getBadgeCount() > 0) {
										intent.putExtra("badgeSavedCompanyList", "yes");
									}
									context.startActivity(intent);
									// The badge is cleared both in memory and in the badge_count
									// table, so it stays cleared after a reload. A database
									// failure is only printed and the in-memory reset still
									// stands, and notifyDataSetChanged redraws the icon
									// unselected.
									items.get(3).setBadgeCount(0);
									
									try {
										SqlDatabase db = new SqlDatabase(context, MainApp.mainDbName);
										db.open();
										db.execSql("update badge_count set companysavedlist=0");
										db.close();
									} catch (Exception e) {
										e.printStackTrace();
									}
									
									notifyDataSetChanged();
									ga.sendEvent("buffet_company", "hamburger");
								}
								else
								{
									showDialog(R.string.intro_title, MainApp.getInstance().outMessage, R.string.ok, null, -1, null);
								}
							} else {
								intent.putExtra("goto", 2);
								LoginLauncher.openLoginFormWithIntent(context, intent);
							}
							break;
						case 4: // 人資來電
							if(MainApp.getInstance().isLoggedIn()) {
								if(MainApp.getInstance().hasAnyRestriction())
								{
								    MainApp.getInstance().lastErrorText = "notice";
									intent.setClass(context, NoticedCompanyListActivity_.class);
									context.startActivity(intent);
									items.get(4).setBadgeCount(0);
									
									try {
										SqlDatabase db = new SqlDatabase(context, MainApp.mainDbName);
										db.open();
										// This row resets two columns at once, companynoticedlist
										// and mobilecallbadge.
										db.execSql("update badge_count set companynoticedlist=0, mobilecallbadge=0");
										db.close();
									} catch (Exception e) {
										e.printStackTrace();
									}
									
									notifyDataSetChanged();
									ga.sendEvent("notice", "hamburger");
								}
								else
								{
									showDialog(R.string.intro_title, MainApp.getInstance().outMessage, R.string.ok, null, -1, null);
								}
							} else {
								intent.putExtra("goto", 4);
								LoginLauncher.openLoginFormWithIntent(context, intent);
							}
							break;
						case 5: // 足跡名單
							if(MainApp.getInstance().isLoggedIn()) {
								if(MainApp.getInstance().hasAnyRestriction())
								{
									MainApp.getInstance().lastErrorText = "record_peruse";
									intent.setClass(context, NewBrowsedCompanyListActivity.class);
									context.startActivity(intent);
									items.get(5).setBadgeCount(0);
									
									try {
										SqlDatabase db = new SqlDatabase(context, MainApp.mainDbName);
										db.open();
										db.execSql("update badge_count set companybrowsedlist=0");
										db.close();
									} catch (Exception e) {
										e.printStackTrace();
									}
									
									notifyDataSetChanged();
									ga.sendEvent("record_peruse", "hamburger");
								}
								else
								{
									showDialog(R.string.intro_title, MainApp.getInstance().outMessage, R.string.ok, null, -1, null);
								}
							} else {
								intent.putExtra("goto", 5);
								LoginLauncher.openLoginFormWithIntent(context, intent);
							}
							break;
						case 6: // 免費開放履歷
							if(MainApp.getInstance().isLoggedIn()) {
								// The checks run in order (age limit, out violation, hold
								// violation), and each shows its own message. If none applies and
								// none of the three access flags is true, nothing opens.
								if(MainApp.getInstance().isAgeLimited()) {
									showDialog(R.string.intro_title, MainApp.getInstance().ageLimitMessage, R.string.ok, null, -1, null);
								} else if(MainApp.getInstance().isOutViolation()) {
									showDialog(R.string.intro_title, MainApp.getInstance().outMessage, R.string.ok, null, -1, null);
								} else if(MainApp.getInstance().isHoldViolation()) {
									showDialog(R.string.intro_title, MainApp.getInstance().holdMessage, R.string.ok, null, -1, null);
								} else if(MainApp.getInstance().isSwitchOn() || MainApp.getInstance().isMy104Switch() || MainApp.getInstance().hasResumeAccess()) {
									intent.setClass(context, NewResumeActivity.class);
									context.startActivity(intent);
									ga.sendEvent("resume", "hamburger");
								}
							} else {
								intent.putExtra("goto", 6);
								LoginLauncher.openLoginFormWithIntent(context, intent);
							}
							break;
						case 7: // 應徵紀錄
							if(MainApp.getInstance().isLoggedIn()) {
								if(MainApp.getInstance().hasAnyRestriction())
								{
									MainApp.getInstance().lastErrorText = "record_apply";
									intent.setClass(context, AppliedJobListTabActivity.class);
									context.startActivity(intent);
									ga.sendEvent("record_apply", "hamburger");
								}
								else
								{
									showDialog(R.string.intro_title, MainApp.getInstance().outMessage, R.string.ok, null, -1, null);
								}
							} else {
								intent.putExtra("goto", 7);
								LoginLauncher.openLoginFormWithIntent(context, intent);
							}
							break; 
						default:
							// For rows after position 7, ads log their index and go to
							// AdClickHandler, and type 2 opens plusEventUrl through ACTION_VIEW. A
							// type 0 row opens the main activity only when it is the last row.
							if(items.get(position).getType() == 1)
							{
								Ad ad = items.get(position).getAd();
								ga.sendEvent("ad_icon_" + ad.getIndex(), "hamburger");
								adClickHandler.onAdClick(ad);
							}
							else if(items.get(position).getType() == 2)
							{
								Uri uri = Uri.parse(MainApp.plusEventUrl);
								Intent it = new Intent(Intent.ACTION_VIEW, uri);
								context.startActivity(it);
								ga.sendEvent("act_plus", "hamburger");
							}
							else if(items.get(position).getType() == 0 && position == getCount()-1)
							{
								intent.setClass(context, MainApp.getInstance().getMainActivityClass());
								intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				                context.startActivity(intent);
				                ga.sendEvent("act_main", "hamburger");
							}
							break;
						}
						// Runs after every case that reaches the end of the switch, including
						// those that only showed an alert or started login.
						ActivityStackHelper.finishOtherActivities();
					}
				}
			});
		}catch(Exception e)
		{
			// Only failures while binding and attaching the listener are caught here; exceptions
			// thrown later inside onClick are not. The row is returned as far as it got bound.
			e.printStackTrace();
		}
		return convertView;
	}
	
	/**
	 * Holds a row's views, cached through the view tag so the lookups run once per inflated row.
	 */
	class MenuViewHolder
	{
		ImageView icon;
		TextView title;
		TextView badge;
	}
	
	/**
	 * Wraps AlertHelper; every caller here passes -1 and null for the second button and a null
	 * listener for the OK button.
	 */
	private void showDialog(int title, String body, int button_1, DialogInterface.OnClickListener listener_1,
    		int button_2, DialogInterface.OnClickListener listener_2) {
    	new AlertHelper(context).showDialogWithMessage(title, body, button_1, listener_1, button_2, listener_2);
    }
}
