// Stand-in for the image-crop library (stubs/): starts CropImageActivity, which writes the source
// image as JPEG to the destination and answers request 69 with the output Uri, or with result code
// 96 and the error.
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class CropImage {
    public static final int REQUEST_CODE = 69;
    public static final int RESULT_ERROR = 96;
    static final String SOURCE = "crop.source", OUTPUT = "crop.output", ERROR = "crop.error",
            COLOR = "crop.color";

    private final Uri source, destination;
    private CropImageBuilder options = new CropImageBuilder();

    private CropImage(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static CropImage of(Uri source, Uri destination) {
        return new CropImage(source, destination);
    }

    public CropImage withOptions(CropImageBuilder options) {
        this.options = options;
        return this;
    }

    public void start(Activity activity) {
        Intent intent = new Intent(activity, CropImageActivity.class)
                .putExtra(SOURCE, source).putExtra(OUTPUT, destination).putExtra(COLOR, options.color);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static Uri getOutputUri(Intent result) {
        return result.getParcelableExtra(OUTPUT);
    }

    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(ERROR);
    }

    public static class CropImageBuilder {
        int color = 0xFF000000;

        /** The crop screen's background colour. */
        public CropImageBuilder setColor(int color) {
            this.color = color;
            return this;
        }
    }
}
