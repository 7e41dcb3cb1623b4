/*
 * Chat screen widget that inflates a container holding a swipe-refresh message list, an input bar
 * and a row of action buttons, and forwards every message change to a ChatViewPresenter. The
 * presenter calls back into renderChatListImpl, updateChatListImpl and notifyItemChangedImpl to
 * push view-model items into one shared FlexibleAdapter. The add and set methods first record in
 * mScrollToBottom whether the list should jump to the end, and the render callback reads that flag
 * after the adapter update, so the flag has to be written before the presenter call. The views,
 * the layout manager and the presenter exist only after onFinishInflate, so most methods need
 * inflation to have finished. Transparent header items sit at the top of the adapter to reserve
 * vertical space, and message indexes passed in from outside are shifted by the header count.
 */
package com.m104.presentation.customview.chat_ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.m104.presentation.R;
import com.m104.presentation.customview.chat_ui.model.ActionButton;
import com.m104.presentation.customview.chat_ui.model.IMessage;
import com.m104.presentation.customview.chat_ui.model.view.AbstractMessageItemViewModel;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChatView extends CoordinatorLayout implements ChatViewContract.View {

    private static final boolean ONLY_SHOW_LAST_AVATAR = false;
    /**
     * The field is final, so every render, header insertion and lookup works on this single
     * adapter instance, which starts with no items and no listeners.
     */
    private final FlexibleAdapter<IFlexible> mAdapter = new FlexibleAdapter<>(null, null, false);
    private ViewGroup mBottomBarViewGroup;
    private View mInputBar;
    private EditText mInputField;
    private TextView mInputBarLabel;
    private View mInputSend;
    /**
     * Held as a set, so registering the same listener twice still delivers each send once. It is
     * created lazily by addOnSendListener and stays null until then.
     */
    private Set<OnSendListener> mOnSendListenerList;
    private List<ActionButton> mBottomList;
    private ChatViewPresenter mPresenter;
    private PausableSmoothScrollLinearLayoutManager mLayoutManager;
    private SwipeRefreshLayout mSwipeRefresh;
    private RecyclerView mList;
    /**
     * Pixel height of the spacer header added in onFinishInflate. Zero, the value when no
     * attributes are given, means no spacer.
     */
    private int mInitialTopMargin;
    /**
     * Pixel height of the spacer that setOverlayView puts in front of the overlay item.
     */
    private int mOverlayMargin;
    private boolean mStackFromEnd;
    private boolean mIsAnimationEnabled;
    /**
     * Written by the add and set methods and read by renderChatListImpl once the presenter
     * renders, so it carries the caller's scroll choice across the presenter round trip.
     */
    private boolean mScrollToBottom = false;
    /**
     * Only records the mode. The views are not reconfigured until switchInputMode is called.
     */
    private InputMode mInputMode = InputMode.INPUT;
    private View.OnClickListener mInputBarClickListener = null;

    /**
     * Skips initAttrs, so animation, stack-from-end, the top margin and even the overlay margin
     * all stay false or 0. The fields set in onFinishInflate are filled only when the framework
     * calls it, which it does for views inflated from XML.
     */
    public ChatView(Context context) {
        super(context);
        initComponents(context);
    }

    public ChatView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before the children are inflated so that onFinishInflate, which runs
        // after construction, already sees the margin and stack-from-end values.
        initAttrs(context, attrs);
        initComponents(context);
    }

    public ChatView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initComponents(context);
    }

    /**
     * Reads the styleable by raw index: 0 gives the top margin as a dimension, 1 the animation
     * flag and 2 the stack-from-end flag, with defaults of 0 and false. The TypedArray is recycled
     * only after every read, since it cannot be used once recycled.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(
                attrs,
                R.styleable.ChatView,
                0,
                0
        );
        mIsAnimationEnabled = ta.getBoolean(1, false);
        mStackFromEnd = ta.getBoolean(2, false);
        // getDimension returns float pixels, and the cast truncates them, so 12.75 becomes 12.
        mInitialTopMargin = (int) ta.getDimension(0, 0);
        mOverlayMargin = (int) context.getResources().getDimension(R.dimen.dimen_4dp);
        ta.recycle();
    }

    /**
     * The layout is inflated with this view as the root, so its children attach directly here and
     * can be found by id in onFinishInflate.
     */
    private void initComponents(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            inflater.inflate(R.layout.chatui_chat_view_container, this);
        }
    }

    @Override
    public void scrollToBottom(boolean smooth) {
        if(mList == null || mAdapter == null) {
            return;
        }

        // The item count is read inside the runnable when it runs, not when it is posted, so
        // messages added in the meantime are included. The target is the last adapter position,
        // which counts header items too.
        mList.postDelayed(() -> {
            if(smooth) {
                mList.smoothScrollToPosition(mAdapter.getItemCount() - 1);
            } else {
                mList.scrollToPosition(mAdapter.getItemCount() - 1);
            }
        }, 50);
    }

    public void scrollToTop(boolean smooth) {
        if(mList == null || mAdapter == null) {
            return;
        }

        // Position 0 is the first adapter item, which is a header whenever one has been added.
        mList.postDelayed(() -> {
            if(smooth) {
                mList.smoothScrollToPosition(0);
            } else {
                mList.scrollToPosition(0);
            }
        }, 50);
    }

    /**
     * Delegates to the presenter. Before onFinishInflate has created it, the call does nothing.
     */
    public void notifyMessageUpdate(IMessage message) {
        if (mPresenter != null) {
            mPresenter.notifyMessageUpdate(message);
        }
    }

    public void notifyMessageUpdate(String id) {
        if (mPresenter != null) {
            mPresenter.notifyMessageUpdate(id);
        }
    }

    @Override
    public void enableScrolling(boolean enableScrolling) {
        if (mLayoutManager != null) {
            mLayoutManager.setScrollEnabled(enableScrolling);
        }
    }

    @Override
    public void removeMessage(IMessage message) {
        if (mPresenter != null) {
            mPresenter.removeMessageImpl(message);
        }
    }

    public void removeMessage(String id) {
        if (mPresenter != null) {
            mPresenter.removeMessageImpl(id);
        }
    }

    @Override
    public void replaceMessage(IMessage message1, IMessage message2) {
        if (mPresenter != null) {
            mPresenter.replaceMessageImpl(message1, message2);
        }
    }

    public void replaceMessage(String id, IMessage message) {
        if (mPresenter != null) {
            mPresenter.replaceMessageImpl(id, message);
        }
    }

    @Override
    public void addMessage(final IMessage message) {
        // Set before the presenter call because the presenter renders back through
        // renderChatListImpl, which reads this flag.
        mScrollToBottom = true;

        if (mPresenter != null) {
            mPresenter.addMessageImpl(message);
        }
    }

    @Override
    public void addMessage(boolean scrollToLast, IMessage message) {
        mScrollToBottom = scrollToLast;

        if (mPresenter != null) {
            mPresenter.addMessageImpl(message);
        }
    }

    @Override
    public void addMessageToFront(final IMessage message) {
        // Inserting at the front never requests a scroll to the bottom.
        mScrollToBottom = false;

        if (mPresenter != null) {
            mPresenter.addMessageToFrontImpl(message);
        }
    }

    @Override
    public void addMessages(final IMessage... messages) {
        mScrollToBottom = true;

        if (mPresenter != null) {
            mPresenter.addMessagesImpl(messages);
        }
    }

    @Override
    public void addMessages(boolean scrollToLast, IMessage... messages) {
        mScrollToBottom = scrollToLast;

        if (mPresenter != null) {
            mPresenter.addMessagesImpl(messages);
        }
    }

    @Override
    public void addMessages(List<IMessage> messages) {
        mScrollToBottom = true;

        if (mPresenter != null) {
            mPresenter.addMessagesImpl(messages);
        }
    }

    @Override
    public void addMessages(boolean scrollToLast, List<IMessage> messages) {
        mScrollToBottom = scrollToLast;

        if (mPresenter != null) {
            mPresenter.addMessagesImpl(messages);
        }
    }

    @Override
    public void addMessagesToFront(final IMessage... messages) {
        mScrollToBottom = false;

        if (mPresenter != null) {
            mPresenter.addMessagesToFrontImpl(messages);
        }
    }

    @Override
    public void addMessagesToFront(List<IMessage> messages) {
        mScrollToBottom = false;

        if (mPresenter != null) {
            mPresenter.addMessagesToFrontImpl(messages);
        }
    }

    @Override
    public void setMessages(final List<IMessage> messages) {
        // Defaults to scrolling to the last item after the list is rendered.
        setMessages(messages, true);
    }

    @Override
    public void setMessages(final List<IMessage> messages, boolean scrollToBottom) {
        mScrollToBottom = scrollToBottom;

        if (mPresenter != null) {
            mPresenter.setMessagesImpl(messages);
        }
    }

    public void clear() {
        if (mPresenter != null) {
            mPresenter.clearImpl();
        }
    }

    @Override
    public void addListener(ChatViewContract.Listener listener) {
        if (mPresenter != null) {
            mPresenter.addListenerImpl(listener);
        }
    }

    @Override
    public void removeListener(ChatViewContract.Listener listener) {
        if (mPresenter != null) {
            mPresenter.removeListenerImpl(listener);
        }
    }

    /**
     * index counts messages only. The number of scrollable headers is added to get the adapter
     * position, so with 2 headers index 3 becomes position 5. scrollDistance is the pixel offset
     * from the top edge.
     */
    public void scrollToMessageAtIndex(int index, int scrollDistance) {
        if (mLayoutManager != null) {
            final int headerSize = mAdapter.getScrollableHeaders() != null ? mAdapter.getScrollableHeaders().size() : 0;
            mLayoutManager.scrollToPositionWithOffset(index + headerSize, scrollDistance);
        }
    }

    /**
     * Scans from the start for the first message item whose id matches, using TextUtils.equals so
     * null ids compare without throwing. Non-message items such as headers are skipped, and when
     * nothing matches the list is left where it is.
     */
    public void scrollToMessage(IMessage message, int scrollDistance) {
        if (mLayoutManager != null) {
            int index = -1;
            for (int i = 0; i < mAdapter.getItemCount(); i++) {
                IFlexible iFlexible = mAdapter.getItem(i);
                if (iFlexible instanceof AbstractMessageItemViewModel
                        && TextUtils.equals(((AbstractMessageItemViewModel) iFlexible).getMessage().getId(), message.getId())) {
                    index = i;
                    break;
                }
            }

            if (index != -1) {
                mLayoutManager.scrollToPositionWithOffset(index, scrollDistance);
            }
        }
    }

    /**
     * Same scan as the IMessage overload, but compares against a raw id string.
     */
    public void scrollToMessage(String id, int scrollDistance) {
        if (mLayoutManager != null) {
            int index = -1;
            for (int i = 0; i < mAdapter.getItemCount(); i++) {
                IFlexible iFlexible = mAdapter.getItem(i);
                if (iFlexible instanceof AbstractMessageItemViewModel
                        && TextUtils.equals(((AbstractMessageItemViewModel) iFlexible).getMessage().getId(), id)) {
                    index = i;
                    break;
                }
            }

            if (index != -1) {
                mLayoutManager.scrollToPositionWithOffset(index, scrollDistance);
            }
        }
    }

    /**
     * mSwipeRefresh is assigned in onFinishInflate, so this must not be called before then.
     */
    public void setSwipeRefreshEnabled(boolean swipeRefreshEnabled) {
        mSwipeRefresh.setEnabled(swipeRefreshEnabled);
    }

    public void setSwipeRefreshRefreshing(boolean refreshing) {
        mSwipeRefresh.setRefreshing(refreshing);
    }

    /**
     * Each call adds a new spacer keyed by the current time in milliseconds. Headers compare equal
     * by id, so two calls made in the same millisecond produce equal headers.
     */
    public void addInitialMargin(int margin) {
        if (mAdapter == null) {
            return;
        }

        mAdapter.addScrollableHeader(new TransparentHeader(Long.toString(System.currentTimeMillis()), margin));
    }

    public void setOverlayView(AbstractFlexibleItem flexibleItem) {
        if (mAdapter == null) {
            return;
        }

        // The spacer id is fixed, so the spacer from a second call equals the one from the first.
        mAdapter.addScrollableHeader(new TransparentHeader("overlay_margin", mOverlayMargin));
        mAdapter.addScrollableHeader(flexibleItem);
    }

    public void setPullRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        mSwipeRefresh.setOnRefreshListener(listener);
    }

    public void addScrollListener(RecyclerView.OnScrollListener listener) {
        if (mList != null) {
            mList.addOnScrollListener(listener);
        }
    }

    public void removeScrollListener(RecyclerView.OnScrollListener listener) {
        if (mList != null) {
            mList.removeOnScrollListener(listener);
        }
    }

    public boolean isAtBottom() {
        if (mList != null && mLayoutManager != null) {
            // Both sides count headers. On an empty list the finder returns NO_POSITION (-1) and
            // the item count minus one is also -1, so an empty list reports true.
            return mLayoutManager.findLastCompletelyVisibleItemPosition() >= mList.getAdapter().getItemCount() - 1;
        }
        return false;
    }

    public boolean isLastItemVisible() {
        if (mList != null && mLayoutManager != null) {
            // Like isAtBottom, but a partly visible last item is enough.
            return mLayoutManager.findLastVisibleItemPosition() >= mList.getAdapter().getItemCount() - 1;
        }
        return false;
    }

    public boolean isAtTop() {
        if (mList != null && mLayoutManager != null) {
            // Position 0 may be a header, so this means the top of the whole list, not of the
            // first message.
            return mLayoutManager.findFirstCompletelyVisibleItemPosition() == 0;
        }
        return false;
    }

    public boolean isFirstItemVisible() {
        if (mList != null && mLayoutManager != null) {
            return mLayoutManager.findFirstVisibleItemPosition() == 0;
        }
        return false;
    }

    /**
     * Returns adapter items from first to last inclusive, headers included; with first 4 and last
     * 7 it returns 4 items. The layout manager must already exist, which requires onFinishInflate
     * to have run.
     */
    public List<IFlexible> getScreenVisibleItems() {
        final int first = mLayoutManager.findFirstVisibleItemPosition();
        final int last = mLayoutManager.findLastVisibleItemPosition();
        if (first != RecyclerView.NO_POSITION
                && last != RecyclerView.NO_POSITION
                && first <= last) {
            final List<IFlexible> result = new ArrayList<>(last - first + 1);
            for (int i = first; i <= last; i++) {
                result.add(mAdapter.getItem(i));
            }
            return result;
        }
        return Collections.emptyList();
    }

    /**
     * The label is shown only in CLICK mode, since switchInputMode hides it in INPUT mode.
     */
    public void setInputBarLabel(CharSequence label) {
        mInputBarLabel.setText(label);
    }

    public void setInputBarClickListener(OnClickListener listener) {
        // Read at click time by the wrapper installed in switchInputMode, so it can be set before
        // or after switching modes.
        mInputBarClickListener = listener;
    }

    /**
     * CLICK mode makes the whole bar a button that shows the label instead of the field, with the
     * field disabled and the send view gone. INPUT mode reverses every step and removes the bar's
     * click listener.
     */
    public void switchInputMode(InputMode mode) {
        mInputMode = mode;
        if (mInputMode == InputMode.CLICK) {
            mInputBar.setOnClickListener(view -> {
                if (mInputBarClickListener != null) {
                    mInputBarClickListener.onClick(view);
                }
            });
            mInputBarLabel.setVisibility(VISIBLE);
            mInputField.setVisibility(GONE);
            mInputField.setEnabled(false);
            mInputSend.setVisibility(GONE);
        } else {
            mInputBar.setOnClickListener(null);
            mInputBarLabel.setVisibility(GONE);
            mInputField.setVisibility(VISIBLE);
            mInputField.setEnabled(true);
            mInputSend.setVisibility(VISIBLE);
        }
    }

    @Override
    public void renderChatListImpl(List<IFlexible> messages) {
        renderChatListImpl(messages, true);
    }

    @Override
    public void renderChatListImpl(List<IFlexible> messages, boolean scrollToLast) {
        if (mAdapter != null) {
            // Replaces the adapter's data set, animating the change only when the animation
            // attribute was set.
            mAdapter.updateDataSet(messages, mIsAnimationEnabled);

            // Scrolls only when both the stored caller choice and this argument agree.
            // scrollToBottom posts again, so the scroll runs about 100 ms after the render.
            if (mScrollToBottom && scrollToLast) {
                mList.postDelayed(() -> scrollToBottom(false), 50);
            }
        }
    }

    /**
     * Searches from the end for the message item whose id equals the id of the new model's
     * transform source, and replaces it in place by removing it and adding the new model at the
     * same index. Only the match nearest the end is replaced, and when nothing matches the list is
     * unchanged.
     */
    @Override
    public void updateChatListImpl(AbstractMessageItemViewModel messageItemViewModel) {
        for (int i = mAdapter.getItemCount() - 1; i >= 0; i--) {
            IFlexible iFlexible = mAdapter.getItem(i);
            if (iFlexible instanceof AbstractMessageItemViewModel
                    && ((AbstractMessageItemViewModel) iFlexible).getMessage().getId().equals(
                    messageItemViewModel.getMessage().getTransformSource().getId())) {
                mAdapter.removeItem(i);
                mAdapter.notifyItemChanged(i);
                mAdapter.addItem(i, messageItemViewModel);
                mAdapter.notifyItemChanged(i);
                // After the swap, the list smooth-scrolls toward the end using the count as it is
                // when the runnable runs.
                mList.postDelayed(() -> mList.smoothScrollToPosition(mAdapter.getItemCount()), 50);
                break;
            }
        }
    }

    public void setInputBarVisibility(int visibility) {
        // Only the input bar's current state is compared, and the action-button row is always set
        // to match it.
        if (mInputBar.getVisibility() == visibility) {
            return;
        }

        mInputBar.setVisibility(visibility);
        mBottomBarViewGroup.setVisibility(visibility);
    }

    public void showInputBar() {
        if (mInputBar.getVisibility() == VISIBLE) {
            return;
        }

        // Alpha is reset because hideInputBar leaves it at 0. Visibility is switched on when the
        // animation starts, so the 300 ms decelerating fade-in is visible.
        mInputBar.setAlpha(0f);
        ViewCompat.animate(mInputBar).alpha(1f).setInterpolator(new DecelerateInterpolator()).setDuration(300).setListener(new ViewPropertyAnimatorListener() {
            @Override
            public void onAnimationStart(View view) {
                mInputBar.setVisibility(VISIBLE);
                mBottomBarViewGroup.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(View view) {
            }

            @Override
            public void onAnimationCancel(View view) {
            }
        }).start();
    }

    public void hideInputBar() {
        if (mInputBar.getVisibility() != VISIBLE) {
            return;
        }

        // Fades out over 300 ms and sets both bars to GONE only at the end. The bar keeps alpha 0
        // afterwards, which showInputBar undoes.
        ViewCompat.animate(mInputBar).alpha(0f).setInterpolator(new AccelerateInterpolator()).setDuration(300).setListener(new ViewPropertyAnimatorListener() {
            @Override
            public void onAnimationStart(View view) {
            }

            @Override
            public void onAnimationEnd(View view) {
                mInputBar.setVisibility(GONE);
                mBottomBarViewGroup.setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(View view) {
            }
        }).start();
    }

    public void setInputBarButtonActivate(ActionButton actionButton, boolean isActive) {
        // Finds the first child whose ActionButton tag has the same key and sets only that child.
        // Untagged children are skipped.
        for (int i = 0; i < mBottomBarViewGroup.getChildCount(); i++) {
            final View view = mBottomBarViewGroup.getChildAt(i);
            final Object tag = view.getTag();
            if (tag instanceof ActionButton
                    && ((ActionButton) tag).getKey().equals(actionButton.getKey())) {
                view.setActivated(isActive);
                break;
            }
        }
    }

    /**
     * Works like a radio group: the child with the matching key is activated and every other
     * tagged child is deactivated. Untagged children are left untouched.
     */
    public void toggleInputBarButtonActivate(ActionButton actionButton) {
        for (int i = 0; i < mBottomBarViewGroup.getChildCount(); i++) {
            final View view = mBottomBarViewGroup.getChildAt(i);
            final Object tag = view.getTag();
            if (tag instanceof ActionButton) {
                if (((ActionButton) tag).getKey().equals(actionButton.getKey())) {
                    view.setActivated(true);
                } else {
                    view.setActivated(false);
                }
            }
        }
    }

    /**
     * Stores the list and, if an inflater is available, rebuilds every child of the bottom row.
     * Each view is tagged with its ActionButton so that the activate methods and the send click
     * can find it.
     */
    public void setInputBarButtons(List<ActionButton> actionButtonList) {
        mBottomList = actionButtonList;
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) {
            return;
        }

        mBottomBarViewGroup.removeAllViews();

        for (ActionButton actionButton : actionButtonList) {
            final View buttonView = inflater.inflate(R.layout.chatui_chat_action_text,
                    mBottomBarViewGroup, false);
            buttonView.setTag(actionButton);
            final TextView label = buttonView.findViewById(R.id.label);
            label.setText(actionButton.getLabel());
            // Passes the opposite of the view's current activation as the requested state. The
            // view does not change its own activation here, so the callback has to apply it, for
            // example through toggleInputBarButtonActivate.
            buttonView.setOnClickListener(view -> actionButton.getCallback().onClick(
                    actionButton.getKey(),
                    !view.isActivated(),
                    actionButton,
                    mBottomBarViewGroup));
            mBottomBarViewGroup.addView(buttonView);
        }
    }

    public void addOnSendListener(OnSendListener listener) {
        // Null listeners are ignored, so the set never holds null.
        if (listener == null) {
            return;
        }

        if (mOnSendListenerList == null) {
            mOnSendListenerList = new HashSet<>();
        }
        mOnSendListenerList.add(listener);
    }

    public void removeOnSendListener(OnSendListener listener) {
        // Both a null listener and a set that was never created are ignored.
        if (listener == null || mOnSendListenerList == null) {
            return;
        }

        if (mOnSendListenerList.contains(listener)) {
            mOnSendListenerList.remove(listener);
        }
    }

    public void setInputTextContent(String content)
    {
        if(mInputField == null) {
            return;
        }
        // setText triggers the text watcher, so the send view's visibility follows the new
        // content.
        mInputField.setText(content);
    }

    public void setInputBarEnable(boolean enable)
    {

        if(mInputBar == null) {
            return;
        }
        // Disables the bar and the field and hides the send view. mInputField and mInputSend are
        // assumed to be set whenever mInputBar is.
        mInputBar.setEnabled(enable);
        mInputField.setEnabled(enable);
        mInputSend.setVisibility(enable ? VISIBLE : GONE);
    }

    public boolean isInputBarEnabled()
    {
        if(mInputBar == null) {
            return false;
        }
        return mInputBar.isEnabled();
    }

    public void setInputFieldHint(@StringRes int hint)
    {
        if(mInputField == null) {
            return;
        }
        mInputField.setHint(hint);
    }

    public void setInputFieldHint(String hint)
    {
        if(mInputField == null) {
            return;
        }
        mInputField.setHint(hint);
    }

    @Override
    public void notifyItemChangedImpl(int position) {
        if (mAdapter != null) {
            // position is a message index, and the header count is added to get the adapter
            // position, so with 1 header position 2 notifies item 3.
            mAdapter.notifyItemChanged(position + mAdapter.getScrollableHeaders().size());
        }
    }

    /**
     * Runs after the children are inflated. It looks up the views, wires send and text handling,
     * adds the top spacer, then attaches the layout manager and adapter. The presenter is created
     * last, so its ready callback finds every view and the adapter in place.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mSwipeRefresh = findViewById(R.id.chat_ui_swipe_refresh);
        mList = findViewById(R.id.chat_ui_list);
        mBottomBarViewGroup = findViewById(R.id.chat_ui_bottom_container);
        mInputBar = findViewById(R.id.chat_ui_input_bar);
        mInputField = findViewById(R.id.chat_ui_input_field);
        mInputBarLabel = findViewById(R.id.chat_ui_input_bar_label);
        mInputSend = findViewById(R.id.chat_ui_input_send);
        // Does nothing without listeners. Otherwise it scans the bottom row for activated
        // children, keeping the last one found and null when none is active, and gives every
        // listener the same field text. The field is not cleared here.
        mInputSend.setOnClickListener(view -> {
            ActionButton selectButton = null;

            if (mOnSendListenerList == null) {
                return;
            }

            for (int i = 0; i < mBottomBarViewGroup.getChildCount(); i++) {
                View buttonView = mBottomBarViewGroup.getChildAt(i);
                if (buttonView.isActivated()) {
                    // The cast assumes every activated child carries an ActionButton tag, as
                    // setInputBarButtons sets it.
                    selectButton = (ActionButton) buttonView.getTag();
                }
            }

            for (OnSendListener item : mOnSendListenerList) {
                item.onSend(mInputField.getText().toString(), selectButton);
            }
        });
        mInputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text makes the send view INVISIBLE, which keeps its space in the layout,
                // unlike the GONE used by switchInputMode.
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    mInputSend.setVisibility(VISIBLE);
                } else {
                    mInputSend.setVisibility(INVISIBLE);
                }
            }
        });
        // Pull-to-refresh stays off until setSwipeRefreshEnabled turns it on. The next call sets
        // the indicator's start and end offsets.
        mSwipeRefresh.setEnabled(false);
        mSwipeRefresh.setProgressViewOffset(false, 0, 500);
        if (mInitialTopMargin > 0) {
            // The spacer goes in before the adapter is attached, so the first layout already
            // includes it.
            mAdapter.addScrollableHeader(new TransparentHeader("header", mInitialTopMargin));
        }
        mLayoutManager = new PausableSmoothScrollLinearLayoutManager(getContext().getApplicationContext());
        // Applies the value from the attributes, or one set earlier through setStackFromEnd.
        mLayoutManager.setStackFromEnd(mStackFromEnd);
        mList.setLayoutManager(mLayoutManager);
        mList.setAdapter(mAdapter);

        mPresenter = new ChatViewPresenter(this);
        mPresenter.viewReady(true);
    }

    public void setStackFromEnd(boolean enable) {
        // Can be called before inflation, because the stored value is applied when onFinishInflate
        // creates the layout manager.
        mStackFromEnd = enable;
        if (mLayoutManager != null) {
            mLayoutManager.setStackFromEnd(mStackFromEnd);
        }
    }

    public boolean isStackFromEnd() {
        return mStackFromEnd;
    }

    public void notifyDataSetChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Extends ChatViewContract.Listener, so it can be registered through addListener.
     */
    public interface MessagePlayListener extends ChatViewContract.Listener{
        void onMessagePlayListener(MessagePlayState state, IMessage message);
    }

    /**
     * Registered through addOnSendListener rather than addListener. lastButtonPressed is null when
     * no action button is activated.
     */
    public interface OnSendListener extends ChatViewContract.Listener {
        void onSend(String message, ActionButton lastButtonPressed);
    }

    /**
     * Selects whether the input bar accepts typing or acts as a single button, as set by
     * switchInputMode.
     */
    public enum InputMode {
        INPUT,
        CLICK
    }

    enum MessagePlayState {
        START,
        NEXT,
        END
    }

    /**
     * An empty-layout item whose only job is to take up height. Equality, hash and view type all
     * derive from id, so headers with different ids, such as "header" and "overlay_margin", get
     * separate view types and never share a view holder sized for another height.
     */
    static class TransparentHeader extends AbstractFlexibleItem<TransparentHeader.ViewHolder> {

        private String id;
        private int height;

        public TransparentHeader(String id, int height) {
            this.id = id;
            this.height = height;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.chatui_chat_empty;
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof TransparentHeader && TextUtils.equals(((TransparentHeader) obj).id, id);
        }

        @Override
        public int hashCode() {
            return id.hashCode();
        }

        @Override
        public int getItemViewType() {
            return hashCode();
        }

        @Override
        public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
            // The height is applied once, when the holder is created rather than when it is bound.
            // This is why each id needs its own view type.
            view.getLayoutParams().height = height;
            return new ViewHolder(view, adapter);
        }

        /**
         * Nothing to bind, since the header has no content and its height was set at creation.
         */
        @Override
        public void bindViewHolder(final FlexibleAdapter<IFlexible> adapter,
                                   final ViewHolder holder,
                                   final int position,
                                   final List<Object> payloads) {
        }

        static class ViewHolder extends FlexibleViewHolder {
            public ViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
                super(view, adapter);
            }
        }
    }
}
