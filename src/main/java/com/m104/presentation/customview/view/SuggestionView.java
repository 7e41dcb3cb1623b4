/*
 * Shows a rotating set of suggestion notes loaded from bundled JSON assets. The caller passes
 * parallel id and description lists to setSuggestion, which resets the index and triggers the
 * first load. Each tap on the next button loads the following id and wraps to the start after the
 * last one. Loading runs on the computation scheduler, reads hint/<id>.json through Gson and joins
 * the notes into one string. The result is delivered on the main thread, where the progress bar,
 * description and content views are toggled, and pending loads are held in a composite disposable
 * that is cleared on detach.
 */
package com.m104.presentation.customview.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.m104.presentation.R;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class SuggestionView extends ConstraintLayout {
    private TextView mTvLable, mTvNextBtn;
    private TextView mTvDesc, mTvContent;

    private Type mType;
    private String mTitle;
    private List<String> mIdList;
    private List<String> mDescList;
    /**
     * Position of the next id to load, shared by the id and description lists; it is advanced
     * inside each load and wrapped back to zero after the last entry.
     */
    private int mIndex;
    private ProgressBar mPbLoading;

    /**
     * Holds every pending load so they can all be dropped at once when the view leaves the window.
     */
    private CompositeDisposable mDisposables=new CompositeDisposable();
    private Gson mGson;

    public SuggestionView(Context context) {
        super(context);
        initComponents(context);
        onFinishInflate();
    }

    public SuggestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        initComponents(context);
    }

    public SuggestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initComponents(context);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SuggestionView, 0, 0);
        // Index 0 of the SuggestionView styleable is read as the title, and recycle must follow
        // the read to release the TypedArray.
        mTitle = attributes.getString(0);
        attributes.recycle();
    }

    private void initComponents(Context context) {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null)
            inflater.inflate(R.layout.cv_suggestion_view, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views exist only after the layout inflated in initComponents has finished, so
        // setSuggestion must not be called before this runs.
        mTvLable = findViewById(R.id.cv_label);
        if (mTitle != null)
            mTvLable.setText(mTitle);
        mTvNextBtn = findViewById(R.id.cv_button);
        mPbLoading = findViewById(R.id.cv_indeterminate_bar);
        mTvDesc = findViewById(R.id.cv_desc);
        mTvContent = findViewById(R.id.cv_content);

        mPbLoading.setVisibility(GONE);
        mTvDesc.setVisibility(GONE);
        mTvContent.setVisibility(GONE);

        // The button stays disabled until the first load delivers its result.
        mTvNextBtn.setEnabled(false);
        mTvNextBtn.setOnClickListener(v -> loadNextImpl());

        mGson = new Gson();
    }

    @Override
    protected void onDetachedFromWindow() {
        // clear disposes pending loads so their main-thread callback never touches the views after
        // detach, while leaving the container usable for loads started after a later reattach.
        mDisposables.clear();
        super.onDetachedFromWindow();
    }

    public void setSuggestion(Type type, List<String> idList, List<String> descList) {

        if (idList == null ||
                idList.size() == 0 ||
                descList == null ||
                descList.size() == 0)
            throw new IllegalArgumentException("ID List and Description list cannot be empty!");

        mType = type;
        // Both lists are copied, so later changes by the caller do not affect the rotation; the
        // description list needs at least as many entries as the id list because one index reads
        // both.
        mIdList = new ArrayList<>(idList);
        mDescList = new ArrayList<>(descList);

        mIndex  =0;
        // With a single id there is nothing to rotate to, so the button is hidden; INVISIBLE keeps
        // its space in the layout.
        mTvNextBtn.setVisibility(idList.size() > 1 ? VISIBLE : View.INVISIBLE);
        loadNextImpl();
    }

    private void loadNextImpl() {

        if (mIdList == null || mIdList.size() == 0) {
            mPbLoading.setVisibility(GONE);
            mTvDesc.setVisibility(GONE);
            mTvContent.setVisibility(GONE);
        }
        mPbLoading.setVisibility(VISIBLE);
        // Disabled while a load runs so taps cannot start overlapping loads.
        mTvNextBtn.setEnabled(false);
        String id = mIdList.get(mIndex),
                desc = mDescList.get(mIndex);

        // Wraps after reading: with three ids and mIndex 2, the increment gives 3, which
        // reaches the size, so the next load starts at 0.
        mIndex = ++mIndex >= mIdList.size() ? 0 : mIndex;
        mDisposables.add(Single.create((SingleEmitter<ReturnData> emitter) -> {

            StringBuilder stringBuilder = new StringBuilder(200);
            try {
                SuggestionEntity suggestionEntity = getJson(id);
                if (suggestionEntity != null &&
                        suggestionEntity.DATA != null &&
                        suggestionEntity.DATA.NOTES != null) {

                    int size = suggestionEntity.DATA.NOTES.size();
                    // Notes are joined with a newline between each pair and none at the end, so
                    // the notes a and b become a, newline, b.
                    for (int i = 0; i < size; i++) {
                        stringBuilder.append(suggestionEntity.DATA.NOTES.get(i));
                        if (i < size-1) {
                            stringBuilder.append("\n");
                        }
                    }
                }
            } catch (Exception e) {
                // Do nothing
            }
            // Any failure to open or parse the asset leaves the builder empty, which the result
            // handler treats as no content and hides both text views.
            ReturnData returnData = new ReturnData();
            returnData.content = stringBuilder.toString();
            returnData.desc = TextUtils.isEmpty(desc) ? "" : desc;
            emitter.onSuccess(returnData);
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Rotation is possible only with more than one id, matching the visibility
                    // chosen in setSuggestion.
                    mTvNextBtn.setEnabled(mIdList != null && mIdList.size() > 1);

                    if (!TextUtils.isEmpty(result.content)) {
                        mPbLoading.setVisibility(GONE);
                        mTvDesc.setVisibility(VISIBLE);
                        mTvContent.setVisibility(VISIBLE);
                        mTvContent.setText(result.content);
                    } else {
                        mPbLoading.setVisibility(GONE);
                        mTvDesc.setVisibility(GONE);
                        mTvContent.setVisibility(GONE);
                    }

                    mTvDesc.setText(result.desc);
                }));
    }

    @Nullable
    private SuggestionEntity getJson(String id) throws IOException{
        // Ids map to asset files under hint, so id 12 opens hint/12.json; a missing file throws
        // IOException to the caller.
        try (InputStream inputStream = getContext().getAssets().open(String.format("hint/%s.json", id));
             JsonReader jsonReader = new JsonReader(new InputStreamReader(inputStream))) {
            return mGson.fromJson(jsonReader, SuggestionEntity.class);
        }
    }

    public enum Type {
        JobCat
    }

    /**
     * Field names are upper case to match the JSON keys, since Gson maps fields by name by
     * default.
     */
    static class SuggestionEntity {
        public boolean SUCCESS;
        public DataEntity DATA;
    }

    static class ReturnData {
        public String desc;
        public String content;
    }

    static class DataEntity {
        public String ID;
        public List<String> NOTES;
    }
}
