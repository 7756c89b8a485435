/*
 * Shows the activity_p12 screen with a banner in adLayout and a picture in imageView. onCreate
 * sets the layout, starts AppLovin initialization whose callback creates and loads the banner, and
 * then starts the Glide image request without waiting on that callback. The adView field is
 * assigned only in that callback and is destroyed in onDestroy if it was set.
 */
package britenex.javaforbeginners;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.bumptech.glide.Glide;

public class P12 extends AppCompatActivity {

    private MaxAdView adView;

    private void loadBannerAd() {
        adView = new MaxAdView(getResources().getString(R.string.banner), this);
        // The banner_height dimension gives the height in pixels, and the width fills the parent.
        int height = getResources().getDimensionPixelSize(R.dimen.banner_height);
        adView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
        adView.setBackgroundColor(Color.BLACK);

        LinearLayout adLayout = findViewById(R.id.adLayout);
        adLayout.addView(adView);

        adView.loadAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p12);

        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(AppLovinSdkConfiguration config) {
                loadBannerAd();
            }
        });

        ImageView imageView = findViewById(R.id.imageView);

        // The image is fetched from a fixed remote address into imageView, tied to this activity's
        // lifecycle.
        Glide.with(this)
                .load("https://drive.google.com/uc?id=1zhezgXpDahcHEsc3ohyjBhrU4Z6uBIR-")
                .into(imageView);
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            // adView is null if initialization had not completed before destruction.
            adView.destroy();
        }
        super.onDestroy();
    }
}
