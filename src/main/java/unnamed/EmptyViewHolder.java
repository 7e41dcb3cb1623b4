/*
 * Binds a chat tip row for a GiverChatMsgModel: message and time go into text views, the left logo
 * is loaded with Glide, and the tip's maximum width is set from the screen density in a later
 * main-thread message. recycle clears the Glide load on the logo while the Activity is not
 * finishing.
 */
package unnamed;

import com.bumptech.glide.Glide;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privitra.modules.viewpattern.adapters.recyclerview.RecyclerViewBaseAdapter;
import com.m104.MainApp;
import com.m104.medicroom.models.GiverChatMsgModel;

import java.util.List;

public class EmptyViewHolder extends BaseViewHolder<RecyclerViewBaseAdapter.ContainerModel> {
    public EmptyViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(List<RecyclerViewBaseAdapter.ContainerModel> list, int position) {
        RecyclerViewBaseAdapter.ContainerModel containerModel = list.get(position);
        // Rows holding any other model type are left exactly as previously bound.
        if(containerModel._Model instanceof GiverChatMsgModel) {
            GiverChatMsgModel tip = (GiverChatMsgModel) containerModel._Model;
            final TextView tipTxt = ViewUtils.findView(itemView, R.id.txt_tip);
            final TextView timeTxt = ViewUtils.findView(itemView, R.id.txt_date);
            final ImageView leftLogoImg = ViewUtils.findView(itemView, R.id.img_left_logo);

            tipTxt.setText(tip.msg);
            timeTxt.setText(tip.time);

            Context localContext = itemView.getContext();
            // Glide is only started for a non-finishing Activity context; otherwise the logo keeps
            // its previous image.
            if(localContext instanceof Activity &&(!((Activity)localContext).isFinishing()))
                Glide.with((Activity) localContext).load(tip.imgUrl).centerCrop().placeholder(R.drawable.icon_no_data).error(R.drawable.icon_no_data).into(leftLogoImg);

            MainApp.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    float density = ViewUtils2.getDensity(MainApp.getInstance().getApplicationContext());
                    int widthDp = 120;

                    // Denser screens get a smaller dp width: density 3.0 gives 50, so widthPixel
                    // is 50 × 3 = 150, which is then passed through dpToPx and rounded.
                    if(density >= 4.0f) {
                        widthDp = 60;
                    } else if(density >= 3.0f) {
                        widthDp = 50;
                    }

                    float widthPixel = widthDp * density;
                    tipTxt.setMaxWidth(Math.round(ViewUtils2.dpToPx(MainApp.getInstance().getApplicationContext(), widthPixel)));
                }
            });
        }
    }

    @Override
    public void recycle() {
        super.recycle();
        final ImageView leftLogoImg = ViewUtils.findView(itemView, R.id.img_left_logo);
        Context localContext = itemView.getContext();
        if(localContext instanceof Activity && !((Activity)localContext).isFinishing()) {
            // A failure while clearing is logged and swallowed so recycling continues.
            try {
                Glide.with(leftLogoImg).clear(leftLogoImg);
            }catch (Exception ex) {
                LogUtils.logThrowable(ex);
            }

        }
    }
}
