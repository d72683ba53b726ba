/*
 * Shows a bid screen for one antique. The price passed in is displayed, the user types a
 * whole-number bid, and AntiqueApi.givePrice sends it with the logged-in user's phone. The field
 * mode holds one of two states: 1 shows the input panel and a submit button, and 2 shows a styled
 * result line and turns the same button into a back action. onCreate reads the intent extras
 * written by start before initViews runs, because setupViews needs them to pick the starting mode.
 * The edit button returns from result mode to input mode.
 */
package com.calrilio.piqiu.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrilio.piqiu.App;
import com.calrilio.piqiu.R;
import com.calrilio.piqiu.api.AntiqueApi;
import com.calrilio.piqiu.api.bean.AuthorizedUser;
import com.calrilio.piqiu.api.bean.UserGivedPrice;
import com.calrilio.piqiu.base.BaseActivity;
import com.calrilio.piqiu.util.MoneyFormatter;
import com.calrilio.piqiu.util.ScreenUtils;

public class BiddingActivity extends BaseActivity implements View.OnClickListener {
    static final String TAG = BiddingActivity.class.getSimpleName();
    String antiqueId;
    private String antiquePrice;
    /**
     * Previous bid read from the intent. It is 0 when none was passed, which keeps the screen in
     * input mode.
     */
    double givenPrice;


    //==============================页面变量======================
    //UI控件
    private View resultPanel;
    private TextView resultText;
    private View editButton;

    private View inputPanel;
    private TextView priceText;
    EditText priceInput;
    TextView hintText;

    private TextView statusText;
    TextView submitButton;
    InputMethodManager inputMethodManager;
    private AuthorizedUser user;
    /**
     * 1. 正在输入， 2查看结果
     */
    int mode = 1;


    /**
     * Extras use the same keys that onCreate reads. When givePrice is null the bid extra is left
     * out, so onCreate reads 0 and the screen opens ready for input.
     */
    public static void start(Context context, String antiqueId, String price, UserGivedPrice givePrice) {
        Intent starter = new Intent(context, BiddingActivity.class);
        starter.putExtra("bundle_key_antique_id", antiqueId);
        starter.putExtra("bundle_key_antique_price", price);
        if (givePrice != null) {
            starter.putExtra("bundle_key_user_gived_price", givePrice.getGivePrice());
        }
        context.startActivity(starter);
    }

    private void initViews() {
        ImageView imageView = (ImageView) findViewById(R.id.product_img);
        // The image spans the screen width less 40dp, and its height is 0.505 of that width. On a
        // 1080 px screen at density 3, the width is 1080 - 120 = 960 and the height is (int) 484.8
        // = 484.
        int width = ScreenUtils.getScreenWidth(this) - ScreenUtils.dpToPx(this, 40.0F);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = (int) ((float) width * 0.505f);
        imageView.setLayoutParams(layoutParams);

        resultPanel = findViewById(R.id.section_result);
        resultText = (TextView) findViewById(R.id.result_text);
        editButton = findViewById(R.id.edit_button);

        inputPanel = findViewById(R.id.section_input);
        priceText = (TextView) findViewById(R.id.price);
        priceInput = (EditText) findViewById(R.id.price_input);
        hintText = (TextView) findViewById(R.id.price_hint);

        statusText = (TextView) findViewById(R.id.status_text);
        submitButton = (TextView) findViewById(R.id.submit_button);


        setListeners();
        setupViews();
    }

    private void setupViews() {
        if (TextUtils.isEmpty(antiquePrice)) {
            priceText.setText(null);

        } else {
            priceText.setText(getResources().getString(R.string.bidding_price, antiquePrice));
        }

        // A positive earlier bid opens the screen straight into result mode.
        if (givenPrice > 0) {
            showResult();
        }
        priceInput.addTextChangedListener(new BiddingPriceWatcher(this));
    }

    private void setListeners() {
        editButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

//=======================用户操作============

    /**
     * 提交出价
     */
    private void submit() {
        // In result mode the submit button acts as a back button.
        if (mode == 2) {
            onBackPressed();
        } else {
            String content = priceInput.getText().toString();
            if (TextUtils.isEmpty(content)) {
                showToastRes(R.string.bidding_price_empty);
            } else {
                // The button is disabled and relabelled before the request, so repeat taps can't
                // send a second bid while this one is pending. The entered text is passed to the
                // callback as typed.
                submitButton.setEnabled(false);
                submitButton.setText(R.string.bidding_status_submitting);
                long price = Long.valueOf(content);
                AntiqueApi.givePrice(user.getPhone(), antiqueId, price, new BiddingBidCallback(this, this, content));
            }
        }
    }


    /**
     * 进入编辑状态
     */
    private void startEditing() {
        // Focus goes to the field before showSoftInput, because the keyboard attaches to the
        // focused view. The old entry is then cleared and the panels swap back to input.
        priceInput.requestFocus();
        inputMethodManager.showSoftInput(priceInput, InputMethodManager.SHOW_FORCED);
        mode = 1;
        priceInput.getText().clear();
        resultPanel.setVisibility(View.GONE);
        inputPanel.setVisibility(View.VISIBLE);
        statusText.setText(R.string.bidding_status_tip);
        submitButton.setEnabled(true);
        submitButton.setText(R.string.bidding_submit);
    }

    /**
     * 显示结果状态
     */
    final void showResult() {
        this.mode = 2;

        // buildResultText reads givenPrice, so givenPrice must already hold the bid to show before
        // this is called.
        buildResultText();
        statusText.setText(R.string.bidding_status_success);
        submitButton.setEnabled(true);
        submitButton.setText(R.string.bidding_back);

        resultPanel.setVisibility(View.VISIBLE);
        inputPanel.setVisibility(View.GONE);
    }

    private void buildResultText() {
        // Clearing first lets repeat calls rebuild the line instead of appending to the old one.
        resultText.setText(null);

        SpannableString spanTextStart = new SpannableString("您出价 ");
        SpannableString spanTextEnd = new SpannableString(" 已完成! ");
        spanTextStart.setSpan(new TextAppearanceSpan(this, R.style.BiddingResultTextNormal), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanTextEnd.setSpan(new TextAppearanceSpan(this, R.style.BiddingResultTextNormal), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The bid is cast to long before formatting, which drops any fraction: 1999.9 shows as
        // 1999.
        String amountText = "\uffe5" + MoneyFormatter.formatMoneyUnit((long) givenPrice, null);
        SpannableString spanText = new SpannableString(amountText);
        spanText.setSpan(new TextAppearanceSpan(this, R.style.BiddingResultTextAmount), 0, amountText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        resultText.append(spanTextStart);
        resultText.append(spanText);
        resultText.append(spanTextEnd);
    }

    //============================system=================================
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edit_button:
                startEditing();
                break;
            case R.id.submit_button:
                submit();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bidding);
        Intent intent = getIntent();
        antiqueId = intent.getStringExtra("bundle_key_antique_id");
        antiquePrice = intent.getStringExtra("bundle_key_antique_price");
        // Extras are read before initViews, which depends on them through setupViews.
        givenPrice = intent.getDoubleExtra("bundle_key_user_gived_price", 0);

        View view = findViewById(R.id.back_button);
        view.setOnClickListener(new LoginCancelClickListener(this));
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The signed-in user supplies the phone number sent with each bid in submit.
        user = App.instance.getAuthUser();
        initViews();
    }


    @Override
    public void onResume() {
        super.onResume();
    }
}
