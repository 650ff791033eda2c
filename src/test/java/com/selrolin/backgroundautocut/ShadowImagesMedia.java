// The host's stand-in for the framework's own MediaStore.Images.Media.getBitmap: it decodes the Uri's stream.
package com.selrolin.backgroundautocut;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;

@Implements(MediaStore.Images.Media.class)
public class ShadowImagesMedia {
    @Implementation
    protected static Bitmap getBitmap(ContentResolver cr, Uri url) throws IOException {
        // openInputStream throws FileNotFoundException, an IOException, when the Uri can't be
        // opened, and the try block closes the stream whether decoding succeeds or not.
        try (InputStream input = cr.openInputStream(url)) {
            // decodeStream returns null rather than throwing when the bytes are not an image, so
            // callers get a null Bitmap.
            return BitmapFactory.decodeStream(input);
        }
    }
}
