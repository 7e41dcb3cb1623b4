/*
 * Wraps FragmentManager back-stack work around one rule: every fragment added or replaced here
 * uses its tag both as its fragment tag and as its back stack entry name. The "active fragment"
 * lookups depend on that rule, because they turn the top entry's name back into a fragment. The
 * add paths build a fragment through FragmentCreator only when no fragment with the tag exists.
 * The addOrShow paths instead reuse an existing fragment: they hide the entries above it, show it,
 * and after commit push new arguments into it through ArgsUpdatable. Most entry points turn a null
 * manager or activity into a no-op or an empty result, and the AppCompatActivity overloads repeat
 * the same logic on the activity's support fragment manager.
 */
package com.m104.presentation.app_core.view.utils;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.annimon.stream.function.Consumer;
import com.m104.presentation.R;
import com.m104.presentation.animation.transition.TransitionPair;
import com.m104.presentation.app_core.view.ArgsUpdatable;

import java.util.ArrayList;
import java.util.List;

public final class FragmentUtil {
    /**
     * Returned by getActiveFragmentTag when there is no manager or no back stack entry, so callers
     * always get a non-null string from those early exits.
     */
    public static final String EMPTY_TAG = "";
    /**
     * Four-entry sets, read by index as enter, exit, popEnter and popExit in setCustomAnimations;
     * any array passed to the four-index paths needs at least four entries.
     */
    public static final int[] ANIM_BOTTOM_IN = {R.anim.slide_in_from_bottom, R.anim.slide_in_from_bottom, R.anim.slide_out_from_bottom, R.anim.slide_out_to_bottom};
    public static final int[] ANIM_RIGHT_IN = {R.anim.slide_in_from_right, R.anim.slide_in_from_right, R.anim.slide_out_from_right, R.anim.slide_out_to_right};
    /**
     * Two-entry sets, read as enter and exit by replaceFragmentOnStack, which only looks at
     * indices 0 and 1.
     */
    public static final int[] ANIM_RIGHT_IN_REPLACE = {R.anim.slide_in_from_right, android.R.anim.fade_out};
    public static final int[] FADE_IN_OUT_REPLACE = {android.R.anim.fade_in, android.R.anim.fade_out};

    /**
     * Private so the class is used only through its static members.
     */
    private FragmentUtil() {
    }

    /**
     * use {@link #addFragmentBackStackListener(FragmentManager, FragmentManager.OnBackStackChangedListener)} instead
     */
    @Deprecated
    public static void addFragmentBackstackListener(AppCompatActivity activity, FragmentManager.OnBackStackChangedListener listener) {
        // A null activity, listener or manager makes this a no-op instead of throwing.
        if (activity != null && listener != null) {
            FragmentManager manager = activity.getSupportFragmentManager();
            if (manager != null) {
                manager.addOnBackStackChangedListener(listener);
            }
        }
    }

    /**
     * use {@link #removeFragmentBackStackListener(FragmentManager, FragmentManager.OnBackStackChangedListener)} instead
     */
    @Deprecated
    public static void removeFragmentBackstackListener(AppCompatActivity activity, FragmentManager.OnBackStackChangedListener listener) {
        if (activity != null && listener != null) {
            FragmentManager manager = activity.getSupportFragmentManager();
            if (manager != null) {
                manager.removeOnBackStackChangedListener(listener);
            }
        }
    }

    /**
     * Null manager or listener makes this a no-op; the same listener passed to
     * removeFragmentBackStackListener unregisters it.
     */
    public static void addFragmentBackStackListener(FragmentManager manager, FragmentManager.OnBackStackChangedListener listener) {
        if (manager != null && listener != null) {
            manager.addOnBackStackChangedListener(listener);
        }
    }

    public static void removeFragmentBackStackListener(FragmentManager manager, FragmentManager.OnBackStackChangedListener listener) {
        if (manager != null && listener != null) {
            manager.removeOnBackStackChangedListener(listener);
        }
    }

    public static Fragment findFragmentByTag(FragmentManager manager, String tag) {
        if (manager == null) return null;
        return manager.findFragmentByTag(tag);
    }

    /**
     * Null activity or manager yields null, the same result as an unknown tag.
     */
    public static Fragment findFragmentByTag(AppCompatActivity activity, String tag) {
        if (activity == null) return null;
        FragmentManager manager = activity.getSupportFragmentManager();
        if (manager == null) return null;
        return manager.findFragmentByTag(tag);
    }

    /**
     * Reads the name of the newest back stack entry, which is the tag of the last fragment pushed
     * through this class. For example, after adding A then B, it returns B.
     */
    public static String getActiveFragmentTag(AppCompatActivity activity) {
        if (activity == null) return EMPTY_TAG;
        FragmentManager manager = activity.getSupportFragmentManager();
        if (manager == null) return EMPTY_TAG;
        if (manager.getBackStackEntryCount() <= 0) return EMPTY_TAG;
        return manager.getBackStackEntryAt(manager.getBackStackEntryCount() - 1).getName();
    }

    /**
     * With no manager or an empty back stack this returns EMPTY_TAG, never null from those
     * branches.
     */
    public static String getActiveFragmentTag(FragmentManager manager) {
        if (manager == null) return EMPTY_TAG;
        if (manager.getBackStackEntryCount() <= 0) return EMPTY_TAG;
        return manager.getBackStackEntryAt(manager.getBackStackEntryCount() - 1).getName();
    }

    /**
     * use {@link #getActiveFragment(FragmentManager)} instead
     */
    @Deprecated
    public static Fragment getActiveFragment(AppCompatActivity activity) {
        if (activity == null) return null;
        FragmentManager manager = activity.getSupportFragmentManager();
        if (manager == null) return null;
        if (manager.getBackStackEntryCount() <= 0) return null;
        return manager.findFragmentByTag(manager.getBackStackEntryAt(manager.getBackStackEntryCount() - 1).getName());
    }

    /**
     * Resolves the top entry's name to a fragment. It returns null when the stack is empty or no
     * attached fragment carries that name.
     */
    public static Fragment getActiveFragment(FragmentManager manager) {
        if (manager == null) return null;
        if (manager.getBackStackEntryCount() <= 0) return null;
        return manager.findFragmentByTag(manager.getBackStackEntryAt(manager.getBackStackEntryCount() - 1).getName());
    }

    /**
     * Counts back stack entries, not attached fragments, so shown-but-not-stacked fragments are
     * not included.
     */
    public static int getFragmentCount(FragmentManager manager) {
        if (manager == null) return 0;
        return manager.getBackStackEntryCount();
    }

    /**
     * Hides the fragment in place without popping its back stack entry, so it can later be shown
     * again by tag.
     */
    public static boolean hideFragment(AppCompatActivity activity, String fragmentTag, int enterAnim, int exitAnim) {
        if (activity == null) return false;
        FragmentManager manager = activity.getSupportFragmentManager();
        if (manager == null) return false;
        if (enterAnim == 0) {
            enterAnim = R.anim.slide_out_from_bottom;
        }

        if (exitAnim == 0) {
            exitAnim = R.anim.slide_out_to_bottom;
        }

        // Returns true only when a fragment with the tag exists and the hide transaction was
        // committed; an unknown tag leaves the manager untouched.
        Fragment fragment = manager.findFragmentByTag(fragmentTag);
        if (fragment != null) {
            manager.beginTransaction()
                    .setCustomAnimations(enterAnim, exitAnim)
                    .hide(fragment)
                    .commit();
            return true;
        }
        return false;
    }

    /**
     * A zero animation id means "use the default", and each zero is replaced on its own, so
     * callers can override only one of the two.
     */
    public static boolean hideFragment(FragmentManager manager, String fragmentTag, int enterAnim, int exitAnim) {
        if (manager == null) return false;
        if (enterAnim == 0) {
            enterAnim = R.anim.slide_out_from_bottom;
        }

        if (exitAnim == 0) {
            exitAnim = R.anim.slide_out_to_bottom;
        }

        Fragment fragment = manager.findFragmentByTag(fragmentTag);
        if (fragment != null) {
            manager.beginTransaction()
                    .setCustomAnimations(enterAnim, exitAnim)
                    .hide(fragment)
                    .commit();
            return true;
        }
        return false;
    }

    /**
     * Uses the ANIM_BOTTOM_IN set and no arguments.
     */
    public static void addFragmentToStack(FragmentManager manager, String tag, @IdRes int container, FragmentCreator creator) {
        addFragmentToStack(manager, tag, container, creator, ANIM_BOTTOM_IN);
    }

    /**
     * use {@link #addFragmentToStack(FragmentManager, String, int, FragmentCreator)} instead
     */
    @Deprecated
    public static void addFragmentToStack(AppCompatActivity activity, String tag, @IdRes int container, FragmentCreator creator) {
        addFragmentToStack(activity, tag, container, creator, ANIM_BOTTOM_IN);
    }

    public static void addFragmentToStack(FragmentManager manager, String tag, @IdRes int container, FragmentCreator creator, Bundle args) {
        addFragmentToStack(manager, tag, container, creator, ANIM_BOTTOM_IN, args);
    }

    /**
     * use {@link #addFragmentToStack(FragmentManager, String, int, FragmentCreator, Bundle)} instead
     */
    @Deprecated
    public static void addFragmentToStack(AppCompatActivity activity, String tag, @IdRes int container, FragmentCreator creator, Bundle args) {
        addFragmentToStack(activity, tag, container, creator, ANIM_BOTTOM_IN, args);
    }

    /**
     * A null animSet reaches the full overload, which then skips setCustomAnimations entirely.
     */
    public static void addFragmentToStack(FragmentManager manager, String tag, @IdRes int container, FragmentCreator creator, int animSet[]) {
        addFragmentToStack(manager, tag, container, creator, animSet, null);
    }

    /**
     * use {@link #addFragmentToStack(FragmentManager, String, int, FragmentCreator, int[])} instead
     */
    @Deprecated
    public static void addFragmentToStack(AppCompatActivity activity, String tag, @IdRes int container, FragmentCreator creator, int animSet[]) {
        addFragmentToStack(activity, tag, container, creator, animSet, null);
    }

    /**
     * Nothing happens when a fragment with the tag already exists, and the creator is called only
     * in the other case. commit() schedules the transaction, so the new fragment becomes findable
     * by tag only once it has run. Using the tag as the entry name is what lets
     * popFragment(manager, tag, inclusive) and getActiveFragment reach this entry later.
     */
    public static void addFragmentToStack(FragmentManager manager, String tag, @IdRes int container, FragmentCreator creator, int animSet[], Bundle args) {
        if (manager.findFragmentByTag(tag) == null) {
            Fragment fragment = creator.createFragment(tag, args);
            FragmentTransaction transaction = manager.beginTransaction();
            if (animSet != null) {
                transaction.setCustomAnimations(animSet[0], animSet[1], animSet[2], animSet[3]);
            }
            transaction.add(container, fragment, tag)
                    .addToBackStack(tag)
                    .commit();

        }
    }

    /**
     * use {@link #addFragmentToStack(FragmentManager, String, int, FragmentCreator, int[], Bundle)} instead
     */
    @Deprecated
    public static void addFragmentToStack(AppCompatActivity activity, String tag, @IdRes int container, FragmentCreator creator, int animSet[], Bundle args) {
        // Same flow as the FragmentManager overload, run on the activity's support manager, and it
        // returns early when the activity is null.
        if (activity == null) return;

        if (activity.getSupportFragmentManager().findFragmentByTag(tag) == null) {
            Fragment fragment = creator.createFragment(tag, args);
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            if (animSet != null) {
                transaction.setCustomAnimations(animSet[0], animSet[1], animSet[2], animSet[3]);
            }
            transaction.add(container, fragment, tag)
                    .addToBackStack(tag)
                    .commit();

        }
    }

    /**
     * Uses the ANIM_RIGHT_IN_REPLACE set and no shared elements.
     */
    public static void replaceFragmentOnStack(FragmentManager manager, String tag, @IdRes int container, Fragment fragment) {
        replaceFragmentOnStack(manager, tag, container, fragment, ANIM_RIGHT_IN_REPLACE, null);
    }

    /**
     * replace() removes whatever fragments currently sit in the container. Pushing the entry under
     * the tag lets a pop bring them back. A null fragment makes the call a no-op.
     */
    public static void replaceFragmentOnStack(FragmentManager manager, String tag, @IdRes int container, Fragment fragment, int animSet[], List<TransitionPair> sharedElementList) {
        if (fragment != null) {
            FragmentTransaction transaction = manager.beginTransaction();
            if (animSet != null) {
                transaction.setCustomAnimations(animSet[0], animSet[1]);
            }
            transaction.replace(container, fragment, tag);
            if (sharedElementList != null) {
                // Each pair links a view in the outgoing layout to the transition name it matches
                // in the incoming fragment.
                for (TransitionPair pair : sharedElementList) {
                    transaction.addSharedElement(pair.getView(), pair.getName());
                }
            }
            // commitAllowingStateLoss lets the replace go through even after the host's state has
            // been saved; the change may then be missing if that state is restored.
            transaction.addToBackStack(tag).commitAllowingStateLoss();
        }
    }

    /**
     * Walks the back stack from newest to oldest and stops at the first entry whose fragment is
     * visible, returning whether that entry has the given tag. For example, with stack [A, B, C],
     * C hidden and B visible, it returns true for B and false for A. A null manager or no visible
     * entry returns false.
     */
    public static boolean isFirstVisible(FragmentManager manager, String tag) {
        if (manager == null) {
            return false;
        }
        for (int i = manager.getBackStackEntryCount() - 1; i >= 0; i--) {
            String name = manager.getBackStackEntryAt(i).getName();
            Fragment fr = findFragmentByTag(manager, name);
            if (fr != null && fr.isVisible()) {
                return name.equals(tag);
            }
        }

        return false;
    }

    /**
     * Uses no consumer and the ANIM_BOTTOM_IN set.
     */
    public static void addOrShowFragmentToStack(FragmentManager manager, String tag, @IdRes int container, FragmentCreator creator, Bundle args, SharedTransition... sharedTransitions) {
        addOrShowFragmentToStack(manager, tag, container, creator, args, null, ANIM_BOTTOM_IN, sharedTransitions);
    }

    /**
     * Passes no shared transitions, so only the given animSet shapes the change.
     */
    public static void addOrShowFragmentToStack(FragmentManager manager, String tag, @IdRes int container, FragmentCreator creator, Bundle args, int[] animSet) {
        addOrShowFragmentToStack(manager, tag, container, creator, args, null, animSet);
    }

    public static void addOrShowFragmentToStack(FragmentManager manager, String tag, @IdRes int container, FragmentCreator creator, Bundle args, Consumer<Fragment> fragmentConsumer, SharedTransition... sharedTransitions) {
        addOrShowFragmentToStack(manager, tag, container, creator, args, fragmentConsumer, ANIM_BOTTOM_IN, sharedTransitions);
    }

    /**
     * There are three outcomes. If the tag is unused, a fragment is created, added, pushed and
     * returned. If the existing fragment is visible and on the top entry, it is returned
     * untouched. Otherwise the entries above it are hidden and it is shown. The result is null
     * only for a null manager.
     */
    public static Fragment addOrShowFragmentToStack(FragmentManager manager, String tag, @IdRes int container, FragmentCreator creator, Bundle args, Consumer<Fragment> fragmentConsumer, int[] animSet, SharedTransition... sharedTransitions) {
        if (manager == null) {
            return null;
        }

        Fragment target = manager.findFragmentByTag(tag);
        if (target == null) {
            Fragment fragment = creator.createFragment(tag, args);
            FragmentTransaction fragmentTransaction = manager.beginTransaction();

            if (animSet != null) {
                fragmentTransaction.setCustomAnimations(animSet[0], animSet[1], animSet[2], animSet[3]);
            }

            fragmentTransaction.add(container, fragment, tag)
                    .addToBackStack(tag);

            // The varargs array is null only when a caller passes null explicitly; with no varargs
            // it is empty and the loop does nothing.
            if (sharedTransitions != null) {
                for (SharedTransition transition : sharedTransitions) {
                    fragmentTransaction.addSharedElement(transition.view, transition.name);
                }
            }

            // The fragment is returned right away, before the scheduled transaction has run.
            fragmentTransaction.commitAllowingStateLoss();
            return fragment;
        }

        int size = manager.getBackStackEntryCount();
        // Both checks are needed, because a fragment can be visible and still have newer entries
        // stacked over it.
        if (target.isVisible() && tag.equals(manager.getBackStackEntryAt(size - 1).getName())) {
            return target;
        }

        // Hide every fragment stacked above the target
        ArrayList<Fragment> shownFragmentsForHide = new ArrayList<>();
        // Walks down from the newest entry until it reaches the target's name. For example, with
        // stack [A, B, C, D] and tag B, D and C are collected and A is left alone.
        for (int i = manager.getBackStackEntryCount() - 1; i > 0; i--) {
            String name = manager.getBackStackEntryAt(i).getName();
            if (tag.equals(name)) {
                break;
            }
            shownFragmentsForHide.add(manager.findFragmentByTag(name));
        }

        // Reusing a fragment records no new back stack entry; the hides and the show are plain
        // state changes on the existing entries.
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        if (sharedTransitions != null) {
            for (SharedTransition transition : sharedTransitions) {
                fragmentTransaction.addSharedElement(transition.view, transition.name);
            }
        }

        for (Fragment hide : shownFragmentsForHide) {
            fragmentTransaction.hide(hide);
        }

        // setCustomAnimations applies only to operations added after it, so the hides above run
        // without animation and only show(target) is animated.
        if (animSet != null) {
            fragmentTransaction.setCustomAnimations(animSet[0], animSet[1], animSet[2], animSet[3]);
        }

        // runOnCommit runs after the transaction has executed, so the fragment is fetched again by
        // tag at that point.
        fragmentTransaction.show(target)
                .runOnCommit(() -> {
                    Fragment fragment = findFragmentByTag(manager, tag);
                    if (fragment instanceof ArgsUpdatable) {
                        ((ArgsUpdatable) fragment).updateArguments(args);
                    }
                    // The fragment receives the arguments first, even when they are null, and only
                    // then does the consumer see it. The consumer is called only on this reuse
                    // path, not when a new fragment is created.
                    if (fragment!= null && fragmentConsumer != null) {
                        fragmentConsumer.accept(fragment);
                    }
                });
        fragmentTransaction.commit();

        return target;
    }

    /**
     * Uses the ANIM_BOTTOM_IN set and no consumer.
     */
    public static void addOrShowFragmentToStack(FragmentManager manager, String tag, @IdRes int container, Fragment fragment, Bundle args) {
        addOrShowFragmentToStack(manager, tag, container, fragment, args, null, ANIM_BOTTOM_IN);
    }

    /**
     * Takes a ready-made fragment. It is added only when the tag is unused; otherwise it is not
     * used and the existing fragment is shown. animSet is indexed without a null check on the add
     * path, so it needs four entries there.
     */
    public static void addOrShowFragmentToStack(FragmentManager manager, String tag, @IdRes int container, Fragment fragment, Bundle args,
                                                Consumer<Fragment> fragmentConsumer, int[] animSet) {
        if (manager == null) {
            return;
        }

        Fragment target = manager.findFragmentByTag(tag);
        if (target == null) {
            manager.beginTransaction()
                    .setCustomAnimations(animSet[0], animSet[1], animSet[2], animSet[3])
                    .add(container, fragment, tag)
                    .addToBackStack(tag)
                    .commit();
            return;
        }

        // The early return needs the target to be both visible and the top entry.
        int size = manager.getBackStackEntryCount();
        if (target.isVisible() && tag.equals(manager.getBackStackEntryAt(size - 1).getName())) {
            return;
        }

        // Same walk as the creator overload: every entry newer than the target's is collected for
        // hiding.
        ArrayList<Fragment> shownFragmentsForHide = new ArrayList<>();
        for (int i = manager.getBackStackEntryCount() - 1; i > 0; i--) {
            String name = manager.getBackStackEntryAt(i).getName();
            if (tag.equals(name)) {
                break;
            }
            shownFragmentsForHide.add(manager.findFragmentByTag(name));
        }

        FragmentTransaction fragmentTransaction = manager.beginTransaction();

        for (Fragment hide : shownFragmentsForHide) {
            fragmentTransaction.hide(hide);
        }

        // The reuse path always uses the bottom-slide resources rather than the animSet parameter.
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_from_bottom, R.anim.slide_in_from_bottom, R.anim.slide_out_from_bottom, R.anim.slide_out_to_bottom)
                .show(target)
                .runOnCommit(() -> {
                    // The fragment is fetched again after commit so that the arguments and the
                    // consumer reach the instance the manager now holds.
                    Fragment target1 = findFragmentByTag(manager, tag);
                    if (target1 instanceof ArgsUpdatable) {
                        ((ArgsUpdatable) target1).updateArguments(args);
                    }
                    if (target1!= null && fragmentConsumer != null) {
                        fragmentConsumer.accept(target1);
                    }
                });
        fragmentTransaction.commit();
    }

    /**
     * Runs the same hide-above-then-show step as addOrShowFragmentToStack, but never creates a
     * fragment, passes no arguments and always uses the bottom-slide animations.
     */
    public static void showFragment(FragmentManager manager, String fragmentTag) {
        if (manager == null) {
            return;
        }

        Fragment target = manager.findFragmentByTag(fragmentTag);
        if (target == null) {
            return;
        }

        // Entries newer than the target are collected until its name is reached.
        ArrayList<Fragment> shownFragmentsForHide = new ArrayList<>();
        for (int i = manager.getBackStackEntryCount() - 1; i > 0; i--) {
            String name = manager.getBackStackEntryAt(i).getName();
            if (fragmentTag.equals(name)) {
                break;
            }
            shownFragmentsForHide.add(manager.findFragmentByTag(name));
        }

        FragmentTransaction fragmentTransaction = manager.beginTransaction();

        for (Fragment hide : shownFragmentsForHide) {
            fragmentTransaction.hide(hide);
        }

        // The animations are set after the hides, so only the show is animated.
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_from_bottom, R.anim.slide_in_from_bottom, R.anim.slide_out_from_bottom, R.anim.slide_out_to_bottom)
                .show(target);
        fragmentTransaction.commit();
    }

    /**
     * use {@link #showFragment(FragmentManager, String)} instead
     */
    @Deprecated
    public static void showFragment(AppCompatActivity activity, String fragmentTag) {
        // Deprecated mirror of showFragment(FragmentManager, String) on the activity's support
        // manager; a null activity, null manager or unknown tag makes it a no-op.
        if (activity == null) return;

        FragmentManager manager = activity.getSupportFragmentManager();
        if (manager == null) {
            return;
        }

        Fragment target = manager.findFragmentByTag(fragmentTag);
        if (target == null) {
            return;
        }

        ArrayList<Fragment> shownFragmentsForHide = new ArrayList<>();
        for (int i = manager.getBackStackEntryCount() - 1; i > 0; i--) {
            String name = manager.getBackStackEntryAt(i).getName();
            if (fragmentTag.equals(name)) {
                break;
            }
            shownFragmentsForHide.add(manager.findFragmentByTag(name));
        }

        FragmentTransaction fragmentTransaction = manager.beginTransaction();

        for (Fragment hide : shownFragmentsForHide) {
            fragmentTransaction.hide(hide);
        }

        fragmentTransaction.setCustomAnimations(R.anim.slide_in_from_bottom, R.anim.slide_in_from_bottom, R.anim.slide_out_from_bottom, R.anim.slide_out_to_bottom)
                .show(target);
        fragmentTransaction.commit();
    }

    /**
     * Pops entries down to the one named tag, removing that entry too when inclusive is true.
     * executePendingTransactions makes the pop finish before the method returns.
     */
    public static void popFragment(FragmentManager manager, String tag, boolean inclusive) {
        if (manager == null) return;

        try {
            // An IllegalStateException, for example after the host's state has been saved, is
            // swallowed, so the pop then does not happen and no error reaches the caller.
            manager.popBackStack(tag, inclusive?FragmentManager.POP_BACK_STACK_INCLUSIVE:0);
            manager.executePendingTransactions();
        } catch (IllegalStateException ignored) {
        }
    }

    /**
     * use {@link #popFragment(FragmentManager, String, boolean)} instead
     */
    @Deprecated
    public static void popFragment(AppCompatActivity activity, String tag, boolean inclusive) {
        if (activity == null) return;

        FragmentManager manager = activity.getSupportFragmentManager();
        if (manager == null) return;

        try {
            // Same pop-then-execute sequence as the FragmentManager overload, including the
            // swallowed IllegalStateException.
            manager.popBackStack(tag, inclusive?FragmentManager.POP_BACK_STACK_INCLUSIVE:0);
            manager.executePendingTransactions();
        } catch (IllegalStateException ignored) {
        }
    }

    /**
     * use {@link #popFragment(FragmentManager)} instead
     */
    @Deprecated
    public static void popFragment(AppCompatActivity activity) {
        if (activity == null) return;

        FragmentManager manager = activity.getSupportFragmentManager();
        if (manager == null) return;

        try {
            // Pops only the newest entry, whatever its name.
            manager.popBackStack();
            manager.executePendingTransactions();
        } catch (IllegalStateException ignored) {
        }
    }

    /**
     * Pops the newest entry by its own name, inclusively. With an inclusive name pop, consecutive
     * top entries that share that name all go. For example, stack [A, B, B] leaves [A]. An empty
     * stack does nothing.
     */
    public static void popFragment(FragmentManager manager) {
        if (manager == null) return;

        int count = manager.getBackStackEntryCount();
        if (count > 0) {
            String tag = manager.getBackStackEntryAt(count - 1).getName();
            try {
                manager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                manager.executePendingTransactions();
            } catch (IllegalStateException ignored) {
            }
        }
    }

    /**
     * Called only when no fragment holds the tag. It receives the same tag and arguments that were
     * passed to the add call.
     */
    public interface FragmentCreator {
        Fragment createFragment(String tag, Bundle args);
    }

    /**
     * A view and transition-name pair, passed to addSharedElement when addOrShowFragmentToStack
     * builds its transaction.
     */
    public static final class SharedTransition {
        public View view;
        public String name;

        /**
         * Factory that fills both public fields, so callers can pass these inline as varargs.
         */
        public static SharedTransition view(View view, String name) {
            SharedTransition transition = new SharedTransition();
            transition.view = view;
            transition.name = name;
            return transition;
        }
    }
}
