/*
 * Downloads in the background the main ad list and the slide-menu ad list. Each list is stored in
 * a MainApp field, and each ad image is decoded into a BitmapDrawable kept in a MainApp map keyed
 * by the image URL. onPostExecute then refreshes the UI on the main thread, acting differently
 * depending on which activity started the task. The query argument is not read, and doInBackground
 * returns true even when the requests fail.
 */
package com.m104.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;

import com.e104.BaseProxy;
import com.e104.entity.ad.Ad;
import com.e104.http.HttpClient;
import com.e104.parser.JsonParserWrapper;
import com.m104.login.ACLoginFormActivity;
import com.m104.MainActivity;
import com.m104.MainApp;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SyncAdButtonTask extends AsyncTask<Map<String, String>, String, Boolean> {

	private Context context;
	/**
	 * One parser instance reused for both list responses.
	 */
	private JsonParserWrapper jsonParserWrapper = new JsonParserWrapper();
	
	
	public SyncAdButtonTask(Context context) {	
		this.context = context;
	}
	
	@Override
	protected Boolean doInBackground(Map<String, String>... query) {
				   	
		try{
						
			StringBuilder url = null;        	
	    	String jsonString = null;
	    	
	    	//廣告         		
			url = new StringBuilder();
			url.append(BaseProxy.API_PROTOCOL);
			url.append(BaseProxy.API_SERVER);
			url.append("/api/1.0/ad/grid_get.php");		
			jsonString = HttpClient.doGet(url.toString());
			MainApp.getInstance().mainAdArray = (List<Ad>) jsonParserWrapper.fromJsonArray(jsonString, Ad.class);
			
			// A null list skips the image step for that list.
			if (MainApp.getInstance().mainAdArray != null) {
				Iterator<Ad> itr = MainApp.getInstance().mainAdArray.iterator();
				while (itr != null && itr.hasNext()) {
				    URL myFileUrl = null ;
				    Bitmap bitmap = null ; 
				    Ad ad = itr.next();
				    HttpURLConnection conn = null;
				    InputStream is = null;
					// Each image is downloaded in its own try block, so one failed image is
					// skipped and the loop moves on to the next ad.
					try {
						myFileUrl = new URL(ad.getAd_img_url());
					    conn = (HttpURLConnection) myFileUrl.openConnection();
					    conn.connect();
					    is = conn.getInputStream() ;		        
					    bitmap = BitmapFactory.decodeStream(is);
					    BitmapDrawable bd = new BitmapDrawable(bitmap);
					    // This map is not cleared before the loop, so drawables from earlier runs
					    // stay under their URLs.
					    MainApp.getInstance().mainAdDrawableMap.put(ad.getAd_img_url(), bd);
					} catch (Exception ex) {					
					} finally {
						if (is != null) is.close();
						if (conn != null) conn.disconnect();
					}
				}		
			}
			
			
			//廣告群組         		
			url = new StringBuilder();
			url.append(BaseProxy.API_PROTOCOL);
			url.append(BaseProxy.API_SERVER);
			url.append("/api/1.0/ad/grid_get_1.php");		
			jsonString = HttpClient.doGet(url.toString());
			MainApp.getInstance().slideMenuAdArray = (List<Ad>) jsonParserWrapper.fromJsonArray(jsonString, Ad.class);
			
			if (MainApp.getInstance().slideMenuAdArray != null) {
				// Cleared first, so the map holds only images for the current slide-menu list.
				MainApp.getInstance().slideMenuAdDrawableMap.clear();
				Iterator<Ad> itr = MainApp.getInstance().slideMenuAdArray.iterator();
				while (itr != null && itr.hasNext()) {
				    URL myFileUrl = null ;
				    Bitmap bitmap = null ; 
				    Ad ad = itr.next();
				    HttpURLConnection conn = null;
				    InputStream is = null;
					try {
						myFileUrl = new URL(ad.getAd_img_url());
					    conn = (HttpURLConnection) myFileUrl.openConnection();
					    conn.connect();
					    is = conn.getInputStream() ;		        
					    bitmap = BitmapFactory.decodeStream(is);
					    BitmapDrawable bd = new BitmapDrawable(bitmap);
					    MainApp.getInstance().slideMenuAdDrawableMap.put(ad.getAd_img_url(), bd);
					} catch (Exception ex) {					
					} finally {
						if (is != null) is.close();
						if (conn != null) conn.disconnect();
					}
				}		
			}
    
			
		}catch(Exception ex) { ex.printStackTrace(); }
		
		// Returned in every case; onPostExecute does not look at the value.
		return true;
		
    }

    /**
     * Runs on the UI thread after the downloads. A MainActivity rebuilds the menu, refreshes its
     * UI and regions, and requests the main ad view. A login form activity refreshes the main
     * activity only if one is registered.
     */
    @Override
    protected void onPostExecute(Boolean bol) {
				  				  			   
    	if (context instanceof MainActivity) {
    		MainApp.getInstance().setMainMenuList();
    		MainApp.getInstance().updateUIState();
    		((MainActivity) context).updateUIState();
    		((MainActivity) context).setRegions();
    		MainApp.getInstance().sendMainAdViewRequest();
    	} else if (context instanceof ACLoginFormActivity) {
			if (MainApp.getInstance().mainActivity != null)
				(MainApp.getInstance().mainActivity).updateUIState();
		}   	
    	
    }

}
