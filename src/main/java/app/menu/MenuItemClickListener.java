/*
 * Gates the PDF rows behind the storage permissions. A click checks the stored flag and, if it is
 * unset, shows the explanation dialog once. Confirming the dialog records the flag. The request
 * result then goes to PdfPermissionCallback together with the row index.
 */
package app.menu;

import android.Manifest;
import android.view.View;

import com.permissionx.guolindev.PermissionX;

import dialog.ConfirmDialog;
import storage.PreferenceStore;

/**
 * PDF rows: ask for the storage permissions, then PdfPermissionCallback opens the row's screen.
 * The first time, a ConfirmDialog explains why before the request.
 */
public final class MenuItemClickListener implements View.OnClickListener, ConfirmDialog.OnConfirmListener {

    public final int index;

    public final MenuFragment fragment;

    public MenuItemClickListener(MenuFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Once the flag is set, later clicks skip the dialog and go straight to the permission
        // request.
        if (PreferenceStore.isPermissionExplained()) {
            requestStorage();
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(fragment.requireContext(), "需要存储权限来读取和保存文件");
        // The flag is set only in onConfirm, so every click shows the dialog again until it has
        // been confirmed.
        dialog.listener = this;
        dialog.show();
    }

    @Override
    public void onConfirm() {
        PreferenceStore.setPermissionExplained(true);
        requestStorage();
    }

    public void requestStorage() {
        PermissionX.init(fragment)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new PdfPermissionCallback(fragment, index));
    }
}
