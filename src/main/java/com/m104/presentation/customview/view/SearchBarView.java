/*
 * A search bar widget that moves between four display states: a fixed prompt with a search icon, a
 * configured text with home and option buttons, live text entry with the keyboard, and a result
 * text with an optional suffix and a delete button. The constructors read attributes in initAttrs
 * and inflate the child layout into this view. onFinishInflate then binds the children by id,
 * applies those attributes, enters STATIC_DISPLAY without animation and wires the listeners, so
 * every child reference is null until it has run. transformState is the one place that sets
 * visibility, colours, text and background for a state and records mCurrentState, which the click
 * callbacks and the text stream read. Typed text reaches the query listener through a 500 ms
 * debounced RxBinding stream held in mDisposables until detach.
 */
package com.m104.presentation.customview.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.jakewharton.rxbinding3.widget.RxTextView;
import com.m104.presentation.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchBarView extends CoordinatorLayout {

    /**
     * These are matched against mInputBackground in the INPUTTING branch of transformState. A
     * value with no matching case leaves the container background as the previous state set it.
     */
    public static final int INPUT_BACKGROUND_NONE = 0; // 什麼都沒有的
    public static final int INPUT_BACKGROUND_UNDERLINE = 1; // 底線
    public static final int INPUT_BACKGROUND_BOX = 2; // 方怪

    private View mView;

    private View mVMainContainer;

    private InputMethodManager mImm;

    private EditText mEtSearchText;

    /**
     * This holds the single text-change subscription made in onFinishInflate. clear() disposes it
     * but keeps the container usable.
     */
    private CompositeDisposable mDisposables = new CompositeDisposable();

    // Views 的可配置選項
    // ----------------------------------------------------------------------------------------------------

    /**
     * 判別狀態
     */
    public enum State {
        /**
         * STATIC_DISPLAY is entered once during inflation. Every other state is reached only
         * through transformState.
         */
        STATIC_DISPLAY,
        CONFIG_DISPLAY,
        INPUTTING,
        RESULT_DISPLAY
    }

    /**
     * 刪除字按下callback
     */
    public interface OnDeleteClickListener {
        /**
         * The delete icon's click listener calls this with mCurrentState as it is at click time.
         * Nothing happens when no listener is set.
         */
        void onDeleteClick(SearchBarView searchBarView, State currentState);
    }

    /**
     * 設定按鈕按下callback
     */
    public interface OnOptionClickListener {
        /**
         * The option icon's click listener calls this with the state at click time, and only when
         * a listener is set.
         */
        void onOptionClick(SearchBarView searchBarView, State currentState);
    }

    // 狀態資料
    private State mCurrentState;

    /**
     * 會當作文字切換時透過框框其中一部分呈現
     */
    private CharSequence mStaticText = "";

    /**
     * 提示文字
     */
    private CharSequence mHintText = "";

    /**
     * 搜尋結果的顯示文字
     */
    private CharSequence mDisplayText = "";

    /**
     * 搜尋結果附加字眼，可不設定
     */
    private CharSequence mDisplaySuffix = "";

    // 控制資料
    /**
     * 動畫時間
     */
    private int mAnimationDuration;

    /**
     * Read from attributes with a default of 50 and applied as a LengthFilter in onFinishInflate.
     * The Context-only constructor skips initAttrs, so this stays 0 until setMaxInput is called.
     */
    private int mMaxInputCount;

    /**
     * 輸入內容時框框的背景顯示
     */
    private int mInputBackground;
    /**
     * This colour is painted on mView, not on mVMainContainer, whose background transformState
     * sets to drawables.
     */
    private int mContainerBackground;
    /**
     * Both colours come from resources rather than attributes. Result colour is used for display
     * text, hint colour for the prompt and hints.
     */
    private int mSearchResultColor;
    private int mSearchHintColor;
    // ----------------------------------------------------------------------------------------------------

    private ImageView mIvHomeButton;
    /**
     * Applied only when non-null; otherwise the image from the layout stays.
     */
    private Drawable mHomeDrawable;

    private ImageView mIvSearchIcon;

    private TextSwitcher mTvStaticText;

    private ImageView mIvDeleteButton;

    private ImageView mIvOptionButton;
    private Drawable mOptionDrawable;

    // Listeners
    private SearchView.OnQueryTextListener mQueryTextListener;

    private OnDeleteClickListener mOnDeleteClickListener;

    private OnOptionClickListener mOnOptionClickListener;

    /**
     * initAttrs is not run here, so its fields keep Java defaults: null drawables, colour fields
     * 0, and mMaxInputCount 0.
     */
    @SuppressWarnings("unused")
    public SearchBarView(Context context) {
        super(context);
        initComponents(context);
    }

    @SuppressWarnings("unused")
    public SearchBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initAttrs must run before inflation, because onFinishInflate reads the fields it sets.
        initAttrs(context, attrs);
        initComponents(context);
    }

    @SuppressWarnings("unused")
    public SearchBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initComponents(context);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // No default style attribute or resource is passed, so only values from XML and the
        // fallbacks below apply.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchBarView, 0, 0);

        // Reads go by position in the SearchBarView styleable array, each with the fallback given
        // here. getString returns null for an absent attribute, which replaces the "" initial
        // values with null.
        mContainerBackground = typedArray.getColor(1, ContextCompat.getColor(getContext(), R.color.navtab_gray));

        mStaticText = typedArray.getString(16);
        mHintText = typedArray.getString(3);
        mHomeDrawable = typedArray.getDrawable(4);
        mOptionDrawable = typedArray.getDrawable(13);

        mAnimationDuration = typedArray.getInt(0, 200);

        mInputBackground = typedArray.getInt(5, INPUT_BACKGROUND_NONE);

        mMaxInputCount = typedArray.getInt(12, 50);

        // All reads come before recycle, since a recycled TypedArray must not be read again.
        typedArray.recycle();

        mSearchResultColor = ContextCompat.getColor(getContext(), R.color.primary_gray);
        mSearchHintColor = ContextCompat.getColor(getContext(), R.color.secondary_gray);
    }

    private void initComponents(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (layoutInflater != null) {
            // With this view as root, the inflated views become its children, which
            // onFinishInflate then looks up by id.
            layoutInflater.inflate(R.layout.cv_search_bar_view, this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mImm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        mView = findViewById(R.id.cv_sbv_view);

        mVMainContainer = findViewById(R.id.cv_sbv_main_container);

        mIvHomeButton = findViewById(R.id.cv_sbv_home_icon);

        mIvSearchIcon = findViewById(R.id.cv_sbv_search_icon);

        mTvStaticText = findViewById(R.id.cv_sbv_hint_text);

        mEtSearchText = findViewById(R.id.cv_sbv_edit_text);

        mIvOptionButton = findViewById(R.id.cv_sbv_option_icon);

        mIvDeleteButton = findViewById(R.id.cv_sbv_delete_icon);

        // mView carries the container colour; setContainerBackgroundColor repaints the same view.
        mView.setBackgroundColor(mContainerBackground);

        // 啟動動畫呈現條件
        if (mTvStaticText != null) {
            // 設定內容給選擇器，並且透過選擇器的factory呈現內容
            mTvStaticText.setFactory(mFactory);
            // The factory must be set first, because it creates both children that setCurrentText
            // writes into. setCurrentText changes the current child's text without switching
            // views.
            mTvStaticText.setCurrentText(mStaticText);
            // Every text change in this class goes through setCurrentText, which does not play
            // these slide animations.
            mTvStaticText.setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.cv_text_slide_in_from_top));
            mTvStaticText.setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.cv_text_slide_out_to_bottom));
        }

        // 設定home按鈕資料
        if (mIvHomeButton != null) {
            if (mHomeDrawable != null) {
                mIvHomeButton.setImageDrawable(mHomeDrawable);
            }
        }

        // 設定option按鈕資料
        if (mIvOptionButton != null) {
            if (mOptionDrawable != null) {
                mIvOptionButton.setImageDrawable(mOptionDrawable);
            }
        }

        // 設定狀態
        transformState(State.STATIC_DISPLAY, false);

        // 設定提示文字
        TextView tv = (TextView) mTvStaticText.getCurrentView();
        // setCurrentText never switches children, so the child that receives this hint is the one
        // that stays shown.
        tv.setHint(mHintText);
        tv.setHintTextColor(mSearchHintColor);

        // 設定input提示字
        if (mEtSearchText != null) {

            // 設定字數
            InputFilter[] filterArray = new InputFilter[1];
            // setFilters replaces any filters from XML with this one LengthFilter. addInputFilter
            // later appends to this array.
            filterArray[0] = new InputFilter.LengthFilter(mMaxInputCount);
            mEtSearchText.setFilters(filterArray);

            mEtSearchText.setHint(mHintText);
            mEtSearchText.setHintTextColor(mSearchHintColor);


            // Only IME_ACTION_DONE with a listener set is consumed. Any other action returns
            // false, so EditText's default handling still runs.
            mEtSearchText.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (mQueryTextListener != null) {
                        mQueryTextListener.onQueryTextSubmit(mEtSearchText.getText().toString());
                        return true;
                    }
                }
                return false;
            });

            subscribeTextChanges();

            // Focus is lost whenever transformState or hideIME calls clearFocus, so leaving
            // INPUTTING also hides the keyboard here.
            mEtSearchText.setOnFocusChangeListener((v, hasFocus) -> {
                if (!hasFocus) {
                    mImm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            });
        }

        // 設定刪除按鈕
        if (mIvDeleteButton != null) {
            mIvDeleteButton.setOnClickListener(v -> {
                if (mOnDeleteClickListener != null) {
                    mOnDeleteClickListener.onDeleteClick(this, mCurrentState);
                }
            });
        }

        // 設定設定按鈕
        if (mIvOptionButton != null) {
            mIvOptionButton.setOnClickListener(v -> {
                if (mOnOptionClickListener != null) {
                    mOnOptionClickListener.onOptionClick(this, mCurrentState);
                }
            });
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Outline taken from the background, so elevation shadows follow the background's shape.
        // It is reset on every size change.
        setOutlineProvider(ViewOutlineProvider.BACKGROUND);

    }

    private void subscribeTextChanges() {
        // textChanges emits the current text on subscription and again on each edit. debounce
        // then passes a value only after 500 ms with no change, on a background scheduler, so
        // observeOn moves it to the main thread before any view is touched. For example,
        // typing "abc" within 300 ms yields one value, "abc", 500 ms after the last key. Text
        // set by setDisplayText or setQuery also flows through here.
        mDisposables.add(RxTextView.textChanges(mEtSearchText)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(CharSequence::toString)
                .subscribe(t -> {
                    // The delete icon is animated only while INPUTTING. getViewAnimator
                    // returns an empty set when the icon already has the target visibility, so
                    // repeated values do not restart the animation.
                    if (mCurrentState == State.INPUTTING) {
                        if (mIvDeleteButton != null) {
                            // The slide uses a fixed 200 ms duration with the fade running 100
                            // ms. isLeft false slides the icon in from and out to the right.
                            getViewAnimator(mIvDeleteButton, TextUtils.isEmpty(t) ? View.INVISIBLE : View.VISIBLE, false, 200).start();
                        }
                    }
                    if (mQueryTextListener != null) {
                        mQueryTextListener.onQueryTextChange(t);
                    }
                })
        );
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mEtSearchText != null && mDisposables.size() == 0) {
            subscribeTextChanges();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This stops callbacks after detach. onAttachedToWindow subscribes again on reattach.
        mDisposables.clear();
    }

    @Override
    public void setBackgroundResource(int resid) {
        // The resource is redirected to the inner container without calling super, so this view's
        // own background is untouched. transformState overwrites the same background on every
        // state change.
        if (mVMainContainer != null) {
            mVMainContainer.setBackgroundResource(resid);
        }
    }

    /**
     * This replaces the whole filter array, including filters added through addInputFilter.
     */
    public void setMaxInput(int maxInput) {
        if (mEtSearchText != null) {
            InputFilter[] filterArray = new InputFilter[1];
            filterArray[0] = new InputFilter.LengthFilter(maxInput);
            mEtSearchText.setFilters(filterArray);
        }
    }

    public void addInputFilter(InputFilter... inputFilters) {
        if (mEtSearchText != null && inputFilters != null) {
            // The current filters are copied into an ArrayList because Arrays.asList is
            // fixed-size. New filters go after existing ones and are not checked for duplicates.
            List<InputFilter> appendFilterList = new ArrayList<>(Arrays.asList(mEtSearchText.getFilters()));
            appendFilterList.addAll(Arrays.asList(inputFilters));
            InputFilter[] newFilterArry = appendFilterList.toArray(new InputFilter[appendFilterList.size()]);
            mEtSearchText.setFilters(newFilterArry);
        }
    }

    /**
     * Builds a fade plus a horizontal slide that shows or hides view. It returns an empty
     * AnimatorSet when the view already has the target visibility, so start() does nothing.
     * Example: showing a view 120 px wide with isLeft false slides it from 120 to 0 over duration
     * while alpha goes from 0 to 1 over duration/2.
     */
    private AnimatorSet getViewAnimator(final View view, int visibility, boolean isLeft, long duration) {
        if (view.getVisibility() == visibility) {
            return new AnimatorSet();
        }
        // Width is read when the animator is built. A view that is not yet laid out gives 0, so it
        // fades in place.
        int width = view.getWidth();

        // 透明度部分
        ObjectAnimator animationAlpha = ObjectAnimator.ofFloat(view, View.ALPHA, visibility == View.VISIBLE ? 0.0f : 1.0f, visibility == View.VISIBLE ? 1.0f : 0.0f);
        animationAlpha.setDuration(duration / 2);
        animationAlpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // When showing, the view becomes visible at the start so the fade-in can be seen.
                // When hiding, visibility changes only in onAnimationEnd.
                if (visibility == View.VISIBLE) {
                    view.setVisibility(visibility);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animationAlpha.removeAllListeners();
                if (visibility != View.VISIBLE) {
                    view.setVisibility(visibility);
                    // Alpha is restored to 1 after hiding, so a later plain setVisibility(VISIBLE)
                    // shows the view opaque.
                    view.setAlpha(1.0f);
                }
            }
        });

        // 移動部分
        float prevX = visibility == View.VISIBLE ? (isLeft ? -width : width) : 0.0f;
        float afterX = visibility == View.VISIBLE ? 0.0f : (isLeft ? -view.getWidth() : view.getWidth());
        ObjectAnimator animationTranslation = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, prevX, afterX);

        animationTranslation.setDuration(duration);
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
                    // Translation is reset so the hidden view keeps no offset for its next
                    // appearance.
                    view.setTranslationX(0.0f);
                }

            }
        });

        final AnimatorSet animatorSet = new AnimatorSet();
        // Both run together, so the set lasts duration while the fade finishes halfway through.
        animatorSet.playTogether(animationAlpha, animationTranslation);
        return animatorSet;
    }

    private State getState() {
        return mCurrentState;
    }

    public boolean isStateStaticDisplay() {
        return getState() == State.STATIC_DISPLAY;
    }

    public boolean isStateConfigDisplay() {
        return getState() == State.CONFIG_DISPLAY;
    }

    public boolean isStateInputting() {
        return getState() == State.INPUTTING;
    }

    public boolean isStateResultDisplay() {
        return getState() == State.RESULT_DISPLAY;
    }

    public CharSequence getStaticText() {
        return mStaticText;
    }

    /**
     * The shown text is overwritten at once in any state. mStaticText itself is used again on each
     * entry to STATIC_DISPLAY.
     */
    public void setStaticText(CharSequence staticText) {
        this.mStaticText = staticText;
        mTvStaticText.setCurrentText(staticText);
    }

    public void setContainerBackgroundColor(int backgroundColor) {
        mContainerBackground = backgroundColor;
        mView.setBackgroundColor(mContainerBackground);
    }

    public CharSequence getDisplaySuffix() {
        return mDisplaySuffix;
    }

    /**
     * Redraws only in RESULT_DISPLAY with a non-empty suffix. Clearing the suffix there leaves the
     * old combined text until setDisplayText or the next state change.
     */
    public void setDisplaySuffix(CharSequence displaySuffix) {
        mDisplaySuffix = displaySuffix;
        if (isStateResultDisplay() && !TextUtils.isEmpty(mDisplaySuffix)) {
            // For example, display "Taipei" with suffix "jobs" shows "Taipei jobs".
            mTvStaticText.setCurrentText(String.format("%s %s", mDisplayText, mDisplaySuffix));
        }
    }

    public CharSequence getDisplayText() {
        return mDisplayText;
    }

    /**
     * The switcher text changes in every state except STATIC_DISPLAY, which keeps mStaticText.
     * Setting the edit text also sends the value through the debounced stream to
     * onQueryTextChange.
     */
    public void setDisplayText(CharSequence text) {
        mDisplayText = text;
        if (!isStateStaticDisplay()) {
            if (isStateResultDisplay() && !TextUtils.isEmpty(mDisplaySuffix)) {
                mTvStaticText.setCurrentText(String.format("%s %s", mDisplayText, mDisplaySuffix));
            } else {
                mTvStaticText.setCurrentText(mDisplayText);
            }

        }
        mEtSearchText.setText(mDisplayText);
    }

    public CharSequence getHintText() {
        return mHintText;
    }

    /**
     * Only the hint text changes; hint colours stay as onFinishInflate set them.
     */
    public void setHintText(CharSequence hintText) {
        mHintText = hintText;
        mEtSearchText.setHint(mHintText);
        TextView tv = (TextView) mTvStaticText.getCurrentView();
        tv.setHint(mHintText);
    }

    public void transformState(State targetState, boolean animate) {
        transformState(targetState, animate, null);
    }

    /**
     * Returns at once when already in targetState, so a repeat call does not reapply text or
     * visibility.
     */
    public void transformState(State targetState, boolean animate, Animator.AnimatorListener listener) {
        if (mCurrentState == targetState) {
            return;
        }

        AnimatorSet animatorSet = new AnimatorSet();

        if (listener != null) {
            animatorSet.addListener(listener);
        }

        // Each branch sets most child visibilities outright, so the result depends little on the
        // previous state. mCurrentState changes only after the branch has run.
        switch (targetState) {
            case STATIC_DISPLAY:
                mTvStaticText.setVisibility(View.VISIBLE);
                mEtSearchText.setVisibility(View.INVISIBLE);
                ((TextView) mTvStaticText.getCurrentView()).setTextColor(mSearchHintColor);
                mTvStaticText.setCurrentText(mStaticText);
                mIvHomeButton.setVisibility(View.INVISIBLE);
                mIvSearchIcon.setVisibility(View.VISIBLE);
                mIvOptionButton.setVisibility(View.INVISIBLE);
                mIvDeleteButton.setVisibility(View.INVISIBLE);
                mVMainContainer.setBackgroundResource(R.drawable.cv_bg_search_bar_view);
                mEtSearchText.clearFocus();
                break;

            case CONFIG_DISPLAY:
                mTvStaticText.setVisibility(View.VISIBLE);
                mEtSearchText.setVisibility(View.INVISIBLE);
                ((TextView) mTvStaticText.getCurrentView()).setTextColor(mSearchResultColor);
                mTvStaticText.setCurrentText(mDisplayText);
                mIvHomeButton.setVisibility(View.VISIBLE);
                mIvSearchIcon.setVisibility(View.INVISIBLE);
                mIvOptionButton.setVisibility(View.VISIBLE);
                mIvDeleteButton.setVisibility(View.INVISIBLE);
                mVMainContainer.setBackgroundResource(R.drawable.cv_bg_search_bar_view);
                mEtSearchText.clearFocus();
                break;

            // This branch leaves the delete icon's visibility and the switcher's text colour as
            // before; while INPUTTING, the text stream then drives the delete icon.
            case INPUTTING:
                mTvStaticText.setVisibility(View.INVISIBLE);
                mEtSearchText.setVisibility(View.VISIBLE);
                mIvHomeButton.setVisibility(View.VISIBLE);
                mIvSearchIcon.setVisibility(View.INVISIBLE);
                mIvOptionButton.setVisibility(View.INVISIBLE);

                switch (mInputBackground) {
                    case INPUT_BACKGROUND_NONE:
                        mVMainContainer.setBackgroundResource(R.drawable.cv_bg_search_bar_view);
                        break;
                    case INPUT_BACKGROUND_UNDERLINE:
                        mVMainContainer.setBackgroundResource(R.drawable.cv_bg_search_bar_view_underline);
                        break;
                }
                // Focus and the keyboard are requested only while this bar is visible.
                // SHOW_IMPLICIT lets the system decline.
                if (getVisibility() == View.VISIBLE) {
                    mEtSearchText.requestFocus();
                    mImm.showSoftInput(mEtSearchText, InputMethodManager.SHOW_IMPLICIT);
                }
                break;

            case RESULT_DISPLAY:
                mTvStaticText.setVisibility(View.VISIBLE);
                mEtSearchText.setVisibility(View.INVISIBLE);
                ((TextView) mTvStaticText.getCurrentView()).setTextColor(mSearchResultColor);
                if (!TextUtils.isEmpty(mDisplaySuffix)) {
                    mTvStaticText.setCurrentText(String.format("%s %s", mDisplayText, mDisplaySuffix));
                } else {
                    mTvStaticText.setCurrentText(mDisplayText);
                }
                mIvHomeButton.setVisibility(View.VISIBLE);
                mIvSearchIcon.setVisibility(View.INVISIBLE);
                mIvOptionButton.setVisibility(View.INVISIBLE);
                // The delete icon appears only when there is display text to clear.
                mIvDeleteButton.setVisibility(TextUtils.isEmpty(mDisplayText) ? View.INVISIBLE : View.VISIBLE);
                mVMainContainer.setBackgroundResource(R.drawable.cv_bg_search_bar_view);
                mEtSearchText.clearFocus();
                break;
        }
        mCurrentState = targetState;
        animatorSet.start();
    }

    public void putCursorToEnd() {
        if (mEtSearchText != null) {
            mEtSearchText.setSelection(mEtSearchText.getText().length());
        }
    }

    public void setHomeClickedListener(OnClickListener onClickListener) {
        if (mIvHomeButton != null) {
            mIvHomeButton.setOnClickListener(onClickListener);
        }
    }

    /**
     * Only onQueryTextSubmit and onQueryTextChange are called, and their return values are ignored
     * apart from the DONE action's own result.
     */
    public void setSearchViewChange(SearchView.OnQueryTextListener queryTextListener) {
        mQueryTextListener = queryTextListener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        mOnDeleteClickListener = onDeleteClickListener;
    }

    public void setOnOptionClickListener(OnOptionClickListener onOptionClickListener) {
        mOnOptionClickListener = onOptionClickListener;
    }

    /**
     * 給TextSwitcher產生顯示文字用的TextView
     */
    private ViewSwitcher.ViewFactory mFactory = () -> {
        // setFactory calls this twice to create both switcher children, after initAttrs has set
        // mSearchHintColor.
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        ));
        textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // This is only the starting colour; transformState recolours the current child for each
        // state.
        textView.setTextColor(mSearchHintColor);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return textView;
    };

    public void setQuery(String query, boolean submit) {
        if (mEtSearchText != null) {
            // setText also feeds the debounced stream. With submit true, the listener gets
            // onQueryTextSubmit now and onQueryTextChange about 500 ms later.
            mEtSearchText.setText(query);
        }
        if (mQueryTextListener != null && submit) {
            mQueryTextListener.onQueryTextSubmit(query);
        }
    }

    public void hideIME() {
        if (mEtSearchText != null) {
            // Losing focus fires the focus listener, which hides the keyboard.
            mEtSearchText.clearFocus();
        }
    }

    public String getQuery() {
        if (mEtSearchText != null) {
            return mEtSearchText.getText().toString();
        }
        // An empty string is returned when the edit text was not found.
        return "";
    }
}
