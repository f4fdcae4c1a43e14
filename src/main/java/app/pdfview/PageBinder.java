/*
 * Callback that puts a rendered PDF page bitmap into a list item's image view. PdfPageAdapter
 * creates one for each bind and passes it to the render job, which invokes it with the bitmap and
 * the page index. The view is resized to the bitmap's aspect ratio, shown and faded in. Results
 * for a page the holder no longer shows are dropped.
 */
package app.pdfview;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.xr.funxingshun.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PageBinder extends Lambda implements Function2 {
    public final View itemView;
    public final PdfPageAdapter.PageViewHolder holder;

    public PageBinder(View itemView, PdfPageAdapter.PageViewHolder holder) {
        // The arity of 2 matches the two arguments invoke receives.
        super(2);
        this.itemView = itemView;
        this.holder = holder;
    }

    @Override
    public Object invoke(Object bitmap, Object page) {
        Bitmap processedBitmap = (Bitmap) bitmap;
        int pageIndex = ((Number) page).intValue();
        // Only apply the bitmap if the holder still shows the rendered page
        if (pageIndex == this.holder.getAdapterPosition() && processedBitmap != null) {
            ImageView pageView = this.itemView.findViewById(R.id.pageView);
            ViewGroup.LayoutParams layoutParams = pageView.getLayoutParams();
            // Keeps the view's width and sets its height from the bitmap's width-to-height ratio.
            // For example, a 1080 px wide view and a 600x800 bitmap give a ratio of 0.75 and a
            // height of 1440.
            layoutParams.height = (int) (pageView.getWidth() / ((float) processedBitmap.getWidth() / processedBitmap.getHeight()));
            pageView.setLayoutParams(layoutParams);
            pageView.setImageBitmap(processedBitmap);

            // Fades the page in from transparent to opaque over 300 ms.
            AlphaAnimation animation = new AlphaAnimation(0, 1);
            animation.setInterpolator(new LinearInterpolator());
            animation.setDuration(300);
            pageView.setAnimation(animation);
        }
        return Unit.INSTANCE;
    }
}
