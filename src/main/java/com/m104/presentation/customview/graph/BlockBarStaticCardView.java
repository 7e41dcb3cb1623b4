/*
 * A card that cannot expand, inflating a layout with a title, a description and a BlockBarView,
 * and passing graph entries to that bar. The child views are found in onFinishInflate, which also
 * turns off the bar's animation, so setData, setTitle and setDesc need that step to have run
 * first. The CardExpandable methods accept calls but change nothing.
 */
package com.m104.presentation.customview.graph;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.m104.presentation.R;
import com.m104.presentation.customview.graph.model.GraphEntry;

import java.util.List;

public class BlockBarStaticCardView extends FrameLayout implements CardExpandable {

    private TextView titleView;

    private TextView descView;

    private CharSequence descText;

    private BlockBarView barView;

    public BlockBarStaticCardView(Context context) {
        super(context);
        initComponents(context);
    }

    public BlockBarStaticCardView(Context context,
                                  AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        initComponents(context);
    }

    public BlockBarStaticCardView(Context context,
                                  AttributeSet attrs,
                                  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initComponents(context);
    }

    private void initAttrs(Context context, AttributeSet attrs) {

    }

    /**
     * The layout is inflated with this card as its parent, so its children become direct children
     * of this FrameLayout.
     */
    private void initComponents(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            inflater.inflate(R.layout.ggraph_block_bar_static_card_view, this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        barView = findViewById(R.id.ggraph_block_bar_view);
        titleView = findViewById(R.id.ggraph_title);
        descView = findViewById(R.id.ggraph_desc);
        descText = descView.getText();

        // With animation off, the bar's setVisibility override applies GONE at once instead of
        // waiting for a dismiss animation, which the empty-data branch of setData relies on.
        barView.setAnimationEnabled(false);
    }

    /////////////////////////////////////////////

    @Override
    public void setToggleListener(ToggleListener listener) {
        // Do nothing for static.
    }

    @Override
    public void setExpand(boolean isExpanded, boolean needNotify) {
        // Do nothing for static.
    }

    @Override
    public void setExpand(boolean isExpanded) {
        // Do nothing for static.
    }

    @Override
    public boolean isExpandable() {
        // Static card views are always unexpandable.
        return false;
    }

    @Override
    public void toggleExpand() {
        // Do nothing for static.
    }

    /**
     * Entries go to the bar first. An empty list then hides the bar and replaces the description
     * with the no-data string; otherwise the bar is shown and the last description set is restored.
     */
    public void setData(List<GraphEntry> graphEntries) {
        barView.setData(graphEntries);

        // Update Desc.
        if (graphEntries == null || graphEntries.isEmpty()) {
            barView.setVisibility(View.GONE);
            descView.setText(R.string.ggraph_no_analysis_data);
        } else {
            barView.setVisibility(View.VISIBLE);
            descView.setText(descText);
        }
    }

    /**
     * A null or empty title hides the title row instead of leaving blank space, and a later
     * non-empty title makes it visible again.
     */
    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
    }

    /**
     * Uses the same rule as setTitle. A later setData with no entries overwrites the text set here
     * but does not change its visibility.
     */
    public void setDesc(String desc) {
        if (TextUtils.isEmpty(desc)) {
            descView.setVisibility(View.GONE);
        } else {
            descView.setVisibility(View.VISIBLE);
            descText = desc;
            descView.setText(desc);
        }
    }
}
