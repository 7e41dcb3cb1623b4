/*
 * Shows a resume's recommenders, at most two rows, and lets the user add, edit or delete them.
 * onCreate reads the title and version number from the launching intent and calls
 * loadRecommenders, whose response replaces the recommenders list through applyRecommenderInfo and
 * refreshList. Add and edit open EditRecommenderContentActivity for a result. A RESULT_OK reply,
 * or a successful delete through saveRecommenderInfo, reloads the list and sets dataChanged.
 * Leaving by either back path then returns RESULT_OK to the caller.
 */
package com.m104.newresume;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.e104.apis.callback.BaseRetrofitCallBack;
import com.e104.apis.model.BaseResult;
import com.e104.apis.services.UserService;
import com.e104.apis.utils.RetrofitManager;
import com.e104.entity.newresume.RecommenderInfo;
import com.e104.entity.newresume.ResumeMessage;
import com.e104.entity.newresume.sub.ErrorItem;
import com.e104.entity.newresume.sub.Recommender;
import com.m104.BaseActivity;
import com.m104.MainApp;
import com.m104.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiConfig;
import unnamed.ErrorAwareCallBack;
import unnamed.NetworkUtil;
import unnamed.RequestEncoder;
import unnamed.RequestParams;
import unnamed.UpdateCheckTask;
import unnamed.WebViewHolder;

/**
 * 編輯推薦人資訊
 * 
 */
public class EditRecommenderActivity extends BaseActivity {
	
	private Context context;
	private TextView titleText, backView; 
	private Button saveButton;
	private ScrollView contentScroll;
	private RelativeLayout addRecommenderLayout;
	private LinearLayout recommenderContainer;
	private ImageView networkErrorImage;
	private RecommenderAdapter adapter;
	/**
	 * Version number taken from the launching intent. It is sent as version_no with every load and
	 * delete and passed on to the content screen.
	 */
	private String resumeVersionNo;
	
	private RecommenderInfo recommenderInfo;
	/**
	 * Backing list read by the adapter, so getCount is zero until the first response arrives.
	 * applyRecommenderInfo replaces it with a new list rather than editing it.
	 */
	private List<Recommender> recommenders = new ArrayList<>(); 
	
	/**
	 * Set after a successful delete or a RESULT_OK from the content screen. It is read on leaving
	 * to decide whether the caller gets RESULT_OK.
	 */
	private boolean dataChanged = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		context = this;
		adapter = new RecommenderAdapter();
		setContentView(R.layout.edit_recommender_layout);
		titleText = (TextView)findViewById(R.id.title_text);
		titleText.setText("編輯" +getIntent().getStringExtra("title"));
		resumeVersionNo = getIntent().getStringExtra("versionNo");
		saveButton = (Button)findViewById(R.id.save_button);
		backView = (TextView) findViewById(R.id.back_view);
		backView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dataChanged){
					setResult(RESULT_OK);
				}
				gaUtil.sendEvent("act_back", "resume_reference");
				finish();
			}
			
		});
		// While the back label is held down the save button is tinted red, and on release it turns
		// white again. Returning false lets the click listener above still fire.
		backView.setOnTouchListener(new View.OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN){
					saveButton.setBackgroundResource(R.drawable.red_bg);
				}else if (event.getAction() == MotionEvent.ACTION_UP) {
					saveButton.setBackgroundResource(R.drawable.white_bg);					
				}
				return false;
			}	
		});
		contentScroll = (ScrollView)findViewById(R.id.scroll_view);
		// Stays hidden until applyRecommenderInfo runs, so a failed or empty-object load keeps the
		// content invisible.
		contentScroll.setVisibility(View.INVISIBLE);
		addRecommenderLayout = (RelativeLayout)findViewById(R.id.add_recommender_layout);
		addRecommenderLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(context, EditRecommenderContentActivity.class);
				intent.putExtra("versionNo", resumeVersionNo);
				// Request code 100 is used for both add and edit; onActivityResult ignores the
				// code and reacts only to RESULT_OK.
				startActivityForResult(intent, 100);
				
			}
			
		});
		recommenderContainer = (LinearLayout)findViewById(R.id.recommender_container);
		networkErrorImage = (ImageView)findViewById(R.id.network_error_image);
		loadRecommenders();
	}
	
	@Override
	protected void onPause() { 
		super.onPause();
		// Recorded so onResume can tell whether the screen paused last was this same one.
		MainApp.getInstance().lastActivityClass = EditRecommenderActivity.class;
	}
	
	@Override
	protected void onResume() { 
		super.onResume();
		MainApp.getInstance().currentActivityClass = EditRecommenderActivity.class;
		if (!MainApp.getInstance().isLoggedIn()){
			finish();
		}else{
			if (NetworkUtil.isNetworkAvailable(this)){
				// The update check runs only when this screen is resumed after pausing itself,
				// such as returning from background. It also needs isEvaluationShown to still be
				// false. Setting the flag first keeps it to one run per app flag lifetime.
				if (MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass 
						&& !MainApp.getInstance().isEvaluationShown){
					MainApp.getInstance().isEvaluationShown = true;
					showLoadingDialog(R.string.loading_title);
					new UpdateCheckTask(this).execute((Map<String, String>)null);
				}
				networkErrorImage.setVisibility(View.GONE);
			}else{
				networkErrorImage.setVisibility(View.VISIBLE);
			}
			WebViewHolder.loadHomePage();
			gaUtil.sendScreenView("resume_reference");
		}
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		dismissLoadingDialog();
	}
	
	@Override
	public void onBackPressed() { 
		// Mirrors the back label's behaviour so both exits report changes the same way.
		if (dataChanged){
			setResult(RESULT_OK);
		}
		finish();
		
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) { 
		super.onActivityResult(requestCode, resultCode, intent); 
		// Any child result of RESULT_OK triggers a full reload from the server instead of patching
		// the list locally.
		if (resultCode == RESULT_OK){
			loadRecommenders();
			dataChanged = true;
		}
	}
	
	/**
	 * Rebuilds the container by hand from the adapter rather than attaching it to a list view.
	 * Worked example: with 3 recommenders the add row is hidden and only positions 0 and 1 are
	 * inflated. With 1 recommender the add row shows and one row is added.
	 */
	private void refreshList(){
		if (recommenders.size() >= 2){
			addRecommenderLayout.setVisibility(View.GONE);
		}else{
			addRecommenderLayout.setVisibility(View.VISIBLE);
		} 
		recommenderContainer.removeAllViews();
		adapter.notifyDataSetChanged();
		for (int i = 0; i < adapter.getCount() ; i++
				){
			if (i < 2){
				// Null convertView forces a fresh inflate for every row, because the container was
				// just cleared.
				recommenderContainer.addView(adapter.getView(i, null, null));
			}else{
				break;
			}
		}		
	}
	
	/**
	 * Shows the loading dialog and posts the encoded params; the progress listener hides it when
	 * the call ends. onFail does nothing, so on failure the list and scroll view stay as they
	 * were.
	 */
	private void loadRecommenderInfo(Map<String, String> params){
		showLoadingDialog(R.string.loading_title);
		
		RetrofitManager.getInstance(ApiConfig.URL_PREFIX + ApiConfig.URL_PATH).
		createService(UserService.class).
		requestRecommenderInfo(RequestEncoder.encode(params)).  
		enqueue(new ErrorAwareCallBack<BaseResult<RecommenderInfo>>(context) {
			@Override
			public void onSuccess(BaseResult<RecommenderInfo> obj) {
				if(null != obj && null != obj.getOBJECT()){
					applyRecommenderInfo(obj.getOBJECT());
				}
			}

			@Override
			public void onFail(BaseResult<RecommenderInfo> obj) {
				
			}

			@Override
			public void onRetry() {
				// Retry resends the same params map, which is the query field filled by the
				// caller.
				loadRecommenderInfo(params);
			}
		}.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
			@Override
			public void actionProgressOperator(boolean show) {
				if(!show){
					hideLoadingDialog();
				}
			}
		}));
	}
	
	private void applyRecommenderInfo(RecommenderInfo info){
		recommenderInfo = info;
		// A null array leaves the previous recommenders list in place, but refreshList and the
		// visibility change still run.
		if (recommenderInfo.getRECOMMENDER() != null){ 
			Recommender[] rec = recommenderInfo.getRECOMMENDER();
			recommenders = new ArrayList<>();
			for(Recommender recommender : rec){
				recommenders.add(recommender);
			}
		}
		refreshList();
		contentScroll.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Posts a change, currently only a delete, with the login params and data encoded separately.
	 * Both callbacks cast the result to ResumeMessage before handling it.
	 */
	private void saveRecommenderInfo(Map<String, String> params, Map<String, String> data){
		showLoadingDialog(R.string.loading_title);
		RetrofitManager.getInstance(ApiConfig.URL_PREFIX + ApiConfig.URL_PATH).
		createService(UserService.class).
		requestRecommenderInfoSave(RequestEncoder.encode(params), RequestEncoder.encode(data)).
		enqueue(new ErrorAwareCallBack(context, false) {

			@Override
			public void onFail(BaseResult obj) {
				handleFail((ResumeMessage) obj);
			}

			@Override
			public void onSuccess(BaseResult obj) {
				handleSuccess((ResumeMessage) obj);
			}

			public void handleSuccess(ResumeMessage obj) {
				if (null != obj) {
					onSaveSuccess(obj);
				}
			}

			public void handleFail(ResumeMessage obj) {
				if (null != obj) {
					showSaveError(obj);
				}
			}

			@Override
			public void onRetry() {
				saveRecommenderInfo(params,data);
			}
			
		}.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
			@Override
			public void actionProgressOperator(boolean show) {
				if(!show){
					hideLoadingDialog();
				}
			}
		}));
	}
	
	private void loadRecommenders(){ 
		// Starts from fresh login params each time and adds version_no. The map is kept in the
		// query field, which the delete handler also reassigns.
		query = RequestParams.getInstance().getLoginParams(); 
		query.put("version_no", this.resumeVersionNo);
		loadRecommenderInfo(query);
	}
	
	private void onSaveSuccess(ResumeMessage result) {
		// Passes the save result to the app-wide switch status, then reloads the list and marks
		// the data changed.
		MainApp.getInstance().updateSwitchStatus(result);
		loadRecommenders();
		dataChanged = true;
	}
	
	
	/**
	 * Joins each non-null error item's message on its own line, each with a leading space.
	 * Example: "A" and "B" become " A\n B".
	 */
	private void showSaveError(ResumeMessage result) {
		List<ErrorItem> items = new ArrayList<>();
		if (result.getOBJECT() != null) {
			items = result.getOBJECT().getErrorList();
		}
		String message = "";
		for (ErrorItem item : items) {
			if (item != null){
				if (message.length() > 0){
					message += "\n";
				}
				message += " " + item.getERROR_MSG();
			}
		}
		// A blank joined text falls back first to the object's own error message and then to the
		// generic save_fail string.
		if (message.trim().length() == 0) {
			if (result.getOBJECT() != null) {
				message = result.getOBJECT().getErrMsg();
			}
			if (TextUtils.isEmpty(message)) {
				message = getString(R.string.save_fail);
			}

		}
		showAlertDialog("", message, R.string.dialog_ok, null, -1, null);
	}

	
	/**
	 * Adapter used only as a row factory for refreshList. It reads the activity's recommenders
	 * list directly, so it needs notifyDataSetChanged after that list is replaced.
	 */
	class RecommenderAdapter extends BaseAdapter{
		LayoutInflater inflater;

		public RecommenderAdapter() {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return recommenders.size();
		}

		@Override
		public Object getItem(int position) { 
			return recommenders.get(position);
		}

		@Override
		public long getItemId(int position) { 
			// Every item reports id 0.
			return 0;
		}
		

		@SuppressLint("InflateParams") @Override
		public View getView(final int position, View view, ViewGroup parent) { 
			final Recommender recommender = recommenders.get(position);  
			View v = view;
			RecommenderViewHolder holder;
			if (v == null) {
				v = inflater.inflate(R.layout.recommender_item, null);
				holder = new RecommenderViewHolder();
				holder.deleteButton = (ImageView)v.findViewById(R.id.delete_button);
				holder.nameView = (TextView) v.findViewById(R.id.name);
				holder.corpView = (TextView) v.findViewById(R.id.corp_title);
				holder.emailView = (TextView) v.findViewById(R.id.email);
				holder.telView = (TextView) v.findViewById(R.id.tel);
				v.setTag(holder);
				
			} else {
				holder = (RecommenderViewHolder) v.getTag();
			}
			
			// Covers a convertView whose tag is not a holder by inflating a new row.
			if (holder == null){
				v = inflater.inflate(R.layout.recommender_item, null);
				holder = new RecommenderViewHolder();
				holder.deleteButton = (ImageView)v.findViewById(R.id.delete_button);
				holder.nameView = (TextView) v.findViewById(R.id.name);
				holder.corpView = (TextView) v.findViewById(R.id.corp_title);
				holder.emailView = (TextView) v.findViewById(R.id.email);
				holder.telView = (TextView) v.findViewById(R.id.tel);
				v.setTag(holder);
			}
			holder.deleteButton.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// Shows the on image on release or cancel and the off image during the press.
					// Returning false lets the click listener run.
					if (event.getAction() == MotionEvent.ACTION_CANCEL
							|| event.getAction() == MotionEvent.ACTION_UP){
						((ImageView)v).setImageResource(R.drawable.resume_small_button_add_type_02_on);
					}else{
						((ImageView)v).setImageResource(R.drawable.resume_small_button_add_type_02_off);
					}
					return false;
				}
			});
			holder.deleteButton.setOnClickListener(new View.OnClickListener() { 
				@Override
				public void onClick(View view) {
					showAlertDialog("", getString(R.string.confirm_delete_recommender),
							R.string.dialog_ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// After confirmation, deletes by recommender IDX. The row position is
							// also sent as pos.
							query = RequestParams.getInstance().getLoginParams(); 
							query.put("version_no",resumeVersionNo);
							
							Map<String, String> data = new HashMap<>();
							data.put("DEL_RECOMMENDER",recommender.getIDX());
							data.put("pos",""+position);
							saveRecommenderInfo(query, data); 
						}
					}, R.string.dialog_cancel, null);			
				}
				
			});
			
			// Tapping anywhere on the row opens the content screen prefilled with every field, for
			// editing under the same request code.
			v.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) { 
					Intent intent = new Intent();
					intent.setClass(context, EditRecommenderContentActivity.class);
					intent.putExtra("versionNo", resumeVersionNo);
					intent.putExtra("idx", recommender.getIDX());
					intent.putExtra("name", recommender.getNAME());
					intent.putExtra("corp", recommender.getCORP());
					intent.putExtra("title", recommender.getTITLE());
					intent.putExtra("email", recommender.getEMAIL());
					intent.putExtra("tel", recommender.getTEL());
					startActivityForResult(intent, 100);
				}
			});
			
			// Example: IDX 1 and name Lee give the recommender label, then "1：Lee".
			holder.nameView.setText(getResources().getText(R.string.recommender) + 
					 recommender.getIDX() + "：" + recommender.getNAME());
			holder.corpView.setText(recommender.getCORP() + "／" + 
					recommender.getTITLE());
			// Blank or null email and phone lines are removed with GONE so they take no space.
			if (recommender.getEMAIL() != null && recommender.getEMAIL().trim().length() > 0){
				holder.emailView.setText(recommender.getEMAIL());
				holder.emailView.setVisibility(View.VISIBLE);		
			}else{
				holder.emailView.setVisibility(View.GONE);
			}
			if (recommender.getTEL() != null && recommender.getTEL().trim().length() > 0){
				holder.telView.setText(recommender.getTEL());
				holder.telView.setVisibility(View.VISIBLE);		
			}else{
				holder.telView.setVisibility(View.GONE);
			}
			return v;
		}
		
		class RecommenderViewHolder{
			ImageView deleteButton;
			TextView nameView;
			TextView emailView;
			TextView corpView;
			TextView telView;
		}
		
	};

	

}
