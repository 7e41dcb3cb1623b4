/*
 * Wraps one indeterminate ProgressDialog for an Activity. Showing and dismissing both do nothing
 * while the Activity is finishing.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

public class ProgressDialogHelper {
	
	private ProgressDialog progDialog;
	private Context context;
	public ProgressDialogHelper(Context context) {
		super();
		this.context = context;
		progDialog = new ProgressDialog(context);
		progDialog.setIndeterminate(true);
		progDialog.setCanceledOnTouchOutside(false);
	}
	public void show(int resId) {
		try {
			// The context is cast to Activity. A non-Activity context makes the cast throw, which
			// is caught and logged, so nothing is shown.
			if (context!=null && !((Activity)context).isFinishing()) {
				progDialog.setMessage(context.getResources().getString(resId));
				progDialog.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public boolean isShowing() {
		return progDialog.isShowing();
	}
	
	public void dismiss() {
		try {
			// The dialog is dismissed only if it is currently showing.
			if (context!=null && !((Activity)context).isFinishing() && isShowing()) {
				progDialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public ProgressDialog getDialog(){
		return progDialog;
	}
}
