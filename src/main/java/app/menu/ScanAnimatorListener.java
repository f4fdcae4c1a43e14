/*
 * Scan animation listener that shows a short toast when the animation starts and opens the camera
 * activity with code 15 and flag true when it ends.
 */
package app.menu;

import android.animation.Animator;
import android.widget.Toast;

import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;
import com.ralterix.bc.accounts.ui.ScanMenuActivity;

/**
 * 开始监听器
 */
public final class ScanAnimatorListener implements Animator.AnimatorListener {

    public final ScanMenuActivity activity;

    public ScanAnimatorListener(ScanMenuActivity scanMenuActivity){
        this.activity = scanMenuActivity;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // On Android, a cancelled animator also calls onAnimationEnd after onAnimationCancel, so a
        // cancelled scan still opens the camera.
        NewCameraMagnifygActivity.Companion.startWithFlag(activity, 15, true);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // The toast tells the user that object scanning has begun.
        Toast.makeText(activity, "开始扫描物体", Toast.LENGTH_SHORT).show();
    }
}
