/*
 * Row holder that hides the tip button when chat is enabled and shows it otherwise, reading the
 * flag only when bound.
 */
package unnamed;

import android.view.View;

import java.util.List;

public class ToggleViewHolder extends EmptyBaseViewHolder {
    public ToggleViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(List list, int position) {
        super.bind(list, position);
        boolean isChatEnabled = ChatEnabledState.getInstance().isEnabled();
        View tip = ViewUtils.findView(itemView, R.id.tip_btn);
        tip.setVisibility(isChatEnabled ? View.GONE : View.VISIBLE);
    }
}
