/*
 * Shows the splash layout for three seconds and then checks connectivity: if the device is online,
 * it opens HomePage and closes itself; otherwise it shows a no-connection dialog. The dialog's
 * retry button restarts the three-second wait, and its exit button closes the screen. The wait is
 * a CountDownTimer held in splashTimer, which is replaced on each retry and cancelled in
 * onDestroy.
 */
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

public class SplashPage extends AppCompatActivity {
    Dialog NoConnectionDialog;
    ConnectionDetector connectionDetector;
    int startFromOnResume=0;
    CountDownTimer splashTimer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        connectionDetector = new ConnectionDetector(this);
        // A placeholder that is never shown. It keeps NoConnectionDialog non-null, so the isShowing
        // checks in onFinish work before the first no-connection dialog exists.
        NoConnectionDialog = new Dialog(this);


        startApp();

    }

    @Override
    protected void onDestroy() {
        // Left by back, exit or rotation: the wait must not open the home page afterwards.
        splashTimer.cancel();
        super.onDestroy();
    }


    public void startApp(){
        // Each call replaces splashTimer with a new timer; onTick is empty, so the connection
        // check runs only once, when the three seconds end.
        splashTimer=new CountDownTimer(3000,1000){
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                if(connectionDetector.isConnected()){
                    if(NoConnectionDialog.isShowing()){
                        NoConnectionDialog.dismiss();
                    }
                    // Calling finish after startActivity removes the splash from the back stack,
                    // so pressing back on the home page does not return here.
                    startActivity(new Intent(SplashPage.this,HomePage.class));
                    finish();
                }else{
                    // This check stops a second dialog from stacking on top of one that is already
                    // on screen.
                    if(!NoConnectionDialog.isShowing()) {
                        callNoConnectionDialog();
                    }
                }
            }
        }.start();
    }


    public void callNoConnectionDialog(){
        // A window feature cannot be requested once content is set, so each showing needs a fresh dialog
        NoConnectionDialog = new Dialog(this);
        NoConnectionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        NoConnectionDialog.setContentView(R.layout.layout_no_internet_dialog_box);
        // Not cancelable, so the user has to pick retry or exit.
        NoConnectionDialog.setCancelable(false);
        TextView retryTextView = NoConnectionDialog.findViewById(R.id.rate_us_text_view);
        TextView exitTextView = NoConnectionDialog.findViewById(R.id.exit_text_view);

        retryTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restarts the full three-second wait before checking again, and dismisses this
                // dialog so that a later failure shows a fresh one.
                startApp();
                NoConnectionDialog.dismiss();
            }
        });

        exitTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });

        NoConnectionDialog.show();
    }
}
