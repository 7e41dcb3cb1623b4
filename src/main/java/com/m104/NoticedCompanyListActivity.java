/*
 * Shows a paged, pull-to-refresh list of company notices for the logged-in user, with a left
 * sliding menu, per-row save stars and a multi-select delete mode. Each CompanyProxy call goes
 * through DoBackgroundTask, which copies the shared query map, picks the remote call by its
 * taskName and applies the outcome on the UI thread. Searches, star toggles and deletes differ
 * only in the keys put into that map before execute. The adapter's list may end in one null footer
 * row that shows a spinner or fills empty space; item ids, clicks and scroll paging all account
 * for it. isLoading keeps pull-to-refresh and scroll paging from starting a search while another
 * is running.
 */
package com.m104;

import com.m104.login.ACLoginFormActivity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.e104.CompanyProxy;
import com.e104.entity.company.NewCompanyNoticeList;
import com.e104.exception.E104RemoteException;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.m104.util.AlexaUtil;
import com.m104.util.MenuAdapter;
import unnamed.NetworkUtil;
import com.m104.util.Reader;
import com.m104.util.SyncBackgroundTask;
import com.markupartist.android.widget.PullToRefreshListView;
import com.markupartist.android.widget.PullToRefreshListView.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticedCompanyListActivity extends BaseListActivity {
	private NoticedCompanyListAdapter companyListAdapter;
	private ImageView bg_line, imgNoNetwork,bg_bar_black_bottom, imgNew, btnHome, imgTip, imgPicture, imgSetting;
	private PullToRefreshListView listView;
	private ListView mListView, listMenu;
	private TextView noticedCompanyListBarTitle, txtDelete, top_transparent_t1, top_transparent_t2, txtName;
	private Button btnEditMode;
	private LinearLayout llDelete;
	private MenuAdapter menuAdapter;
	private SlidingMenu menu;
	private Context context;
	private com.e104.Result<List<NewCompanyNoticeList>> result;
	private SharedPreferences settings;
	/**
	 * Row views keyed by adapter position as a string. They are filled when a star is tapped, so
	 * onPostExecute can find that star and its tap area again through the task's itemPosition. A
	 * later tap on the same position replaces the entry.
	 */
	private Map<String, ImageView> starViewMap = new HashMap<String, ImageView>();
	private Map<String, TextView> transparentViewMap = new HashMap<String, TextView>();
	/**
	 * Message returned by the last save call. Empty means the save went through; anything else is
	 * shown in an alert and the star reverts to unfilled.
	 */
	private String saveMsg = "";
	/**
	 * Totals from 0 up to this value get a trailing filler row even when no further page remains.
	 */
	private static final int V_COUNT = 20;
	/**
	 * isRightRole turns false for the my104 and leads switch statuses and then keeps the edit
	 * button hidden. isLoading starts true, so refresh and scroll paging wait for the first search
	 * to finish.
	 */
	private boolean isRightRole = true, isUnSaveSuccess, isDeleteMode, isLoading = true;
	/**
	 * deleteCount tracks rows checked in delete mode. totalCount is the server total shown in the
	 * title, and it is reduced locally after a confirmed delete.
	 */
	private int deleteCount, totalCount;
	/**
	 * Last page whose search finished. Both doNextPage and scroll paging request loadedPage + 1.
	 */
	private int loadedPage = 1;
	/**
	 * Comma-joined values of the rows chosen for deletion. They are rebuilt on each delete tap and
	 * read later by the confirmation dialog callbacks.
	 */
	private StringBuffer jobNoList, jobNameList, custNoList, custNameList;
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stored on MainApp and read by getView and onListItemClick to gray out notices already
        // opened; this replaces whatever reader the field held before.
        MainApp.getInstance().reader = new Reader(NoticedCompanyListActivity.this, "readed_noticed_companylist");
        
    	this.setContentView(R.layout.noticed_company_list);
    	
    	companyListAdapter = new NoticedCompanyListAdapter();
		setListAdapter(companyListAdapter);
		
		imgNoNetwork = (ImageView)this.findViewById(R.id.imgNoNetWork);
		
		listView = (PullToRefreshListView)this.getListView();
		// Refresh stays enabled except in delete mode: the edit toggle turns it off and doCancel
		// turns it back on.
		listView.setIsCanRefresh(true);
		listView.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Ignored while a search runs. Otherwise the list restarts from page 1, and
				// onPostExecute clears the old rows because page is 1.
				if (!isLoading) {
					isLoading = true;
					
					page = 1;
					query.put("page", String.valueOf(page));
					query.put("taskName", "doSearch");
					new DoBackgroundTask().execute(query);
				}
			}
		});
		
		getListView().setOnScrollListener(new EndlessScrollListener());
		
		noticedCompanyListBarTitle = (TextView)this.findViewById(R.id.noticedCompanyListBarTitle);
		
		bg_line = (ImageView) findViewById(R.id.bg_line);

		top_transparent_t1 = (TextView)this.findViewById(R.id.top_transparent_t1);
		top_transparent_t1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				NoticedCompanyListActivity.this.menu.showMenu();
				gaUtil.trackEvent("hamburger_icon", "notice");
			}
		});
		
		btnHome = (ImageView)this.findViewById(R.id.btnHome);
		
		// Only swaps the hamburger image for pressed feedback; returning false lets the click
		// listener still fire.
		top_transparent_t1.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					btnHome.setImageResource(R.drawable.but_sidemenu_r);
	            } else if (event.getAction() == MotionEvent.ACTION_UP) { 
	            	btnHome.setImageResource(R.drawable.but_sidemenu);
	            }
				return false;
			}
		});
		
		btnEditMode = (Button)this.findViewById(R.id.btnEditMode);
		
		top_transparent_t2 = (TextView)this.findViewById(R.id.top_transparent_t2);
		top_transparent_t2.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					btnEditMode.setBackgroundResource(R.drawable.bg_but_2txt_r);
	            } else if (event.getAction() == MotionEvent.ACTION_UP) {
	            	btnEditMode.setBackgroundResource(R.drawable.bg_but_2txt);
	            }
				return false;
			}
		});
		// First tap enters delete mode: it resets every row's deleted flag to "0" and deleteCount
		// to 0, shows the bottom delete bar and lifts the list 50dp above it. The next tap leaves
		// through doCancel.
		top_transparent_t2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!isDeleteMode) {
					isDeleteMode = true;
					
					listView.setIsCanRefresh(false);
					
					deleteCount = 0;
					btnEditMode.setText(getString(R.string.BtnCancel));
					txtDelete.setText(getString(R.string.BtnDelete));
					
					List<NewCompanyNoticeList> companyList = companyListAdapter.companyList;
					for (NewCompanyNoticeList company : companyList) {
						// Skips the trailing footer null.
						if (company != null) {
							company.setDeleted("0");
						}
					}
					companyListAdapter.notifyDataSetChanged();
					
					// bg_bar_black_bottom and llDelete are assigned further down in onCreate; this
					// body only runs on a tap, after they are set.
					bg_bar_black_bottom.setVisibility(View.VISIBLE);
					llDelete.setVisibility(View.VISIBLE);
					RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
					lp.addRule(RelativeLayout.BELOW, bg_line.getId());
					lp.setMargins(0, 0, 0, MainApp.getInstance().dpToPix(50));
					getListView().setLayoutParams(lp);
				} else {
					doCancel();
					
					gaUtil.trackEvent("act_cancel_notice", "notice");
				}
			}
		});
		bg_bar_black_bottom = (ImageView)this.findViewById(R.id.bg_bar_black_bottom);
		
		llDelete = (LinearLayout)this.findViewById(R.id.llDelete);
		txtDelete = (TextView)this.findViewById(R.id.txtDelete);
		
		context = NoticedCompanyListActivity.this;
		
		// Left sliding menu over the content; the 50dp behind offset keeps a strip of the list
		// visible while the menu is open.
		menu = new SlidingMenu(context);
		
		menu.setMode(SlidingMenu.LEFT);
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		menu.setFadeDegree(0.35f);
		menu.attachToActivity(NoticedCompanyListActivity.this, SlidingMenu.SLIDING_CONTENT);
		menu.setMenu(R.layout.slide_menu_activity);
		menu.setBehindOffset(MainApp.getInstance().dpToPix(50));
		
		menu.setOnOpenListener(new SlidingMenu.OnOpenListener() {
			@Override
			public void onOpen() {
				// Badge, photo and name are refreshed on every open, because login state can
				// change while this activity lives.
				MainApp.getInstance().isOpenLeftMenu = true;

				if(MainApp.getInstance().isHasBadge()){
					imgNew.setVisibility(View.VISIBLE);
				}else{
					imgNew.setVisibility(View.INVISIBLE);
				}
				
				if (MainApp.getInstance().isLogin()) {
					if (MainApp.getInstance().getUserImg() != null) {
						imgPicture.setImageDrawable(MainApp.getInstance().getUserImg());
					}
					txtName.setText(MainApp.getInstance().currentUser.getName());
				} else {
					imgPicture.setImageResource(R.drawable.ic_photo_default);
					txtName.setText(getString(R.string.BtnLoginForm));
				}
				MainApp.getInstance().sendSlideAdViewRequest();
			}
		});
		menu.setOnCloseListener(new SlidingMenu.OnCloseListener() {
			@Override
			public void onClose() {
				MainApp.getInstance().isOpenLeftMenu = false;
			}
    	});
		
		imgNew = (ImageView)this.findViewById(R.id.imgNew);
		
		imgPicture = (ImageView)this.findViewById(R.id.imgPicture);
		
		txtName = (TextView)this.findViewById(R.id.txtName);
		txtName.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Opens the login form only for a logged-out user, and only when MainApp allows
				// logging in.
				if (!MainApp.getInstance().isLogin() && MainApp.getInstance().isCanLogInOut()) {
					Intent intent = new Intent();
					intent.setClass(context, ACLoginFormActivity.class);
					startActivity(intent);
				}
			}
		});
		
		imgSetting = (ImageView)this.findViewById(R.id.imgSetting);
		
		listMenu = (ListView)this.findViewById(R.id.listMenu);
		menuAdapter = new MenuAdapter(context);
		menuAdapter.list = MainApp.getInstance().menuItemList;
		listMenu.setAdapter(menuAdapter);
		
		imgSetting.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(context, SettingActivity.class);
				startActivity(intent);
			}
		});
		
		MainApp.getInstance().activityHistory.add(NoticedCompanyListActivity.this);
		
		// Users with the my104 or leads status get a zero title and no search. The delete
		// handlers, the initial query and the tip setup below are skipped for them, and mListView,
		// settings and imgTip stay unassigned.
		if (MainApp.getInstance().currentUser.getSwitchStatus().equals("my104") || MainApp.getInstance().currentUser.getSwitchStatus().equals("leads")) {
			noticedCompanyListBarTitle.setText(getString(R.string.NoticedCompanyListBarTitle) + "(0)");
			
			isRightRole = false;
			
		} else {
			llDelete.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						llDelete.setBackgroundResource(R.drawable.bg_but_4txt_red_r);
		            } else if (event.getAction() == MotionEvent.ACTION_UP) {
		            	llDelete.setBackgroundResource(R.drawable.bg_but_4txt_red);
		            }
					return false;
				}
			});
			// Splits the rows into checked ones, collected into the four comma lists, and the
			// rest, kept in newCompanyList along with the footer null. Nothing changes on screen
			// or server until the user confirms.
			llDelete.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					llDelete.setEnabled(false);
					
					if (deleteCount > 0) {
						final List<NewCompanyNoticeList> newCompanyList = new ArrayList<NewCompanyNoticeList>();
						
						List<NewCompanyNoticeList> companyList = companyListAdapter.companyList;
						
						jobNoList = new StringBuffer();
						jobNameList = new StringBuffer();
						custNoList = new StringBuffer();
						custNameList = new StringBuffer();
						
						for (NewCompanyNoticeList company : companyList) {
							if (company != null && company.getDeleted().equals("1")) {
								jobNoList.append(company.getJOBNO()).append(",");
								// Commas inside names become full-width commas so each name stays
								// one element of the comma list. For example, names "A,B" and "C"
								// give "A，B,C".
								jobNameList.append(company.getJOBNAME() != null ? company.getJOBNAME().replaceAll(",", "，") : company.getJOBNAME()).append(",");
								custNoList.append(company.getCUSTNO()).append(",");
								custNameList.append(company.getCUSTNAME() != null ? company.getCUSTNAME().replaceAll(",", "，") : company.getCUSTNAME()).append(",");
								
							} else {
								newCompanyList.add(company);
							}
						}
						// Removes the single trailing separator from each list, for example "7,9,"
						// becomes "7,9". If no row was flagged, nothing is asked.
						if (jobNoList.length() > 0) {
							jobNoList.deleteCharAt(jobNoList.length() - 1);
							jobNameList.deleteCharAt(jobNameList.length() - 1);
							custNoList.deleteCharAt(custNoList.length() - 1);
							custNameList.deleteCharAt(custNameList.length() - 1);
							
							// The first dialog confirms the delete, and its cancel does nothing.
							// The second dialog's two buttons run the same local removal and
							// request, differing only in is_decline: "1" for OK and "0" for
							// Cancel.
							showAlertDialog("", "確定刪除所有訊息內容？", R.string.BtnOK, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface arg0, int arg1) {
									showAlertDialog("", "自動寄出婉拒信函？", R.string.BtnOK, new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface arg0, int arg1) {
											// The title drops by the checked rows before the
											// server answers; for example, 12 with 3 checked shows
											// (9). The doDelete result then starts a fresh page-1
											// search.
											totalCount -= deleteCount;
											noticedCompanyListBarTitle.setText(getString(R.string.NoticedCompanyListBarTitle) + "(" + totalCount + ")");
											
											companyListAdapter.companyList.clear();
											companyListAdapter.companyList.addAll(newCompanyList);
											companyListAdapter.notifyDataSetChanged();
											
											query.put("taskName", "doDelete");
											query.put("is_decline", "1");
											query.put("custno", custNoList.toString());
											query.put("custname", custNameList.toString());
											query.put("jobno", jobNoList.toString());
											query.put("jobname", jobNameList.toString());
											new DoBackgroundTask().execute(query);
										}
									}, R.string.BtnCancel, new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface arg0, int arg1) {
											totalCount -= deleteCount;
											noticedCompanyListBarTitle.setText(getString(R.string.NoticedCompanyListBarTitle) + "(" + totalCount + ")");
											
											companyListAdapter.companyList.clear();
											companyListAdapter.companyList.addAll(newCompanyList);
											companyListAdapter.notifyDataSetChanged();
											
											query.put("taskName", "doDelete");
											query.put("is_decline", "0");
											query.put("custno", custNoList.toString());
											query.put("custname", custNameList.toString());
											query.put("jobno", jobNoList.toString());
											query.put("jobname", jobNameList.toString());
											new DoBackgroundTask().execute(query);
										}
									});
								}
							}, R.string.BtnCancel, null);
						}
					}
					
					// Runs at once while the dialog is still open, so delete mode ends before
					// confirmation. The dialog callbacks work from newCompanyList and the lists
					// captured above.
					doCancel();
					
					llDelete.setEnabled(true);
					
					gaUtil.trackEvent("act_delete_notice", "notice");
				}
			});
			
			// Fixed keys carried by every later request; later actions only overwrite page,
			// taskName and their own keys on this same map.
			query.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
			query.put(MainApp.getInstance().query_device_id, MainApp.getInstance().device_id_hash);
			query.put("device_id", MainApp.getInstance().device_id_hash);
			query.put("device_type", "1");
			query.put("app_version", MainApp.getInstance().versionName);
			query.put("page", String.valueOf(page));
			query.put("pgsz", MainApp.getInstance().pageSize);
			query.put("taskName", "doSearch");
			// The first search shows the loading dialog, and isLoading stays true until its
			// onPostExecute.
			isLoading = true;
			showLoadingDialog(R.string.MsgLoading);
			new DoBackgroundTask().execute(query);
			
			// 用於辨別是否要重新整理LIST
			MainApp.getInstance().selectedPosition = -1;
	    	MainApp.getInstance().listActivity = null;
			mListView = this.getListView();
			mListView.setFadingEdgeLength(0);
			
			settings = this.getSharedPreferences("M104", MODE_PRIVATE);
			imgTip = (ImageView)this.findViewById(R.id.imgTip);
			imgTip.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					v.setVisibility(View.GONE);
					
					// Tapping the tip hides it and marks both tip flags true. onPostExecute shows
					// it again only while either flag is still false.
					SharedPreferences.Editor PE = settings.edit();
					PE.putBoolean("showSlideTip", true);
					PE.putBoolean("showSaveTip", true);
					PE.commit();
				}
			});
			// The tip stays hidden once showSlideTip has been stored as true.
			if (settings.getBoolean("showSlideTip", false)) {
				imgTip.setVisibility(View.GONE);
			} else {
				imgTip.setVisibility(View.VISIBLE);
			}
		}
    }
    
    @Override
	protected void onPause() {
		super.onPause();
		
		// Records this class as the last paused one. A left-menu navigation stores MainApp.class
		// instead, so the comparison in onResume fails and no sync starts.
		MainApp.getInstance().pause_activity_class = NoticedCompanyListActivity.class;
		if (MainApp.getInstance().isClickFromLeftMenu) {
			MainApp.getInstance().isClickFromLeftMenu = false;
			MainApp.getInstance().pause_activity_class = MainApp.class;
		}
	}
    
    @Override
    public void onBackPressed() {
		if (menu.isMenuShowing()) {
			menu.showContent();
		} else {
			super.onBackPressed();
		}
	}
    
    @Override
	protected void onResume() {
		super.onResume();
		
		MainApp.getInstance().resume_activity_class = NoticedCompanyListActivity.class;
		// A logged-out user is not kept on this screen.
		if (!MainApp.getInstance().isLogin()) {
			finish();
			
		} else {
			if (NetworkUtil.isNetworkAvailable(NoticedCompanyListActivity.this)) {
				// Sync runs only when the last paused class matches this one and no check is
				// already running; isChecking blocks a second sync.
				if (MainApp.getInstance().pause_activity_class == MainApp.getInstance().resume_activity_class && !MainApp.getInstance().isChecking) {
					MainApp.getInstance().isChecking = true;
					showLoadingDialog(R.string.MsgLoading);
					new SyncBackgroundTask(NoticedCompanyListActivity.this).execute((Map<String, String>)null);
				}
				imgNoNetwork.setVisibility(View.GONE);
			} else {
				imgNoNetwork.setVisibility(View.VISIBLE);
			}
			AlexaUtil.sendAlexa();
			
			gaUtil.trackPage("notice");
			
			// Redraws rows so a notice opened in the detail screen now shows as read.
			getListView().invalidateViews();
			
			if(menu!=null){
				menu.showContent(false);
				
				MainApp.getInstance().updateUIState();
				
				menuAdapter.notifyDataSetChanged();
				
				if(MainApp.getInstance().isHasBadge()){
					imgNew.setVisibility(View.VISIBLE);
				}else{
					imgNew.setVisibility(View.INVISIBLE);
				}
			}
			// 用於辨別是否要重新整理LIST
			if (MainApp.getInstance().selectedPosition > -1) {
				// The +1 turns the saved adapter index back into a list position, matching the -1
				// in onListItemClick.
				mListView.setSelection(MainApp.getInstance().selectedPosition + 1);
		    	MainApp.getInstance().selectedPosition = -1;
			}
		}
	}
    
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// Position 0 is not an adapter row, so the adapter index is position - 1. The footer null
		// is rejected by its -104 id.
		if (position - 1 >= 0 && position - 1 <= companyListAdapter.companyList.size() - 1 && id != -104) {
			NewCompanyNoticeList item = companyListAdapter.companyList.get(position - 1);
			
			v.setBackgroundColor(getResources().getColor(R.color.light_gray));
			
			// The id is the job number; marking it read makes getView gray this row from now on.
			MainApp.getInstance().reader.insert(String.valueOf(id));
			
			Intent intent = new Intent(this, NewNoticedCompanyDetailActivity.class);
			intent.putExtra("jobNo", String.valueOf(id));
			intent.putExtra("jobName", item.getJOBNAME());
			intent.putExtra("custNo", item.getCUSTNO());
			intent.putExtra("custName", item.getCUSTNAME());
			intent.putExtra("status", item.getJOBSTATUS());
			startActivity(intent);
			
			// Saved so onResume can scroll back to this row after the detail screen.
			MainApp.getInstance().selectedPosition = position - 1;
			MainApp.getInstance().listActivity = this;
		}
	}
	
	@Override
    protected void onDestroy() {
		super.onDestroy();
    	
    	dismissLoadingDialog();
    }
	
	/**
	 * Leaves delete mode: it re-enables refresh, redraws rows without checkboxes and restores the
	 * list layout without the 50dp bottom margin. Row deleted flags and deleteCount are left as
	 * they are, because entering delete mode resets them.
	 */
	private void doCancel() {
		isDeleteMode = false;
		listView.setIsCanRefresh(true);
		
		companyListAdapter.notifyDataSetChanged();
		btnEditMode.setText(getString(R.string.BtnEditMode));
		bg_bar_black_bottom.setVisibility(View.INVISIBLE);
		llDelete.setVisibility(View.INVISIBLE);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		lp.addRule(RelativeLayout.BELOW, bg_line.getId());
		getListView().setLayoutParams(lp);
	}
	
	@Override
	public List<?> getList() {
		// Records the element class on MainApp, then hands out the adapter's live backing list,
		// footer null included.
		MainApp.getInstance().companyClassType = NewCompanyNoticeList.class;
		return companyListAdapter.companyList;
	}
	@Override
	public int getTotalPage() {
		// Reads the most recent search result, so it needs at least one completed search.
		return result.getTotalPage();
	}
	@Override
	public void doNextPage() {
		isLoading = true;
		
		query.put("page", String.valueOf(page = loadedPage + 1));
		query.put("taskName", "doSearch");
		new DoBackgroundTask().execute(query);
	}
    
    /**
     * Backs the list with companyList, whose last element may be the null footer appended by
     * onPostExecute.
     */
    private class NoticedCompanyListAdapter extends BaseAdapter {
    	List<NewCompanyNoticeList> companyList = new ArrayList<NewCompanyNoticeList>();
        LayoutInflater mInflater = LayoutInflater.from(NoticedCompanyListActivity.this);
		
		@Override
		public int getCount() {
			return companyList.size();
		}
		@Override
		public Object getItem(int position) {
			return companyList.get(position);
		}
		@Override
		public long getItemId(int position) {
			// Real rows use the numeric JOBNO as id, which onListItemClick passes on as jobNo; the
			// null footer gets -104. JOBNO must parse as a long.
			return companyList.get(position) != null ? Long.parseLong(companyList.get(position).getJOBNO()) : -104;
		}
		
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
			    convertView = mInflater.inflate(R.layout.noticed_company_list_item, null);
			    holder = new ViewHolder();
			    holder.checkDelete = (CheckBox) convertView.findViewById(R.id.checkDelete);
			    holder.transparent_t1 = (TextView) convertView.findViewById(R.id.transparent_t1);
			    holder.star = (ImageView) convertView.findViewById(R.id.star);
				holder.transparent_t2 = (TextView) convertView.findViewById(R.id.transparent_t2);
			    holder.t1 = (TextView) convertView.findViewById(R.id.t1);
			    holder.t2 = (TextView) convertView.findViewById(R.id.t2);
			    holder.t3 = (TextView) convertView.findViewById(R.id.t3);
			    holder.imgReply = (ImageView) convertView.findViewById(R.id.imgReply);
			    holder.imgAtt = (ImageView) convertView.findViewById(R.id.imgAtt);
			    holder.arrow = (ImageView) convertView.findViewById(R.id.arrow);
			    holder.divider = convertView.findViewById(R.id.item_divider);
			    holder.progress_circular = (ProgressBar) convertView.findViewById(R.id.progress_circular);
			    convertView.setTag(holder);
			} else {
			    holder = (ViewHolder) convertView.getTag();
			}
			
		    // Covers a recycled view that carries no ViewHolder tag by inflating a fresh row.
		    if (holder == null) {
		    	convertView = mInflater.inflate(R.layout.noticed_company_list_item, null);
			    holder = new ViewHolder();
			    holder.checkDelete = (CheckBox) convertView.findViewById(R.id.checkDelete);
			    holder.transparent_t1 = (TextView) convertView.findViewById(R.id.transparent_t1);
			    holder.star = (ImageView) convertView.findViewById(R.id.star);
				holder.transparent_t2 = (TextView) convertView.findViewById(R.id.transparent_t2);
			    holder.t1 = (TextView) convertView.findViewById(R.id.t1);
			    holder.t2 = (TextView) convertView.findViewById(R.id.t2);
			    holder.t3 = (TextView) convertView.findViewById(R.id.t3);
			    holder.imgReply = (ImageView) convertView.findViewById(R.id.imgReply);
			    holder.imgAtt = (ImageView) convertView.findViewById(R.id.imgAtt);
			    holder.arrow = (ImageView) convertView.findViewById(R.id.arrow);
			    holder.divider = convertView.findViewById(R.id.item_divider);
			    holder.progress_circular = (ProgressBar) convertView.findViewById(R.id.progress_circular);
			    convertView.setTag(holder);
		    }

			// Resets to full size, because the footer branch below may have shrunk this recycled
			// view.
			convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.FILL_PARENT));
			
			final CheckBox checkDelete = holder.checkDelete;
			final ImageView star = holder.star;
			final TextView transparent_t2 = holder.transparent_t2;
			// Stops a spinner animation that a recycled star may still be running.
			star.clearAnimation();
			
			final NewCompanyNoticeList company = companyList.get(position);
			if (company != null) {
				if (MainApp.getInstance().reader.isReaded(company.getJOBNO())) {
					convertView.setBackgroundColor(getResources().getColor(R.color.light_gray));
				} else {
					convertView.setBackgroundColor(getResources().getColor(R.color.white));
				}
				
				if (company.getSAVED().equals("1")) {
					star.setImageResource(R.drawable.ill_star);
				} else {
					star.setImageResource(R.drawable.ill_star_o);
				}
				
				holder.t1.setText(company.getCUSTNAME());
				holder.t2.setText(company.getJOBNAME());
				holder.t3.setText(company.getINPUTDATE_DESC());
				if (company.getIS_REPLY().equals("1")) {
					holder.imgReply.setVisibility(View.VISIBLE);
				} else {
					holder.imgReply.setVisibility(View.GONE);
				}
				if (company.getATTACHMENT().equals("1")) {
					holder.imgAtt.setVisibility(View.VISIBLE);
				} else {
					holder.imgAtt.setVisibility(View.GONE);
				}
				
				// Checkbox tap area. It flips the box and the company's deleted flag together and
				// keeps deleteCount and the delete label in step; three checks show the label with
				// (3).
				holder.transparent_t1.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						checkDelete.setChecked(!checkDelete.isChecked());
						if (checkDelete.isChecked()) {
							company.setDeleted("1");
							
							deleteCount++;
						} else {
							company.setDeleted("0");
							
							deleteCount--;
						}
						if (deleteCount > 0) {
							txtDelete.setText(getString(R.string.BtnDelete) + "(" + deleteCount + ")");
						} else {
							txtDelete.setText(getString(R.string.BtnDelete));
						}
					}
				});
				
				// Star tap: disables its tap area, spins the star and queues doSave or doUnSave
				// for this company's CUSTNO. The opposite key is removed, so the copied query
				// carries only one of custno or unsave.
				transparent_t2.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						transparent_t2.setEnabled(false);
						
						star.setImageResource(R.drawable.spinner_black_20);
						
						Animation rotation = AnimationUtils.loadAnimation(NoticedCompanyListActivity.this, R.anim.my_rotate);
						rotation.setRepeatCount(Animation.INFINITE);
						star.startAnimation(rotation);
						
						if (company.getSAVED().equals("1")) {
							query.put("taskName", "doUnSave");
							query.remove("custno");
							query.put("unsave", company.getCUSTNO());
						} else {
							query.put("taskName", "doSave");
							query.remove("unsave");
							query.put("custno", company.getCUSTNO());
							
							gaUtil.trackEvent("act_buffet_company_star", "notice");
						}
						// Lets onPostExecute find these views and the list element again by
						// position.
						query.put("itemPosition", String.valueOf(position));
						starViewMap.put(String.valueOf(position), star);
						transparentViewMap.put(String.valueOf(position), transparent_t2);
						new DoBackgroundTask().execute(query);
					}
				});
				
				// Delete mode disables starring and sets the checkbox from the deleted flag. It
				// also moves the star and its tap area to the right of the checkbox and switches
				// the star to gray images.
				if (isDeleteMode) {
					transparent_t2.setEnabled(false);
					
					if (company.getDeleted().equals("1")) {
						checkDelete.setChecked(true);
					} else {
						checkDelete.setChecked(false);
					}
					checkDelete.setVisibility(View.VISIBLE);
					
					RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(MainApp.getInstance().dpToPix(48), MainApp.getInstance().dpToPix(48));
					lp.addRule(RelativeLayout.RIGHT_OF, R.id.checkDelete);
					lp.addRule(RelativeLayout.CENTER_VERTICAL);
					lp.setMargins(MainApp.getInstance().dpToPix(10), 0, 0, 0);
					star.setLayoutParams(lp);
					
					RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(MainApp.getInstance().dpToPix(60), MainApp.getInstance().dpToPix(60));
					lp1.addRule(RelativeLayout.RIGHT_OF, R.id.checkDelete);
					lp1.addRule(RelativeLayout.CENTER_VERTICAL);
					lp1.setMargins(MainApp.getInstance().dpToPix(10), 0, 0, 0);
					transparent_t2.setLayoutParams(lp1);
					
					if (company.getSAVED().equals("1")) {
						star.setImageResource(R.drawable.ill_star_gray);
					} else {
						star.setImageResource(R.drawable.ill_star_o_gray);
					}
				} else {
					transparent_t2.setEnabled(true);
					
					checkDelete.setVisibility(View.INVISIBLE);
					
					RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(MainApp.getInstance().dpToPix(48), MainApp.getInstance().dpToPix(48));
					lp.addRule(RelativeLayout.CENTER_VERTICAL);
					lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					lp.setMargins(MainApp.getInstance().dpToPix(10), 0, 0, 0);
					star.setLayoutParams(lp);
					
					RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(MainApp.getInstance().dpToPix(60), MainApp.getInstance().dpToPix(60));
					lp1.addRule(RelativeLayout.CENTER_VERTICAL);
					lp1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					transparent_t2.setLayoutParams(lp1);
				}
				
				holder.transparent_t1.setVisibility(View.VISIBLE);
				star.setVisibility(View.VISIBLE);
				transparent_t2.setVisibility(View.VISIBLE);
				holder.t1.setVisibility(View.VISIBLE);
				holder.t2.setVisibility(View.VISIBLE);
				holder.t3.setVisibility(View.VISIBLE);
				holder.arrow.setVisibility(View.VISIBLE);
				holder.divider.setVisibility(View.VISIBLE);
				holder.progress_circular.setVisibility(View.INVISIBLE);
				
			} else {
				// Footer row: all content is hidden. It then shows a spinner when more pages can
				// load, or, for totals from 0 to 20, sizes itself to fill the space below the real
				// rows.
				convertView.setBackgroundColor(getResources().getColor(R.color.white));
				
				checkDelete.setVisibility(View.INVISIBLE);
				holder.transparent_t1.setVisibility(View.INVISIBLE);
				star.setVisibility(View.INVISIBLE);
				transparent_t2.setVisibility(View.INVISIBLE);
				holder.t1.setVisibility(View.INVISIBLE);
				holder.t2.setVisibility(View.INVISIBLE);
				holder.t3.setVisibility(View.INVISIBLE);
				holder.imgReply.setVisibility(View.GONE);
				holder.imgAtt.setVisibility(View.GONE);
				holder.divider.setVisibility(View.INVISIBLE);
				holder.arrow.setVisibility(View.INVISIBLE);
				// page is the last requested page, so page - 1 below the total page count means at
				// least one page remains.
				if (page - 1 >= 1 && page - 1 < result.getTotalPage()) {
					holder.progress_circular.setVisibility(View.VISIBLE);
				} else if (result.getTotalCount() >= 0 && result.getTotalCount() <= 20) {
					holder.progress_circular.setVisibility(View.INVISIBLE);
					
					int listViewHeight = mListView.getMeasuredHeight();
					convertView.measure(0, 0);
					int itemHeight = convertView.getMeasuredHeight();
					if (listViewHeight > 0 && itemHeight > 0) {
						// Example: with a list 800px high and rows 100px high, 5 companies plus
						// the footer give getCount 6. totalItemHeight is then 500 and the footer
						// becomes 300px; with 8 or more rows it collapses to 1px.
						int totalItemHeight = itemHeight * (companyListAdapter.getCount() - 1);
						if (totalItemHeight >= listViewHeight) {
							convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, 1));
						} else {
							convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, listViewHeight - totalItemHeight));
						}
					}
					
				}
			}
			
			return convertView;
		}
		
		class ViewHolder {
			CheckBox checkDelete;
			TextView transparent_t1, t1, t2, t3, transparent_t2;
			ImageView star, imgReply, imgAtt, arrow;
			View divider;
			ProgressBar progress_circular;
		}
    }
	
	/**
	 * Runs one CompanyProxy call off the UI thread and applies the outcome in onPostExecute.
	 * Outputs pass through the activity fields result, saveMsg and isUnSaveSuccess rather than the
	 * return value, which only reports whether the call threw.
	 */
	private class DoBackgroundTask extends AsyncTask<Map<String, String>, String, Boolean> {
		private Map<String, String> mQuery = new HashMap<String, String>(query);
		
		@SuppressWarnings("unchecked")
		@Override
		protected Boolean doInBackground(Map<String, String>... query) {
			// mQuery is a copy taken when the task was created, because the UI thread keeps
			// rewriting the shared query (page, taskName, custno…) while tasks wait and run.
			// onPostExecute branches on this copy's taskName.
			
			Boolean isTaskSuccess = true;
			// An E104RemoteException turns into false. A taskName outside the four known ones
			// calls nothing and reports true.
			try {
	    		if (mQuery.get("taskName").equals("doSearch")) {
					result = CompanyProxy.getInstance().fetchNewNoticedList(mQuery);
					
				} else if (mQuery.get("taskName").equals("doSave")) {
					saveMsg = CompanyProxy.getInstance().save(mQuery);
					
				} else if (mQuery.get("taskName").equals("doUnSave")) {
					isUnSaveSuccess = CompanyProxy.getInstance().unsave(mQuery);
					
				} else if (mQuery.get("taskName").equals("doDelete")) {
					CompanyProxy.getInstance().deleteNoticedList(mQuery);
				}
	    		
	    	} catch (E104RemoteException e) {
	    		isTaskSuccess = false;
	    	}
			return isTaskSuccess;
		}
		
		@Override
		protected void onPostExecute(Boolean isTaskSuccess) {
			if (mQuery.get("taskName").equals("doSearch")) {
				if (isTaskSuccess) {
					// A missing or empty error number means success.
					if (result.getErrorNo() == null || result.getErrorNo().length() == 0) {
			    		totalCount = result.getTotalCount();
						noticedCompanyListBarTitle.setText(getString(R.string.NoticedCompanyListBarTitle) + "(" + totalCount + ")");
						
		    			List<NewCompanyNoticeList> companyList = result.getList();
		    			
		    			// Hands this page's job numbers to the reader as one comma list, with the
		    			// trailing comma removed.
		    			StringBuffer noList = new StringBuffer();
		    			for (NewCompanyNoticeList company : companyList) {
							if (company != null) {
								noList.append(company.getJOBNO()).append(",");
							}
						}
		    			if (noList.length() > 0) {
		    				noList.deleteCharAt(noList.length() - 1);
							MainApp.getInstance().reader.setReadList(noList.toString());
		    			}
		    			
		    			// Taken from the task's own copy, so it reflects the page this search
		    			// actually asked for.
		    			loadedPage = Integer.parseInt(mQuery.get("page"));
		    			// Page 1 results replace the rows; later pages append.
		    			if (page == 1) {
		    				companyListAdapter.companyList.clear();
		    			}
		    			
		    			// A footer null is added when pages remain, or when the total is 0 to
		    			// V_COUNT; for example, page 1 of 3, or a total of 7.
		    			if (page < result.getTotalPage()) {
		    				companyList.add(null);
		    			} else if (result.getTotalCount() >= 0 && result.getTotalCount() <= V_COUNT) {
		    				companyList.add(null);
		    			}
		    			
		    			if (result.getTotalCount() > 0) {
		    				try {
		    					if (!settings.getBoolean("showSaveTip", false) || !settings.getBoolean("showSlideTip", false)) {
		    						imgTip.setVisibility(View.VISIBLE);
		    					}
			    			} catch (Exception e) {}
		    			}
		    			
		    			// Drops the previous footer before appending, so at most one null sits at
		    			// the end.
		    			if (companyListAdapter.companyList.size() > 0 && companyListAdapter.companyList.get(companyListAdapter.companyList.size() - 1) == null) {
		    				companyListAdapter.companyList.remove(companyListAdapter.companyList.size() - 1);
		    			}
		    			companyListAdapter.companyList.addAll(companyList);
		    			companyListAdapter.notifyDataSetChanged();
		    			
		    			if (isRightRole && result.getTotalCount() > 0) {
		    				btnEditMode.setVisibility(View.VISIBLE);
		    			} else {
		    				btnEditMode.setVisibility(View.GONE);
		    			}
		    			
					} else if (result.getErrorNo() != null && result.getErrorNo().length() > 0 && result.getErrorNo().equals("309")) {
						// Error number 309 logs the user out and opens the login form carrying the
						// server's message.
						MainApp.getInstance().logout(NoticedCompanyListActivity.this);
						
						MainApp.getInstance().backAndShowAlertAfterVerifyPassword_not_success = result.getErrorMsg();
						startActivity(new Intent(NoticedCompanyListActivity.this, ACLoginFormActivity.class));
					}
					
				} else {
					// Retry starts a new task from the shared query as it stands when the button
					// is tapped.
					showAlertDialog(R.string.MsgAlertDefaultTitle, R.string.MsgAlertError, R.string.MsgAlertReload, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int whichButton) {
							showLoadingDialog(R.string.MsgLoading);
							new DoBackgroundTask().execute(query);
						}
					}, -1, null);
				}
				// Cleared on success and failure alike, so refresh and scrolling can start
				// searches again.
				isLoading = false;
				
				((PullToRefreshListView)getListView()).onRefreshComplete();
				
			} else if (mQuery.get("taskName").equals("doSave")) {
				// Views come from the maps by the copy's itemPosition. The tap area is re-enabled
				// and the spinner stopped before the outcome is shown.
				ImageView starView = starViewMap.get(mQuery.get("itemPosition"));
				final TextView transparentView = transparentViewMap.get(mQuery.get("itemPosition"));
				transparentView.setEnabled(true);
				starView.clearAnimation();
				
				if (isTaskSuccess) {
					// An empty message means the save succeeded, so the row's SAVED flag becomes
					// "1" and redraws keep the filled star.
					if (saveMsg.length() == 0) {
						companyListAdapter.companyList.get(Integer.parseInt(mQuery.get("itemPosition"))).setSAVED("1");
						starView.setImageResource(R.drawable.ill_star);
					} else {
						starView.setImageResource(R.drawable.ill_star_o);
						showAlertDialog(R.string.MsgAlertDefaultTitle, saveMsg, R.string.MsgAlertOk, null, -1, null);
					}
					
				} else {
					starView.setImageResource(R.drawable.ill_star_o);
					showAlertDialog(R.string.MsgAlertDefaultTitle, R.string.MsgAlertError, R.string.MsgAlertReload, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int whichButton) {
							showLoadingDialog(R.string.MsgLoading);
							new DoBackgroundTask().execute(query);
						}
					}, -1, null);
				}
				
			} else if (mQuery.get("taskName").equals("doUnSave")) {
				ImageView starView = starViewMap.get(mQuery.get("itemPosition"));
				final TextView transparentView = transparentViewMap.get(mQuery.get("itemPosition"));
				transparentView.setEnabled(true);
				starView.clearAnimation();
				
				if (isTaskSuccess) {
					// A false unsave result puts the filled star back without an alert.
					if (isUnSaveSuccess) {
						companyListAdapter.companyList.get(Integer.parseInt(mQuery.get("itemPosition"))).setSAVED("0");
						starView.setImageResource(R.drawable.ill_star_o);
					} else {
						starView.setImageResource(R.drawable.ill_star);
					}
					
				} else {
					starView.setImageResource(R.drawable.ill_star);
					showAlertDialog(R.string.MsgAlertDefaultTitle, R.string.MsgAlertError, R.string.MsgAlertReload, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int whichButton) {
							showLoadingDialog(R.string.MsgLoading);
							new DoBackgroundTask().execute(query);
						}
					}, -1, null);
				}
				
			} else if (mQuery.get("taskName").equals("doDelete")) {
				// After a delete, the list reloads from page 1 so rows and counts come from the
				// server.
				isLoading = true;
				
				page = 1;
				query.put("page", String.valueOf(page));
				query.put("taskName", "doSearch");
				new DoBackgroundTask().execute(query);
				
			}
			// Every task ends here, closing a loading dialog opened by the initial search or a
			// retry.
			hideLoadingDialog();
		}
	}
	
	private class EndlessScrollListener implements OnScrollListener {
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			int listFooter = 0;
			// The footer null counts as an extra row when it is present.
			if (companyListAdapter.companyList.size() > 0 && companyListAdapter.companyList.get(companyListAdapter.companyList.size() - 1) == null) {
				listFooter = 1;
			}
			// Paging needs no running search, at least a full page of rows, and fewer rows than
			// the total plus the leading row and the footer. For example, with pgsz "20" and a
			// total of 45, 22 counted rows are below 47, so another page can load.
			if (!isLoading && totalItemCount >= Integer.parseInt(MainApp.getInstance().pageSize) && totalItemCount < result.getTotalCount() + 1 + listFooter) {
				// Fires once the last visible row is within four rows of the end.
				if (firstVisibleItem + visibleItemCount >= totalItemCount - 4) {
					isLoading = true;
					
					query.put("page", String.valueOf(page = loadedPage + 1));
					query.put("taskName", "doSearch");
					new DoBackgroundTask().execute(query);
					
					AlexaUtil.sendAlexa();
				}
			}
		}
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {}
    };
}
