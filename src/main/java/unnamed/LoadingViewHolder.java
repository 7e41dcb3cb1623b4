/*
 * Row holder that shows the closing tip of a chat: after the empty base bind it copies a
 * ChatFinishTipModel's message into the finish-tip text.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.privitra.modules.viewpattern.adapters.recyclerview.RecyclerViewBaseAdapter;
import com.m104.medicroom.models.ChatFinishTipModel;

import java.util.List;

public class LoadingViewHolder extends EmptyBaseViewHolder {
    public LoadingViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(List<RecyclerViewBaseAdapter.ContainerModel> list, int position) {
        super.bind(list, position);
        RecyclerViewBaseAdapter.ContainerModel containerModel = list.get(position);
        // Other model types leave the text as set by the previous bind of this view.
        if(containerModel._Model instanceof ChatFinishTipModel) {
            ChatFinishTipModel tip = (ChatFinishTipModel) containerModel._Model;
            TextView tipTxt = ViewUtils.findView(itemView, R.id.txt_finish_tip);
            tipTxt.setText(tip.msg);
        }
    }
}
