/*
 * Builds a search bar from the searchbar layout that switches between a static text line, a
 * navigator bar, an editable search field and a display of a cached query, with optional icon
 * buttons that slide and fade in and out. Styled attributes are read in the constructor, views are
 * looked up and wired in onFinishInflate, and transformState then moves the bar between the four
 * State values, recording mCurrentState and telling a StateChanedNotifier. In TIP_BAR mode typed
 * text flows from the edit field's watcher to a SearchView.OnQueryTextListener and a QueryRecord
 * callback, whose results come back through setSuggesstion into the inner SuggesstionAdapter and
 * its two view holders. Most public setters touch views found in onFinishInflate, so they assume
 * it has already run.
 */
package com.privitra.modules.viewpattern.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privitra.modules.common.util.StringUtil;
import com.privitra.modules.common.util.ViewUtil;
import com.privitra.modules.viewpattern.R;
import com.privitra.modules.viewpattern.adapters.recyclerview.RecyclerViewBaseAdapter;
import com.privitra.modules.viewpattern.adapters.recyclerview.RecyclerViewBaseAdapter.ContainerModel;
import com.privitra.modules.viewpattern.adapters.recyclerview.RecyclerViewContainerAdapter;
import com.privitra.modules.viewpattern.adapters.recyclerview.viewholders.RecyclerViewViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * search bar widget
 */
public class SearchBarView extends CoordinatorLayout {

    /**
     * display mode
     */
    public enum Mode {
        /**
         * ORIGINAL_BAR keeps the outer home, search, option and delete icons and hides the
         * suggestion list; TIP_BAR turns those icons off, shows the list and enables the
         * QueryRecord and suggestion calls.
         */
        ORIGINAL_BAR, TIP_BAR
    }

    /**
     * Only transformState sets these; mCurrentState stays null until its first call, which
     * onFinishInflate makes with STATIC_DISPLAY.
     */
    public enum State {
        STATIC_DISPLAY, NAVIGATOR_DISPLAY, SEARCH_MODE, SEARCH_DISPLAY
    }

    /**
     * text changed listener
     */
    private TextWatcher mTextWatcher;
    /**
     * When true, text changes still reach mTextWatcher but no longer trigger the query listener's
     * onQueryTextChange or the QueryRecord lookup.
     */
    private boolean isOverrideTextWatcher = false;
    /**
     * Set from the searchBarViewMode attribute; most layout choices read it once in
     * onFinishInflate, while the text watcher, transformState and the suggestion methods check it
     * on every call.
     */
    private Mode mMode = Mode.ORIGINAL_BAR;
    private State mCurrentState;
    private InputMethodManager mImm;
    private Drawable mDrawableHome, mDrawableOption, mDrawableSearchIcon, mDrawableDelete, mDrawableLocation,
            mSuggestionItemIcon;

    private Drawable mSuggestionItemBackground, mSuggestionBackground, mSuggestionStaticBackground;

    private Drawable mDrawableMainContainer;

    private int mSuggestionDescriptionColor, mSuggestionMatchColor, mSuggestionHintColor, mSuggestionStaticTextColor,
            mSuggestionResultTextColor, mSuggestionRecordTextColor;

    /**
     * The edit, result and height values hold the attribute's pixel value divided by screen
     * density, as done in initAttrs.
     */
    private float mSuggestionCornerRadius,mSuggestionCardElevation,mSuggestionEditTextSize,mSuggestionResultTextSize,mSuggesstionHeight;

    /**
     * mCachedText is what SEARCH_DISPLAY shows in the static switcher; mStaticText is shown in
     * STATIC_DISPLAY, and mHintText in NAVIGATOR_DISPLAY and as the edit field's hint.
     */
    private String mHintText, mStaticText, mCachedText;
    private ImageView mImgHomeButton, mImgSearchIcon, mImgOptionButton, mImgDeleteButton, mImgClearText;
    private TextSwitcher mTxtSwitcherStaticText;
    private KeyPreEditText mEtSearchText;
    private CardView mCardView;
    private RecyclerView mRecyclerViewSuggesstion;
    private SearchView.OnQueryTextListener mQueryTextListener;
    private QueryRecord mQueryRecord;
    /**
     * Each flag decides whether transformState shows the matching outer icon in the states that
     * use it; TIP_BAR forces all four to false.
     */
    private boolean isNeedOutterHome = true, isNeedOutterSearch = true, isNeedOutterOptions = true,
            isNeedOutterDelete = true,hasDivider;
    private int mAnimationDuration;
    private View mVMainContainer;
    private ViewSwitcher.ViewFactory mFactory;

    private StateChanedNotifier mStateChanedNotifier;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Defaults to a SuggesstionAdapter in onFinishInflate; replacing it with another adapter type
     * makes setSuggesstion, clearSuggesstion and the item listener setters throw
     * UnsupportedOperationException.
     */
    private RecyclerView.Adapter mAdapter;

    /**
     * Built without attributes, so initAttrs is skipped and mode, flags, drawables, texts and
     * numbers keep their field defaults.
     */
    public SearchBarView(Context context) {
        super(context);
        initComponents(context);
    }

    public SearchBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        initComponents(context);
    }

    public SearchBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initComponents(context);
    }


    /**
     * Reads every styled attribute into fields before any child view is looked up; onFinishInflate
     * applies them. The TypedArray is recycled at the end, so any new read must come before
     * recycle.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SearchBarView, 0, 0);
        mStaticText = array.getString(R.styleable.SearchBarView_staticText);
        mHintText = array.getString(R.styleable.SearchBarView_hintText);
        mDrawableHome = array.getDrawable(R.styleable.SearchBarView_homeDrawable);
        mDrawableOption = array.getDrawable(R.styleable.SearchBarView_optionDrawable);
        mDrawableSearchIcon = array.getDrawable(R.styleable.SearchBarView_searchDrawable);
        mDrawableDelete = array.getDrawable(R.styleable.SearchBarView_deleteDrawable);

        mDrawableLocation = array.getDrawable(R.styleable.SearchBarView_locationDrawable);

        mDrawableMainContainer = array.getDrawable(R.styleable.SearchBarView_mainContainerDrawable);

        mAnimationDuration = array.getInt(R.styleable.SearchBarView_animationDuration, 200);
        isNeedOutterHome = array.getBoolean(R.styleable.SearchBarView_isNeedOutterHome, true);
        isNeedOutterSearch = array.getBoolean(R.styleable.SearchBarView_isNeedOutterSearch, true);
        isNeedOutterOptions = array.getBoolean(R.styleable.SearchBarView_isNeedOutterOptions, true);
        isNeedOutterDelete = array.getBoolean(R.styleable.SearchBarView_isNeedOutterDelete, true);
        // Mode 0 means ORIGINAL_BAR; any other value selects TIP_BAR and overrides the four
        // outer-icon flags read just above, whatever their own attributes say.
        if (0 == array.getInteger(R.styleable.SearchBarView_searchBarViewMode, 0)) {
            mMode = Mode.ORIGINAL_BAR;
        } else {
            mMode = Mode.TIP_BAR;
            isNeedOutterHome = false;
            isNeedOutterSearch = false;
            isNeedOutterOptions = false;
            isNeedOutterDelete = false;
        }

        // attribute for the searchbar with recordable
        mSuggestionItemIcon = array.getDrawable(R.styleable.SearchBarView_suggestionRecordIcon);

        mSuggestionItemBackground = array.getDrawable(R.styleable.SearchBarView_suggestionResultItemBackground);
        mSuggestionDescriptionColor = array.getColor(R.styleable.SearchBarView_suggestionDescriptionColor, ContextCompat.getColor(getContext(), R.color.color_333333));
        mSuggestionMatchColor = array.getColor(R.styleable.SearchBarView_suggestionMatchColor, ContextCompat.getColor(getContext(), R.color.color_333333));
        mSuggestionHintColor = array.getColor(R.styleable.SearchBarView_suggestionHintColor, ContextCompat.getColor(getContext(), R.color.color_333333));
        mSuggestionStaticTextColor = array.getColor(R.styleable.SearchBarView_suggestionStaticTextColor, ContextCompat.getColor(getContext(), R.color.color_333333));

        mSuggestionCornerRadius = array.getDimension(R.styleable.SearchBarView_suggestionCornerRadius, 0);
        mSuggestionCardElevation = array.getDimension(R.styleable.SearchBarView_suggestionCardElevation, 0);

        mSuggestionBackground = array.getDrawable(R.styleable.SearchBarView_suggestionBackground);
        mSuggestionStaticBackground = array.getDrawable(R.styleable.SearchBarView_suggestionStaticBackground);


        mSuggestionEditTextSize = array.getDimension(R.styleable.SearchBarView_suggestionEditTextSize, 16);
        mSuggestionResultTextSize = array.getDimension(R.styleable.SearchBarView_suggestionResultTextSize, 16);

        // getDimension returns pixels, so dividing by density turns them back into a unit later
        // applied as sp; for example 32 px at density 2.0 becomes 16.
        mSuggestionEditTextSize /= ViewUtil.getDensity(getContext());
        mSuggestionResultTextSize /= ViewUtil.getDensity(getContext());

        mSuggesstionHeight = array.getDimension(R.styleable.SearchBarView_suggestionHeight, 40);

        // The height gets the same division, and onFinishInflate passes it back through
        // ViewUtil.getPx for the switcher and edit field heights.
        mSuggesstionHeight /= ViewUtil.getDensity(getContext());

        mSuggestionResultTextColor = array.getColor(R.styleable.SearchBarView_suggestionResultTextColor, ContextCompat.getColor(getContext(), R.color.color_333333));

        mSuggestionRecordTextColor = array.getColor(R.styleable.SearchBarView_suggestionRecordTextColor, ContextCompat.getColor(getContext(), R.color.color_333333));

        hasDivider = array.getBoolean(R.styleable.SearchBarView_suggestionItemDivider, false);

        array.recycle();
    }

    /**
     * Inflates the layout with this view as parent; the children are looked up later in
     * onFinishInflate, not here.
     */
    private void initComponents(Context context) {
        inflate(context, R.layout.searchbar, this);
    }

    /**
     * Runs once this view's XML has been inflated. It looks up every child view, applies the
     * attributes read by initAttrs, picks the layout for the current mode, builds the text
     * switcher factory and wires the listeners, then enters STATIC_DISPLAY without animation.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mImm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        mVMainContainer = findViewById(R.id.id_coordiantor_main_contrainer);

        if (Mode.ORIGINAL_BAR == mMode) {
            // 设置4周的padding,留背景阴影
            mVMainContainer.setPadding(
                    Math.round(ViewUtil.getPx(getContext(), 8)),
                    Math.round(ViewUtil.getPx(getContext(), 8)),
                    Math.round(ViewUtil.getPx(getContext(), 8)),
                    Math.round(ViewUtil.getPx(getContext(), 8))
            );
        }

        mImgHomeButton = findViewById(R.id.id_img_home_icon);
        mImgSearchIcon = findViewById(R.id.id_img_search_icon);

        mTxtSwitcherStaticText = findViewById(R.id.id_txtswitcher_hint_text);
        mEtSearchText = findViewById(R.id.cv_sbv_edit_text);
        mImgOptionButton = findViewById(R.id.cv_sbv_option_icon);
        mImgDeleteButton = findViewById(R.id.cv_sbv_delete_icon);

        // The static switcher and the edit field get the same height, so swapping one for the
        // other across states keeps the bar the same size.
        mTxtSwitcherStaticText.getLayoutParams().height = Math.round(ViewUtil.getPx(getContext(),
                mSuggesstionHeight));

        mEtSearchText.getLayoutParams().height = Math.round(ViewUtil.getPx(getContext(),
                mSuggesstionHeight));

        mRecyclerViewSuggesstion = findViewById(R.id.id_recycler);

        if (Mode.TIP_BAR == mMode) {
            mRecyclerViewSuggesstion.setVisibility(VISIBLE);
        } else {
            mRecyclerViewSuggesstion.setVisibility(GONE);
        }

        // An adapter or layout manager supplied through setSuggestionAdapter before this point is
        // kept rather than replaced.
        if (null == mAdapter) {
            mAdapter = new SuggesstionAdapter();
        }

        mRecyclerViewSuggesstion.setAdapter(mAdapter);

        if (null == mLayoutManager) {
            mLayoutManager = new LinearLayoutManager(getContext());
        }

        mRecyclerViewSuggesstion.setLayoutManager(mLayoutManager);

        // The divider is added only here, so it depends on the attribute as read at inflation; the
        // horizontal_divider drawable supplies its look.
        if(hasDivider){
            DividerItemDecoration decoration = new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL);
            decoration.setDrawable(ContextCompat.getDrawable(getContext(),R.drawable.horizontal_divider));
            mRecyclerViewSuggesstion.addItemDecoration(decoration);
        }

        mCardView = findViewById(R.id.id_cardview_suggesstion);
        // These margin casts require the card view's parent in the layout to be a RelativeLayout;
        // any other parent type would throw ClassCastException.
        if(Mode.TIP_BAR == mMode) {

            mCardView.setRadius(mSuggestionCornerRadius);
            mCardView.setCardElevation(mSuggestionCardElevation);

            ((RelativeLayout.LayoutParams) mCardView.getLayoutParams()).leftMargin=Math.round(ViewUtil.getPx(getContext(), 2));
            ((RelativeLayout.LayoutParams) mCardView.getLayoutParams()).topMargin=Math.round(ViewUtil.getPx(getContext(), 1));
            ((RelativeLayout.LayoutParams) mCardView.getLayoutParams()).rightMargin=Math.round(ViewUtil.getPx(getContext(), 2));
            ((RelativeLayout.LayoutParams) mCardView.getLayoutParams()).bottomMargin=Math.round(ViewUtil.getPx(getContext(), 2));
        }

        mImgClearText = findViewById(R.id.id_img_delete);
        // The inline clear button exists only if a delete drawable was given; without one it stays
        // hidden, and the text watcher also never shows it.
        if (mDrawableDelete != null) {
            mImgClearText.setImageDrawable(mDrawableDelete);
            mImgClearText.setVisibility(VISIBLE);
        } else {
            mImgClearText.setVisibility(GONE);
        }

        // Clearing the text fires the text watcher, so listeners see an empty query; the button
        // then hides itself.
        mImgClearText.setOnClickListener((v) -> {
            if (mEtSearchText != null) {
                mEtSearchText.setText("");
                v.setVisibility(GONE);
            }
        });

        // The stored size is applied as sp, so the density division in initAttrs decides the final
        // size.
        mEtSearchText.setTextSize(TypedValue.COMPLEX_UNIT_SP,mSuggestionEditTextSize);

        // TIP_BAR drops the left and right icon frames, pads the inner linear container and uses
        // the suggestion backgrounds instead.
        if (Mode.TIP_BAR == mMode) {

            if (null != mSuggestionStaticBackground) {
                mTxtSwitcherStaticText.setBackground(mSuggestionStaticBackground);
            }

            mRecyclerViewSuggesstion.setVisibility(VISIBLE);

            findViewById(R.id.id_linear).setPadding(
                    Math.round(ViewUtil.getPx(getContext(), 8)),
                    0,
                    Math.round(ViewUtil.getPx(getContext(), 8)),
                    0);

            if (null != mSuggestionBackground) {
                findViewById(R.id.id_linear).setBackground(mSuggestionBackground);
            }

            findViewById(R.id.id_frame_right).setVisibility(GONE);
            findViewById(R.id.id_frame_left).setVisibility(GONE);
        } else {
            // ORIGINAL_BAR never shows the inline clear button or the list.
            mImgClearText.setVisibility(GONE);
            mRecyclerViewSuggesstion.setVisibility(GONE);
        }

        // ViewSwitcher.setFactory builds both child text views at once, so the factory must be set
        // before setCurrentText and reads the size and colour fields already filled by initAttrs.
        if (mTxtSwitcherStaticText != null) {
            if (Mode.TIP_BAR != mMode) {
                // ORIGINAL_BAR children use a fixed grey colour resource, and the switcher itself
                // carries the 8-unit padding on all sides.
                mFactory = () -> {
                    TextView textView = new TextView(getContext());
                    textView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    textView.setTextSize(mSuggestionEditTextSize);
                    textView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_b5b5b5, null));
                    textView.setMaxLines(1);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    return textView;
                };
                mTxtSwitcherStaticText.setFactory(mFactory);
                mTxtSwitcherStaticText.setCurrentText(mStaticText);

                mTxtSwitcherStaticText.setInAnimation(
                        AnimationUtils.loadAnimation(getContext(), R.anim.anim_text_slide_in_from_top));
                mTxtSwitcherStaticText.setOutAnimation(
                        AnimationUtils.loadAnimation(getContext(), R.anim.anim_text_slide_out_to_bottom));


                mTxtSwitcherStaticText.setPadding(
                        Math.round(ViewUtil.getPx(getContext(), 8)),
                        Math.round(ViewUtil.getPx(getContext(), 8)),
                        Math.round(ViewUtil.getPx(getContext(), 8)),
                        Math.round(ViewUtil.getPx(getContext(), 8)));


            } else {
                // TIP_BAR children take the description colour and carry their own side padding,
                // and the switcher gets small margins instead of padding; those margin casts again
                // need a RelativeLayout parent.
                mFactory = () -> {
                    TextView textView = new TextView(getContext());
                    textView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

                    textView.setPadding(
                            Math.round(ViewUtil.getPx(getContext(), 8)),
                            0,
                            Math.round(ViewUtil.getPx(getContext(), 8)),
                            0);

                    textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);

                    textView.setTextSize(mSuggestionEditTextSize);

                    textView.setTextColor(mSuggestionDescriptionColor);

                    textView.setMaxLines(1);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    return textView;
                };
                mTxtSwitcherStaticText.setFactory(mFactory);
                mTxtSwitcherStaticText.setCurrentText(mStaticText);

                ((RelativeLayout.LayoutParams) mTxtSwitcherStaticText.getLayoutParams()).leftMargin=Math.round(ViewUtil.getPx(getContext(), 2));
                ((RelativeLayout.LayoutParams) mTxtSwitcherStaticText.getLayoutParams()).topMargin=Math.round(ViewUtil.getPx(getContext(), 1));
                ((RelativeLayout.LayoutParams) mTxtSwitcherStaticText.getLayoutParams()).rightMargin=Math.round(ViewUtil.getPx(getContext(), 2));
                ((RelativeLayout.LayoutParams) mTxtSwitcherStaticText.getLayoutParams()).bottomMargin=Math.round(ViewUtil.getPx(getContext(), 2));

            }

        }
        // Each outer icon keeps the image from the layout unless its attribute gave a drawable.
        if (mImgHomeButton != null) {
            if (mDrawableHome != null) {
                mImgHomeButton.setImageDrawable(mDrawableHome);
            }
        }
        if (mImgOptionButton != null) {
            if (mDrawableOption != null) {
                mImgOptionButton.setImageDrawable(mDrawableOption);
            }
        }
        if (mImgSearchIcon != null) {
            if (mDrawableSearchIcon != null) {
                mImgSearchIcon.setImageDrawable(mDrawableSearchIcon);
            }
        }
        if (mImgDeleteButton != null) {
            if (mDrawableDelete != null) {
                mImgDeleteButton.setImageDrawable(mDrawableDelete);
            }
        }

        // mCurrentState is still null here, so this first transition always runs even though no
        // state was set before.
        transformState(State.STATIC_DISPLAY, false);

        if (mEtSearchText != null) {
            mEtSearchText.setTextColor(mSuggestionDescriptionColor);
            mEtSearchText.setHintTextColor(mSuggestionHintColor);
            mEtSearchText.setHint(mHintText);
            // Only IME_ACTION_DONE submits the query, and only when a query listener is set; other
            // actions return false so the default handling continues. setEditorActionListener
            // replaces this handler entirely.
            mEtSearchText.setOnEditorActionListener((v, actionId, event) -> {
                if (EditorInfo.IME_ACTION_DONE == actionId) {
                    if (mQueryTextListener != null) {
                        mQueryTextListener.onQueryTextSubmit(mEtSearchText.getText().toString());
                        return true;
                    }
                }
                return false;
            });
            // The caller's mTextWatcher sees every callback, while the query listener and
            // QueryRecord calls are skipped when isOverrideTextWatcher is true.
            mEtSearchText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    if (mTextWatcher != null) {
                        mTextWatcher.beforeTextChanged(s, start, count, after);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // In TIP_BAR the clear button follows the text: shown for any non-empty text
                    // when a delete drawable exists, hidden otherwise.
                    if (Mode.TIP_BAR == mMode) {
                        if (s.toString().length() > 0 && mImgClearText != null
                                && mDrawableDelete != null) {
                            mImgClearText.setVisibility(VISIBLE);
                        } else {
                            mImgClearText.setVisibility(GONE);
                        }
                    }
                    if (mTextWatcher != null) {
                        mTextWatcher.onTextChanged(s, start, before, count);
                    }
                    if (!isOverrideTextWatcher) {
                        if (mQueryTextListener != null) {
                            mQueryTextListener.onQueryTextChange(s.toString());
                        }

                        // Each change in TIP_BAR asks the QueryRecord with the full current text;
                        // typing c then a calls query with "c" and then "ca".
                        if (Mode.TIP_BAR == mMode && null != mQueryRecord) {
                            mQueryRecord.query(SearchBarView.this, s.toString());
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (mTextWatcher != null) {
                        mTextWatcher.afterTextChanged(s);
                    }
                }
            });
            // Losing focus hides the keyboard, so the clearFocus calls in transformState also
            // close it.
            mEtSearchText.setOnFocusChangeListener((v, hasFocus) -> {
                if (!hasFocus) {
                    mImm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            });
        }
        if (mImgDeleteButton != null) {
            // The outer delete icon only empties the text; setDeleteClickedListener replaces this
            // handler.
            mImgDeleteButton.setOnClickListener((view) -> {
                if (mEtSearchText != null) {
                    mEtSearchText.setText("");
                }
            });
        }
    }

    /**
     * Does nothing if called before onFinishInflate has found the edit field.
     */
    public void setKeyPreImeCallback(KeyPreEditText.KeyPreImeCallback callback) {
        if (mEtSearchText != null) {
            mEtSearchText.setKeyPreImeCallback(callback);
        }
    }

    /**
     * @param textWatcher listener
     * @param isOverride  isOverride history function. default is false
     */
    public void setTextChangedListener(TextWatcher textWatcher, boolean isOverride) {
        this.mTextWatcher = textWatcher;
        this.isOverrideTextWatcher = isOverride;
    }

    /**
     * Keeps the query listener and QueryRecord calls active alongside the given watcher.
     */
    public void setTextChangedListener(TextWatcher textWatcher) {
        this.setTextChangedListener(textWatcher, false);
    }

    /**
     * Only stores the mode; choices already made in onFinishInflate such as factory, margins and
     * visibility are not redone, while later text changes, transitions and suggestion calls follow
     * the new value.
     */
    public void setMode(Mode mode) {
        this.mMode = mode;
    }

    /**
     * Called in TIP_BAR with this view and the full current text on each text change that is not
     * overridden and on each entry into SEARCH_MODE.
     */
    public interface QueryRecord {
        void query(SearchBarView view, String keyWord);
    }

    public void setQueryRecord(QueryRecord listener) {
        mQueryRecord = listener;

    }
    /**
     * Before onFinishInflate only the field is set, and onFinishInflate attaches it later;
     * afterwards it is attached at once.
     */
    public void setSuggestionAdapter(RecyclerView.Adapter adapter){
        this.mAdapter = adapter;

        if(null!=mRecyclerViewSuggesstion){
            mRecyclerViewSuggesstion.setAdapter(adapter);
        }
    }
    /**
     * Stores both so onFinishInflate can attach them if the views are not ready yet; otherwise the
     * adapter and manager are attached at once.
     */
    public void setSuggestionAdapter(RecyclerView.LayoutManager manager,
                                     RecyclerView.Adapter adapter){
        this.mAdapter = adapter;
        this.mLayoutManager = manager;

        if(null!=mRecyclerViewSuggesstion){

            setSuggestionAdapter(adapter);
            mRecyclerViewSuggesstion.setLayoutManager(manager);

        }
    }

    /**
     * Wraps each string into a ContainerModel holding a one-entry map from tagMd5 to the string,
     * after clearing old rows; the online holder highlights the key inside the value. For example
     * key "ca" and list ["cat", "scar"] give two ONLINE rows with characters 0 to 1 and 1 to 2
     * coloured. The whole call is ignored in ORIGINAL_BAR.
     */
    public void setSuggesstion(String tagMd5, List<String> list) {
        if (Mode.ORIGINAL_BAR == mMode) {
            return;
        }

        if (mAdapter instanceof SuggesstionAdapter) {
            clearSuggesstion();

            int length = mEtSearchText.getText().toString().length();

            int suggesstionType;

            // Rows are RECORD type whenever the edit field is empty and ONLINE once text has been
            // typed; a null list simply adds no rows.
            if (null == list || length <= 0)
                suggesstionType = SuggesstionAdapter.SUGGESSTION_RECORD;
            else
                suggesstionType = SuggesstionAdapter.SUGGESSTION_ONLINE;

            List<ContainerModel> contianerModeList = new ArrayList<>();
            if (null != list) {
                for (String item :
                        list) {
                    Map<String, String> map = new HashMap<>();
                    map.put(tagMd5, item);
                    ContainerModel model = new ContainerModel(
                            suggesstionType,
                            map);
                    contianerModeList.add(model);
                }
            }

            ((SuggesstionAdapter) mAdapter).addAll(
                    contianerModeList);

            // The splitter view is shown only when at least one row was added.
            if (contianerModeList.size() > 0) {
                findViewById(R.id.id_view_splite).setVisibility(VISIBLE);
            } else {
                findViewById(R.id.id_view_splite).setVisibility(GONE);
            }
        } else {
            throw new UnsupportedOperationException("You must implements ListOperator");
        }

    }

    /**
     * Uses the current edit text as the map key, so each suggestion is highlighted where it
     * contains what was typed.
     */
    public void setSuggesstion(List<String> list) {
        setSuggesstion(mEtSearchText.getText().toString(), list);
    }

    /**
     * clear the suggestion list data
     */
    public void clearSuggesstion() {
        // Ignored in ORIGINAL_BAR; in TIP_BAR it throws unless the adapter is a
        // SuggesstionAdapter, and NAVIGATOR_DISPLAY transitions in TIP_BAR call it.
        if (Mode.ORIGINAL_BAR == mMode) {
            return;
        }

        if (mAdapter instanceof SuggesstionAdapter)
            ((SuggesstionAdapter) mAdapter).clearAllData();
        else
            throw new UnsupportedOperationException("You must override clearSuggesstion().");
    }


    /**
     * Picks a row layout from the model type: SUGGESSTION_RECORD rows show the value beside the
     * record icon, SUGGESSTION_ONLINE rows highlight the matched key, and any other type falls
     * back to the base adapter.
     */
    public class SuggesstionAdapter<T extends RecyclerViewBaseAdapter.ContainerModel>
            extends RecyclerViewContainerAdapter {

        /**
         * setSuggesstion passes these values as each ContainerModel's first argument, and
         * onCreateViewHolder compares viewType against them.
         */
        public final static int SUGGESSTION_RECORD = 1;
        public final static int SUGGESSTION_ONLINE = 2;

        public SuggesstionAdapter() {
        }

        public SuggesstionAdapter(List<T> list) {
            this.addAll(list);
        }

        /**
         * Empties the list returned by getListItems and refreshes the whole view; an empty or null
         * list returns early without a refresh.
         */
        public void clearAllData() {
            List<ContainerModel> list = getListItems();
            if (list == null || list.size() == 0) {
                return;
            }
            int itemSize = list.size();
            list.clear();
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerViewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (SUGGESSTION_RECORD == viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.viewholder_suggesstion_record,
                        parent,
                        false);
                return new SuggesstionRecordViewHolder(view);
            } else if (SUGGESSTION_ONLINE == viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.viewholder_suggestion_online,
                        parent,
                        false);
                return new SuggesstionOnLineViewHolder(view);
            }
            return super.onCreateViewHolder(parent, viewType);
        }


    }

    /**
     * Binds a record row: the text is the value of the model map's first entry, styled with the
     * record colour and result size, with mSuggestionItemIcon beside it.
     */
    private class SuggesstionRecordViewHolder extends RecyclerViewViewHolder<ContainerModel> {

        public SuggesstionRecordViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindViewHolder(List<ContainerModel> list, int position) {

            final ContainerModel model = list.get(position);

            // Before calling the listener the row view's tag is set to the model map, so a click
            // listener can read the key and value from view.getTag(); nothing happens if the
            // listener reference yields null.
            itemView.setOnClickListener(v -> {
                if (mRefItemClickListener.get() != null) {
                    v.setTag(model._Model);
                    mRefItemClickListener.get()
                            .onItemClick(v, position, v.getId());
                }
            });

            if (null != mSuggestionItemBackground) {
                itemView.setBackground(mSuggestionItemBackground);
            }

            if (model._Model instanceof Map) {
                Map.Entry<String, String> entry = null;

                // Only the first entry is read; setSuggesstion always builds one-entry maps, and
                // an empty map shows an empty string.
                Set<Map.Entry<String, String>> set = ((Map) model._Model).entrySet();
                if (set.iterator().hasNext()) {
                    entry = set.iterator().next();
                }
                TextView tv = (TextView) ViewUtil.findViewByIdWithViewGroup(
                        (ViewGroup) itemView,
                        R.id.id_tv_description);
                tv.setText(entry != null ? entry.getValue() : "");

                tv.setTextColor(mSuggestionRecordTextColor);
                // setTextSize without a unit treats the value as sp.
                tv.setTextSize(mSuggestionResultTextSize);

                ImageView imgView = (ImageView) ViewUtil.findViewByIdWithViewGroup((ViewGroup) itemView,
                        R.id.id_img_record_icon);
                imgView.setImageDrawable(mSuggestionItemIcon);
            }
        }
    }

    /**
     * Binds an online row and colours the first occurrence of the map key inside the value with
     * mSuggestionMatchColor.
     */
    private class SuggesstionOnLineViewHolder extends RecyclerViewViewHolder<ContainerModel> {

        public SuggesstionOnLineViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindViewHolder(List<ContainerModel> list, int position) {

            final ContainerModel model = list.get(position);
            itemView.setOnClickListener(v -> {
                if (mRefItemClickListener.get() != null) {
                    v.setTag(model._Model);
                    mRefItemClickListener.get()
                            .onItemClick(v, position, v.getId());
                }
            });
            if (null != mSuggestionItemBackground) {
                itemView.setBackground(mSuggestionItemBackground);
            }

            if (model._Model instanceof Map) {
                TextView tv = (TextView) ViewUtil.findViewByIdWithViewGroup(
                        (ViewGroup) itemView,
                        R.id.id_tv_description);

                tv.setTextColor(mSuggestionResultTextColor);
                tv.setTextSize(mSuggestionResultTextSize);

                Map.Entry<String, String> entry = null;
                Set<Map.Entry<String, String>> set = ((Map) model._Model).entrySet();
                if (set.iterator().hasNext()) {
                    entry = set.iterator().next();
                }

                if (entry == null)
                    return;

                String key = entry.getKey();
                String val = entry.getValue();

                // indexOf is case sensitive, so key "Ca" in value "cat" gives -1 and the plain
                // value is shown. For key "ca" in "scar" start is 1 and end is 1 + 2 = 3, so
                // characters 1 and 2 are coloured.
                int startIndex = val.indexOf(key);
                if (startIndex == -1) {
                    tv.setText(val);
                    return;
                }

                int endIndex = startIndex + key.length();
                Spannable spannable;
                spannable = new SpannableString(val);

                // highlight the matched keyword
                spannable.setSpan(
                        new ForegroundColorSpan(mSuggestionMatchColor),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                tv.setText(spannable);
            }
        }
    }

    /**
     * The outline follows the background drawable so an elevation shadow takes its shape; it is
     * set again on each size change.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setOutlineProvider(ViewOutlineProvider.BACKGROUND);
    }

    /**
     * Builds a combined fade and horizontal slide for one icon toward the target visibility;
     * returns an empty set when the view already has it, so callers may pass no-op sets to
     * playTogether.
     */
    private AnimatorSet getViewAnimator(View view, final int visibility, boolean isLeftOrRight, long duration) {
        if (view.getVisibility() == visibility) {
            return new AnimatorSet();
        }
        // Alpha runs 0 to 1 when showing and 1 to 0 when hiding, over half the slide duration,
        // e.g. 100 ms for a 200 ms slide.
        ObjectAnimator animationAlpha = ObjectAnimator.ofFloat(
                view, "alpha",
                new float[]{visibility == View.VISIBLE ? 0.0f : 1.0f, visibility != View.VISIBLE ? 0.0f : 1.0f});
        animationAlpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // A view being shown must become visible at the start so the fade is seen; a view
                // being hidden keeps its visibility until the end.
                if (visibility == View.VISIBLE) {
                    view.setVisibility(visibility);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animationAlpha.removeAllListeners();
                // After hiding, alpha is reset to 1 and, in the slide listener, translation to 0,
                // so a later direct setVisibility(VISIBLE) shows the view opaque and in place.
                if (visibility != View.VISIBLE) {
                    view.setVisibility(visibility);
                    view.setAlpha(1.0f);
                }
            }
        });
        animationAlpha.setDuration(duration / 2);

        int translationStart, translationEnd;

        // isLeftOrRight true slides on the left: showing a 48 px wide icon moves it from -48 to 0
        // and hiding moves it from 0 to -48; false uses +48 instead. A view with width 0 only
        // fades.
        if (visibility == View.VISIBLE) {
            translationStart = view.getWidth();
            translationStart = isLeftOrRight ? -translationStart : translationStart;
            translationEnd = 0;
        } else {
            translationStart = 0;
            translationEnd = isLeftOrRight ? -view.getWidth() : view.getWidth();
        }
        ObjectAnimator animationTranslation = ObjectAnimator.ofFloat(
                view, "translationX",
                new float[]{translationStart, translationEnd});
        animationTranslation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (visibility == View.VISIBLE) {
                    view.setVisibility(visibility);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animationTranslation.removeAllListeners();
                if (visibility != View.VISIBLE) {
                    view.setVisibility(visibility);
                    view.setTranslationX(0f);
                }
            }
        });
        animationTranslation.setDuration(duration);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animationAlpha, animationTranslation);
        return animatorSet;
    }

    public String getCachedText() {
        return mCachedText;
    }

    /**
     * Updates the visible text only in SEARCH_DISPLAY; in other states the value is kept and shown
     * by the next SEARCH_DISPLAY transition.
     */
    public void setCachedText(String mCachedText) {
        this.mCachedText = mCachedText;
        if (mCurrentState == State.SEARCH_DISPLAY) {
            mTxtSwitcherStaticText.setText(mCachedText);
        }
    }

    public State getState() {
        return mCurrentState;
    }

    public void setStateChanedNotifier(StateChanedNotifier stateChanedNotifier) {
        this.mStateChanedNotifier = stateChanedNotifier;
    }

    /**
     * Notifies with the new and previous states after switching; the notifier fires even when the
     * state was already current, because the early return sits in the three-argument overload.
     */
    public void transformState(State state, boolean animated) {
        State prevState = getState();
        this.transformState(state, animated, null);
        if (mStateChanedNotifier != null) {
            mStateChanedNotifier.notified(state, prevState);
        }
    }

    /**
     * switch the search bar state
     */
    public void transformState(State state, boolean animated, Animator.AnimatorListener animatorListener) {

        // Returns at once if already in the requested state, so no animation runs and the listener
        // is not called; mCurrentState is updated only after the chosen branch finishes.
        if (mCurrentState == state) {
            return;
        }
        // The caller's listener is attached to this outer set, which gets children and is started
        // only when animated is true, so without animation the listener is not notified.
        AnimatorSet animatorSet = new AnimatorSet();

        if (animatorListener != null) {
            animatorSet.addListener(animatorListener);
        }

        switch (state) {
            // STATIC_DISPLAY shows mStaticText, keeps the edit field INVISIBLE so it holds its
            // space, shows only the search icon if its flag allows, and drops focus, which hides
            // the keyboard.
            case STATIC_DISPLAY:
                mTxtSwitcherStaticText.setVisibility(VISIBLE);
                mEtSearchText.setVisibility(INVISIBLE);
                mCardView.setVisibility(INVISIBLE);

                // Animated icons use a fixed 200 ms instead of mAnimationDuration, and setText
                // lets the switcher run its in and out text animations; setCurrentText in the
                // other branch swaps the text without them.
                if (animated) {
                    animatorSet.playTogether(
                            getViewAnimator(mImgHomeButton, View.GONE, true, 200),
                            getViewAnimator(
                                    mImgSearchIcon,
                                    isNeedOutterSearch ? View.VISIBLE : View.GONE,
                                    true,
                                    200),
                            getViewAnimator(mImgOptionButton, View.GONE, false, 200),
                            getViewAnimator(mImgDeleteButton, View.GONE, false, 200));
                    animatorSet.start();
                    mTxtSwitcherStaticText.setText(mStaticText);
                } else {
                    mTxtSwitcherStaticText.setCurrentText(mStaticText);
                    mImgHomeButton.setVisibility(View.GONE);
                    mImgSearchIcon.setVisibility(isNeedOutterSearch ? View.VISIBLE : View.GONE);
                    mImgOptionButton.setVisibility(View.GONE);
                    mImgDeleteButton.setVisibility(View.GONE);
                }
                // Full background alpha here restores what SEARCH_MODE set to 0; the drawable is
                // changed in place.
                Drawable background = mVMainContainer.getBackground();
                if (background != null) {
                    background.setAlpha(0xff);
                }
                mEtSearchText.clearFocus();
                break;
            // NAVIGATOR_DISPLAY shows mHintText with the home and option icons their flags allow
            // and removes the edit field and card from layout.
            case NAVIGATOR_DISPLAY:
                mTxtSwitcherStaticText.setVisibility(VISIBLE);
                mEtSearchText.setVisibility(GONE);

                mCardView.setVisibility(GONE);

                mRecyclerViewSuggesstion.requestLayout();

                if (animated) {
                    animatorSet.playTogether(
                            getViewAnimator(mImgSearchIcon, View.GONE, true, 200),
                            getViewAnimator(mImgHomeButton, isNeedOutterHome ? View.VISIBLE : View.GONE, true, 200),
                            getViewAnimator(mImgOptionButton, isNeedOutterOptions ? View.VISIBLE : View.GONE, false, 200),
                            getViewAnimator(mImgDeleteButton, View.GONE, false, 200));
                    animatorSet.start();
                    mTxtSwitcherStaticText.setText(mHintText);
                } else {
                    mTxtSwitcherStaticText.setCurrentText(mHintText);
                    mImgHomeButton.setVisibility(isNeedOutterHome ? View.VISIBLE : View.GONE);
                    mImgSearchIcon.setVisibility(View.GONE);
                    mImgOptionButton.setVisibility(isNeedOutterOptions ? View.VISIBLE : View.GONE);
                    mImgDeleteButton.setVisibility(View.GONE);
                }
                background = mVMainContainer.getBackground();
                if (background != null) {
                    background.setAlpha(0xff);
                }
                mEtSearchText.clearFocus();

                // In TIP_BAR the switcher mirrors the edit field, using its hint when the text is
                // empty, while the suggestions are cleared and the mask and relative container
                // hidden.
                if (Mode.TIP_BAR == mMode) {
                    if (StringUtil.isNullOrEmpty(mEtSearchText.getText().toString())) {
                        mTxtSwitcherStaticText.setCurrentText(mEtSearchText.getHint());
                    } else {
                        mTxtSwitcherStaticText.setCurrentText(mEtSearchText.getText());
                    }
                    mImgClearText.setVisibility(GONE);
                    clearSuggesstion();
                    findViewById(R.id.id_mask).setVisibility(GONE);
                    findViewById(R.id.id_releative).setVisibility(GONE);
                }
                break;
            // SEARCH_MODE shows the edit field and card, shows home and delete icons as their
            // flags allow, makes the container background fully transparent and moves focus to the
            // field.
            case SEARCH_MODE:
                mTxtSwitcherStaticText.setVisibility(GONE);
                mEtSearchText.setVisibility(VISIBLE);

                mCardView.setVisibility(VISIBLE);

                if (animated) {
                    animatorSet.playTogether(
                            getViewAnimator(mImgSearchIcon, View.GONE, true, mAnimationDuration),
                            getViewAnimator(
                                    mImgHomeButton,
                                    isNeedOutterHome ? View.VISIBLE : View.GONE,
                                    true,
                                    mAnimationDuration),
                            getViewAnimator(mImgOptionButton, View.GONE, false, mAnimationDuration),
                            getViewAnimator(
                                    mImgDeleteButton,
                                    isNeedOutterDelete ? View.VISIBLE : View.GONE,
                                    false,
                                    mAnimationDuration));
                    animatorSet.start();
                } else {
                    mImgHomeButton.setVisibility(isNeedOutterHome ? View.VISIBLE : View.GONE);
                    mImgSearchIcon.setVisibility(View.GONE);
                    mImgOptionButton.setVisibility(View.GONE);
                    mImgDeleteButton.setVisibility(isNeedOutterDelete ? View.VISIBLE : View.GONE);
                }
                background = mVMainContainer.getBackground();
                if (background != null) {
                    background.setAlpha(0x00);
                }
                // Focus is requested before showSoftInput so the keyboard targets the edit field.
                mEtSearchText.requestFocus();
                mImm.showSoftInput(mEtSearchText, InputMethodManager.SHOW_IMPLICIT);

                // TIP_BAR asks the QueryRecord for suggestions for the text already in the field,
                // shows the mask and relative container, and shows the clear button only for
                // non-empty text.
                if (Mode.TIP_BAR == mMode) {
                    if (null != mQueryRecord) {
                        String keyWord = mEtSearchText.getText().toString();
                        mQueryRecord.query(SearchBarView.this, keyWord);
                    }
                    findViewById(R.id.id_mask).setVisibility(VISIBLE);

                    if (mEtSearchText.getText().length() > 0) {
                        mImgClearText.setVisibility(VISIBLE);
                    } else {
                        mImgClearText.setVisibility(GONE);
                    }
                    findViewById(R.id.id_releative).setVisibility(VISIBLE);
                }
                break;
            // SEARCH_DISPLAY shows mCachedText with the home icon visible regardless of
            // isNeedOutterHome and drops focus from the edit field.
            case SEARCH_DISPLAY:
                mTxtSwitcherStaticText.setVisibility(VISIBLE);
                mEtSearchText.setVisibility(GONE);
                mCardView.setVisibility(GONE);
                if (animated) {
                    animatorSet.playTogether(
                            getViewAnimator(mImgSearchIcon, View.GONE, true, mAnimationDuration),
                            getViewAnimator(mImgHomeButton, View.VISIBLE, true, mAnimationDuration),
                            getViewAnimator(mImgOptionButton, View.GONE, false, mAnimationDuration),
                            getViewAnimator(mImgDeleteButton, View.GONE, false, mAnimationDuration));
                    animatorSet.start();
                    mTxtSwitcherStaticText.setText(mCachedText);
                } else {
                    mTxtSwitcherStaticText.setCurrentText(mCachedText);
                    mImgHomeButton.setVisibility(View.VISIBLE);
                    mImgSearchIcon.setVisibility(View.GONE);
                    mImgOptionButton.setVisibility(View.GONE);
                    mImgDeleteButton.setVisibility(View.GONE);
                }
                background = mVMainContainer.getBackground();
                if (background != null) {
                    background.setAlpha(0xff);
                }
                mEtSearchText.clearFocus();
                break;
        }
        mCurrentState = state;
    }

    /**
     * Replaces any click listener on the home icon; ignored before onFinishInflate has found it.
     */
    public void setHomeClickedListener(OnClickListener listener) {
        if (mImgHomeButton != null) {
            mImgHomeButton.setOnClickListener(listener);
        }
    }

    public void removeHomeClickedListener() {
        if (mImgHomeButton != null) {
            mImgHomeButton.setOnClickListener(null);
        }
    }

    public void setOptionClickedListener(OnClickListener listener) {
        if (mImgOptionButton != null) {
            mImgOptionButton.setOnClickListener(listener);
        }
    }

    public void removeOptionClickedListener() {
        if (mImgOptionButton != null) {
            mImgOptionButton.setOnClickListener(null);
        }
    }


    /**
     * Replaces the default handler from onFinishInflate that empties the edit field.
     */
    public void setDeleteClickedListener(OnClickListener listener) {
        if (mImgDeleteButton != null) {
            mImgDeleteButton.setOnClickListener(listener);
        }
    }

    public void removeDeleteClickedListener() {
        if (mImgDeleteButton != null) {
            mImgDeleteButton.setOnClickListener(null);
        }
    }

    /**
     * The listener receives onQueryTextChange from the text watcher and onQueryTextSubmit from the
     * DONE action and setQuery; its return values are not used.
     */
    public void setSearchViewChange(SearchView.OnQueryTextListener listener) {

        this.mQueryTextListener = listener;
    }

    /**
     * remove current SearchView listener
     */
    public void removeQueryTextListener() {
        mQueryTextListener = null;
    }

    /**
     * Setting the text fires the watcher first, so onQueryTextChange and the QueryRecord may run
     * before the optional submit, which happens only when submit is true and a listener is set.
     */
    public void setQuery(String query, boolean submit) {
        Log.v("m104v2", "setQuery(" + query + ", " + submit + ")");
        if (mEtSearchText != null) {
            mEtSearchText.setText(query);
        }
        if (mQueryTextListener != null && submit) {
            mQueryTextListener.onQueryTextSubmit(query);
        }
    }

    /**
     * Returns an empty string rather than null before onFinishInflate.
     */
    public String getQuery() {
        return mEtSearchText != null ? mEtSearchText.getText().toString() : "";
    }

    /**
     * preState is whatever getState returned before the call, which is null before the first
     * transition.
     */
    public interface StateChanedNotifier {
        /**
         * newState new state
         * preState previous state
         *
         * @param newState
         */
        void notified(State newState, State preState);
    }

    /**
     * @param listener set click listener
     */

    public void setItemClickListener(final OnClickListener listener) {
        // Wraps a plain click listener; the clicked row view arrives with its model map as tag,
        // set by the view holders. Throws when the adapter is not a SuggesstionAdapter.
        if (mAdapter instanceof SuggesstionAdapter) {
            ((SuggesstionAdapter) mAdapter).setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, int id) {
                    listener.onClick(view);
                }
            });
        } else {
            throw new UnsupportedOperationException("Do not support this operation.");
        }
    }

    /**
     * Passes the adapter listener through; the view holders call it with the row view, its
     * position and the view's id.
     */
    public void setItemClickListener(RecyclerViewBaseAdapter.OnItemClickListener listener) {
        if (mAdapter instanceof SuggesstionAdapter) {
            ((SuggesstionAdapter) mAdapter).setOnItemClickListener(listener);
        } else {
            throw new UnsupportedOperationException("Do not support this operation.");
        }
    }

    /**
     * The wrapped listener's return value is handed back as the adapter callback's result.
     */
    public void setItemLongClickListener(final OnLongClickListener listener) {
        if (mAdapter instanceof SuggesstionAdapter) {
            ((SuggesstionAdapter) mAdapter).setOnItemLongClickListener(new RecyclerViewBaseAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(View view, int position, int id) {
                    return listener.onLongClick(view);
                }
            });
        } else {
            throw new UnsupportedOperationException("Do not support this operation.");
        }
    }

    public void setItemLongClickListener(RecyclerViewBaseAdapter.OnItemLongClickListener listener) {
        if (mAdapter instanceof SuggesstionAdapter) {
            ((SuggesstionAdapter) mAdapter).setOnItemLongClickListener(listener);
        } else {
            throw new UnsupportedOperationException("Do not support this operation.");
        }
    }

    /**
     * hook to modify a suggestion item
     */
    public void setSuggesstionItem(RecyclerViewViewHolder<ContainerModel> holder) {

    }

    public void setHintColor(@ColorInt int color) {
        mEtSearchText.setHintTextColor(color);
    }

    public void setTextColor(@ColorInt int color) {
        mEtSearchText.setTextColor(color);

    }

    /**
     * The size is taken directly as sp, without the density division applied to attribute sizes in
     * initAttrs.
     */
    public void setTextSize(int size) {
        mEtSearchText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Changes only the switcher's first child; the second child made by the factory keeps its
     * factory colour.
     */
    public void setStaticTextColor(@ColorInt int color) {
        View view = mTxtSwitcherStaticText.getChildAt(0);
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        }
    }

    public void setStaticTextSize(int size) {
        View view = mTxtSwitcherStaticText.getChildAt(0);
        if (view instanceof TextView) {
            ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }

    /**
     * Setting the edit text fires the watcher, so query callbacks run; in TIP_BAR the static
     * switcher shows the same text without animation.
     */
    public void setText(String text) {
        mEtSearchText.setText(text);
        if (Mode.TIP_BAR == mMode) {
            mTxtSwitcherStaticText.setCurrentText(text);
        }
    }

    public String getText() {
        return mEtSearchText.getText().toString();
    }

    public void setHintText(String text) {
        mEtSearchText.setHint(text);
    }

    public String getHintText() {
        return mEtSearchText.getHint() != null ? mEtSearchText.getHint().toString() : null;
    }

    /**
     * In TIP_BAR the edit field also gets the text, which fires the watcher and its query
     * callbacks.
     */
    public void setStaticText(String text) {
        mTxtSwitcherStaticText.setCurrentText(text);
        if (Mode.TIP_BAR == mMode) {
            mEtSearchText.setText(text);
        }
    }

    /**
     * Reads the switcher's first child, returning an empty string if it is not a TextView.
     */
    public String getStaticText() {
        View view = mTxtSwitcherStaticText.getChildAt(0);
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        return "";
    }

    public void setEditorActionListener(TextView.OnEditorActionListener listener) {
        mEtSearchText.setOnEditorActionListener(listener);
    }

    /**
     * Changes the IME action; the built-in editor handler submits only for IME_ACTION_DONE.
     */
    public void setKeyboardType(int imeOptions) {
        mEtSearchText.setImeOptions(imeOptions);
    }

    /**
     * Only stores the colour; rows pick it up the next time they are bound, so visible rows change
     * after the adapter refreshes.
     */
    public void setResultTextColor(int color) {
        this.mSuggestionResultTextColor = color;
    }

    public void setRecordTextColor(int color) {
        this.mSuggestionRecordTextColor = color;
    }

}
