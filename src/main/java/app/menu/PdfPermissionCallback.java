/*
 * Permission-request callback that runs the PDF tool picked by its index once the request
 * completes. If the permissions are granted, it opens the matching activity from the fragment's
 * context. If they are not, it shows a long toast listing the denied permissions.
 */
package app.menu;

import android.content.Intent;
import android.widget.Toast;

import com.ralterix.bc.accounts.pdf.AddPasswordToPdfActivity;
import com.ralterix.bc.accounts.pdf.ImageToPdfActivity;
import com.ralterix.bc.accounts.pdf.PdfCompressActivity;
import com.ralterix.bc.accounts.pdf.PdfToImageActivity;

import java.util.List;

import com.permissionx.guolindev.callback.RequestCallback;

/**
 * PDF操作权限回调
 */
public final class PdfPermissionCallback implements RequestCallback {

    /**
     * Chooses the screen: 0 is image to PDF, 1 is add a password to a PDF, 2 is PDF to image, and
     * any other value is PDF compression.
     */
    public final int index;

    public final MenuFragment fragment;

    public PdfPermissionCallback(MenuFragment menuFragment, int index) {
        this.index = index;
        this.fragment = menuFragment;
    }

    @Override
    public final void onResult(boolean granted, List grantedPermissions, List deniedPermissions) {
        // Each case checks granted first. A grant opens the activity; a refusal leaves the user on
        // the menu with only a toast.
        switch (index) {
            case 0:
                if (granted) {
                    fragment.startActivity(new Intent(fragment.requireContext(), ImageToPdfActivity.class));
                    return;
                } else {
                    // The denied list is joined into the message through its toString. The text
                    // says the listed permissions were refused.
                    Toast.makeText(fragment.requireContext(), "这些权限被拒绝: " + deniedPermissions, Toast.LENGTH_LONG).show();
                    return;
                }
            case 1:
                if (granted) {
                    fragment.startActivity(new Intent(fragment.requireContext(), AddPasswordToPdfActivity.class));
                    return;
                } else {
                    Toast.makeText(fragment.requireContext(), "这些权限被拒绝: " + deniedPermissions, Toast.LENGTH_LONG).show();
                    return;
                }
            case 2:
                if (granted) {
                    fragment.startActivity(new Intent(fragment.requireContext(), PdfToImageActivity.class));
                    return;
                } else {
                    Toast.makeText(fragment.requireContext(), "这些权限被拒绝: " + deniedPermissions, Toast.LENGTH_LONG).show();
                    return;
                }
            // Any index other than 0, 1 or 2 falls here and opens PdfCompressActivity.
            default:
                if (granted) {
                    fragment.startActivity(new Intent(fragment.requireContext(), PdfCompressActivity.class));
                    return;
                } else {
                    Toast.makeText(fragment.requireContext(), "这些权限被拒绝: " + deniedPermissions, Toast.LENGTH_LONG).show();
                    return;
                }
        }
    }
}
