/*
 * Backs the slide-out menu list. Each row is either a fixed menu entry from list or an ad from
 * MainApp's slideMenuAdArray, and the last one or two entries are moved below the ads. getView
 * binds a row and attaches touch and click listeners. The click listener picks a target from the
 * row position and the user's account state, finishes the recorded activity history except
 * MainActivity instances, and starts the target with FLAG_ACTIVITY_CLEAR_TOP. Outside-link ads
 * instead open a dialog that the OK button or HideDialogThread's timer resolves; both share
 * isStartActivity, so whichever runs first launches the link.
 */
package com.m104.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.e104.BaseProxy;
import com.e104.JobProxy;
import com.e104.entity.ad.Ad;
import com.e104.exception.E104RemoteException;
import com.e104.http.HttpClient;
import com.m104.AdActivity;
import com.m104.BaseActivity;
import com.m104.BaseListActivity;
import com.m104.BaseTabActivity;
import com.m104.CompanyDetailActivity;
import com.m104.JobDetailActivity;
import com.m104.login.ACLoginFormActivity;
import com.m104.MainActivity;
import com.m104.MainApp;
import com.m104.R;
import com.m104.apply.AppliedJobListTabActivity;
import com.m104.browse.BrowsedCompanyListTabActivity;
import com.m104.db.DBHelper;
import com.m104.match.NewMatchedRuleListActivity_;
import com.m104.newresume.NewResumeActivity;
import com.m104.notice.NoticedCompanyListActivity_;
import com.m104.save.SavedCompanyListTabActivity;
import com.m104.save.SavedJobListActivity;
import com.m104.search.SearchJobFormTabActivity;
import com.m104.search.SearchJobListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenuAdapter extends BaseAdapter {
	
	private LayoutInflater mInflater;
	/**
	 * Entries bound by getView and the click handler. getCount sizes the rows from
	 * MainApp.menuItemList, while the row arithmetic below uses this list's size. The rows only
	 * line up as traced in getView when both lists have equal sizes.
	 */
	public List<MenuItem> list = new ArrayList<MenuItem>();  
	private Context context;
	private GAUtil gaUtil;
	/**
	 * Set once an outside-link ad has launched its target, from either the dialog's OK button or
	 * HideDialogThread. While it is true neither path starts anything, and nothing in this class
	 * resets it.
	 */
	private boolean isStartActivity = false;
	
	/**
	 * Keeps the context for inflating rows, starting activities and showing dialogs;
	 * HideDialogThread later casts it to Activity.
	 */
	public MenuAdapter(Context c) {
		
		this.context = c;      
	    mInflater = LayoutInflater.from(this.context);
	    gaUtil = new GAUtil(context);
	    
	}

	@Override
	public int getCount() {
		
		// Rows are the menu entries plus the ads. While no ad array has been loaded, only the menu
		// entries are counted.
		if(MainApp.getInstance().slideMenuAdArray!=null) {
			
			return MainApp.getInstance().menuItemList.size() + MainApp.getInstance().slideMenuAdArray.size();
			
		}
		return MainApp.getInstance().menuItemList.size();
		
	}

	@Override
	public Object getItem(int position) {
		// We won't need this one
		return 0;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Holds a row's child views in the row's tag, so recycled rows skip the findViewById lookups.
	 */
	class ViewHolder {
		ImageView imgIcon;
		TextView txtTitle;
		TextView txtBadge;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {		
		
		ViewHolder holder;
		// A recycled view without a tag is inflated afresh, because the else branch casts the tag
		// to ViewHolder.
		if (convertView == null || convertView.getTag()==null) {
			convertView = mInflater.inflate(R.layout.slide_menu_item, null);
			holder = new ViewHolder();
			holder.imgIcon=((ImageView) convertView.findViewById(R.id.imgIcon));
			holder.txtTitle=((TextView) convertView.findViewById(R.id.txtTitle));
			holder.txtBadge=((TextView) convertView.findViewById(R.id.txtBadge));
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		try {
		
			// Cleared first because a recycled row keeps its old icon, and the ad branch only sets
			// an icon when a drawable is cached for that ad.
			holder.imgIcon.setImageDrawable(null);
			// tempIndex counts the menu entries moved below the ads: one normally, two when the
			// plus button is enabled and isShowPlus is "1".
			int tempIndex = 1;
			if(MainApp.getInstance().isShowPlusBtn && MainApp.getInstance().isShowPlus!=null && "1".equals(MainApp.getInstance().isShowPlus) ) {
				tempIndex = 2;
			}
			// A row is an ad when it is at or after the first moved entry, is not the last row,
			// and is not the plus row, which is second to last while plus is shown. Example with
			// 10 entries, 3 ads and no plus: there are 13 rows. Positions 0 to 8 are entries, 9 to
			// 11 are ads with adIndex 0 to 2, and 12 shows entry 9. With plus shown, the ads take
			// rows 8 to 10, and rows 11 and 12 show entries 8 and 9.
			if(position>= this.list.size()-tempIndex && position!=this.getCount()-1 && 
					( !MainApp.getInstance().isShowPlusBtn || MainApp.getInstance().isShowPlus==null 
						|| !"1".equals(MainApp.getInstance().isShowPlus) || position!=this.getCount()-2 )
				) {
				int adIndex = position-(this.list.size()-tempIndex);
				// Any failure here, such as an adIndex past the end of the ad array, leaves the
				// title and badge the recycled row already had.
				try {
					holder.txtTitle.setText(MainApp.getInstance().slideMenuAdArray.get(adIndex).getAd_word());
					if(MainApp.getInstance().slideMenuAdDrawableMap!=null) {
						Drawable b = MainApp.getInstance().slideMenuAdDrawableMap.get(MainApp.getInstance().slideMenuAdArray.get(adIndex).getAd_img_url());
						if(b!=null) {
							holder.imgIcon.setImageDrawable(b);
						}
					}
					holder.imgIcon.setTag(adIndex+"");
					holder.txtBadge.setVisibility(View.INVISIBLE);
				}catch(Exception e1) {
					
				}
				
			}else {				
				
				// The last two rows map back to the last two entries of list. Every other row
				// reaches this branch only before the moved entries, so its position is the entry
				// index.
				int iconIdx = position;
				if(iconIdx==this.getCount()-1) {
					iconIdx = this.list.size()-1;
				}else if(iconIdx==this.getCount()-2) {
					iconIdx = this.list.size()-2;
				}
				holder.imgIcon.setImageResource(this.list.get(iconIdx).getImgRes());
				holder.txtTitle.setText(this.list.get(iconIdx).getTitle());
				
				//badge count
				if(MainApp.getInstance().currentUser!=null && (MainApp.getInstance().currentUser.getSwitchStatus().equals("on") 
						|| (MainApp.getInstance().currentUser.getSwitchStatus().equals("off")) && MainApp.getInstance().currentUser.getViolation().equals(""))) {
					
					if(this.list.get(iconIdx).getBadgeCount()>0) {
						holder.txtBadge.setBackgroundResource(R.drawable.bg_pu);
						// Row 4 shows the letter N instead of a count. Counts above 104 show as
						// 104+, so 150 becomes 104+ while 7 stays 7.
						if(position==4) {
							holder.txtBadge.setText("N");
						}else if(this.list.get(iconIdx).getBadgeCount()>104) {
							holder.txtBadge.setText("104+");
						}else{
							holder.txtBadge.setText(""+this.list.get(iconIdx).getBadgeCount());
						}
						holder.txtBadge.setVisibility(View.VISIBLE);
						
					}else{
						holder.txtBadge.setText("");
						holder.txtBadge.setVisibility(View.INVISIBLE);
					}
					
				}else {
					holder.txtBadge.setVisibility(View.INVISIBLE);
				}
				
				// The entry with action id 8 overrides the badge chosen above. It shows the
				// new-item marker while the firstPlus preference is missing or true, and is hidden
				// otherwise.
				if(this.list.get(iconIdx).getActId()==8) {
					SharedPreferences myPrefs = this.context.getSharedPreferences("104group", Context.MODE_WORLD_READABLE);
					if(myPrefs.getBoolean("firstPlus", true)) {
						holder.txtBadge.setVisibility(View.VISIBLE);
						holder.txtBadge.setBackgroundResource(R.drawable.ic_pu_new);						
					}else {
						holder.txtBadge.setVisibility(View.INVISIBLE);
						holder.txtBadge.setBackgroundResource(R.drawable.bg_pu);
					}
				}
				
			}						
			
			
			// Highlights the row while it is pressed and restores the normal background on release
			// or cancel. Returning false lets the click listener still receive the tap.
			convertView.setOnTouchListener(new View.OnTouchListener() {                
                @Override
                public boolean onTouch(View v, MotionEvent event) {         

                    if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                        v.setBackgroundResource(R.color.slide_menu_bg_black);
                    } else if (event.getAction() == MotionEvent.ACTION_DOWN ) {
                        v.setBackgroundResource(R.color.slide_menu_bg_hover);
                    }
                    return false;
                    
                }
            });
			
			
			
			convertView.setOnClickListener(new View.OnClickListener() {
						        
				@Override
				public void onClick(View v) {
					
					// Set before any branch, so both flags stay set even when a dialog ends the
					// click early.
					MainApp.getInstance().isClickFromLeftMenu = true;
					MainApp.getInstance().isOpenLeftMenu = false;
					Intent intent = new Intent();
					
					// Recomputed at click time, so the plus setting current at the tap decides the
					// branch rather than the one current when the row was bound.
					int tempIndex = 1;
					if(MainApp.getInstance().isShowPlusBtn && MainApp.getInstance().isShowPlus!=null && "1".equals(MainApp.getInstance().isShowPlus) ) {
						tempIndex = 2;
					}				
					
					// Rows from the first moved entry onward are the plus row, the last row or
					// ads. Earlier rows are regular entries handled by the switch further down.
					if(position>= MenuAdapter.this.list.size()-tempIndex) {
						
						// The plus row opens its page through an ACTION_VIEW intent right away.
						// The start call near the end of this branch excludes this row, so it is
						// not started twice.
						if(MainApp.getInstance().isShowPlusBtn && MainApp.getInstance().isShowPlus!=null && "1".equals(MainApp.getInstance().isShowPlus) && position==MenuAdapter.this.getCount()-2) {
							
							Uri uri = Uri.parse("https://www.jobportal.example/cfdocs/project/adpda08/ad201601061.htm");
						    
							intent = new Intent(Intent.ACTION_VIEW, uri);
							context.startActivity(intent);
							
							gaUtil.trackEvent("act_plus", "hamburger");
						
						}else if(position==MenuAdapter.this.getCount()-1) {
							
							gaUtil.trackEvent("act_main", "hamburger");

							intent.setClass(context, MainActivity.class);
						
						}else {
						
							// Uses the same offset as getView. For example, with 10 entries,
							// tempIndex 1 and position 11, the ad index is 11 - 9 = 2.
							final Ad ad = MainApp.getInstance().slideMenuAdArray.get(position-(MenuAdapter.this.list.size()-tempIndex));
							
							gaUtil.trackEvent("ad_icon", "hamburger");
							
							// A null connect type leaves the intent empty, so the history is
							// cleared below but nothing starts. Types 1 and 3 pass the ad detail
							// as extra j to the company or job detail screen. Types 2 and 5 open
							// the job list with ad_j or ad_condition. Type 4 goes through a
							// dialog, and type 6 opens a store link or AdActivity.
							if(ad.getAdConnectType()!=null) {
							
								if(ad.getAdConnectType().equals("1")){
									
									intent.setClass(context, CompanyDetailActivity.class);
									intent.putExtra("j", ad.getAdDetail());
									
								}else if(ad.getAdConnectType().equals("2")){
									
									intent.setClass(context, SearchJobListActivity.class);
									intent.putExtra("ad_j", ad.getAdDetail());
									
								}else if(ad.getAdConnectType().equals("3")){
														
									intent.setClass(context, JobDetailActivity.class);
									intent.putExtra("j", ad.getAdDetail());
									
								}else if(ad.getAdConnectType().equals("4")){
									
									// The OK button and HideDialogThread both try to open the
									// link. isStartActivity lets only the first start it, and that
									// path then finishes every activity in the history,
									// MainActivity included.
									try {
									
										showAlertDialog(R.string.MsgAlertDefaultTitle,
												ad.getOutsidelink_alert(), 
												R.string.MsgAlertOk,
												new DialogInterface.OnClickListener() {
													
													
											@Override
											public void onClick(DialogInterface dialog,
													int whichButton) {
												try {
												if(!isStartActivity) {
													
													if(ad.getAdFullUrl()!=null && ad.getAdFullUrl().indexOf("market://")!=-1) {
														
														Uri uri = Uri.parse(ad.getAdFullUrl());
														Intent intent = new Intent(Intent.ACTION_VIEW, uri);
														
														context.startActivity(intent);
														
														isStartActivity = true;
														
														// app exit and open market												
														int len = MainApp.getInstance().activityHistory.size();
														// Walks from the end so that remove(i) never shifts
														// an index that has not been visited yet.
														for(int i =len-1;i>=0;i--){
															if(MainApp.getInstance().activityHistory.get(i)!=null){
																MainApp.getInstance().activityHistory.get(i).finish();
															}
															MainApp.getInstance().activityHistory.remove(i);
														}
														
													}else {
													
														Intent intent = new Intent(context, AdActivity.class);
														intent.putExtra("myAdFullUrl", ad.getAdFullUrl());
														intent.putExtra("isFromMain", true);
														context.startActivity(intent);
														
														isStartActivity = true;
														
														// app exit and open AdActivity												
														int len = MainApp.getInstance().activityHistory.size();
														for(int i =len-1;i>=0;i--){
															if(MainApp.getInstance().activityHistory.get(i)!=null){
																MainApp.getInstance().activityHistory.get(i).finish();
															}
															MainApp.getInstance().activityHistory.remove(i);
														}
													}
													
												}
												} catch (Exception e) {}
											}
											
										}, -1 , null);
									
										// Starts the timer that dismisses the dialog and opens the
										// link if OK has not been pressed by then.
										new HideDialogThread(ad.getAdFullUrl(), ad.getOutsidelink_alert_dismisstime()).start();
										
										// Both click-tracking requests run on their own threads,
										// keeping network calls off the UI thread; any failure is
										// ignored.
										new Thread() {
										    public void run() {
										        try {
										        	HttpClient.doGet("" + BaseProxy.API_PROTOCOL + BaseProxy.API_SERVER + "/api/1.0/ad/click.php?device_type=1&ad_id=" + ad.getAdId() + "&ad_slot_type=" + ad.getAdSlotType());
										        } catch (Exception e) {}
										    }
										}.start();
										
										new Thread() {
										    public void run() {
										        try {
										        	HttpClient.doGet(ad.getParam_click());
										        	
										        } catch (Exception e) {}
										    }
										}.start();
										
										// Returns before the shared history cleanup, the final
										// start and the clearing of saveMap and applyMap, because
										// the dialog paths do their own launching and cleanup.
										return;
									} catch (Exception e) {}
									
								}else if(ad.getAdConnectType().equals("5")){
									
									intent.setClass(context, SearchJobListActivity.class);
									intent.putExtra("ad_condition", ad.getAdDetail());
									
								}else if(ad.getAdConnectType().equals("6")){
									
									
									// A store URL becomes an ACTION_VIEW intent with no component.
									// This is why the final start also accepts an intent that
									// carries only an action.
									if(ad.getAdFullUrl()!=null && ad.getAdFullUrl().indexOf("market://")!=-1) {
										
										Uri uri = Uri.parse(ad.getAdFullUrl());
										intent.setAction(Intent.ACTION_VIEW);
										intent.setData(uri);
										
									}else {
									
										intent.setClass(context, AdActivity.class);
										intent.putExtra("myAdFullUrl", ad.getAdFullUrl());
										intent.putExtra("isFromMain", true);
									
									}
									
								}
								
								// Sent for every ad type that reaches this point; type 4 sends its
								// own copies before returning.
								new Thread() {
								    public void run() {
								        try {
								        	HttpClient.doGet("" + BaseProxy.API_PROTOCOL + BaseProxy.API_SERVER + "/api/1.0/ad/click.php?device_type=1&ad_id=" + ad.getAdId() + "&ad_slot_type=" + ad.getAdSlotType());
								        } catch (Exception e) {}
								    }
								}.start();
								
								new Thread() {
								    public void run() {
								        try {
								        	HttpClient.doGet(ad.getParam_click());
								        	
								        } catch (Exception e) {}
								    }
								}.start();
							
							}
						
						}
						
						// app exit but main						
						int len = MainApp.getInstance().activityHistory.size();
						// Finishes every recorded activity that is not a MainActivity, then
						// empties the history. MainActivity entries are removed from the list
						// without being finished.
						for(int i =len-1;i>=0;i--){
							if(MainApp.getInstance().activityHistory.get(i)!=null && !(MainApp.getInstance().activityHistory.get(i) instanceof MainActivity)){
								MainApp.getInstance().activityHistory.get(i).finish();
							}
							MainApp.getInstance().activityHistory.remove(i);
						}
						
						// Starts the chosen target unless this is the plus row, which was already
						// started above. It is also skipped when no target was set, for example
						// for an unknown connect type.
						if(( !MainApp.getInstance().isShowPlusBtn || MainApp.getInstance().isShowPlus==null 
								|| !"1".equals(MainApp.getInstance().isShowPlus) 
								|| position!=MenuAdapter.this.getCount()-2) 
								&& (intent.getComponent()!=null || intent.getAction()!=null)) {
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							context.startActivity(intent);
						}
						
					}else if(list.get(position).isEnable()) {
						
						// Each case checks login and account state first. Logged-out users go to
						// ACLoginFormActivity with a goto code for the chosen entry. Blocked users
						// get an alert and an early return, which skips the history cleanup.
						switch (list.get(position).getActId()){
							  
							case 0:
								
								MainApp.getInstance().mobile_entrance = "search";
								
								intent.setClass(context, SearchJobFormTabActivity.class);
								
								gaUtil.trackEvent("search", "hamburger");
								
								
								
								break;
							case 1:
								
								if(MainApp.getInstance().isLogin()) {
								
									// Allowed states are switch status "on", "my104" or "leads",
									// status "off" with an empty violation, or violation "hold".
									// Since && binds tighter than ||, only "off" needs the empty
									// violation.
									if(MainApp.getInstance().currentUser.getSwitchStatus().equals("on") || (MainApp.getInstance().currentUser.getSwitchStatus().equals("off")) && MainApp.getInstance().currentUser.getViolation().equals("") || MainApp.getInstance().currentUser.getViolation().equals("hold") || MainApp.getInstance().currentUser.getSwitchStatus().equals("my104") || MainApp.getInstance().currentUser.getSwitchStatus().equals("leads")){//hold
										
										MainApp.getInstance().mobile_entrance = "match";
										
										intent.setClass(context, NewMatchedRuleListActivity_.class);
										
										gaUtil.trackEvent("match", "hamburger");
										
									}else{
										
										showAlertDialog(R.string.MsgAlertDefaultTitle,
												MainApp.getInstance().wrong_role_msg_out, 
												R.string.MsgAlertOk,
												null, -1 , null);
										
										return;
										
									}
									
								}else {
									
									intent.setClass(context, ACLoginFormActivity.class);
									intent.putExtra("goto", 3);
									
								}
								
								break;
							case 2:
								
								if(MainApp.getInstance().isLogin()) {
									
									if(MainApp.getInstance().currentUser.getSwitchStatus().equals("on") || (MainApp.getInstance().currentUser.getSwitchStatus().equals("off")) && MainApp.getInstance().currentUser.getViolation().equals("") || MainApp.getInstance().currentUser.getViolation().equals("hold") || MainApp.getInstance().currentUser.getSwitchStatus().equals("my104") || MainApp.getInstance().currentUser.getSwitchStatus().equals("leads")){//hold
		   	 							
										MainApp.getInstance().mobile_entrance = "buffet_job";
										
										intent.setClass(context, SavedJobListActivity.class);
										
										gaUtil.trackEvent("buffet_job", "hamburger");
										
									}else{
										
										// Only violation "out" gets an alert here. Any other
										// blocked state falls through with an empty intent, so the
										// history is still cleared but nothing starts.
										if(MainApp.getInstance().currentUser.getViolation().equals("out")) {//out
											
											showAlertDialog(R.string.MsgAlertDefaultTitle,
													MainApp.getInstance().wrong_role_msg_out, 
													R.string.MsgAlertOk,
													null, -1 , null);
											
											return;
											
										}
										
									}
									
								}else {
									
									intent.setClass(context, ACLoginFormActivity.class);
									intent.putExtra("goto", 1);
									
								}
								
								break;
							case 3:
								
								if(MainApp.getInstance().isLogin()) {
									
									if(MainApp.getInstance().currentUser.getSwitchStatus().equals("on") || (MainApp.getInstance().currentUser.getSwitchStatus().equals("off")) && MainApp.getInstance().currentUser.getViolation().equals("") || MainApp.getInstance().currentUser.getViolation().equals("hold") || MainApp.getInstance().currentUser.getSwitchStatus().equals("my104") || MainApp.getInstance().currentUser.getSwitchStatus().equals("leads")){
										
										MainApp.getInstance().mobile_entrance = "buffet_company";
										
										intent.setClass(context, SavedCompanyListTabActivity.class);
										
										// The saved-company badge is read from and reset on list
										// entry 2. When it was positive, the target receives
										// badgeSavedCompanyList=yes.
										if(list.get(2).getBadgeCount()>0) {
											intent.putExtra("badgeSavedCompanyList", "yes");
										}
										list.get(2).setBadgeCount(0);
		   	 							MenuAdapter.this.notifyDataSetChanged();
		   	 							// Refreshes the subscribed list and zeroes the
		   	 							// companysavedlist badge column off the UI thread.
		   	 							// currentUser is read inside the thread when it runs, not
		   	 							// when the row is tapped.
		   	 							new Thread() {
											public void run() {
												Map<String, String> q = new HashMap<String, String>();
												q.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
												q.put("id_ck_n", MainApp.getInstance().currentUser.getIdCK_N());	
												q.put(MainApp.getInstance().query_device_id, MainApp.getInstance().device_id_hash);
												q.put("device_id", MainApp.getInstance().device_id_hash);
												q.put("device_type", "1");
												q.put("app_version", MainApp.getInstance().versionName);
					   	 						q.put("query_mode", "1");
					   	 						try {
					   	 							JobProxy.getInstance().fetchSubscribedList(q);
					   	 						}catch (E104RemoteException e) {}
					   	 						try {
						   	 						DBHelper dbHelper = new DBHelper(context, MainApp.DB_NAME);
						   	 						dbHelper.open();
						   	 						dbHelper.update("update badge_count set companysavedlist=0");
						   	 						dbHelper.close();		
					   	 						}catch(Exception e1) {}
											}
										}.start();
										
										gaUtil.trackEvent("buffet_company", "hamburger");
										
									}else{
										
										showAlertDialog(R.string.MsgAlertDefaultTitle,
												MainApp.getInstance().wrong_role_msg_out, 
												R.string.MsgAlertOk,
												null, -1 , null);
										
										return;
										
									}
									
								}else {
									
									intent.setClass(context, ACLoginFormActivity.class);
									intent.putExtra("goto", 2);
									
								}
								
								break;
							case 4:
								
								if(MainApp.getInstance().isLogin()) {
									
									if(MainApp.getInstance().currentUser.getSwitchStatus().equals("on") || (MainApp.getInstance().currentUser.getSwitchStatus().equals("off")) && MainApp.getInstance().currentUser.getViolation().equals("") || MainApp.getInstance().currentUser.getViolation().equals("hold") || MainApp.getInstance().currentUser.getSwitchStatus().equals("my104") || MainApp.getInstance().currentUser.getSwitchStatus().equals("leads")){
										
										MainApp.getInstance().mobile_entrance = "notice";
										
										intent.setClass(context, NoticedCompanyListActivity_.class);
										
										// Resets entry 4's in-memory badge and its
										// companynoticedlist and mobilecallbadge columns. The
										// redraw that follows clears row 4's N marker.
										list.get(4).setBadgeCount(0);
				   	 					
				   	 					try {
		   	 								DBHelper dbHelper = new DBHelper(context, MainApp.DB_NAME);
		   	 								dbHelper.open();
				   	 						dbHelper.update("update badge_count set companynoticedlist=0, mobilecallbadge=0");
				   	 						dbHelper.close();  
				   	 					}catch(Exception e) {}
			   	 						
				   	 					MenuAdapter.this.notifyDataSetChanged();
				   	 					
				   	 					gaUtil.trackEvent("notice", "hamburger");
										
									}else{
										
										showAlertDialog(R.string.MsgAlertDefaultTitle,
												MainApp.getInstance().wrong_role_msg_out, 
												R.string.MsgAlertOk,
												null, -1 , null);
										
										return;
										
									}
									
								}else {
									
									intent.setClass(context, ACLoginFormActivity.class);
									intent.putExtra("goto", 4);
									
								}
								
								break;
							case 5:
								
								if(MainApp.getInstance().isLogin()) {
								
									if(MainApp.getInstance().currentUser.getSwitchStatus().equals("on") || (MainApp.getInstance().currentUser.getSwitchStatus().equals("off")) && MainApp.getInstance().currentUser.getViolation().equals("") || MainApp.getInstance().currentUser.getViolation().equals("hold") || MainApp.getInstance().currentUser.getSwitchStatus().equals("my104") || MainApp.getInstance().currentUser.getSwitchStatus().equals("leads")){
										
										MainApp.getInstance().mobile_entrance = "record_peruse";
										
										intent.setClass(context, BrowsedCompanyListTabActivity.class);
										
				   	 					// Resets entry 5's in-memory badge and the
				   	 					// companybrowsedlist column before the menu is redrawn.
				   	 					list.get(5).setBadgeCount(0);
				   	 					
				   	 					try {
				   	 						DBHelper dbHelper = new DBHelper(context, MainApp.DB_NAME);
				   	 						dbHelper.open();
				   	 						dbHelper.update("update badge_count set companybrowsedlist=0");
				   	 						dbHelper.close();  
				   	 					}catch(Exception e) {}
			   	 						
				   	 					MenuAdapter.this.notifyDataSetChanged();
				   	 					
				   	 					gaUtil.trackEvent("record_peruse", "hamburger");
										
									}else{
										
										showAlertDialog(R.string.MsgAlertDefaultTitle,
												MainApp.getInstance().wrong_role_msg_out, 
												R.string.MsgAlertOk,
												null, -1 , null);
										
										return;
										
									}
									
								}else {
									
									intent.setClass(context, ACLoginFormActivity.class);
									intent.putExtra("goto", 5);
									
								}
								
								break;
							case 6:
								
								if(MainApp.getInstance().isLogin()) {
								
									// The age-limit check comes first and blocks even users whose
									// status would otherwise pass. Unlike the other cases,
									// violation "hold" is not allowed here and gets its own
									// message.
									if(MainApp.getInstance().currentUser.getAgeLimit().equals("1")) {
										
										showAlertDialog(R.string.MsgAlertDefaultTitle,
												MainApp.getInstance().wrong_role_msg_age_limit, 
												R.string.MsgAlertOk,
												null, -1 , null);
										
										return;
										
									}else if(MainApp.getInstance().currentUser.getSwitchStatus().equals("on") || (MainApp.getInstance().currentUser.getSwitchStatus().equals("off")) && MainApp.getInstance().currentUser.getViolation().equals("") || MainApp.getInstance().currentUser.getSwitchStatus().equals("leads") || MainApp.getInstance().currentUser.getSwitchStatus().equals("my104")){
										
										intent.setClass(context, NewResumeActivity.class);
										
										gaUtil.trackEvent("resume", "hamburger");
										
									}else{
										
										if(MainApp.getInstance().currentUser.getViolation().equals("out")) {//out											
											
											showAlertDialog(R.string.MsgAlertDefaultTitle,
													MainApp.getInstance().wrong_role_msg_out, 
													R.string.MsgAlertOk,
													null, -1 , null);
											
											return;
											
										}else if(MainApp.getInstance().currentUser.getViolation().equals("hold")) {
											
											showAlertDialog(R.string.MsgAlertDefaultTitle,
													MainApp.getInstance().wrong_role_msg_hold, 
													R.string.MsgAlertOk,
													null, -1 , null);
											
											return;
											
										}
										
									}
									
								}else {
									
									intent.setClass(context, ACLoginFormActivity.class);
									intent.putExtra("goto", 6);
									
								}
								
								break;
							case 7:
								
								if(MainApp.getInstance().isLogin()) {
								
									if(MainApp.getInstance().currentUser.getSwitchStatus().equals("on") || (MainApp.getInstance().currentUser.getSwitchStatus().equals("off")) && MainApp.getInstance().currentUser.getViolation().equals("") || MainApp.getInstance().currentUser.getViolation().equals("hold") || MainApp.getInstance().currentUser.getSwitchStatus().equals("my104") || MainApp.getInstance().currentUser.getSwitchStatus().equals("leads")){
										
										MainApp.getInstance().mobile_entrance = "record_apply";
										
										intent.setClass(context, AppliedJobListTabActivity.class);
										
				   	 					
				   	 					gaUtil.trackEvent("record_apply", "hamburger");
										
									}else{
										
										showAlertDialog(R.string.MsgAlertDefaultTitle,
												MainApp.getInstance().wrong_role_msg_out, 
												R.string.MsgAlertOk,
												null, -1 , null);
										
										return;
										
									}
									
								}else {
									
									intent.setClass(context, ACLoginFormActivity.class);
									intent.putExtra("goto", 7);
									
								}
								
								break;
							// Any action id outside 0 to 7 leaves the intent empty; the history
							// below is still cleared.
							default:
								break;
						}
						
						// app exit but main						
						int len = MainApp.getInstance().activityHistory.size();
						for(int i =len-1;i>=0;i--){
							if(MainApp.getInstance().activityHistory.get(i)!=null && !(MainApp.getInstance().activityHistory.get(i) instanceof MainActivity)){
								MainApp.getInstance().activityHistory.get(i).finish();
							}
							MainApp.getInstance().activityHistory.remove(i);
						}
						
						// Only intents with a target class are started; no menu case sets an
						// action on its own.
						if(intent.getComponent()!=null) {
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							context.startActivity(intent);
						}
						
					}
					
					// Runs after every click that reaches the end of the handler, including clicks
					// that started nothing.
					MainApp.getInstance().saveMap.clear();
					MainApp.getInstance().applyMap.clear();
					
				}
				
			});
		
		}catch(Exception e) {}

		return convertView;
		
	}
	
	// alert message dialog
	protected void showAlertDialog(int titleId, String message, int okTextId,
			DialogInterface.OnClickListener okListener, int cancelTextId,
			DialogInterface.OnClickListener cancelListner) {
		// A new wrapper is built on every call. The click handlers pass -1 as cancelTextId
		// together with a null cancel listener.
		AlertDialogWrapper alertDialogWrapper = new AlertDialogWrapper(context);
		alertDialogWrapper.showAlertDialog(titleId, message, okTextId,
				okListener, cancelTextId, cancelListner);
	}

	protected void showAlertDialog(int titleId, int message, int okTextId,
			DialogInterface.OnClickListener okListener, int cancelTextId,
			DialogInterface.OnClickListener cancelListner) {
		// Same as the overload above, except the message is given as a string resource id.
		AlertDialogWrapper alertDialogWrapper = new AlertDialogWrapper(context);
		System.out.println("show dialog");
		
		alertDialogWrapper.showAlertDialog(titleId, message, okTextId,
				okListener, cancelTextId, cancelListner);
	}
	
	/**
	 * Waits for the ad's dismiss time, then works on the UI thread. It dismisses the host
	 * activity's alert dialog and, unless OK already launched the link, opens it the same way the
	 * OK handler does.
	 */
	private class HideDialogThread extends Thread{
		
		private String url;
		private String dismissTime;
		
		public HideDialogThread(String url, String dismissTime) {
			this.url = url;
			this.dismissTime = dismissTime;
		}
		
		public void run() {
			try {
				// The dismiss time is in seconds and may be fractional: "3.5" gives 3500 ms. A
				// null or unparsable value keeps the 2000 ms default.
				long sleepTime = 2000l;
				try {
					double d = Double.parseDouble(dismissTime);
					sleepTime = (long) (d*1000l);
				}catch(Exception e) {
					
				}
				// The cast on the next line requires the context to be an Activity; only
				// InterruptedException is caught around it.
				Thread.sleep(sleepTime);
				((Activity)context).runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						// Only BaseActivity, BaseListActivity and BaseTabActivity hosts have their
						// dialog dismissed; the launch below happens either way.
						try {

	        	        	// ad --> exit
	        	           
	        	        	if(context instanceof BaseActivity) {
	            				( (BaseActivity) context ).dismissAlerDialog(); 
	            			}else if(context instanceof BaseListActivity) {
	            				( (BaseListActivity) context ).dismissAlerDialog(); 
	            			}else if(context instanceof BaseTabActivity) {
	            				( (BaseTabActivity) context ).dismissAlerDialog(); 
	            			}
	        	        	
	        	        	// Checked on the UI thread, the same thread the OK handler runs on, so
	        	        	// the two paths cannot both launch.
	        	        	if(!isStartActivity) {

	        	        	if(url!=null && url.indexOf("market://")!=-1) {
	        	        		
								Uri uri = Uri.parse(url);
								Intent intent = new Intent(Intent.ACTION_VIEW, uri);
								
								context.startActivity(intent);
								
								isStartActivity = true;
								
								// app exit and open market												
								int len = MainApp.getInstance().activityHistory.size();
								for(int i =len-1;i>=0;i--){
									if(MainApp.getInstance().activityHistory.get(i)!=null){
										MainApp.getInstance().activityHistory.get(i).finish();
									}
									MainApp.getInstance().activityHistory.remove(i);
								}
								
							}else {
	        	        	
	        	        		Intent intent = new Intent(context, AdActivity.class);
	        	        		intent.putExtra("myAdFullUrl", url);
	        	        		intent.putExtra("isFromMain", true);
	        	        		context.startActivity(intent);
	        	        		
	        	        		isStartActivity = true;
	        	        				
	        	        		// app exit and open AdActivity												
	        					int len = MainApp.getInstance().activityHistory.size();
	        					for(int i =len-1;i>=0;i--){
	        						if(MainApp.getInstance().activityHistory.get(i)!=null){
	        							MainApp.getInstance().activityHistory.get(i).finish();
	        						}
	        						MainApp.getInstance().activityHistory.remove(i);
	        					}
							}
	        	        	
	        	        }
	        	        	
						} catch (Exception e) {}
					}
					
				});

			} catch (InterruptedException e) {
			}
		}
	}

}
