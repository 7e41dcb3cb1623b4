package com.m104.util;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.MenuItem;
import android.widget.Button;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class DrawableUtil {

	/**
	 * Buffer size for both wrapped streams. copy() still reads in 256-byte chunks.
	 */
	private static final int BUFFER_IO_SIZE = 8000;
	
	/**
	 * 设定button 在onPressed时的背景图片
	 * @param ctx
	 * @param btn
	 * @param normalId
	 * @param pressedId
	 */
	public static void setButtonPressed(Context ctx, Button btn, int normalId, int pressedId){
		// The pressed state must come before the empty state set. StateListDrawable uses the first
		// match, and {} matches every state.
		StateListDrawable slDraw = new StateListDrawable();
		slDraw.addState(new int[] { android.R.attr.state_pressed },
				ctx.getResources().getDrawable(pressedId));
		slDraw.addState(new int[] {},
				ctx.getResources().getDrawable(normalId));
		btn.setBackgroundDrawable(slDraw);
	}
	
	/**
	 * 设定MenuItem 在onPressed时的Icon图片
	 * @param ctx
	 * @param item
	 * @param normalId
	 * @param pressedId
	 */
	public static void setMenuItemPressed(Context ctx, MenuItem item, int normalId, int pressedId){
		// The same order rule as setButtonPressed applies here.
		StateListDrawable slDraw = new StateListDrawable();
		slDraw.addState(new int[] { android.R.attr.state_pressed },
				ctx.getResources().getDrawable(pressedId));
		slDraw.addState(new int[] {},
				ctx.getResources().getDrawable(normalId));
		item.setIcon(slDraw);
	}
	// Method to load an image from url into a Drawable
	public static Drawable loadImageFromUrl(String url){
	    // This blocks on network I/O. It returns null on IOException or an empty body.
	    try{
            // Create a bufferedinputstream to increase the io performance
            BufferedInputStream in = new BufferedInputStream(new URL(url).openStream(), BUFFER_IO_SIZE);

            // Create buffered outputstream for better io performance
            ByteArrayOutputStream bas = new ByteArrayOutputStream();
            BufferedOutputStream out = new BufferedOutputStream(bas, BUFFER_IO_SIZE);

            // copy the image from url to outputstream
            try {
                copy(in, out);
            } finally {
                in.close();
            }
            // Flush moves buffered bytes into bas. Without it, bas.size() could miss up to 8000
            // bytes.
            out.flush();

            // Create the image from outputstream; no more bytearray->inputstream->image
            if (bas.size()>0){
	            // If the bytes are not a decodable image, decodeByteArray returns null and the
	            // drawable has no bitmap.
	            byte[] data = bas.toByteArray();
	
	            // Convert the response data into a bitmap
	            return new BitmapDrawable(BitmapFactory.decodeByteArray(data, 0, data.length));
            }
        } catch (IOException e) {
        }
        return null;
	}

    /**
     * Copies until end of stream, when read returns -1. It neither flushes nor closes either
     * stream.
     */
    public static void copy(InputStream in, OutputStream out) throws IOException {
         byte[] b   = new byte[256];
         int    br;

         while((br = in.read(b)) >= 0)
         out.write(b, 0, br);
    }	
}
