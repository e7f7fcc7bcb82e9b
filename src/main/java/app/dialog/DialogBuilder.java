/*
 * Defines a chainable builder for an Android Dialog: each setter returns a DialogBuilder so calls
 * can be chained, then create() produces the configured Dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;

public interface DialogBuilder {
    Dialog create();

    DialogBuilder setTitle(int title);

    DialogBuilder setMessage(final String message);

    DialogBuilder setCancelable(boolean cancelable);

    DialogBuilder setPositiveButton(int title, DialogInterface.OnClickListener onClickListener);

    DialogBuilder setNegativeButton(int title, DialogInterface.OnClickListener onClickListener);

    DialogBuilder setOnCancelListener(final DialogInterface.OnCancelListener listener);
}
