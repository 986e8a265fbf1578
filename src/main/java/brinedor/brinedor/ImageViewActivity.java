/*
 * Shows one image, taken from the "url" extra, in a zoomable view, and on a tap of the share
 * button saves it to the public Downloads folder and offers the saved file to other apps. The
 * click handler sets downloadPurpose and calls DownloadImage, which records path and downloadId,
 * queues the download and registers downloadReceiver the first time. When the system broadcasts
 * that a download has finished, the receiver compares the id and builds the share intent from
 * path. A second tap before the first download finishes overwrites downloadId and path, so only
 * the latest download gets shared.
 */
package brinedor.brinedor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.Keep;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.File;

import sharechat.india.R;

import uk.co.senab.photoview.PhotoViewAttacher;

@Keep
public class ImageViewActivity
  extends AppCompatActivity
{
  /**
   * Id returned by the latest enqueue call; completion broadcasts carrying any other id are
   * ignored by the receiver.
   */
  private long downloadId;
  ImageView imgShareVideo;
  private PhotoViewAttacher mAttacher;
  ImageView mImageView;
  String imageUrl;
  String shortcode;
  /**
   * Stays null until the share button sets it; the receiver is registered only after that click,
   * so it is never read while null.
   */
  private String downloadPurpose;
  String title;
  int totalSize;
  TextView tvTitle;
  BroadcastReceiver downloadReceiver = new BroadcastReceiver()
  {
    @SuppressLint({"WrongConstant"})
    public final void onReceive(Context context, Intent intent)
    {
      // share the finished download once it belongs to the request started by the share button
      if ((intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) == downloadId) && (downloadPurpose.contains("share"))) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        // Lets the receiving app read the attached stream.
        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Turns the saved path into a content URI under the authority package name plus
        // ".fileprovider"; getUriForFile throws IllegalArgumentException if the provider's
        // configured paths do not cover the Downloads folder.
        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path)));
        shareIntent.putExtra(Intent.EXTRA_TEXT, "");
        startActivity(shareIntent);
      }
    }
  };
  /**
   * Destination of the most recent DownloadImage call, written before the enqueue so the receiver
   * can find the file when the download completes.
   */
  private String path = "";
  /** The receiver is registered by the first share and let go when this screen is destroyed. */
  private boolean receiverRegistered;

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    StartAppSDK.init(this, getString(R.string.start_app_aduint), true);
    setContentView(R.layout.activity_photo_details);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    // Without extras, imageUrl stays null and shortcode is left unset.
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      shortcode = extras.getString("code");
      imageUrl = extras.getString("url");
    }
    // Ask for storage permission whenever it is not granted. The download writes into the public
    // Downloads folder.
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
      // Request code 0; the download path is not gated on the answer.
      ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 0);
    }

    mImageView = findViewById(R.id.iv_photo);
    Glide.with(this).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(mImageView);
    // Adds pinch zoom and panning to the ImageView that Glide fills.
    mAttacher = new PhotoViewAttacher(mImageView);

    tvTitle = findViewById(R.id.tvTitle);
    tvTitle.setText(title);
    imgShareVideo = findViewById(R.id.imgShareVideo);
    imgShareVideo.setOnClickListener(new View.OnClickListener()
    {
      public final void onClick(View view) {
        downloadPurpose = "share";
        DownloadImage();
      }

    });
  }

  void DownloadImage() {
    // Encodes spaces so Uri.parse gets a usable URL, e.g. "a b.jpg" becomes "a%20b.jpg".
    String url = imageUrl.replaceAll(" ", "%20");
    String fileName = "";
    DownloadManager downloadManager = (DownloadManager)getSystemService(Context.DOWNLOAD_SERVICE);
    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
    if ((url.contains(".png")) || (url.contains(".jpg")))
    {
      request.setMimeType("image/*");
      fileName = "img" + System.currentTimeMillis() + ".jpg";
    }
    if ((!url.contains(".png")) || (!url.contains(".jpg")))
    {
      request.setMimeType("image/*");
      fileName = "img" + System.currentTimeMillis() + ".jpg";
    }
    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
    // Stored for the receiver, which shares this exact file once the matching download completes.
    path = file.getPath();
    request.setDescription("Downloading via " + getString(R.string.app_name));
    // Keeps the system notification visible after the download completes.
    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
    request.setDestinationUri(Uri.fromFile(file));
    downloadId = downloadManager.enqueue(request);
    // Registers only once no matter how many times share is tapped; onDestroy uses the same flag,
    // because unregistering a receiver that was never registered throws IllegalArgumentException.
    if (!receiverRegistered) {
      registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
      receiverRegistered = true;
    }
    Toast.makeText(getApplicationContext(), "Download Started", Toast.LENGTH_SHORT).show();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (receiverRegistered) {
      unregisterReceiver(downloadReceiver);
    }
  }

  boolean doubleBackToExitPressedOnce = false;
  @Override
  public void onBackPressed() {
    // A second back press within the window leaves the screen; the first one only shows the ad
    // hook and the toast.
    if (doubleBackToExitPressedOnce) {
      super.onBackPressed();
      return;
    }

    StartAppAd.onBackPressed(this);
    doubleBackToExitPressedOnce = true;
    Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_LONG).show();

    // Clears the flag after 2000 ms on the main thread, so the two presses must fall within two
    // seconds.
    new Handler().postDelayed(new Runnable() {

      @Override
      public void run() {
        doubleBackToExitPressedOnce=false;
      }
    }, 2000);
  }

}
