/*
 * Main screen that hosts a day list fragment and a detail fragment beneath an animated title bar,
 * a bottom bar and a vertical sliding menu. onCreate sets up push, the event bus, analytics,
 * animations and an update check, then posts DelayedInitTask after 500 ms. Views and fragments are
 * assigned only in findViews, so until then handleIntent parks a date in pendingDate, and
 * addFragments later passes it to the day fragment as BUNDLE_KEY_DATE. Price events from the bus
 * update givedPrices and the bid state of the current antique. openBidding starts BiddingActivity,
 * or a login whose result reopens it, and onActivityResult routes request codes 273, 274 and 275.
 */
package com.calrilio.piqiu.activitys;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;

import com.calrilio.piqiu.App;
import com.calrilio.piqiu.R;
import com.calrilio.piqiu.api.AntiqueApi;
import com.calrilio.piqiu.api.bean.Antique;
import com.calrilio.piqiu.api.bean.UserGivedPrice;
import com.calrilio.piqiu.base.BaseActivity;
import com.calrilio.piqiu.fragments.AntiqueDetailFragment;
import com.calrilio.piqiu.fragments.DayAntiqueFragment;
import com.calrilio.piqiu.fragments.listeners.FragmentCallback;
import com.calrilio.piqiu.util.AmountEntry;
import com.calrilio.piqiu.util.AnimationFactory;
import com.calrilio.piqiu.util.BusProvider;
import com.calrilio.piqiu.util.ScreenUtils;
import com.calrilio.piqiu.util.StatusViewHelper;
import com.calrilio.piqiu.prefs.PrefsHelper;
import com.calrilio.piqiu.view.MainBottomLayout;
import com.calrilio.piqiu.view.MainTitleLayout;
import com.calrilio.piqiu.view.menu.VerticalSlidingMenu;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.MobclickAgent.EScenarioType;
import com.umeng.message.PushAgent;
import com.umeng.socialize.UMShareListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class MainActivity extends BaseActivity implements FragmentCallback {
    protected static final String TAG = MainActivity.class.getSimpleName();

    private ProgressBar progressBar;
    /**
     * Tracks whether the bars are shown, so showBottom and hideBottom act only on a real change.
     */
    boolean bottomVisible = true;
    View loadingLayout;


    //主界面
    VerticalSlidingMenu slidingMenu;
    MainTitleLayout titleLayout;
    MainBottomLayout bottomLayout;
    private Animation bottomShowAnim;
    private Animation bottomHideAnim;
    private Animation titleShowAnim;
    private Animation titleHideAnim;
    private View mainContentView;

    DayAntiqueFragment dayFragment;
    AntiqueDetailFragment detailFragment;

    View dayContainer;

    List<Antique> antiques = new ArrayList<Antique>();
    /**
     * Holds a date from a deep link that arrived before dayFragment existed. addFragments passes
     * it to the fragment as an argument.
     */
    private String pendingDate = null;
    /**
     * Latest bid for each antique id, looked up by onPriceEvent and openBidding.
     */
    HashMap<Integer, UserGivedPrice> givedPrices = new HashMap<Integer, UserGivedPrice>();
    Antique currentAntique;
    int pendingRequestCode = 0;


    int launchState = 1;
    /**
     * Right padding of mainContentView, captured on the first onPageChanged call. A value of 0
     * means it hasn't been captured yet.
     */
    int basePaddingRight = 0;
    Handler handler = new MainHandler(this);
    /**
     * Time of the last handled back press, used to drop presses less than a second apart.
     */
    long lastBackTime = 0L;


    /**
     * 根据拍品Id加载拍品信息
     */
    void loadAntique(long antiqueNo) {
        AntiqueApi.getAntiqueStatistics(antiqueNo, new AntiqueRefreshCallback(this, this));
    }

    void handleIntent(Intent intent) {
        // Only ACTION_VIEW intents with the idaixiong scheme are handled. ktype activepage opens
        // the link query parameter in WebViewActivity, and ktype info loads the date query
        // parameter.
        if (intent == null || intent.getAction() == null || !intent.getAction().equals(Intent.ACTION_VIEW)) {
            return;
        }
        Uri uri = intent.getData();
        if (uri != null && uri.getScheme() != null && uri.getScheme().equals("idaixiong")) {
            String ktype = uri.getQueryParameter("ktype");
            if ("activepage".equals(ktype)) {
                String link = uri.getQueryParameter("link");
                WebViewActivity.open(this, link, "");
            }
            if ("info".equals(ktype)) {
                String date = uri.getQueryParameter("date");
                // Before addFragments runs there is no fragment to load into, so the date waits in
                // pendingDate.
                if (dayFragment == null) {
                    pendingDate = date;
                } else {
                    loadDate(date);
                }
            }
        }
    }


    @Subscribe
    public void onPriceEvent(AmountEntry amountEntry) {
        // A null event is ignored. A cached entry is updated in place and redrawn. An unknown
        // antique id triggers a fetch, which loadUserPrice sends only for a valid user.
        if (amountEntry != null) {
            UserGivedPrice userGivedPrice = givedPrices.get(amountEntry.antiqueId);
            if (userGivedPrice != null) {
                userGivedPrice.setGivePrice(amountEntry.amount);
                updateBidState(userGivedPrice);
            } else {
                loadUserPrice(amountEntry.antiqueId);
            }
        }
    }

    void updateBidState(UserGivedPrice userGivedPrice) {
        // Only the antique on screen that has a price tag is changed. A nonzero bid marks it as
        // bid in both the bottom bar and the detail button, and currentAntique must be set before
        // this runs.
        if (userGivedPrice.getAid() == currentAntique.getAid() && currentAntique.isPriceTag()) {
            bottomLayout.setBidded(userGivedPrice.getGivePrice() != 0);
            detailFragment.updateButtonText(userGivedPrice.getGivePrice() != 0);
        }
    }

    @Override
    public void onPageChanged(int width) {
        if (basePaddingRight == 0) {
            basePaddingRight = mainContentView.getPaddingRight();
        }
        // Right padding becomes the base plus width, and negative widths count as 0. With a base
        // of 16, a width of 120 gives 136 and a width of -5 gives 16.
        if (width >= 0) {
            mainContentView.setPadding(mainContentView.getPaddingLeft(), mainContentView.getPaddingTop(),
                    basePaddingRight + width, mainContentView.getPaddingBottom());
        } else {
            mainContentView.setPadding(mainContentView.getPaddingLeft(), mainContentView.getPaddingTop(),
                    basePaddingRight + 0, mainContentView.getPaddingBottom());
        }
    }

    private void loadDate(String date) {
        loadingLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        // While the overlay is shown, progress is set to a random value from 1 to 100 taken from
        // randomProgress.
        progressBar.setProgress(randomProgress());

        slidingMenu.closeMenu(false);
        // Needs dayFragment, which handleIntent checks before calling this.
        dayFragment.loadDate(date, "", false);
    }

    @Override
    public void onAntiqueSelected(Antique antique, int direction) {
        // If the loading overlay is still up, it fades from opaque to transparent over 1000 ms
        // with MainHideAnimationListener attached.
        if (loadingLayout.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.VISIBLE);
            Animation animation = AnimationFactory.fadeAnimation(1000, 1f, 0.0f);
            animation.setAnimationListener(new MainHideAnimationListener(this));
            loadingLayout.startAnimation(animation);
        }
        if (antique != null) {
            // Message 4 is removed before it is resent, so only one stays pending and it fires 2 s
            // after the latest selection rather than the first.
            handler.removeMessages(4);
            handler.sendEmptyMessageDelayed(4, 1000 * 2);
            // Direction 0 skips the switch animation, and a negative direction passes true to both
            // bars.
            if (direction != 0) {
                titleLayout.startSwicherAnim(direction < 0);
                bottomLayout.startSwicherAnim(direction < 0);
            }
            // The antique itself is applied 400 ms later through AntiqueUpdateRunnable.
            titleLayout.postDelayed(new AntiqueUpdateRunnable(this, antique), 400);

        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        // While the fragment loads, the bars are hidden and the menu can't be scrolled.
        if (isLoading) {
            hideBottom();
        } else {
            showBottom();
        }
        slidingMenu.setScrollable(!isLoading);
    }


    private int randomProgress() {
        // nextInt(100) yields 0 to 99, so the result is 1 to 100.
        return new Random().nextInt(100) + 1;
    }

    private void setupPush() {
        PushAgent pushAgent = PushAgent.getInstance(this);
        pushAgent.enable();
        pushAgent.setNotificationClickHandler(new PushClickHandler(this));
    }

    private void startLogin(int requestCode) {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivityForResult(intent, requestCode);
    }


    private void setupGuide() {
        // The guide shows while the show_main_guide preference is true, which is the default.
        // Otherwise the view is removed from its parent, and in both cases it gets a click
        // listener first.
        boolean show = PrefsHelper.getBoolean(this, "show_main_guide", true);
        View view = findViewById(R.id.guide);
        view.setOnClickListener(new PlaceholderClickListener(this));
        if (show) {
            view.setVisibility(View.VISIBLE);
            View knowButton = findViewById(R.id.know_button);
            knowButton.setOnClickListener(new GuideDismissListener(this, view));
        } else {
            StatusViewHelper.removeFromParent(view);
        }
    }


    final void openBidding() {
        if (App.instance.isUserValid()) {
            // The cached bid may be null. BiddingActivity.start then leaves it out, and the bid
            // screen opens for input.
            UserGivedPrice userGivedPrice = givedPrices.get(currentAntique.getAid());
            BiddingActivity.start(this, String.valueOf(currentAntique.getAid()),
                    String.valueOf(currentAntique.getPrice()), userGivedPrice);
        } else {
            // Request 275 returns to onActivityResult, which calls openBidding again after a
            // successful login.
            startLogin(275);
        }
    }


    final void loadUserPrice(int antiqueId) {
        if (App.instance.isUserValid()) {
            AntiqueApi.getUserRecentGivePrice(App.instance.getAuthUser().getPhone(), antiqueId, new UserGivedPriceCallback(this, this));
        }
    }

    private void setupAnalytics() {
        MobclickAgent.setScenarioType(getApplicationContext(), EScenarioType.E_UM_NORMAL);
    }

    private void addFragments() {

        dayFragment = new DayAntiqueFragment();
        Bundle bundle = new Bundle();
        // pendingDate may be null when no deep link arrived first.
        bundle.putString("BUNDLE_KEY_DATE", pendingDate);
        dayFragment.setArguments(bundle);
        dayFragment.setListener(this);
        FragmentManager fm = getSupportFragmentManager();
        // Each fragment is added in its own transaction to its own container.
        FragmentTransaction dayTransaction = fm.beginTransaction();
        dayTransaction.add(R.id.day_container, dayFragment, DayAntiqueFragment.class.getSimpleName());
        dayTransaction.commit();


        detailFragment = new AntiqueDetailFragment();
        FragmentTransaction detailTransaction = fm.beginTransaction();
        detailTransaction.add(R.id.vip_container, detailFragment, AntiqueDetailFragment.class.getSimpleName());
        detailTransaction.commit();
    }


    final void findViews() {
        loadingLayout = findViewById(R.id.splash_layout);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.setProgress(randomProgress());
        titleLayout = (MainTitleLayout) findViewById(R.id.title_layout);
        bottomLayout = (MainBottomLayout) findViewById(R.id.pin_view);
        // Fragments are created here before setupListeners runs, because setupListeners needs
        // detailFragment to exist.
        addFragments();


        slidingMenu = (VerticalSlidingMenu) findViewById(R.id.slidingmenulayout);
        slidingMenu.setWrapperContentPaddingTop(ScreenUtils.dpToPx(this, 51.0F));
        slidingMenu.setOnScrollChangeListener(new MainScrollListener(this));
        slidingMenu.setOnMenuOpenStateChangeListener(new MenuStateListener(this));
        dayContainer = findViewById(R.id.day_container);
        setupListeners();
    }

    private void setupListeners() {
        titleLayout.setOnMenuClickListener(new MenuOpenClickListener(this));
        titleLayout.setOnShareClickListener(new SharePopupClickListener(this));
        MainPageCallback pageCallback = new MainPageCallback(this);
        // One MainPageCallback serves both the bottom bar's bid request and the detail fragment.
        bottomLayout.setOnRequestBiddingListener(pageCallback);
        detailFragment.setListener(pageCallback);
    }


    private void loadAnimations() {
        bottomShowAnim = AnimationUtils.loadAnimation(this, R.anim.push_in_bottom_up);
        bottomHideAnim = AnimationUtils.loadAnimation(this, R.anim.push_out_bottom_down);
        // With fill-after off, the views return to their laid-out state once an animation ends.
        bottomHideAnim.setFillAfter(false);
        bottomShowAnim.setFillAfter(false);
        titleShowAnim = AnimationUtils.loadAnimation(this, R.anim.push_in_top_down);
        titleHideAnim = AnimationUtils.loadAnimation(this, R.anim.push_out_top_up);
        // Only the title hide animation carries a listener, MainHideViewsAnimationListener.
        titleHideAnim.setAnimationListener(new MainHideViewsAnimationListener(this));
        titleShowAnim.setFillAfter(false);
        titleHideAnim.setFillAfter(false);
    }

    private void checkUpdate() {
        AntiqueApi.getVersionCode(new UpdateCallback(this, this));
    }

    public void showBottom() {
        if (!bottomVisible) {
            bottomVisible = true;
            // All three views are made visible before the show animations start.
            mainContentView.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            titleLayout.setVisibility(View.VISIBLE);
            bottomLayout.startAnimation(bottomShowAnim);
            titleLayout.startAnimation(titleShowAnim);
        }
    }

    public void hideBottom() {
        if (bottomVisible) {
            bottomVisible = false;
            // mainContentView goes away at once, while the bars are only animated and their
            // visibility isn't changed here.
            mainContentView.setVisibility(View.GONE);
            bottomLayout.startAnimation(bottomHideAnim);
            titleLayout.startAnimation(titleHideAnim);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("result", "onActivityResult");
        // Request 273 with data loads the returned date. Request 274 opens MouthAntiqueActivity,
        // whose result comes back under 273, and request 275 retries openBidding after login.
        if ((requestCode == 273) && resultCode == Activity.RESULT_OK && data != null) {
            loadDate(data.getStringExtra("date"));
        } else if (requestCode == 274 && resultCode == Activity.RESULT_OK) {
            MouthAntiqueActivity.start(this, 273);
        } else if (requestCode == 275 && resultCode == Activity.RESULT_OK) {
            openBidding();
        }
    }

    @Override
    public void onBackPressed() {
        // Presses within 1000 ms of the previous one are dropped. Otherwise an open menu closes
        // first, a day fragment with a left page consumes the press, and hidden bars are shown
        // again. Only when none of these apply does the default back action run.
        if (System.currentTimeMillis() - lastBackTime < 1000) {
            return;
        }
        lastBackTime = System.currentTimeMillis();
        if (slidingMenu.menuOpened()) {
            slidingMenu.closeMenu(true);
        } else if (dayFragment != null && dayFragment.hasLeftPage()) {
        } else {

            if (!bottomVisible) {
                showBottom();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupPush();
        BusProvider.getBus().register(this);
        final int flag = getIntent().getFlags();
        // When the intent carries the brought-to-front flag, this instance finishes at once, after
        // the bus registration that onDestroy undoes.
        if ((flag & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        } else {
            setContentView(R.layout.activity_main);
            setupGuide();
            mainContentView = findViewById(R.id.main_content_view);
            mainContentView.setOnClickListener(new MainContentClickListener(this));
            setupAnalytics();
            loadAnimations();

            if (launchState == 0) {
                onPriceEvent(null);
            }

            checkUpdate();
            // The rest of the setup is deferred by 500 ms through DelayedInitTask.
            handler.postDelayed(new DelayedInitTask(this), 500);
        }
    }

    @Override
    protected void onDestroy() {
        // Clears every pending message and callback, including a DelayedInitTask that hasn't run
        // yet.
        handler.removeCallbacksAndMessages(null);
        BusProvider.getBus().unregister(this);

        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Deep links that reach a running instance are handled here.
        handleIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    UMShareListener shareListener = new ShareResultListener(this);
}
