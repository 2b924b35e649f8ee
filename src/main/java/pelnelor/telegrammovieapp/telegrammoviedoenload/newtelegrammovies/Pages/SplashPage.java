package pelnelor.telegrammovieapp.telegrammoviedoenload.newtelegrammovies.Pages;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import pelnelor.telegrammovieapp.telegrammoviedoenload.newtelegrammovies.Classes.ConnectionDetector;
import pelnelor.telegrammovieapp.telegrammoviedoenload.newtelegrammovies.R;

/**
 * Waits 3 seconds, then opens HomePage and closes itself if online. Otherwise it shows a
 * no-connection dialog whose retry button restarts the wait.
 */
public class SplashPage extends AppCompatActivity {
    Dialog RateUsDialog;
    ConnectionDetector connectionDetector;
    int startFromOnResume=0;
    CountDownTimer splashTimer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        connectionDetector = new ConnectionDetector(this);
        // A placeholder that is never shown. It keeps RateUsDialog non-null, so the isShowing
        // checks in onFinish work before the first no-connection dialog exists.
        RateUsDialog = new Dialog(this);


        startApp();

    }

    @Override
    protected void onDestroy() {
        // Left by back, exit or rotation: the wait must not open the home page afterwards.
        splashTimer.cancel();
        super.onDestroy();
    }


    public void startApp(){
        splashTimer=new CountDownTimer(3000,1000){
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                if(connectionDetector.isConnected()){
                    // Dismissed before finish so no dialog window outlives the activity.
                    if(RateUsDialog.isShowing()){
                        RateUsDialog.dismiss();
                    }
                    startActivity(new Intent(SplashPage.this,HomePage.class));
                    finish();
                }else{
                    // Prevents a second no-connection dialog from stacking on one already open.
                    if(!RateUsDialog.isShowing()) {
                        callNoConnectionDialog();
                    }
                }
            }
        }.start();
    }


    public void callNoConnectionDialog(){
        // A window feature cannot be requested once content is set, so each showing needs a fresh dialog
        RateUsDialog = new Dialog(this);
        RateUsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        RateUsDialog.setContentView(R.layout.layout_no_internet_dialog_box);
        RateUsDialog.setCancelable(false);
        TextView rateUsTextView = RateUsDialog.findViewById(R.id.rate_us_text_view);
        TextView exitTextView = RateUsDialog.findViewById(R.id.exit_text_view);

        rateUsTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The timer restarts and the dialog closes now, so when the timer ends isShowing
                // is false. A new dialog appears if still offline.
                startApp();
                RateUsDialog.dismiss();
            }
        });

        exitTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });

        RateUsDialog.show();
    }
}
