/*
 * Hosts the block_org flow as a container fragment with a toolbar, an input bar and a child
 * fragment area, and acts as the View for BlockOrgNaviPresenter. When its view is created, it
 * wires text changes into the shared DataState and editor actions into the active input child. It
 * then hands itself to the presenter, whose viewReady shows the main child. Navigation swaps
 * children through FragmentUtil under two tags: the main child hides the input bar and the input
 * child shows it. A back-stack listener keeps the toolbar title in step with whichever child is
 * active.
 */
package com.m104.presentation.feature.block_org.navigate;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jakewharton.rxbinding3.widget.RxTextView;
import com.m104.presentation.R;
import com.m104.presentation.app_core.view.utils.FragmentUtil;
import com.m104.presentation.customview.view.Backwardable;
import com.m104.presentation.databinding.ViewToolbarContainerBlockOrgBinding;
import com.m104.presentation.feature.block_org.input_view.BlockOrgInputFragment;
import com.m104.presentation.feature.block_org.main_view.BlockOrgMainFragment;
import com.m104.presentation.feature.block_org.model.DataState;
import com.m104.presentation.internal.di.components.MainActivityComponent;
import com.m104.presentation.view.TitleProviderInterface;
import com.m104.presentation.view.fragment.PresentationBaseFragment;

import javax.inject.Inject;

import timber.log.Timber;

public class BlockOrgNaviFragment extends PresentationBaseFragment implements BlockOrgNaviContract.View {

    /**
     * These tags name the active child. isRoot and the editor-action handler compare against them,
     * so they must match the tags passed to addOrShowFragmentToStack.
     */
    static public final String TAG_FRAGMENT_MAIN_VIEW = "main_view";
    static public final String TAG_FRAGMENT_ADD_VIEW = "add_view";

    @Inject DataState mDataState;
    @Inject BlockOrgNaviPresenter mPresenter;

    private View mFragmentContainer;
    private ViewToolbarContainerBlockOrgBinding mUnbinder;
    private Toolbar mToolbar;
    private View mInputBar;
    private EditText mEditText;
    /**
     * Holds the last text pushed to DataState. It starts null, so the first change event is always
     * pushed, even when the text is empty.
     */
    private String mCurrentInputText;

    public static BlockOrgNaviFragment newInstance() {

        return new BlockOrgNaviFragment();
    }

    private FragmentManager.OnBackStackChangedListener mOnBackStackChangedListener;

    public BlockOrgNaviFragment() {

        // Built in the constructor, but registered only in onCreateView and removed in
        // onDestroyView, so it touches mToolbar only while the view exists.
        mOnBackStackChangedListener = () -> {
            // update the toolbar title from the active fragment

            Fragment fragment = FragmentUtil.getActiveFragment(getChildFragmentManager());

            // A child that does not implement TitleProviderInterface leaves the previous title in
            // place.
            if (fragment != null && fragment instanceof TitleProviderInterface) {

                final String current_fragment_title = ((TitleProviderInterface) fragment).getTitle();
                mToolbar.setTitle(current_fragment_title);
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Injection must happen here, before onCreateView and onViewCreated use mDataState and
        // mPresenter.
        getComponent(MainActivityComponent.class).newUserComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.view_toolbar_container_block_org, container, false);
        mUnbinder = ViewToolbarContainerBlockOrgBinding.bind(view);

        mToolbar = mUnbinder.toolbar;
        mInputBar = mUnbinder.inputBar;
        mEditText = mUnbinder.editText;
        mFragmentContainer = mUnbinder.fragmentContainerContent;

        final AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            // Makes this toolbar the activity's action bar, so the options menu enabled below
            // appears on it.
            activity.setSupportActionBar(mToolbar);
        }

        setHasOptionsMenu(true);

        getChildFragmentManager().addOnBackStackChangedListener(mOnBackStackChangedListener);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Pushes text to DataState only when it differs from the last pushed value. Typing "abc "
        // and submitting pushes "abc" after trimming, but re-setting text that is already equal
        // triggers no update.
        addViewDisposable(RxTextView.afterTextChangeEvents(mEditText)
                .subscribe(textViewAfterTextChangeEvent -> {


                    Editable s = textViewAfterTextChangeEvent.getEditable();
                    // A null Editable counts as empty text.
                    String text = "";

                    if (s != null) {
                        text = s.toString();
                    }

                    if (!TextUtils.equals(text, mCurrentInputText)) {
                        mCurrentInputText = text;
                        mDataState.setInputText(text).notifyUpdate();
                    }
                }));

        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only a key event with ACTION_DOWN submits, and only while the input child is
                // active; a call with a null event does nothing here.
                if (event != null) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN
                            && FragmentUtil.getActiveFragmentTag(getChildFragmentManager())
                            .equals(TAG_FRAGMENT_ADD_VIEW)) {
                        // The cast holds because renderInputView uses the add_view tag only for
                        // BlockOrgInputFragment.
                        final BlockOrgInputFragment fragment = (BlockOrgInputFragment)
                                FragmentUtil.getActiveFragment(getChildFragmentManager());
                        String keyword = v.getText().toString().trim();

                        // Writes the trimmed keyword back into the box before submitting; "  abc "
                        // becomes "abc", and the text watcher then pushes it to DataState.
                        mEditText.setText(keyword);
                        fragment.onSearchSubmit(keyword);
                    }
                }

                // Returning false leaves the action unconsumed, so default editor handling still
                // runs.
                return false;
            }
        });

        // setView must come before viewReady, which throws when no view is set.
        mPresenter.setView(this);
        mPresenter.viewReady();
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // Detaches the editor listener, the back-stack listener and the binding before telling the
        // presenter, so no callbacks reach views that are gone.
        mEditText.setOnEditorActionListener(null);
        getChildFragmentManager().removeOnBackStackChangedListener(mOnBackStackChangedListener);
        mUnbinder.unbind();
        mPresenter.viewDestroy();
    }

    @Override
    public void renderMainView() {
        BlockOrgMainFragment fragment = BlockOrgMainFragment.newInstance();

        // The child is injected here from the activity component's user component before it is
        // added.
        getComponent(MainActivityComponent.class).newUserComponent().inject(fragment);
        FragmentUtil.addOrShowFragmentToStack(
                getChildFragmentManager(),
                TAG_FRAGMENT_MAIN_VIEW,
                R.id.fragment_container_content,
                fragment,
                null);

        // The main child works without the input bar, so the bar is hidden; renderInputView shows
        // it again.
        mInputBar.setVisibility(View.GONE);
    }

    @Override
    public void renderInputView() {
        BlockOrgInputFragment fragment = BlockOrgInputFragment.newInstance();
        getComponent(MainActivityComponent.class).newUserComponent().inject(fragment);
        FragmentUtil.addOrShowFragmentToStack(
                getChildFragmentManager(),
                TAG_FRAGMENT_ADD_VIEW,
                R.id.fragment_container_content,
                fragment,
                null);

        // The input child needs the shared edit box, so the bar becomes visible.
        mInputBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void renderInputHint(String hint) {

        mEditText.setHint(hint);
    }

    @Override
    public void renderInputFocus() {

        mEditText.requestFocus();
        if (getContext() != null) {
            InputMethodManager inputManager = (InputMethodManager)
                    getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    @Override
    public void dismissCurrentView() {

        hideKeyboardImpl();

        // The main child is the root and is never popped, so the input bar is left as it is.
        if (FragmentUtil.getActiveFragment(getChildFragmentManager()) instanceof BlockOrgMainFragment) {
            Timber.e("Cannot dismiss root BlockOrgMainFragment");
            return;
        } else {
            FragmentUtil.popFragment(getChildFragmentManager());
            mInputBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void closeView() {

        final AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    @Override
    public void setInputTypeText() {

        mEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        // Puts the cursor after the existing text once the input type changes.
        mEditText.setSelection(mEditText.getText().length());
    }

    @Override
    public void setInputTypeNumber() {

        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEditText.setSelection(mEditText.getText().length());
    }

    @Override
    public void clearInput() {

        // Setting empty text fires the text watcher, which pushes "" to DataState if the last
        // pushed text was different.
        mEditText.setText("");
    }

    @Override
    public boolean isRoot() {
        String activeFragmentTag = FragmentUtil
                .getActiveFragmentTag(getChildFragmentManager());
        // The screen counts as root only while the main child is the active one.
        return activeFragmentTag.equals(TAG_FRAGMENT_MAIN_VIEW);
    }

    @Override
    public void goBack() {

        // A child that is itself Backwardable and not at its own root handles back internally, and
        // the box is cleared. Otherwise the active child is popped and the input bar hidden, as in
        // dismissCurrentView but without the root guard.
        Fragment currentFragment = FragmentUtil.getActiveFragment(getChildFragmentManager());

        if (currentFragment instanceof Backwardable) {
            Backwardable backwardable = (Backwardable) currentFragment;
            if (!backwardable.isRoot()) {
                backwardable.goBack();
                mEditText.setText("");
                return;
            }
        }

        hideKeyboardImpl();

        FragmentUtil.popFragment(getChildFragmentManager());
        mInputBar.setVisibility(View.GONE);
    }

    @Override
    public void hideKeyboardImpl() {

        if (getContext() != null) {
            final InputMethodManager inputManager = (InputMethodManager) getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
            }
        }
    }

    @Override
    public Context context() {

        // Prefers the application context, so whoever keeps it does not hold the activity; falls
        // back to getContext(), which can be null once the fragment is detached.
        final Activity activity = getActivity();
        if (activity != null) {
            return activity.getApplicationContext();
        } else {
            // 盡量轉回ApplicationContext
            return this.getContext();
        }
    }
}
