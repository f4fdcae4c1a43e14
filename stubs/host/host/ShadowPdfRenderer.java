// Host stand-in (tests only): a Robolectric shadow of android.graphics.pdf.PdfRenderer, whose
// native PDF engine Robolectric lacks. It counts a PDF's pages and renders them as blank white pages.
package host;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

/**
 * Reads the PDF behind the file descriptor: every {@code /Type /Page} object (not {@code /Pages})
 * is a page, sized by its own {@code /MediaBox}, else the first one in the file, else US Letter.
 * Register both this class and {@link ShadowPage}.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    private static final Pattern OBJECT = Pattern.compile("\\d+\\s+\\d+\\s+obj\\b(.*?)\\bendobj", Pattern.DOTALL);
    private static final Pattern PAGE_TYPE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern MEDIA_BOX = Pattern.compile(
            "/MediaBox\\s*\\[\\s*([-+.\\d]+)\\s+([-+.\\d]+)\\s+([-+.\\d]+)\\s+([-+.\\d]+)\\s*\\]");

    @RealObject
    private PdfRenderer realRenderer;

    private ParcelFileDescriptor input;
    /** Width and height in points of each page, in file order. */
    private final List<int[]> pageSizes = new ArrayList<>();

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        this.input = input;
        FileChannel channel = new FileInputStream(input.getFileDescriptor()).getChannel();
        ByteBuffer bytes = ByteBuffer.allocate((int) channel.size());
        while (bytes.hasRemaining() && channel.read(bytes, bytes.position()) > 0) {
            // positional reads leave the descriptor's own offset alone
        }
        String text = new String(bytes.array(), 0, bytes.position(), StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) {
            throw new IOException("not a PDF file");
        }
        Matcher anyBox = MEDIA_BOX.matcher(text);
        int[] defaultSize = anyBox.find() ? size(anyBox) : new int[] {612, 792};
        Matcher object = OBJECT.matcher(text);
        while (object.find()) {
            String body = object.group(1);
            if (PAGE_TYPE.matcher(body).find()) {
                Matcher box = MEDIA_BOX.matcher(body);
                pageSizes.add(box.find() ? size(box) : defaultSize);
            }
        }
    }

    private static int[] size(Matcher box) {
        float left = Float.parseFloat(box.group(1));
        float bottom = Float.parseFloat(box.group(2));
        float right = Float.parseFloat(box.group(3));
        float top = Float.parseFloat(box.group(4));
        return new int[] {Math.round(Math.abs(right - left)), Math.round(Math.abs(top - bottom))};
    }

    @Implementation
    protected int getPageCount() {
        return pageSizes.size();
    }

    /**
     * Unlike PdfRenderer, this never checks that the previous page was closed or that the renderer
     * is still open, so opening several pages at once does not throw here.
     */
    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        if (index < 0 || index >= pageSizes.size()) {
            throw new IllegalArgumentException("Invalid page index");
        }
        return Shadow.newInstance(PdfRenderer.Page.class,
                new Class<?>[] {PdfRenderer.class, int.class}, new Object[] {realRenderer, index});
    }

    @Implementation
    protected void close() {
        try {
            input.close();
        } catch (IOException ignored) {
            // closing is best effort, as in the real renderer
        }
    }

    /**
     * A page of the shadowed renderer: its size is the MediaBox size, and render() paints the
     * destination bitmap white.
     */
    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        private int index;
        private int width;
        private int height;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            ShadowPdfRenderer document = Shadow.extract(renderer);
            this.index = index;
            this.width = document.pageSizes.get(index)[0];
            this.height = document.pageSizes.get(index)[1];
        }

        @Implementation
        protected int getIndex() {
            return index;
        }

        @Implementation
        protected int getWidth() {
            return width;
        }

        @Implementation
        protected int getHeight() {
            return height;
        }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
            destination.eraseColor(Color.WHITE);
        }

        @Implementation
        protected void close() {
        }
    }
}
