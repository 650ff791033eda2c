// Stand-in for the image-crop library's screen (stubs/): it keeps the whole image (no crop frame),
// decoding the source and writing it as JPEG to the destination file.
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(getIntent().getIntExtra(CropImage.COLOR, 0)));
        Uri source = getIntent().getParcelableExtra(CropImage.SOURCE);
        Uri output = getIntent().getParcelableExtra(CropImage.OUTPUT);
        try (InputStream in = getContentResolver().openInputStream(source)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Cannot decode " + source);
            }
            try (OutputStream out = new FileOutputStream(output.getPath())) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_OK, new Intent().putExtra(CropImage.OUTPUT, output));
        } catch (IOException e) {
            setResult(CropImage.RESULT_ERROR, new Intent().putExtra(CropImage.ERROR, e));
        }
        finish();
    }
}
