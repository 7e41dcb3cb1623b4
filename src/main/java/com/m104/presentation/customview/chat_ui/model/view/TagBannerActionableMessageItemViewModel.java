/*
 * Adapts a TagBannerOptionMessage2 into a FlexibleAdapter row built on the generic container
 * layout. The message supplies both the content layout and its ContentViewHolder. createViewHolder
 * builds that content once and passes it to the ViewHolder constructor; bindViewHolder has the
 * message fill it and moves its root into the container. Listener registration is forwarded to the
 * message, so callers can keep working with this item.
 */
package com.m104.presentation.customview.chat_ui.model.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.m104.presentation.R;
import com.m104.presentation.customview.chat_ui.model.TagBannerOptionMessage2;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class TagBannerActionableMessageItemViewModel extends AbstractMessageItemViewModel<TagBannerActionableMessageItemViewModel.ViewHolder> {
    /**
     * The same object given to super, kept with its concrete type so option-list and listener
     * methods can be called without a cast.
     */
    private TagBannerOptionMessage2 mMessage;

    public TagBannerActionableMessageItemViewModel(TagBannerOptionMessage2 message) {
        super(message);
        mMessage = message;
    }

    /**
     * Delegates to the message's listener(...) and returns this so calls can be chained.
     */
    public TagBannerActionableMessageItemViewModel addListener(TagBannerOptionMessage2.OnItemSelectedListener listener) {
        mMessage.listener(listener);
        return this;
    }

    public TagBannerActionableMessageItemViewModel removeListener(TagBannerOptionMessage2.OnItemSelectedListener listener) {
        mMessage.removeListener(listener);
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.chatui_chat_message_container;
    }

    @Override
    public int hashCode() {
        return getMessage().getId().hashCode();
    }

    /**
     * The view type is the number of options, so a recycled holder is reused only for a message
     * with the same option count. For example, a 2-option and a 3-option message report types 2
     * and 3 and never share content views.
     */
    @Override
    public int getItemViewType() {
        return mMessage.getOptionList().size();
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        // Casting to ViewGroup requires the root of the container layout to be a ViewGroup. The
        // content is inflated against it for layout params but is not attached yet.
        final View contentView = LayoutInflater.from(view.getContext()).inflate(getMessage().getContentLayoutRes(), (ViewGroup) view, false);
        final ContentViewHolder contentViewHolder = getMessage().createContentViewHolder(contentView);

        return new ViewHolder(view, adapter, contentViewHolder);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder holder, int position, List<Object> payloads) {
        getMessage().bindContentViewHolder(holder.contentViewHolder);

        // Clears the container before adding the content root, so rebinding a holder does not add
        // a view that already has this parent, which would throw.
        holder.vgContainer.removeAllViews();
        holder.vgContainer.addView(holder.contentViewHolder.getRootView());
    }

    public static class ViewHolder extends FlexibleViewHolder {

        ViewGroup vgContainer;
        ContentViewHolder  contentViewHolder;

        /**
         * Constructor with Adapter param.
         * <b>Note:</b> Expansions are not initialized.
         *
         * @param view    The {@link View} being hosted in this ViewHolder
         * @param adapter The adapter where this ViewHolder is currently bound.
         */
        public ViewHolder(View view, FlexibleAdapter<IFlexible> adapter, ContentViewHolder contentViewHolder) {
            super(view, adapter);
            vgContainer = view.findViewById(R.id.container);
            this.contentViewHolder = contentViewHolder;
        }
    }
}
