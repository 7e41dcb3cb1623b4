/*
 * Wraps fragment transactions so every added or replaced fragment is tagged with its class name,
 * which is the key findFragment later searches by. The add overloads all end in one method that
 * builds, optionally stacks and commits the transaction. Hiding, showing and removing act on
 * fragments already attached, each in its own committed transaction.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Fragment transactions the old screens share. Each fragment is added under its class name as
 * tag, so that findFragment can look it up by class.
 */
public final class FragmentHelper {

    private FragmentHelper() {
    }

    public static void addFragment(FragmentManager fm, Fragment fragment, int containerId) {
        addFragment(fm, fragment, containerId, false, false);
    }

    public static void addFragment(FragmentManager fm, int containerId, Fragment fragment, boolean addToBackStack) {
        addFragment(fm, fragment, containerId, addToBackStack, false);
    }

    /** allowStateLoss commits even after the activity saved its state. */
    public static void addFragment(FragmentManager fm, Fragment fragment, int containerId, boolean addToBackStack,
                                   boolean allowStateLoss) {
        // Two fragments of one class share this tag, so findFragment can return only one of them.
        String tag = fragment.getClass().getName();
        FragmentTransaction ft = fm.beginTransaction().add(containerId, fragment, tag);
        if (addToBackStack) {
            // The back-stack entry uses the same class-name tag, so popping by that name reaches
            // this transaction.
            ft.addToBackStack(tag);
        }
        if (allowStateLoss) {
            // Avoids the IllegalStateException commit throws after onSaveInstanceState, at the
            // cost of the change being lost if the activity is recreated.
            ft.commitAllowingStateLoss();
        } else {
            ft.commit();
        }
    }

    public static void replaceFragment(FragmentManager fm, int containerId, Fragment fragment, boolean addToBackStack) {
        String tag = fragment.getClass().getName();
        FragmentTransaction ft = fm.beginTransaction().replace(containerId, fragment, tag);
        if (addToBackStack) {
            ft.addToBackStack(tag);
        }
        // Plain commit, so calling this after the activity saved its state throws.
        ft.commit();
    }

    public static Fragment findFragment(FragmentManager fm, Class<? extends Fragment> clazz) {
        return fm.findFragmentByTag(clazz.getName());
    }

    public static void hideAllFragments(FragmentManager fm) {
        FragmentTransaction ft = fm.beginTransaction();
        // Every fragment the manager currently holds is hidden in a single transaction; null
        // entries are skipped.
        for (Fragment fragment : fm.getFragments()) {
            if (fragment != null) {
                ft.hide(fragment);
            }
        }
        ft.commit();
    }

    public static void showFragment(Fragment fragment) {
        // Shows through the manager that holds the fragment, so the fragment must be attached or
        // this throws.
        FragmentManager fm = fragment.getParentFragmentManager();
        fm.beginTransaction().show(fragment).commit();
    }

    public static void removeFragment(Fragment fragment) {
        // A null or detached fragment has nothing to remove, so the call returns quietly.
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        // Allows state loss so a fragment can still be removed while its screen is stopping.
        fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    /** A page that handles back itself; handleBackPress returns whether it did. */
    public interface BackPressListener {
        boolean handleBackPress();
    }
}
