/*
 * Shows a three-row list of dark-mode choices (follow the system, dark, light) and applies the
 * chosen one. On creation the selected row index comes from the saved instance bundle, or
 * otherwise from SharedPreferenceHelper. Dagger then injects the presenter, and the presenter
 * calls back into initDarkModeRecyclerView to build the list. A tap stores the row index as the
 * preference, sets AppCompat's local night mode and, on API 31 and above, also sets the
 * application night mode through UiModeManager. Both the toolbar home button and the back key
 * leave through goBack.
 */
package com.m104.presentation.feature.dark_mode;

import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.m104.presentation.R;
import com.m104.presentation.customview.decoration.VerticalListItemDecoration;
import com.m104.presentation.databinding.ViewDarkModeBindingImpl;
import com.m104.presentation.feature.dark_mode.model.DarkModeDataState;
import com.m104.presentation.feature.dark_mode.model.DarkModeItemViewModel;
import com.m104.presentation.util.helpers.SharedPreferenceHelper;
import com.m104.presentation.view.activity.PresentationBaseActivity;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DarkModeSettingActivity extends PresentationBaseActivity implements DarkModeSettingContract.View {
    private static final String DARK_MODE_STATUS = "DARK_MODE_STATUS";

    private ViewDarkModeBindingImpl binding;
    private FlexibleAdapter<IFlexible> mAdapter;
    /**
     * Index of the selected row, which is also the value stored in preferences: 0 follow the
     * system, 1 dark, 2 light, matching the order the presenter builds.
     */
    private int mSelected = 0;


    @Inject
    DarkModeSettingPresenter mPresenter;


    public static Intent getLaunchIntent(@NonNull Context context) {
        return new Intent(context, DarkModeSettingActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A bundle from a recreated activity takes precedence over the stored preference; if the
        // key is missing, getInt falls back to 0, the follow-system row.
        if (savedInstanceState != null) {
            mSelected = savedInstanceState.getInt(DARK_MODE_STATUS, 0);
        } else {
            mSelected = SharedPreferenceHelper.getDarkModeFlag(this);
        }
        // Injection must happen before any presenter call, because mPresenter stays null until
        // this line.
        getComponent().newUserComponent().inject(this);

        // The layout must be bound first, because initDarkModeItemData calls back synchronously
        // into initDarkModeRecyclerView, which uses binding.list.
        initView();
        mPresenter.setView(this);
        mPresenter.viewReady();
        mPresenter.initDarkModeItemData();
    }

    private void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.view_dark_mode);
        setSupportActionBar(binding.toolbarLayout.toolbar);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            goBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.viewDestroy();
        mPresenter.cleanup();
    }

    @Override
    public void initDarkModeRecyclerView(List<DarkModeDataState> darkModeState) {
        List<IFlexible> items = new ArrayList<>(darkModeState.size());
        for (int i = 0; i < darkModeState.size(); i++) {
            DarkModeDataState status = darkModeState.get(i);
            DarkModeItemViewModel darkModeItemViewModel = new DarkModeItemViewModel(status);
            items.add(darkModeItemViewModel);
        }
        // The click position is used both as the stored flag and to look up the row's state, so a
        // tap on row 1 saves 1 and applies dark mode.
        mAdapter = new FlexibleAdapter<>(items, (FlexibleAdapter.OnItemClickListener) (view, position) -> {
            mSelected = position;
            mAdapter.toggleSelection(position);
            if (this.mAdapter != null) {
                SharedPreferenceHelper.saveDarkModeFlag(this, mSelected); // 把 position 存起來
                DarkModeItemViewModel item = (DarkModeItemViewModel) mAdapter.getItem(position);
                DarkModeDataState mode = item.getDarkModeStatus();
                UiModeManager uiModeManager = (UiModeManager) getSystemService(UI_MODE_SERVICE);
                switch (mode) {
                    case MODE_NIGHT_UNDEFINED:
                        getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED); // MODE_NIGHT_UNSPECIFIED 未定義的預設為系統決定
                        // UiModeManager.setApplicationNightMode only exists from API 31, so older
                        // devices rely on the AppCompat delegate alone.
                        if (Build.VERSION.SDK_INT >= 31) { // Android 12 以上要再往系統設定
                            uiModeManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_AUTO);
                        }
                        break;
                    case MODE_NIGHT_OPEN:
                        getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES); // MODE_NIGHT_YES 深色模式
                        if (Build.VERSION.SDK_INT >= 31) { // Android 12 以上要再往系統設定
                            uiModeManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_YES);
                        }
                        break;
                    case MODE_NIGHT_CLOSE:
                        getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO); // MODE_NIGHT_NO 淺色模式
                        if (Build.VERSION.SDK_INT >= 31) { // Android 12 以上要再往系統設定
                            uiModeManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_NO);
                        }
                        break;
                    default:
                        break;
                }
            }
            // Returning true tells FlexibleAdapter the click was handled, so the selection change
            // made above stands.
            return true;
        }, true);
        // single selection mode
        mAdapter.setMode(1);
        // This pre-selects the restored row. For example, with mSelected 2 the light-mode row
        // starts highlighted, and no mode is applied until the user taps.
        if (mSelected >= 0) {
            mAdapter.toggleSelection(mSelected);
        }
        binding.list.addItemDecoration(new VerticalListItemDecoration(this)
                .withLeftMargin(56, 0)
                .withRightMargin(0, 0)
                .withDivider(R.drawable.cv_divider_list_item)
                .withDrawOver(true));
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setAdapter(mAdapter);
    }

    @Override
    public void goBack() {
        // Every way out goes through here, so the calling screen always receives RESULT_OK,
        // whether or not a choice was changed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is intercepted and consumed, so the default back handling is never reached
        // on this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public boolean isRoot() {
        // Reports to the base activity that this screen is not a root screen.
        return false;
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The current index is saved so that a recreated activity restores it ahead of the
        // preference value.
        outState.putInt(DARK_MODE_STATUS, mSelected);
    }
}
