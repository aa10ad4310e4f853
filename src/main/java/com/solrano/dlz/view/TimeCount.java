package com.solrano.dlz.view;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * Countdown on a "get code" button: while counting the button is disabled and shows the seconds
 * left; on finish it is enabled again with the word it had when the countdown was created.
 */
public class TimeCount extends CountDownTimer {

    private Button btn;
    private CharSequence word;

    public TimeCount(Button btn, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.btn = btn;
        this.word = btn.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        btn.setEnabled(false);
        btn.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        btn.setText(word);
        btn.setEnabled(true);
    }
}
