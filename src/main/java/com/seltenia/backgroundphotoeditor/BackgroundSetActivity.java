/*
 * Places a cut-out image, taken from EraserActivity.erasedBitmap, as a movable sticker over a
 * background, then saves the composed view as a PNG and opens SaveActivity with its path. The
 * background in currentBitmap comes from a preset drawable, a gallery pick cropped with UCrop, or
 * a URL download. resizePreview fits it to containerWidth and containerHeight, which are only
 * known after the first layout pass, so onCreate posts that first fit. Further PNGs from a hidden
 * folder can be added as stickers, and a seek bar sets the alpha of whichever sticker was last
 * clicked or dragged. Taps on panels and canvas also feed a counter that requests interstitial
 * ads.
 */
package com.seltenia.backgroundphotoeditor;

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
import com.selrolin.backgroundautocut.EraserActivity;
import com.selrolin.backgroundautocut.MainActivity;
import com.selrolin.backgroundautocut.R;
import com.selrolin.backgroundautocut.SaveActivity;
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
import unnamed.FlipIconEvent;
import unnamed.FileGridAdapter;
import unnamed.RecyclerItemClickListener;
import unnamed.ScaleIconEvent;
import unnamed.SearchItem;
import unnamed.Sticker;
import unnamed.StickerIcon;

/**
 * Serves as the click listener for the three buttons registered in onCreate; every other view gets
 * an anonymous listener in setupListeners.
 */
public class BackgroundSetActivity extends AppCompatActivity
        implements View.OnClickListener {
    RelativeLayout mainLayout;
    RelativeLayout galleryLayout;
    ImageView previewImage;
    StickerView stickerView;
    Button scaleWheelButton;
    Sticker selectedSticker;
    /**
     * Measured size of mainLayout, stored once by the runnable posted in onCreate; resizePreview
     * scales against these, so they stay zero until that runnable has run.
     */
    int containerWidth;
    int containerHeight;
    /**
     * Passed to the gallery chooser and matched in onActivityResult; crop results come back under
     * UCrop.REQUEST_CROP instead.
     */
    int pickRequestCode=123;
    int currentIndex=0;
    /**
     * Index 0 is the gallery entry: a click at position 0 opens the picker instead of decoding it.
     * The same array goes to BackgroundAdapter, and click positions index straight into it.
     * onCreate starts with index 1 as the default background.
     */
    int[] backDrawables={R.drawable.gallary,R.drawable.back1,R.drawable.back2,R.drawable.back3,R.drawable.back4,R.drawable.back5,R.drawable.back6,R.drawable.back7,R.drawable.back8,R.drawable.back9,R.drawable.back10,R.drawable.back11,R.drawable.back13,R.drawable.back14,R.drawable.back15,R.drawable.back17,R.drawable.back18 ,R.drawable.back19};

    RecyclerView backRecycler;
    RecyclerView addRecycler;
    BackgroundAdapter backAdapter;
    FileGridAdapter imageAdapter;
    /**
     * Cut-out read from EraserActivity's static field; it becomes the first sticker once the
     * layout is measured.
     */
    Bitmap sourceBitmap;
    /**
     * Background shown in previewImage; it is replaced by a preset, a crop result or a download,
     * and each time resizePreview sizes the views to it.
     */
    Bitmap currentBitmap;
    Bitmap originalBitmap;
    RelativeLayout backGalleryLayout;
    RelativeLayout addImageLayout;
    Button addImageButton;
    Button brushButton;
    SeekBar seekBar;

    /**
     * Reassigned in onCreate to the list returned by listPngFiles; addRecycler click positions
     * index into it, and FileGridAdapter receives that same list object.
     */
    List<File> imageFiles=new ArrayList<File>();

    String lastPath="";

    ProgressDialog progressDialog;
    ArrayList<SearchItem> fileItems;
    ListView listView;
    /**
     * Tap counter for incrementAdCounter; it goes back to 0 each time an interstitial is
     * requested.
     */
    int clickCount=0;
    InterstitialAd interstitialAd;

    /**
     * Created in ImageLoadTask.onPreExecute and dismissed in onBitmapLoaded, whether the download
     * succeeded or failed.
     */
    ProgressDialog imageLoadDialog;
    RelativeLayout imgRateLayout;



    /**
     * Writes PNG data. The quality argument has no effect on PNG, which is lossless. Returns null
     * when createImageFile fails or the write fails.
     */
    private String saveBitmap(Bitmap bitmap) {
        // createImageFile only builds the path; the file itself is created when FileOutputStream
        // opens it below.
        File pictureFile = createImageFile();
        if (pictureFile == null) {
            Log.e("save", "Error creating media file, check storage permissions: ");
            return null;
        }
        try {
            FileOutputStream fos = new FileOutputStream(pictureFile);
            // compress returns false when encoding fails; that case also yields null, so the
            // caller shows its failure toast.
            boolean written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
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

        String f =  pictureFile.toString();

        return f;
    }

    /**
     * Looks only at direct children and matches ".png" case-sensitively. A parentDir that is not
     * a readable directory gives an empty list.
     */
    private List<File> listPngFiles(File parentDir)
    {
        ArrayList<File> inFiles = new ArrayList<File>();
        File[] files = parentDir.listFiles();
        if (files == null)
        {
            return inFiles;
        }
        for (File file : files)
        {
            // Directories are skipped even when their names end in .png.
            if (!file.isDirectory())
            {
                if (file.getName().endsWith(".png"))
                {
                    inFiles.add(file);
                    continue;
                }
            }
        }
        return inFiles;
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        // Without a focused view there is no window token to pass, so the call does nothing in
        // that case.
        if (imm.isActive() && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // Crop Image

    private void handleCropResult(@NonNull Intent result) {
        // Reads back the destination Uri that startCrop gave to UCrop.
        final Uri resultUri = UCrop.getOutput(result);
        Log.e("resultUri",""+resultUri);
        if (resultUri != null) {
            try {
                // Loads the cropped file as the new background, then resizePreview fits and shows
                // it; any exception here shows the same toast as a missing Uri.
                currentBitmap= MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                resizePreview();
            } catch (Exception e) {
                Toast.makeText(BackgroundSetActivity.this,"Failed To Crop",Toast.LENGTH_SHORT).show();
            }
        }else {
            Toast.makeText(BackgroundSetActivity.this,"Failed To Crop",Toast.LENGTH_SHORT).show();
        }
    }
    private void startCrop(@NonNull Uri uri) {
        // The per-second timestamp gives each crop its own file name in the app cache directory.
        String destinationFileName="crop_"+currentTimestamp()+".jpg";

        // Output goes into the app cache directory; UCrop returns to onActivityResult under
        // UCrop.REQUEST_CROP.
        UCrop cropImage = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));

        UCrop.Options crp = new UCrop.Options();
        crp.setToolbarWidgetColor(Color.parseColor("#ffffff"));
        cropImage.withOptions(crp);
        cropImage.start(BackgroundSetActivity.this);
    }
    private void handleCropError(@NonNull Intent result) {
        // Reached from onActivityResult's RESULT_ERROR branch; shows UCrop's own message when it
        // supplies an error, and a generic text otherwise.
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Toast.makeText(BackgroundSetActivity.this, cropError.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(BackgroundSetActivity.this, "unexpected_error", Toast.LENGTH_SHORT).show();
        }
    }

    private void showInterstitialAd(){
        // Does nothing when MainActivity holds no interstitial unit id; otherwise it builds a new
        // ad on each call.
        if (MainActivity.interstitialAdUnitId != null) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(MainActivity.interstitialAdUnitId);
            AdRequest adRequest = new AdRequest.Builder().build();
            // The ad is shown from onAdLoaded, so it appears only after loading has finished, not
            // when this method returns.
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
     * Attaches listeners to fields that onCreate assigns first, so it must run after those
     * findViewById calls.
     */
    void setupListeners(){
        // A tap on the background area or on the sticker canvas closes all three option panels and
        // counts toward the interstitial.
        galleryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                incrementAdCounter();
                backGalleryLayout.setVisibility(View.GONE);
                addImageLayout.setVisibility(View.GONE);
                imgRateLayout.setVisibility(View.GONE);
            }
        });

        stickerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                incrementAdCounter();
                backGalleryLayout.setVisibility(View.GONE);
                addImageLayout.setVisibility(View.GONE);
                imgRateLayout.setVisibility(View.GONE);
            }
        });
        backRecycler.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position==0){
                    // gallery
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), pickRequestCode);
                }else {
                    // Recycles the old background before decoding the preset at the same index of
                    // backDrawables, and resizePreview then shows the new one.
                    currentBitmap.recycle();
                    currentBitmap= BitmapFactory.decodeResource(getResources(),backDrawables[position]);
                    resizePreview();
                }
            }
        }));

        addRecycler.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(final View view, int position) {
              //add png/jpg here
                File imgFile = imageFiles.get(position);

                // ARGB_8888 keeps the PNG's alpha channel, so transparent areas of the added image
                // stay transparent on the canvas.
                BitmapFactory.Options opt = new BitmapFactory.Options();
                opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
                Bitmap imgb = BitmapFactory.decodeFile(imgFile.toString(), opt);
                // The icon list is reset before each added sticker, the same way the first sticker
                // is added in onCreate.
                addStickerIcons();
                BitmapDrawable drawable = new BitmapDrawable(getResources(), imgb);
                stickerView.addSticker(new DrawableSticker(drawable));
            }
        }));

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //transparency code here
                selectedSticker.setAlpha(progress);
                stickerView.updateSticker(selectedSticker);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Only the click and drag-finished callbacks do anything; both record the sticker so that
        // the seek bar acts on it.
        stickerView.setOnStickerOperationListener(new com.xiaopo.flying.sticker.StickerView.OnStickerOperationListener() {
            @Override
            public void a(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {
                selectedSticker=sticker;
                Log.e("sticker","click");
            }

            @Override
            public void c(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {
                selectedSticker=sticker;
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

    void incrementAdCounter(){
        // The ad is requested on the 13th call. Calls 1 to 12 raise clickCount from 0 to 12, and
        // the next call finds 12, requests the ad and resets the count to 0.
        if (clickCount==12){
            showInterstitialAd();
            clickCount=0;
        }else {
            clickCount++;
        }
    }

    void resizePreview(){
        // Uses the smaller of the two scale factors so the whole bitmap fits while keeping its
        // aspect ratio. Example: container 1080x1500 and bitmap 2000x1000 give scw 0.54 and sch
        // 1.5, so sc is 0.54 and the size becomes 1080x540.
        float scw = (float) containerWidth / currentBitmap.getWidth();
        float sch = (float) containerHeight / currentBitmap.getHeight();
        float sc=scw;
        if (scw>sch){sc=sch;}
        float newImageWidth = sc * currentBitmap.getWidth();
        float newImageHeight = sc * currentBitmap.getHeight();
        // The cast truncates, so sizes round down to whole pixels.
        int w=(int)newImageWidth;
        int h=(int)newImageHeight;
        Log.e("ww",""+w);
        Log.e("hh",""+h);
        // The background, image and sticker views all get the same size, so the saved capture of
        // mainLayout covers just the fitted background.
        mainLayout.getLayoutParams().width=w;
        mainLayout.getLayoutParams().height=h;
        previewImage.getLayoutParams().width=w;
        previewImage.getLayoutParams().height=h;
        stickerView.getLayoutParams().width=w;
        stickerView.getLayoutParams().height=h;

        previewImage.setImageBitmap(currentBitmap);

    }

    String currentTimestamp(){
        // Locale.US keeps the digits and separators of the file name fixed whatever the device
        // locale is.
        String timeStamp = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.US).format(new Date());

        return timeStamp;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful gallery pick is cropped first instead of being used directly as the
        // background.
        if (requestCode == pickRequestCode && resultCode == RESULT_OK && null != data && data.getData()!=null) {
            Uri selectedImageUri = data.getData();
            if (null != selectedImageUri) {
                startCrop(selectedImageUri);
            }
        }else if (UCrop.REQUEST_CROP==requestCode){
            Log.e("REQUEST_CROP","69");
            // Only RESULT_OK reads the crop; any other result just logs.
            if (resultCode==RESULT_OK){
                Log.e("data",""+data);
                handleCropResult(data);
            }else {
                Log.e("data","cancle");
            }}else if (UCrop.RESULT_ERROR==requestCode){
            handleCropError(data);
        }
    }

    private Bitmap createViewBitmap() {
      int  w=mainLayout.getWidth();
      int  h=mainLayout.getHeight();
        // RGB_565 has no alpha channel, so the saved PNG is opaque. createBitmap throws for a zero
        // width or height, so this needs a laid-out mainLayout.
        Bitmap icon = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(icon);
        // Drawing mainLayout captures the background together with every sticker on top of it.
        mainLayout.draw(canvas);
        return icon;
    }

    /**
     * The folder is named after the app_name string under the external storage root. The file name
     * has millisecond resolution, so each save gets its own file.
     */
    private File createImageFile() {

        // Create an image file name
        File root = new File(Environment.getExternalStorageDirectory()+"/" + getResources().getString(R.string.app_name));
        if (!root.exists()) {
            // A failed mkdirs gives null, which saveBitmap turns into a null path and a failure
            // toast.
            if (!root.mkdirs()) {
                return null;
            }
        }
        String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmmssSSS").format(new Date());
        String imageFileName = "img_"+"-" + timeStamp + ".png";
        File mediaFile = new File(root.getPath() + File.separator + imageFileName);
        return mediaFile;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.btn_addimg:
                // Opens the background panel and hides the other two; the next case does the same
                // for the add-image panel.
                incrementAdCounter();
                backGalleryLayout.setVisibility(View.VISIBLE);
                addImageLayout.setVisibility(View.GONE);
                imgRateLayout.setVisibility(View.GONE);

                break;

            case R.id.brushContainingView:
                incrementAdCounter();
                backGalleryLayout.setVisibility(View.GONE);
                addImageLayout.setVisibility(View.VISIBLE);
                imgRateLayout.setVisibility(View.GONE);

                break;

            case R.id.scale_scroll_wheel:
                // Saving requests an interstitial directly, without going through the tap counter.
                showInterstitialAd();

                backGalleryLayout.setVisibility(View.GONE);
                addImageLayout.setVisibility(View.GONE);
                imgRateLayout.setVisibility(View.GONE);

                stickerView.setLocked(true);

                // Posting defers the capture to a later main-thread message, after this click's
                // visibility and lock changes have been handled.
                mainLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        // Your code here will happen after the view has been laid out.
                        final String path = saveBitmap(createViewBitmap());
                        // path is null when the image could not be written.
                        if (path == null) {
                            Toast.makeText(BackgroundSetActivity.this, "Failed To Save", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Intent intent = new Intent(BackgroundSetActivity.this, SaveActivity.class);
                        intent.putExtra("path", path);
                        startActivity(intent);
                    }
                });
                break;

        }
    }

    private void addStickerIcons(){
        // Replaces the whole icon list with three icons tied to the close, scale and flip events;
        // the second argument is the position value handed to StickerIcon.
        StickerIcon deleteIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp), 0);
        deleteIcon.setIconEvent(new CloseIconEvent());

        StickerIcon zoomIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.target_area), 3);
        zoomIcon.setIconEvent(new ScaleIconEvent());

        StickerIcon flipIcon=new StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_transparent_background), 1);
        flipIcon.setIconEvent(new FlipIconEvent());
        stickerView.setIcons(Arrays.asList(deleteIcon, zoomIcon,flipIcon));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, which is why these calls come
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_background);

        mainLayout=((RelativeLayout)findViewById(R.id.mainRL));
        galleryLayout=((RelativeLayout)findViewById(R.id.back_Gallary_RL));

        // banner ad
        if (MainActivity.bannerAdUnitId != null ) {
            RelativeLayout adContainerView = findViewById(R.id.adMobView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(MainActivity.bannerAdUnitId);
            adContainerView.addView(adView);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            adView.loadAd(adRequest);
            Log.i("PIP ACTIVITY BANNER", "onPostExecute: FIRTS ID IS " + MainActivity.bannerAdUnitId);
        }


        previewImage=findViewById(R.id.back_top);
        stickerView=findViewById(R.id.sticker_view);
        backRecycler=findViewById(R.id.back);
        addRecycler=findViewById(android.support.v7.appcompat.R.id.add);
        backGalleryLayout=findViewById(R.id.back_Gallary);
        addImageLayout=findViewById(R.id.add_img_Gallary);
        imgRateLayout=findViewById(R.id.img_rate);
        addImageButton = ((Button) findViewById(R.id.btn_addimg));
        addImageButton.setOnClickListener(this);
        brushButton = ((Button) findViewById(R.id.brushContainingView));
        brushButton.setOnClickListener(this);
        scaleWheelButton = ((Button) findViewById(R.id.scale_scroll_wheel));
        scaleWheelButton.setOnClickListener(this);
        seekBar = findViewById(android.support.v7.appcompat.R.id.select_dialog_listview);

        // Takes the cut-out that EraserActivity left in its static field; it becomes a sticker
        // inside the posted runnable below.
        sourceBitmap= EraserActivity.erasedBitmap;
        currentBitmap=BitmapFactory.decodeResource(getResources(),backDrawables[1]);
        // Views have no size before layout, so measuring, the first fit and the first sticker all
        // wait for this runnable; it also sets selectedSticker so the seek bar has a target right
        // away.
        mainLayout.post(new Runnable() {
            @Override
            public void run() {
                // Your code here will happen after the view has been laid out.
                containerWidth=mainLayout.getWidth();
                containerHeight=mainLayout.getHeight();
                resizePreview();
                addStickerIcons();
                BitmapDrawable drawable = new BitmapDrawable(getResources(), sourceBitmap);
                stickerView.addSticker(new DrawableSticker(drawable));
                originalBitmap=sourceBitmap;
                selectedSticker=stickerView.getCurrentSticker();
            }
        });

        // mkdir creates the folder when it is missing; its return value is not checked, and
        // listPngFiles gives an empty list if the folder cannot be read.
        File directory = new File(Environment.getExternalStorageDirectory(), ".Image Eraser");
        directory.mkdir();
        List<File> filesName = listPngFiles(directory);
        int adSize =filesName.size();
        Log.e("adapter",""+adSize);
        // imageFiles becomes the very list listPngFiles returned, which FileGridAdapter then
        // receives below.
        imageFiles =filesName;
        for (int i=adSize;i<0;i--){
            Log.e("list="+i,"==="+filesName.get(i));
            imageFiles.add(filesName.get(i));
        }

        backAdapter = new BackgroundAdapter(this,backDrawables);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        backRecycler.setHasFixedSize(true);
        backRecycler.setLayoutManager(layoutManager);
        backRecycler.setItemAnimator(new DefaultItemAnimator());
        backRecycler.setAdapter(backAdapter);

        imageAdapter=new FileGridAdapter(this,imageFiles);
        RecyclerView.LayoutManager alayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        addRecycler.setHasFixedSize(true);
        addRecycler.setLayoutManager(alayoutManager);
        addRecycler.setItemAnimator(new DefaultItemAnimator());
        addRecycler.setAdapter(imageAdapter);

        // Runs after every view field above has been assigned, as setupListeners requires.
        setupListeners();

        addImageLayout.setVisibility(View.GONE);
        imgRateLayout.setVisibility(View.GONE);

        listView = findViewById(R.id.img);
        RecyclerView.LayoutManager mm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        addRecycler.setHasFixedSize(true);
        addRecycler.setLayoutManager(mm);
        addRecycler.setItemAnimator(new DefaultItemAnimator());


        hideKeyboard(BackgroundSetActivity.this);


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The task runs in the background, so the resizePreview and dismiss below run at
                // once, before the download ends; the downloaded image is fitted and shown later
                // in onBitmapLoaded.
                SearchItem item = (SearchItem)fileItems.get(position);
                String image=item.getUrl();
                progressDialog.show();
                new ImageLoadTask().execute(new String[]{image});

                resizePreview();
                progressDialog.dismiss();

                Log.e("dfgg=",""+image);
            }
        });

        // The list listener reads progressDialog only at click time, so creating it after the
        // listener was attached still gives the listener a dialog.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setIndeterminate(false);



    }

    /**
     * Raw AsyncTask: doInBackground casts its parameters to String[], which holds because the only
     * caller passes a String[] as the varargs array.
     */
    class ImageLoadTask extends AsyncTask {
        /**
         * Set to false by downloadBitmap on any exception, then read on the main thread by
         * onBitmapLoaded.
         */
        Boolean loadSucceeded=true;

        private ImageLoadTask() {
        }

        /**
         * The decoded image goes straight into currentBitmap and the method always returns null,
         * so the result is in the activity field, not in the return value.
         */
        protected Bitmap downloadBitmap(String... args) {

            String image=args[0];
            try {
                URL url = new URL(image);
                InputStream inputStream = url.openStream();
                currentBitmap= BitmapFactory.decodeStream(inputStream);
                inputStream.close();

            } catch (Exception ex) {
                Log.e("error asty",""+ex);
                loadSucceeded=false;
                ex.printStackTrace();
            }
            return null;
        }




        /**
         * Ignores its argument; success is judged only by loadSucceeded, and the dialog is
         * dismissed on both paths.
         */
        protected void onBitmapLoaded(Bitmap finalBitmap) {
            //check to make sure it downloaded before adding it.
            if (loadSucceeded) {
                resizePreview();
                imageLoadDialog.dismiss();
            } else {
                imageLoadDialog.dismiss();
                Toast.makeText(BackgroundSetActivity.this, "Image Load Error", Toast.LENGTH_SHORT).show();
            }
        }



        @Override
        protected Object doInBackground(Object[] objects) {
            return downloadBitmap((String[]) objects);
        }

        @Override
        protected void onPostExecute(Object object) {
            onBitmapLoaded((Bitmap) object);

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            imageLoadDialog = new ProgressDialog(BackgroundSetActivity.this);
            imageLoadDialog.setMessage("Loading...");
            imageLoadDialog.setIndeterminate(false);
            imageLoadDialog.show();

        }
    }

}
