/*
 * Stand-in for UniversalMediaController (com.universalvideoview, com.linsea:universalvideoview, in
 * the customized build the old version used; not on Maven). Only the members the old version
 * calls: titles, full-screen state, show/hide, and the loading / error / completion states.
 */
package com.universalvideoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class UniversalMediaController extends FrameLayout {

    private UniversalVideoView player;
    private CharSequence title;
    private CharSequence moreTitle;
    private boolean fullscreen;
    private boolean showing;
    private boolean loading;
    private boolean error;
    private boolean complete;

    public UniversalMediaController(Context context) {
        super(context);
    }

    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setMediaPlayer(UniversalVideoView player) {
        this.player = player;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMoreTitle(String moreTitle) {
        this.moreTitle = moreTitle;
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public void show() {
        showing = true;
        setVisibility(View.VISIBLE);
    }

    public boolean isShowing() {
        return showing;
    }

    public void hide() {
        showing = false;
        setVisibility(View.INVISIBLE);
    }

    public void showLoading() {
        loading = true;
        error = false;
        show();
    }

    public void hideLoading() {
        loading = false;
    }

    public void showError() {
        loading = false;
        error = true;
        show();
    }

    public void showComplete() {
        complete = true;
        show();
    }

    public void hideComplete() {
        complete = false;
    }

    /** The "more" button of the completion screen. */
    public void onMoreClicked() {
        if (player != null && player.getVideoViewCallback() != null) {
            player.getVideoViewCallback().onCompleteMoreBtnCallBack();
        }
    }

    /** The replay button of the completion screen. */
    public void onReplayClicked() {
        hideComplete();
        if (player != null) {
            player.seekTo(0);
            player.start();
            if (player.getVideoViewCallback() != null) {
                player.getVideoViewCallback().onReplayCallBack();
            }
        }
    }
}
