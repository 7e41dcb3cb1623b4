/*
 * Lets the user pick a resume layout, its theme colour and an optional cover image, then hands the
 * choice to a caller-supplied listener to save. Callers build it with newInstance and the chained
 * setters before it is shown. onViewCreated either renders at once or, when a render listener is
 * set, hides the page and waits for updateRemoteLayoutConfigData to bring the saved settings. That
 * call makes the matching entity the selection, snapshots it into mRemoteLayoutConfig and adds a
 * FileUploadFragment child whose callbacks update selectedImagePath and mFileAction. Saving or
 * leaving compares the snapshot with the current selection, and updateSuccessCallback takes a new
 * snapshot after each successful save.
 */
package com.m104.presentation.feature.c_profile.view.layoutconfig;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentContainerView;

import com.m104.presentation.R;
import com.m104.presentation.app_core.app.Action;
import com.m104.presentation.app_core.view.BaseFragment;
import com.m104.presentation.app_core.view.InvokeCallback1;
import com.m104.presentation.app_core.view.utils.DataViewControl;
import com.m104.presentation.app_core.view.utils.FragmentUtil;
import com.m104.presentation.customview.view.Backwardable;
import com.m104.presentation.domain.MultiPage;
import com.m104.presentation.feature.c_profile.domain.model.FileEntity;
import com.m104.presentation.feature.c_profile.view.base.DynamicBaseActivity;
import com.m104.presentation.feature.c_profile.view.customview.ColorListView;
import com.m104.presentation.feature.c_profile.view.file.FileUploadFragment;
import com.m104.presentation.feature.c_profile.view.layoutconfig.model.RemoteLayoutConfigData;
import com.m104.presentation.feature.c_profile.view.layoutconfig.model.SelectedLayoutConfigData;
import com.m104.presentation.view.dialog.TwoButtonDialog;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Serves as the view for LayoutConfigPresenter, handles back presses through goBack, and reports
 * its visibility to a page listener from onResume and onPause.
 */
public class LayoutConfigFragment extends BaseFragment implements LayoutConfigContract.View, Backwardable, MultiPage {

    /**
     * Set during onCreate only when the host is a DynamicBaseActivity; onViewCreated uses it
     * without a null check, so that host type is a precondition.
     */
    @Inject
    LayoutConfigPresenter mPresenter;

    @NonNull
    public static final String TAG = "LayoutConfigFragment";
    /**
     * Bundle keys for the newInstance arguments, read back in onCreate.
     */
    private static final String ARGS_TITLE = "title";
    private static final String ARGS_IS_NOT_CHECK_BACKGROUND = "is_not_check_background";
    private static final String ARGS_HAS_BACKGROUND = "has_background";
    /**
     * Tag used to add the theme list to the activity's fragment manager and to find it again in
     * renderLayoutConfigData.
     */
    private static final String LAYOUT_CONFIG_LIST_TAG = "LayoutConfigListFragment";

    /**
     * Candidate layouts from layoutConfigList; not kept in the arguments or saved state, so after
     * recreation this is null until set again.
     */
    private List<LayoutConfigEntity> layoutConfigEntities;
    private CharSequence mTitle;
    private boolean hasImageBlock = true;
    /**
     * Passed to the upload child as its size limit; setImageMaxSize replaces it.
     */
    private long imageMaxSize = 10 * 1024 * 1024;     // 10 MB
    private String mFunctionTip;
    private boolean mHasBackground = false;

    private OnPerformActionListener mOnPerformActionListener;
    private OnRenderViewListener mOnRenderViewListener;
    @Nullable
    private MultiPage.PageChangedListener mPageChangedListener;

    private DataViewControl mDataViewControl;

    private Toolbar toolbar;

    private View mViewContainer;
    private ViewGroup mBottomBar;
    private View mButtonPerformAction;
    private TextView mChoseThemeTextView;
    private ImageView mResumeBasicThemeImageView;
    private ColorListView mColorListView;
    private FragmentContainerView mBlockView;

    /**
     * Current layout choice: the first list entry at view creation, then the entity matching the
     * remote setting, then whatever renderLayoutConfigPreview receives. Several handlers use it
     * without a check, so it must be set before they run.
     */
    private LayoutConfigEntity selectedLayoutConfig;

    /**
     * Colour code remembered per layout value, written when the theme list opens so that returning
     * to a layout restores its colour; cleared after a successful save.
     */
    private Map<String, String> selectedColorHexCodeMap = new HashMap<>();
    /**
     * The image the user currently has chosen; compared with rawRemoteImagePath, the last saved
     * image, to derive mFileAction.
     */
    private String selectedImagePath;
    private String rawRemoteImagePath;
    private FileEntity mFileEntity = new FileEntity();
    /**
     * True only when background checking is on and no background exists yet; handed to the upload
     * child as its badge dot flag.
     */
    private boolean isShowBackgroundDot = false;
    private boolean isNotCheckBackground = false;

    /**
     * What the next save must do with the image (None, Change or Delete), recomputed by
     * upDateFileAction on every path or link change.
     */
    private FileUploadFragment.FileAction mFileAction = FileUploadFragment.FileAction.None;
    /**
     * Clone of selectedLayoutConfig taken when remote data arrives and after each successful save;
     * while null, isContentModify reports no change.
     */
    private LayoutConfigEntity mRemoteLayoutConfig;

    /**
     * Only the title and the two background flags go in the arguments bundle and survive
     * recreation; the chained setters below only set fields.
     */
    public static LayoutConfigFragment newInstance(String title, boolean isNotCheckBackground, boolean hasBackground) {
        LayoutConfigFragment fragment = new LayoutConfigFragment();
        Bundle args = new Bundle();
        args.putCharSequence(ARGS_TITLE, title);
        args.putBoolean(ARGS_IS_NOT_CHECK_BACKGROUND, isNotCheckBackground);
        args.putBoolean(ARGS_HAS_BACKGROUND, hasBackground);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Chainable setter; onViewCreated marks the first element selected and uses it at once, so the
     * list must not be empty.
     */
    public LayoutConfigFragment layoutConfigList(List<LayoutConfigEntity> layoutConfigEntities) {
        this.layoutConfigEntities = layoutConfigEntities;
        return this;
    }

    public LayoutConfigFragment setImageMaxSize(long imageMaxSize) {
        this.imageMaxSize = imageMaxSize;
        return this;
    }

    public LayoutConfigFragment hasImageBlock(boolean isShow) {
        this.hasImageBlock = isShow;
        return this;
    }

    public LayoutConfigFragment bottomFunctionTip(String _functionTip) {
        this.mFunctionTip = _functionTip;
        return this;
    }

    public LayoutConfigFragment bottomFunctionTip(String _functionTip, String _functionTipLink) {
        this.mFunctionTip = _functionTip;
        return this;
    }

    /**
     * Listener that performs the save; without one, pressing save simply closes the screen.
     */
    public LayoutConfigFragment performAction(OnPerformActionListener listener) {
        this.mOnPerformActionListener = listener;
        return this;
    }

    /**
     * When set, onViewCreated hides the page behind a full-page loader and calls it; the page
     * stays hidden until updateRemoteLayoutConfigData runs.
     */
    public LayoutConfigFragment renderContentCallback(OnRenderViewListener listener) {
        this.mOnRenderViewListener = listener;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTitle = getArguments().getCharSequence(ARGS_TITLE);
            isNotCheckBackground = getArguments().getBoolean(ARGS_IS_NOT_CHECK_BACKGROUND);
            mHasBackground = getArguments().getBoolean(ARGS_HAS_BACKGROUND);
            // Example: isNotCheckBackground false and hasBackground false give true, so the dot
            // shows; either flag true turns it off.
            isShowBackgroundDot = !isNotCheckBackground && !mHasBackground;
        }

        FragmentActivity activity = getActivity();

        // Injection happens only for this host type; with any other host mPresenter stays null.
        if (activity instanceof DynamicBaseActivity) {
            ((DynamicBaseActivity) activity).getActivityComponent().fragmentComponent().inject(this);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cp_fragment_layout_config, container, false);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the tip text is saved; the entity list and listeners are not restored from state.
        if (outState != null)
            outState.putString("mFunctionTip", mFunctionTip);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (savedInstanceState != null) {
            // Restores the tip saved in onSaveInstanceState, after the arguments have been read in
            // onCreate.
            mFunctionTip = savedInstanceState.getString("mFunctionTip", "");
        }

        // The presenter gets its view before any render call that could come back from it.
        mPresenter.setView(this);
        bindViews(view);

        // Bound after bindViews because it works on the same view; the render helpers check it for
        // null since unbindViews clears it.
        mDataViewControl = DataViewControl.bind(this, view);
        mDataViewControl.setSwipeRefreshEnabled(false);

        if (layoutConfigEntities != null) {
            // Selects the first layout by default so handlers have a non-null selectedLayoutConfig
            // before remote data arrives; blockingGet returns at once because the source is an
            // in-memory list.
            LayoutConfigEntity layoutConfigEntity = Observable.fromIterable(layoutConfigEntities).firstElement().blockingGet();
            layoutConfigEntity.setSelected(true);
            selectedLayoutConfig = layoutConfigEntity;
        }

        if (!TextUtils.isEmpty(mTitle)) {
            toolbar.setTitle(mTitle);
        }

        showImageSelectionBlock(hasImageBlock);

        // Each colour tap writes the code straight into the selected entity, so the comparisons
        // with mRemoteLayoutConfig in isContentModify and performClick see the entity as it now
        // stands.
        mColorListView.setColorSelectListener(color -> {
            selectedLayoutConfig.setSelectedColor(mColorListView.getSelectedColorCode());
            return null;
        });

        // Stores the current colour under the current layout before leaving, so it can be restored
        // if the user returns to that layout. The list goes into the activity's container rather
        // than this fragment's children and is built lazily by createLayoutConfigListFragment.
        mChoseThemeTextView.setOnClickListener(v -> {
            FragmentActivity activity = getActivity();
            if (activity instanceof AppCompatActivity) {
                selectedColorHexCodeMap.put(selectedLayoutConfig.getValue(), mColorListView.getSelectedColorCode());
                FragmentUtil.addOrShowFragmentToStack(
                        ((AppCompatActivity) activity).getSupportFragmentManager(), LAYOUT_CONFIG_LIST_TAG, R.id.fragment_container,
                        this::createLayoutConfigListFragment,
                        new Bundle()
                );
            }
        });

        toolbar.setNavigationOnClickListener(v -> {
            goBack();
        });

        // The save button saves and stays; only the back dialog's save passes true to close
        // afterwards.
        mButtonPerformAction.setOnClickListener(view1 -> performClick(false));

        if (mOnRenderViewListener != null) {
            renderLoading(true);
            actionHidePage(true);
            mOnRenderViewListener.onRenderView();
        } else {
            renderContent();
        }
    }

    /**
     * Validates the upload child first: a non-empty message is shown as a popup and the save
     * stops. Otherwise it disables the save button through renderLoading, works out whether the
     * layout differs from the snapshot, and hands everything together with updateSuccessCallback
     * to the listener. With no listener it just closes.
     */
    private void performClick(boolean isGoBack) {
        FileUploadFragment fileUploadFragment = FileUploadFragment.findFileUploadFragment(this, FileUploadFragment.Companion.getTAG());
        if (fileUploadFragment != null) {
            String check = fileUploadFragment.checkInput();
            if (!TextUtils.isEmpty(check)) {
                renderPopupView(check, null, null);
                return;
            }
        }
        if (mOnPerformActionListener != null) {
            renderLoading(false);
            // Covers only the layout entity; image changes travel separately in mFileAction. While
            // no snapshot exists, a non-null selection counts as edited.
            boolean isHasEdit = !Objects.equals(mRemoteLayoutConfig, selectedLayoutConfig);
            SelectedLayoutConfigData selectedLayoutConfigData = new SelectedLayoutConfigData(mFileAction, selectedImagePath, mFileEntity, selectedLayoutConfig);
            if (selectedLayoutConfig != null) {
                // When the chosen layout has no crop entity, the local path in the data handed to
                // the listener is blanked.
                if (selectedLayoutConfig.getCropImageEntity() == null)
                    selectedLayoutConfigData.setLocalFilePath("");
                mOnPerformActionListener.onPerformClick(selectedLayoutConfigData, isHasEdit, isGoBack, updateSuccessCallback);
            } else {
                mOnPerformActionListener.onPerformClick(selectedLayoutConfigData, isHasEdit, isGoBack, updateSuccessCallback);
            }
        } else {
            closeScenes();
        }
    }

    /**
     * isCloseAfterSave is true only from the back dialog. The listener reports success by invoking
     * updateSuccessCallback with the stored image path.
     */
    public interface OnPerformActionListener {
        void onPerformClick(SelectedLayoutConfigData selectedLayoutConfigData, boolean isHasEdit, boolean isCloseAfterSave, InvokeCallback1<String> updateSuccessCallback);
    }

    public interface OnRenderViewListener {
        void onRenderView();
    }

    /**
     * Runs after a successful save with the stored image path. An empty path where a remote image
     * existed means the image was deleted, so the file entity's links and types are cleared and
     * the preview reset. The saved path then becomes the new baseline for both paths, the action
     * returns to None, remembered colours are dropped and the snapshot is retaken, so
     * isContentModify reports false until the next edit.
     */
    private InvokeCallback1<String> updateSuccessCallback = (path) -> {
        if (TextUtils.isEmpty(path) && !TextUtils.isEmpty(rawRemoteImagePath)) {
            //delete
            mFileEntity.setFileThumbnailUrl("");
            mFileEntity.setFileDownloadUrl("");
            mFileEntity.setFileUrl("");
            mFileEntity.setUifileType(FileEntity.Type.NotSet);
            mFileEntity.setFileType(FileEntity.Type.NotSet);
            resetPreviewImage();
        }
        rawRemoteImagePath = path;
        selectedImagePath = path;
        mFileAction = FileUploadFragment.FileAction.None;
        selectedColorHexCodeMap.clear();
        updateTempLayoutConfigData();
    };

    /**
     * Factory passed to addOrShowFragmentToStack. It fills the list with the basic layouts and, on
     * render, pushes the current layout value into it. On finish it previews the chosen entity
     * with any colour remembered for it and passes that entity's crop settings to the upload
     * child.
     */
    private Fragment createLayoutConfigListFragment(@NonNull String tag, @Nullable Bundle bundle) {
        return LayoutConfigListFragment.newInstance()
                .layoutConfigList(LayoutConfigHelper.getInstance().getBasicLayoutConfigs(getContext()))
                .hideBackDialog(true)
                .renderContentCallback(callback -> {
                    RemoteLayoutConfigData data = new RemoteLayoutConfigData();
                    data.setLayoutConfigSetting(selectedLayoutConfig.getValue());
                    renderLayoutConfigData(data);
                })
                .onFragmentFinishCallback(entity -> {
                    // The map gives null for a layout with no remembered colour.
                    renderLayoutConfigPreview(entity, selectedColorHexCodeMap.get(entity.getValue()));
                    updateCropImageEntity(entity);
                });
    }

    /**
     * Adds the upload child into image_block. The path callback handles picking or removing a file
     * and clears the file URL; the link callback handles a typed link and stores it as the file
     * URL. Both recompute mFileAction against rawRemoteImagePath before recording the new path.
     */
    private void createFileUploadFragment(String title, RemoteLayoutConfigData remoteLayoutConfigData) {
        FileUploadFragment fileUploadFragment = FileUploadFragment.Companion.newInstance(title, getString(R.string.cp_layout_config_cover_title), false)
                .setFileEntity(remoteLayoutConfigData.getFileEntity())
                .showAttachmentDefaultDrawable()
                .setCropImageEntity(selectedLayoutConfig.getCropImageEntity())
                .setImageMaxSize(imageMaxSize)
                .notUseImageCache()
                .setShowBackgroundBadgeDot(isShowBackgroundDot)
                .setPathCallback((action, path, fileType) -> {
                    // Delete resets the thumbnail status and Change marks it Converting; None
                    // leaves it unchanged.
                    if (action == FileUploadFragment.FileAction.Delete)
                        mFileEntity.setFileThumbnailStatus(FileEntity.ThumbnailStatus.NotSet);
                    else if (action == FileUploadFragment.FileAction.Change)
                        mFileEntity.setFileThumbnailStatus(FileEntity.ThumbnailStatus.Converting);

                    upDateFileAction(path);
                    selectedImagePath = path;
                    mFileEntity.setFileUrl("");
                    mFileEntity.setFileType(fileType);
                    Timber.d("path: %s", path);
                    return null;
                })
                .setLinkChangeCallback((path, fileType) -> {
                    upDateFileAction(path);
                    selectedImagePath = path;
                    mFileEntity.setFileUrl(path);
                    mFileEntity.setFileType(fileType);
                    return null;
                });
        FragmentUtil.addOrShowFragmentToStack(getChildFragmentManager(), FileUploadFragment.Companion.getTAG(), R.id.image_block, fileUploadFragment, null);
    }

    /**
     * Example: remote path set and new path empty gives Delete; a non-empty new path that differs
     * from the remote one gives Change; equal paths, or both empty, give None.
     */
    private void upDateFileAction(String newImagePath) {
        if (TextUtils.isEmpty(newImagePath) && !TextUtils.isEmpty(rawRemoteImagePath)) {
            mFileAction = FileUploadFragment.FileAction.Delete;
        } else if (!TextUtils.isEmpty(newImagePath) && !newImagePath.equals(rawRemoteImagePath)) {
            mFileAction = FileUploadFragment.FileAction.Change;
        } else {
            mFileAction = FileUploadFragment.FileAction.None;
        }
    }

    /**
     * Takes the baseline that later edits are compared against. If cloning fails, the previous
     * snapshot, possibly null, is kept, and a null snapshot makes isContentModify report false.
     */
    private void updateTempLayoutConfigData() {
        try {
            mRemoteLayoutConfig = selectedLayoutConfig.clone();
        } catch (CloneNotSupportedException e) {
            Timber.w(e, "Cannot create clone of TempLayoutConfigData");
        }
    }

    /**
     * Called with the saved settings once they are loaded. It shows the page first; null data
     * stops here with the default first layout still selected. Otherwise it uses the link URL for
     * Link files and the download URL for other types as both baseline and current image. The
     * saved setting must match the value of one of layoutConfigEntities, since the match is used
     * without a check.
     */
    public void updateRemoteLayoutConfigData(RemoteLayoutConfigData remoteLayoutConfigData) {
        renderLoading(false);
        actionHidePage(false);
        renderContent();
        if (remoteLayoutConfigData == null) return;
        if (remoteLayoutConfigData.getFileEntity().getFileType() == FileEntity.Type.Link) {
            rawRemoteImagePath = remoteLayoutConfigData.getFileEntity().getFileUrl();
        } else {
            rawRemoteImagePath = remoteLayoutConfigData.getFileEntity().getFileDownloadUrl();
        }
        selectedImagePath = rawRemoteImagePath;
        LayoutConfigEntity layoutConfigEntity = Observable.fromIterable(layoutConfigEntities)
                .filter(layoutConfigEntity1 -> layoutConfigEntity1.getValue().equals(remoteLayoutConfigData.getLayoutConfigSetting()))
                .firstElement().blockingGet();
        layoutConfigEntity.setSelectedColor(remoteLayoutConfigData.getBackgroundColor());
        selectedLayoutConfig = layoutConfigEntity;
        mFileEntity = remoteLayoutConfigData.getFileEntity();
        // The snapshot follows the saved colour being applied, so the loaded state counts as
        // unchanged.
        updateTempLayoutConfigData();
        String uploadTitle = mHasBackground ? getString(R.string.cp_layout_config_custom_cover_has_background_title) : getString(R.string.cp_layout_config_custom_cover_title);
        createFileUploadFragment(uploadTitle, remoteLayoutConfigData);
        renderLayoutConfigData(remoteLayoutConfigData);

    }

    /**
     * Disables the save button even when the view control is gone. isFullPage is true for the
     * initial remote load and false while saving.
     */
    public void renderLoading(boolean isFullPage) {

        if (mDataViewControl != null && isViewCreated()) {
            mDataViewControl.renderLoading(isFullPage);
        }
        mButtonPerformAction.setEnabled(false);
    }

    private void actionHidePage(boolean isHide) {

        if (isHide) {
            mViewContainer.setVisibility(View.GONE);
            mBottomBar.setVisibility(View.GONE);
        } else {
            mViewContainer.setVisibility(View.VISIBLE);
            mBottomBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Re-enables save both through performActionEnable and directly.
     */
    public void renderContent() {

        if (mDataViewControl != null && isViewCreated()) {
            mDataViewControl.renderContent();
            performActionEnable(true);
        }
        mButtonPerformAction.setEnabled(true);
    }

    private void performActionEnable(boolean enable) {

        if (getView() == null) return;

        if (mButtonPerformAction != null) {
            mButtonPerformAction.setEnabled(enable);
        }
    }

    private void bindViews(View view) {
        toolbar = view.findViewById(R.id.toolbar);
        mViewContainer = view.findViewById(R.id.view_container);
        mBottomBar = view.findViewById(R.id.bottom_bar_container);
        mButtonPerformAction = view.findViewById(R.id.btn_save);
        mChoseThemeTextView = view.findViewById(R.id.resume_chose_theme_textView);
        mResumeBasicThemeImageView = view.findViewById(R.id.resume_basic_theme_imageView);
        mColorListView = view.findViewById(R.id.resume_basic_theme_colorListView);
        mBlockView = view.findViewById(R.id.image_block);
    }

    /**
     * buttonText and callback may be null, as performClick passes them.
     */
    public void renderPopupView(String clientMessage, String buttonText, Runnable callback) {
        if (mDataViewControl != null) {
            mDataViewControl.renderPopupView(clientMessage, buttonText, callback);
        }
        invalidateOptionsMenu();
    }

    @Override
    public boolean isRoot() {
        return true;
    }

    /**
     * Valid only after onViewCreated, because the view control is used without a check; nulling it
     * turns later render helpers into no-ops.
     */
    private void unbindViews() {

        mDataViewControl.unbind();
        mDataViewControl = null;
    }

    /**
     * The presenter is told first, then the view control is unbound, before the base class tears
     * down the view.
     */
    @Override
    public void onDestroyView() {
        mPresenter.viewDestroy();
        unbindViews();
        super.onDestroyView();
    }

    public void renderPopupAction(Action clientAction) {
        if (mDataViewControl != null) {
            mDataViewControl.renderPopupAction(clientAction);
        }
    }

    /**
     * With unsaved edits, asks whether to leave without saving or to save and then close; the
     * title depends on whether the image block is in use. Without edits, or without an activity,
     * it closes at once.
     */
    @Override
    public void goBack() {
        Activity activity = activity();
        if (activity != null) {
            if (isContentModify()) {
                Dialog dialog = new TwoButtonDialog(activity).title(hasImageBlock ? R.string.cp_layout_config_back_tip_2 : R.string.cp_layout_config_back_tip_1)
                        .message("")
                        .leftButton(R.string.not_yet)
                        .rightButton(R.string.cp_layout_config_dialog_button_save_and_go_back)
                        .leftListener((s, v) -> {
                            s.dismiss();
                            closeScenes();
                        })
                        .rightListener((s, v) -> {
                            s.dismiss();
                            // Passing true makes the listener close the screen after saving.
                            performClick(true);
                        });
                if (dialog.getWindow() != null)
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
            } else {
                closeScenes();
            }
        } else {
            closeScenes();
        }
    }

    /**
     * Pops one entry from the parent's child stack when nested, otherwise from the activity's
     * stack; popBackStackImmediate runs the pop synchronously.
     */
    public void closeScenes() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            parentFragment.getChildFragmentManager().popBackStackImmediate();
        } else {
            FragmentActivity activity = getActivity();
            if (activity instanceof AppCompatActivity) {
                ((AppCompatActivity) activity).getSupportFragmentManager().popBackStackImmediate();
            }
        }
    }

    private void showImageSelectionBlock(boolean isShow) {
        if (getView() == null) return;
        if (mBlockView != null) {
            mBlockView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * False until a snapshot exists; after that, true on any pending image action or when the
     * selected entity no longer equals the snapshot.
     */
    private boolean isContentModify() {
        if (mRemoteLayoutConfig == null) return false;
        return mFileAction != FileUploadFragment.FileAction.None || !Objects.equals(mRemoteLayoutConfig, selectedLayoutConfig);
    }

    @Override
    public void addPageChangedListener(MultiPage.PageChangedListener listener) {
        mPageChangedListener = listener;
    }

    @Override
    public void removePageChangedListener() {
        mPageChangedListener = null;
    }

    @Override
    public String getContainerName() {
        return TAG;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPageChangedListener != null) {
            mPageChangedListener.onPageVisible(getPageName());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPageChangedListener != null) {
            mPageChangedListener.onPageGone(getPageName());
        }
    }

    /**
     * Fixed page name sent to the page listener from onResume and onPause.
     */
    @Override
    public String getPageName() {
        return "版型";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the page listener so it is not held past the fragment's life.
        removePageChangedListener();
    }

    /**
     * Finds the theme list by tag in the activity; only when it is added does it forward the data
     * and hide the list's bottom bar, so calls before the list opens do nothing.
     */
    @Override
    public void renderLayoutConfigData(RemoteLayoutConfigData remoteLayoutConfigDataData) {
        LayoutConfigListFragment listFragment = LayoutConfigListFragment.findLayoutConfigListFragment(getActivity(), LAYOUT_CONFIG_LIST_TAG);
        if (listFragment != null && listFragment.isAdded()) {
            listFragment.updateRemoteLayoutConfigData(remoteLayoutConfigDataData);
            listFragment.actionHideBottomBar(true);
        }
    }

    /**
     * A null colour array hides the list; otherwise the colours are shown with defaultColor
     * preselected.
     */
    @Override
    public void showColorListView(String[] colors, String defaultColor, boolean showColorPicker) {
        if (mColorListView == null || colors == null) {
            mColorListView.setVisibility(View.GONE);
        } else {
            mColorListView.setVisibility(View.VISIBLE);
            mColorListView.setColorListData(colors, defaultColor, showColorPicker);
        }
    }

    /**
     * Previews the entity whose value matches the saved setting, using the saved colour; missing
     * input or no match does nothing.
     */
    @Override
    public void renderLayoutConfigPreview(RemoteLayoutConfigData remoteLayoutConfigData) {
        if (layoutConfigEntities == null || remoteLayoutConfigData == null) return;
        for (LayoutConfigEntity entity : layoutConfigEntities) {
            if (entity.getValue().equals(remoteLayoutConfigData.getLayoutConfigSetting())) {
                renderLayoutConfigPreview(entity, remoteLayoutConfigData.getBackgroundColor());
                break;
            }
        }
    }

    /**
     * When the layout name changes, hides the child fragment tagged with the old name, then makes
     * the new entity the selection. The image block is hidden for the MUJI theme type and shown
     * for all others. The name and preview picture are updated, and the presenter is asked for
     * recommended colours with selectedColor as the preferred one.
     */
    @Override
    public void renderLayoutConfigPreview(LayoutConfigEntity layoutConfigEntity, String selectedColor) {
        if (layoutConfigEntity == null) return;
        if (!selectedLayoutConfig.getLayoutName().equals(layoutConfigEntity.getLayoutName()))
            FragmentUtil.hideFragment(getChildFragmentManager(), selectedLayoutConfig.getLayoutName(), 0, 0);
        selectedLayoutConfig = layoutConfigEntity;
        showImageSelectionBlock(LayoutConfigConstant.BasicThemeType.byTypeStr(layoutConfigEntity.getValue()) != LayoutConfigConstant.BasicThemeType.MUJI);
        if (layoutConfigEntity.getLayoutName() != null) {
            mChoseThemeTextView.setText(layoutConfigEntity.getLayoutName());
        }
        mResumeBasicThemeImageView.setImageResource(layoutConfigEntity.getDrawableResId());
        if (mPresenter != null)
            mPresenter.loadRecommendThemeColor(layoutConfigEntity, selectedColor);

    }

    /**
     * Passes the new layout's crop settings to the upload child, if one exists, so later crops
     * follow the new layout.
     */
    private void updateCropImageEntity(LayoutConfigEntity entity) {
        FileUploadFragment fileUploadFragment = FileUploadFragment.findFileUploadFragment(this, FileUploadFragment.Companion.getTAG());
        if (fileUploadFragment != null) {
            fileUploadFragment.setCropImageEntity(entity.getCropImageEntity());
        }
    }

    /**
     * After a saved delete, pushes the cleared file entity into the upload child and resets its
     * preview.
     */
    private void resetPreviewImage() {
        FileUploadFragment fileUploadFragment = FileUploadFragment.findFileUploadFragment(this, FileUploadFragment.Companion.getTAG());
        if (fileUploadFragment != null) {
            fileUploadFragment.setFileEntity(mFileEntity);
            fileUploadFragment.resetPreviewSelectionImage();
        }
    }

}
