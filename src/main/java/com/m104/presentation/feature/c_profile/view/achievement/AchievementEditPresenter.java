/*
 * Drives a screen that adds, edits or deletes one achievement entry of a resume. It loads or
 * creates an AchievementEntry, gives the view callbacks that write each edit straight into that
 * entry, and sends the entry back through the add, update or remove use case. mData holds the
 * entry being edited, and mOriginalData holds a clone taken at load time so hasModified can detect
 * changes. Picked files are uploaded at once, and the returned server file id is written into the
 * entry. setView must come before loadEntry, because loading stops early without a view, and most
 * actions also need a logged-in user from UserManager.
 */
package com.m104.presentation.feature.c_profile.view.achievement;

import static com.m104.presentation.app_core.view.utils.ViewHelper.bindErrorPopupView;
import static com.m104.presentation.app_core.view.utils.ViewHelper.bindErrorView;
import static com.m104.presentation.app_core.view.utils.ViewHelper.bindFailedPopupView;
import static com.m104.presentation.app_core.view.utils.ViewHelper.bindFailedView;
import static com.m104.presentation.feature.c_profile.domain.model.FileEntity.ThumbnailStatus.Converting;
import static com.m104.presentation.feature.c_profile.domain.model.FileEntity.ThumbnailStatus.NotSet;
import static com.m104.presentation.feature.c_profile.domain.model.FileEntity.Type.Picture;
import static com.m104.presentation.feature.c_profile.domain.model.FileEntity.Type.Video;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.m104.presentation.R;
import com.m104.presentation.app_core.app.Action;
import com.m104.presentation.app_core.view.InvokeCallback1;
import com.m104.presentation.app_core.view.utils.FragmentUtil;
import com.m104.presentation.data.UserEvent;
import com.m104.presentation.ext.ErrorHandleDisposableObserver;
import com.m104.presentation.feature.c_profile.config.html.InputField;
import com.m104.presentation.feature.c_profile.domain.interactor.Achievement;
import com.m104.presentation.feature.c_profile.domain.interactor.FileUploadUseCase;
import com.m104.presentation.feature.c_profile.domain.model.AchievementEntry;
import com.m104.presentation.feature.c_profile.domain.model.FileEntity;
import com.m104.presentation.feature.c_profile.domain.model.alias.FileUploadResult;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetAchievementResult;
import com.m104.presentation.feature.c_profile.internal.di.PerFragment;
import com.m104.presentation.feature.c_profile.view.achievement.helper.AchievementHelper;
import com.m104.presentation.feature.c_profile.view.file.FileUtils;
import com.m104.presentation.feature.c_profile.view.texteditor.ScenesArgs;
import com.m104.presentation.feature.c_profile.view.texteditor.TextEditorFragment;
import com.m104.presentation.feature.c_profile.view.texteditor.TextEditorHelper;
import com.m104.presentation.feature.c_profile.view.utils.ProgressRequestBody;
import com.m104.presentation.manager.UserManager;
import com.m104.presentation.model.SimpleResult;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import javax.inject.Inject;

import kotlin.Unit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import timber.log.Timber;

/**
 * One instance per fragment scope, built by injection with one use case per server operation.
 */
@PerFragment
public class AchievementEditPresenter implements AchievementEditContract.Presenter
{
	private static final String TAG_LOG = "AchievementEditPresenter";

	private final Achievement.Add mAddUseCase;
	private final Achievement.Get mGetUseCase;
	private final Achievement.Remove mRemoveUseCase;
	private final Achievement.Update mUpdateUseCase;
	private final FileUploadUseCase.AchievementImage mAchievementImageUploadUseCase;
	/**
	 * Despite the constructor parameter name, this is the FileUploadUseCase.File instance, and
	 * uploadVideo uses it.
	 */
	private final FileUploadUseCase.File mAchievementFileUploadUseCase;

	private AchievementEditContract.View mView;

	/**
	 * Resume the entry belongs to; onSave and openTextBlockInput do nothing while it is null.
	 */
	private String mResumeNo;
	/**
	 * Empty or null means the entry is new: loadEntry builds a blank one instead of fetching it,
	 * and onSave adds instead of updating.
	 */
	private String mSortId;

	/**
	 * The entry being edited; every view callback in updateEntry mutates this object directly, so
	 * it is what onSave sends.
	 */
	private AchievementEntry mData;
	/**
	 * Snapshot compared against mData in hasModified; if cloning fails it keeps whatever value it
	 * had before.
	 */
	private AchievementEntry mOriginalData;

	@Inject
	public AchievementEditPresenter(Achievement.Add addUseCase, Achievement.Get getUseCase, Achievement.Remove removeUseCase, Achievement.Update updateUseCase, FileUploadUseCase.AchievementImage imageFileUploadUseCase, FileUploadUseCase.File videoFileUploadUseCase)
	{
		mAddUseCase = addUseCase;
		mGetUseCase = getUseCase;
		mRemoveUseCase = removeUseCase;
		mUpdateUseCase = updateUseCase;
		mAchievementImageUploadUseCase = imageFileUploadUseCase;
		mAchievementFileUploadUseCase = videoFileUploadUseCase;
	}

	@Override
	public void setView(AchievementEditContract.View view)
	{
		this.mView = view;
	}


	@Override
	public void viewReady()
	{

	}

	@Override
	public void viewDestroy()
	{

	}

	/**
	 * Renders mData and hands the view one callback per editable part, in the order renderEntry
	 * expects: title, description editor, URL, start date, end date, ongoing flag, attached file
	 * and link.
	 */
	private void updateEntry()
	{
		mView.renderEntry(mData, projectTitle -> mData.setTitle(projectTitle),
				this::openTextBlockInput,
				projectUrl -> mData.setUrl(projectUrl),
				() ->
				{
					// The date callbacks run later, when the user taps, so the view is checked
					// again at that point.
					if (mView == null)
						return;
					mView.renderDatePicker(mData.getStartTime(), (year, month, day) ->
					{
						if (mView == null)
							return;

						String date = "";
						// A -1 in any part means the picker was cleared, so the stored start time
						// becomes an empty string.
						if (year != -1 && month != -1 && day != -1)
						{
							// Only year and month are kept, with month shifted up by one and
							// zero-padded: year 2019 with month 4 is stored as "2019-05", and the
							// day is dropped.
							date = String.format(Locale.TAIWAN, "%d-%02d", year, ++month);
						}
						mView.renderStartTimeValue(date);
						mData.setStartTime(date);
					});
				},
				() ->
				{
					if (mView == null)
						return;
					mView.renderDatePicker(mData.getEndTime(), (year, month, day) ->
					{
						if (mView == null)
							return;

						String date = "";
						if (year != -1 && month != -1 && day != -1)
						{
							// Same rule as the start date: -1 clears the value, otherwise the
							// month is shifted up by one and formatted as year-month.
							date = String.format(Locale.TAIWAN, "%d-%02d", year, ++month);
						}
						mView.renderEndTimeValue(date);
						mData.setEndTime(date);
					});
				},
				isOngoing -> mData.setOngoing(isOngoing),
				(action, fileId, fileType) ->
				{
					if (mView == null)
						return;

					// Before any upload, the file type and local path are stored at once, and the
					// path doubles as the thumbnail, so the view can show the pick while the
					// upload runs.
					mData.getFile().setFileType(fileType);
					mData.getFile().setUifileType(fileType);
					mData.getFile().setFileThumbnailUrl(fileId);
					switch (action)
					{
						case Change:
							// Converting marks a file that has no server id yet; the upload
							// callback later replaces fileId with the id the server returns.
							mData.getFile().setFileThumbnailStatus(Converting);
							if (fileType == Picture)
							{
								Timber.d( "Picture: %s", fileId);

								uploadFile(fileType, fileId, pictureFileId ->
								{
									Timber.d( "upload Picture Finish id: %s", pictureFileId);

									mData.getFile().setFileId(pictureFileId);
								});
							}
							else if (fileType == Video)
							{
								Timber.d( "Video: %s", fileId);

								uploadFile(fileType, fileId, videoFileId ->
								{
									Timber.d( "upload Video Finish id: $it");

									mData.getFile().setFileId(videoFileId);
								});
							}
							break;
						case Delete:
							// Delete resets the status to NotSet and clears the id, while the type
							// and thumbnail fields set just above stay as they are.
							mData.getFile().setFileThumbnailStatus(NotSet);
							mData.getFile().setFileId("");
							break;
					}
				},
				(url, fileType) ->
				{
					if (mView == null)
						return;

					Timber.d("link: %s", url);

					// A link only sets the display type and URL; fileId is left as it was.
					mData.getFile().setUifileType(fileType);
					mData.getFile().setFileUrl(url);
				});
	}

	@Override
	public AchievementEntry getData()
	{
		return mData;
	}

	@Override
	public AchievementEntry getOriginalData()
	{
		return mOriginalData;
	}

	@Override
	public void uploadFile(FileEntity.Type type, String targetPath, InvokeCallback1<String> fileIdCallback)
	{
		// With no view or no logged-in user, nothing happens and fileIdCallback is never called.
		if (mView == null || !UserManager.getInstance().getLastUserEvent().isLogin)
			return;

		// A null path becomes an empty string, so the File constructor in map never receives null.
		final String path = TextUtils.isEmpty(targetPath) ? "" : targetPath;
		// Loading is shown here, but only the error branch below restores the content; on success
		// the per-type upload callbacks handle the outcome.
		mView.renderLoading(false);

		// No scheduler is set, so the path is wrapped in a File and dispatched on the calling
		// thread; any type other than Picture or Video is ignored.
		Observable.just(path)
				.map(File::new)
				.subscribeWith(new DisposableObserver<File>()
				{
					@Override
					public void onNext(File file)
					{
						if (file == null)
							return;

						switch (type)
						{
							case Picture:
								uploadPicture(file, fileIdCallback);
								break;
							case Video:
								uploadVideo(file, fileIdCallback);
								break;
						}
					}

					@Override
					public void onError(Throwable e)
					{
						if (mView == null)
							return;

						// An exception while building the File dismisses the loading state and
						// shows the content again.
						mView.renderContent();
					}

					@Override
					public void onComplete()
					{

					}
				});
	}

	@Override
	public void loadEntry(String resumeNo, String sortId, AchievementEntry data, AchievementEntry originalData)
	{
		// A non-null data, for example one kept by the view, is used as it is and no request is
		// sent; otherwise the entry is fetched or created.
		if (data == null)
		{
			loadEntry(resumeNo, sortId);
		}
		else
		{
			this.mResumeNo = resumeNo;
			this.mSortId = sortId;
			this.mData = data;
			this.mOriginalData = originalData;

			if (mView == null)
				return;
			mView.renderContent();
			updateEntry();
		}
	}

	/**
	 * Stores the ids before the view check, so later saves still know the target even if rendering
	 * is skipped.
	 */
	@Override
	public void loadEntry(String resumeNo, String sortId)
	{
		this.mResumeNo = resumeNo;
		this.mSortId = sortId;

		if (mView == null)
			return;

		UserEvent userEvent = UserManager.getInstance().getLastUserEvent();
		mView.renderLoading(true);
		// A non-empty sortId means an existing entry, which is fetched; an empty one leads to a
		// blank entry built locally.
		if (!TextUtils.isEmpty(sortId))
		{
			mGetUseCase.execute(new ErrorHandleDisposableObserver<GetAchievementResult>()
			{
				@Override
				public void onNext(GetAchievementResult result)
				{
					super.onNext(result);

					if (mView == null)
						return;

					if (!result.isSuccessful())
					{
						// A failed result shows a failure view whose retry action runs this same
						// load again with the same ids.
						bindFailedView(result.getError(), mView, error -> loadEntry(resumeNo, sortId));
						return;
					}

					mData = result.getPayload();
					try
					{
						// The clone becomes the baseline for hasModified, so mData can be edited
						// freely without touching it.
						mOriginalData = (AchievementEntry) mData.clone();
					}
					catch (CloneNotSupportedException e)
					{
						Timber.w(e, "Cannot create clone of AchievementEntry");
					}

					mView.renderContent();
					updateEntry();
				}

				@Override
				public void onError(Throwable e)
				{
					if (mView == null)
						return;

					// Both error handlers passed to bindErrorView retry the same load.
					bindErrorView(e, mView, error -> loadEntry(resumeNo, sortId), error -> loadEntry(resumeNo, sortId));
				}

				@Override
				public void onComplete()
				{

				}
			}, Achievement.Params.get(userEvent.user, resumeNo, sortId));
		}
		else
		{
			mData = new AchievementEntry();
			// The new entry starts with a scheme-only URL, and the clone below includes it, so
			// this prefilled value alone does not count as a change.
			mData.setUrl("https://");

			try
			{
				mOriginalData = (AchievementEntry) mData.clone();
			}
			catch (CloneNotSupportedException e)
			{
				Timber.w(e, "Cannot create clone of AchievementEntry");
			}

			mView.renderContent();
			updateEntry();
		}
	}

	@Override
	public void cleanup()
	{
		// Calls dispose on the four Achievement use cases and on the upload use cases.
		mAddUseCase.dispose();
		mGetUseCase.dispose();
		mRemoveUseCase.dispose();
		mUpdateUseCase.dispose();
		mAchievementImageUploadUseCase.dispose();
		mAchievementFileUploadUseCase.dispose();
	}

	@Override
	public void onSave(UserEvent userEvent)
	{
		if (mView == null)
			return;

		// Without a resume number or a login the save is silently dropped, and no loading state is
		// shown.
		if (mResumeNo == null || !userEvent.isLogin)
			return;

		mView.renderLoading(false);
		// mData is passed through AchievementHelper.excludeUrlDefaultValue before it is sent in
		// either branch.
		AchievementHelper.excludeUrlDefaultValue(mData);
		// The add or update branch is picked by whether mSortId is empty, the same test loadEntry
		// uses.
		if (TextUtils.isEmpty(mSortId))
		{
			mAddUseCase.execute(new ErrorHandleDisposableObserver<SimpleResult>()
			{
				@Override
				public void onNext(SimpleResult result)
				{
					super.onNext(result);

					if (mView == null)
						return;

					if (result.isSuccessful())
					{
						mView.renderContent();
						// On success the caller gets RESULT_OK with the popup text and an action
						// marker extra, and then the screen closes.
						Intent intent = new Intent();
						intent.putExtra("ACTION_SIMPLE_POPUP", mView.context().getString(R.string.cp_txt_project_archievement_was_added));
						mView.setReturnResult(Activity.RESULT_OK, intent);
						intent.putExtra("ACTION_ADD", "");
						mView.closeView(null);
					}
					else
					{
						// A failed result shows a popup with no retry action; the user stays on
						// the screen with the edits kept.
						bindFailedPopupView(result.getError(), mView, null);
					}
				}

				@Override
				public void onError(Throwable e)
				{
					if (mView == null)
						return;

					bindErrorPopupView(e, mView, null, null);
				}

				@Override
				public void onComplete()
				{

				}
			}, Achievement.Params.add(userEvent.user, mResumeNo, mData));
		}
		else
		{

			mUpdateUseCase.execute(new ErrorHandleDisposableObserver<SimpleResult>()
			{
				@Override
				public void onNext(SimpleResult result)
				{
					super.onNext(result);

					if (mView == null)
						return;
					if (result.isSuccessful())
					{
						mView.renderContent();
						Intent intent = new Intent();
						intent.putExtra("ACTION_SIMPLE_POPUP", mView.context().getString(R.string.cp_txt_project_archievement_was_updated));
						mView.setReturnResult(Activity.RESULT_OK, intent);
						intent.putExtra("ACTION_UPDATE", "");
						mView.closeView(null);
					}
					else
					{
						bindFailedPopupView(result.getError(), mView, null);
					}
				}

				@Override
				public void onError(Throwable e)
				{
					if (mView == null)
						return;

					bindErrorPopupView(e, mView, null, null);
				}

				@Override
				public void onComplete()
				{

				}
			}, Achievement.Params.update(userEvent.user, mResumeNo, mSortId, mData));

		}
	}

	@Override
	public void onDelete()
	{
		if (mView == null)
			return;

		// Only a non-null sortId can be deleted, so entries that were never saved cannot reach the
		// remove request.
		if (mResumeNo == null || mSortId == null)
			return;

		UserEvent userEvent = UserManager.getInstance().getLastUserEvent();
		if (!userEvent.isLogin)
			return;

		mView.renderLoading(false);
		mRemoveUseCase.execute(new ErrorHandleDisposableObserver<SimpleResult>()
		{
			@Override
			public void onNext(SimpleResult result)
			{
				super.onNext(result);

				if (mView == null)
					return;
				if (result.isSuccessful())
				{
					mView.renderContent();
					Intent intent = new Intent();
					// The result intent carries the deletion message and the ACTION_DELETE marker
					// before it is handed to the view.
					intent.putExtra("ACTION_SIMPLE_POPUP", mView.context().getString(R.string.cp_txt_project_archievement_was_deleted));
					intent.putExtra("ACTION_DELETE", "");
					mView.setReturnResult(Activity.RESULT_OK, intent);
					mView.closeView(null);
				}
				else
				{
					bindFailedPopupView(result.getError(), mView, null);
				}
			}

			@Override
			public void onError(Throwable e)
			{
				if (mView == null)
					return;

				bindErrorPopupView(e, mView, null, null);

			}

			@Override
			public void onComplete()
			{

			}
		}, Achievement.Params.delete(userEvent.user, mResumeNo, mSortId));
	}

	/**
	 * Returns false while either entry is missing, for example before loading; otherwise it relies
	 * on AchievementEntry.equals.
	 */
	@Override
	public boolean hasModified()
	{
		if (mOriginalData == null || mData == null)
			return false;
		return !mOriginalData.equals(mData);
	}

	/**
	 * Reads a whole file into one array sized from its length, looping because a read call may
	 * return fewer bytes than asked for.
	 */
	private static byte[] loadFile(String sd) throws IOException
	{
		File f = new File(sd);
		if (f.exists())
		{
			InputStream is = new FileInputStream(f);
			int fileLength = (int) f.length();
			byte[] buffer = new byte[fileLength];

			int bytesLoaded = 0;
			int bytesReadThisTime;
			// The loop stops when the array is full or read returns -1 for end of stream.
			while (bytesLoaded < fileLength && ((bytesReadThisTime = is.read(buffer, bytesLoaded, fileLength - bytesLoaded)) >= 0))
			{
				bytesLoaded += bytesReadThisTime;
			}

			// A stream that ends before the expected length throws an IOException instead of
			// returning a partly filled array.
			if (bytesLoaded < fileLength)
			{
				throw new IOException("Could not completely read file " + f.getName());
			}

			is.close();

			return buffer;
		}
		// A path that does not exist yields null rather than an exception.
		return null;
	}

	/**
	 * Opens the rich-text editor for the description; it needs a resume number and a view, and the
	 * host must be an AppCompatActivity for the support fragment manager.
	 */
	private void openTextBlockInput()
	{
		if (mResumeNo == null || mView == null)
			return;

		Activity activity = mView.activity();
		if (activity instanceof AppCompatActivity)
		{
			final TextEditorHelper textEditorHelper = new TextEditorHelper(activity);
			final int plainTextMaxLength = InputField.AchievementContentDesc.INSTANCE.plainTextMaxLength();
			final int htmlTextMaxLength = InputField.AchievementContentDesc.INSTANCE.htmlTextMaxLength();
			// The editor title adds the plain-text limit to the label, so a limit of 500 shows
			// "Label(500)".
			TextEditorFragment fragment = TextEditorFragment.newInstance(mResumeNo,
					String.format("%s(%d)", activity.getString(R.string.cp_txt_project_description_label), plainTextMaxLength),
					mData.getDesc(),
					plainTextMaxLength,
					htmlTextMaxLength);

			fragment.withExtraArgs(new ScenesArgs.ProjectDescriptionArgs());

			// Only the complete item is acted on, but the handler returns true for every item.
			fragment.menuItem(R.menu.cp_text_editor_done_menu, (fm, item) ->
			{
				if (item.getItemId() == R.id.action_complete)
				{
					fm.checkContentLengthExceedsLimit((isOverLength, maxLength) ->
					{
						fm.getContent((htmlText, plainText) ->
						{
							// The second argument to checkContentValid is an empty string when the
							// content is over the limit, and maxLength otherwise.
							String output = isOverLength ? "" : maxLength;
							textEditorHelper.checkContentValid(htmlText, output, () ->
							{
								// The HTML text is stored as the description and the plain text is
								// shown; both happen only in the callback that checkContentValid
								// runs, before the editor is popped.
								mData.setDesc(htmlText);
								if (mView != null)
								{
									mView.renderDescValue(plainText);
								}

								FragmentManager fragmentManager = ((AppCompatActivity) activity).getSupportFragmentManager();
								FragmentUtil.popFragment(fragmentManager);

								// These lambdas implement Kotlin function types, so each has to
								// return Unit.INSTANCE.
								return Unit.INSTANCE;
							});
							return Unit.INSTANCE;
						});
						return Unit.INSTANCE;
					});
				}
				return true;
			});

			// On exit, the editor is popped only through the callback that checkContentEqual runs
			// after comparing the content with the stored description; returning true marks the
			// exit as handled.
			fragment.setOnExit(fm ->
			{
				fm.getContent((pt, ht) ->
				{
					textEditorHelper.checkContentEqual(pt, mData.getDesc(), () ->
					{
						FragmentManager fragmentManager = ((AppCompatActivity) activity).getSupportFragmentManager();
						FragmentUtil.popFragment(fragmentManager);
						return null;
					});
					return null;
				});
				return true;
			});

			FragmentManager fragmentManager = ((AppCompatActivity) activity).getSupportFragmentManager();
			// The editor is placed in R.id.fragment_container under its tag.
			FragmentUtil.addOrShowFragmentToStack(fragmentManager, TextEditorFragment.getTAG(), R.id.fragment_container, fragment, null);
		}
	}

	private void uploadVideo(File file, InvokeCallback1<String> fileIdCallback)
	{
		if (mView == null)
			return;

		UserEvent userEvent = UserManager.getInstance().getLastUserEvent();

		if (!userEvent.isLogin)
			return;

		// The resume number is sent as the job number, or an empty string when none is set.
		final String jobNo = !TextUtils.isEmpty(mResumeNo) ? mResumeNo : "";
		mAchievementFileUploadUseCase.execute(new ErrorHandleDisposableObserver<FileUploadResult>()
		{
			@Override
			public void onNext(FileUploadResult result)
			{
				super.onNext(result);

				if (mView == null)
					return;
				if (result.isSuccessful())
				{
					if (fileIdCallback != null)
					{
						// On success the server's file id goes to the caller's callback, and a
						// success popup is shown.
						fileIdCallback.invoke(result.getPayload().getFileId());
					}
					mView.renderPopupAction(Action.simpleAction(mView.context().getString(R.string.cp_txt_upload_success)));
				}
				else
				{
					// Failures and errors show popups only; the entry keeps the Converting status
					// and the local path that updateEntry set.
					bindFailedPopupView(result.getError(), mView, null);
				}
			}

			@Override
			public void onError(Throwable e)
			{
				if (mView == null)
					return;

				bindErrorPopupView(e, mView, null, null);
			}

			@Override
			public void onComplete()
			{

			}
		}, new FileUploadUseCase.File.Params(userEvent.user, jobNo, file.getPath(), getProgressRequestBody(file)));

	}

	private void uploadPicture(File file, InvokeCallback1<String> fileIdCallback)
	{
		if (mView == null)
			return;

		UserEvent userEvent = UserManager.getInstance().getLastUserEvent();
		if (!userEvent.isLogin)
			return;

		final String jobNo = !TextUtils.isEmpty(mResumeNo) ? mResumeNo : "";

		mAchievementImageUploadUseCase.execute(new ErrorHandleDisposableObserver<FileUploadResult>()
		{
			@Override
			public void onNext(FileUploadResult result)
			{
				super.onNext(result);

				if (mView == null)
					return;

				if (result.isSuccessful())
				{
					if (fileIdCallback != null)
					{
						fileIdCallback.invoke(result.getPayload().getFileId());
					}
					mView.renderPopupAction(Action.simpleAction(mView.context().getString(R.string.cp_txt_upload_success)));
				}
				else
				{
					bindFailedPopupView(result.getError(), mView, null);
				}
			}

			@Override
			public void onError(Throwable e)
			{
				if (mView == null)
					return;

				bindErrorPopupView(e, mView, null, null);
			}

			@Override
			public void onComplete()
			{

			}
		}, new FileUploadUseCase.AchievementImage.Params(userEvent.user, jobNo, file.getName(), getProgressRequestBody(file)));
	}

	private RequestBody getProgressRequestBody(File file)
	{
		// The MIME type from FileUtils becomes the body's media type; OkHttp's MediaType.get
		// throws IllegalArgumentException on a malformed type string.
		String fileType = FileUtils.getMimeType(file);
		// All four progress callbacks are empty, so upload progress, errors and completion are not
		// reported from the body itself.
		return new ProgressRequestBody(file, MediaType.get(fileType), new ProgressRequestBody.UploadCallbacks()
		{
			@Override
			public void onProgressUpdate(int percentage)
			{

			}

			@Override
			public void onError()
			{

			}

			@Override
			public void onFinish()
			{

			}

			@Override
			public void onSuccess()
			{

			}
		});
	}
}
