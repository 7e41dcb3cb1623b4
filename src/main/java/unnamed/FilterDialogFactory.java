/*
 * Builds the app's filter and picker dialogs on the held activity and hands each user choice back
 * through one of the listener interfaces declared here. Most methods create a dialog, show it, and
 * attach a dismiss or click handler that reads the confirmed state and selected items, joins them
 * into comma separated code and text strings, and calls the listener. The exclude dialogs instead
 * hand back a filtered list of models, which the nested listeners copy into the caller's list and
 * into the ExcludeFilterHelper cache before updating a count label. The salary and wage dialogs
 * get their entries from the two build methods, and the school dialog reads its two levels from a
 * local database. Every method uses the activity field, so release, which clears it, has to come
 * after the last dialog is built.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.e104.entity.job.SalaryItem;
import com.m104.MainApp;
import com.m104.helpers.ExcludeFilterHelper;
import com.model.ExcludeItemModel;
import com.model.FilterItemModel;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FilterDialogFactory
{
	/**
	 * Context for every dialog, inflater, resource and database lookup below; set by the
	 * constructor and cleared by release.
	 */
	private Activity activity;

	public FilterDialogFactory(Activity activity)
	{
		this.activity = activity;
	}

	/**
	 * Callback for the pickers and filter dialogs; for the filter dialogs no carries the comma
	 * joined codes and text the matching names in the same order.
	 */
	public interface SelectionListener
	{
		void onSelected(String no, String text);
	}

	/**
	 * Receives the chosen code and its display text. Where several entries can be chosen, both are
	 * joined with commas.
	 */
	public interface SingleSelectionListener
	{
		void onItemSelected(String code, String desc);
	}

	/**
	 * showFilterDialog14 calls onOptionSelected with the joined codes and names, or, when the
	 * dialog was confirmed with its location choice set, onLocationChosen instead, never both.
	 */
	public interface OptionSelectListener
	{
		void onOptionSelected(String no, String text);

		void onLocationChosen();
	}

	/**
	 * Shows a JobSearchPickerDialog of kind 1 with selectedNo passed in, and forwards the picked
	 * code and text when it closes. The listener fires only if the picker was confirmed and its
	 * selected text is non-empty, so cancelling or confirming with nothing chosen reports nothing.
	 * The showPicker methods below repeat this shape and differ only in the kind number given to
	 * the picker.
	 */
	public Dialog showPicker1(String selectedNo, SelectionListener listener)
	{
		final JobSearchPickerDialog picker = new JobSearchPickerDialog(activity, 1, selectedNo);
		picker.show();
		// Copied into a final local so the anonymous listener can capture it; the parameter itself
		// is not final.
		final SelectionListener listener2 = listener;
		picker.setOnDismissListener(new Dialog.OnDismissListener()
		{

			@Override
			public void onDismiss(DialogInterface dialog)
			{
				// getSelectedText() must not return null here, since length() is called on it.
				if (picker.isConfirmed() && picker.getSelectedText().length() > 0)
					listener2.onSelected(picker.getSelectedNo(), picker.getSelectedText());
			}
		});
		return picker;
	}

	/**
	 * Same as showPicker1 with picker kind 9.
	 */
	public Dialog showPicker9(String selectedNo, SelectionListener listener)
	{
		final JobSearchPickerDialog picker = new JobSearchPickerDialog(activity, 9, selectedNo);
		picker.show();
		final SelectionListener listener2 = listener;
		picker.setOnDismissListener(new Dialog.OnDismissListener()
		{

			@Override
			public void onDismiss(DialogInterface dialog)
			{
				if (picker.isConfirmed() && picker.getSelectedText().length() > 0)
					listener2.onSelected(picker.getSelectedNo(), picker.getSelectedText());
			}
		});
		return picker;
	}

	/**
	 * Same as showPicker1 with picker kind 10.
	 */
	public Dialog showPicker10(String selectedNo, SelectionListener listener)
	{
		final JobSearchPickerDialog picker = new JobSearchPickerDialog(activity, 10, selectedNo);
		picker.show();
		final SelectionListener listener2 = listener;
		picker.setOnDismissListener(new Dialog.OnDismissListener()
		{

			@Override
			public void onDismiss(DialogInterface dialog)
			{
				if (picker.isConfirmed() && picker.getSelectedText().length() > 0)
					listener2.onSelected(picker.getSelectedNo(), picker.getSelectedText());
			}
		});
		return picker;
	}

	/**
	 * Same as showPicker1 with picker kind 11.
	 */
	public Dialog showPicker11(String selectedNo, SelectionListener listener)
	{
		final JobSearchPickerDialog picker = new JobSearchPickerDialog(activity, 11, selectedNo);
		picker.show();
		final SelectionListener listener2 = listener;
		picker.setOnDismissListener(new Dialog.OnDismissListener()
		{

			@Override
			public void onDismiss(DialogInterface dialog)
			{
				if (picker.isConfirmed() && picker.getSelectedText().length() > 0)
					listener2.onSelected(picker.getSelectedNo(), picker.getSelectedText());
			}
		});
		return picker;
	}

	/**
	 * Same as showPicker1 with picker kind 12.
	 */
	public Dialog showPicker12(String selectedNo, SelectionListener listener)
	{
		final JobSearchPickerDialog picker = new JobSearchPickerDialog(activity, 12, selectedNo);
		picker.show();
		final SelectionListener listener2 = listener;
		picker.setOnDismissListener(new Dialog.OnDismissListener()
		{

			@Override
			public void onDismiss(DialogInterface dialog)
			{
				if (picker.isConfirmed() && picker.getSelectedText().length() > 0)
					listener2.onSelected(picker.getSelectedNo(), picker.getSelectedText());
			}
		});
		return picker;
	}

	/**
	 * Same as showPicker1 with picker kind 13.
	 */
	public Dialog showPicker13(String selectedNo, SelectionListener listener)
	{
		final JobSearchPickerDialog picker = new JobSearchPickerDialog(activity, 13, selectedNo);
		picker.show();
		final SelectionListener listener2 = listener;
		picker.setOnDismissListener(new Dialog.OnDismissListener()
		{

			@Override
			public void onDismiss(DialogInterface dialog)
			{
				if (picker.isConfirmed() && picker.getSelectedText().length() > 0)
					listener2.onSelected(picker.getSelectedNo(), picker.getSelectedText());
			}
		});
		return picker;
	}

	/**
	 * Same as showPicker1 with picker kind 16.
	 */
	public Dialog showPicker16(String selectedNo, SelectionListener listener)
	{
		final JobSearchPickerDialog picker = new JobSearchPickerDialog(activity, 16, selectedNo);
		picker.show();
		final SelectionListener listener2 = listener;
		picker.setOnDismissListener(new Dialog.OnDismissListener()
		{

			@Override
			public void onDismiss(DialogInterface dialog)
			{
				if (picker.isConfirmed() && picker.getSelectedText().length() > 0)
					listener2.onSelected(picker.getSelectedNo(), picker.getSelectedText());
			}
		});
		return picker;
	}

	/**
	 * Same as showPicker1 with picker kind 19.
	 */
	public Dialog showPicker19(String selectedNo, SelectionListener listener)
	{
		final JobSearchPickerDialog picker = new JobSearchPickerDialog(activity, 19, selectedNo);
		picker.show();
		final SelectionListener listener2 = listener;
		picker.setOnDismissListener(new Dialog.OnDismissListener()
		{

			@Override
			public void onDismiss(DialogInterface dialog)
			{
				if (picker.isConfirmed() && picker.getSelectedText().length() > 0)
					listener2.onSelected(picker.getSelectedNo(), picker.getSelectedText());
			}
		});
		return picker;
	}

	/**
	 * Same as showPicker1 with picker kind 20.
	 */
	public Dialog showPicker20(String selectedNo, SelectionListener listener)
	{
		final JobSearchPickerDialog picker = new JobSearchPickerDialog(activity, 20, selectedNo);
		picker.show();
		final SelectionListener listener2 = listener;
		picker.setOnDismissListener(new Dialog.OnDismissListener()
		{

			@Override
			public void onDismiss(DialogInterface dialog)
			{
				if (picker.isConfirmed() && picker.getSelectedText().length() > 0)
					listener2.onSelected(picker.getSelectedNo(), picker.getSelectedText());
			}
		});
		return picker;
	}

	/**
	 * Same as showPicker1 with picker kind 21.
	 */
	public Dialog showPicker21(String selectedNo, SelectionListener listener)
	{
		final JobSearchPickerDialog picker = new JobSearchPickerDialog(activity, 21, selectedNo);
		picker.show();
		final SelectionListener listener2 = listener;
		picker.setOnDismissListener(new Dialog.OnDismissListener()
		{

			@Override
			public void onDismiss(DialogInterface dialog)
			{
				if (picker.isConfirmed() && picker.getSelectedText().length() > 0)
					listener2.onSelected(picker.getSelectedNo(), picker.getSelectedText());
			}
		});
		return picker;
	}

	/**
	 * Same as showPicker1 with picker kind 22.
	 */
	public Dialog showPicker22(String selectedNo, SelectionListener listener)
	{
		final JobSearchPickerDialog picker = new JobSearchPickerDialog(activity, 22, selectedNo);
		picker.show();
		final SelectionListener listener2 = listener;
		picker.setOnDismissListener(new Dialog.OnDismissListener()
		{

			@Override
			public void onDismiss(DialogInterface dialog)
			{
				if (picker.isConfirmed() && picker.getSelectedText().length() > 0)
					listener2.onSelected(picker.getSelectedNo(), picker.getSelectedText());
			}
		});
		return picker;
	}

	/**
	 * Same as showPicker1 with picker kind 23.
	 */
	public Dialog showPicker23(String selectedNo, SelectionListener listener)
	{
		final JobSearchPickerDialog picker = new JobSearchPickerDialog(activity, 23, selectedNo);
		picker.show();
		final SelectionListener listener2 = listener;
		picker.setOnDismissListener(new Dialog.OnDismissListener()
		{

			@Override
			public void onDismiss(DialogInterface dialog)
			{
				if (picker.isConfirmed() && picker.getSelectedText().length() > 0)
					listener2.onSelected(picker.getSelectedNo(), picker.getSelectedText());
			}
		});
		return picker;
	}

	/**
	 * Same as showPicker1 with picker kind 25.
	 */
	public Dialog showPicker25(String selectedNo, SelectionListener listener)
	{
		final JobSearchPickerDialog picker = new JobSearchPickerDialog(activity, 25, selectedNo);
		picker.show();
		final SelectionListener listener2 = listener;
		picker.setOnDismissListener(new Dialog.OnDismissListener()
		{

			@Override
			public void onDismiss(DialogInterface dialog)
			{
				if (picker.isConfirmed() && picker.getSelectedText().length() > 0)
					listener2.onSelected(picker.getSelectedNo(), picker.getSelectedText());
			}
		});
		return picker;
	}

	/**
	 * Opens a FilterDialog of kind 14 seeded with the comma separated codes of selectedNo, which
	 * must not be null since it is split at once. On a confirmed close it either reports the
	 * location choice or joins the selected items into code and name lists.
	 */
	public Dialog showFilterDialog14(int titleId, String selectedNo, final OptionSelectListener listener)
	{
		// "3,7" becomes {"3","7"}; an empty string gives one empty entry.
		final FilterDialog filterDialog = new FilterDialog(activity, 14, titleId, selectedNo.split(","));
		filterDialog.show();
		final OptionSelectListener listener2 = listener;
		filterDialog.setOnDismissListener(new DialogInterface.OnDismissListener()
		{

			public void onDismiss(DialogInterface dialog)
			{
				// A cancelled dialog matches neither branch and reports nothing.
				if (filterDialog.isConfirmed() && !filterDialog.isLocationChosen())
				{
					String text = "";
					String no = "";
					// Names and codes are joined in parallel with a comma before every entry but
					// the first: items A/1 and B/2 give text "A,B" and no "1,2".
					// getSelectedItems() is called again on every pass.
					for (int i = 0; i < filterDialog.getSelectedItems().size(); i++)
					{
						OptionItem item = filterDialog.getSelectedItems()
								.get(i);
						if (text.length() > 0)
						{
							text += ",";
							no += ",";
						}
						text += item.getName();
						no += item.getCode();
					}
					// Nothing selected, or a lone item whose code is "0", collapses to no "0" and
					// text "", so the listener gets "0" rather than an empty code.
					if (text.length() <= 0 || no.equals("0"))
					{
						text = "";
						no = "0";
					}
					listener2.onOptionSelected(no, text);
				}
				else if (filterDialog.isConfirmed() && filterDialog.isLocationChosen())
				{
					// A confirmed location choice skips the joined result entirely.
					listener2.onLocationChosen();
				}
			}
		});
		return filterDialog;
	}

	/**
	 * Kind 15 filter dialog reporting through SelectionListener; the joining and the collapse to
	 * "0" match showFilterDialog14, without the location branch.
	 */
	public Dialog showFilterDialog15(int titleId, String selectedNo, final SelectionListener listener)
	{
		final FilterDialog filterDialog = new FilterDialog(activity, 15, titleId, selectedNo.split(","));
		filterDialog.show();
		final SelectionListener listener2 = listener;
		filterDialog.setOnDismissListener(new DialogInterface.OnDismissListener()
		{

			public void onDismiss(DialogInterface arg0)
			{
				if (filterDialog.isConfirmed())
				{
					String text = "";
					String no = "";
					for (int i = 0; i < filterDialog.getSelectedItems().size(); i++)
					{
						OptionItem item = filterDialog.getSelectedItems()
								.get(i);
						if (text.length() > 0)
						{
							text += ",";
							no += ",";
						}
						text += item.getName();
						no += item.getCode();
					}
					if (text.length() <= 0 || no.equals("0"))
					{
						text = "";
						no = "0";
					}
					listener2.onSelected(no, text);
				}
			}
		});
		return filterDialog;
	}

	/**
	 * Kind 16 filter dialog; unlike kinds 14 and 15 there is no collapse, so an empty confirmed
	 * selection reports two empty strings.
	 */
	public Dialog showFilterDialog16(int titleId, String selectedNo, final SelectionListener listener)
	{
		final FilterDialog filterDialog = new FilterDialog(activity, 16, titleId, selectedNo.split(","));
		filterDialog.show();
		final SelectionListener listener2 = listener;
		filterDialog.setOnDismissListener(new DialogInterface.OnDismissListener()
		{

			public void onDismiss(DialogInterface arg0)
			{
				if (filterDialog.isConfirmed())
				{
					String text = "";
					String no = "";
					for (int i = 0; i < filterDialog.getSelectedItems().size(); i++)
					{
						OptionItem item = filterDialog.getSelectedItems()
								.get(i);
						if (text.length() > 0)
						{
							text += ",";
							no += ",";
						}
						text += item.getName();
						no += item.getCode();
					}
					// Called on every confirmed close, even with nothing selected.
					listener2.onSelected(no, text);
				}
			}
		});
		return filterDialog;
	}

	/**
	 * Receives the models chosen in an exclude dialog and their count, which showExcludeFilter
	 * makes equal to the list's size.
	 */
	public interface ExcludeSelectionListener
	{

		public void onExcludeSelected(List<? extends FilterItemModel> excludeItems, int total);

		/**
		 * Writes a confirmed exclude choice into three places: the caller's list, replaced in
		 * place; the Industry entries of the ExcludeFilterHelper cache; and the text of a count
		 * label. The label is held through a WeakReference so this listener does not keep the view
		 * alive; once it has been collected only the label update is skipped.
		 */
		public class IndustryExcludeListener implements ExcludeSelectionListener
		{

			private Reference<TextView> viewRef;
			/**
			 * The caller's list, changed through clear and addAll rather than reassigned, so
			 * whoever holds the same list sees the new content.
			 */
			private List<? extends FilterItemModel> items;

			public IndustryExcludeListener(TextView view, List<? extends FilterItemModel> items)
			{
				this.viewRef = new WeakReference<TextView>(view);
				this.items = items;
			}

			@Override
			public void onExcludeSelected(List<? extends FilterItemModel> excludeItems, int total)
			{

				try
				{
					// Clearing first makes the list end as exactly excludeItems. excludeItems must
					// be an ArrayList, because the raw cast that lets addAll accept the wildcard
					// list throws ClassCastException for any other List type.
					items.clear();
					items.addAll((ArrayList) excludeItems);
					// remove cache and reset cache with selected items
					ExcludeFilterHelper.getInstance().clear(ExcludeFilterHelper.ExcludeType.Industry);
					// Populate exclude items
					Iterator<FilterItemModel> itemIterator = (Iterator<FilterItemModel>) excludeItems.iterator();
					// Order matters: the cache clear above runs first, then each model is saved in
					// list order under the Industry type.
					while (itemIterator.hasNext())
					{
						FilterItemModel excludeItem = itemIterator.next();
						ExcludeFilterHelper.getInstance().save(ExcludeFilterHelper.ExcludeType.Industry, excludeItem);
					}
				}
				catch (NullPointerException error)
				{
					// Both handlers log the failure and rethrow it, so bad input still fails the
					// caller and the label is not updated.
					LogUtils.logThrowable(error);
					throw error;
				}
				catch (ClassCastException error)
				{
					LogUtils.logThrowable(error);
					throw error;
				}

				// get() returns null once the view has been collected, which the check below
				// handles.
				TextView view = viewRef.get();

				if (view != null)
				{
					// The count goes in as a string argument to a format resource.
					view.setText(MainApp.getInstance().getString(2131625909, String.valueOf(total)));
				}

			}

		}

		/**
		 * Same steps as IndustryExcludeListener, but under the Company cache type and with its own
		 * label format resource.
		 */
		public class CompanyExcludeListener implements ExcludeSelectionListener
		{

			private Reference<TextView> viewRef;
			private List<? extends FilterItemModel> items;

			public CompanyExcludeListener(TextView view, List<? extends FilterItemModel> items)
			{
				this.viewRef = new WeakReference<TextView>(view);
				this.items = items;
			}

			@Override
			public void onExcludeSelected(List<? extends FilterItemModel> excludeItems, int total)
			{

				try
				{
					items.clear();
					items.addAll((ArrayList) excludeItems);
					// remove cache and reset cache with selected items
					ExcludeFilterHelper.getInstance().clear(ExcludeFilterHelper.ExcludeType.Company);
					// Populate exclude items
					Iterator<FilterItemModel> itemIterator = (Iterator<FilterItemModel>) excludeItems.iterator();
					while (itemIterator.hasNext())
					{
						FilterItemModel excludeItem = itemIterator.next();
						ExcludeFilterHelper.getInstance().save(ExcludeFilterHelper.ExcludeType.Company, excludeItem);
					}
				}
				catch (NullPointerException error)
				{
					LogUtils.logThrowable(error);
					throw error;
				}
				catch (ClassCastException error)
				{
					LogUtils.logThrowable(error);
					throw error;
				}

				TextView view = viewRef.get();

				if (view != null)
				{
					view.setText(MainApp.getInstance().getString(2131625907, String.valueOf(total)));
				}

			}

		}
	}

	/**
	 * Builds, but does not show, a FilterDialog of the given filterType seeded with excludeList;
	 * the caller must call show(). On a confirmed close it keeps the models whose code appears
	 * among the dialog's selected options, marks them default selected, and passes them with their
	 * count to the listener.
	 */
	public Dialog showExcludeFilter(int titleId, int filterType, List<? extends FilterItemModel> excludeList,
			final ExcludeSelectionListener listener)
	{
		final FilterDialog dialog = new FilterDialog(activity, filterType, titleId, excludeList);
		// A shallow copy taken now, so the handler walks the list as it was when the dialog was
		// built even if the caller's list changes; the models themselves are shared with
		// excludeList.
		final List<FilterItemModel> list = new ArrayList<FilterItemModel>(excludeList);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
		{

			@Override
			public void onDismiss(DialogInterface dialogInterface)
			{
				// Casting lets the handler read the confirmed flag and the selected map from the
				// dialog that was dismissed.
				if (dialogInterface instanceof FilterDialog)
				{
					FilterDialog fd = (FilterDialog) dialogInterface;

					if (fd.isConfirmed())
					{
						// total is raised only together with items.add, so it equals items.size()
						// when the listener is called.
						int total = 0;
						List<FilterItemModel> items = new ArrayList<FilterItemModel>();
						// The map is keyed by option code, so each model is looked up by its own
						// code.
						Map<String, OptionItem> selectedMap = fd.getSelectedMap();

						Iterator<FilterItemModel> it = list.iterator();

						while (it.hasNext())
						{
							FilterItemModel model = it.next();
							// option is null when the model's code was not selected; the
							// dereference below then throws, the exception is caught and logged,
							// and that model is skipped without stopping the loop.
							OptionItem option = selectedMap.get(model.getCode());
							try
							{
								if (model.getCode().equals(option.getCode()))
								{
									// The flag is set on the shared model object, so it also shows
									// through excludeList.
									model.setDefaultSelected(true);
									items.add(model);
									total++;
								}
							}
							catch (NullPointerException error)
							{
								LogUtils.debug(" to log the attribute of item is null: " + error.getMessage());
							}

						}

						// A null listener is allowed; the selection is then dropped.
						if (listener != null)
						{
							listener.onExcludeSelected(items, total);
						}

					}
				}
			}
		});

		return dialog;
	}

	/**
	 * Kind 3 filter dialog; joins selected names and codes like showFilterDialog16, with no
	 * collapse for an empty selection.
	 */
	public Dialog showFilterDialog3(int titleId, String selectedNo, final SelectionListener listener)
	{
		final FilterDialog filterDialog = new FilterDialog(activity, 3, titleId, selectedNo.split(","));
		filterDialog.show();
		final SelectionListener listener2 = listener;
		filterDialog.setOnDismissListener(new DialogInterface.OnDismissListener()
		{

			public void onDismiss(DialogInterface arg0)
			{
				if (filterDialog.isConfirmed())
				{
					String text = "";
					String no = "";
					for (int i = 0; i < filterDialog.getSelectedItems().size(); i++)
					{
						OptionItem item = filterDialog.getSelectedItems()
								.get(i);
						if (text.length() > 0)
						{
							text += ",";
							no += ",";
						}
						text += item.getName();
						no += item.getCode();
					}
					listener2.onSelected(no, text);
				}
			}
		});
		return filterDialog;
	}

	/**
	 * Builds, without showing, a custom dialog of four experience check boxes and two job check
	 * boxes, their labels and codes taken from four parallel string arrays. Boxes are prechecked
	 * from the comma separated jobCodes and expCodes, neither of which may be null; OK reports the
	 * checked codes joined with commas and names joined with plus signs, and Cancel only closes.
	 */
	public Dialog showExperienceDialog(String jobCodes, String expCodes, final ExperienceSelectListener listener)
	{
		View v = activity.getLayoutInflater().inflate(2131427605, null);
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(v);
		Button okButton = (Button) v.findViewById(2131296383);
		Button cancelButton = (Button) v.findViewById(2131296396);
		final TextView exLabel1 = (TextView) v.findViewById(2131298039);
		final TextView exLabel2 = (TextView) v.findViewById(2131298040);
		final TextView exLabel3 = (TextView) v.findViewById(2131298041);
		final TextView exLabel4 = (TextView) v.findViewById(2131298042);
		final TextView jobLabel1 = (TextView) v.findViewById(2131298035);
		final TextView jobLabel2 = (TextView) v.findViewById(2131298036);
		final CheckBox job1 = (CheckBox) v.findViewById(2131296499);
		final CheckBox job2 = (CheckBox) v.findViewById(2131296500);
		final CheckBox wageex1 = (CheckBox) v.findViewById(2131296501);
		final CheckBox wageex2 = (CheckBox) v.findViewById(2131296502);
		final CheckBox wageex3 = (CheckBox) v.findViewById(2131296503);
		final CheckBox wageex4 = (CheckBox) v.findViewById(2131296504);

		// exNames and exCodes, and jobNames and jobCodes1, are parallel: index i of the names
		// labels the box whose code is index i of the codes. The experience arrays need at least
		// four entries and the job arrays at least two, or the label setup throws.
		final String[] exNames = activity.getResources().getStringArray(2130903047);
		final String[] exCodes = activity.getResources().getStringArray(2130903048);
		final String[] jobNames = activity.getResources().getStringArray(2130903045);
		final String[] jobCodes1 = activity.getResources().getStringArray(2130903046);

		exLabel1.setText(exNames[0]);
		exLabel2.setText(exNames[1]);
		exLabel3.setText(exNames[2]);
		exLabel4.setText(exNames[3]);
		jobLabel1.setText(jobNames[0]);
		jobLabel2.setText(jobNames[1]);

		String[] jt = jobCodes.split(",");
		String[] ext = expCodes.split(",");
		if (null != ext && ext.length > 0)
		{
			for (String t : ext)
			{
				// Every input code is compared with each known code, so input order and duplicates
				// do not matter; a code that matches nothing, or matches past index 3, ticks no
				// box.
				for (int i = 0; i < exCodes.length; i++)
				{
					if (exCodes[i].equals(t))
					{
						if (i == 0)
							wageex1.setChecked(true);
						else if (i == 1)
							wageex2.setChecked(true);
						else if (i == 2)
							wageex3.setChecked(true);
						else if (i == 3)
							wageex4.setChecked(true);
					}
				}
			}
		}

		if (null != jt && jt.length > 0)
		{
			for (String t : jt)
			{
				// Only the first two job codes map to boxes. Both job boxes can start checked if
				// jobCodes holds both codes; the one-of-two rule below applies only to taps.
				for (int i = 0; i < jobCodes1.length; i++)
				{
					if (jobCodes1[i].equals(t))
					{
						if (i == 0)
							job1.setChecked(true);
						else if (i == 1)
							job2.setChecked(true);
					}
				}
			}
		}

		cancelButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				dialog.dismiss();
			}
		});

		okButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// The isShowing check keeps a click handled after the dialog has closed from
				// reporting a second time.
				if (null != dialog && dialog.isShowing())
				{
					// Each checked box appends its code and a comma and its name and a plus sign,
					// then the trailing separator is cut: with the first and third boxes checked
					// the codes read exCodes[0] + "," + exCodes[2] and the names exNames[0] + "+"
					// + exNames[2]; nothing checked gives two empty strings.
					StringBuffer expCodesBuffer = new StringBuffer();
					StringBuffer expNamesBuffer = new StringBuffer();
					if (wageex1.isChecked())
					{
						expCodesBuffer.append(exCodes[0]).append(",");
						expNamesBuffer.append(exNames[0]).append("+");
					}
					if (wageex2.isChecked())
					{
						expCodesBuffer.append(exCodes[1]).append(",");
						expNamesBuffer.append(exNames[1]).append("+");
					}
					if (wageex3.isChecked())
					{
						expCodesBuffer.append(exCodes[2]).append(",");
						expNamesBuffer.append(exNames[2]).append("+");
					}
					if (wageex4.isChecked())
					{
						expCodesBuffer.append(exCodes[3]).append(",");
						expNamesBuffer.append(exNames[3]).append("+");
					}
					// The length checks keep deleteCharAt from running on an empty buffer, where
					// it would throw.
					if (expCodesBuffer.length() > 0)
					{
						expCodesBuffer.deleteCharAt(expCodesBuffer.length() - 1);
					}
					if (expNamesBuffer.length() > 0)
					{
						expNamesBuffer.deleteCharAt(expNamesBuffer.length() - 1);
					}

					String expcodes = expCodesBuffer.toString();
					String expnames = expNamesBuffer.toString();

					// Job output uses the same two separators; the tap handlers below keep at most
					// one job box checked, but both are reported if both started checked.
					StringBuffer jobCodesBuffer = new StringBuffer();
					StringBuffer jobNamesBuffer = new StringBuffer();
					if (job1.isChecked())
					{
						jobCodesBuffer.append(jobCodes1[0]).append(",");
						jobNamesBuffer.append(jobNames[0]).append("+");
					}
					if (job2.isChecked())
					{
						jobCodesBuffer.append(jobCodes1[1]).append(",");
						jobNamesBuffer.append(jobNames[1]).append("+");
					}

					if (jobCodesBuffer.length() > 0)
					{
						jobCodesBuffer.deleteCharAt(jobCodesBuffer.length() - 1);
					}
					if (jobNamesBuffer.length() > 0)
					{
						jobNamesBuffer.deleteCharAt(jobNamesBuffer.length() - 1);
					}

					String jobcodes = jobCodesBuffer.toString();
					String jobnames = jobNamesBuffer.toString();
					// listener must not be null; it is called before the dialog is dismissed.
					listener.onExperienceSelected(jobcodes, jobnames, expcodes, expnames);
					dialog.dismiss();
				}
			}
		});

		// Tapping a label toggles its box, so the text acts as part of the check box's touch area.
		exLabel1.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				wageex1.setChecked(!wageex1.isChecked());
			}
		});
		exLabel2.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				wageex2.setChecked(!wageex2.isChecked());
			}
		});

		exLabel3.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				wageex3.setChecked(!wageex3.isChecked());
			}
		});
		exLabel4.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				wageex4.setChecked(!wageex4.isChecked());
			}
		});

		// The job labels keep the two job boxes mutually exclusive: tapping one label toggles its
		// box and clears the other, so tapping the checked one's label leaves neither checked.
		jobLabel1.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				job1.setChecked(!job1.isChecked());
				job2.setChecked(false);
			}
		});

		jobLabel2.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				job1.setChecked(false);
				job2.setChecked(!job2.isChecked());
			}
		});
		// A CheckBox toggles itself before its click listener runs, so a direct tap has already
		// changed job1 and this handler only clears job2.
		job1.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				job2.setChecked(false);
			}
		});
		job2.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				job1.setChecked(false);
			}
		});
		return dialog;
	}

	/**
	 * Gets the job codes joined by commas, the job names joined by plus signs, then the experience
	 * codes and names in the same two forms.
	 */
	public interface ExperienceSelectListener
	{
		void onExperienceSelected(String jobCodes, String jobNames, String exCodes, String exNames);
	}

	/**
	 * Builds the salary dialog entries: two fixed items, one preset per code in MainApp's
	 * eventColorCodes, and a final range bar item. The bar's bounds come from two MainApp string
	 * fields parsed as integers and divided by 10, its tick unit.
	 */
	private List<SalaryItem> buildRangeItems(SalaryItem selectedItem)
	{
		String unit = activity.getResources().getString(2131624757);
		List<SalaryItem> items = new ArrayList<SalaryItem>();
		items.add(new SalaryItem(activity.getResources().getString(2131624680),
				activity.getResources().getString(2131624679)));
		items.add(new SalaryItem(activity.getResources().getString(2131624682),
				activity.getResources().getString(2131624681)));
		// Each preset's text is the code followed by the unit string, and applyMinValue sets the
		// code as its minimum progress when it parses as an integer.
		for (String code : MainApp.getInstance().eventColorCodes)
		{
			items.add(applyMinValue(
					new SalaryItem(activity.getResources().getString(2131624686), code + unit), code));
		}

		int rangeMax = 0;
		int rangeMin = 0;
		// If the first parse fails the second is never tried, leaving both bounds at 0; if only
		// the second fails, the maximum stays 0.
		try
		{
			rangeMin = Integer.valueOf(MainApp.getInstance().adPageSize);
			rangeMax = Integer.valueOf(MainApp.getInstance().maxListSize);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		SalaryItem range = new SalaryItem(true, activity.getResources().getString(2131624686),
				activity.getResources().getString(2131624683, (rangeMin / 10) + unit,
						(rangeMax / 10) + unit));
		range.setUnitString(unit);
		range.setTransferTickUnit(10);
		// Bounds are stored in ticks: a raw 250 gives progress 25, and integer division drops the
		// remainder, so 255 also gives 25.
		range.setRangeMinProgress(rangeMin / 10);
		range.setRangeMaxProgress(rangeMax / 10);
		// A previously chosen range bar keeps its handle positions; any other previous choice, or
		// none, resets the handles to span the whole bar.
		if (selectedItem != null && selectedItem.isRangeBar())
		{
			range.setSelectMinProgress(selectedItem.getSelectMinProgress());
			range.setSelectMaxProgress(selectedItem.getSelectMaxProgress());
		}
		else
		{
			// Selected progress is relative to the bar minimum: raw bounds 50 and 1000 give bar
			// progress 5 to 100, with the min handle at 0 and the max handle at 95.
			range.setSelectMinProgress((rangeMin / 10) - (rangeMin / 10));
			range.setSelectMaxProgress((rangeMax / 10) - (rangeMin / 10));
		}
		items.add(range);
		return items;
	}

	/**
	 * Builds, without showing, a SalaryItemDialog over the buildRangeItems entries, also passing
	 * selectedItem; the listener is set before returning, so the caller only needs to call show().
	 */
	public Dialog showSalaryDialog(SalaryItem selectedItem, SalaryItemDialog.OnSalaryItemSelectedListener listener2)
	{
		SalaryItemDialog dialog = new SalaryItemDialog(activity, activity.getResources().getString(2131624687),
				buildRangeItems(selectedItem), selectedItem);
		dialog.setListener(listener2);
		return dialog;
	}

	/**
	 * Sets value as the item's minimum progress when it parses as an integer; otherwise it prints
	 * the stack trace and leaves the item unchanged. Returning the item lets calls sit inside
	 * items.add.
	 */
	private SalaryItem applyMinValue(SalaryItem item, String value)
	{
		try
		{
			item.setSelectMinProgress(Integer.valueOf(value));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return item;
	}

	/**
	 * Same layout as buildRangeItems, but with two plain items and three presets whose minimums
	 * come from string resources, bounds parsed from two other MainApp fields and divided by 1000,
	 * and a title suffix on the bar. Raw bounds 20000 and 100000 give bar progress 20 to 100, and
	 * unless a range bar was chosen before, the handles start at 0 and 80.
	 */
	private List<SalaryItem> buildWageItems(SalaryItem selectedItem)
	{
		String unit = activity.getResources().getString(2131624731);
		List<SalaryItem> items = new ArrayList<SalaryItem>();
		items.add(new SalaryItem(activity.getResources().getString(2131624716),
				activity.getResources().getString(2131624715)));
		items.add(new SalaryItem(activity.getResources().getString(2131624718),
				activity.getResources().getString(2131624717)));
		items.add(applyMinValue(new SalaryItem(activity.getResources().getString(2131624728),
				activity.getResources().getString(2131624719)), activity.getResources()
				.getString(2131624720)));
		items.add(applyMinValue(new SalaryItem(activity.getResources().getString(2131624728),
				activity.getResources().getString(2131624721)), activity.getResources()
				.getString(2131624722)));
		items.add(applyMinValue(new SalaryItem(activity.getResources().getString(2131624728),
				activity.getResources().getString(2131624723)), activity.getResources()
				.getString(2131624724)));
		int rangeMax = 0;
		int rangeMin = 0;
		try
		{
			// As in buildRangeItems, a failed first parse leaves both bounds at 0.
			rangeMin = Integer.valueOf(MainApp.getInstance().requestTimeoutLong);
			rangeMax = Integer.valueOf(MainApp.getInstance().requestTimeoutMax);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		SalaryItem range = new SalaryItem(true, activity.getResources().getString(2131624728),
				activity.getResources().getString(2131624725,
						(rangeMin / 1000) + unit, (rangeMax / 1000) + unit));
		range.setUnitString(unit);
		range.setTitleAppendString(activity.getResources().getString(2131624727));
		range.setTransferTickUnit(1000);
		range.setRangeMinProgress(rangeMin / 1000);
		range.setRangeMaxProgress(rangeMax / 1000);
		if (selectedItem != null && selectedItem.isRangeBar())
		{
			range.setSelectMinProgress(selectedItem.getSelectMinProgress());
			range.setSelectMaxProgress(selectedItem.getSelectMaxProgress());
		}
		else
		{
			range.setSelectMinProgress((rangeMin / 1000) - (rangeMin / 1000));
			range.setSelectMaxProgress((rangeMax / 1000) - (rangeMin / 1000));
		}
		items.add(range);
		return items;
	}

	/**
	 * Counterpart of showSalaryDialog over buildWageItems, also returned unshown with the listener
	 * already set.
	 */
	public Dialog showWageDialog(SalaryItem selectedItem, SalaryItemDialog.OnSalaryItemSelectedListener listener2)
	{
		SalaryItemDialog dialog = new SalaryItemDialog(activity, activity.getResources().getString(2131624729),
				buildWageItems(selectedItem), selectedItem);
		dialog.setListener(listener2);
		return dialog;
	}

	/**
	 * Shows a non-cancelable two-level list read from the area_to_school table: first a fixed
	 * entry plus each area, then the schools of a tapped area. Picking the fixed entry reports its
	 * key and value; picking a school reports every fun_no for that school name joined with
	 * commas, together with the name. The adapter's mode field tracks the level, and Back on the
	 * school level returns to the area list instead of closing.
	 */
	public Dialog showSchoolDialog(String selectedCode, final SelectionListener listener)
	{
		SqlDatabase sqlDb = new SqlDatabase(activity, MainApp.mainDbName);
		sqlDb.open();
		Cursor c = null;
		final List<KeyValue> items = new ArrayList<KeyValue>();
		// Grouping by both columns lists each area code and description pair once, in ascending
		// code order.
		c = sqlDb
				.query("select fun_parent_no,fun_parent_no_descript from area_to_school group by fun_parent_no,fun_parent_no_descript order by fun_parent_no asc");
		// The fixed entry goes in first, at position 0, which the click handler treats as a direct
		// pick rather than an area.
		items.add(new KeyValue(activity.getString(2131624617), activity.getString(2131624618)));
		System.out.println("get lv1 school start");
		while (c.moveToNext())
		{
			items.add(new KeyValue(c.getString(0), c.getString(1)));
		}
		System.out.println("get lv1 school end");
		c.close();
		LayoutInflater inflater = activity.getLayoutInflater();
		final View view = inflater.inflate(2131427602, null);
		final ListView listView = (ListView) view.findViewById(2131297296);
		final Dialog dialog = new Dialog(activity);
		dialog.setContentView(view);
		dialog.setTitle(activity.getString(2131624704));
		// Back does not cancel the dialog by itself; the key listener below decides between going
		// up a level and closing.
		dialog.setCancelable(false);
		// The adapter can also report a pick itself, and that path closes the dialog too.
		final AreaSchoolAdapter adapter = new AreaSchoolAdapter(activity, new AreaSchoolAdapter.OnSchoolSelectedListener()
		{
			@Override
			public void onSchoolSelected(String text, String no)
			{
				listener.onSelected(text, no);
				dialog.dismiss();
			}
		});
		adapter.setItems(items);
		listView.setAdapter(adapter);
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener()
		{

			@Override
			public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event)
			{
				// Only the key-down of Back is acted on, so one press is handled once rather than
				// on both down and up.
				if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && dialog != null
						&& dialog.isShowing())
				{
					// mode 1 lists the areas, mode 2 the schools of one area
					if (adapter.mode == 1)
					{
						dialog.dismiss();
					}
					else if (adapter.mode == 2)
					{
						adapter.mode--;
						dialog.setTitle(activity.getString(2131624704));
						// Going back restores the area list built when the dialog was opened, so
						// the areas are not queried again.
						adapter.items = items;
						adapter.notifyDataSetChanged();
						listView.setSelectionAfterHeaderView();
					}
				}
				return false;
			}
		});
		listView.setOnItemClickListener(new ListView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				if (adapter.mode == 1)
				{
					// Position 0 is the fixed entry added first, reported with its own key and
					// value.
					if (position == 0)
					{
						listener.onSelected(adapter.items.get(position).key, adapter.items.get(position).value);
						dialog.dismiss();
					}
					else
					{
						// Switches to the school level, then loads the distinct school names under
						// the tapped area's code.
						adapter.mode++;
						dialog.setTitle(activity.getString(2131624706));
						try
						{
							SqlDatabase sqlDb = new SqlDatabase(activity, MainApp.mainDbName);
							sqlDb.open();
							Cursor c = sqlDb.query("select distinct school_name from area_to_school where fun_parent_no="
									+ adapter.items.get(position).key);
							// The array is sized from the cursor's row count and filled in cursor
							// order.
							String[] data = new String[c.getCount()];
							int i = 0;
							while (c.moveToNext())
							{
								data[i] = c.getString(0);
								i++;
							}
							// Sorting with a Collator for Locale.TAIWAN orders names by that
							// locale's collation rather than raw char order.
							Arrays.sort(data, Collator.getInstance(Locale.TAIWAN));
							List<KeyValue> items1 = new ArrayList<KeyValue>();
							for (String d : data)
							{
								// Each school name is both key and value of its entry.
								items1.add(new KeyValue(d, d));
							}
							c.close();
							sqlDb.close();
							adapter.items = items1;
							adapter.notifyDataSetChanged();
							listView.setSelectionAfterHeaderView();
						}
						catch (Exception ex)
						{
							// A failing query is printed and the dialog stays open.
							ex.printStackTrace();
						}
					}
				}
				else if (adapter.mode == 2)
				{
					try
					{
						// value is the tapped school name; single quotes in it are doubled so the
						// name stays one SQL string literal.
						String value = adapter.items.get(position).value;
						SqlDatabase sqlDb = new SqlDatabase(activity, MainApp.mainDbName);
						sqlDb.open();
						Cursor c;
						StringBuffer s = new StringBuffer();
						c = sqlDb.query("select distinct fun_no from area_to_school where school_name='"
								+ value.replace("'", "''") + "'");
						// One school may map to several fun_no rows; they are joined as "a,b,c",
						// and no rows report an empty code.
						while (c.moveToNext())
						{
							s.append(c.getString(0)).append(",");
						}
						if (s.length() > 0)
							s.deleteCharAt(s.length() - 1);
						c.close();
						sqlDb.close();
						String areaCode = s.toString();
						listener.onSelected(areaCode, value);
						dialog.dismiss();
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}

				}
			}
		});
		dialog.show();
		return dialog;
	}

	/**
	 * Drops the activity reference; a show method called after this works on a null activity, so
	 * call it only once no more dialogs will be built.
	 */
	public void release()
	{
		activity = null;
	}

	/**
	 * Shows a FunctionPickerDialog of kind 5 seeded with selectedNo's codes and, on a confirmed
	 * close, reports the comma joined codes and names; as in showFilterDialog16 there is no
	 * collapse to "0", and a null listener is skipped.
	 */
	public Dialog showFunctionPicker(String selectedNo, final SelectionListener listener)
	{
		final FunctionPickerDialog functionDialog = new FunctionPickerDialog(activity, 5, selectedNo.split(","));
		functionDialog.show();
		functionDialog.setOnDismissListener(new DialogInterface.OnDismissListener()
		{

			@Override
			public void onDismiss(DialogInterface dialog)
			{
				if (functionDialog.isConfirmed())
				{
					String text = "";
					String no = "";
					for (int i = 0; i < functionDialog.getSelectedItems().size(); i++)
					{
						OptionItem item = functionDialog.getSelectedItems().get(i);
						if (text.length() > 0)
						{
							text += ",";
							no += ",";
						}
						text += item.getName();
						no += item.getCode();
					}
					if (listener != null)
						listener.onSelected(no, text);
				}
			}
		});
		return functionDialog;
	}
	/**
	 * This and the next three wrappers differ only in title, code and name arrays, and the
	 * multiple flag: employment and company property allow one entry, industry area and manager
	 * responsibility several.
	 */
	public Dialog showEmploymentDialog(String selectedCode, SingleSelectionListener listener)
	{
		return showCodeListDialog(R.string.employment, R.array.filter_employment_codes, R.array.filter_employment_names, selectedCode, false, listener);
	}

	public Dialog showCompanyPropertyDialog(String selectedCode, SingleSelectionListener listener)
	{
		return showCodeListDialog(R.string.company_property, R.array.filter_company_property_codes, R.array.filter_company_property_names, selectedCode, false, listener);
	}

	public Dialog showIndustryAreaDialog(String selectedCode, SingleSelectionListener listener)
	{
		return showCodeListDialog(R.string.search_filter_show_industry, R.array.filter_industry_area_codes, R.array.filter_industry_area_names, selectedCode, true, listener);
	}

	public Dialog showManagerResponsibilityDialog(String selectedCode, SingleSelectionListener listener)
	{
		return showCodeListDialog(R.string.manager_responsibility_title, R.array.filter_manager_responsibility_codes, R.array.filter_manager_responsibility_names, selectedCode, true, listener);
	}

	/**
	 * A list of codes and their names from two parallel arrays, the entries of selectedCode (comma
	 * separated) checked. The listener hears the choice only when OK is pressed; nothing chosen gives
	 * "" and "".
	 */
	private Dialog showCodeListDialog(int titleId, int codesId, int namesId, String selectedCode, boolean multiple,
			final SingleSelectionListener listener)
	{
		// codes and names must be parallel, with names at least as long as codes, since names[i]
		// is read for each checked code.
		final String[] codes = activity.getResources().getStringArray(codesId);
		final String[] names = activity.getResources().getStringArray(namesId);
		final boolean[] checked = new boolean[codes.length];
		// A null selection counts as empty; "a,c" checks the entries whose codes are a and c.
		List<String> selected = Arrays.asList((selectedCode == null ? "" : selectedCode).split(","));
		int checkedIndex = -1;
		for (int i = 0; i < codes.length; i++)
		{
			checked[i] = selected.contains(codes[i]);
			// checkedIndex keeps only the first match for the single choice list, while checked
			// keeps every match, and all of them are reported on OK unless a row is tapped first.
			if (checked[i] && checkedIndex < 0)
				checkedIndex = i;
		}
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity).setTitle(titleId);
		if (multiple)
		{
			// Each toggle is written into checked, which the OK handler reads.
			builder.setMultiChoiceItems(names, checked, new DialogInterface.OnMultiChoiceClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which, boolean isChecked)
				{
					checked[which] = isChecked;
				}
			});
		}
		else
		{
			builder.setSingleChoiceItems(names, checkedIndex, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					// A tap makes that row the only checked one, so a single choice list reports
					// at most one code once a row is tapped.
					Arrays.fill(checked, false);
					checked[which] = true;
				}
			});
		}
		// Cancel has no handler, so it closes the dialog without calling the listener.
		builder.setNegativeButton(R.string.cancel, null);
		builder.setPositiveButton(R.string.ok_button, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				// Codes and names are joined in array order, not tap order: checking the third row
				// and then the first gives codes[0] + "," + codes[2].
				String no = "";
				String text = "";
				for (int i = 0; i < codes.length; i++)
				{
					if (checked[i])
					{
						if (no.length() > 0)
						{
							no += ",";
							text += ",";
						}
						no += codes[i];
						text += names[i];
					}
				}
				if (listener != null)
					listener.onItemSelected(no, text);
			}
		});
		// builder.show() creates, shows and returns the dialog, so unlike the custom dialogs above
		// this one is already visible.
		return builder.show();
	}
}
