/*
 * Binds a collapsible row whose header shows a title and a summary line and whose body is a flex
 * layout of toggleable chips, one per sub item. bind reads an ExpandModel from the row's
 * container, rebuilds the chips and wires the header tap. The model's isExpand flag and each sub
 * item's isSelected flag hold the row's state, so a rebind shows whatever earlier taps left. A row
 * with hasSwitch shows a switch instead of the arrow and leaves the body's visibility as it was.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.m104.MainApp;
import com.m104.R;
import com.m104.match.models.ExpandModel;
import com.m104.match.models.ExtendsContainerModel;
import com.m104.match.models.SubExpandableItem;

import java.util.List;

/**
 * 單選
 * 複選
 */

public class ExpandViewHolder extends BaseViewHolder<ExtendsContainerModel> implements ContainerAdapter.ItemCallback {

    public ExpandViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(List<ExtendsContainerModel> models, final int position) {
        // Rows whose payload is not an ExpandModel are left untouched and keep whatever the reused
        // views last showed.
        final ExtendsContainerModel containerModel = models.get(position);
        if (containerModel._Model instanceof ExpandModel) {
            final ExpandModel model = (ExpandModel) containerModel._Model;
            TextView title = (TextView) ViewUtils.findView(itemView, R.id.tv_title);
            title.setText(model.title);
            TextView content = (TextView) ViewUtils.findView(itemView, R.id.tv_content);
            // The summary is reset to the default text and lighter color on every bind; a chip tap
            // later overwrites it with that chip's title.
            content.setText(MainApp.getInstance().getString(R.string.txt_expand_content));
            content.setTextColor(ContextCompat.getColor(MainApp.getInstance(), R.color.cl_dark_textview_2));
            final FlexboxLayout contentLayout = (FlexboxLayout) ViewUtils.findView(itemView, R.id.flex_box_layout);
            if (!model.hasSwitch) {
                if (model.isExpand) {
                    contentLayout.setVisibility(View.VISIBLE);
                } else {
                    contentLayout.setVisibility(View.GONE);
                }
            }

            // Sub Items
            bindSubItems(model, contentLayout);

            // 下拉式
            itemView.findViewById(R.id.frame_header)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A tap flips isExpand and spins the arrow but does not show or hide
                            // the body itself; the body follows the new flag the next time bind
                            // runs. The listener gets the position captured at bind time and the
                            // header's view id.
                            if (listenerRef != null) {
                                if (!model.hasSwitch) {
                                    model.isExpand = !model.isExpand;
                                    animateArrow(model.isExpand);
                                }
                                listenerRef.get()
                                        .onItemClick(view, position, view.getId());
                            }
                        }
                    });

            bindSwitch(model);
            SwitchCompat month_pay_switch = (SwitchCompat) ViewUtils.findView(itemView, R.id.switcher);
            month_pay_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                }
            });

            if (model.isMultipleSelection) {
                onMultipleSelection();

            } else {
                onSingleSelection();

            }

        }

    }

    private void onSingleSelection() {

    }

    public void onMultipleSelection() {
    }

    /**
     * Exactly one of the switch and the arrow is visible, chosen by hasSwitch.
     */
    private void bindSwitch(ExpandModel model) {
        // Switcher
        if (model.hasSwitch) {
            ViewUtils.findView(itemView, R.id.switcher).setVisibility(View.VISIBLE);
            ViewUtils.findView(itemView, R.id.img_expand).setVisibility(View.GONE);
        } else {
            ViewUtils.findView(itemView, R.id.switcher).setVisibility(View.GONE);
            ViewUtils.findView(itemView, R.id.img_expand).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears the body first because row views are reused; without this, chips from an earlier bind
     * would pile up. Each chip's first background follows its sub item's isSelected.
     */
    private void bindSubItems(final ExpandModel model, final FlexboxLayout contentLayout) {
        contentLayout.removeAllViews();
        int count = 0;
        // An empty subItems list leaves the body empty, and a null one throws in the loop.
        for (final SubExpandableItem subItem : model.subItems) {
            final View subView = LayoutInflater.from(contentLayout.getContext())
                    .inflate(R.layout.item_single_selection, contentLayout, false);
            subView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A chip tap writes its title into the header summary in the darker color,
                    // flips that chip's isSelected and restyles it. After taps on two chips, the
                    // summary shows the later one.
                    TextView content = (TextView) ViewUtils.findView(itemView, R.id.tv_content);
                    content.setText(subItem.title);
                    content.setTextColor(ContextCompat.getColor(MainApp.getInstance(), R.color.cl_dark_textview_1));
                    subItem.isSelected = !subItem.isSelected;
                    final TextView title = (TextView) ViewUtils.findView(subView, R.id.tv_title);
                    if (subItem.isSelected) {
                        title.setBackgroundResource(R.drawable.bg_chip_selected);
                        title.setTextColor(ContextCompat.getColor(MainApp.getInstance(), R.color.cl_chip_textview_selected));
                    } else {
                        title.setBackgroundResource(R.drawable.bg_chip_unselected);
                        title.setTextColor(ContextCompat.getColor(MainApp.getInstance(), R.color.cl_chip_textview_unselected));
                    }

                }
            });
            contentLayout.addView(subView);
            count++;
            TextView title = (TextView) ViewUtils.findView(subView, R.id.tv_title);
            title.setText(subItem.title);
            if (subItem.isSelected) {
                title.setBackgroundResource(R.drawable.bg_chip_selected);
            } else {
                title.setBackgroundResource(R.drawable.bg_chip_unselected);
            }
        }
    }

    /**
     * Expanding rotates the arrow from 180 to 0 degrees and collapsing rotates it from 0 to 180,
     * linearly over 250 ms.
     */
    private void animateArrow(boolean isExpand) {
        ImageView arrow = (ImageView) ViewUtils.findView(itemView, R.id.img_expand);
        ObjectAnimator animator = ObjectAnimator.ofFloat(arrow,
                "rotation", new float[]{isExpand ? 180f : 0f, !isExpand ? 180f : 0f}
        );
        animator.setDuration(250);
        animator.setRepeatCount(1);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    @Override
    public void onRecycle(int adapterPosition, Bundle _Bundle) {

    }

    @Override
    public void onBind(int adapterPosition, Bundle _Bundle) {

    }
}
