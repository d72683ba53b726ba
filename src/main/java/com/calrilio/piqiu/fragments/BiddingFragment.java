/*
 * Lets the logged-in user offer a price for one antique and shows the offer once it is made. The
 * antique id, the current price and any earlier offer arrive as fragment arguments in
 * onCreateView, which then builds the views through initViews and updateView. The int state
 * switches the submit button's role: in state 1 it sends the typed price through
 * AntiqueApi.givePrice, and in state 2 it closes the screen. resetInput returns to the input panel
 * with state 1, and showBidResult shows the offered price with state 2.
 */
package com.calrilio.piqiu.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrilio.piqiu.App;
import com.calrilio.piqiu.R;
import com.calrilio.piqiu.api.AntiqueApi;
import com.calrilio.piqiu.api.bean.AuthorizedUser;
import com.calrilio.piqiu.base.BaseFragment;
import com.calrilio.piqiu.util.MoneyFormatter;
import com.calrilio.piqiu.util.ScreenUtils;

public class BiddingFragment extends BaseFragment implements View.OnClickListener {

    protected final static String TAG = BiddingFragment.class.getSimpleName();

    //The logged in user
    private AuthorizedUser user;
    //The bidding status text.
    private TextView statusText;
    //Bidding panel displays the user's offered price.
    private View bidPanel;
    //To display the user's offered price
    private TextView historyText;
    //To display the current item price
    private TextView currentPriceText;
    //Hint text view
    TextView hintText;
    //Button to reset user input
    private View resetButton;
    //Bid input container
    private View inputPanel;
    //Used to show the soft keyboard
    InputMethodManager inputMethodManager;

    /**
     * The antique id of the current bidding item
     */
    String antiqueId;
    /**
     * The antique price of the current bidding item
     */
    private long antiquePrice;
    /**
     * The price the user already gave, 0 if none
     */
    double userGivenPrice;

    /**
     * To handle user input value
     */
    EditText priceInput;
    /**
     * To submit user offered price
     */
    TextView submitButton;

    /**
     * Fills the current-price line and, when an earlier offer was passed in, opens straight into
     * the result view; it runs once, from initViews, after all views are looked up.
     */
    private void updateView() {

        // A price of 0 is the argument default, meaning no price was given, so the line is left
        // empty instead of showing a formatted zero.
        if (antiquePrice == 0) {
            currentPriceText.setText(null);
        } else {
            currentPriceText.setText(getResources().getString(R.string.bidding_current_price, MoneyFormatter.formatMoneyUnit(antiquePrice, null)));
        }
        if (userGivenPrice > 0) {
            showBidResult();
        }

        // The watcher is registered once per created view, since updateView runs only from
        // initViews.
        priceInput.addTextChangedListener(new BiddingPriceWatcher(this));
    }

    private void initViews(View parentView) {
        ImageView imageView = (ImageView) parentView.findViewById(R.id.bidding_image);
        // The banner fills the screen width less 40dp; for example, a 1080px-wide screen at
        // density 3 gives 1080 - 120 = 960px wide and (int)(960 * 0.505) = 484px high.
        int width = ScreenUtils.getScreenWidth(getActivity()) - ScreenUtils.dpToPx(getActivity(), 40);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        params.width = width;
        params.height = (int) (width * 0.505f);
        imageView.setLayoutParams(params);

        bidPanel = parentView.findViewById(R.id.panel_view);
        historyText = (TextView) parentView.findViewById(R.id.txt_user_price);

        resetButton = parentView.findViewById(R.id.txt_fb_reset);
        inputPanel = parentView.findViewById(R.id.panel_input);
        currentPriceText = (TextView) parentView.findViewById(R.id.txt_current_price);
        priceInput = (EditText) parentView.findViewById(R.id.txt_input);
        hintText = (TextView) parentView.findViewById(R.id.txt_hint);
        statusText = (TextView) parentView.findViewById(R.id.txt_bidding_status);
        submitButton = (TextView) parentView.findViewById(R.id.txt_fb_submit);
        bindClickListeners();
        updateView();
    }

    private void bindClickListeners() {
        resetButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    /**
     * Submit the bidding request with the user given price
     */
    private void submitBid() {
        // State 2 means the offer is already shown and the button reads as a back action, so the
        // click leaves the screen instead of sending again.
        if (state == 2) {
            getActivity().onBackPressed();
        } else {
            String price = priceInput.getText().toString();
            // An empty field is refused with a toast and no request; nothing else is checked
            // before the text is turned into a long.
            if (TextUtils.isEmpty(price)) {
                showToastRes(R.string.tip_bid_cannot_empty);
            } else {
                // The button is disabled and relabelled before the request goes out, so a second
                // tap cannot send the same offer again while it is pending.
                submitButton.setEnabled(false);
                submitButton.setText(R.string.txt_fb_submitting);

                // The raw typed text goes to the response handler along with this fragment, which
                // is passed for both of its first two arguments.
                AntiqueApi.givePrice(user.getPhone(), antiqueId, Long.valueOf(price), new BidResponseHandler(this, this, price));
            }
        }
    }

    //Current state of the view
    int state = 1;

    /**
     * Reset the user input and show the input panel again
     */
    private void resetInput() {
        // Focusing the field before asking for the keyboard ties the forced soft keyboard to the
        // price input; inputMethodManager is set in onCreateView, so this must run after the view
        // is created.
        priceInput.requestFocus();
        inputMethodManager.showSoftInput(priceInput, InputMethodManager.SHOW_FORCED);
        state = 1;
        priceInput.getText().clear();
        bidPanel.setVisibility(View.GONE);
        inputPanel.setVisibility(View.VISIBLE);
        statusText.setText(R.string.txt_fb_hint);

        submitButton.setEnabled(true);
        submitButton.setText(R.string.txt_fb_submit);
    }

    /**
     * Show user given price.
     */
    final void showBidResult() {
        // Reached from updateView when an earlier offer exists; state 2 makes the next submit
        // click go back.
        state = 2;
        buildResultText();
        statusText.setText(R.string.txt_fb_submitted);
        submitButton.setEnabled(true);
        submitButton.setText(R.string.txt_fb_submitted_back);

        bidPanel.setVisibility(View.VISIBLE);
        inputPanel.setVisibility(View.GONE);

    }

    /**
     * Rebuilds the result line from scratch; clearing the text first keeps repeated calls from
     * stacking copies of the message.
     */
    private void buildResultText() {
        historyText.setText(null);
        SpannableString stringStart = new SpannableString("您出价 ");
        SpannableString stringEnd = new SpannableString(" 已完成! ");
        // The start span covers all four characters of its text, while the end span covers the
        // first five of its six characters, leaving the trailing space unstyled.
        stringStart.setSpan(new TextAppearanceSpan(getActivity(), R.style.TextStyle_Grey14), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringEnd.setSpan(new TextAppearanceSpan(getActivity(), R.style.TextStyle_Grey14), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The offered price is cut to a whole number before formatting, so 1234.9 is shown as
        // 1234.
        String price = "￥" + MoneyFormatter.formatMoneyUnit((long) userGivenPrice, null);
        SpannableString priceStr = new SpannableString(price);

        priceStr.setSpan(new TextAppearanceSpan(getActivity(), R.style.TextStyle_Grey12), 0, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        historyText.append(stringStart);
        historyText.append(priceStr);
        historyText.append(stringEnd);
    }

    @Override
    public void onClick(View v) {
        // Only the reset and submit views are wired to this listener in bindClickListeners, so no
        // other id reaches here.
        switch (v.getId()) {
            case R.id.txt_fb_reset:
                resetInput();
                break;
            case R.id.txt_fb_submit:
                submitBid();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The arguments bundle is required, because it is read without a null check; a missing
        // price key defaults to 0, which updateView reads as no current price or no earlier offer.
        Bundle bundle = getArguments();
        antiqueId = bundle.getString("bundle_key_antique_id");
        antiquePrice = bundle.getLong("bundle_key_antique_price", 0);
        userGivenPrice = bundle.getDouble("bundle_key_user_gived_price", 0);
        user = App.instance.getAuthUser();
        View parentView = inflater.inflate(R.layout.fragment_bidding, null);
        initViews(parentView);
        return parentView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
