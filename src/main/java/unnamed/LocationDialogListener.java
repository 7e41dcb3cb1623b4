package unnamed;

/**
 * A screen that shows a loading dialog while it looks up the current location; told when the
 * lookup fails or the dialog is closed before it ends.
 */
public interface LocationDialogListener {
    void onDialogDismissed();
}
