/*
 * Plays the video of the post whose shortcode arrives in the extras, and shares a downloaded copy
 * when the share button is tapped. onCreate sends a request for the post's JSON; the callback
 * stores videoUrl and hands it to the VideoView. A tap on share sets downloadPurpose and calls
 * DownloadVideo, which saves the video to the public Downloads folder, records path and downloadId
 * and registers downloadReceiver once. The receiver shares the file when the matching download
 * finishes. Until the callback has filled videoUrl, tapping share does nothing.
 */
package brinedor.brinedor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.app.ProgressDialog;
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
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.File;

import sharechat.india.R;

import brinedor.brinedor.Utils.ApiClient;
import brinedor.brinedor.media.GraphqlHolder;

@Keep
public class VideoViewActivity
        extends AppCompatActivity {
    /**
     * Id of the latest queued download; the receiver acts only on a completion broadcast carrying
     * this id.
     */
    private long downloadId;
    ImageView imgShareVideo;
    private ProgressDialog mProgressDialog;
    String shortcode;
    String title;
    String videoUrl;
    int totalSize;
    TextView tvTitle;
    VideoView videoView;
    /**
     * Set to "share" by the button before DownloadVideo runs; the receiver is registered only
     * after that, so it reads a non-null value.
     */
    private String downloadPurpose;
    public void setAdsMobData()
    {
    }
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);


        StartAppSDK.init(this, getString(R.string.start_app_aduint), true);

        setContentView(R.layout.activity_video_details);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            shortcode = extras.getString("code");
            title = extras.getString("title");
           // The shortcode goes into the post URL with "?__a=1"; no request is made without
           // extras.
           sendRequest("https://www.instagram.com/p/"+shortcode+"/?__a=1");
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 0);
        }

        // The views are looked up after the request is queued, which is fine because the callback
        // runs on the main thread only after onCreate has returned.
        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        imgShareVideo = findViewById(R.id.imgShareVideo);
        videoView = findViewById(R.id.vv_videoscreen);
        MediaController mc = new MediaController(this);
        videoView.setMediaController(mc);
        mc.setAnchorView(videoView);
        videoView.requestFocus();
        videoView.start();


        imgShareVideo.setOnClickListener(new View.OnClickListener()
        {
            public final void onClick(View view) {
                downloadPurpose = "share";
                DownloadVideo();
            }
        });
    }
    /**
     * Destination of the latest DownloadVideo call, written before the enqueue and read by the
     * receiver.
     */
    private String path = "";
    /** The receiver is registered by the first share and let go when this screen is destroyed. */
    private boolean receiverRegistered;
    /**
     * Uses videoUrl filled by the sendRequest callback, and does nothing until it is. A file name
     * and MIME type are set only for URLs containing ".mp4".
     */
    void DownloadVideo() {
        if (videoUrl == null) {
            return;
        }
        // Encodes spaces so Uri.parse gets a usable URL, e.g. "a b.mp4" becomes "a%20b.mp4".
        String url = videoUrl.replaceAll(" ", "%20");
        String fileName = "";
        DownloadManager downloadManager = (DownloadManager)getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        if (url.contains(".mp4"))
        {
            request.setMimeType("video/*");
            // The name comes from the current milliseconds, e.g. videostatus_12345.mp4.
            fileName = "videostatus_" + System.currentTimeMillis() + ".mp4";
        }
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
        path = file.getPath();
        request.setDescription("Downloading via " + getString(R.string.app_name));
        // Keeps the system notification visible after the download completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationUri(Uri.fromFile(file));
        downloadId = downloadManager.enqueue(request);
        // Registers only once across repeated taps; onDestroy checks the same flag, because
        // unregistering a receiver that was never registered throws IllegalArgumentException.
        if (!receiverRegistered) {
            registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            receiverRegistered = true;
        }
        Toast.makeText(getApplicationContext(), "Download Started", Toast.LENGTH_SHORT).show();
    }
    BroadcastReceiver downloadReceiver = new BroadcastReceiver()
    {
        @SuppressLint({"WrongConstant"})
        public final void onReceive(Context context, Intent intent)
        {
            // share the finished download once it belongs to the request started by the share button
            if ((intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) == downloadId) && (downloadPurpose.contains("share"))) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("video/*");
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
        // A second back press within the window leaves the screen.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }

        StartAppAd.onBackPressed(this);
        doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_LONG).show();

        // Clears the flag after 2000 ms on the main thread, so the two presses must fall within
        // two seconds.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce=false;
            }
        }, 2000);
    }

    public void displayInterstitial()
    {
        StartAppAd.showAd(getApplicationContext());
    }
    /**
     * Shows the loading dialog, fetches the post JSON and closes the dialog on both success and
     * failure.
     */
    private void sendRequest(String url) {
        showDialog("Loading......");
     ApiClient.createRestApi().shortData(url).enqueue(new Callback<GraphqlHolder>()
        {
            public final void onResponse(Call<GraphqlHolder> call, Response<GraphqlHolder> response)
            {
                hideDialog();
               // A null body, as on an error status, leaves videoUrl null, so the share button
               // keeps doing nothing.
               if (response.body() != null)
               {
                  // Stored for DownloadVideo; the same URL also becomes the player's source.
                  videoUrl = response.body().graphql.shortcodeMedia.videoUrl;
                  videoView.setVideoPath(response.body().graphql.shortcodeMedia.videoUrl);
                }
            }

            public final void onFailure(Call<GraphqlHolder> call, Throwable throwable)
            {
                hideDialog();
                ApiClient.showToast(VideoViewActivity.this, "Something went to wrong!!");
                StartAppAd.showAd(getApplicationContext());
            }
        });
    }

    /**
     * The dialog is created once and reused.
     */
    protected void showDialog(String title)
    {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setCancelable(true);
        }
        mProgressDialog.setMessage(title);
        mProgressDialog.show();
    }

    /**
     * Does nothing when no dialog exists or it is already closed.
     */
    protected void hideDialog() {
        if ((this.mProgressDialog != null) && (mProgressDialog.isShowing())) {
            mProgressDialog.dismiss();
        }
    }
}
