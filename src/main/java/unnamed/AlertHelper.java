/*
 * Shows alert dialogs, all through one AlertDialog created in the constructor. Each show method
 * writes a title, a message and up to two buttons into that shared dialog and then shows it, so
 * every call overwrites what an earlier call set on those parts. Most variants then replace the
 * text of the dialog's message view with Html.fromHtml output and attach a link movement method,
 * so links in the message respond to taps. Which button slot each label goes into depends on the
 * SDK level. LinkClickHandler sends a tapped link either to the store listing or to AdActivity.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.m104.AdActivity;

public class AlertHelper {
    private Context context;
    /**
     * The single dialog that every show method fills and shows; dismiss and isShowing act on this
     * same instance.
     */
    private AlertDialog dialog;
    /**
     * SDK level, read once at construction and compared with ICE_CREAM_SANDWICH to decide which
     * slot each button label goes into.
     */
    private int sdkVersion;

    public AlertHelper(Context context) {
        this.context = context;
        dialog = new AlertDialog.Builder(context).create();
        sdkVersion = android.os.Build.VERSION.SDK_INT;
    }

    /**
     * Title, message and button labels are all string resource ids. Passing -1 as titleId leaves
     * the title unchanged, and passing -1 as btn2Id adds no second button.
     */
    public void showDialog(int titleId, int msgId, int btn1Id,
                           DialogInterface.OnClickListener btn1Handler, int btn2Id,
                           DialogInterface.OnClickListener btn2Handler) {
        if (titleId != -1) {
            dialog.setTitle(titleId);
        }

        // The message is set before show with <br> turned into newlines. This way the dialog has a
        // message view, which is looked up after show and given the HTML-rendered text.
        if (context.getResources().getString(msgId) != null) {
            dialog.setMessage(context.getResources().getString(msgId).replace("<br>", "\n"));
        }

        // From ICE_CREAM_SANDWICH on, the first label goes to the negative slot and the second to
        // the positive slot. On older levels the two slots are swapped. The same mapping repeats
        // in every show method below.
        if (sdkVersion >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, context.getResources().getString(btn1Id),
                    btn1Handler);

            if (btn2Id != -1) {
                dialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getResources().getString(btn2Id),
                        btn2Handler);
            }
        } else {
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getResources().getString(btn1Id),
                    btn1Handler);

            if (btn2Id != -1) {
                dialog.setButton(AlertDialog.BUTTON_NEGATIVE, context.getResources()
                        .getString(btn2Id), btn2Handler);
            }
        }

        // show must run before findViewById, because the message TextView only exists once the
        // dialog has been shown.
        dialog.show();

        TextView textView = (TextView) dialog.findViewById(android.R.id.message);
        if (textView != null) {
            // Re-reads the resource and renders it as HTML, so markup and <a> links display as
            // formatted text instead of the plain version set earlier. LinkMovementMethod makes
            // those links open when tapped.
            textView.setText(Html.fromHtml(context.getResources().getString(msgId)));
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Works like showDialog, but the message is passed as a string. A null msg leaves the previous
     * message in place and skips the HTML step.
     */
    public void showDialogWithMessage(int titleId, String msg,
                                      int btn1Id, DialogInterface.OnClickListener btn1Handler, int btn2Id,
                                      DialogInterface.OnClickListener btn2Handler) {
        if (titleId != -1) {
            dialog.setTitle(titleId);
        }

        if (msg != null) {
            dialog.setMessage(msg.replace("<br>", "\n"));
        }

        if (sdkVersion >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, context.getResources().getString(btn1Id),
                    btn1Handler);

            if (btn2Id != -1) {
                dialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getResources().getString(btn2Id),
                        btn2Handler);
            }
        } else {
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getResources().getString(btn1Id),
                    btn1Handler);

            if (btn2Id != -1) {
                dialog.setButton(AlertDialog.BUTTON_NEGATIVE, context.getResources()
                        .getString(btn2Id), btn2Handler);
            }
        }

        dialog.show();

        TextView textView = (TextView) dialog.findViewById(android.R.id.message);
        if (textView != null && msg != null) {
            textView.setText(Html.fromHtml(msg));
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * No HTML rendering happens here; msgId is only used as a switch. With -1, msg is set as
     * given. With any other value, <br> becomes a newline, and a null msg leaves the previous
     * message.
     */
    public void showPlainDialog(String title, String msg,
                                int btn1Id, DialogInterface.OnClickListener btn1Handler, int btn2Id,
                                DialogInterface.OnClickListener btn2Handler, int msgId) {
        dialog.setTitle(title);

        if (msgId == -1) {
            dialog.setMessage(msg);
        } else if (msg != null) {
            dialog.setMessage(msg.replace("<br>", "\n"));
        }

        if (sdkVersion >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, context.getResources().getString(btn1Id),
                    btn1Handler);
            if (btn2Id != -1) {
                dialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getResources().getString(btn2Id),
                        btn2Handler);
            }
        } else {
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getResources().getString(btn1Id),
                    btn1Handler);
            if (btn2Id != -1) {
                dialog.setButton(AlertDialog.BUTTON_NEGATIVE, context.getResources()
                        .getString(btn2Id), btn2Handler);
            }
        }

        dialog.show();

        TextView textView = (TextView) dialog.findViewById(android.R.id.message);
        if (textView != null) {
            // After show, the view's text is set to msg exactly as passed. No link movement method
            // is attached in this variant.
            textView.setText(msg);
        }
    }

    /**
     * Title and message are plain strings. After show, the message is rendered as HTML with
     * tappable links, and a btn2Id of -1 omits the second button.
     */
    public void showDialogWithHtml(String title, String msg,
                                   int btn1Id, DialogInterface.OnClickListener btn1Handler, int btn2Id,
                                   DialogInterface.OnClickListener btn2Handler) {
        dialog.setTitle(title);

        if (msg != null) {
            dialog.setMessage(msg.replace("<br>", "\n"));
        }

        if (sdkVersion >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, context.getResources().getString(btn1Id),
                    btn1Handler);
            if (btn2Id != -1) {
                dialog.setButton(AlertDialog.BUTTON_POSITIVE,
                        context.getResources().getString(btn2Id), btn2Handler);
            }
        } else {
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getResources().getString(btn1Id),
                    btn1Handler);
            if (btn2Id != -1) {
                dialog.setButton(AlertDialog.BUTTON_NEGATIVE,
                        context.getResources().getString(btn2Id), btn2Handler);
            }
        }

        dialog.show();

        TextView textView = (TextView) dialog.findViewById(android.R.id.message);
        if (textView != null && msg != null) {
            textView.setText(Html.fromHtml(msg));
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public void showCancelableDialog(String title, String msg, int btn1Id,
                                     DialogInterface.OnClickListener btn1Handler, int btn2Id,
                                     DialogInterface.OnClickListener btn2Handler, boolean isCancelable) {
        dialog.setTitle(title);

        if (msg != null) {
            dialog.setMessage(msg.replace("<br>", "\n"));
        }

        // setCancelable decides whether back press and outside taps can close the dialog. The flag
        // stays on the shared dialog for later show calls that don't set it themselves.
        dialog.setCancelable(isCancelable);

        if (sdkVersion >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, context.getResources().getString(btn1Id),
                    btn1Handler);
            if (btn2Id != -1) {
                dialog.setButton(AlertDialog.BUTTON_POSITIVE,
                        context.getResources().getString(btn2Id), btn2Handler);
            }
        } else {
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getResources().getString(btn1Id),
                    btn1Handler);
            if (btn2Id != -1) {
                dialog.setButton(AlertDialog.BUTTON_NEGATIVE,
                        context.getResources().getString(btn2Id), btn2Handler);
            }
        }

        dialog.show();

        TextView textView = (TextView) dialog.findViewById(android.R.id.message);
        if (textView != null && msg != null) {
            textView.setText(Html.fromHtml(msg));
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Button labels are passed as strings rather than resource ids. A null or empty btn2Id omits
     * the second button. Link taps are handled by LinkClickHandler instead of the default
     * LinkMovementMethod.
     */
    public void showDialogWithLinkHandler(String title, String msg,
                                          String btn1Id, DialogInterface.OnClickListener btn1Handler, String btn2Id,
                                          DialogInterface.OnClickListener btn2Handler) {
        dialog.setTitle(title);

        if (msg != null) {
            dialog.setMessage(msg.replace("<br>", "\n"));
        }

        if (sdkVersion >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, btn1Id, btn1Handler);

            if (btn2Id != null && btn2Id.length() > 0) {
                dialog.setButton(AlertDialog.BUTTON_POSITIVE, btn2Id, btn2Handler);
            }
        } else {
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, btn1Id, btn1Handler);

            if (btn2Id != null && btn2Id.length() > 0) {
                dialog.setButton(AlertDialog.BUTTON_NEGATIVE, btn2Id, btn2Handler);
            }
        }

        dialog.show();

        TextView textView = (TextView) dialog.findViewById(android.R.id.message);
        if (textView != null && msg != null) {
            textView.setText(Html.fromHtml(msg));
            textView.setMovementMethod(new LinkClickHandler());
        }
    }

    /**
     * The message is shown as plain text, without <br> conversion or HTML rendering. The
     * cancelable flag is applied as in showCancelableDialog.
     */
    public void showMessageDialog(String title, String msg, int btn1Id,
                                  DialogInterface.OnClickListener btn1Handler, int btn2Id,
                                  DialogInterface.OnClickListener btn2Handler, boolean isCancelable) {
        dialog.setTitle(title);
        dialog.setMessage(msg);
        dialog.setCancelable(isCancelable);

        if (sdkVersion >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, context.getResources().getString(btn1Id),
                    btn1Handler);

            if (btn2Id != -1) {
                dialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getResources().getString(btn2Id),
                        btn2Handler);
            }
        } else {
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getResources().getString(btn1Id),
                    btn1Handler);

            if (btn2Id != -1) {
                dialog.setButton(AlertDialog.BUTTON_NEGATIVE, context.getResources()
                        .getString(btn2Id), btn2Handler);
            }
        }

        dialog.show();

        TextView tv = (TextView) dialog.findViewById(android.R.id.message);
        if (tv != null) {
            tv.setText(msg);
            tv.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * A non-static inner class, so it can start activities with the outer context. It acts only
     * when the finger is lifted.
     */
    class LinkClickHandler extends LinkMovementMethod {
        private LinkClickHandler() {}

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            // Only ACTION_UP is examined; every other event goes straight to the return at the
            // end.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Converts the touch point from view coordinates to layout coordinates by
                // subtracting padding and adding scroll. Then it finds the line and character
                // offset under the point. For example, a tap at x=50 with left padding 16 and
                // scrollX 0 maps to layout x=34.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);
                // Finds the clickable spans covering the touched character. The first one is read
                // as a URLSpan, which is the type Html.fromHtml creates for <a href> tags.
                ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
                if (link.length > 0) {
                    String url = ((URLSpan) link[0]).getURL();

                    // A URL containing the store host opens the app's store listing: a market URI
                    // from FROYO on, a web address before that. Any other URL opens AdActivity,
                    // with the URL passed under the extra myAdFullUrl.
                    if (url.indexOf("play.google.com") != -1) {
                        String marketUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO ? "market://details?id=com.m104" : "https://play.google.com/store/apps/details?id=com.m104&feature=search_result";

                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUri));
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, AdActivity.class);
                        intent.putExtra("myAdFullUrl", url);
                        context.startActivity(intent);
                    }
                }
            }

            // Returns false on every path without calling the superclass, so the default link
            // click never runs and the event is reported as not consumed.
            return false;
        }
    }
}
