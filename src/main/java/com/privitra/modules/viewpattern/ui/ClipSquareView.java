/*
 * Draws a dimming overlay with a centered square crop frame, plus an optional yellow rectangle,
 * over whatever lies beneath the view. The crop and rectangle insets live in public static fields.
 * onDraw and the setters update them, and ClipSquareImageView reads them when it lays out its
 * image, so the two views agree only on the values present at that moment. setScreen_W and
 * setServer_W must be called before setServer_H and setSquare, because those two convert a size to
 * screen pixels through serverScale.
 */
package com.privitra.modules.viewpattern.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ClipSquareView extends View {
    private final float strokeScale;
    private final int lineColor;
    private final int highlightColor;

    private final Paint paint;

    public ClipSquareView(Context context, AttributeSet attrs) {
        super(context,attrs);
        this.strokeScale = 2.0F;
        this.lineColor = Color.WHITE;
        this.highlightColor = Color.YELLOW;
        this.paint = new Paint();
        this.serverScale = 1.0F;
    }

    int screenWidth;

    public void setScreen_W(int w){
        screenWidth = w;
    }

    int screenHeight;

    public void setScreen_H(int h){
        screenHeight = h;
    }

    int serverWidth;

    public void setServer_W(int w){
        serverWidth = w;
        // Scale that maps width w onto the screen width less both default side insets; for
        // example, screenWidth 1080 and w 490 give 980 / 490 = 2.
        serverScale = (float)(screenWidth-(defaultSideInset*2))/w;
    }

    public static int cropInset = 100;
    public static int sideInset = 50;
    public static int topInset = 75;

    public static int defaultSideInset = 50;
    public static int defaultTopInset = 75;

    float serverScale;

    public void setServer_H(int h){
        // Inset that centers h, scaled by serverScale, across the screen width; for example, 300
        // at scale 2 in a width of 1080 gives (1080 - 600) / 2 = 240. abs keeps the inset
        // non-negative when the scaled size is wider than the screen.
        defaultTopInset = (int)Math.abs((screenWidth - h*serverScale)/2);
    }

    public void setSquare(int square){
        // Same conversion for the crop square: 440 at scale 2 in a width of 1080 gives cropInset
        // 100.
        cropInset = (int)Math.abs((screenWidth - square*serverScale)/2);
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each draw replaces any sizes passed to the setters with the real view size.
        screenWidth = getWidth();
        screenHeight = getHeight();
        this.paint.setColor(Color.parseColor("#76000000"));

        boolean isHorizontal = (screenWidth > screenHeight)?true:false;

        // In landscape the default side and top insets swap roles, and the results are written to
        // the statics that ClipSquareImageView reads.
        if(isHorizontal){sideInset=defaultTopInset;topInset=defaultSideInset;}
        else{sideInset=defaultSideInset;topInset=defaultTopInset;}

        int cropRight = screenWidth;
        int cropBottom = screenHeight;
        // The square side is the shorter dimension less twice cropInset, centered along the longer
        // one; for example, 1080x1920 with cropInset 100 gives a square from (100, 520) to (980,
        // 1400).
        int size = isHorizontal ?
                (screenHeight - cropInset * 2) : (screenWidth - cropInset * 2);
        int left = isHorizontal ? (screenWidth - size) / 2 : cropInset;
        int top = isHorizontal ? cropInset : (screenHeight - size) / 2;
        int right = isHorizontal ?
                (left + size) : (cropInset + size);
        int bottom = isHorizontal ? (cropInset + size) : (top + size);

        // Four bands cover everything outside the square: full-width strips above and below it,
        // then left and right pieces between them, so no area is dimmed twice.
        canvas.drawRect(0, 0, cropRight, top, this.paint);
        canvas.drawRect(0, bottom, cropRight, cropBottom, this.paint);
        canvas.drawRect(0, top, left, bottom, this.paint);
        canvas.drawRect(right, top, cropRight, bottom, this.paint);

        this.paint.setColor(this.lineColor);
        this.paint.setStrokeWidth(2.0F);
        canvas.drawLine(left, top,left, bottom, this.paint);
        canvas.drawLine(right, top,right, bottom, this.paint);
        canvas.drawLine(left, top,right, top, this.paint);
        canvas.drawLine(left, bottom,right, bottom, this.paint);

        if(showGrid){
            int cropWidth = screenWidth;
            int cropHeight = screenHeight;
            // Both rectangle sides come from the shorter dimension; for example, 1080x1920 with
            // sideInset 50 and topInset 75 gives 980 wide by 930 tall, centered vertically. In
            // portrait this matches ClipSquareImageView's portraitSize and landscapeSize.
            int side = isHorizontal ? (screenHeight - topInset*2) : (screenWidth - sideInset * 2);
            int height = isHorizontal ? (screenHeight - sideInset*2) : (screenWidth - topInset * 2);
            left = isHorizontal ? (screenWidth - side) / 2 : sideInset;
            top = isHorizontal ? sideInset : (screenHeight - height) / 2;
            right = isHorizontal ? (left + side) : (sideInset + side);
            bottom = isHorizontal ? (sideInset + height) : (top + height);

            this.paint.setColor(highlightColor);
            this.paint.setStrokeWidth(2.0F);
            canvas.drawLine(left, top,left, bottom, this.paint);
            canvas.drawLine(right, top,right, bottom, this.paint);
            canvas.drawLine(left, top,right, top, this.paint);
            canvas.drawLine(left, bottom,right, bottom, this.paint);
        }
    }

    public boolean showGrid = false;

    /**
     * Toggles the yellow rectangle and requests a redraw.
     */
    public void setisShow(){
        if(showGrid){showGrid=false;}
        else{showGrid=true;}
        invalidate();
    }
}
