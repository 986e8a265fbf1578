/*
 * Shows a home screen of seventeen cards, each tied to a hashtag explore-page URL, and opens
 * MainActivity when one is tapped. onCreate initialises the StartApp ad SDK, inflates the layout,
 * binds the cards and seventeen image views, asks for external-storage write permission if it is
 * missing, and starts Glide loads of remote photos into the images. Every card's click handler
 * hands its URL to PreferenceManager and then starts MainActivity with a plain Intent. Back
 * presses go through a two-press guard that lets the activity finish only when the second press
 * comes within two seconds of the first.
 */
package brinedor.brinedor;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.Random;

import sharechat.india.R;

import brinedor.brinedor.Utils.PreferenceManager;

public class HomeActivity extends AppCompatActivity
{

    /**
     * Seventeen cards: cardIndians is bound to the view with id cv1 and the rest to ids l2 through
     * l17 in the order of the lookups in onCreate; each gets its own click listener.
     */
    CardView cardIndians,cardIndian,cardHindi,cardTelugu,cardGujarati,cardMarathi,cardPunjabi,cardMalayalam,cardBengali,cardTamil,cardKannada,
            cardOdia,cardBhojpuri,cardAssamese,cardRajasthani,cardHaryanavi,cardIndianWedding;
    /**
     * Filled only by the Glide loads in onCreate; iconImage1 binds to id icon, and the others bind
     * to icon2 through icon17.
     */
    ImageView iconImage1,iconImage2,iconImage3,iconImage4,iconImage5,iconImage6,iconImage7,iconImage8,iconImage9,iconImage10,
                iconImage11,iconImage12,iconImage13,iconImage14,iconImage15,iconImage16,iconImage17;

    Random random = new Random();

    /**
     * The steps run in a fixed order: the SDK is initialised and the layout inflated before any
     * findViewById, because lookups made before setContentView would return null and the later
     * setOnClickListener calls would throw.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialises the ad SDK with the app id from the string resource start_app_aduint, first
        // in onCreate and before the back-press handler can call into the ad library.
        StartAppSDK.init(this, getString(R.string.start_app_aduint), true);
        setContentView(R.layout.activity_main);

        // Each id must exist in activity_main; a missing one leaves the field null, and the
        // matching setOnClickListener below then throws a NullPointerException.
        cardIndian = findViewById(R.id.l2);
        cardHindi = findViewById(R.id.l3);
        cardTelugu = findViewById(R.id.l4);
        cardGujarati = findViewById(R.id.l5);
        cardMarathi = findViewById(R.id.l6);
        cardPunjabi = findViewById(R.id.l7);
        cardMalayalam = findViewById(R.id.l8);
        cardBengali = findViewById(R.id.l9);
        cardTamil = findViewById(R.id.l10);
        cardKannada = findViewById(R.id.l11);
        cardOdia = findViewById(R.id.l12);
        cardBhojpuri = findViewById(R.id.l13);
        cardAssamese = findViewById(R.id.l14);
        cardRajasthani = findViewById(R.id.l15);
        cardHaryanavi = findViewById(R.id.l16);
        cardIndianWedding = findViewById(R.id.l17);

        // The first image id is icon with no number, so iconImageN maps to iconN only for N from 2
        // to 17.
        iconImage1 = findViewById(R.id.icon);
        iconImage2 = findViewById(R.id.icon2);
        iconImage3 = findViewById(R.id.icon3);
        iconImage4 = findViewById(R.id.icon4);
        iconImage5 = findViewById(R.id.icon5);
        iconImage6 = findViewById(R.id.icon6);
        iconImage7 = findViewById(R.id.icon7);
        iconImage8 = findViewById(R.id.icon8);
        iconImage9 = findViewById(R.id.icon9);
        iconImage10 = findViewById(R.id.icon10);
        iconImage11 = findViewById(R.id.icon11);
        iconImage12 = findViewById(R.id.icon12);
        iconImage13 = findViewById(R.id.icon13);
        iconImage14 = findViewById(R.id.icon14);
        iconImage15 = findViewById(R.id.icon15);
        iconImage16 = findViewById(R.id.icon16);
        iconImage17 = findViewById(R.id.icon17);

        // The cv1 card is looked up last but wired first below; the order of these lookups has no
        // effect.
        cardIndians = findViewById(R.id.cv1);

        // Asks only when the permission is not already granted, so a user who has granted it sees
        // no dialog on later launches.
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
        {
            // The request is asynchronous: onCreate carries on at once, so the images below start
            // loading whether or not the user grants it. Request code 0 identifies this request in
            // the result callback.
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},0);
        }

                // Glide.with(this) ties each load to this activity's lifecycle, so pending
                // requests are cancelled when it is destroyed; each call returns immediately and
                // the photo appears when its download finishes.
                Glide.with(this).load("https://images.pexels.com/photos/478544/pexels-photo-478544.jpeg?auto=compress&cs=tinysrgb&h=650&w=940").into(iconImage1);
                Glide.with(this).load("https://images.pexels.com/photos/89779/girl-rustic-grass-meadow-89779.jpeg").into(iconImage2);
                Glide.with(this).load("https://images.pexels.com/photos/755280/pexels-photo-755280.jpeg").into(iconImage3);
                Glide.with(this).load("https://images.pexels.com/photos/247295/pexels-photo-247295.jpeg").into(iconImage4);
                Glide.with(this).load("https://images.pexels.com/photos/413727/pexels-photo-413727.jpeg").into(iconImage5);
                Glide.with(this).load("https://images.pexels.com/photos/289825/pexels-photo-289825.jpeg").into(iconImage6);
                Glide.with(this).load("https://images.pexels.com/photos/247199/pexels-photo-247199.jpeg").into(iconImage7);
                Glide.with(this).load("https://images.pexels.com/photos/955413/pexels-photo-955413.jpeg").into(iconImage8);
                Glide.with(this).load("https://images.pexels.com/photos/414023/pexels-photo-414023.jpeg").into(iconImage9);
                Glide.with(this).load("https://images.pexels.com/photos/1073567/pexels-photo-1073567.jpeg").into(iconImage10);
                Glide.with(this).load("https://images.pexels.com/photos/799420/pexels-photo-799420.jpeg").into(iconImage11);
                Glide.with(this).load("https://images.pexels.com/photos/531527/pexels-photo-531527.jpeg").into(iconImage12);
                Glide.with(this).load("https://images.pexels.com/photos/289225/pexels-photo-289225.jpeg").into(iconImage13);
                Glide.with(this).load("https://images.pexels.com/photos/255332/pexels-photo-255332.jpeg").into(iconImage14);
                Glide.with(this).load("https://images.pexels.com/photos/432605/pexels-photo-432605.jpeg").into(iconImage15);
                Glide.with(this).load("https://images.pexels.com/photos/717431/pexels-photo-717431.jpeg").into(iconImage16);
                Glide.with(this).load("https://images.pexels.com/photos/247322/pexels-photo-247322.jpeg").into(iconImage17);

        // Every card handler has the same three steps and differs only in the tag at the end of
        // the URL. Adding a card means adding a view id, a field, a lookup and a copy of this
        // block.
        cardIndians.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String tagPageUrl = "https://www.instagram.com/explore/tags/indians";
                // The chosen URL leaves this screen through PreferenceManager rather than the
                // Intent, which carries no extras, and it is set before startActivity so it is in
                // place when MainActivity starts.
                PreferenceManager.setTagPageUrl(tagPageUrl);
                // HomeActivity is not finished here, so pressing back in MainActivity returns to
                // this screen.
                Intent i = new Intent(HomeActivity.this,MainActivity.class);
                startActivity(i);
            }
        });

        // The indian tag differs from the indians tag above by one letter, so a slip in either
        // string silently opens the other page.
        cardIndian.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String tagPageUrl = "https://www.instagram.com/explore/tags/indian";
                PreferenceManager.setTagPageUrl(tagPageUrl);
                Intent i = new Intent(HomeActivity.this,MainActivity.class);
                startActivity(i);
            }
        });
        // Same three steps for the hindi tag.
        cardHindi.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String tagPageUrl = "https://www.instagram.com/explore/tags/hindi";
                PreferenceManager.setTagPageUrl(tagPageUrl);
                Intent i = new Intent(HomeActivity.this,MainActivity.class);
                startActivity(i);
            }
        });
        cardTelugu.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String tagPageUrl = "https://www.instagram.com/explore/tags/telugu";
                PreferenceManager.setTagPageUrl(tagPageUrl);
                Intent i = new Intent(HomeActivity.this,MainActivity.class);
                startActivity(i);
            }
        });
        // Marathi is wired before Gujarati even though its card is looked up after; registration
        // order does not matter, because each listener is attached to its own view.
        cardMarathi.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String tagPageUrl ="https://www.instagram.com/explore/tags/marathi";
                PreferenceManager.setTagPageUrl(tagPageUrl);
                Intent i = new Intent(HomeActivity.this,MainActivity.class);
                startActivity(i);
            }
        });
        cardGujarati.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String tagPageUrl = "https://www.instagram.com/explore/tags/gujarati";
                PreferenceManager.setTagPageUrl(tagPageUrl);
                Intent i = new Intent(HomeActivity.this,MainActivity.class);
                startActivity(i);
            }
        });
        cardPunjabi.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String tagPageUrl = "https://www.instagram.com/explore/tags/punjabi";
                PreferenceManager.setTagPageUrl(tagPageUrl);
                Intent i = new Intent(HomeActivity.this,MainActivity.class);
                startActivity(i);
            }
        });
        cardMalayalam.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String tagPageUrl = "https://www.instagram.com/explore/tags/malayalam";
                PreferenceManager.setTagPageUrl(tagPageUrl);
                Intent i = new Intent(HomeActivity.this,MainActivity.class);
                startActivity(i);
            }
        });
        // Same pattern for the bengali tag; only the URL string changes between handlers.
        cardBengali.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String tagPageUrl = "https://www.instagram.com/explore/tags/bengali";
                PreferenceManager.setTagPageUrl(tagPageUrl);
                Intent i = new Intent(HomeActivity.this,MainActivity.class);
                startActivity(i);
            }
        });
        cardTamil.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String tagPageUrl = "https://www.instagram.com/explore/tags/tamil";
                PreferenceManager.setTagPageUrl(tagPageUrl);
                Intent i = new Intent(HomeActivity.this,MainActivity.class);
                startActivity(i);
            }
        });
        cardKannada.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String tagPageUrl = "https://www.instagram.com/explore/tags/kannada";
                PreferenceManager.setTagPageUrl(tagPageUrl);
                Intent i = new Intent(HomeActivity.this,MainActivity.class);
                startActivity(i);
            }
        });
        cardOdia.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String tagPageUrl = "https://www.instagram.com/explore/tags/odia";
                PreferenceManager.setTagPageUrl(tagPageUrl);
                Intent i = new Intent(HomeActivity.this,MainActivity.class);
                startActivity(i);
            }
        });
        cardBhojpuri.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String tagPageUrl = "https://www.instagram.com/explore/tags/bhojpuri";
                PreferenceManager.setTagPageUrl(tagPageUrl);
                Intent i = new Intent(HomeActivity.this,MainActivity.class);
                startActivity(i);
            }
        });
        cardAssamese.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String tagPageUrl = "https://www.instagram.com/explore/tags/assamese";
                PreferenceManager.setTagPageUrl(tagPageUrl);
                Intent i = new Intent(HomeActivity.this,MainActivity.class);
                startActivity(i);
            }
        });
        // Same pattern for the rajasthani tag.
        cardRajasthani.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String tagPageUrl = "https://www.instagram.com/explore/tags/rajasthani";
                PreferenceManager.setTagPageUrl(tagPageUrl);
                Intent i = new Intent(HomeActivity.this,MainActivity.class);
                startActivity(i);
            }
        });
        cardHaryanavi.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String tagPageUrl = "https://www.instagram.com/explore/tags/haryanavi";
                PreferenceManager.setTagPageUrl(tagPageUrl);
                Intent i = new Intent(HomeActivity.this,MainActivity.class);
                startActivity(i);
            }
        });
        // The last card uses the compound tag indianwedding, written as one word because a hashtag
        // cannot contain a space.
        cardIndianWedding.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String tagPageUrl = "https://www.instagram.com/explore/tags/indianwedding";
                PreferenceManager.setTagPageUrl(tagPageUrl);
                Intent i = new Intent(HomeActivity.this,MainActivity.class);
                startActivity(i);
            }
        });

    }

    /**
     * True only during the two-second window after a first back press. Only onBackPressed and the
     * posted reset read or write it, and both run on the main thread.
     */
    boolean exitArmed = false;
    @Override
    public void onBackPressed() {
        // Second press inside the window: falls through to the default behaviour, which finishes
        // this activity.
        if (exitArmed) {
            super.onBackPressed();
        } else {
            // First press: the ad library's back-press hook runs, the guard is armed, and a toast
            // asks for a second press.
            StartAppAd.onBackPressed(this);
            this.exitArmed = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_LONG).show();
            // Handler() binds to the calling thread's looper, here the main thread, so the reset
            // runs on the UI thread with no extra synchronisation. Example: presses at 0 s and 1.5
            // s exit; presses at 0 s and 2.5 s are both first presses, since the reset at 2 s
            // disarms the guard.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    // Disarms the guard; a press arriving after this is treated as a new first
                    // press.
                    exitArmed = false;
                }
            }, 2000);
        }
    }

}
