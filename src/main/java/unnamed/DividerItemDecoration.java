/*
 * Draws a divider drawable below each child the RecyclerView has attached, from the parent's left
 * padding to its right padding edge.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 支援的 ListView divider 素材
 *
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

	private Drawable divider;
	private int spacing;

	/**
	 * spacing stays 0 here, so the divider takes only its intrinsic height.
	 */
	public DividerItemDecoration(Context context) {
		divider = context.getResources().getDrawable(R.drawable.list_divider);
	}

	public DividerItemDecoration(Context context, int spacing) {
		divider = context.getResources().getDrawable(R.drawable.list_divider);
		this.spacing = spacing;
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		int left = parent.getPaddingLeft();
		int right = parent.getWidth() - parent.getPaddingRight();

		int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = parent.getChildAt(i);

			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

			// Example: a child bottom of 200, a bottom margin of 8, an intrinsic height of 2 and a
			// spacing of 4 give bounds from 208 to 214.
			int top = child.getBottom() + params.bottomMargin;
			int bottom = top + divider.getIntrinsicHeight() + spacing;
			divider.setBounds(left, top, right, bottom);
			divider.draw(c);
		}
	}
}
