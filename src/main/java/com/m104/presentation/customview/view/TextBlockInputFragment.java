/*
 * Shows a full-screen editor for one block of text with a character limit, a toolbar, a submit
 * bar, optional sample links and a rotating card of writing suggestions. The static factories
 * store every setting in the arguments bundle, and onCreate reads them back, preferring saved
 * state for the title, text, hint and limit. Callers register callbacks and options through the
 * fluent setters, ideally before the view is created, because onViewCreated reads those fields
 * once when it wires up the views. After that, an Rx subscription on the EditText keeps mCurrent,
 * the count label and the submit bar's enabled state in step with each edit. Both the submit and
 * the exit callbacks receive mCurrent, and onDestroyView removes the subscription, the watcher and
 * the soft keyboard.
 */
package com.m104.presentation.customview.view;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.BulletSpan;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jakewharton.rxbinding3.widget.RxTextView;
import com.m104.presentation.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.xml.sax.XMLReader;

/**
 * Hosts interact only through the three callback interfaces below and the fluent setters; every
 * callback is optional and is null-checked before it is invoked.
 */
public class TextBlockInputFragment extends Fragment implements Backwardable {

    /**
     * Invoked when the bottom bar is tapped, with mCurrent, which is the text as last seen by the
     * Rx subscriber rather than a fresh read of the EditText.
     */
    public interface OnTextSubmit {
        void onTextSubmit(TextBlockInputFragment fragment, CharSequence text);
    }

    /**
     * Invoked from the toolbar's navigation icon and from goBack; when it is set, goBack does not
     * pop any back stack, so this callback is responsible for dismissing the screen.
     */
    public interface OnExitWithoutSubmit {
        void onExit(TextBlockInputFragment fragment, CharSequence current);
    }

    /**
     * The returned boolean is ignored: the toolbar listener reports the click as handled whenever
     * a listener is registered.
     */
    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(TextBlockInputFragment fragment, MenuItem item);
    }

    /**
     * Keys shared by the arguments bundle and the saved-state bundle; the edited text goes in as
     * ARGS_DEFAULT_TEXT and comes back after re-creation as ARGS_CURRENT_TEXT.
     */
    private static final String ARGS_TITLE = "title";
    private static final String ARGS_HINT_TEXT = "hint_text";
    private static final String ARGS_DEFAULT_TEXT = "default_text";
    private static final String ARGS_BOTTOM_TEXT = "bottom_text";
    private static final String ARGS_CURRENT_TEXT = "current_text";
    private static final String ARGS_MAX_COUNT = "max_count";
    private static final String ARGS_SAMPLE_HINT_TEXT = "ARGS_SAMPLE_HINT_TEXT";
    private static final String ARGS_SAMPLE_HINT_LINK_TEXT_RES = "ARGS_SAMPLE_HINT_LINK_TEXT_RES";
    private static final String ARGS_SAMPLE_HINT_LINK = "ARGS_SAMPLE_HINT_LINK";
    private static final String ARGS_OTHER_SMAPLE_HINT = "ARGS_OTHER_SMAPLE_HINT";
    private static final String ARGS_OTHER_SMAPLE_LINK = "ARGS_OTHER_SMAPLE_LINK";
    /**
     * Used as the limit only when the bundle being read has no ARGS_MAX_COUNT entry; the factories
     * always store one, so a caller-supplied 0 stays 0.
     */
    private static final int DEFAULT_MAX_CHAR_COUNT = 200;

    /**
     * Passes empty sample strings and link text 0, so onViewCreated hides both sample links.
     */
    public static TextBlockInputFragment newInstance(final CharSequence title, final CharSequence defaultText, final CharSequence hint, int maxCount) {
        return newInstance(title, defaultText, hint,"", "", 0, maxCount);
    }

    /**
     * Shows the sample link using the default link text resource; the other-samples link also
     * appears because it is shown whenever the sample hint is non-empty.
     */
    public static TextBlockInputFragment newInstance(final CharSequence title, final CharSequence defaultText, final CharSequence hint, final CharSequence suggesstionHint, final CharSequence suggesstionLink, int maxCount) {
        return newInstance(title, defaultText, hint, suggesstionHint, suggesstionLink, R.string.cp_lets_find_the_samples, maxCount);
    }

    /**
     * A non-empty otherSampleLink makes the other-samples link appear even when suggesstionHint is
     * empty; its empty hint is later replaced by a default string.
     */
    public static TextBlockInputFragment newInstance(final CharSequence title, final CharSequence defaultText, final CharSequence hint, final CharSequence suggesstionHint, final CharSequence suggesstionLink, final CharSequence otherSampleLink, int maxCount) {
        return newInstance(title, defaultText, hint, suggesstionHint, suggesstionLink, "", otherSampleLink, R.string.cp_lets_find_the_samples, maxCount);
    }

    public static TextBlockInputFragment newInstance(final CharSequence title, final CharSequence defaultText, final CharSequence hint, final CharSequence suggesstionHint, final CharSequence suggesstionLink, final int suggesstionLinkTextRes,int maxCount) {
        return newInstance(title, defaultText, hint, suggesstionHint, suggesstionLink, "", "", suggesstionLinkTextRes, maxCount);
    }
    /**
     * Every other overload ends here, and all values are stored even when empty, so onCreate can
     * read each key unconditionally.
     */
    public static TextBlockInputFragment newInstance(final CharSequence title, final CharSequence defaultText, final CharSequence hint, final CharSequence suggesstionHint, final CharSequence suggesstionLink,
                                                     final CharSequence otherSampleHint,final CharSequence otherSampleLink,
                                                     final int suggesstionLinkTextRes,
                                                     int maxCount) {
        final TextBlockInputFragment fragment = new TextBlockInputFragment();
        final Bundle arg = new Bundle(5);
        arg.putCharSequence(ARGS_TITLE, title);
        arg.putCharSequence(ARGS_DEFAULT_TEXT, defaultText);
        arg.putCharSequence(ARGS_HINT_TEXT, hint);
        arg.putInt(ARGS_MAX_COUNT, maxCount);
        arg.putCharSequence(ARGS_SAMPLE_HINT_TEXT, suggesstionHint);
        arg.putInt(ARGS_SAMPLE_HINT_LINK_TEXT_RES, suggesstionLinkTextRes);
        arg.putCharSequence(ARGS_SAMPLE_HINT_LINK, suggesstionLink);
        arg.putCharSequence(ARGS_OTHER_SMAPLE_HINT, otherSampleHint);
        arg.putCharSequence(ARGS_OTHER_SMAPLE_LINK, otherSampleLink);
        // Keeping the settings in the arguments, rather than in fields, lets them survive when the
        // framework re-creates the fragment through its no-argument constructor.
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * For each opening li tag it receives, appends a newline, a tab and a full-width dot so that
     * each item starts on its own indented line; closing tags and other tags are ignored.
     */
    private static class UlTagHandler implements Html.TagHandler {
        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            if (tag.equals("li")) {
                if (opening) {
                    output.append("\n\t．");
                }
            }
        }
    }

    /**
     * Created in onViewCreated and disposed in onDestroyView; it is null until the first view
     * exists.
     */
    @Nullable
    private Disposable mDisposable;
    /**
     * Soft limit: nothing truncates the input, so longer text can be typed, but the count turns
     * white and pulses and the submit bar is disabled.
     */
    private int mMaxCount;

    private SwipeRefreshLayout swipeRefreshLayout;
    private View vSuggestionContainer;
    private View vButtonNextHint;
    private TextView tvTitle;
    private TextView tvSuggestionHeading;
    private TextView tvSuggestionContent;
    private TextView tvSuggestionSample;
    private TextView mTvOtherSample;
    /**
     * These four sample strings come only from the arguments and are never written to saved state.
     */
    private String mSuggestionSampleHint;
    private String mSuggestionSampleLink;
    private String mOtherSampleHint;
    private String mOtherSampleLink;
    /**
     * A value of 0 means the default link text, which onViewCreated substitutes.
     */
    private int mSuggestionLinkTextRes;
    /**
     * Created lazily by setInvokeCallback or onCreate, whichever runs first, so a callback
     * registered before onCreate is kept and both link views share this single instance.
     */
    private CustomUrlLinkMovementMethod mCustomUrlLinkMovementMethod;
    private TextView tvBottomButtonCount;
    /**
     * Heading and content pair shown on the suggestion card; content is parsed as HTML and must be
     * non-null because toString is called on it, while an empty heading hides the heading view.
     */
    public static final class Suggest {
        private CharSequence heading;
        private CharSequence content;

        public static Suggest of(final CharSequence heading, final CharSequence content) {
            final Suggest suggest = new Suggest();
            suggest.heading = heading;
            suggest.content = content;
            return suggest;
        }
    }

    private CharSequence mTitle;
    /**
     * The latest text in the editor, and the value handed to the submit and exit callbacks;
     * onCreate may set it to null when the bundle it reads has no text entry.
     */
    private CharSequence mCurrent = "";
    private CharSequence mHint;
    private CharSequence mConfirmButtonText;
    private Consumer<CharSequence> mOnTextChanged;
    private OnTextSubmit mOnTextSubmit;
    private OnExitWithoutSubmit mOnExit;
    @Nullable
    private InputFilter mInputFilter;
    /**
     * Forwards edits to mOnTextChanged; it runs separately from the Rx subscription, and both see
     * every change, including the programmatic setText calls in onViewCreated.
     */
    private TextWatcher textWatcher;
    private EditText etInput;
    private TextView tvBottomButtonText;
    private View vBottomButton;
    private Toolbar toolbar;
    private List<Suggest> mSuggestionList = new ArrayList<>();
    /**
     * Starts at -1 so that the first nextSuggestion call advances it to index 0.
     */
    private int mSuggestionIndex = -1;
    /**
     * 0 means no toolbar menu is inflated.
     */
    private int mMenuLayout = 0;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    /**
     * Shown or hidden by the global layout listener according to the keyboard height.
     */
    private View vViewStub;
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;

    public TextBlockInputFragment() {
        super();
    }

    /**
     * The consumer receives a String copy of the text after each change.
     */
    public TextBlockInputFragment onTextChanged(final Consumer<CharSequence> onTextChanged) {
        mOnTextChanged = onTextChanged;
        return this;
    }

    public TextBlockInputFragment onTextSubmit(final OnTextSubmit callback) {
        mOnTextSubmit = callback;
        return this;
    }

    public TextBlockInputFragment onExit(final OnExitWithoutSubmit callback) {
        mOnExit = callback;
        return this;
    }

    /**
     * @see EditText#setFilters(InputFilter[])
     */
    public TextBlockInputFragment filter(InputFilter filter) {
        // Stored so onViewCreated can apply it; if the view already exists it is applied at once.
        // setFilters replaces the whole array, so null clears all filters.
        mInputFilter = filter;
        if (etInput != null) {
            if (filter != null) {
                etInput.setFilters(new InputFilter[] { filter });
            } else {
                etInput.setFilters(new InputFilter[0]);
            }
        }
        return this;
    }

    public TextBlockInputFragment menuItem(int menuLayout, OnMenuItemClickListener menuClickListener) {
        // Takes effect only if set before onViewCreated, because that is the only place the menu
        // is inflated.
        mMenuLayout = menuLayout;
        mOnMenuItemClickListener = menuClickListener;
        return this;
    }

    public TextBlockInputFragment confirmButtonText(final CharSequence s) {
        // A null label leaves the button's current text unchanged.
        mConfirmButtonText = s;
        if (tvBottomButtonText != null) {
            if (s != null) {
                tvBottomButtonText.setText(s);
            }
        }
        return this;
    }

    public TextBlockInputFragment suggestionList(final List<Suggest> suggest) {
        // The list is copied, so later changes by the caller are not seen, and null throws from
        // the ArrayList constructor. The index is not reset; if the new list is shorter, the next
        // call to nextSuggestion wraps the index back to 0.
        mSuggestionList = new ArrayList<>(suggest);
        return this;
    }
    public TextBlockInputFragment setInvokeCallback(CustomUrlLinkMovementMethod.InvokeCallback invokeCallback) {
        // Can be called before onCreate; onCreate keeps an instance that already exists, so the
        // callback is not lost.
        if(mCustomUrlLinkMovementMethod == null)mCustomUrlLinkMovementMethod = new CustomUrlLinkMovementMethod();
        mCustomUrlLinkMovementMethod.setInvokcallback(invokeCallback);
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes priority, so after re-creation the user's edited text is restored
        // instead of the default text.
        if (savedInstanceState != null) {
            mTitle = savedInstanceState.getCharSequence(ARGS_TITLE);
            mCurrent = savedInstanceState.getCharSequence(ARGS_CURRENT_TEXT);
            mHint = savedInstanceState.getCharSequence(ARGS_HINT_TEXT);
            mMaxCount = savedInstanceState.getInt(ARGS_MAX_COUNT, DEFAULT_MAX_CHAR_COUNT);
            mConfirmButtonText = savedInstanceState.getCharSequence(ARGS_BOTTOM_TEXT);
        } else if (getArguments() != null) {
            mTitle = getArguments().getCharSequence(ARGS_TITLE);
            mCurrent = getArguments().getCharSequence(ARGS_DEFAULT_TEXT);
            mHint = getArguments().getCharSequence(ARGS_HINT_TEXT);
            mMaxCount = getArguments().getInt(ARGS_MAX_COUNT, DEFAULT_MAX_CHAR_COUNT);
        }
        // The sample fields always come from the arguments, since onSaveInstanceState does not
        // store them.
        if(getArguments() != null){
            mSuggestionSampleHint = toStringOrNull(getArguments().getCharSequence(ARGS_SAMPLE_HINT_TEXT));
            mSuggestionSampleLink = toStringOrNull(getArguments().getCharSequence(ARGS_SAMPLE_HINT_LINK));
            mSuggestionLinkTextRes = getArguments().getInt(ARGS_SAMPLE_HINT_LINK_TEXT_RES);
            mOtherSampleHint = toStringOrNull(getArguments().getCharSequence(ARGS_OTHER_SMAPLE_HINT));
            mOtherSampleLink = toStringOrNull(getArguments().getCharSequence(ARGS_OTHER_SMAPLE_LINK));
        }
        // Guarantees that setTextLink has a movement method even when setInvokeCallback was never
        // called.
        if(mCustomUrlLinkMovementMethod == null)mCustomUrlLinkMovementMethod = new CustomUrlLinkMovementMethod();

    }

    private static String toStringOrNull(@Nullable CharSequence s) {
        return s != null ? s.toString() : null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores only the title, text, hint, limit and button label; the callbacks, filter, menu
        // and suggestion list are not stored.
        outState.putCharSequence(ARGS_TITLE, mTitle);
        outState.putCharSequence(ARGS_CURRENT_TEXT, mCurrent);
        outState.putCharSequence(ARGS_HINT_TEXT, mHint);
        outState.putInt(ARGS_MAX_COUNT, mMaxCount);
        outState.putCharSequence(ARGS_BOTTOM_TEXT, mConfirmButtonText);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passes false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.cv_fragment_text_block_input, container, false);
    }

    private void setTextLink(TextView tvLink, String preTtitle, String title, String url) {
        setTextLink(tvLink, preTtitle, title, url, mCustomUrlLinkMovementMethod);
    }

    /**
     * Only the title part is made clickable. For example, a prefix of 12 characters and a title of
     * 11 give a total length of 23 and a link span covering 12 to 23, which leaves the prefix as
     * plain text.
     */
    private void setTextLink(TextView tvLink, String preTtitle, String title, String url, CustomUrlLinkMovementMethod customUrlLinkMovementMethod) {
        final Spannable spanString = new SpannableStringBuilder()
                .append(preTtitle)
                .append(title);
        int start = spanString.length();
        spanString.setSpan(new URLSpanWithoutUnderLine(url),
                start - title.length(), start,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLink.setText(spanString);
        tvLink.setMovementMethod(customUrlLinkMovementMethod);
        tvLink.setLinkTextColor(ContextCompat.getColor(getContext(), R.color.link_blue));

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar = view.findViewById(R.id.toolbar);
        tvTitle = view.findViewById(R.id.title);
        etInput = view.findViewById(R.id.input);
        tvBottomButtonText = view.findViewById(R.id.bottom_button);
        tvBottomButtonCount = view.findViewById(R.id.bottom_button_text_count);
        vBottomButton = view.findViewById(R.id.bottom_bar_container);
        vViewStub = view.findViewById(R.id.view_stub);

        vSuggestionContainer = view.findViewById(R.id.suggestion_container);
        vButtonNextHint = view.findViewById(R.id.next_btn);
        tvSuggestionHeading = view.findViewById(R.id.suggestion_heading);
        tvSuggestionContent = view.findViewById(R.id.suggestion_content);
        swipeRefreshLayout = view.findViewById(R.id.cv_swipe_refresh);
        tvSuggestionSample = view.findViewById(R.id.id_tv_suggestion_sample);
        // The sample line appears only when a sample hint was supplied.
        tvSuggestionSample.setVisibility(!TextUtils.isEmpty(mSuggestionSampleHint) ? View.VISIBLE : View.GONE);
        mTvOtherSample = view.findViewById(R.id.id_tv_other_samples);
        // The other-samples line appears when there is a sample hint or an other-sample link of
        // its own.
        mTvOtherSample.setVisibility(!TextUtils.isEmpty(mSuggestionSampleHint) || !TextUtils.isEmpty(mOtherSampleLink)
                ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(mSuggestionSampleHint)) {
            // 0 is the placeholder for "no custom link text", stored by the shorter factories.
            if (mSuggestionLinkTextRes == 0) {
                mSuggestionLinkTextRes = R.string.cp_lets_find_the_samples;
            }
            setTextLink(tvSuggestionSample,mSuggestionSampleHint, getString(mSuggestionLinkTextRes), mSuggestionSampleLink);
        }
        if (!TextUtils.isEmpty(mSuggestionSampleHint) || !TextUtils.isEmpty(mOtherSampleLink)) {
            // Falls back to a built-in label when no other-sample hint was supplied.
            if (TextUtils.isEmpty(mOtherSampleHint)) {
                mOtherSampleHint = getString(R.string.cv_let_see_other_samples);
            }
            setTextLink(mTvOtherSample,"",mOtherSampleHint, mOtherSampleLink);
        }

        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && mOnTextChanged != null) {
                    mOnTextChanged.accept(s.toString());
                }
            }
        };
        // Applies a filter that was set before the view existed; a later call to filter applies it
        // directly.
        if (etInput != null) {
            if (mInputFilter != null) {
                etInput.setFilters(new InputFilter[]{mInputFilter});
            }
            etInput.addTextChangedListener(textWatcher);
        }

        toolbar.setTitle(mTitle);
        if (mMenuLayout != 0) {
            toolbar.inflateMenu(mMenuLayout);
            toolbar.getMenu();
            // Consumes the click whenever a listener is registered, whatever that listener
            // returns; with no listener it falls through to the toolbar's default handling.
            toolbar.setOnMenuItemClickListener(item -> {
                if (mOnMenuItemClickListener != null) {
                    mOnMenuItemClickListener.onMenuItemClick(TextBlockInputFragment.this, item);
                    return true;
                }
                return false;
            });
        }
        // With no exit callback, tapping navigation does nothing, unlike goBack, which then pops
        // the back stack.
        toolbar.setNavigationOnClickListener(clickedView -> {
            if (mOnExit != null) {
                mOnExit.onExit(TextBlockInputFragment.this, mCurrent);
            }
        });
        // The pull gesture is disabled, so the layout serves only as a progress spinner driven by
        // setSwipeRefreshing, which shows it lowered to an offset of 500 pixels.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setProgressViewOffset(false, 0, 500);

        // This runs after the watcher is attached, so mOnTextChanged is notified of the initial
        // text.
        etInput.setText(mCurrent);
        etInput.setHint(mHint);
        if (mConfirmButtonText != null) {
            tvBottomButtonText.setText(mConfirmButtonText);
        }
        vBottomButton.setOnClickListener(v -> {
            if (mOnTextSubmit != null) {
                mOnTextSubmit.onTextSubmit(TextBlockInputFragment.this, mCurrent);
            }
        });
        vButtonNextHint.setOnClickListener(v -> {
            nextSuggestion();
        });
        // Shows the first suggestion, or hides the card when the list is empty.
        nextSuggestion();
        // Starts the label at zero whatever the prefilled text is; the subscriber corrects it on
        // the next text event.
        tvBottomButtonCount.setText(String.format(Locale.TAIWAN,
                " (%d/%d)",
                0,
                mMaxCount));

        // Recomputes the count, the colour, the enabled state and mCurrent after each text change.
        mDisposable = RxTextView.afterTextChangeEvents(etInput)
                .subscribe(textViewAfterTextChangeEvent -> {
                    final Editable editable = textViewAfterTextChangeEvent.getEditable();
                    if (editable != null) {
                        if (tvBottomButtonText != null) {
                            final int textLength = editable.toString().length();
                            tvBottomButtonCount.setText(String.format(Locale.TAIWAN,
                                    " (%d/%d)",
                                    textLength,
                                    mMaxCount));
                            // For example, with a limit of 200, typing the 201st character shows "
                            // (201/200)", turns the label white, pulses it from 1.2x to normal
                            // size over 300 ms and disables the bar; each further keystroke pulses
                            // it again.
                            if (textLength > mMaxCount) {
                                ColorStateList textCountHintLabelColors = tvBottomButtonCount.getTextColors();
                                // Captures the label's original colour once, before it is first
                                // turned white, so that it can be restored when the text falls
                                // back within the limit.
                                if (defaultColorTextCountHint == 0) {
                                    defaultColorTextCountHint = textCountHintLabelColors.getColorForState(tvBottomButtonCount.getDrawableState(), R.color.white);
                                }
                                tvBottomButtonCount.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
                                tvBottomButtonCount.setPivotX(tvBottomButtonCount.getWidth() / 2f);
                                tvBottomButtonCount.setPivotY(tvBottomButtonCount.getHeight() / 2f);
                                PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", 1.2f, 1f);
                                PropertyValuesHolder pvhy = PropertyValuesHolder.ofFloat("scaleY", 1.2f, 1f);
                                final ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(tvBottomButtonCount, pvhX, pvhy);
                                animator.setDuration(300);
                                animator.start();
                            } else {
                                // Restores the captured colour, or white if none was captured
                                // because the limit was never exceeded.
                                tvBottomButtonCount.setTextColor(defaultColorTextCountHint != 0 ? defaultColorTextCountHint : ResourcesCompat.getColor(getResources(), R.color.white, null));
                            }
                            vBottomButton.setEnabled(textLength <= mMaxCount);
                            // This is the only place mCurrent is updated from user input, so the
                            // callbacks see the text as of the last event.
                            mCurrent = editable.toString();
                        }
                    }
                });
        // Disables the bar after subscribing, so an empty editor starts with submit disabled until
        // the text changes.
        vBottomButton.setEnabled(false);

        if (!TextUtils.isEmpty(mCurrent)) {
            // Setting the same text again fires a change event, so for prefilled text the
            // subscriber re-enables the bar and fixes the count straight away.
            etInput.setText(mCurrent);
        }
        // Hide the stub while the soft keyboard covers more than 15% of the screen
        mOnGlobalLayoutListener = () -> {
            final Rect r = new Rect();
            view.getWindowVisibleDisplayFrame(r);
            int screenHeight = view.getRootView().getHeight();
            // For example, with a root height of 2000 and a visible frame bottom of 1400,
            // keypadHeight is 600, which exceeds 300, so the stub is hidden.
            int keypadHeight = screenHeight - r.bottom;
            if (keypadHeight > screenHeight * 0.15) {
                if (vViewStub != null) {
                    vViewStub.setVisibility(View.GONE);
                }
            } else {
                if (vViewStub != null) {
                    vViewStub.setVisibility(View.VISIBLE);
                }
            }
        };
        view.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);

    }

    /**
     * 0 means no colour has been captured yet.
     */
    private int defaultColorTextCountHint = 0;

    @Override
    public void onDestroyView() {
        // Disposing here stops the subscriber from touching views that are about to be released.
        if (mDisposable != null) {
            if (!mDisposable.isDisposed()) {
                mDisposable.dispose();
            }
        }
        // The view is already off its window here, so the listener is removed from the window's
        // observer, which took it over when the view was attached.
        if (mOnGlobalLayoutListener != null && getActivity() != null) {
            getActivity().getWindow().getDecorView().getViewTreeObserver()
                    .removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
        }
        // Detaching the watcher stops mOnTextChanged from firing for this destroyed view.
        if (textWatcher != null) {
            etInput.removeTextChangedListener(textWatcher);
        }
        etInput.clearFocus();
        if (getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm == null) {
                return;
            }
            View currentFocus = getActivity().getCurrentFocus();
            // Uses the focused view's window token, or that of a freshly created view when nothing
            // has focus.
            imm.hideSoftInputFromWindow((currentFocus == null ? new View(getActivity()) : currentFocus).getWindowToken(), 0);
        }
        vBottomButton.setOnClickListener(null);
        super.onDestroyView();

    }

    @Override
    public void goBack() {
        // An exit callback takes precedence; without one, the parent fragment's child back stack
        // is popped, or failing that the host activity's support back stack, both immediately.
        if (mOnExit != null) {
            mOnExit.onExit(this, mCurrent);
        } else {
            final Fragment parentFragment = getParentFragment();
            if (parentFragment != null) {
                parentFragment.getChildFragmentManager().popBackStackImmediate();
            } else {
                final FragmentActivity activity = getActivity();
                if (activity instanceof AppCompatActivity) {
                    ((AppCompatActivity) activity).getSupportFragmentManager().popBackStackImmediate();
                }
            }
        }
    }

    /**
     * While true, the spinner shows and both the label and the bar are disabled, so a second
     * submit cannot start; each view is null-checked because this can be called before a view
     * exists.
     */
    public void setSwipeRefreshing(boolean enable) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(enable);
        }
        if (tvBottomButtonText != null) {
            tvBottomButtonText.setEnabled(!enable);

        }
        if (vBottomButton != null) {
            vBottomButton.setEnabled(!enable && (etInput == null || etInput.length() <= mMaxCount));
        }
    }

    /**
     * Cycles through the suggestions: with 3 items the index goes -1, 0, 1, 2, and then 3 wraps to
     * 0. With an empty list or no context the card is hidden and the index is left as it is.
     */
    private void nextSuggestion() {
        if (mSuggestionList != null && mSuggestionList.size() > 0 && getContext() != null) {
            vSuggestionContainer.setVisibility(View.VISIBLE);
            if (++mSuggestionIndex >= mSuggestionList.size()) {
                mSuggestionIndex = 0;
            }
            final Suggest suggest = mSuggestionList.get(mSuggestionIndex);
            tvSuggestionHeading.setVisibility(!TextUtils.isEmpty(suggest.heading) ? View.VISIBLE : View.GONE);
            tvSuggestionHeading.setText(suggest.heading);
            // Parses the content with UlTagHandler and shows it; the text set further down
            // replaces this one.
            final CharSequence charSequence = Html.fromHtml(suggest.content.toString(), Html.FROM_HTML_MODE_COMPACT, null, new UlTagHandler());
            tvSuggestionContent.setText(charSequence);

            Spanned html = Html.fromHtml(suggest.content.toString(),
                    Html.FROM_HTML_MODE_COMPACT);

            SpannableStringBuilder strBuilder = new SpannableStringBuilder(html);
            // Swaps each framework BulletSpan for an ImprovedBulletSpan over the same range, with
            // a 2dp radius, an 8dp gap and the primary grey colour.
            BulletSpan[] bulletSpans = strBuilder.getSpans(0, strBuilder.length(), BulletSpan.class);
            for (BulletSpan bulletSpan : bulletSpans) {
                int start = strBuilder.getSpanStart(bulletSpan);
                int end = strBuilder.getSpanEnd(bulletSpan);
                strBuilder.removeSpan(bulletSpan);
                strBuilder.setSpan(new ImprovedBulletSpan(getResources().getDimension(R.dimen.dimen_2dp), getResources().getDimension(R.dimen.dimen_8dp), ContextCompat.getColor(getContext(), R.color.primary_gray)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            tvSuggestionContent.setText(strBuilder);

        } else {
            vSuggestionContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isRoot() {
        return true;
    }

    /**
     * Draws a filled circle in the leading margin, on the first line of its span only, and indents
     * every line of the span by one diameter plus the gap.
     */
    private static class ImprovedBulletSpan implements LeadingMarginSpan {

        private static final int STANDARD_BULLET_RADIUS = 4;
        private static final int STANDARD_GAP_WIDTH = 2;
        private static final int STANDARD_COLOR = 0;

        private float bulletRadius;
        private float gapWidth;
        private int color;
        /**
         * Built once and reused, because the radius never changes after construction.
         */
        private Path mBulletPath = null;

        ImprovedBulletSpan(float bulletRadius, float gapWidth, int color) {
            this.bulletRadius = bulletRadius;
            this.gapWidth = gapWidth;
            this.color = color;
        }

        @Override
        public int getLeadingMargin(boolean first) {
            return (int) ((bulletRadius * 2) + gapWidth);
        }

        @Override
        public void drawLeadingMargin(Canvas c, Paint p, int x, int dir,
                                      int top, int baseline, int bottom,
                                      CharSequence text, int start, int end,
                                      boolean first, Layout layout) {
            // Skips lines that do not start the span, so the wrapped lines of a list item are
            // indented but carry no bullet.
            if (text instanceof Spanned && ((Spanned) text).getSpanStart(this) == start) {
                Paint.Style style = p.getStyle();
                p.setStyle(Paint.Style.FILL);
                float yPosition;
                if (layout != null) {
                    final int line = layout.getLineForOffset(start);
                    final int baseLine = layout.getLineBaseline(line);
                    // Places the centre one diameter above the first line's baseline: with a
                    // baseline of 40 and a radius of 4, y is 32. Without a layout it uses the
                    // line's vertical midpoint.
                    yPosition = baseLine - (bulletRadius * 2);
                } else {
                    yPosition = (top + bottom) / 2f;
                }
                // In left-to-right text dir is 1, so the circle's centre sits one radius in from
                // x, and the circle starts exactly at the margin edge.
                float xPosition = x + dir * bulletRadius;
                if (c.isHardwareAccelerated()) {
                    if (mBulletPath == null) {
                        mBulletPath = new Path();
                        mBulletPath.addCircle(0.0f, 0.0f, bulletRadius, Path.Direction.CW);
                    }
                    // The save and restore pair keeps the translation from affecting anything else
                    // drawn on the same canvas.
                    c.save();
                    c.translate(xPosition, yPosition);
                    c.drawPath(mBulletPath, p);
                    c.restore();
                } else {
                    c.drawCircle(xPosition, yPosition, bulletRadius, p);
                }
                // Restores the paint's original style because the same Paint object is passed on
                // to draw the text.
                p.setStyle(style);
            }
        }
    }
}
