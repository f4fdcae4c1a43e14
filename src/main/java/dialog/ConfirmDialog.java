/*
 * Builds its view in onCreate, so the message passed to the constructor is fixed before the first
 * show. Clicks on the confirm view go to a ClickRouter of kind 2 that holds this dialog.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.xr.funxingshun.R;

import listeners.ClickRouter;

/**
 * Shows a message with a confirm button; confirm tells the listener (if any) and dismisses
 * (ClickRouter kind 2).
 */
public class ConfirmDialog extends Dialog {

    /** Told when the user confirms. */
    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * The constructor leaves it null; a caller assigns it directly after creating the dialog.
     */
    public OnConfirmListener listener;

    public final String message;

    public ConfirmDialog(Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.messageTv)).setText(message);
        findViewById(R.id.confirmTv).setOnClickListener(new ClickRouter(this, 2));
    }
}
