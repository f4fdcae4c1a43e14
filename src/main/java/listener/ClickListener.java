/*
 * Handles two click kinds chosen at construction. Kind 0 toasts the text of AboutToolActivity's
 * version view, and every other kind opens a six-colour list dialog for ColorPictureActivity. The
 * activity is cast to the class its kind expects, so the kind and activity passed together must
 * match.
 */
package listener;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.ralrobex.pic_toolslibrary.AboutToolActivity;
import com.ralrobex.pic_toolslibrary.ColorPictureActivity;

/**
 * Kind 0: the logo of AboutToolActivity toasts the version. Kind 1: the colour card of
 * ColorPictureActivity chooses the fill colour and rebuilds the picture.
 */
public final class ClickListener implements View.OnClickListener {

    /**
     * Names and COLORS pair by index. The dialog lists the names, and the tapped index picks the
     * colour; for example, item 2 gives Color.RED.
     */
    static final String[] COLOR_NAMES = {"黑色", "白色", "红色", "绿色", "蓝色", "黄色"};

    static final int[] COLORS = {Color.BLACK, Color.WHITE, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};

    public final Activity activity;

    public final int kind;

    public ClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // Throws ClassCastException if kind 0 is paired with any other activity class.
                AboutToolActivity about = (AboutToolActivity) activity;
                Toast.makeText(about, "版本号：" + about.binding.versionTv.getText(), Toast.LENGTH_SHORT).show();
                return;
            default:
                final ColorPictureActivity picture = (ColorPictureActivity) activity;
                new AlertDialog.Builder(picture)
                        .setTitle("选择颜色")
                        .setItems(COLOR_NAMES, (dialog, which) -> {
                            // Only the field is set here; rebuildBitmap must follow so the picture
                            // shows the new colour.
                            picture.fillColor = COLORS[which];
                            picture.rebuildBitmap();
                        })
                        .show();
        }
    }
}
