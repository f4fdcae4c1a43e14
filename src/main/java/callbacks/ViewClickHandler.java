/*
 * Click listener with an untyped target that is cast according to kind. Only kind 24 acts; any
 * other kind ignores the click.
 */
package callbacks;

import android.view.View;
import android.widget.Toast;

import com.ralrobex.smalltoolslibrary.ewm.base.QrCodeSaveEndActivity;

/**
 * Click listener that dispatches on kind. Kind 24 shows where QrCodeSaveEndActivity saved the code.
 */
public final class ViewClickHandler implements View.OnClickListener {

    public final Object target;

    public final int kind;

    public ViewClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 24) {
            // For kind 24 the target must be a QrCodeSaveEndActivity, or this cast throws
            // ClassCastException when the view is clicked.
            QrCodeSaveEndActivity activity = (QrCodeSaveEndActivity) target;
            Toast.makeText(activity, "保存位置：" + activity.getSavePath(), Toast.LENGTH_LONG).show();
        }
    }
}
