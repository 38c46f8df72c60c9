package lanvilix.hcmomo.tiny;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.nd.dianjin.DianJinPlatform;
import com.nd.dianjin.webservice.WebServiceListener;

public class LanvilixActivity extends Activity {
    Button button1;
    Button button2;
    Button button3;
    Button downbutton;
    Handler handler;
    ProgressDialog myDialog;
    Runnable runnable;
    ViewFlipper vf;
    /**
     * Holds the last balance reported by getBalance; stays 0 until a successful response arrives.
     */
    float myCoins = 0.0f;
    int progressnum = 0;
    int stopnum = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        this.handler = new Handler();
        this.vf = (ViewFlipper) findViewById(R.id.flliper);
        init();
        this.button1 = (Button) findViewById(R.id.button1);
        this.button2 = (Button) findViewById(R.id.button2);
        this.button3 = (Button) findViewById(R.id.button3);
        this.downbutton = (Button) findViewById(R.id.button4);
        BTClickListener btlistener = new BTClickListener();
        this.button1.setOnClickListener(btlistener);
        this.button2.setOnClickListener(btlistener);
        this.button3.setOnClickListener(btlistener);
        DianJinPlatform.initialize(this, 0, "YOUR_APP_KEY");
        this.downbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LanvilixActivity.this.showAd();
            }
        });
    }

    public void init() {
        try {
            // Both runnables go to the same handler; the longer delay shows child 1 about 2 s
            // after child 0 without blocking the main thread.
            this.handler.postDelayed(new FlipRunnable(this, 0), 2000L);
            this.handler.postDelayed(new FlipRunnable(this, 1), 4000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showAd() {
        // The balance arrives through this callback; code 0 stores it, any other code only shows a
        // toast.
        DianJinPlatform.getBalance(this, new WebServiceListener<Float>() {
            @Override
            public void onResponse(int what, Float data) {
                switch (what) {
                    case 0:
                        LanvilixActivity.this.myCoins = data.floatValue();
                        return;
                    default:
                        Toast.makeText(LanvilixActivity.this, "获取余额失败", Toast.LENGTH_SHORT).show();
                        return;
                }
            }
        });
        // Below 60 points the user is sent toward the offer wall instead of being charged.
        if (this.myCoins < 60.0f) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // The cast truncates, so a balance of 37.8 shows as "37分,下载镜像需要50分".
            String balanceString = (int) this.myCoins + "分,下载镜像需要50分";
            builder.setMessage("你当前积分为：" + balanceString);
            ADListener myADListener = new ADListener();
            builder.setPositiveButton("免费获取积分", myADListener);
            builder.create().show();
        } else {
            DianJinPlatform.consume(this, 50.0f, new WebServiceListener<Integer>() {
                @Override
                public void onResponse(int what, Integer data) {
                    switch (what) {
                        case 0:
                            Toast.makeText(LanvilixActivity.this, "消耗了50分", Toast.LENGTH_SHORT).show();
                            return;
                        default:
                            Toast.makeText(LanvilixActivity.this, "消费失败", Toast.LENGTH_SHORT).show();
                            return;
                    }
                }
            });
            this.myDialog = new ProgressDialog(this);
            this.myDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            this.myDialog.setTitle("正在下载");
            this.myDialog.setMessage("正在下载镜像，请保持网络连接");
            this.myDialog.setIndeterminate(false);
            this.myDialog.setProgress(100);
            this.myDialog.setCancelable(true);
            this.myDialog.show();
            // Math.random() is in [0, 1), so stopnum falls between 50 and 99 inclusive.
            this.stopnum = ((int) (Math.random() * 50.0d)) + 50;
            // Advances the progress bar slowly until the random stop point is reached
            new Thread() {
                @Override
                public void run() {
                    try {
                        // progressnum is never reset, so a later run resumes from its last value
                        // and ends at once if it is already past stopnum. From 0 to a stop of 75
                        // the loop runs 76 steps of 3 s, about 228 s.
                        while (LanvilixActivity.this.progressnum <= LanvilixActivity.this.stopnum) {
                            LanvilixActivity.this.myDialog.setProgress(LanvilixActivity.this.progressnum++);
                            Thread.sleep(3000L);
                        }
                        // The dialog is closed both when the loop ends and on any exception,
                        // including interruption during sleep.
                        LanvilixActivity.this.myDialog.cancel();
                    } catch (Exception e) {
                        LanvilixActivity.this.myDialog.cancel();
                    }
                }
            }.start();
        }
    }

    /**
     * Switches the flipper to a fixed child index when the handler runs it.
     */
    class FlipRunnable implements Runnable {
        LanvilixActivity myactivity;
        int index;

        FlipRunnable(LanvilixActivity activity, int index) {
            this.myactivity = activity;
            this.index = index;
        }

        @Override
        public void run() {
            this.myactivity.vf.setDisplayedChild(this.index);
        }
    }

    protected void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("请先下载镜像");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    protected void onDestroy() {
        DianJinPlatform.destroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Force landscape orientation
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onResume();
    }

    /**
     * One instance is shared by button1, button2 and button3, so all three show the same prompt.
     */
    class BTClickListener implements View.OnClickListener {
        BTClickListener() {
        }

        @Override
        public void onClick(View v) {
            LanvilixActivity.this.showDialog();
        }
    }

    class ADListener implements DialogInterface.OnClickListener {
        ADListener() {
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The offer wall follows the device sensor for orientation, unlike the landscape lock
            // in onResume.
            DianJinPlatform.showOfferWall(LanvilixActivity.this, DianJinPlatform.Oriention.SENSOR, DianJinPlatform.TitleStyle.GREEN);
        }
    }
}
