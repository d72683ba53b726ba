/*
 * Phone-number sign-in with an SMS code. The user enters an 11-digit number, requestCode validates
 * it and asks AntiqueApi for a code, and login sends the number, the typed code and the app's
 * registration id to AntiqueApi.checkVerifyCode. requestState moves from STATE_REQUEST_CODE to
 * STATE_LOGIN once a code is requested, and isSubmitting guards login against repeat taps. An SMS
 * broadcast receiver is registered in onCreate and removed in onDestroy. LoginHandler gets message
 * 0 when a code is requested and message 1 one second after a failed phone check.
 */
package com.calrilio.piqiu.activitys;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.calrilio.piqiu.App;
import com.calrilio.piqiu.R;
import com.calrilio.piqiu.api.AntiqueApi;
import com.calrilio.piqiu.base.BaseActivity;
import com.calrilio.piqiu.util.PhoneUtils;
import com.calrilio.piqiu.util.PhoneValidator;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    static final String TAG = LoginActivity.class.getSimpleName();


    /**
     * requestCode runs only while this equals STATE_REQUEST_CODE. Other taps return early until it
     * is set back.
     */
    int requestState = STATE_REQUEST_CODE;
    static final int STATE_REQUEST_CODE = 0x101;
    private static final int STATE_LOGIN = 0X102;


    /**
     * Starts at 900 seconds (15 × 60) and is reset to 90 each time a code is requested.
     */
    int countdownSeconds = 15 * 60;
    boolean isSubmitting = false;
    private SmsCodeReceiver smsReceiver;


    String phone;

    EditText phoneInput;
    View clearButton;


    View codeContainer;
    TextView getCodeButton;
    EditText codeInput;

    TextView submitButton;

    InputMethodManager inputMethodManager;
    private View backButton;
    Handler handler = new LoginHandler(this);

    private void initViews() {
        String savedPhone = PhoneUtils.getPhoneNumber(this);

        codeContainer = findViewById(R.id.code_container);

        getCodeButton = (TextView) findViewById(R.id.get_code);
        phoneInput = (EditText) findViewById(R.id.phone);
        phoneInput.setText(savedPhone);
        clearButton = findViewById(R.id.clear_phone);
        codeInput = (EditText) findViewById(R.id.code);
        submitButton = (TextView) findViewById(R.id.submit);
        setListeners();
    }


    private void setListeners() {
        getCodeButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        phoneInput.addTextChangedListener(new LoginPhoneWatcher(this));
        codeInput.addTextChangedListener(new LoginPasswordWatcher(this));
    }


    private boolean validatePhone() {
        // The number must be non-empty, exactly 11 characters long and pass PhoneValidator. On
        // failure a toast is shown and message 1 is posted to the handler after 1000 ms.
        if (TextUtils.isEmpty(phone) || phone.length() != 11 || !PhoneValidator.isValid(phone)) {
            showToastRes(R.string.login_error_phone);
            handler.sendEmptyMessageDelayed(1, 1000);
            return false;
        }
        return true;
    }

    private void requestCode() {
        if (requestState != STATE_REQUEST_CODE) {
            return;
        }
        codeContainer.setVisibility(View.VISIBLE);
        submitButton.setEnabled(false);
        submitButton.setText(R.string.login_auth_code_requesting);
        // The trimmed text is kept in the phone field, and login later checks that field.
        phone = phoneInput.getText().toString().trim();
        if (validatePhone()) {
            // The state switches before the network call, so further taps on the code button
            // return early.
            requestState = STATE_LOGIN;
            countdownSeconds = 90;
            // Message 0 is sent at once, and onDestroy removes any pending copies of it.
            handler.sendEmptyMessage(0);
            AntiqueApi.getVerifyCode(phone, new AuthCodeCallback(this, this));
        }
    }

    /**
     * 用户登录
     */
    private void login() {
        if (isSubmitting) {
            return;
        }
        // validatePhone checks the phone field rather than the current text of phoneInput.
        if (validatePhone()) {
            // The flag is set before the request, so a second tap returns at the top of login
            // while this one is pending.
            isSubmitting = true;
            String verifyCode = codeInput.getText().toString();
            AntiqueApi.checkVerifyCode(phone, verifyCode, App.instance.getRegistrationId(), new AuthCallback(this, this));
        }

    }

//===============================================

    private void registerSmsReceiver() {
        // 接受短信的意图
        IntentFilter filter = new IntentFilter();
        // Listens for the system broadcast of incoming SMS and passes it to SmsCodeReceiver.
        filter.addAction("android.provider.Telephony.SMS_RECEIVED");
        smsReceiver = new SmsCodeReceiver(this);
        registerReceiver(smsReceiver, filter);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_code:
                requestCode();
                break;
            case R.id.clear_phone:
                phoneInput.getText().clear();
                break;
            case R.id.submit:
                login();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(new LoginCancelClickListener(this));
        TextView titleView = (TextView) findViewById(R.id.title);
        titleView.setText("登录");

        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        registerSmsReceiver();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeMessages(0);

        // unregisterReceiver throws if the receiver isn't registered. The catch absorbs that, and
        // nulling the field prevents a second attempt.
        try {
            if (smsReceiver != null) {
                unregisterReceiver(smsReceiver);
                smsReceiver = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onPause() {
        // The keyboard is hidden before the activity leaves the foreground.
        inputMethodManager.hideSoftInputFromWindow(phoneInput.getWindowToken(), 0);
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        // LoginFocusRunnable is posted on phoneInput's queue and runs 500 ms after resume.
        phoneInput.postDelayed(new LoginFocusRunnable(this), 500);
    }
}
