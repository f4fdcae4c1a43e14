/*
 * Builds a solid-color image: the width and height bars set the bitmap size, fillColor sets its
 * color, and each progress change allocates a fresh ARGB_8888 bitmap for the preview. onCreate
 * binds the views, styles the system bars and toolbar, draws the first bitmap and wires the color
 * card and both bars. The save menu item runs SaveSupport.prepare with this activity, then starts
 * a SaveSupport task on a new thread.
 */
package com.ralrobex.pic_toolslibrary;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.card.MaterialCardView;
import com.xr.funxingshun.R;

import listener.BackClickListener;
import listener.ClickListener;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import systembar.SystemBarHelper;

import util.SaveSupport;

public class ColorPictureActivity extends AppCompatActivity {

    public static final int ZERO = 0;
    /**
     * Replaced on every rebuild; it is null only until onCreate draws the first image.
     */
    public  Bitmap bitmap = null;
    /**
     * Starts as black; rebuildBitmap reads it on each call, so a new color appears on the next
     * rebuild.
     */
    public int fillColor = Color.BLACK;

    public Toolbar toolbar;
    public MaterialCardView colorCard;
    public MaterialCardView pickerCard;
    public ImageView previewImage;
    public DiscreteSeekBar widthSeekBar;
    public DiscreteSeekBar heightSeekBar;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color_picture);
        this.toolbar = findViewById(R.id.toolbar);
        this.colorCard = findViewById(R.id.ys);
        this.pickerCard = findViewById(R.id.ys1);
        this.previewImage = findViewById(R.id.img);
        this.widthSeekBar = findViewById(R.id.seekbar1);
        this.heightSeekBar = findViewById(R.id.seekbar2);
        SystemBarHelper systemBar = SystemBarHelper.with(this);
        systemBar.setFitsSystemWindows(true);
        systemBar.setStatusBarColor(R.color.appbarColor);
        systemBar.setNavigationBarColor(R.color.backgroundColor);
        systemBar.setAutoDarkMode(true);
        systemBar.apply();
        toolbar.setTitle(getString(R.string.纯色图制作));
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        this.toolbar.setNavigationOnClickListener(new BackClickListener(ColorPictureActivity.this,1));
        // Must run after both bars are found, because it reads their progress; the first image
        // uses the bars' initial values.
        rebuildBitmap();
        //画图颜色
        this.colorCard.setOnClickListener(new ClickListener(this,1));
        // One listener serves both bars. onStartTrackingTouch and onStopTrackingTouch are left
        // empty, so only progress changes rebuild the image.
        DiscreteSeekBar.OnProgressChangeListener sizeListener = new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser)
            {
                rebuildBitmap();
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {}
        };
        this.widthSeekBar.setOnProgressChangeListener(sizeListener);
        this.heightSeekBar.setOnProgressChangeListener(sizeListener);
    }

    /**
     * Allocates a new bitmap of the two bars' current size in fillColor and replaces the preview.
     * The size comes from both bars rather than a callback's value.
     */
    public void rebuildBitmap() {
        // A bar at progress 0 gives a zero width or height, which createBitmap rejects with an
        // exception. For example, 100 by 200 at 4 bytes per pixel allocates 80,000 bytes on every
        // change.
        this.bitmap = Bitmap.createBitmap(this.widthSeekBar.getProgress(), this.heightSeekBar.getProgress(), Bitmap.Config.ARGB_8888);
        // eraseColor writes the packed color, alpha included, into every pixel.
        this.bitmap.eraseColor(this.fillColor);
        this.previewImage.setImageBitmap(this.bitmap);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_picture_water, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item is matched by its title text, not its id, so the menu's title must equal the
        // 保存图片 string.
        if (((String) item.getTitle()).equals(getString(R.string.保存图片))) {
            // prepare runs on the UI thread before the worker thread starts.
            SaveSupport.prepare(this);
            try{
                new Thread(new SaveSupport(ColorPictureActivity.this)).start();
            }catch (Exception e){}

        }
        return super.onOptionsItemSelected(item);
    }

}
