/*
 * Shows a company's name, address and a pinned location on a map, using the lat and lon string
 * extras of the starting intent, and hosts the app's left sliding menu. Once the GPS or network
 * provider gives a nonzero fix, the directions button appears and its overlay view is enabled. A
 * click on that view opens the external maps app at the destination. Location updates are
 * requested in onResume and removed in onPause or after the first usable fix. When the coordinates
 * fail to parse, lm stays null, which turns all location work off. Each resume may also start a
 * settings sync and refreshes menu state shared through MainApp.
 */
package com.m104;

import com.m104.login.ACLoginFormActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.m104.util.GAUtil;
import com.m104.util.MenuAdapter;
import unnamed.NetworkUtil;
import com.m104.util.SyncBackgroundTask;

import java.util.List;
import java.util.Map;

public class ShowMapActivity extends MapActivity 
{
	private TextView txtComName,txtAddress;	
	private MapView mapView;  
	private MapController mc;		
	/**
	 * The destination pair comes from the intent, while the listener fills the from pair; a value
	 * of exactly 0 in either counts as not yet known.
	 */
	private double fromLat,toLat,fromLon,toLon;	
	/**
	 * Created only when both coordinates parse, and every later use checks it for null.
	 */
	private LocationManager lm;
    private LocationListener locationListener;	
    private ImageView btnHome;
	private TextView top_transparent_t1,top_transparent_t2;
	private Button btnLoginForm;
	private Context context;
	private SlidingMenu menu;	
	private ImageView imgNew,imgPicture;
	private TextView txtName;
	private ImageView imgSetting;
	private ListView listMenu; 
	private MenuAdapter menuAdapter;
	private ImageView imgNoNetwork;
    
	protected GAUtil gaUtil;
	
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_map);
        gaUtil = new GAUtil(this);
        
        imgNoNetwork = (ImageView)findViewById(R.id.imgNoNetWork);
        
        top_transparent_t1 = (TextView)findViewById(R.id.top_transparent_t1);
        top_transparent_t1.setOnClickListener(new View.OnClickListener()
		{			
			public void onClick(View v) {                                 
				menu.showMenu();
				gaUtil.trackEvent("hamburger_icon", "map");               
			}
		});
        btnHome = (ImageView)findViewById(R.id.btnHome);
        top_transparent_t1.setOnTouchListener(new View.OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN)
					btnHome.setImageResource(R.drawable.but_sidemenu_r);
				else if(event.getAction() == MotionEvent.ACTION_UP)
					btnHome.setImageResource(R.drawable.but_sidemenu);
				// Returning false leaves the event unconsumed, so the click listener on the same
				// view still opens the menu; this listener only swaps the icon between its pressed
				// and normal images.
				return false;
			}
		});
                
        btnLoginForm = (Button)findViewById(R.id.btnLoginForm);
        // On 1.5-density screens the button gets new layout params that pin it top right with
        // margins of 6 and 5 dp, replacing the ones from the layout file.
        if(MainApp.getInstance().density ==1.5) {
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);             
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP); 
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT); 
            lp.setMargins(0, MainApp.getInstance().dpToPix(6), MainApp.getInstance().dpToPix(5), 0);
            btnLoginForm.setLayoutParams(lp); 
            btnLoginForm.setPadding(MainApp.getInstance().dpToPix(2), 0, 0, MainApp.getInstance().dpToPix(4));
		} 
        top_transparent_t2 = (TextView)findViewById(R.id.top_transparent_t2);
        top_transparent_t2.setOnTouchListener(new View.OnTouchListener()
		{					
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN)
					btnLoginForm.setBackgroundResource(R.drawable.bg_but_directions_r);
				else if(event.getAction() == MotionEvent.ACTION_UP)
					btnLoginForm.setBackgroundResource(R.drawable.bg_but_directions);
				return false;
			}
		});
        top_transparent_t2.setOnClickListener(new View.OnClickListener()
		{			
			public void onClick(View v) {                 
				// Only the destination is sent: toLat 25.0 and toLon 121.5 give
				// geo:25.0,121.5?q=25.0,121.5. Because setClassName names the target activity
				// directly, startActivity throws if that app is not installed.
				Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
		                Uri.parse("geo:"+toLat+","+toLon+"?q="+toLat+","+toLon));
				intent.setClassName("com.google.android.apps.maps","com.google.android.maps.MapsActivity");
				startActivity(intent);
			}
		});
        // Stays disabled until MyLocationListener receives a fix with all four coordinates
        // nonzero.
        top_transparent_t2.setEnabled(false);
        
        txtComName = (TextView) findViewById(R.id.txtComName);
        txtComName.getPaint().setFakeBoldText(true);
        txtAddress = (TextView) findViewById(R.id.txtAddress);
        mapView = (MapView) findViewById(R.id.mapView);        
        
        txtComName.setText(getIntent().getStringExtra("comName"));
        txtAddress.setText(getIntent().getStringExtra("address"));
        mapView.setBuiltInZoomControls(true);
        
        mc = mapView.getController();
    	mc.setZoom(16);
    	try {
    		// parseDouble throws on a missing or malformed extra, which skips the overlay and
    		// location setup and lands in the catch below.
    		toLat = Double.parseDouble(getIntent().getStringExtra("lat"));
	    	toLon = Double.parseDouble(getIntent().getStringExtra("lon"));	    	
	    	// GeoPoint takes integer microdegrees, so 25.033 becomes 25033000 and the cast drops
	    	// anything beyond six decimals.
	    	mc.animateTo(new GeoPoint((int)(toLat * 1E6), (int)(toLon * 1E6)));
	    	MapOverlay mapOverlay = new MapOverlay();
	        //Adjusts the overlay to mapView
	        List<Overlay> listOfOverlays = mapView.getOverlays();
	        // Clearing first leaves exactly one pin overlay on the map.
	        listOfOverlays.clear();
	        listOfOverlays.add(mapOverlay);
	        mapView.invalidate();
	        
	        lm = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
	        locationListener = new MyLocationListener();	        
		} catch (Exception e) {
			// Hiding the map is the only reaction, and lm is left null, so onResume and onPause
			// skip location updates.
			mapView.setVisibility(View.INVISIBLE);
		}
    	
    	
        context = this;
        //slide_menu				
		menu = new SlidingMenu(context);
		menu.setMode(SlidingMenu.LEFT);
        // With TOUCHMODE_NONE the content cannot be swiped open, so the menu opens only through
        // showMenu from the top-left view.
        menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
        menu.setFadeDegree(0.35f);
        menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        menu.setMenu(R.layout.slide_menu_activity);
        menu.setBehindOffset(MainApp.getInstance().dpToPix(50)); 
        menu.setOnOpenListener(new SlidingMenu.OnOpenListener() {
            public void onOpen() {
            	// The badge, picture and name are refreshed on every open, because login state can
            	// change while the menu is closed.
            	MainApp.getInstance().isOpenLeftMenu = true;
            	
            	if(MainApp.getInstance().isHasBadge())
                	imgNew.setVisibility(View.VISIBLE);
                else imgNew.setVisibility(View.INVISIBLE);
            	
            	if(MainApp.getInstance().isLogin()) {
                	if(MainApp.getInstance().getUserImg() != null)
                		imgPicture.setImageDrawable(MainApp.getInstance().getUserImg());
                	txtName.setText(MainApp.getInstance().currentUser.getName());
                } else {
                	imgPicture.setImageResource(R.drawable.ic_photo_default);
                	txtName.setText(getString(R.string.BtnLoginForm));
                }
            	MainApp.getInstance().sendSlideAdViewRequest();
            }
        });
        menu.setOnCloseListener(new SlidingMenu.OnCloseListener() {
            public void onClose() {
            	MainApp.getInstance().isOpenLeftMenu = false;				
            }
        });
        
        // These lookups come after setMenu, so the menu layout's views are in the hierarchy; the
        // open listener above reads them only when the menu opens, by which time they are set.
        imgNew = (ImageView)findViewById(R.id.imgNew);
        imgPicture = (ImageView)findViewById(R.id.imgPicture);
        txtName = (TextView)findViewById(R.id.txtName);
        txtName.setOnClickListener(new View.OnClickListener() {				
  			public void onClick(View v) {
  				// The login form opens only for a logged-out user, and only when logging in is
  				// currently allowed.
  				if(!MainApp.getInstance().isLogin() && MainApp.getInstance().isCanLogInOut()) {
  					Intent intent = new Intent();
  	            	intent.setClass(context, ACLoginFormActivity.class);
  	            	startActivity(intent);
  				}
  			}
  		});
        imgSetting = (ImageView)findViewById(R.id.imgSetting);
        listMenu = (ListView)findViewById(R.id.listMenu);
		menuAdapter = new MenuAdapter(context);
		// The adapter shares the app-wide menu list; onResume calls notifyDataSetChanged so
		// changes made elsewhere show up.
		menuAdapter.list = MainApp.getInstance().menuItemList;
		listMenu.setAdapter(menuAdapter);
		imgSetting.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) { 
            	Intent intent = new Intent();
            	intent.setClass(context, SettingActivity.class);
            	startActivity(intent);
			}
		});             
        // add activity history   
		MainApp.getInstance().activityHistory.add(this);
    }
    
    
    @Override
	protected void onDestroy() {		
		super.onDestroy();	
		gaUtil.stopTrack();
	}

	public void onBackPressed() { 			
		// Back closes an open menu first and leaves the activity only when the menu is already
		// closed.
		if(menu.isMenuShowing()) {
			menu.showContent();
		} else { 
			super.onBackPressed();
		}
	}
    
    
    protected void onResume() {
		super.onResume();

		//for check ResumeActivity/PauseActivity
    	MainApp.getInstance().resume_activity_class = ShowMapActivity.class;
		
    	/* 確認網路是否有開啟 */
    	if(NetworkUtil.isNetworkAvailable(this)) {
    		//檢查設定檔同步
    		if(MainApp.getInstance().pause_activity_class == MainApp.getInstance().resume_activity_class && !MainApp.getInstance().isChecking) {
    			// The sync runs only when the last paused activity is also this class and no check
    			// is running; setting isChecking before execute stops a quick second resume from
    			// starting another task.
    			MainApp.getInstance().isChecking = true;    			
    			new SyncBackgroundTask(this).execute((Map<String, String>)null);
    		}
    		imgNoNetwork.setVisibility(View.GONE);    		
    	} else {
    		imgNoNetwork.setVisibility(View.VISIBLE);
    	}
    	    	
    	// lm is null when the coordinates did not parse, so no updates are requested then.
    	if(lm != null) {
    		try {
    			// A time and distance of 0 request every update. Failures, such as a missing
    			// provider, are ignored for that provider only.
    			lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener);
    		} catch(Exception e) {}
    		try {
                lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListener);
    		} catch(Exception e) {}
    	}
    	
    	gaUtil.trackPage("map");
       	// Any menu left open is closed without animation on each resume.
       	menu.showContent(false);
       	MainApp.getInstance().updateUIState();
       	menuAdapter.notifyDataSetChanged();
       	
       	if(MainApp.getInstance().isHasBadge())
       		imgNew.setVisibility(View.VISIBLE);
       	else imgNew.setVisibility(View.INVISIBLE);               
	}
    
	protected void onPause() {
		super.onPause();
		
		MainApp.getInstance().pause_activity_class = ShowMapActivity.class;
		
		if(lm != null) {
    		// Updates stop while the activity is not in the foreground and are requested again in
    		// onResume.
    		lm.removeUpdates(locationListener);
    	}
	} 
	
	protected boolean isRouteDisplayed() {
        return false;
    }

    /**
     * Draws the pin at the destination each time the map is drawn, projecting toLat and toLon to
     * screen pixels for the current zoom and scroll.
     */
    private class MapOverlay extends Overlay
    {                
		public boolean draw(Canvas canvas, MapView mapView, 
        boolean shadow, long when) 
        {
            super.draw(canvas, mapView, shadow);                   
         
            Point screenPts = new Point();
            mapView.getProjection().toPixels(new GeoPoint((int)(toLat * 1E6), (int)(toLon * 1E6)), screenPts);        
            
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.ic_pin);            
            // The bitmap's left edge sits at the point and its top 50 pixels above it, so a point
            // projected to (200, 300) is drawn from (200, 250).
            canvas.drawBitmap(bmp, screenPts.x, screenPts.y-50, null);         
            return true;
        }
    }
    
    /**
     * Receives fixes from both providers and needs only one usable fix to reveal the directions
     * controls.
     */
    private class MyLocationListener implements LocationListener{
    	@Override
		public void onLocationChanged(Location loc) {
			fromLat = loc.getLatitude();
			fromLon = loc.getLongitude();
			
			// A coordinate of exactly 0 is treated as missing, so a destination on the equator or
			// prime meridian never enables directions.
			if(fromLat != 0 && fromLon != 0 && toLat != 0 && toLon != 0) {
				// The view changes are posted to the UI thread, and updates are removed there, so
				// the first usable fix ends location tracking until the next resume.
				runOnUiThread(new Runnable() {
	                public void run() {
	                	btnLoginForm.setVisibility(View.VISIBLE);
	                    top_transparent_t2.setEnabled(true);
	                    if(lm != null) {
	    					lm.removeUpdates(locationListener);
	    				} 
	                }
        		});				
			}
		}

		@Override
		public void onProviderDisabled(String provider) {}

		@Override
		public void onProviderEnabled(String provider) {}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {}
    }
}
