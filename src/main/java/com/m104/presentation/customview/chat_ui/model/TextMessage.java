/*
 * Models one chat text message and draws it into a list row: a body, an optional title, an
 * action-state label, a row or column of action buttons, and tappable link cards with thumbnails.
 * Callers set it up through chained setters that return this. createContentViewHolder styles the
 * body and inflates one child view per action item and per link item. bindContentViewHolder then
 * fills in content and click listeners on each bind, and re-inflates child views whenever their
 * count no longer matches the lists. Thumbnail size and corner radius are read from resources on
 * the first bind and kept in fields that bindTextLinkViews relies on, so binding must happen
 * before any thumbnail is loaded.
 */
package com.m104.presentation.customview.chat_ui.model;

import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayout;
import com.m104.presentation.R;
import com.m104.presentation.customview.chat_ui.AssertUtils;
import com.m104.presentation.customview.chat_ui.model.view.ContentViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 純文字訊息類別。
 */
public class TextMessage extends BaseDirectionalMessage<TextMessage.ViewHolder> {
  /**
   * Body text; a null value is shown as an empty string when bound and as <null> in toString.
   */
  private CharSequence text;
  private CharSequence title;
  /**
   * When non-empty, the state label replaces the action buttons and also makes the message fit its
   * content.
   */
  private CharSequence actionState;
  /**
   * Line spacing and text size are applied only in createContentViewHolder and only for messages
   * that are not time headers.
   */
  private float lineSpaceAdd = 0f;
  private float lineSpaceMulti = 1f;
  private float textSizeInSp = 14f;
  /**
   * Both lists start as the shared immutable empty list, so they are never null, and the setters
   * replace rather than mutate them.
   */
  private List<ActionItem<?>> actionItemList = Collections.emptyList();
  private List<TextLinkItem<?>> textLinkItemList = Collections.emptyList();
  private AbstractMessage.OnMessageClick onMessageLongClick = null;
  private AbstractMessage.OnMessageClick onMessageSingleClick = null;
  /**
   * Set only through matchParent; isFitContent also turns true without it when there are actions,
   * a state or links.
   */
  private boolean fitContent = false;
  /**
   * Passed to TextView.setAutoLinkMask when the holder is created; 0 leaves links off.
   */
  private int autoLinkMask = 0;
  /**
   * A value of -1 keeps the layout's own padding; custom padding is applied only when neither
   * value is -1.
   */
  private int horizontalPadding = -1;
  private int verticalPadding = -1;
  private int actionButtonDirection = FlexDirection.ROW;
  /**
   * A value of -1 means not yet resolved; bindContentViewHolder fills these from dimension
   * resources on its first call.
   */
  private int mDefaultThumbnailWidthPx = -1;
  private int mDefaultThumbnailHeightPx = -1;
  private int mCornerRadius = -1;

  /**
   * Uses a null id and no delay.
   */
  public TextMessage(CharSequence text, IMessage.Direction direction) {
    this(text, direction, 0);
  }

  public TextMessage(String id, CharSequence text, IMessage.Direction direction) {
    this(id, text, direction, 0);
  }

  public TextMessage(CharSequence text, IMessage.Direction direction, long delay) {
    this(null, text, direction, delay);
  }

  public TextMessage(String id, CharSequence text, IMessage.Direction direction, long delay) {
    super(id, direction, delay);
    this.text = text;
  }

  public List<ActionItem<?>> getActionItemList() {
    return actionItemList;
  }

  /**
   * Copies the given list so later changes to the caller's list do not reach this message; null
   * resets to the empty list.
   */
  public TextMessage actionItems(List<ActionItem<?>> actionItemList) {
    if (actionItemList != null) {
      this.actionItemList = new ArrayList<>(actionItemList);
    } else {
      this.actionItemList = Collections.emptyList();
    }
    return this;
  }

  /**
   * Read in bindContentViewHolder, where COLUMN also adds a divider between buttons.
   */
  public void setActionButtonDirection(@FlexDirection int actionButtonDirection) {
    this.actionButtonDirection = actionButtonDirection;
  }

  public List<TextLinkItem<?>> getTextLinkItemList() {
    return textLinkItemList;
  }

  /**
   * Same copy and null handling as actionItems, for link cards.
   */
  public TextMessage textLinkItem(List<TextLinkItem<?>> textLinkItemList) {
    if (textLinkItemList != null) {
      this.textLinkItemList = new ArrayList<>(textLinkItemList);
    } else {
      this.textLinkItemList = Collections.emptyList();
    }
    return this;
  }

  public CharSequence getTitle() {
    return title;
  }

  public TextMessage title(CharSequence title) {
    this.title = title;
    return this;
  }

  public CharSequence getActionState() {
    return actionState;
  }

  public TextMessage actionState(CharSequence state) {
    this.actionState = state;
    return this;
  }

  public CharSequence getText() {
    return text;
  }

  public TextMessage text(CharSequence text) {
    this.text = text;
    return this;
  }

  public float getLineSpaceAdd() {
    return lineSpaceAdd;
  }

  public TextMessage lineSpaceAdd(float lineSpaceAdd) {
    this.lineSpaceAdd = lineSpaceAdd;
    return this;
  }

  /**
   * Only read in createContentViewHolder, so it must be set before the holder is created.
   */
  public TextMessage autoLink(int autoLinkMask) {
    this.autoLinkMask = autoLinkMask;
    return this;
  }

  public float getLineSpaceMulti() {
    return lineSpaceMulti;
  }

  public TextMessage lineSpaceMulti(float lineSpaceMulti) {
    this.lineSpaceMulti = lineSpaceMulti;
    return this;
  }

  public float getTextSizeInSp() {
    return textSizeInSp;
  }

  public TextMessage textSizeInSp(float textSizeInSp) {
    this.textSizeInSp = textSizeInSp;
    return this;
  }

  public TextMessage onLongClick(AbstractMessage.OnMessageClick listener) {
    this.onMessageLongClick = listener;
    return this;
  }

  public TextMessage onClick(AbstractMessage.OnMessageClick listener) {
    this.onMessageSingleClick = listener;
    return this;
  }

  /**
   * Makes the row and its text span the full width instead of wrapping the content.
   */
  public TextMessage matchParent() {
    this.fitContent = true;
    return this;
  }

  /**
   * Values go straight to View.setPadding, so they are pixels and apply to all four sides of the
   * body text.
   */
  public TextMessage padding(int horizontalPadding, int verticalPadding) {
    this.horizontalPadding = horizontalPadding;
    this.verticalPadding = verticalPadding;
    return this;
  }

  @Override
  public boolean isFitContent() {
    // For example, a message with one action item returns true even without matchParent, so its
    // row gets MATCH_PARENT width.
    return fitContent || !TextUtils.isEmpty(actionState) || !actionItemList.isEmpty() || !textLinkItemList.isEmpty();
  }

  @Override
  public String toString() {
    if (text != null) {
      // Uses a fixed locale so the numeric delay formats the same on every device.
      return String.format(Locale.TAIWAN, "[TextMessage ID: %s, Text: %s, Direction: %s, Delay: %d]",
          getId(), text, getDirection(), getDelay());
    } else {
      return String.format(Locale.TAIWAN, "[TextMessage ID: %s, Text: <null>, Direction: %s, Delay: %d]",
          getId(), getDirection(), getDelay());
    }
  }

  @Override
  public int getContentLayoutRes() {
    // Time headers use their own layout; every other direction shares the regular text layout.
    if (getDirection() == IMessage.Direction.TIME_HEADER)
      return R.layout.chatui_chat_item_time_header_text;
    else
      return R.layout.chatui_chat_item_text;
  }

  @Override
  public ViewHolder createContentViewHolder(View v) {
    // The time-header branch null-checks tvText, while the other branch calls it directly and so
    // requires the regular layout to contain android.R.id.text1.
    ViewHolder vh = new ViewHolder(v, getDirection());

    if (getDirection() == IMessage.Direction.TIME_HEADER) {
      if (vh.tvText != null) {
        ViewGroup.LayoutParams vgLp = vh.getRootView().getLayoutParams();
        if (vgLp != null)
          vgLp.width = (isFitContent()) ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        ViewGroup.LayoutParams tvLp = vh.tvText.getLayoutParams();
        if (tvLp != null)
          tvLp.width = (isFitContent()) ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        if (horizontalPadding != -1 && verticalPadding != -1)
          vh.tvText.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
      }
    } else {
      vh.tvText.setLineSpacing(lineSpaceAdd, lineSpaceMulti);
      vh.tvText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeInSp);
      vh.tvText.setAutoLinkMask(autoLinkMask);
      if (horizontalPadding != -1 && verticalPadding != -1)
        vh.tvText.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }

    // Each of these helpers also sets the root width from isFitContent, and each inflates children
    // only when its container exists in the layout.
    createActionViews(vh.getRootView(), vh.vActionFlexbox, actionItemList);
    createTextLinkViews(vh.getRootView(), vh.vTextLinkContainer, textLinkItemList);
    return vh;
  }

  /**
   * Inflates one button per item and sets only its label; click listeners are attached later in
   * bindActionViews.
   */
  private void createActionViews(View v, ViewGroup vg, List<ActionItem<?>> actionItems) {
    ViewGroup.LayoutParams vgLp = v.getLayoutParams();
    if (vgLp != null)
      vgLp.width = (isFitContent()) ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
    if (vg != null) {
      LayoutInflater inflater = LayoutInflater.from(vg.getContext());
      for (ActionItem<?> item: actionItems) {
        View itemV = inflater.inflate(R.layout.chatui_chat_text_action_item, vg, false);
        TextView tvText = (TextView) itemV.findViewById(android.R.id.text1);
        if (tvText != null)
          tvText.setText(item.getLabel());
        vg.addView(itemV);
      }
    }
  }

  /**
   * Pairs children with items by index, so the child count must already equal the list size;
   * bindContentViewHolder ensures this by rebuilding on any mismatch. Children past the end of the
   * list are left as they are.
   */
  private void bindActionViews(ViewGroup vg, List<ActionItem<?>> actionItems) {
    for (int i = 0; i < vg.getChildCount(); i++) {
      View child = vg.getChildAt(i);
      TextView tvText = (TextView) child.findViewById(android.R.id.text1);
      if (i < actionItems.size()) {
        ActionItem item = actionItems.get(i);
        tvText.setText(item.getLabel());
        // The raw ActionItem type lets the bundle be passed to the callback without a generic type
        // check.
        child.setOnClickListener((View v) -> item.getCallback().invoke(TextMessage.this, item.getBundle()));
      }
    }
  }

  /**
   * Creates one card per link item and fills its heading and body; the thumbnail and click handler
   * are set in bindTextLinkViews.
   */
  private void createTextLinkViews(View v, ViewGroup vg, List<TextLinkItem<?>> textLinkItems) {
    ViewGroup.LayoutParams vgLp = v.getLayoutParams();
    if (vgLp != null)
      vgLp.width = (isFitContent()) ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
    if (vg != null) {
      LayoutInflater inflater = LayoutInflater.from(vg.getContext());
      for (TextLinkItem<?> item: textLinkItems) {
        View itemV = inflater.inflate(R.layout.chatui_chat_text_link_item, vg, false);
        TextView tvHeading = (TextView) itemV.findViewById(android.R.id.text1);
        TextView tvBody = (TextView) itemV.findViewById(android.R.id.text2);
        ImageView ivThumbnail = (ImageView) itemV.findViewById(R.id.chat_ui_thumbnail);
        if (tvHeading != null)
          tvHeading.setText(item.getHeading());
        if (tvBody != null)
          tvBody.setText(item.getBody());
        vg.addView(itemV);
      }
    }
  }

  /**
   * Unlike createTextLinkViews, this does not null-check the heading or body views, so each card
   * layout must contain text1 and text2.
   */
  private void bindTextLinkViews(ViewGroup vg, List<TextLinkItem<?>> textLinkItems) {
    for (int i = 0; i < vg.getChildCount(); i++) {
      if (i < textLinkItems.size()) {
        View child = vg.getChildAt(i);
        TextView tvHeading = (TextView) child.findViewById(android.R.id.text1);
        TextView tvBody = (TextView) child.findViewById(android.R.id.text2);
        ImageView ivThumbnail = (ImageView) child.findViewById(R.id.chat_ui_thumbnail);
        TextLinkItem item = textLinkItems.get(i);
        tvHeading.setText(item.getHeading());
        tvBody.setText(item.getBody());
        // The thumbnail is loaded at the pixel size and rounded-corner radius that were resolved
        // at the start of bindContentViewHolder.
        if (AssertUtils.isValidViewForGlide(ivThumbnail)) {
          Glide.with(ivThumbnail)
              .load(item.getThumbnailUrl())
              .override(mDefaultThumbnailWidthPx, mDefaultThumbnailHeightPx)
              .apply(new RequestOptions().transform(new RoundedCorners(mCornerRadius)))
              .into(ivThumbnail);
        }
        child.setOnClickListener((View v) -> item.getCallback().invoke(TextMessage.this, item.getBundle()));
      }
    }
  }

  @Override
  public void bindContentViewHolder(ContentViewHolder cvh) {
    // Resolves the 4dp corner radius and the 56dp square thumbnail size once; later binds reuse
    // the cached pixel values.
    if (mCornerRadius == -1)
      mCornerRadius = cvh.getRootView().getResources().getDimensionPixelSize(R.dimen.dimen_4dp);
    if (mDefaultThumbnailWidthPx == -1)
      mDefaultThumbnailWidthPx = cvh.getRootView().getResources().getDimensionPixelOffset(R.dimen.dimen_56dp);
    if (mDefaultThumbnailHeightPx == -1)
      mDefaultThumbnailHeightPx = cvh.getRootView().getResources().getDimensionPixelOffset(R.dimen.dimen_56dp);

    // The null check catches only a null argument; a holder of any other type fails at the cast.
    ViewHolder vh = (ViewHolder) cvh;
    if (vh != null) {
      if (vh.vRoot != null) {
        // Listeners are set or cleared on every bind so that a reused row does not keep the click
        // handler of the message it showed before.
        if (onMessageLongClick != null)
          vh.vRoot.setOnLongClickListener((View v) -> onMessageLongClick.onMessageClick(v, TextMessage.this));
        else
          vh.vRoot.setOnLongClickListener(null);

        if (onMessageSingleClick != null)
          vh.vRoot.setOnClickListener((View v) -> onMessageSingleClick.onMessageClick(v, TextMessage.this));
        else
          vh.vRoot.setOnClickListener(null);
      }

      if (vh.vLeftLineDivider != null && vh.vRightLineDivider != null) {
        // INVISIBLE keeps the dividers' space when the row fits its content; GONE removes them
        // from the layout otherwise.
        vh.vLeftLineDivider.setVisibility((isFitContent()) ? View.INVISIBLE : View.GONE);
        vh.vRightLineDivider.setVisibility((isFitContent()) ? View.INVISIBLE : View.GONE);
      }

      if (vh.tvText != null) {
        // Spanned text gets LinkMovementMethod so that its clickable spans respond to taps.
        if (text instanceof Spanned) {
          vh.tvText.setText(this.text);
          vh.tvText.setMovementMethod(LinkMovementMethod.getInstance());
          vh.tvText.setLinksClickable(true);
        } else if (this.text != null) {
          vh.tvText.setText(this.text);
        } else {
          vh.tvText.setText("");
        }

        // Time headers override the color set by the ViewHolder constructor.
        if (getDirection() == IMessage.Direction.TIME_HEADER)
          vh.tvText.setTextColor(ContextCompat.getColor(vh.getRootView().getContext(), R.color.special_secondary));

        // Text is selectable only when there is no long-click listener, because selection also
        // starts on a long press.
        vh.tvText.setTextIsSelectable(onMessageLongClick == null);
      }

      if (vh.tvTitle != null && vh.vTitleSeparator != null) {
        if (!TextUtils.isEmpty(title)) {
          vh.tvTitle.setText(title);
          vh.tvTitle.setVisibility(View.VISIBLE);
          vh.vTitleSeparator.setVisibility(View.VISIBLE);
        } else {
          vh.tvTitle.setVisibility(View.GONE);
          vh.vTitleSeparator.setVisibility(View.GONE);
        }
      }

      // The separator shows for either a state label or action buttons.
      boolean hasAction = !TextUtils.isEmpty(actionState) || !actionItemList.isEmpty();
      if (vh.vActionSeparator != null)
        vh.vActionSeparator.setVisibility(hasAction ? View.VISIBLE : View.GONE);

      boolean isActionStateEmpty = TextUtils.isEmpty(actionState);
      if (vh.tvActionState != null) {
        if (!isActionStateEmpty)
          vh.tvActionState.setText(actionState);
        vh.tvActionState.setVisibility(!isActionStateEmpty ? View.VISIBLE : View.GONE);
      }

      // Link cards are re-inflated only when the count differs; otherwise the existing cards are
      // rebound in place.
      boolean isTextLinkEmpty = textLinkItemList.isEmpty();
      if (vh.vTextLinkContainer != null) {
        vh.vTextLinkContainer.setVisibility(!isTextLinkEmpty ? View.VISIBLE : View.GONE);
        if (!isTextLinkEmpty) {
          if (vh.vTextLinkContainer.getChildCount() != textLinkItemList.size()) {
            vh.vTextLinkContainer.removeAllViews();
            createTextLinkViews(cvh.getRootView(), vh.vTextLinkContainer, textLinkItemList);
          }
          bindTextLinkViews(vh.vTextLinkContainer, textLinkItemList);
        }
      }

      // True when the buttons should be shown: there are items and no state label. For example,
      // state "Done" with two items gives false, so the buttons are hidden and only the label is
      // shown.
      boolean isABDEmpty = !actionItemList.isEmpty() && TextUtils.isEmpty(actionState);

      if (vh.vActionFlexbox != null && vh.vActionContainer != null) {
        vh.vActionContainer.setVisibility(isABDEmpty ? View.VISIBLE : View.GONE);
        if (isABDEmpty) {
          // A COLUMN layout gets a middle divider drawable between the stacked buttons.
          if (actionButtonDirection == FlexDirection.COLUMN) {
            vh.vActionFlexbox.setDividerDrawable(ContextCompat.getDrawable(vh.getRootView().getContext(), R.drawable.chatui_divider_tag_banner));
            vh.vActionFlexbox.setShowDivider(LinearLayout.SHOW_DIVIDER_MIDDLE);
          } else {
            vh.vActionFlexbox.setShowDivider(LinearLayout.SHOW_DIVIDER_NONE);
          }
          vh.vActionFlexbox.setFlexDirection(actionButtonDirection);
          // As with the link cards, the buttons are rebuilt only when the count differs, so
          // bindActionViews can pair children and items by index.
          if (vh.vActionFlexbox.getChildCount() != actionItemList.size()) {
            vh.vActionFlexbox.removeAllViews();
            createActionViews(cvh.getRootView(), vh.vActionFlexbox, actionItemList);
          }
          bindActionViews(vh.vActionFlexbox, actionItemList);
        }
      }
    }
  }

  /**
   * No listeners or image loads are released when the row is unbound.
   */
  @Override
  public void unbindContentViewHolder(ContentViewHolder cvh) {
  }

  /**
   * Looks up each view once by id. Any of them may be null when the inflated layout lacks that id,
   * and the bind code checks most of them before use.
   */
  public static class ViewHolder extends RecyclerView.ViewHolder implements ContentViewHolder {
    View vRoot;

    TextView tvText;

    TextView tvTitle;

    View vTitleSeparator;

    ViewGroup vTextLinkContainer;

    View vActionSeparator;

    ViewGroup vActionContainer;

    FlexboxLayout vActionFlexbox;

    TextView tvActionState;

    View vLeftLineDivider;

    View vRightLineDivider;

    public ViewHolder(View v, IMessage.Direction direction) {
      super(v);

      vRoot = v.findViewById(R.id.chat_ui_root);
      tvText = (TextView) v.findViewById(android.R.id.text1);
      tvTitle = (TextView) v.findViewById(R.id.chat_ui_title);
      vTitleSeparator = v.findViewById(R.id.chat_ui_text_title_separator);
      vTextLinkContainer = (ViewGroup) v.findViewById(R.id.chat_ui_text_link_container);
      vActionSeparator = v.findViewById(R.id.chat_ui_text_action_separator);
      vActionContainer = (ViewGroup) v.findViewById(R.id.chat_ui_text_action_scroller);
      vActionFlexbox = (FlexboxLayout) v.findViewById(R.id.chat_ui_text_action_container);
      tvActionState = (TextView) v.findViewById(R.id.chat_ui_text_action_state);
      final Context c = v.getContext();
      // Sets the body color by direction. LEFT and RIGHT get the same color, and other directions,
      // such as TIME_HEADER, keep the layout's color here.
      if (direction == IMessage.Direction.LEFT) {
        tvText.setTextColor(ContextCompat.getColor(c, R.color.special_primary));
      } else if (direction == IMessage.Direction.RIGHT) {
        tvText.setTextColor(ContextCompat.getColor(c, R.color.special_primary));
      } else if (direction == IMessage.Direction.SYSTEM) {
        tvText.setTextColor(ContextCompat.getColor(c, R.color.primary_gray));
      } else if (direction == IMessage.Direction.UN_KNOWN) {
        tvText.setTextColor(ContextCompat.getColor(c, R.color.special_secondary));
      }

      vLeftLineDivider = v.findViewById(R.id.chat_ui_left_divider);
      vRightLineDivider = v.findViewById(R.id.chat_ui_right_divider);
    }

    /**
     * Returns the chat_ui_root view rather than the holder's itemView, so it is null if the layout
     * has no such id.
     */
    @Override
    public View getRootView() {
      return vRoot;
    }
  }
}
