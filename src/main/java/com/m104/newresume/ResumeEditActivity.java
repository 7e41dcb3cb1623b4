/*
 * Loads the signed-in user's quick resume, lets the user edit its contact fields, and submits the
 * changes back through UserProxy. onCreate wires the views, builds a three-level area picker from
 * the local function01tree table, and starts a "searchResume" load. DoBackgroundTask handles both
 * the load and the "submit" save, and branches on the taskName it copies from the inherited query
 * map. Phone numbers and the profile picture are edited in separate activities launched for a
 * result. Their results come back through onActivityResult, which updates resumeSimple or reloads
 * the resume. A left sliding menu is attached after the first load is queued.
 */
package com.m104.newresume;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.e104.ActionResult;
import com.e104.UserProxy;
import com.e104.entity.user.UserSimple;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.m104.BaseActivity;
import com.m104.login.ACLoginFormActivity;
import com.m104.MainApp;
import com.m104.R;
import com.m104.setting.SettingActivity;
import com.m104.util.E104Menu;
import com.m104.util.MenuAdapter;
import unnamed.NetworkUtil;
import com.m104.util.SyncBackgroundTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint({ "CutPasteId", "InflateParams" })
public class ResumeEditActivity extends BaseActivity {
	// side menu
	private SlidingMenu menu;
	// Set to this activity in onCreate; the list listeners and DoBackgroundTask use it to open
	// DBHelper and read string resources.
	private Context context;
	private ImageView imgNew, imgMenuPicture, imgSetting;
	private TextView txtMenuName;
	private ListView listMenu;

	// Filled by DoBackgroundTask's "searchResume" branch. Its phone fields are changed only by the
	// EDIT_PHONE result, and they are what submit sends.
	private UserSimple resumeSimple;
	private Button btnDone, btnBack;
	private TextView t1, t2;
	private ImageView imgNoNetwork;

	private ImageView imgPicture;
	private LinearLayout rlName, rlEngName, rlBirthday;
	private TextView txtName, txtEngNameTitle, txtEngName, txtBirthday;
	private EditText editEmail, editPhone, editContractType;
	private TextView txtContractCity;
	private EditText editContractAddress;
	private TextView txtEditPicture;

	private RelativeLayout rlBot;
	private ImageView imgCamera, imgGallery;

	// File Uri handed to the camera as EXTRA_OUTPUT; the GET_CAMERA result reads the photo back
	// from this path.
	private Uri outputFileUri;
	// Request codes passed to startActivityForResult; onActivityResult picks its branch by
	// matching these values.
	private final int EDIT_PHONE = 100;
	private final int GET_CAMERA = 200;
	private final int GET_GALLERY = 300;
	private final int EDIT_PICTURE = 400;

	// Single dialog reused for every level of the area picker; its title and list change as the
	// user moves between levels.
	private Dialog cityAreaPopupWin;
	// area
	private int city_area_level = 1;
	// Backs the picker list. Its list field is swapped between the level-1, level-2 and level-3
	// menus, and city_area_level tells getView which row style to draw.
	private CityAreaMenuListAdapter cityAreaListAdapter = new CityAreaMenuListAdapter();
	// Level-1 entries are read once in onCreate. Level-2 entries are replaced on each level-1 tap
	// and kept so the back key can return from level 3.
	private List<E104Menu> areaL1MenuList, areaL2MenuList;
	// Area code sent as address_no on submit. It stays "0" unless the user picks an area or the
	// loaded resume's ADDRESS_NO matches a row in the local table.
	private String cityArea = "0";
	private String cityArea_desc = "";

	private boolean fromPreview = false;
	// True while the camera or gallery is open, so the onResume that follows their return does not
	// start a sync. onActivityResult clears it.
	private boolean callIntent = false;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The layout must be inflated before any findViewById call below.
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.resume_edit_activity);

		imgNoNetwork = (ImageView) findViewById(R.id.imgNoNetWork);

		// Read from the launching intent with a default of false.
		fromPreview = getIntent().getBooleanExtra("fromPreview", false);

		btnBack = (Button) findViewById(R.id.btnBack);
		t1 = (TextView) findViewById(R.id.top_transparent_t1);
		// The transparent t1 view covers the hamburger button. It opens the side menu, which is
		// the only way to open it because swipe-to-open is disabled below.
		t1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				menu.showMenu();
				gaUtil.trackEvent("hamburger_icon", "cv_edit");
			}
		});
		// Only swaps btnBack's pressed or normal background. Returning false leaves the event
		// unconsumed, so the click listener still fires.
		t1.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent e) {
				if (e.getAction() == MotionEvent.ACTION_DOWN) {
					btnBack.setBackgroundResource(R.drawable.but_sidemenu_r);
				} else if (e.getAction() == MotionEvent.ACTION_UP) {
					btnBack.setBackgroundResource(R.drawable.but_sidemenu);
				}
				return false;
			}
		});

		btnDone = (Button) findViewById(R.id.btnDone);
		t2 = (TextView) findViewById(R.id.top_transparent_t2);
		t2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// Reuses the shared query map for the save. Phone values come from resumeSimple,
				// which the phone editor updates, not from editPhone's display text. Email,
				// contact time and address come straight from the edit fields.
				query.put("taskName", "submit");
				query.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
				query.put("id_ck_n", MainApp.getInstance().currentUser.getIdCK_N());
				query.put(MainApp.getInstance().query_device_id,
						MainApp.getInstance().device_id_hash);
				query.put("device_id", MainApp.getInstance().device_id_hash);
				query.put("device_type", "1");
				query.put("app_version", MainApp.getInstance().versionName);
				query.put("version_no", getIntent().getStringExtra("versionNo"));
				query.put("email_desc", editEmail.getText().toString());
				query.put("mobile1", resumeSimple.getMOBILE1());
				query.put("mobile2", resumeSimple.getMOBILE2());
				query.put("homephone_telarea",
						resumeSimple.getHOMEPHONE_TELAREA());
				query.put("homephone_tel", resumeSimple.getHOMEPHONE_TEL());
				query.put("comphone_telarea",
						resumeSimple.getCOMPHONE_TELAREA());
				query.put("comphone_tel", resumeSimple.getCOMPHONE_TEL());
				query.put("comphone_ext", resumeSimple.getCOMPHONE_EXT());
				query.put("calltime_desc", editContractType.getText().toString());
				query.put("address_no", cityArea);
				query.put("address_desc", editContractAddress.getText()
						.toString());

				// DoBackgroundTask.onPostExecute hides this loading dialog once the save finishes.
				showLoadingDialog(R.string.MsgLoading);
				new DoBackgroundTask().execute(query);

				gaUtil.trackEvent("act_cv_save", "cv_edit");
			}
		});
		t2.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent e) {
				if (e.getAction() == MotionEvent.ACTION_DOWN) {
					btnDone.setBackgroundResource(R.drawable.bg_but_2txt_blue_r);
				} else if (e.getAction() == MotionEvent.ACTION_UP) {
					btnDone.setBackgroundResource(R.drawable.bg_but_2txt_blue);
				}
				return false;
			}
		});

		imgPicture = (ImageView) findViewById(R.id.imgPicture);
		// Starts with the cached user image until the loaded resume provides its own picture.
		imgPicture.setImageDrawable(MainApp.getInstance().getUserImg());
		txtEditPicture = (TextView) findViewById(R.id.txtEditPicture);
		// Closes the keyboard before showing the rlBot panel that offers camera and gallery, so
		// the panel is not covered.
		txtEditPicture.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 收起鍵盤
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(editEmail.getWindowToken(), 0);

				rlBot.setVisibility(View.VISIBLE);
			}
		});

		rlName = (LinearLayout) findViewById(R.id.rlName);
		txtName = (TextView) findViewById(R.id.txtName);
		rlEngName = (LinearLayout) findViewById(R.id.rlEngName);
		txtEngNameTitle = (TextView) findViewById(R.id.txtEngNameTitle);
		txtEngName = (TextView) findViewById(R.id.txtEngName);
		rlBirthday = (LinearLayout) findViewById(R.id.rlBirthday);
		txtBirthday = (TextView) findViewById(R.id.txtBirthday);
		editEmail = (EditText) findViewById(R.id.editEmail);
		editPhone = (EditText) findViewById(R.id.editPhone);
		editContractType = (EditText) findViewById(R.id.editContractType);
		txtContractCity = (TextView) findViewById(R.id.txtContractCity);
		editContractAddress = (EditText) findViewById(R.id.editContractAddress);
		// editPhone is a launcher rather than a typed field: a tap sends the current seven phone
		// values to ResumeEditPhoneActivity, and the EDIT_PHONE result writes them back.
		editPhone.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(context, ResumeEditPhoneActivity.class);
				intent.putExtra("mobile1", resumeSimple.getMOBILE1());
				intent.putExtra("mobile2", resumeSimple.getMOBILE2());
				intent.putExtra("homeArea", resumeSimple.getHOMEPHONE_TELAREA());
				intent.putExtra("homePhone", resumeSimple.getHOMEPHONE_TEL());
				intent.putExtra("comArea", resumeSimple.getCOMPHONE_TELAREA());
				intent.putExtra("comPhone", resumeSimple.getCOMPHONE_TEL());
				intent.putExtra("comExt", resumeSimple.getCOMPHONE_EXT());
				startActivityForResult(intent, EDIT_PHONE);
			}
		});

		// Tapping anywhere on the panel hides it. onResume also hides it on every return.
		rlBot = (RelativeLayout) findViewById(R.id.rlBot);
		rlBot.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				rlBot.setVisibility(View.GONE);
			}
		});
		imgCamera = (ImageView) findViewById(R.id.imgCamera);
		imgCamera.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// Marks that this activity is leaving for its own intent, so the next onResume
				// skips the sync.
				callIntent = true;

				// 照相
				Intent intent_camera = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				// The photo is written to image.jpg in external storage, and GET_CAMERA decodes it
				// from this same file.
				File tmpFile = new File(
						Environment.getExternalStorageDirectory(),
						"image.jpg");
				outputFileUri = Uri.fromFile(tmpFile);
				intent_camera.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
				startActivityForResult(intent_camera, GET_CAMERA);
			}
		});
		imgCamera.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent e) {
				if (e.getAction() == MotionEvent.ACTION_DOWN) {
					imgCamera
							.setBackgroundResource(R.drawable.btn_menu_camera_r);
				} else if (e.getAction() == MotionEvent.ACTION_UP) {
					imgCamera.setBackgroundResource(R.drawable.btn_menu_camera);
				}
				return false;
			}
		});

		imgGallery = (ImageView) findViewById(R.id.imgGallery);
		imgGallery.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// Same flag as the camera button: returning from the chooser must not trigger a
				// sync.
				callIntent = true;

				// 選擇圖片
				Intent intent = new Intent(Intent.ACTION_PICK);
				intent.setType("image/*");
				// Wraps the pick intent in a chooser so the user selects which app supplies the
				// image.
				Intent destIntent = Intent.createChooser(intent, "選擇檔案");
				startActivityForResult(destIntent, GET_GALLERY);
			}
		});
		imgGallery.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent e) {
				if (e.getAction() == MotionEvent.ACTION_DOWN) {
					imgGallery
							.setBackgroundResource(R.drawable.btn_menu_gallery_r);
				} else if (e.getAction() == MotionEvent.ACTION_UP) {
					imgGallery
							.setBackgroundResource(R.drawable.btn_menu_gallery);
				}
				return false;
			}
		});

		// This helper is closed in the finally block below. The picker listeners therefore each
		// open their own DBHelper when they run later.
		com.m104.db.DBHelper dbHelper = new com.m104.db.DBHelper(this,
				MainApp.DB_NAME);
		dbHelper.open();
		try {
			// Area menu
			areaL1MenuList = new ArrayList<E104Menu>();

			// Level 1 of the area tree: rows whose fun_no starts with 6 and whose fun_level is 2,
			// in ascending fun_no order.
			Cursor cursor = dbHelper
					.select("select fun_no, fun_descript from function01tree where fun_no LIKE '6%' AND fun_level='2' order by fun_no asc");
			while (cursor.moveToNext()) {
				areaL1MenuList.add(new E104Menu(cursor.getString(0), cursor
						.getString(1)));
			}
			// Exceptions in this block are caught by the empty catch below. If one occurs, the
			// picker may stay partly set up while the rest of onCreate still runs.
			cursor.close();

			// 自訂地區
			View cityAreaPopupLayoutView = getLayoutInflater().inflate(
					R.layout.popup_menu_list, null);
			// Declared final because the item-click and key listeners both reset its scroll
			// position when the level changes.
			final ListView cityAreaPopupListView = (ListView) cityAreaPopupLayoutView
					.findViewById(R.id.myPopupList);
			cityAreaPopupListView.setAdapter(cityAreaListAdapter);

			cityAreaPopupListView
					.setOnItemClickListener(new OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {
							// Each tap moves one level down. At levels 1 and 2 it loads the
							// children whose fun_parent_no equals the tapped row's id. At level 3
							// it records the choice and closes the dialog.
							if (city_area_level == 1) {
								city_area_level = 2;
								// The level has already been raised to 2 before this query. If the
								// query throws, the empty catch leaves the level-1 list showing
								// while the level counter reads 2.
								try {
									// Area menu
									com.m104.db.DBHelper dbHelper = new com.m104.db.DBHelper(
											context, MainApp.DB_NAME);
									dbHelper.open();
									Cursor cursor = dbHelper
											.select("select fun_no, fun_descript from function01tree where fun_parent_no="
													+ cityAreaListAdapter.list
															.get(position).id
													+ " order by fun_no asc");
									areaL2MenuList = new ArrayList<E104Menu>();
									while (cursor.moveToNext()) {
										areaL2MenuList.add(new E104Menu(cursor
												.getString(0), cursor
												.getString(1)));
									}
									cursor.close();
									dbHelper.close();

									// The dialog title becomes the tapped parent's description,
									// and the list scrolls back to the top for the new level.
									cityAreaPopupWin
											.setTitle(cityAreaListAdapter.list
													.get(position).desc);
									cityAreaListAdapter.list = areaL2MenuList;
									cityAreaListAdapter.notifyDataSetChanged();
									cityAreaPopupListView
											.setSelectionAfterHeaderView();
								} catch (Exception e) {
								}
							} else if (city_area_level == 2) {
								// Level 3 children are held only in a local list. Backing out of
								// level 3 restores the saved level-2 list.
								city_area_level = 3;
								try {
									// Area menu
									com.m104.db.DBHelper dbHelper = new com.m104.db.DBHelper(
											context, MainApp.DB_NAME);
									dbHelper.open();
									Cursor cursor = dbHelper
											.select("select fun_no, fun_descript from function01tree where fun_parent_no="
													+ cityAreaListAdapter.list
															.get(position).id
													+ " order by fun_no asc");
									List<E104Menu> areaL3MenuList = new ArrayList<E104Menu>();
									while (cursor.moveToNext()) {
										areaL3MenuList.add(new E104Menu(cursor
												.getString(0), cursor
												.getString(1)));
									}
									cursor.close();
									dbHelper.close();

									cityAreaPopupWin
											.setTitle(cityAreaListAdapter.list
													.get(position).desc);
									cityAreaListAdapter.list = areaL3MenuList;
									cityAreaListAdapter.notifyDataSetChanged();
									cityAreaPopupListView
											.setSelectionAfterHeaderView();
								} catch (Exception e) {
								}
							} else if (city_area_level == 3) {
								// The chosen leaf's id and description become the submitted
								// address code and the shown city text.
								cityArea = cityAreaListAdapter.list
										.get(position).id;
								cityArea_desc = cityAreaListAdapter.list
										.get(position).desc;

								txtContractCity.setText(cityArea_desc);
								cityAreaPopupWin.dismiss();
							}
						}
					});

			cityAreaPopupWin = new Dialog(this, R.style.MyPopupDialog);

			cityAreaPopupWin.setContentView(cityAreaPopupLayoutView);
			cityAreaPopupWin.setTitle(getString(R.string.SearchJobFormPopupMenuAreaTitle));
			// Not cancelable, so the back key reaches the key listener below and walks up one
			// level instead of closing the dialog.
			cityAreaPopupWin.setCancelable(false);

			// Handles only ACTION_DOWN of the back key. Level 1 closes the dialog, and levels 2
			// and 3 step up one level. Returning false lets other handlers see the event.
			cityAreaPopupLayoutView.setOnKeyListener(new OnKeyListener() {
				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					if ((event.getAction() == KeyEvent.ACTION_DOWN)
							&& (keyCode == KeyEvent.KEYCODE_BACK)) {
						if (cityAreaPopupWin != null
								&& cityAreaPopupWin.isShowing()) {
							if (city_area_level == 1) {
								cityAreaPopupWin.dismiss();
							} else if (city_area_level == 2) {
								city_area_level--;
								cityAreaPopupWin
										.setTitle(getString(R.string.SearchJobFormPopupMenuAreaTitle));
								cityAreaListAdapter.list = areaL1MenuList;
								cityAreaListAdapter.notifyDataSetChanged();
								cityAreaPopupListView.setSelectionAfterHeaderView();
							} else if (city_area_level == 3) {
								// Going from level 3 back to level 2 resets the title to the
								// default area title, not to the level-1 parent's name.
								city_area_level--;
								cityAreaPopupWin
										.setTitle(getString(R.string.SearchJobFormPopupMenuAreaTitle));
								cityAreaListAdapter.list = areaL2MenuList;
								cityAreaListAdapter.notifyDataSetChanged();
								cityAreaPopupListView.setSelectionAfterHeaderView();
							}

						}
					}
					return false;
				}
			});

			// Each opening of the picker starts again at level 1 with the default title, whatever
			// level it was closed at.
			txtContractCity.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					city_area_level = 1;
					cityAreaPopupWin
							.setTitle(getString(R.string.SearchJobFormPopupMenuAreaTitle));
					cityAreaListAdapter.list = areaL1MenuList;
					cityAreaListAdapter.notifyDataSetChanged();
					cityAreaPopupListView.setSelectionAfterHeaderView();
					cityAreaPopupWin.show();
				}
			});

		} catch (Exception e) {
		} finally {
			// Runs even if the level-1 query failed, so the onCreate helper is always closed.
			dbHelper.close();
		}

		// Initial load. The same map and keys are rebuilt for the submit and after a successful
		// picture edit, with taskName choosing the server call.
		query.put("taskName", "searchResume");
		query.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
		query.put("id_ck_n", MainApp.getInstance().currentUser.getIdCK_N());
		query.put(MainApp.getInstance().query_device_id,
				MainApp.getInstance().device_id_hash);
		query.put("device_id", MainApp.getInstance().device_id_hash);
		query.put("device_type", "1");
		query.put("app_version", MainApp.getInstance().versionName);
		query.put("version_no", getIntent().getStringExtra("versionNo"));

		showLoadingDialog(R.string.MsgLoading);
		// Runs while the sliding menu below is still being built. onPostExecute only touches
		// resume views, which are already bound at this point.
		new DoBackgroundTask().execute(query);

		context = this;
		menu = new SlidingMenu(context);
		menu.setMode(SlidingMenu.LEFT);
		// TOUCHMODE_NONE disables swipe-to-open, so the menu opens only through t1 or showMenu
		// calls.
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		menu.setFadeDegree(0.35f);
		menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		menu.setMenu(R.layout.slide_menu_activity);

		// Leaves 50dp of the content visible beside the open menu, converted to pixels by
		// MainApp.dpToPix.
		menu.setBehindOffset(MainApp.getInstance().dpToPix(50));
		// Each opening refreshes the badge flag, the login-dependent picture and name, and the
		// slide ad request, because these can change while the menu is closed.
		menu.setOnOpenListener(new SlidingMenu.OnOpenListener() {
			@Override
			public void onOpen() {
				MainApp.getInstance().isOpenLeftMenu = true;

				if (MainApp.getInstance().isHasBadge()) {
					imgNew.setVisibility(View.VISIBLE);
				} else {
					imgNew.setVisibility(View.INVISIBLE);
				}

				if (MainApp.getInstance().isLogin()) {
					if (MainApp.getInstance().getUserImg() != null)
						imgMenuPicture.setImageDrawable(MainApp.getInstance()
								.getUserImg());
					txtMenuName.setText(MainApp.getInstance().currentUser.getName());
				} else {
					imgMenuPicture.setImageResource(R.drawable.ic_photo_default);
					txtMenuName
							.setText(getString(R.string.BtnLoginForm));
				}

				MainApp.getInstance().sendSlideAdViewRequest();

			}
		});
		// Keeps MainApp.isOpenLeftMenu in step with the menu's real state.
		menu.setOnCloseListener(new SlidingMenu.OnCloseListener() {
			@Override
			public void onClose() {
				MainApp.getInstance().isOpenLeftMenu = false;
			}
		});

		// These ids belong to the side-menu layout set just above, so they must be looked up after
		// menu.setMenu.
		imgNew = (ImageView) findViewById(R.id.imgNew);
		imgMenuPicture = (ImageView) findViewById(R.id.imgPicture);
		txtMenuName = (TextView) findViewById(R.id.txtName);
		// Only when logged out and MainApp.isCanLogInOut allows it does tapping the name open the
		// login form. Otherwise the tap does nothing.
		txtMenuName.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 如果為false，表示沒有在做process
				if (!MainApp.getInstance().isLogin()) {
					if (MainApp.getInstance().isCanLogInOut()) {
						Intent intent = new Intent();
						intent.setClass(context, ACLoginFormActivity.class);
						startActivity(intent);
					}
				}
			}
		});

		imgSetting = (ImageView) findViewById(R.id.imgSetting);

		listMenu = (ListView) findViewById(R.id.listMenu);
		// The side menu lists the app-wide MainApp.menuItemList, and onResume calls
		// notifyDataSetChanged so changes to it show up.
		menuAdapter = new MenuAdapter(context);
		menuAdapter.list = MainApp.getInstance().menuItemList;
		listMenu.setAdapter(menuAdapter);

		imgSetting.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(context, SettingActivity.class);
				startActivity(intent);
			}
		});

		// Registers this activity in MainApp.activityHistory.
		MainApp.getInstance().activityHistory.add(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Together with resume_activity_class, this lets onResume tell whether it is returning to
		// this same activity.
		MainApp.getInstance().pause_activity_class = ResumeEditActivity.class;
	}

	@Override
	protected void onResume() {
		super.onResume();
		MainApp.getInstance().resume_activity_class = ResumeEditActivity.class;
		// Leaves the screen as soon as the user is found to be logged out, before any network or
		// UI work.
		if (!MainApp.getInstance().isLogin()) {
			finish();
		} else {
			if (NetworkUtil.isNetworkAvailable(ResumeEditActivity.this)) {
				// Syncs only when the activity that last paused is this one, and not just after
				// the camera or gallery (callIntent), and when no other check is running. The
				// isChecking flag is set before the task starts, which blocks repeat syncs.
				if (MainApp.getInstance().pause_activity_class == MainApp
						.getInstance().resume_activity_class) {
					if (!callIntent && !MainApp.getInstance().isChecking) {
						MainApp.getInstance().isChecking = true;

						showLoadingDialog(R.string.MsgLoading);
						new SyncBackgroundTask(this).execute(
								new Map[] { null });
					}
				}
				// The no-network icon follows the current connection state on every resume.
				imgNoNetwork.setVisibility(View.GONE);
			} else {
				imgNoNetwork.setVisibility(View.VISIBLE);
			}

			// 預設隱藏
			rlBot.setVisibility(View.GONE);

			gaUtil.trackPage("cv_edit");
			// Resumes with the side menu closed, without animation.
			menu.showContent(false);
			MainApp.getInstance().updateUIState();
			menuAdapter.notifyDataSetChanged();
			if (MainApp.getInstance().isHasBadge()) {
				imgNew.setVisibility(View.VISIBLE);
			} else {
				imgNew.setVisibility(View.INVISIBLE);
			}
		}
	}

	// The back key first closes an open side menu and only leaves the activity when the menu is
	// already closed.
	@Override
	public void onBackPressed() {
		if (menu.isMenuShowing()) {
			menu.showContent();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Cleared for every result, including cancels, so the next ordinary resume can sync again.
		callIntent = false;

		// Copies the seven phone values back into resumeSimple and rebuilds the summary text
		// exactly as onPostExecute does. For example, mobile1 "0912" with home area "02" and tel
		// "1234" gives two lines joined by a newline, the second reading "02-1234" after its
		// label.
		if (requestCode == EDIT_PHONE && resultCode == RESULT_OK) {
			resumeSimple.setMOBILE1(data.getStringExtra("mobile1"));
			resumeSimple.setMOBILE2(data.getStringExtra("mobile2"));
			resumeSimple.setHOMEPHONE_TELAREA(data.getStringExtra("homeArea"));
			resumeSimple.setHOMEPHONE_TEL(data.getStringExtra("homePhone"));
			resumeSimple.setCOMPHONE_TELAREA(data.getStringExtra("comArea"));
			resumeSimple.setCOMPHONE_TEL(data.getStringExtra("comPhone"));
			resumeSimple.setCOMPHONE_EXT(data.getStringExtra("comExt"));

			String contentPhone = "";
			if (resumeSimple.getMOBILE1() != null
					&& resumeSimple.getMOBILE1().length() > 0) {
				contentPhone += context.getResources().getString(
						R.string.TxtPopupContactMobile1)
						+ "："
						+ resumeSimple.getMOBILE1();
			}
			if (resumeSimple.getMOBILE2() != null
					&& resumeSimple.getMOBILE2().length() > 0) {
				// A newline is added only when something came before, so missing numbers leave no
				// blank lines.
				if (contentPhone.length() > 0)
					contentPhone += "\n";
				contentPhone += context.getResources().getString(
						R.string.TxtPopupContactMobile2)
						+ "："
						+ resumeSimple.getMOBILE2();
			}
			if (resumeSimple.getHOMEPHONE_TEL() != null
					&& resumeSimple.getHOMEPHONE_TEL().length() > 0) {
				if (contentPhone.length() > 0)
					contentPhone += "\n";
				contentPhone += context.getResources().getString(
						R.string.TxtPopupContactHome)
						+ "："
						+ resumeSimple.getHOMEPHONE_TELAREA()
						+ "-"
						+ resumeSimple.getHOMEPHONE_TEL();
			}
			if (resumeSimple.getCOMPHONE_TEL() != null
					&& resumeSimple.getCOMPHONE_TEL().length() > 0) {
				if (contentPhone.length() > 0)
					contentPhone += "\n";
				String ext = "";
				// A non-empty extension is appended as "#ext". For example, company "02"/"5555"
				// with ext "12" gives "02-5555#12".
				if (resumeSimple.getCOMPHONE_EXT().length() > 0)
					ext = "#" + resumeSimple.getCOMPHONE_EXT();
				contentPhone += context.getResources().getString(
						R.string.TxtPopupContactCompany)
						+ "："
						+ resumeSimple.getCOMPHONE_TELAREA()
						+ "-"
						+ resumeSimple.getCOMPHONE_TEL() + ext;
			}

			editPhone.setText(contentPhone);
		} else if (requestCode == GET_CAMERA && resultCode == RESULT_OK) {
			InputStream is;
			try {

				// 原始圖片
				is = new FileInputStream(new File(outputFileUri.getPath()));
				// inSampleSize 2 halves each dimension while decoding, and the scale below halves
				// it again. A 4000x3000 photo therefore ends up 1000x750.
				BitmapFactory.Options options2 = new BitmapFactory.Options();
				options2.inSampleSize = 2;
				Bitmap bmT = BitmapFactory.decodeStream(is, null, options2);
				Bitmap bm = Bitmap.createScaledBitmap(bmT, bmT.getWidth() / 2,
						bmT.getHeight() / 2, false);
				// The half-size intermediate is recycled once the scaled copy exists, to free its
				// memory early.
				bmT.recycle();

				is.close();

				// 偵測照片方向並調整
				ExifInterface exif = new ExifInterface(outputFileUri.getPath());
				// Reads the EXIF orientation and maps 90, 180 and 270 to a rotation angle. Any
				// other value leaves the angle at 0.
				int orient = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
						ExifInterface.ORIENTATION_NORMAL);

				int rotationAngle = 0;
				if (orient == ExifInterface.ORIENTATION_ROTATE_90)
					rotationAngle = 90;
				if (orient == ExifInterface.ORIENTATION_ROTATE_180)
					rotationAngle = 180;
				if (orient == ExifInterface.ORIENTATION_ROTATE_270)
					rotationAngle = 270;

				// With no EXIF rotation, a landscape image is turned 90 degrees so the result is
				// always portrait. For example, 1000x750 becomes 750x1000.
				if (rotationAngle == 0) {
					// 照片寬大於高，旋轉90
					if (bm.getWidth() > bm.getHeight())
						rotationAngle = 90;
				}
				Matrix matrix = new Matrix();
				// Rotates about the bitmap's centre. createBitmap with this matrix sizes the
				// output to the rotated bounds.
				matrix.setRotate(rotationAngle, (float) bm.getWidth() / 2,
						(float) bm.getHeight() / 2);

				// The result is passed through MainApp.myBitmap rather than the intent, for
				// PictureEditActivity to read. The EDIT_PICTURE branch recycles it afterwards.
				MainApp.getInstance().myBitmap = Bitmap.createBitmap(bm, 0, 0,
						bm.getWidth(), bm.getHeight(), matrix, true);

				Intent intent = new Intent();
				intent.setClass(context, PictureEditActivity.class);
				startActivityForResult(intent, EDIT_PICTURE);

				// Recycling here is possible because createBitmap has already produced the rotated
				// copy held in myBitmap.
				bm.recycle();

			} catch (IOException e1) {
			}
		} else if (requestCode == GET_GALLERY && resultCode == RESULT_OK) {
			// Does nothing when the chooser returns no Uri.
			Uri uri = data.getData();
			if (uri != null) {
				try {

					try {
						// 原始圖片
						if (MainApp.getInstance().myBitmap != null) {
							MainApp.getInstance().myBitmap.recycle();
							MainApp.getInstance().myBitmap = null;
						}

						// Looks up the file path in the result's "_data" column, printing every
						// column along the way. If no such column exists, path stays empty.
						Cursor cursor = getContentResolver().query(uri, null,
								null, null, null);
						cursor.moveToFirst();
						String path = "";
						for (int i = 0; i < cursor.getColumnCount(); i++) {
							System.out.println(i + "-"
									+ cursor.getColumnName(i) + "-"
									+ cursor.getString(i));
							if (cursor.getColumnName(i).equals("_data")) {
								path = cursor.getString(i);
							}
						}

						// Decoded at half size by inSampleSize 2. The following createScaledBitmap
						// keeps those dimensions, so a 4000x3000 image ends up 2000x1500, with no
						// EXIF rotation applied.
						InputStream is = new FileInputStream(new File(path));
						BitmapFactory.Options options2 = new BitmapFactory.Options();
						options2.inSampleSize = 2;
						Bitmap bmT = BitmapFactory.decodeStream(is, null,
								options2);
						MainApp.getInstance().myBitmap = Bitmap
								.createScaledBitmap(bmT, bmT.getWidth(),
										bmT.getHeight(), false);

						is.close();
						Intent intent = new Intent();
						intent.setClass(context, PictureEditActivity.class);
						startActivityForResult(intent, EDIT_PICTURE);

					} catch (FileNotFoundException e) {
					}
				} catch (IOException e) {
				}
			}
		} else if (requestCode == EDIT_PICTURE) {

			// Runs for every EDIT_PICTURE return, OK or cancelled, so the shared bitmap is
			// released either way.
			MainApp.getInstance().myBitmap.recycle();
			MainApp.getInstance().myBitmap = null;
			// 從照相、瀏覽圖片、編輯圖片，只要記憶體回收就好了
			System.gc();

			if (resultCode == RESULT_OK) {
				// Only an OK result with success=true reloads the resume. The same data is passed
				// on through setResult to whoever started this screen.
				boolean isSuccess = data.getBooleanExtra("success", false);

				if (isSuccess) {
					// 重新整理
					setResult(RESULT_OK, data);

					// Rebuilds the same searchResume query as onCreate to fetch the updated
					// picture URL and fields.
					query.put("taskName", "searchResume");
					query.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
					query.put("id_ck_n", MainApp.getInstance().currentUser.getIdCK_N());
					query.put(MainApp.getInstance().query_device_id,
							MainApp.getInstance().device_id_hash);
					query.put("device_id", MainApp.getInstance().device_id_hash);
					query.put("device_type", "1");
					query.put("app_version", MainApp.getInstance().versionName);
					query.put("version_no",
							getIntent().getStringExtra("versionNo"));

					showLoadingDialog(R.string.MsgLoading);
					new DoBackgroundTask().execute(query);
				}
			}
		}
	}

	// Rows show the description text with either a radio button (level 3) or an image (levels 1
	// and 2), depending on city_area_level at draw time.
	private class CityAreaMenuListAdapter extends BaseAdapter {
		/**
		 * Replaced wholesale by the picker listeners. Callers must call notifyDataSetChanged after
		 * each swap.
		 */
		List<E104Menu> list = new ArrayList<E104Menu>();

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Ids are parsed as longs, so a non-numeric fun_no would throw NumberFormatException
			// here.
			return Long.parseLong(list.get(position).id);
		}

		@Override
		public View getView(int position, View reuse, ViewGroup parent) {
			// Rebinds a recycled row when one is given, and inflates a new one otherwise.
			final ViewGroup item = getViewGroup(reuse, parent);
			final TextView t1 = (TextView) item.findViewById(R.id.t1);
			RadioButton rdb1 = (RadioButton) item.findViewById(R.id.rdb1);
			ImageView img1 = (ImageView) item.findViewById(R.id.img1);

			final E104Menu menu = list.get(position);
			t1.setText(menu.desc);
			// Cleared on every bind, because recycled rows would otherwise keep a previous row's
			// checked state.
			rdb1.setChecked(false);

			if (city_area_level != 3) {
				img1.setVisibility(View.VISIBLE);
				rdb1.setVisibility(View.INVISIBLE);
			} else {
				rdb1.setVisibility(View.VISIBLE);
				img1.setVisibility(View.INVISIBLE);
			}

			// At level 3, tapping the radio button selects the area in the same way as tapping the
			// row in the list's item listener.
			rdb1.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					cityArea = menu.id;
					cityArea_desc = menu.desc;

					txtContractCity.setText(cityArea_desc);
					cityAreaPopupWin.dismiss();
				}
			});

			return item;
		}

		private ViewGroup getViewGroup(View reuse, ViewGroup parent) {
			ViewGroup item;

			// Any ViewGroup passed in is reused. Otherwise popup_menu_list_item is inflated
			// without a parent.
			if (reuse instanceof ViewGroup) {
				item = (ViewGroup) reuse;
			} else {
				Context context = parent.getContext();
				item = (ViewGroup) LayoutInflater.from(context).inflate(
						R.layout.popup_menu_list_item, null);
			}

			return item;
		}
	}

	// Runs one UserProxy call off the UI thread and then updates the UI. The taskName entry of the
	// query decides between the load and the save.
	private class DoBackgroundTask extends
			AsyncTask<Map<String, String>, String, Boolean> {
		/**
		 * Holds a copy of the query, so later puts into the activity's shared map cannot change
		 * which branch onPostExecute takes.
		 */
		private Map<String, String> mQuery = new HashMap<String, String>();
		private ActionResult actionResult;

		@SuppressWarnings("unchecked")
		@Override
		protected Boolean doInBackground(Map<String, String>... query) {
			boolean isTaskSuccess = true;
			// Clones the first argument; the cast assumes callers pass a HashMap, as every execute
			// call here does.
			mQuery = (Map<String, String>) ((HashMap<String, String>) query[0]).clone();
			try {
				// A taskName other than "searchResume" or "submit" makes no call, returns true,
				// and only hides the dialog afterwards.
				if (mQuery.get("taskName").equals("searchResume")) {
					resumeSimple = UserProxy.getInstance().findMeSimple(mQuery);

				} else if (mQuery.get("taskName").equals("submit")) {
					actionResult = UserProxy.getInstance().editResumeSimple(
							mQuery);
				}

			} catch (Exception e) {
				// Any exception, such as a network error, is reported as false, and onPostExecute
				// then offers a reload dialog.
				isTaskSuccess = false;
			}
			return isTaskSuccess;
		}

		@Override
		protected void onPostExecute(Boolean isTaskSuccess) {
			// The load shows the result or a retry alert. The retry runs again with the activity's
			// current query map, which holds whatever was put last.
			if (mQuery.get("taskName").equals("searchResume")) {
				if (isTaskSuccess) {
					// isSuccess is the server's own verdict. On false, its MSG is shown with a
					// reload button.
					if (resumeSimple.isSuccess()) {
						// 快速履歷
						txtName.setText(resumeSimple.getUSERNAME());
						rlEngName.setVisibility(View.VISIBLE);
						// With an English name, that row shows it and birthday gets its own row.
						// Without one, the English-name row is retitled and shows the birthday,
						// and the birthday row is hidden.
						if (resumeSimple.getENG_NAME().length() > 0) {
							txtEngName.setText(resumeSimple.getENG_NAME());
							txtEngNameTitle.setText(getResources().getString(R.string.TxtDetailPersonalEngName));
							txtBirthday
									.setText(resumeSimple.getBIRTHDAY_DESC());
							rlBirthday.setVisibility(View.VISIBLE);
						} else {
							txtEngNameTitle.setText(getResources().getString(R.string.TxtDetailPersonalBirthday));
							txtEngName
									.setText(resumeSimple.getBIRTHDAY_DESC());
							rlBirthday.setVisibility(View.INVISIBLE);
						}
						editEmail.setText(resumeSimple.getEMAIL_DESC());

						// Builds the same phone summary as the EDIT_PHONE result, one labelled
						// line per non-empty number.
						String contentPhone = "";
						if (resumeSimple.getMOBILE1() != null
								&& resumeSimple.getMOBILE1().length() > 0) {
							contentPhone += context.getResources().getString(
									R.string.TxtPopupContactMobile1)
									+ "："
									+ resumeSimple.getMOBILE1();
						}
						if (resumeSimple.getMOBILE2() != null
								&& resumeSimple.getMOBILE2().length() > 0) {
							if (contentPhone.length() > 0)
								contentPhone += "\n";
							contentPhone += context.getResources().getString(
									R.string.TxtPopupContactMobile2)
									+ "："
									+ resumeSimple.getMOBILE2();
						}
						if (resumeSimple.getHOMEPHONE_TEL() != null
								&& resumeSimple.getHOMEPHONE_TEL().length() > 0) {
							if (contentPhone.length() > 0)
								contentPhone += "\n";
							contentPhone += context.getResources().getString(
									R.string.TxtPopupContactHome)
									+ "："
									+ resumeSimple.getHOMEPHONE_TELAREA()
									+ "-"
									+ resumeSimple.getHOMEPHONE_TEL();
						}
						if (resumeSimple.getCOMPHONE_TEL() != null
								&& resumeSimple.getCOMPHONE_TEL().length() > 0) {
							if (contentPhone.length() > 0)
								contentPhone += "\n";
							String ext = "";
							if (resumeSimple.getCOMPHONE_EXT().length() > 0)
								ext = "#" + resumeSimple.getCOMPHONE_EXT();
							contentPhone += context.getResources().getString(
									R.string.TxtPopupContactCompany)
									+ "："
									+ resumeSimple.getCOMPHONE_TELAREA()
									+ "-"
									+ resumeSimple.getCOMPHONE_TEL()
									+ ext;
						}

						editPhone.setText(contentPhone);
						editContractType.setText(resumeSimple
								.getCALLTIME_DESC());
						editContractAddress.setText(resumeSimple
								.getADDRESS_DESC());

						// Maps the server's ADDRESS_NO to a local area row. The value is escaped
						// as a SQL string literal and matched with LIKE; the first matching row
						// sets cityArea and its description.
						com.m104.db.DBHelper dbHelper = new com.m104.db.DBHelper(
								context, MainApp.DB_NAME);
						dbHelper.open();
						// server value is quoted before it goes into the SQL
						Cursor cursor = dbHelper
								.select("select fun_no, fun_descript from function01tree where fun_no like "
										+ DatabaseUtils.sqlEscapeString(String
												.valueOf(resumeSimple.getADDRESS_NO())));
						// If nothing matches, cityArea keeps its previous value, initially "0".
						if (cursor.moveToNext()) {
							cityArea = cursor.getString(0);
							cityArea_desc = cursor.getString(1);
							txtContractCity.setText(cityArea_desc);
						}
						cursor.close();
						dbHelper.close();

						// user image
						try {
							// Opens the picture URL and decodes it into a Drawable, closing the
							// stream in any case. A bad URL or an I/O error leaves the current
							// picture unchanged.
							URL picUrl = new URL(resumeSimple.getPIC_URL());
							InputStream picStream = picUrl.openStream();
							Drawable drawable;
							try {
								drawable = Drawable.createFromStream(picStream, "src");
							} finally {
								picStream.close();
							}
							// A null decode result shows the no-photo image. A successful one also
							// replaces MainApp.userImg, which the side menu shows.
							if (drawable != null) {
								imgPicture.setImageDrawable(drawable);
								MainApp.getInstance().userImg = drawable;
							} else {
								imgPicture
										.setImageResource(R.drawable.ill_photo_none);
							}
						} catch (MalformedURLException e1) {
						} catch (IOException e) {
						}

					} else {
						// The server's own message is shown, with a reload action that runs the
						// task again.
						showAlertDialog(R.string.MsgAlertDefaultTitle,
								resumeSimple.getMSG(),
								R.string.MsgAlertReload,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {
										showLoadingDialog(R.string.MsgLoading);
										new DoBackgroundTask().execute(query);
									}
								}, -1, null);
					}
				} else {
					showAlertDialog(R.string.MsgAlertDefaultTitle,
							R.string.MsgAlertError, R.string.MsgAlertReload,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									showLoadingDialog(R.string.MsgLoading);
									new DoBackgroundTask().execute(query);
								}
							}, -1, null);
				}
			}
			// 儲存
			else if (mQuery.get("taskName").equals("submit")) {
				// A successful save shows the server message with OK. A rejected save shows the
				// message with no action. A failed call offers a reload that re-executes the
				// shared query.
				if (isTaskSuccess) {
					if (actionResult.isSuccess()) {
						showAlertDialog("", actionResult.getMSG(),
								R.string.MsgAlertOk,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {
										// Confirming the success dialog returns success=true to
										// the caller and closes this screen.
										Intent intent = new Intent();
										intent.putExtra("success", true);
										setResult(RESULT_OK, intent);
										finish();
									}
								}, -1, null);
					} else {
						showAlertDialog(R.string.MsgAlertDefaultTitle,
								actionResult.getMSG(),
								R.string.MsgAlertOk, null, -1, null);
					}
				} else {
					showAlertDialog(R.string.MsgAlertDefaultTitle,
							R.string.MsgAlertError, R.string.MsgAlertReload,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									showLoadingDialog(R.string.MsgLoading);
									new DoBackgroundTask().execute(query);
								}
							}, -1, null);
				}
			}

			// Reached on every branch, so each task started after showLoadingDialog ends by hiding
			// it.
			hideLoadingDialog();
		}
	}
}
