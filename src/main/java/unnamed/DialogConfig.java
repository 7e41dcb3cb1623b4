package unnamed;

/**
 * A DialogUtils dialog description with defaults: no title or message, a button is shown only
 * when it has a text, the dialog can be cancelled, and the button clicks do nothing.
 */
public abstract class DialogConfig implements DialogUtils.DialogInfo {

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getMessage() {
        return null;
    }

    @Override
    public String getPositiveText() {
        return null;
    }

    @Override
    public String getNegativeText() {
        return null;
    }

    @Override
    public String getNeutralText() {
        return null;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public boolean hasPositive() {
        return getPositiveText() != null;
    }

    @Override
    public boolean hasNegative() {
        return getNegativeText() != null;
    }

    @Override
    public boolean hasNeutral() {
        return getNeutralText() != null;
    }

    @Override
    public void onPositiveClick() {
    }

    @Override
    public void onNegativeClick() {
    }

    @Override
    public void onNeutralClick() {
    }

    /** Whether a touch outside the dialog closes it; follows isCancelable unless overridden. */
    public boolean isCanceledOnTouchOutside() {
        return isCancelable();
    }

    /** Called by DialogUtils.showDialog right after the dialog is shown. */
    public void onShown() {
    }
}
