/*
 * Shows a signed-in user's two block lists (keywords and invoice numbers) as two pages of a
 * ViewPager, each page a SealCompanyFragment. The lists come from the server as one SealCompany,
 * which is held in sealCompany and shared with both fragments and with the layout logic. The edit
 * button starts a selection mode in which the delete button removes the selected entries from the
 * current tab's list and uploads both remaining lists; a failed upload reloads them. The add
 * button opens SealCompanyEditActivity, and its result replaces sealCompany. currentTab (0
 * keyword, 1 invoice) picks which list each of these actions uses.
 */
package com.m104.seal;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.e104.apis.callback.BaseRetrofitCallBack;
import com.e104.apis.model.BaseResult;
import com.e104.apis.services.UserService;
import com.e104.apis.utils.RetrofitManager;
import com.e104.entity.ObjectMessage;
import com.e104.entity.company.SealCompany;
import com.m104.BaseActivity;
import com.m104.MainApp;
import com.m104.R;
import com.m104.fragment.SealCompanyFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiConfig;
import unnamed.ErrorAwareCallBack;
import unnamed.LogUtils;
import unnamed.NetworkUtil;
import unnamed.RequestEncoder;
import unnamed.RequestParams;
import unnamed.UpdateCheckTask;
import unnamed.WebViewHolder;

/**
 * 功能說明：封鎖企業列表
 */
@SuppressLint({ "WorldReadableFiles", "CutPasteId", "InlinedApi", "InflateParams" })
public class SealCompanyListActivity extends BaseActivity {

	private ViewPager viewPager; // 頁卡內容
	private ArrayList<Fragment> fragments;
	private List<String> pageTitles;
	private LinearLayout headerLayout;
	private Button keywordTabButton;
	private Button einTabButton;
	private RelativeLayout addLayout;
	private RelativeLayout limitLayout;
	private TextView emptyText;
	private ImageView offlineIcon;
	// Replaced by a new empty list each time edit mode starts; deleteSelected removes every entry
	// in it from the current tab's list, so it is null until edit mode is first entered.
	public List<String> selectedItems;
	private int selectedCount;
	// True from the edit button click until exitEditMode; while true, updateLayoutVisibility hides
	// the back, add and limit views.
	public boolean editMode;
	private LinearLayout editBar;
	private TextView cancelButton;
	private TextView deleteButton;
	// Null until a list load succeeds or the editor returns a result; updateLayoutVisibility does
	// nothing while it is null, and deleteSelected dereferences it without a check.
	public SealCompany sealCompany;
	public boolean firstLoad = true;
	private int initialTab = 0;
	private int maxCount = 99;
	// 0 for the keyword page, 1 for the invoice page; set in onPageSelected and read by add, edit,
	// delete and layout logic.
	public int currentTab;
	// Set true when a list load starts or a delete is tapped, and set false when the list
	// request's progress ends.
	public boolean loading = true;
	public String screenName = "blocklist";
	private SealCompanyFragment keywordFragment;
	private SealCompanyFragment invoiceFragment;
	private LinearLayout listContainer;
	private TextView editButton;
	private ImageView backButton;
	private ImageView emptyIcon;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sealcompany);
		// Must run first: the tab listeners and the setCurrentItem call below use viewPager.
		initViewPager();
		this.headerLayout = (LinearLayout) this.findViewById(R.id.header);
		this.keywordTabButton = (Button) this.findViewById(R.id.btn_keyword);
		// Page 0 is the keyword page, so its button starts selected.
		this.keywordTabButton.setSelected(true);
		this.einTabButton = (Button) this.findViewById(R.id.btn_ein);
		this.keywordTabButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				viewPager.setCurrentItem(0);
				// Applies the button state directly, which also covers a tap on the page already
				// shown, where no page-change callback fires.
				selectKeywordTab();
			}
		});
		this.einTabButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				viewPager.setCurrentItem(1);
				selectEinTab();
			}
		});
		this.addLayout = (RelativeLayout) this.findViewById(R.id.layout_add);
		this.addLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(currentTab == 0){
					gaUtil.sendEvent("act_add_keyword", screenName);
				}else{
					gaUtil.sendEvent("act_add_EIN", screenName);
				}
				Intent intent = new Intent(SealCompanyListActivity.this,SealCompanyEditActivity.class);
				// The editor gets the tab index and the current lists; request code 100 is matched
				// in onActivityResult.
				intent.putExtra("currIndex", currentTab);
				intent.putExtra("sealCompany", sealCompany);
				intent.putExtra("isEdit", false);
				startActivityForResult(intent, 100);
			}
		});
		this.limitLayout = (RelativeLayout) this.findViewById(R.id.layout_limit);
		this.emptyText = (TextView) this.findViewById(R.id.text_empty);
		this.offlineIcon = (ImageView) this.findViewById(R.id.offline_icon);
		this.emptyIcon = (ImageView) this.findViewById(R.id.img_empty);
		this.backButton = (ImageView) this.findViewById(R.id.back);
		this.backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		this.listContainer = (LinearLayout) this.findViewById(R.id.layout_container);
		this.editButton = (TextView) this.findViewById(R.id.btn_edit);
		this.editButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The button only enters edit mode; it is left through cancel, a page change, or a
				// finished delete.
				if (!editMode) {
					editMode = true;
					selectedCount = 0;
					selectedItems = new ArrayList<String>();
					cancelButton.setText(getString(R.string.cancel));
					deleteButton.setText(getString(R.string.delete));
					// Stays disabled until updateDeleteButton reports a count above zero.
					deleteButton.setEnabled(false);
					if(currentTab == 0 && keywordFragment != null) {
						keywordFragment.resetSelection();
						gaUtil.sendEvent("act_k_select", screenName);
					}
					if(currentTab == 1 && invoiceFragment != null) {
						invoiceFragment.resetSelection();
						gaUtil.sendEvent("act_E_select", screenName);
					}
					// editMode is already true here, so this hides the back, add and limit views.
					updateLayoutVisibility();
					editBar.setVisibility(View.VISIBLE);
					listContainer.setVisibility(View.GONE);
				}
			}
		});
		this.editBar = (LinearLayout) this.findViewById(R.id.layout_editbar);
		this.cancelButton = (TextView) this.findViewById(R.id.btn_cancel);
		this.deleteButton = (TextView) this.findViewById(R.id.btn_delete);
		// Set before loadExcludeList below, whose callback is built with context.
		context = this;
		this.cancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				exitEditMode();
			}
		});
		this.deleteButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Disabled at once so repeated taps don't send a second update; updateExcludeList
				// re-enables it when its request ends.
				deleteButton.setEnabled(false);
				deleteSelected();
				loading = true;
				if(currentTab == 0) {
					gaUtil.sendEvent("act_k_del", screenName);
				}else if(currentTab == 1) {
					gaUtil.sendEvent("act_E_del", screenName);
				}
			}
		});
		// The "index" extra chooses the starting page, defaulting to 0; a value of 1 makes
		// setCurrentItem fire onPageSelected, which sets currentTab and the tab buttons.
		this.initialTab = getIntent().getIntExtra("index", 0);
		if (this.initialTab != 0) {
		}
		this.viewPager.setCurrentItem(this.initialTab);
		// Dismissed by the progress listener in requestExcludeList once the request ends.
		showLoadingDialog(R.string.loading);
		
		loadExcludeList();
	}

	private void initViewPager() {
		try {
			this.viewPager = (ViewPager) this.findViewById(R.id.viewpager);

			fragments = new ArrayList<Fragment>();
			// Each fragment gets its own Bundle whose pageIndex matches its position in the list
			// added below.
			Bundle bundle = new Bundle();
			bundle.putInt("pageIndex", 0);
			keywordFragment = SealCompanyFragment.newInstance(this,
					bundle);

			bundle = new Bundle();
			bundle.putInt("pageIndex", 1);
			invoiceFragment = SealCompanyFragment.newInstance(this,
					bundle);

			fragments.add(keywordFragment);
			fragments.add(invoiceFragment);
			this.viewPager.setAdapter(new TabFragmentPagerAdapter(
					getSupportFragmentManager(), fragments));
			this.viewPager.setCurrentItem(0);
			this.viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
		} catch (Exception ex) {
			LogUtils.logThrowableWithTag("initViewPager", ex);
		}
	}

	public class TabFragmentPagerAdapter extends FragmentPagerAdapter {
		ArrayList<Fragment> fragments;

		public TabFragmentPagerAdapter(FragmentManager fm,
				ArrayList<Fragment> fragments) {
			super(fm);
			this.fragments = fragments;
		}

		@Override
		public Fragment getItem(int index) {
			return this.fragments.get(index);
		}

		@Override
		public int getCount() {
			return this.fragments.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return pageTitles.get(position);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Read back in onResume, which compares it with currentActivityClass.
		MainApp.getInstance().lastActivityClass = this.getClass();
	}

	// The body is empty and super is not called, so nothing is written to outState.
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();

		dismissLoadingDialog();
	}

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int i) {
		}

		@Override
		public void onPageScrolled(int i, float v, int i2) {
			// Runs on every scroll step, before onPageSelected, so currentTab still holds the old
			// page here.
			updateLayoutVisibility();
		}
		
		@Override
		public void onPageSelected(int position) {
			switch (position) {
			case 0:
				selectKeywordTab();
				break;
			case 1:
				selectEinTab();
				break;
			}
			// Set before exitEditMode so its layout refresh uses the new page's list.
			currentTab = position;
			exitEditMode();
		}
	}

	private void selectKeywordTab() {
		this.keywordTabButton.setSelected(true);
		this.einTabButton.setSelected(false);
		gaUtil.sendEvent("act_keyword", screenName);
	}

	private void selectEinTab() {
		this.keywordTabButton.setSelected(false);
		this.einTabButton.setSelected(true);
		gaUtil.sendEvent("act_EIN", screenName);
	}

	// For the current tab's list: 9 items show the add row and hide the limit row, 10 or more do
	// the reverse, and 0 items hide the list container. The empty-state text is only set in the
	// under-10 branch.
	private void updateLayoutVisibility() {
		if (this.sealCompany != null) {
			if (!editMode) {
				List<String> items;
				if (currentTab == 0) {
					items = this.sealCompany.getKEYWORD_LIST();
				} else {
					items = this.sealCompany.getINVOICE_LIST();
				}
				if (items.size() < 10) {
					limitLayout.setVisibility(View.GONE);
					addLayout.setVisibility(View.VISIBLE);
					if (currentTab == 0) {
						emptyText
								.setText(getResources().getString(
										R.string.company_exclude_keyword_empty));
					} else {
						emptyText
								.setText(getResources().getString(
										R.string.company_exclude_invoice_empty));
					}
				} else {
					limitLayout.setVisibility(View.VISIBLE);
					addLayout.setVisibility(View.GONE);
				}
				if (items.size() == 0) {
					listContainer.setVisibility(View.GONE);
				} else {
					listContainer.setVisibility(View.VISIBLE);
				}
				backButton.setVisibility(View.VISIBLE);
			} else {
				backButton.setVisibility(View.GONE);
				limitLayout.setVisibility(View.GONE);
				addLayout.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MainApp.getInstance().currentActivityClass = this.getClass();
		// A signed-out user is sent out of this screen at once.
		if (!MainApp.getInstance().isLoggedIn()) {
			finish();
		} else {
			if (NetworkUtil.isNetworkAvailable(this)) {
				// Runs only when the class recorded by the last onPause equals this one and the
				// flag is still unset; the flag is set first so the check task starts once.
				if (MainApp.getInstance().lastActivityClass == MainApp
						.getInstance().currentActivityClass
						&& !MainApp.getInstance().isEvaluationShown) {
					MainApp.getInstance().isEvaluationShown = true;
					showLoadingDialog(R.string.loading);
					// The null is cast to Map so the call matches execute's parameter type.
					new UpdateCheckTask(this).execute((Map<String, String>) null);
				}
				offlineIcon.setVisibility(View.GONE);
			} else {
				offlineIcon.setVisibility(View.VISIBLE);
			}
			WebViewHolder.loadHomePage();
		}
	}

	// Also works outside edit mode; it resets the edit texts and refreshes both fragments and the
	// layout each time.
	private void exitEditMode() {
		editMode = false;
		this.editButton.setText(getString(R.string.edit));
		editBar.setVisibility(View.GONE);
		if (this.keywordFragment != null) {
			this.keywordFragment.updateListState();
		}
		if (this.invoiceFragment != null) {
			this.invoiceFragment.updateListState();
		}
		updateLayoutVisibility();
	}

	public void updateDeleteButton(int count) {
		// For example, count 3 enables the button and shows the delete label followed by "(3)"; 0
		// or less disables it and shows the plain label.
		if (count > 0) {
			deleteButton.setEnabled(true);
			deleteButton.setText(getString(R.string.delete) + "(" + count
					+ ")");
		} else {
			deleteButton.setEnabled(false);
			deleteButton.setText(getString(R.string.delete));
		}
	}
	
	public void loadExcludeList() {
		// Only the login parameters are sent to fetch both lists.
		Map<String, String> params = RequestParams.getInstance().getLoginParams();
		requestExcludeList(params);
	}

	private void requestExcludeList(final Map<String, String> params) {
		loading = true;
		
		// The callback is untyped, so both outcomes are cast to SealCompany; a failure does
		// nothing and a retry resends the same params.
		RetrofitManager.getInstance(ApiConfig.host + ApiConfig.apiPath)
				.createService(UserService.class)
				.requestExcludeCompanyList(RequestEncoder.encode(params)).enqueue
				(new ErrorAwareCallBack(context) {
			@Override
			public void onFail(BaseResult result) {
				onFailCompany((SealCompany) result);
			}

			@Override
			public void onSuccess(BaseResult result) {
			    onSuccessCompany ((SealCompany) result);
			}

			public void onSuccessCompany(SealCompany response) {
				if (response != null) {
					// A null response leaves sealCompany at its previous value.
					updateCompany(response);
				}
			}

			public void onFailCompany(SealCompany response) {
			}

			@Override
			public void onRetry() {
				SealCompanyListActivity.this.requestExcludeList(params);
			}
		}.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {

			@Override
			public void actionProgressOperator(boolean isOperating) {
				// When the request stops, the dialog is hidden and loading cleared, whether it
				// succeeded or failed.
				if(!isOperating){
					hideLoadingDialog();
					loading = false;
				}
			}
		}));
	}
	
	private void updateCompany(SealCompany company){
		// The field is set first, then both fragments refresh and the layout is recomputed.
		this.sealCompany = company;
		this.keywordFragment.refreshData();
		this.invoiceFragment.refreshData();
		updateLayoutVisibility();
	}

	// Removes the selected items from the in-memory lists before the request is sent, then uploads
	// the full remaining lists rather than the deleted items. If the update fails, the lists are
	// reloaded from the server.
	private void deleteSelected() {
		Map<String, String> params = new HashMap<String, String>();

		SealCompany cloneCompany = new SealCompany();
		cloneCompany.setSTATUS(this.sealCompany.getSTATUS());
		cloneCompany.setKEYWORD_LIST(new ArrayList<String>());
		cloneCompany.setINVOICE_LIST(new ArrayList<String>());
		for (String item : this.sealCompany.getKEYWORD_LIST()) {
			cloneCompany.getKEYWORD_LIST().add(item);
		}
		for (String item : this.sealCompany.getINVOICE_LIST()) {
			cloneCompany.getINVOICE_LIST().add(item);
		}

		if (currentTab == 0) {
			for (String item : this.selectedItems) {
				// List.remove(Object) drops only the first equal entry, so one selected string
				// removes one occurrence.
				this.sealCompany.getKEYWORD_LIST().remove(item);
			}
		}
		if (currentTab == 1) {
			for (String item : this.selectedItems) {
				this.sealCompany.getINVOICE_LIST().remove(item);
			}
		}

		// The remaining items are sent joined by "@@@_@@@"
		StringBuffer sb = new StringBuffer();
		for (String item : this.sealCompany.getKEYWORD_LIST()) {
			if (sb.length() > 0) {
				sb.append("@@@_@@@");
			}
			sb.append(item);
		}
		params.put("keyword_list", sb.toString());

		// The buffer is cleared and reused for the invoice list.
		sb.setLength(0);
		for (String item : this.sealCompany.getINVOICE_LIST()) {
			if (sb.length() > 0) {
				sb.append("@@@_@@@");
			}
			sb.append(item);
		}
		params.put("invoice_list", sb.toString());

		Map<String, String> params1 = RequestParams.getInstance().getLoginParams();
		updateExcludeList(params1, params);
	}

	private void updateExcludeList(final Map<String, String> params1, final Map<String, String> params2) {
		// Disabled again here because a retry calls this method directly.
		deleteButton.setEnabled(false);
		showLoadingDialog(R.string.loading);
		
		RetrofitManager.getInstance(ApiConfig.host + ApiConfig.apiPath)
				.createService(UserService.class)
				.requestExcludeCompanyListUpdate(RequestEncoder.encode(params1),
						RequestEncoder.encode(params2)).enqueue(
				new ErrorAwareCallBack<BaseResult<ObjectMessage>>(context) {
			@Override
			public void onSuccess(BaseResult<ObjectMessage> result) {
				if (result != null) {
					onUpdateSuccess();
				}
			}

			@Override
			public void onFail(BaseResult<ObjectMessage> result) {
				// A failed update reloads both lists from the server, replacing the entries
				// already removed from sealCompany.
				loadExcludeList();
			}

			
			@Override
			public void onRetry() {
				// A retry resends the same two parameter maps, so it uploads the same remaining
				// lists.
				SealCompanyListActivity.this.updateExcludeList(params1, params2);
			}
		}.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {

			@Override
			public void actionProgressOperator(boolean isOperating) {
				if(!isOperating) {
					hideLoadingDialog();
					// Re-enabled when the request stops, whatever the outcome.
					deleteButton.setEnabled(true);
				}
			}
		}));
	}

	private void onUpdateSuccess() {

		if (currentTab == 0) {
			// An emptied list shows an alert whose OK also calls exitEditMode; the toast and the
			// exitEditMode call below run in both branches.
			if(this.sealCompany.getKEYWORD_LIST().size() == 0){
				showAlertDialog(-1, getResources().getString(R.string.company_exclude_list_empty), R.string.ok,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								exitEditMode();
							}
						}, -1, null);
			} else {
				this.keywordFragment.updateListState();
			}
		}
		if (currentTab == 1) {
			if(this.sealCompany.getINVOICE_LIST().size() == 0){
				showAlertDialog(-1, getResources().getString(R.string.company_exclude_list_empty), R.string.ok,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								exitEditMode();
							}
						}, -1, null);
			} else {
				this.invoiceFragment.updateListState();
			}
		}
		Toast.makeText(context, getResources().getString(R.string.company_success_delete), Toast.LENGTH_SHORT).show();
		exitEditMode();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		case 100:
			// Only an OK result carrying a non-null "sealCompany" extra replaces the current
			// lists.
			if(resultCode == RESULT_OK){
				SealCompany result = (SealCompany) data.getSerializableExtra("sealCompany");
				if(result != null){
					sealCompany = result;
					// Each fragment refreshes only when its activity field is non-null; the layout
					// is recomputed either way.
					if(keywordFragment.activity != null){
						keywordFragment.refreshData();
					}
					if(invoiceFragment.activity != null){
						invoiceFragment.refreshData();
					}
					updateLayoutVisibility();
				}
			}
			break;
		}
	}
}
