/*
 * RecyclerView adapter with one item for each page that PdfPageRenderer reports. Binding clears
 * the item's image and then starts a PageRenderJob coroutine in GlobalScope. The job renders the
 * page and hands the result to a PageBinder, which applies it only if the holder still shows that
 * page.
 */
package app.pdfview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.xr.funxingshun.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class PdfPageAdapter extends RecyclerView.Adapter {
    public final PdfPageRenderer dataSource;

    @Override
    public int getItemCount() {
        return this.dataSource.getPageCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_pdf_page, parent, false);
        return new PageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PageViewHolder pageHolder = (PageViewHolder) holder;
        final View itemView = pageHolder.itemView;
        ((ImageView) itemView.findViewById(R.id.pageView)).setImageBitmap(null);
        // The holder's adapter position is used instead of the position argument, because
        // PageBinder compares against the same value when the result arrives.
        final int pageIndex = pageHolder.getAdapterPosition();
        final PageBinder onBound = new PageBinder(itemView, pageHolder);
        // Nothing keeps the job handle, so a job keeps running after its holder is rebound.
        // PageBinder's position check discards that stale output.
        if (pageIndex < dataSource.getPageCount()) {
            // Render the page asynchronously; the binder shows it when done
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PageRenderJob(dataSource, pageIndex, onBound, null));
        }
    }

    public PdfPageAdapter(PdfPageRenderer dataSource) {
        this.dataSource = dataSource;
    }

    public final class PageViewHolder extends RecyclerView.ViewHolder {
        public PageViewHolder(View itemView) {
            super(itemView);
        }
    }
}
