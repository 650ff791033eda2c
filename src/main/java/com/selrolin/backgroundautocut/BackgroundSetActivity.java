/*
 * Composes an edited image by placing the cut-out from EraserActivity as a movable sticker over a
 * background picture, then captures the composition to a PNG file and opens SaveActivity with its
 * path. The background comes from built-in drawables, from a gallery pick cropped with uCrop, or
 * from a URL downloaded in ImageLoadTask. Every source writes backgroundBitmap and then calls
 * fitBackgroundToView, which resizes the canvas layout using the view size captured once after the
 * first layout pass. Further stickers come from PNG files in a hidden folder on external storage,
 * and the seek bar changes the alpha of the sticker last touched. Panel buttons and taps are
 * counted so that an interstitial ad appears periodically, and saving always requests one.
 */
package com.selrolin.backgroundautocut;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.xiaopo.flying.sticker.StickerView;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.BackgroundAdapter;
import unnamed.CloseIconEvent;
import unnamed.DrawableSticker;
import unnamed.FileGridAdapter;
import unnamed.FlipIconEvent;
import unnamed.RecyclerItemClickListener;
import unnamed.ScaleIconEvent;
import unnamed.SearchItem;
import unnamed.Sticker;
import unnamed.StickerIcon;


/**
 * Owns the composition state shared by the listeners: the current background bitmap, the sticker
 * view, the selected sticker and the panel layouts, of which at most one is shown at a time.
 */
public class BackgroundSetActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Sent with the gallery picker intent and matched in onActivityResult to tell a pick result
     * apart from a crop result.
     */
    int pickRequestCode = 123;
    int selectedposition = 0;
    ImageView backgroundImage;
    SeekBar alphaSeekBar;
    /**
     * Target of the alpha seek bar; it is set after the first sticker is added and updated
     * whenever a sticker is clicked or finishes a drag.
     */
    Sticker selectedSticker;
    RecyclerView backGallery, addImgGallery;
    RelativeLayout mainLayout, backGalleryLayout, addImgGalleryLayout, searchLayout;
    Bitmap savedBitmap;
    StickerView stickerView;
    FileGridAdapter addImgAdapter;
    BackgroundAdapter backAdapter;
    /**
     * Size of mainLayout captured once after the first layout; fitBackgroundToView scales against
     * these values, not against the layout's later, resized dimensions.
     */
    int viewWidth, viewHeight;
    Bitmap eraserBitmap;
    RelativeLayout backTopLayout;

    /**
     * Positions in backGallery index this array directly; entry 0 is never decoded as a
     * background, because a click on it opens the gallery picker instead.
     */
    int[] backgroundResIds = {R.drawable.gallary, R.drawable.back1, R.drawable.back2, R.drawable.back3,
            R.drawable.back4, R.drawable.back5, R.drawable.back6, R.drawable.back7, R.drawable.back8, R.drawable.back9,
            R.drawable.back10, R.drawable.back11, R.drawable.back13, R.drawable.back14, R.drawable.back15, R.drawable.back17,
            R.drawable.back18, R.drawable.back19};

    /**
     * The same list object is handed to FileGridAdapter, so a position in addImgGallery is also an
     * index into this list.
     */
    List<File> imageFiles = new ArrayList<>();
    /**
     * Bitmap shown behind the stickers; built-in picks, crop results and URL downloads all replace
     * it before refitting the view.
     */
    Bitmap backgroundBitmap;
    String lastSavedPath = "";
    ListView searchListView;
    ProgressDialog progressDialog;
    /**
     * Rows of searchListView are looked up here by position, so the list view's rows must be in
     * the same order as this list.
     */
    ArrayList<SearchItem> searchResults;
    ProgressDialog loadingDialog;

    /**
     * Counts panel and tap clicks between interstitial ads; see countClickAndMaybeShowAd.
     */
    int clickCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Remove title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Remove notification bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // requestWindowFeature must run before setContentView, otherwise the platform throws once
        // content is already set.
        setContentView(R.layout.activity_background);

        mainLayout = findViewById(R.id.mainRL);

        backTopLayout = findViewById(R.id.back_top);

        // load banner ad
        if (null != MainActivity.bannerAdUnitId) {
            RelativeLayout adMobView = findViewById(R.id.adMobView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(MainActivity.bannerAdUnitId);
            adMobView.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            Log.i("PIP ACTIVITY BANNER", "onPostExecute: FIRTS ID IS " + MainActivity.bannerAdUnitId);
        }

        backgroundImage = findViewById(R.id.background_img);
        stickerView = findViewById(R.id.sticker_view);

        backGallery = findViewById(R.id.back_Gallary);
        addImgGallery = findViewById(R.id.add_img_Gallary);
        backGalleryLayout = findViewById(R.id.back_Gallary_RL);
        addImgGalleryLayout = findViewById(R.id.add_img_Gallary_RL);
        searchLayout = findViewById(R.id.img_serch_RL);
        backgroundButton = findViewById(R.id.btn_background);
        backgroundButton.setOnClickListener(this);
        addImageButton = findViewById(R.id.btn_addimg);
        addImageButton.setOnClickListener(this);

        saveButton = findViewById(R.id.save);
        saveButton.setOnClickListener(this);
        alphaSeekBar = findViewById(R.id.seek_stick_alpha);

        // Reads a static field of EraserActivity, so whatever that field holds when this activity
        // is created becomes the first sticker.
        eraserBitmap = EraserActivity.erasedBitmap;
        // Index 1 is the first real background, because index 0 is the picker tile.
        backgroundBitmap = BitmapFactory.decodeResource(this.getResources(), backgroundResIds[1]);

        // after layout pass get view width and height
        mainLayout.post(new Runnable() {
            @Override
            public void run() {
                viewWidth = mainLayout.getWidth();
                viewHeight = mainLayout.getHeight();
                fitBackgroundToView();

                // Icons are configured before the sticker is added so the first sticker shows
                // them.
                setupStickerIcons();

                BitmapDrawable draw = new BitmapDrawable(getResources(), eraserBitmap);
                stickerView.addSticker(new DrawableSticker(draw));

                savedBitmap = eraserBitmap;
                // Gives the alpha seek bar a target before the user touches any sticker.
                selectedSticker = stickerView.getCurrentSticker();
            }
        });

        // The dot prefix hides the folder by Unix convention; if mkdir fails, listFiles yields
        // null and listPngFiles returns an empty list.
        File direct = new File(Environment.getExternalStorageDirectory(), ".Image Eraser");
        direct.mkdir();

        List<File> filelist = listPngFiles(direct);
        Log.e("adapter", "" + filelist.size());

        imageFiles = filelist;

        for (int i = imageFiles.size(); i < 0; i--) {
            Log.e("list=" + i, "===" + imageFiles.get(i));
            imageFiles.add(filelist.get(i));
        }

        backAdapter = new BackgroundAdapter(this, backgroundResIds);
        LinearLayoutManager bgLayoutManager = new LinearLayoutManager(BackgroundSetActivity.this, LinearLayoutManager.VERTICAL, false);
        backGallery.setHasFixedSize(true);
        backGallery.setLayoutManager(bgLayoutManager);
        backGallery.setItemAnimator(new DefaultItemAnimator());
        backGallery.setAdapter(backAdapter);

        addImgAdapter = new FileGridAdapter(this, imageFiles);

        LinearLayoutManager imgLayoutManager = new LinearLayoutManager(BackgroundSetActivity.this, LinearLayoutManager.VERTICAL, false);
        addImgGallery.setHasFixedSize(true);
        addImgGallery.setLayoutManager(imgLayoutManager);
        addImgGallery.setItemAnimator(new DefaultItemAnimator());
        addImgGallery.setAdapter(addImgAdapter);

        setupListeners();

        addImgGalleryLayout.setVisibility(View.GONE);
        searchLayout.setVisibility(View.GONE);
        searchListView = findViewById(R.id.img_serach_Gallary);

        LinearLayoutManager searchLayout = new LinearLayoutManager(BackgroundSetActivity.this, LinearLayoutManager.VERTICAL, false);
        addImgGallery.setHasFixedSize(true);
        addImgGallery.setLayoutManager(searchLayout);
        addImgGallery.setItemAnimator(new DefaultItemAnimator());

        // At this point no view usually has focus, in which case hideSoftInput returns without
        // doing anything.
        BackgroundSetActivity.hideSoftInput(BackgroundSetActivity.this);

        searchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The clicked row index is used unchanged as an index into searchResults.
                String getLink = searchResults.get(i).getUrl();

                loadingDialog.show();
                // execute returns at once; the task refits the background in onPostExecute after
                // the download finishes on a worker thread.
                new ImageLoadTask().execute(new String[]{getLink});

                fitBackgroundToView();
                loadingDialog.dismiss();

                Log.e("dfgg=", "" + getLink);
            }
        });

        // Created after the listener is registered; this works because the listener fires only on
        // a later click, after onCreate has finished.
        loadingDialog = new ProgressDialog(BackgroundSetActivity.this);
        loadingDialog.setMessage("Loading...");
        loadingDialog.setIndeterminate(false);
    }


    /**
     * Builds a new close, scale and flip icon, each with a drawable, an int argument and an event
     * handler, and replaces the sticker view's icon list with them; it is called again before
     * every added sticker.
     */
    private void setupStickerIcons() {
        StickerIcon closeIcon = new StickerIcon(ContextCompat.getDrawable(
                BackgroundSetActivity.this, R.drawable.sticker_ic_close_white_18dp),
                0);
        closeIcon.setIconEvent(new CloseIconEvent());
        StickerIcon scaleIcon = new StickerIcon(ContextCompat.getDrawable(
                BackgroundSetActivity.this, R.drawable.sticker_ic_scale_white_18dp),
                3);
        scaleIcon.setIconEvent(new ScaleIconEvent());
        StickerIcon flipIcon = new StickerIcon(ContextCompat.getDrawable(
                BackgroundSetActivity.this, R.drawable.sticker_ic_flip_white_18dp),
                1);
        flipIcon.setIconEvent(new FlipIconEvent());

        stickerView.setIcons(Arrays.asList(closeIcon, scaleIcon, flipIcon));
    }


    /**
     * Returns null when the target folder cannot be created or the write fails. PNG is lossless, so
     * the quality value 100 has no effect.
     */
    private String saveBitmap(Bitmap bitmapImage) {
        // A null file means the app-named folder could not be created, so nothing is written.
        File mediaFile = createImageFile();
        if (mediaFile == null) {
            Log.e("save", "Error creating media file, check storage permissions: ");
            return null;
        }
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(mediaFile);
            boolean written = bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            // The stream is closed before the compress result is checked, so the handle is
            // released on both outcomes.
            fileOutputStream.close();
            if (!written) {
                return null;
            }

        } catch (FileNotFoundException e) {
            Log.e("save1", "File not found: " + e.getMessage());
            return null;
        } catch (IOException e) {
            Log.e("save2", "Error accessing file: " + e.getMessage());
            return null;
        }
        return mediaFile.toString();
    }

    /**
     * Scans only the top level of dir; the suffix test is case-sensitive, so a file ending in
     * ".PNG" is skipped, and the order follows File.listFiles, which is unspecified.
     */
    private List<File> listPngFiles(File dir) {
        List<File> filelist = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files == null) {
            return filelist;
        }
        for (File f : files) {
            if (!f.isDirectory() && f.getName().endsWith(".png")) {
                filelist.add(f);
            }
        }
        return filelist;
    }

    /**
     * Hides the keyboard using the focused view's window token; it returns early when the input
     * method is inactive or no view has focus, because then there is no token to pass.
     */
    public static void hideSoftInput(Activity activity) {
        InputMethodManager localInputMethodManager = (InputMethodManager) activity
                .getSystemService(INPUT_METHOD_SERVICE);
        if ((!localInputMethodManager.isActive())
                || (activity.getCurrentFocus() == null))
            return;

        localInputMethodManager.hideSoftInputFromWindow(activity
                .getCurrentFocus().getWindowToken(), 0);
    }


    /**
     * Last step of the gallery path (picker, then startCrop, then onActivityResult, then here): it
     * decodes the cropped file at full size and refits the canvas, and a null URI or any decode
     * exception shows a toast.
     */
    private void handleCropResult(@NonNull Intent result) {
        Uri resultUri = UCrop.getOutput(result);
        Log.e("resultUri", "" + resultUri);
        if (resultUri != null) {
            try {
                backgroundBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                fitBackgroundToView();
            } catch (Exception e) {
                Toast.makeText(BackgroundSetActivity.this, "Failed To Crop", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(BackgroundSetActivity.this, "Failed To Crop", Toast.LENGTH_SHORT).show();
        }
    }

    private void startCrop(@NonNull Uri uri) {
        // The timestamp has one-second resolution, so two crops started within the same second get
        // the same cache file name.
        String destinationFileName = "crop_" + createTimestamp();
        destinationFileName += ".jpg";

        UCrop cropImage = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        UCrop.Options builder = new UCrop.Options();

        builder.setToolbarWidgetColor(Color.parseColor("#ffffff"));
        cropImage.withOptions(builder);
        // The crop result comes back to onActivityResult with UCrop.REQUEST_CROP as the request
        // code.
        cropImage.start(this);
    }

    private void handleCropError(@NonNull Intent result) {
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Toast.makeText(this, cropError.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "unexpected_error", Toast.LENGTH_SHORT).show();
        }
    }

    InterstitialAd interstitialAd;

    /**
     * Does nothing when MainActivity has no interstitial unit id; otherwise it builds a new ad
     * each call and shows it from onAdLoaded, so it appears whenever loading completes, not at
     * once.
     */
    private void showInterstitialAd() {
        String getID = MainActivity.interstitialAdUnitId;
        if (null != getID) {
            interstitialAd = new InterstitialAd(BackgroundSetActivity.this);
            interstitialAd.setAdUnitId(getID);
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
     * Renders mainLayout at its current, fitted size; RGB_565 keeps no alpha channel, so
     * transparent areas come out opaque in the saved PNG.
     */
    private Bitmap captureView() {
        Bitmap b = Bitmap.createBitmap(mainLayout.getWidth(), mainLayout.getHeight(), Bitmap.Config.RGB_565);
        Canvas c = new Canvas(b);
        mainLayout.draw(c);
        return b;
    }

    /**
     * Returns null only when the app-named folder is missing and cannot be created. The timestamp
     * has millisecond resolution and uses the default locale.
     */
    private File createImageFile() {
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name));
        if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
            return null;
        }
        String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmmssSSS").format(new Date());
        File mediaFile;
        // The name is "img_-" followed by day, month, year, an underscore, then hours, minutes,
        // seconds and milliseconds.
        String mImageName = "img_" + "-" + timeStamp + ".png";
        mediaFile = new File(mediaStorageDir.getPath() + File.separator + mImageName);
        return mediaFile;
    }


    void setupListeners() {
        // A tap on the top bar or on the sticker canvas closes all three panels and counts toward
        // the next interstitial.
        backTopLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                countClickAndMaybeShowAd();
                backGalleryLayout.setVisibility(View.GONE);
                addImgGalleryLayout.setVisibility(View.GONE);
                searchLayout.setVisibility(View.GONE);
            }
        });

        stickerView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                countClickAndMaybeShowAd();
                backGalleryLayout.setVisibility(View.GONE);
                addImgGalleryLayout.setVisibility(View.GONE);
                searchLayout.setVisibility(View.GONE);
            }
        });

        backGallery.addOnItemTouchListener(new RecyclerItemClickListener(BackgroundSetActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Position 0 starts the gallery flow, which ends in handleCropResult.
                if (position == 0) {

                    Intent photoPickerIntent = new Intent();

                    photoPickerIntent.setType("image/*");

                    photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);

                    startActivityForResult(Intent.createChooser(photoPickerIntent, "Select Picture"), pickRequestCode);
                } else {
                    // The old bitmap is recycled to free its pixels, and fitBackgroundToView at
                    // once gives the ImageView the new bitmap in its place.
                    backgroundBitmap.recycle();
                    backgroundBitmap = BitmapFactory.decodeResource(BackgroundSetActivity.this.getResources(), backgroundResIds[position]);
                    fitBackgroundToView();
                }
            }
        }));

        addImgGallery.addOnItemTouchListener(new RecyclerItemClickListener(BackgroundSetActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                File file = imageFiles.get(position);

                BitmapFactory.Options opt = new BitmapFactory.Options();
                // ARGB_8888 keeps the transparency of the erased PNGs; each click adds a new
                // sticker, so the same file can be added many times.
                opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
                Bitmap bmp = BitmapFactory.decodeFile(file.toString(), opt);

                setupStickerIcons();
                BitmapDrawable drawable = new BitmapDrawable(getResources(), bmp);
                stickerView.addSticker(new DrawableSticker(drawable));
            }
        }));

        alphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Progress is passed unchanged as the alpha, so the seek bar's maximum sets the
                // highest alpha value; only selectedSticker is changed.
                selectedSticker.setAlpha(progress);
                stickerView.updateSticker(selectedSticker);

            }
        });

        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {

            @Override
            public void a(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {

                // A clicked sticker becomes the alpha target.
                selectedSticker = sticker;
                Log.e("sticker", "click");

            }

            @Override
            public void c(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {

                // A dragged sticker also becomes the alpha target.
                selectedSticker = sticker;
            }

            @Override
            public void e(@NonNull Sticker sticker) {

            }

            @Override
            public void f(@NonNull Sticker sticker) {

            }

            @Override
            public void g(@NonNull Sticker sticker) {

            }
        });
    }

    /**
     * Increments up to 12; the click that finds 12 resets the count to 0 and shows an ad instead,
     * so the first ad comes on the 13th counted click and then on every 13th.
     */
    void countClickAndMaybeShowAd() {
        if (clickCount == 12) {
            clickCount = 0;
            showInterstitialAd();
        } else {
            clickCount++;
        }
    }

    /**
     * Scales uniformly to fit inside viewWidth by viewHeight: for a 1080x1920 view and a 2000x1000
     * bitmap, the scales are 0.54 and 1.92, the smaller, 0.54, is used, and all three views become
     * 1080x540.
     */
    void fitBackgroundToView() {
        float scaleWidth = (float) viewWidth / backgroundBitmap.getWidth();
        float scaleHeight = (float) viewHeight / backgroundBitmap.getHeight();

        float scale = Math.min(scaleWidth, scaleHeight);
        int width = (int) (backgroundBitmap.getWidth() * scale);
        int height = (int) (backgroundBitmap.getHeight() * scale);
        Log.e("ww", "" + width);
        Log.e("hh", "" + height);
        // The layout, the background and the sticker view get the same size, so the stickers cover
        // exactly the background area that captureView later renders.
        mainLayout.getLayoutParams().width = width;
        mainLayout.getLayoutParams().height = height;

        backgroundImage.getLayoutParams().width = width;
        backgroundImage.getLayoutParams().height = height;
        stickerView.getLayoutParams().width = width;
        stickerView.getLayoutParams().height = height;
        backgroundImage.setImageBitmap(backgroundBitmap);
    }

    String createTimestamp() {
        // Locale.US keeps the digits ASCII whatever the device locale is, which keeps the file
        // name predictable.
        return new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.US).format(new Date());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A pick is only handled with RESULT_OK and a non-null URI; a cancelled pick falls through
        // every branch and nothing happens.
        if (requestCode == pickRequestCode && resultCode == RESULT_OK && null != data && null != data.getData()) {
            final Uri picUri = data.getData();
            startCrop(picUri);
        } else if (UCrop.REQUEST_CROP == requestCode && UCrop.RESULT_ERROR != resultCode) {
            // crop finished
            Log.e("REQUEST_CROP", "69");
            if (resultCode == RESULT_OK) {
                Log.e("data", "" + data);
                handleCropResult(data);
            } else {
                Log.e("data", "cancle");
            }
        } else if (UCrop.RESULT_ERROR == resultCode) {
            // crop failed
            handleCropError(data);
        }
    }

    @Override
    public void onClick(View v) {
        // The background and add-image buttons each show their own panel and hide the other two,
        // and both count toward the ad; save always requests an ad.
        switch (v.getId()) {
            case R.id.btn_background:
                countClickAndMaybeShowAd();
                backGalleryLayout.setVisibility(View.VISIBLE);
                addImgGalleryLayout.setVisibility(View.GONE);
                searchLayout.setVisibility(View.GONE);

                break;
            case R.id.btn_addimg:
                countClickAndMaybeShowAd();
                backGalleryLayout.setVisibility(View.GONE);
                addImgGalleryLayout.setVisibility(View.VISIBLE);
                searchLayout.setVisibility(View.GONE);

                break;

            case R.id.save:
                showInterstitialAd();
                backGalleryLayout.setVisibility(View.GONE);
                addImgGalleryLayout.setVisibility(View.GONE);
                searchLayout.setVisibility(View.GONE);

                // The sticker view is locked before the capture is queued.
                stickerView.setLocked(true);

                // Posting queues the capture to run after this click handler returns, once the
                // panel visibility changes have been applied.
                mainLayout.post(new Runnable() {

                    @Override
                    public void run() {
                        Bitmap b = captureView();
                        String path = saveBitmap(b);
                        // Path is null when the image could not be written.
                        if (path == null) {
                            Toast.makeText(BackgroundSetActivity.this, "Failed To Save", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // SaveActivity receives the written file path under the "path" extra.
                        Intent in1 = new Intent(BackgroundSetActivity.this, SaveActivity.class);
                        in1.putExtra("path", path);
                        startActivity(in1);
                    }
                });
                break;

        }

    }
    Button backgroundButton, addImageButton, saveButton;

    /**
     * Downloads an image from a URL into backgroundBitmap on a worker thread and refits the view
     * on the UI thread; progressDialog is shown in onPreExecute and dismissed in both outcomes.
     */
    class ImageLoadTask extends AsyncTask {
        /**
         * Cleared only when the download or decode throws; it selects the branch in onImageLoaded.
         */
        Boolean loadSucceeded = true;

        private ImageLoadTask() {
        }

        /**
         * Writes backgroundBitmap directly and always returns null, so onPostExecute reads the
         * result from the field, not from the returned value.
         */
        protected Bitmap loadImageFromUrl(String... links) {
            String link = links[0];
            try {
                URL url = new URL(link);
                InputStream in = url.openStream();
                backgroundBitmap = BitmapFactory.decodeStream(in);
                in.close();
            } catch (Exception e) {
                Log.e("error asty", "" + e);
                loadSucceeded = false;
                e.printStackTrace();
            }
            return null;
        }

        protected void onImageLoaded(Bitmap b) {
            if (loadSucceeded) {
                fitBackgroundToView();
                progressDialog.dismiss();
            } else {
                progressDialog.dismiss();
                Toast.makeText(BackgroundSetActivity.this, "Image Load Error", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // The cast works because the caller passed a String[] as the varargs array, so the
            // array's runtime type is String[].
            return loadImageFromUrl((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            onImageLoaded((Bitmap) result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, so the dialog exists before
            // onImageLoaded dismisses it.
            progressDialog = new ProgressDialog(BackgroundSetActivity.this);
            progressDialog.setMessage("Loading...");
            progressDialog.setIndeterminate(false);
            progressDialog.show();
        }
    }
}
