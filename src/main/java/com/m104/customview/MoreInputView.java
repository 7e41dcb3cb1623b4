/*
 * Read-only input row that shows a title and a content text, falling back to a coloured hint when
 * the content is empty. The content text is saved with the view state. On restore it is sorted
 * into empty, hint or real text, so the right colour comes back.
 */
package com.m104.customview;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.m104.MainApp;
import com.m104.R;

import unnamed.StringUtils;
import unnamed.ViewUtils;

public class MoreInputView extends RelativeLayout {
    private TextView titleView;
    private TextView contentView;

    public MoreInputView(Context context) {
        super(context);
        initViews(context, null, 0);
    }

    public MoreInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs, 0);
    }

    public MoreInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs, defStyleAttr);
    }

    private void initViews(Context context, AttributeSet attrs, int defStyleAttr) {
        View v = inflate(context, R.layout.more_input_layout, this);
        titleView = ViewUtils.findView(v, R.id.titleView);
        contentView = ViewUtils.findView(v, R.id.contentView);
    }

    public void setTitle(String title) {
        this.titleView.setText(title);
    }

    public void setContent(String content) {
        // Uses the msg_input_hint2 string and the hint colour, so empty content shows that hint.
        setContent(content, MainApp.getInstance().getString(R.string.msg_input_hint2), ContextCompat.getColor(MainApp.getInstance(), R.color.more_input_hint_color));
    }

    /**
     * Real content always gets the more_input_txt_color colour; the color argument is used only
     * for the hint.
     */
    public void setContent(String content, String hint, int color) {
        if (StringUtils.isEmpty(content)) {
            setContentWithColor(hint, color);
        } else {
            contentView.setText(content);
            contentView.setTextColor(ContextCompat.getColor(MainApp.getInstance(), R.color.more_input_txt_color));
        }
    }

    /**
     * Returns the displayed text, which is the hint itself while the placeholder is showing.
     */
    public String getContent() {
        return contentView.getText().toString();
    }

    public void setContentWithColor(String content, int color) {
        contentView.setText(content);
        this.contentView.setTextColor(color);
    }

    public void setPlaceholderContent() {
        setContentWithColor(MainApp.getInstance().getString(R.string.msg_input_hint2), ContextCompat.getColor(MainApp.getInstance(), R.color.more_input_hint_color));
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Only the displayed text is stored, not whether it was a hint, so onRestoreInstanceState
        // compares it with the hint string to tell the two apart.
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.text = contentView.getText().toString();
        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Assumes the state came from onSaveInstanceState of this class; any other Parcelable
        // fails the cast. For example, a saved text equal to msg_input_hint2 is shown again in the
        // hint colour, while "Taipei" takes the setContent(String) path and gets the normal text
        // colour.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        if (StringUtils.isEmpty(ss.text)) {
            setContent(ss.text, "", ContextCompat.getColor(MainApp.getInstance(), R.color.more_input_hint_color));
        } else if (MainApp.getInstance().getString(R.string.msg_input_hint2).equals(ss.text)) {
            setContent("", MainApp.getInstance().getString(R.string.msg_input_hint2), ContextCompat.getColor(MainApp.getInstance(), R.color.more_input_hint_color));
        } else {
            setContent(ss.text);
        }
    }

    /**
     * The string is written after the parent's state and read back in the same order by the Parcel
     * constructor.
     */
    static class SavedState extends BaseSavedState {
        String text;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            this.text = in.readString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(this.text);
        }

        public static final Creator<SavedState> CREATOR =
                new Creator<SavedState>() {
                    public SavedState createFromParcel(Parcel in) {
                        return new SavedState(in);
                    }

                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };
    }

}
