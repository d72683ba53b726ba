/*
 * Screen that takes a phone number, asks the API to text a verification code, and sends the
 * entered code back for checking. onCreateView inflates the layout, registers an SMS receiver and
 * wires click and text listeners, and onDestroyView undoes the receiver and countdown. The send
 * button validates the number, moves step from 0x0101 to 0x0102, starts the countdown through
 * handler message 0 and requests the code. The confirm button submits the code against the number
 * captured at send time, with the verifying flag blocking repeat submissions while it is set.
 */
package com.calrilio.piqiu.fragments;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.calrilio.piqiu.App;
import com.calrilio.piqiu.R;
import com.calrilio.piqiu.api.AntiqueApi;
import com.calrilio.piqiu.util.PhoneUtils;
import com.calrilio.piqiu.util.PhoneValidator;
import com.calrilio.piqiu.base.BaseFragment;

public class AuthFragment extends BaseFragment implements View.OnClickListener {
    protected static final String TAG = AuthFragment.class.getSimpleName();

    InputMethodManager inputMethodManager;
    AuthListener listener;
    private SmsReceiver smsReceiver;
    View phoneContainer, clearPhoneButton;
    TextView sendCodeButton, confirmButton;
    EditText phoneEditText, codeEditText;
    String phoneNumber;
    /**
     * sendCode only acts while step holds 0x0101 and switches it to 0x0102 on a valid number, so
     * later presses are ignored until something sets it back.
     */
    int step = 0x0101;
    /**
     * The initial 900 seconds is never used by sendCode, which sets countdown to 90 before posting
     * the first countdown message.
     */
    int countdown = 15 * 60;
    boolean verifying = false;

    Handler handler = new AuthCountdownHandler(this);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_auth, null);
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Registered with each view, as onDestroyView unregisters it.
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.provider.Telephony.SMS_RECEIVED");
        smsReceiver = new SmsReceiver(this);
        getActivity().registerReceiver(smsReceiver, filter);

        initViews(view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears countdown messages queued by sendCode; the delayed message 1 posted by
        // validatePhone is not removed here.
        handler.removeMessages(0);
        // The receiver is nulled after unregistering so a second call skips it, and any exception
        // from unregistering is only printed.
        try {
            if (smsReceiver != null) {
                getActivity().unregisterReceiver(smsReceiver);
                smsReceiver = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        // Needs onCreateView to have run, since phoneEditText and inputMethodManager are assigned
        // there.
        inputMethodManager.hideSoftInputFromWindow(phoneEditText.getWindowToken(), 0);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The keyboard is opened through a runnable posted 500 ms later rather than directly.
        phoneEditText.postDelayed(new ShowKeyboardRunnable(this), 500);
    }

    public void setListener(AuthListener listener) {
        this.listener = listener;
    }

    private void initViews(View view) {
        // This local shadows the phoneNumber field, which stays null until sendCode copies the
        // trimmed text into it.
        String phoneNumber = PhoneUtils.getPhoneNumber(getActivity());

        phoneContainer = view.findViewById(R.id.f_auth_phone_container);
        sendCodeButton = (TextView) view.findViewById(R.id.f_auth_send_code_button);
        phoneEditText = (EditText) view.findViewById(R.id.f_auth_phone_edit_text);
        phoneEditText.setText(phoneNumber);
        clearPhoneButton = view.findViewById(R.id.f_auth_clear_phone_button);
        codeEditText = (EditText) view.findViewById(R.id.f_auth_code_edit_text);
        confirmButton = (TextView) view.findViewById(R.id.f_auth_confirm_button);

        setListeners();
    }

    private void setListeners() {
        sendCodeButton.setOnClickListener(this);
        clearPhoneButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        phoneEditText.addTextChangedListener(new PhoneTextWatcher(this));
        codeEditText.addTextChangedListener(new CodeTextWatcher(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.f_auth_send_code_button:
                sendCode();
                break;
            case R.id.f_auth_clear_phone_button:
                phoneEditText.getText().clear();
                break;
            case R.id.f_auth_confirm_button:
                verifyCode();
                break;
        }
    }

    private void verifyCode() {
        // validatePhone checks the field set by sendCode, not the current text, so confirming
        // before any send fails validation with a toast.
        if (!verifying && validatePhone()) {
            verifying = true;
            String code = codeEditText.getText().toString();
            AntiqueApi.checkVerifyCode(phoneNumber, code, App.instance.getRegistrationId(),
                    new VerifyCodeCallback(this, this));
        }
    }

    private void sendCode() {
        if (step == 0x0101) {
            // Confirm is disabled on every press while step is 0x0101, even when the number then
            // fails validation.
            confirmButton.setEnabled(false);
            confirmButton.setText(R.string.fragment_auth_confirm_button_disabled);
            phoneNumber = phoneEditText.getText().toString().trim();
            if (validatePhone()) {
                // step and countdown change before the request is made, so taps during the request
                // fall through the step check.
                step = 0x0102;
                countdown = 90;
                // message 0 drives the countdown
                handler.sendEmptyMessage(0);
                AntiqueApi.getVerifyCode(phoneNumber, new SendCodeCallback(this, this));
            }
        }
    }

    private boolean validatePhone() {
        boolean isValid = true;
        // A number must be exactly 11 characters and pass PhoneValidator; for example a
        // 10-character number fails on length alone, shows the toast and queues message 1 one
        // second later.
        if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() != 11 || !PhoneValidator.isValid(phoneNumber)) {
            showToastRes(R.string.auth_please_enter_valid_mobile_phone_number);
            handler.sendEmptyMessageDelayed(1,
                    1000);
            isValid = false;
        }
        return isValid;
    }
}
