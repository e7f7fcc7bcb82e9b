package org.apache;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import sdk.ads.core.util.AdHelper;

import com.denachina.aurora.R;

public class BlackActivity extends Activity {
    @SuppressLint("StaticFieldLeak")
    public static Button accelerateButton;
    @SuppressLint("StaticFieldLeak")
    public static Button startButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout rootView = new RelativeLayout(this);
        RelativeLayout.LayoutParams rootView_lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rootView.setLayoutParams(rootView_lp);
        setContentView(rootView);


        accelerateButton = new Button(this);
        startButton = new Button(this);

        //加速按钮
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 210);
        lp1.bottomMargin = 450;
        lp1.leftMargin = 150;
        lp1.rightMargin = 150;
        lp1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        lp1.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        accelerateButton.setLayoutParams(lp1);
        accelerateButton.setTextSize(18);
        accelerateButton.setTextColor(Color.parseColor("#FFFFFF"));
        accelerateButton.setText("立即加速");
        int fillColor1 = Color.parseColor("#577FF7");
        GradientDrawable gd1 = new GradientDrawable();
        gd1.setColor(fillColor1);
        gd1.setCornerRadius(15);
        gd1.setStroke(1, fillColor1);
        accelerateButton.setBackground(gd1);

        //启动按钮
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 210);
        lp2.bottomMargin = 150;
        lp2.leftMargin = 150;
        lp2.rightMargin = 150;
        lp2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        lp2.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        startButton.setLayoutParams(lp2);
        startButton.setTextSize(18);
        startButton.setTextColor(Color.parseColor("#FFFFFF"));
        startButton.setText("启动软件");
        int fillColor2 = Color.GRAY;
        GradientDrawable gd2 = new GradientDrawable();
        gd2.setColor(fillColor2);
        gd2.setCornerRadius(15);
        gd2.setStroke(1, fillColor2);
        startButton.setBackground(gd2);


        accelerateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accelerateButton.setText("已加速");
                int fillColor2 = Color.GRAY;
                GradientDrawable gd2 = new GradientDrawable();
                gd2.setColor(fillColor2);
                gd2.setCornerRadius(15);
                gd2.setStroke(1, fillColor2);
                accelerateButton.setBackground(gd2);
                int fillColor1 = Color.parseColor("#577FF7");
                GradientDrawable gd1 = new GradientDrawable();
                gd1.setColor(fillColor1);
                gd1.setCornerRadius(15);
                gd1.setStroke(1, fillColor1);
                startButton.setBackground(gd1);
            }
        });

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHelper.showRewardVideoAd("");
            }
        });


        RelativeLayout relativeLayout = new RelativeLayout(this);
        RelativeLayout.LayoutParams lp_bg = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(lp_bg);
        relativeLayout.setBackgroundResource(R.drawable.tt_black_bg);


        rootView.addView(relativeLayout);
        rootView.addView(startButton);
        rootView.addView(accelerateButton);

        showInitProgress();

    }


    public final void showInitProgress() {
        final ProgressDialog progressDialog = new ProgressDialog(BlackActivity.this);
        progressDialog.setProgress(0);
        progressDialog.setTitle("初始化加速组件");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.show();
        new Thread(new Runnable() {
            public void run() {
                int i = 0;
                while (i < 100) {
                    try {
                        Thread.sleep(100);
                        i = i + 5;
                        progressDialog.setProgress(i);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                progressDialog.cancel();
            }
        }).start();


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

}
