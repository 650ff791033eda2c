/*
 * Shows a finished image and lets the user keep it, discard it, or send it to another app.
 * onCreate reads the file path from the launching intent's "path" extra and decodes it into the
 * image view. It keeps both the path and a Uri parsed from it, adds a banner when MainActivity
 * holds a banner unit id, and gives each button a touch listener. Each listener acts on ACTION_UP.
 * Save and back both finish and start MainActivity, with back deleting the file first. The share
 * buttons send ACTION_SEND intents built from the same path and swap their backgrounds for a
 * pressed look.
 */
package com.selrolin.backgroundautocut;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;


public class SaveActivity extends AppCompatActivity {
    /**
     * Decoded image shown in the view; null if the file at imagePath could not be decoded.
     */
    Bitmap bitmap;
    /**
     * Parsed straight from the bare path with no scheme, so getPath() gives the path back; used
     * only for deletion.
     */
    Uri imageUri;
    Button facebookButton, instaButton, whatsappButton, shareButton, saveButton, backButton;
    RelativeLayout facebookLayout, instaLayout, whatsappLayout, shareLayout;
    InterstitialAd interstitialAd;
    String imagePath;

    private ImageView imageView;


    /**
     * Builds a new interstitial only when MainActivity has an interstitial unit id. Loading is
     * asynchronous, so the ad is shown from the onAdLoaded callback rather than right after loadAd
     * returns.
     */
    private void loadInterstitialAd() {
        if (MainActivity.interstitialAdUnitId != null) {

            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(MainActivity.interstitialAdUnitId);
            AdRequest adRequest = new AdRequest.Builder().build();

            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    interstitialAd.show();
                }
            });
            interstitialAd.loadAd(adRequest);
        }

    }

    /**
     * Keeps the image file as it is and returns to MainActivity. The interstitial is only
     * requested here and appears later from its load callback.
     */
    public void saveAndExit() {
        loadInterstitialAd();
        Toast.makeText(this, "save image", Toast.LENGTH_SHORT).show();
        finish();
        Intent mainIntent=new Intent(SaveActivity.this,MainActivity.class);
        startActivity(mainIntent);
    }

    /**
     * Deletes the file behind imageUri if it exists and logs whether the delete worked. It then
     * returns to MainActivity the same way saveAndExit does. A missing file is skipped and the
     * activity still exits.
     */
    public void deleteAndExit() {

        // For a scheme-less Uri such as "/storage/emulated/0/cut.png", getPath() returns that same
        // string.
        File fdelete = new File(imageUri.getPath());
        if (fdelete.exists()) {
            if (fdelete.delete()) {
                System.out.println("file Deleted :" + imageUri.getPath());
            } else {
                System.out.println("file not Deleted :" + imageUri.getPath());
            }
        }
        // finish() only marks the activity for closing, so the lines after it still run and launch
        // MainActivity.
        finish();
        Intent intent = new Intent(SaveActivity.this, MainActivity.class);
        startActivity(intent);
    }

    public void shareToFacebook() {
        Uri myUri = Uri.parse("file://" + imagePath);


        Intent share = new Intent(Intent.ACTION_SEND);
        share.setPackage("com.facebook.katana");
        share.putExtra(Intent.EXTRA_STREAM, myUri);
        share.setType("image/*");
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(share, "Share image File"));
    }

    /**
     * Same intent as shareToFacebook; only the target package differs.
     */
    public void shareToInstagram() {
        Uri myUri = Uri.parse("file://" + imagePath);


        Intent instagramIntent = new Intent(Intent.ACTION_SEND);
        instagramIntent.setPackage("com.instagram.android");
        instagramIntent.putExtra(Intent.EXTRA_STREAM, myUri);
        instagramIntent.setType("image/*");
        instagramIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(instagramIntent, "Share image File"));
    }

    /**
     * Same intent as shareToFacebook with another target package.
     */
    public void shareToWhatsapp() {
        Uri myUri = Uri.parse("file://" + imagePath);


        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
        whatsappIntent.setPackage("com.whatsapp");
        whatsappIntent.putExtra(Intent.EXTRA_STREAM, myUri);
        whatsappIntent.setType("image/*");
        whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(whatsappIntent, "Share image File"));
    }

    /**
     * Same intent as the single-app methods but with no package set, so the chooser lists every
     * app that accepts an image send.
     */
    public void shareToAnyApp() {
        Uri myUri = Uri.parse("file://" + imagePath);


        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, myUri);
        shareIntent.setType("image/*");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, "Share image File"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, because window features can't be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.save_activity);
        // The banner is built in code and placed in the adMobView container only when a banner
        // unit id exists; otherwise the container stays empty.
        if (MainActivity.bannerAdUnitId != null) {
            RelativeLayout adContainer = findViewById(R.id.adMobView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(MainActivity.bannerAdUnitId);
            adContainer.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());

            Log.i("PIP ACTIVITY BANNER", "onPostExecute: FIRTS ID IS " + MainActivity.bannerAdUnitId);
        }
        facebookButton = findViewById(R.id.facebook);
        instaButton = findViewById(R.id.insta);
        whatsappButton = findViewById(R.id.whatsup);
        shareButton = findViewById(R.id.share);
        saveButton = findViewById(R.id.save);
        backButton = findViewById(R.id.back);
        facebookLayout = findViewById(R.id.facebookll);
        instaLayout=findViewById(R.id.install);
        whatsappLayout = findViewById(R.id.whatsupll);
        shareLayout = findViewById(R.id.sharell);


        imageView = findViewById(R.id.mainImageView);
        Intent intent = getIntent();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        imagePath = intent.getStringExtra("path");
        Log.e("path", imagePath);
        // decodeFile returns null for a missing or undecodable file, and setImageBitmap(null) then
        // leaves the view blank.
        bitmap = BitmapFactory.decodeFile(imagePath);

        Log.e("bitmap", bitmap + "");


        imageView.setImageBitmap(bitmap);

        imageUri = Uri.parse(imagePath);

        // Returning false leaves the button's own touch handling in place. Because a button
        // consumes ACTION_DOWN, ACTION_UP still reaches this listener, even when the finger lifts
        // off the button.
        saveButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        Log.i("TAG", "moving: (16842924, 16842925)");
                        break;
                    case MotionEvent.ACTION_DOWN:
                        Log.i("TAG", "touched down");

                        break;
                    case MotionEvent.ACTION_UP:
                        Log.i("TAG", "touched up");

                        saveAndExit();

                        break;
                }

                return false;
            }
        });


        // Back deletes the image before leaving, unlike save, which keeps it.
        backButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        Log.i("TAG", "moving: (16842924, 16842925)");
                        break;
                    case MotionEvent.ACTION_DOWN:
                        Log.i("TAG", "touched down");

                        break;
                    case MotionEvent.ACTION_UP:
                        Log.i("TAG", "touched up");
                        deleteAndExit();

                        break;
                }

                return false;
            }
        });

        // Pressed look: ACTION_DOWN swaps in the fb1 drawable, and ACTION_UP restores fb after
        // starting the share.
        facebookButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        Log.i("TAG", "moving: (16842924, 16842925)");
                        break;
                    case MotionEvent.ACTION_DOWN:
                        Log.i("TAG", "touched down");
                        facebookButton.setBackgroundResource(R.drawable.fb1);

                        break;
                    case MotionEvent.ACTION_UP:
                        Log.i("TAG", "touched up");
                        shareToFacebook();
                        facebookButton.setBackgroundResource(R.drawable.fb);

                        break;
                }

                return false;
            }
        });

        // Same pattern as facebookButton, using the what1 and what drawables.
        whatsappButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        Log.i("TAG", "moving: (16842924, 16842925)");
                        break;
                    case MotionEvent.ACTION_DOWN:
                        Log.i("TAG", "touched down");
                        whatsappButton.setBackgroundResource(R.drawable.what1);

                        break;
                    case MotionEvent.ACTION_UP:
                        Log.i("TAG", "touched up");
                        shareToWhatsapp();
                        whatsappButton.setBackgroundResource(R.drawable.what);

                        break;
                }

                return false;
            }
        });

        // The background is restored before the share starts here, the reverse of the other share
        // buttons. startActivity returns at once, so the visible result is the same.
        instaButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        Log.i("TAG", "moving: (16842924, 16842925)");
                        break;
                    case MotionEvent.ACTION_DOWN:
                        Log.i("TAG", "touched down");
                        instaButton.setBackgroundResource(R.drawable.insta1);

                        break;
                    case MotionEvent.ACTION_UP:
                        Log.i("TAG", "touched up");
                        instaButton.setBackgroundResource(R.drawable.insta);
                        shareToInstagram();

                        break;
                }

                return false;
            }
        });

        // Same pressed-background pattern, with share1 while down and shre on release.
        shareButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        Log.i("TAG", "moving: (16842924, 16842925)");
                        break;
                    case MotionEvent.ACTION_DOWN:
                        Log.i("TAG", "touched down");
                        shareButton.setBackgroundResource(R.drawable.share1);

                        break;
                    case MotionEvent.ACTION_UP:
                        Log.i("TAG", "touched up");

                        shareToAnyApp();
                        shareButton.setBackgroundResource(R.drawable.shre);

                        break;
                }

                return false;
            }
        });

    }


}
