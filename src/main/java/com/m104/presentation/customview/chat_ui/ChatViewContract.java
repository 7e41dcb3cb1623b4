/*
 * Defines the contract between the chat list view and its presenter. The view renders a list of
 * FlexibleAdapter items and accepts messages. The presenter queues those messages and calls back
 * into the view through renderChatListImpl, updateChatListImpl and notifyItemChangedImpl. Both
 * interfaces are package-private, and each message method on the view has a presenter counterpart
 * ending in Impl.
 */
package com.m104.presentation.customview.chat_ui;

import com.m104.presentation.customview.chat_ui.model.IMessage;
import com.m104.presentation.customview.chat_ui.model.view.AbstractMessageItemViewModel;

import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.List;

interface ChatViewContract {
    interface View {
        /**
         * The presenter calls this with a view model that has just replaced a transform source's
         * item in place, instead of asking for a full re-render.
         */
        void updateChatListImpl(AbstractMessageItemViewModel item);

        void renderChatListImpl(List<IFlexible> items);

        /**
         * The presenter passes false after removals and in-place replacements so the scroll
         * position is kept, and true when a new item was added.
         */
        void renderChatListImpl(final List<IFlexible> items, boolean forceScrollToBottom);

        /**
         * partIdx is a position in the list most recently passed to renderChatListImpl.
         */
        void notifyItemChangedImpl(int partIdx);

        void addMessage(final IMessage message);

        void addMessage(boolean forceScrollToBottom, final IMessage message);

        void addMessageToFront(final IMessage message);

        void addMessages(final IMessage... messages);

        void addMessages(boolean forceScrollToBottom, final IMessage... messages);

        void addMessagesToFront(final IMessage... messages);

        void removeMessage(final IMessage message);

        void replaceMessage(final IMessage oldMsg, final IMessage newMsg);

        void addMessages(final List<IMessage> messages);

        void addMessages(boolean forceScrollToBottom, final List<IMessage> messages);

        void addMessagesToFront(final List<IMessage> messages);

        void setMessages(final List<IMessage> messages);

        void setMessages(final List<IMessage> messages, boolean forceScrollToBottom);

        void enableScrolling(boolean flag);

        void addListener(Listener listener);

        void removeListener(Listener listener);

        void scrollToBottom(boolean isAnimate);
    }

    /**
     * Has no methods; the presenter only keeps registered instances in a set.
     */
    interface Listener {

    }

    interface Presenter {
        /**
         * Throws when the presenter was built without a view; true starts draining any pending
         * messages.
         */
        void viewReady(boolean isPlaying);

        void viewDestroy();

        void cleanup();

        void addMessageImpl(final IMessage message);

        void addMessageToFrontImpl(final IMessage message);

        void addMessagesImpl(final IMessage... messages);

        void addMessagesToFrontImpl(final IMessage... messages);

        void removeMessageImpl(final IMessage message);

        void removeMessageImpl(String msgId);

        void replaceMessageImpl(final IMessage oldMsg, final IMessage newMsg);

        void replaceMessageImpl(String oldId, final IMessage newMsg);

        void addMessagesImpl(final List<IMessage> messages);

        void addMessagesToFrontImpl(final List<IMessage> messages);

        void setMessagesImpl(final List<IMessage> messages);

        void addListenerImpl(Listener listener);

        void clearImpl();

        void removeListenerImpl(Listener listener);
    }
}
