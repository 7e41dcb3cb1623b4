/*
 * Binds a taker chat tip row: for a TakerChatMsgModel it sets the message and time texts, then
 * limits the tip's width from the screen density in a later main-thread message. Other model types
 * leave the row unchanged.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.privitra.modules.viewpattern.adapters.recyclerview.RecyclerViewBaseAdapter;
import com.m104.MainApp;
import com.m104.medicroom.models.TakerChatMsgModel;

import java.util.List;

public class SearchViewHolder extends BaseViewHolder<RecyclerViewBaseAdapter.ContainerModel> {
    public SearchViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(List<RecyclerViewBaseAdapter.ContainerModel> list, int position) {
        RecyclerViewBaseAdapter.ContainerModel containerModel = list.get(position);
        if(containerModel._Model instanceof TakerChatMsgModel) {
            TakerChatMsgModel tip = (TakerChatMsgModel) containerModel._Model;
            final TextView tipTxt = ViewUtils.findView(itemView, R.id.txt_tip);
            final TextView timeTxt = ViewUtils.findView(itemView, R.id.txt_date);


            tipTxt.setText(tip.msg);
            timeTxt.setText(tip.time);

            MainApp.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    float density = ViewUtils2.getDensity(MainApp.getInstance().getApplicationContext());
                    int widthDp = 120;

                    // Density 4.0 gives 70 dp, so widthPixel is 70 × 4 = 280 before dpToPx; below
                    // density 3.0 the width stays 120.
                    if(density >= 4.0f) {
                        widthDp = 70;
                    } else if(density >= 3.0f) {
                        widthDp = 55;
                    }

                    float widthPixel = widthDp * density;
                    // Math.ceil rounds any fractional result up before it is converted to an int.
                    tipTxt.setMaxWidth((int) Math.round(Math.ceil(ViewUtils2.dpToPx(MainApp.getInstance().getApplicationContext(), widthPixel))));
                }
            });
        }
    }
}
