/*
 * Shows one company's details. onCreate looks up and wires every view, builds the shared query map
 * from the intent extras, a deep-link URI and the login parameters, then calls loadCompany.
 * loadCompany fetches the company asynchronously; on success it stores the result in this activity
 * and in CompanyHolder, then showCompany fills the screen. showCompany decodes the text fields and
 * lays out the optional banner, link, title and photo sections, then makes the content visible.
 * The bottom-bar button toggles the saved state through saveCompany or unsaveCompany, and each of
 * those posts a CompanySaveEvent on EventBus when it succeeds.
 */
package com.m104;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

import org.greenrobot.eventbus.EventBus;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.e104.apis.callback.BaseRetrofitCallBack;
import com.e104.apis.model.BaseResult;
import com.e104.apis.services.CompanyService;
import com.e104.apis.utils.RetrofitManager;
import com.e104.entity.company.Company;
import com.e104.entity.company.CompanySaveAction;
import com.e104.entity.job.sub.EnvPic;
import com.m104.map.ShowMapActivity;
import com.m104.search.CompanyOpportunityListActivity;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

import unnamed.SqlDatabase;
import unnamed.CompanyHolder;
import unnamed.LoginLauncher;
import unnamed.ErrorAwareCallBack;
import unnamed.WebViewHolder;
import unnamed.Base64Decoder;
import unnamed.ComeFromLabel;
import unnamed.GoogleAnalyticsTracker;
import unnamed.NetworkUtil;
import unnamed.UpdateCheckTask;
import unnamed.RequestParams;
import unnamed.CompanySaveEvent;
import com.bumptech.glide.Glide;
import unnamed.ApiConfig;
import unnamed.RequestEncoder;

/**
 * The activity keeps one loaded Company and one query map. The map is filled in onCreate,
 * refreshed with login parameters in onResume, and passed unchanged to the load, save and unsave
 * requests, so keys added or removed here affect every later request.
 */
public class CompanyDetailActivity extends BaseActivity {
// ------------------------------ FIELDS ------------------------------

    private Context context;
    /**
     * These defaults are replaced in onCreate by initTrackingNames, which adds the come-from label
     * to both names before any tracking call runs.
     */
    private String trackingPage = "company", trackingTitle = "Company";

    /**
     * This flag is only ever set to false, at the end of showCompany.
     */
    private boolean loading = false;

    private ViewSwitcher viewSwitcher;
    private ScrollView scrollView;
    private RelativeLayout bannerLayout;
    private ImageView bannerImage;
    /**
     * The pixel distance used by the last expandBanner. collapseBanner subtracts this same value
     * from the padding, so it must not change between an expand and the collapse that follows it.
     */
    private int bannerSlideDistance;
    private ImageView bannerExpandArrow;
    /**
     * Set to true only when expandBanner actually animates, so a tap that finds nothing to slide
     * leaves the arrow ready to try expanding again.
     */
    private boolean bannerExpanded;
    private EnvPic[] envPics;
    /**
     * Index into envPics of the photo on screen. showCompany resets it to 0, and the prev and next
     * handlers keep it within 0 to envPics.length - 1.
     */
    private int envPicIndex;

    // company data starts here
    private Company company;

    private TextView nameText, introHeader, industryLabel,
            industryText, industryDescLabel, industryDescText,
            empnoLabel, empnoText, hrLabel, fundLabel,
            capitalLabel, capitalText, foundedLabel, hrTypeLabel,
            hrTypeText, hrText, phoneLabel, phoneText,
            faxLabel, faxText, linkLabel, linkText,
            titlesLabel, titlesText, addressLabel, addressText,
            profileHeader, profileText, productHeader, productText,
            welfareHeader, welfareText, saveText;

    private TextView envPicTitle, envPicCounter;
    private RelativeLayout envPicLayout;
    private ImageView envPicImage, prevPicButton, nextPicButton;

    private LinearLayout mapButton, opportunityButton;
    private ImageView mapImage, saveIcon, bottomBarImage;
    private View sectionDivider1, sectionDivider2, sectionDivider3, sectionDivider4, sectionDivider5, envPicDivider, sectionDivider6, sectionDivider7, sectionDivider8;

    private ImageView networkErrorImage, actionIcon, spareImage;
    private ImageView backButton;

    private Button loginButton;

    /**
     * onDestroy resets this to an empty string rather than null.
     */
    private String emptyText = "";

    /**
     * Keyed by photo URL. A soft reference lets the garbage collector reclaim a drawable under
     * memory pressure, so an entry's get() can return null later.
     */
    private Map<String, SoftReference<Drawable>> drawableCache = new HashMap<>();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.m104_company_detail_activity);
        // This runs before any listener is attached, so every tracking event sent from this screen
        // carries the come-from suffix.
        this.initTrackingNames();

        networkErrorImage = (ImageView) findViewById(R.id.networkErrorImage);

        backButton = (ImageView) findViewById(R.id.backButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        loginButton = (Button)findViewById(R.id.loginButton);

        viewSwitcher = (ViewSwitcher) findViewById(R.id.viewSwitcher);
        // Focus goes to the child the switcher currently shows, not to the switcher itself.
        viewSwitcher.getCurrentView().requestFocus();

        scrollView = (ScrollView) viewSwitcher.findViewById(R.id.scrollView);

        bannerImage = (ImageView) viewSwitcher.findViewById(R.id.bannerImage);
        bannerLayout = (RelativeLayout)viewSwitcher.findViewById(R.id.bannerLayout);
        // Setting a listener makes the layout clickable, so taps on the banner area are consumed
        // here and do not reach views behind it, even though the handler does nothing.
        bannerLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {

            }
        });
        bannerExpandArrow = (ImageView)viewSwitcher.findViewById(R.id.bannerExpandArrow);
        bannerExpandArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bannerExpanded) {
                    collapseBanner();
                } else {
                    expandBanner();
                }
            }
        });

        envPicTitle = (TextView) viewSwitcher.findViewById(R.id.envPicTitle);
        // Fake bold makes the paint draw a heavier stroke, so the text looks bold without a bold
        // typeface.
        envPicTitle.getPaint().setFakeBoldText(true);
        envPicCounter = (TextView) viewSwitcher.findViewById(R.id.envPicCounter);
        envPicCounter.getPaint().setFakeBoldText(true);
        envPicLayout = (RelativeLayout) viewSwitcher.findViewById(R.id.envPicLayout);
        envPicImage = (ImageView) viewSwitcher.findViewById(R.id.envPicImage);
        prevPicButton = (ImageView) viewSwitcher.findViewById(R.id.prevPicButton);
        // The touch listener only swaps the pressed and normal images. It returns false so the
        // event is not consumed and the click listener below still fires.
        prevPicButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    prevPicButton.setImageResource(R.drawable.btn_left_b_push);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    prevPicButton.setImageResource(R.drawable.btn_left_b);
                }
                return false;
            }
        });
        prevPicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index only decreases while it is above 0, so the first photo is the lower
                // bound. Any exception is printed and the tap is ignored.
                try {
                    if (envPicIndex > 0) {
                        envPicIndex--;
                        showEnvPic(envPicIndex);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        nextPicButton = (ImageView) viewSwitcher.findViewById(R.id.nextPicButton);
        nextPicButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    nextPicButton.setImageResource(R.drawable.btn_right_b_push);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    nextPicButton.setImageResource(R.drawable.btn_right_b);
                }
                return false;
            }
        });
        nextPicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // If envPics is still null because no company has loaded, reading its length
                    // throws, and the catch turns the tap into a no-op. Otherwise the index stops
                    // at the last photo.
                    if (envPicIndex < envPics.length - 1) {
                        envPicIndex++;
                        showEnvPic(envPicIndex);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        nameText = (TextView) viewSwitcher.findViewById(R.id.nameText);
        nameText.getPaint().setFakeBoldText(true);
        sectionDivider1 = viewSwitcher.findViewById(R.id.sectionDivider1);
        // company basic info header block
        introHeader = (TextView) viewSwitcher.findViewById(R.id.introHeader);
        sectionDivider2 = viewSwitcher.findViewById(R.id.sectionDivider2);
        sectionDivider3 = viewSwitcher.findViewById(R.id.sectionDivider3);
        sectionDivider4 = viewSwitcher.findViewById(R.id.sectionDivider4);
        sectionDivider5 = viewSwitcher.findViewById(R.id.sectionDivider5);
        envPicDivider = viewSwitcher.findViewById(R.id.envPicDivider);
        sectionDivider6 = viewSwitcher.findViewById(R.id.sectionDivider6);
        sectionDivider7 = viewSwitcher.findViewById(R.id.sectionDivider7);
        sectionDivider8 = viewSwitcher.findViewById(R.id.sectionDivider8);
        industryLabel = (TextView) viewSwitcher.findViewById(R.id.industryLabel);
        industryText = (TextView) viewSwitcher.findViewById(R.id.industryText);
        industryDescLabel = (TextView) viewSwitcher.findViewById(R.id.industryDescLabel);
        industryDescText = (TextView) viewSwitcher.findViewById(R.id.industryDescText);
        empnoLabel = (TextView) viewSwitcher.findViewById(R.id.empnoLabel);
        empnoText = (TextView) viewSwitcher.findViewById(R.id.empnoText);
        fundLabel = (TextView) viewSwitcher.findViewById(R.id.fundLabel);
        hrLabel = (TextView) viewSwitcher.findViewById(R.id.hrLabel);
        capitalLabel = (TextView) viewSwitcher.findViewById(R.id.capitalLabel);
        capitalText = (TextView) viewSwitcher.findViewById(R.id.capitalText);
        foundedLabel = (TextView) viewSwitcher.findViewById(R.id.foundedLabel);
        hrTypeLabel = (TextView) viewSwitcher.findViewById(R.id.hrTypeLabel);
        hrTypeText = (TextView) viewSwitcher.findViewById(R.id.hrTypeText);
        hrText = (TextView) viewSwitcher.findViewById(R.id.hrText);
        phoneLabel = (TextView) viewSwitcher.findViewById(R.id.phoneLabel);
        phoneText = (TextView) viewSwitcher.findViewById(R.id.phoneText);
        faxLabel = (TextView) viewSwitcher.findViewById(R.id.faxLabel);
        faxText = (TextView) viewSwitcher.findViewById(R.id.faxText);
        linkLabel = (TextView) viewSwitcher.findViewById(R.id.linkLabel);
        linkText = (TextView) viewSwitcher.findViewById(R.id.linkText);
        titlesLabel = (TextView) viewSwitcher.findViewById(R.id.titlesLabel);
        titlesText = (TextView) viewSwitcher.findViewById(R.id.titlesText);
        addressLabel = (TextView) viewSwitcher.findViewById(R.id.addressLabel);
        addressText = (TextView) viewSwitcher.findViewById(R.id.addressText);
        mapImage = (ImageView) viewSwitcher.findViewById(R.id.mapImage);
        profileHeader = (TextView) viewSwitcher.findViewById(R.id.profileHeader);
        profileHeader.getPaint().setFakeBoldText(true);
        profileText = (TextView) viewSwitcher.findViewById(R.id.profileText);
        productHeader = (TextView) viewSwitcher.findViewById(R.id.productHeader);
        // the product header block is relevant with the env. pic block
        productHeader.getPaint().setFakeBoldText(true);
        productText = (TextView) viewSwitcher.findViewById(R.id.productText);
        welfareHeader = (TextView) viewSwitcher.findViewById(R.id.welfareHeader);
        welfareHeader.getPaint().setFakeBoldText(true);
        welfareText = (TextView) viewSwitcher.findViewById(R.id.welfareText);

        bottomBarImage = (ImageView) findViewById(R.id.bottomBarImage);
        mapButton = (LinearLayout) findViewById(R.id.mapButton);
        saveIcon = (ImageView) findViewById(R.id.saveIcon);
        saveText = (TextView) findViewById(R.id.saveText);
        opportunityButton = (LinearLayout)findViewById(R.id.opportunityButton);

        // The address label, the address text and the map image all lead to the same openMap, so
        // each is a tap target for the map.
        addressLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMap();
            }
        });
        addressText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMap();
            }
        });
        mapImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMap();
            }
        });
        mapButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    mapButton.setBackgroundResource(R.drawable.bg_button_click);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    mapButton.setBackgroundResource(R.drawable.bg_button_normal);
                }
                return false;
            }
        });
        // Despite its name, this button toggles the company's saved state. A guest is sent to the
        // login form. A logged-in user whose violation flag is "out" gets a warning with the app's
        // message instead of a request.
        mapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainApp.getInstance().isLoggedIn()) {
                    if (MainApp.getInstance().currentUser.getViolation().equals("out")) {
                        showAlertDialog(R.string.warning, MainApp.getInstance().outMessage, R.string.ok, null, -1, null);
                    } else {
                        // The button stays disabled until the request's progress listener reports
                        // it is no longer active, so repeated taps cannot start overlapping save
                        // or unsave calls.
                        mapButton.setEnabled(false);
                        // When a custno is present with a non-null value, the "c" key is removed
                        // from the shared map. The removal is permanent, so later requests from
                        // this screen also go without it.
                        if (query.containsKey("custno") && query.get("custno") != null)
                            query.remove("c");
                        // The current saved flag decides the direction: "1" sends an unsave
                        // request, and any other value sends a save request.
                        if (company.getSaved().equals("1")) {
                            GoogleAnalyticsTracker.getInstance().sendEvent(getString(R.string.thumbUnsaveCompanyStat), trackingPage);
                            unsaveCompany(query);
                        } else {
                            GoogleAnalyticsTracker.getInstance().sendEvent(getString(R.string.thumbSaveCompanyStat), trackingPage);
                            saveCompany(query);
                        }
                    }
                } else {
                    LoginLauncher.openLoginForm(context);
                }
            }
        });

        opportunityButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    opportunityButton.setBackgroundResource(R.drawable.bg_button_click);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    opportunityButton.setBackgroundResource(R.drawable.bg_button_normal);
                }
                return false;
            }
        });

        opportunityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list screen receives the company's c value and name as extras. This handler
                // needs a loaded company, so it reads company at tap time.
                Intent intent = new Intent(CompanyDetailActivity.this, CompanyOpportunityListActivity.class);
                intent.putExtra("c", company.getC());
                intent.putExtra("companyName", company.getName());
                startActivity(intent);
                GoogleAnalyticsTracker.getInstance().sendEvent(getString(R.string.opportunityStat), trackingPage);
            }
        });

        // custno is stored in the query even when the extra is absent, in which case the map holds
        // a null value under that key.
        String custno = getIntent().getStringExtra("custno");

        // When the screen is opened from the notification task service, the badge table's
        // companybrowsedlist flag is reset from 1 to 0. Database errors are printed and do not
        // stop the screen from loading.
        if(getIntent().getStringExtra("fromNotificationTaskService")!=null)
        {
            try {
                SqlDatabase sqlDatabase = new SqlDatabase(this, MainApp.mainDbName);
                sqlDatabase.open();
                sqlDatabase.execSql("update badge_count set companybrowsedlist=0 where companybrowsedlist=1");
                sqlDatabase.close();
            }catch(Exception e){e.printStackTrace();}
        }

        query.put("custno", custno);
        // The c extra and the login parameters are added only for a logged-in user. A guest's
        // request carries custno, optional j and log_track, and the app version.
        if (MainApp.getInstance().isLoggedIn()) {
            String c =  getIntent().getStringExtra("c");
            if(c!=null)
                query.put("c", c);
            query.putAll(RequestParams.getInstance().getLoginParams());
        }

        if(getIntent().getStringExtra("j")!=null)
            query.put("j", getIntent().getStringExtra("j"));


        // For an m104-scheme deep link, the j query parameter from the URI overwrites any j extra.
        // If the URI has no j parameter, j is stored as null.
        String scheme = getIntent().getScheme();
        if (scheme != null && scheme.equals("m104")) {
            Uri uri = getIntent().getData();
            if(uri!=null) {
                String j = uri.getQueryParameter("j");
                query.put("j",j);
            }
        }

        // log_track is sent only when it is positive, and as its decimal string. For example, an
        // extra of 3 becomes "3", while 0 or a missing extra adds no key.
        if(getIntent().getIntExtra("log_track", 0)>0)
            query.put("log_track",""+getIntent().getIntExtra("log_track", 0));

        query.put("app_version", MainApp.getInstance().appVersionName);

        // The request is asynchronous, so it is only queued here. context is assigned on the next
        // line, and showCompany does nothing while context is still null.
        loadCompany(query);

        context = this;
    }


// -------------------------- OTHER METHODS --------------------------
    @Override
    protected void onPause() {
        super.onPause();
        // Records this screen as the last paused activity. onResume compares this value with the
        // current class to decide whether to run the update check.
        MainApp.getInstance().lastActivityClass = CompanyDetailActivity.class;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MainApp.getInstance().currentActivityClass = CompanyDetailActivity.class;

        // Merging the login parameters again picks up a login made on another screen while this
        // one was paused, so later save or unsave requests carry them.
        if (MainApp.getInstance().isLoggedIn())
            query.putAll(RequestParams.getInstance().getLoginParams());

        if(NetworkUtil.isNetworkAvailable(this)) {
            // The check runs only when lastActivityClass still names this class on resume, which
            // the onPause above sets, and only while isEvaluationShown is false. It then sets
            // isEvaluationShown to true, so the UpdateCheckTask starts at most once until
            // something resets that flag.
            if (MainApp.getInstance().lastActivityClass == MainApp.getInstance().currentActivityClass && !MainApp.getInstance().isEvaluationShown) {
                MainApp.getInstance().isEvaluationShown = true;
                showLoadingDialog(R.string.loadingData);
                new UpdateCheckTask(this).execute((Map<String, String>) null);
            }

            // The error image is refreshed on every resume, so it hides again once the network
            // comes back.
            networkErrorImage.setVisibility(View.GONE);
        }else
            networkErrorImage.setVisibility(View.VISIBLE);


        // The login button's visibility is recomputed on each resume. After the user logs in
        // elsewhere and comes back, it turns invisible while keeping its layout space.
        if(!MainApp.getInstance().isLoggedIn()){
            loginButton.setVisibility(View.VISIBLE);
            loginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginLauncher.openLoginForm(context);
                }
            });
        }else{
            loginButton.setVisibility(View.INVISIBLE);
        }

        WebViewHolder.loadHomePage();
        GoogleAnalyticsTracker.getInstance().sendScreenView(trackingTitle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Replacing the content view detaches this screen's view tree before the references below
        // are cleared.
        setContentView(R.layout.activity_index);

        // Clearing the view and data references lets late network callbacks find null. The save
        // and unsave callbacks test saveIcon and mapButton for null before touching them.
        this.company = null;
        // Clears the shared holder that loadCompany filled, so other code no longer sees this
        // company after the screen is gone.
        CompanyHolder.getInstance().setCompany(null);
        this.backButton = null;
        this.loginButton = null;

        this.viewSwitcher = null;
        this.gestureDetector = null;
        this.scrollView = null;
        this.bannerLayout = null;
        this.bannerImage = null;
        this.bannerExpandArrow = null;
        this.envPicTitle = null;
        this.envPicCounter = null;
        this.envPicLayout = null;
        this.prevPicButton = null;
        this.nextPicButton = null;
        this.envPicDivider = null;
        this.envPics = null;
        this.envPicImage = null;

        this.nameText = null;
        this.sectionDivider1 = null;
        this.introHeader = null;
        this.sectionDivider2 = null;
        this.sectionDivider3 = null;
        this.sectionDivider4 = null;
        this.sectionDivider5 = null;
        this.sectionDivider6 = null;
        this.sectionDivider7 = null;
        this.sectionDivider8 = null;
        this.industryLabel = null;
        this.industryText = null;
        this.industryDescLabel = null;
        this.industryDescText = null;
        this.empnoLabel = null;
        this.empnoText = null;
        this.capitalText = null;
        this.hrText = null;
        this.phoneLabel = null;
        this.phoneText = null;
        this.faxLabel = null;
        this.faxText = null;
        this.linkLabel = null;
        this.linkText = null;
        this.titlesLabel = null;
        this.titlesText = null;
        this.addressLabel = null;
        this.addressText = null;
        this.profileHeader = null;
        this.productHeader = null;
        this.welfareHeader = null;
        this.bottomBarImage = null;
        this.mapButton = null;
        this.saveIcon = null;
        this.saveText = null;
        this.actionIcon = null;
        this.emptyText = "";
        this.networkErrorImage = null;
        this.context = null;
        this.spareImage = null;

        dismissLoadingDialog();
    }
// -------------------------- open method ------------------------------
    private void openMap() {
        Intent intent = new Intent(CompanyDetailActivity.this, ShowMapActivity.class);
        intent.putExtra("comName", company.getName());
        // Same &nbsp; replacement as the on-screen address, so both show the same text.
        intent.putExtra("address", company.getAddress().replace("&nbsp;", " "));
        intent.putExtra("lat", company.getLat());
        intent.putExtra("lon", company.getLon());
        startActivity(intent);
        GoogleAnalyticsTracker.getInstance().sendEvent(getString(R.string.addressStat), trackingPage);
    }


    /**
     * Applies one visibility value to every content view and to the bottom bar. The scroll view is
     * made visible and scrolled to the top whatever the flag is, so a call with GONE still leaves
     * the empty scroll area showing.
     */
    private void setContentVisibility(int flag) {
        bannerImage.setVisibility(flag);

        envPicDivider.setVisibility(flag);
        envPicTitle.setVisibility(flag);
        envPicCounter.setVisibility(flag);
        envPicLayout.setVisibility(flag);

        sectionDivider1.setVisibility(flag);
        sectionDivider2.setVisibility(flag);
        sectionDivider3.setVisibility(flag);
        sectionDivider4.setVisibility(flag);
        sectionDivider5.setVisibility(flag);
        sectionDivider6.setVisibility(flag);
        sectionDivider7.setVisibility(flag);
        sectionDivider8.setVisibility(flag);

        industryLabel.setVisibility(flag);
        industryText.setVisibility(flag);
        industryDescLabel.setVisibility(flag);
        industryDescText.setVisibility(flag);
        empnoLabel.setVisibility(flag);
        empnoText.setVisibility(flag);
        capitalLabel.setVisibility(flag);
        hrLabel.setVisibility(flag);
        fundLabel.setVisibility(flag);
        capitalText.setVisibility(flag);
        foundedLabel.setVisibility(flag);
        hrTypeLabel.setVisibility(flag);
        hrTypeText.setVisibility(flag);
        hrText.setVisibility(flag);
        phoneLabel.setVisibility(flag);
        phoneText.setVisibility(flag);
        faxLabel.setVisibility(flag);
        faxText.setVisibility(flag);
        linkLabel.setVisibility(flag);
        linkText.setVisibility(flag);
        titlesLabel.setVisibility(flag);
        titlesText.setVisibility(flag);
        addressLabel.setVisibility(flag);
        addressText.setVisibility(flag);
        mapImage.setVisibility(flag);
        profileHeader.setVisibility(flag);
        profileText.setVisibility(flag);
        productHeader.setVisibility(flag);
        productText.setVisibility(flag);
        welfareHeader.setVisibility(flag);
        welfareText.setVisibility(flag);


        scrollView.setVisibility(View.VISIBLE);
        scrollView.scrollTo(0, 0);

        bottomBarImage.setVisibility(flag);
        mapButton.setVisibility(flag);
        saveIcon.setVisibility(flag);
        saveText.setVisibility(flag);

        opportunityButton.setVisibility(flag);
    }

    private GestureDetector gestureDetector;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    private void expandBanner() {
        // The slide distance is how far the banner image is taller than the 160dp window it is
        // first shown in. For example, a 400px image at a density where 160dp is 320px gives 80px.
        // A value of zero or less means nothing is hidden, so the method returns without animating
        // or changing bannerExpanded.
        bannerSlideDistance = bannerImage.getHeight() - MainApp.getInstance().dpToPx(160);
        if (bannerSlideDistance > 0) {
            // Both the arrow and the banner layout move down by the same distance, so the arrow
            // stays attached to the banner's edge.
            ObjectAnimator arrowSlide = ObjectAnimator.ofFloat(bannerExpandArrow, "translationY", bannerSlideDistance);
            arrowSlide.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // The arrow icon is switched to the collapse direction only once the slide has
                    // finished.
                    bannerExpandArrow.setImageResource(R.drawable.img_btn_keyin_up_2);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            arrowSlide.start();

            ObjectAnimator bannerSlide = ObjectAnimator.ofFloat(bannerLayout, "translationY", bannerSlideDistance);
            bannerSlide.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // translationY moves the view only when drawn. Adding the distance to the
                    // bottom padding after the slide gives the layout the extra space, so the
                    // content below is not overlapped.
                    bannerLayout.setPadding(bannerLayout.getPaddingLeft(), bannerLayout.getPaddingTop(), bannerLayout.getPaddingRight(), bannerLayout.getPaddingBottom() + bannerSlideDistance);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            bannerSlide.start();
            bannerExpanded = true;
        }
    }

    /**
     * Reverses expandBanner. The arrow and banner go back to translation 0, and the padding added
     * on expand is taken away using the stored bannerSlideDistance.
     */
    private void collapseBanner() {
        ObjectAnimator arrowSlide = ObjectAnimator.ofFloat(bannerExpandArrow, "translationY", 0);
        arrowSlide.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                bannerExpandArrow.setImageResource(R.drawable.img_btn_keyin_down_2);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        arrowSlide.start();

        ObjectAnimator bannerSlide = ObjectAnimator.ofFloat(bannerLayout, "translationY", 0);
        bannerSlide.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // This subtraction matches the earlier addition only if bannerSlideDistance has
                // not been recomputed since the expand. Otherwise the bottom padding drifts by the
                // difference.
                bannerLayout.setPadding(bannerLayout.getPaddingLeft(), bannerLayout.getPaddingTop(), bannerLayout.getPaddingRight(), bannerLayout.getPaddingBottom() - bannerSlideDistance);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        bannerSlide.start();

        // Unlike expandBanner, the flag is cleared straight away, before the animations finish.
        bannerExpanded = false;
    }

    private void loadCompany(final Map<String, String> params) {
        showLoadingDialog(R.string.loadingData);
        // The params map is URL-encoded by RequestEncoder and sent through a CompanyService built
        // from the configured host and path. The callback holds this activity so it can handle
        // errors.
        RetrofitManager.getInstance(ApiConfig.baseHost + ApiConfig.basePath).createService(CompanyService.class).requestCompanyRead(RequestEncoder.encode(params)).enqueue(new ErrorAwareCallBack<BaseResult<Company>>(this) {

            @Override
            public void onSuccess(BaseResult<Company> response) {
                // A null response, or one with no OBJECT, leaves the screen unchanged and the
                // content hidden. onFail does nothing, so the loading dialog closing is the only
                // visible result.
                if (response != null && response.getOBJECT() != null) {
                    company = response.getOBJECT();
                    CompanyHolder.getInstance().setCompany(company);
                    showCompany();
                }
            }

            @Override
            public void onFail(BaseResult<Company> response) {
            }

            // A retry re-sends the same params map. Because it is the shared query, any edits made
            // to it since the first attempt are included.
            @Override
            public void onRetry() {
                loadCompany(params);
            }

        }.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
            @Override
            public void actionProgressOperator(boolean isActive) {
                // The dialog is hidden only when progress becomes inactive, which covers success,
                // failure and retry paths alike.
                if (!isActive)
                    hideLoadingDialog();
            }
        }));
    }

    /**
     * Fills every section from the loaded company, then reveals the content. Text fields are
     * decoded first, so later string edits such as the "&nbsp;" and "<br>" replacements work on
     * plain text. The button re-enabling and the loading reset at the end run even when company is
     * null. Any exception is printed and leaves the screen as far as it got.
     */
    private void showCompany() {
        if (context != null) {
            try {
                if (company != null) {
                    decodeCompanyFields();

                    // checks banner
                    if (company.getUP_BANNER_PIC_URL() != null && company.getUP_BANNER_PIC_URL().length() > 0) {
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins(0, MainApp.getInstance().dpToPx(160), 0, 0);
                        bannerLayout.setLayoutParams(params);
                        bannerImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Tapping the banner opens the in-app page only when the company
                                // also has a non-empty banner link. Otherwise the tap does
                                // nothing.
                                if (company.getUP_BANNER_PIC_LINK() != null && company.getUP_BANNER_PIC_LINK().length() > 0) {
                                    Intent intent = new Intent(CompanyDetailActivity.this, AdActivity.class);
                                    intent.putExtra("myAdFullUrl", company.getUP_BANNER_PIC_LINK());
                                    intent.putExtra("myAdTitle", "公司網頁");
                                    startActivity(intent);

                                    gaUtil.trackEvent("act_company_image_url", "introduce");
                                }
                            }
                        });
                        Glide.with(getApplicationContext()).load(company.getUP_BANNER_PIC_URL()).apply(new RequestOptions())
                                .into(new DrawableImageViewTarget(bannerImage) {
                                    @Override
                                    public void onResourceReady(Drawable resource, Transition<? super Drawable> glideAnimation) {
                                        super.onResourceReady(resource, glideAnimation);
                                        try {
                                            int resourceHeight = resource.getIntrinsicHeight();
                                            // A short image, between 1px and 160dp tall, is shown
                                            // whole: the layout's top margin becomes the image
                                            // height and the expand arrow is hidden. A taller
                                            // image keeps the 160dp window and shows the arrow so
                                            // it can be expanded. For example, with 160dp equal to
                                            // 320px, a 200px image gives a 200px margin and no
                                            // arrow.
                                            if (resourceHeight > 0 && resourceHeight <= MainApp.getInstance().dpToPx(160)) {
                                                bannerImage.setImageDrawable(resource);
                                                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                                params.setMargins(0, resourceHeight, 0, 0);
                                                bannerLayout.setLayoutParams(params);
                                                bannerExpandArrow.setVisibility(View.GONE);
                                            } else {
                                                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                                params.setMargins(0, MainApp.getInstance().dpToPx(160), 0, 0);
                                                bannerLayout.setLayoutParams(params);
                                                bannerExpandArrow.setVisibility(View.VISIBLE);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onLoadFailed(Drawable drawable) {
                                        super.onLoadFailed(drawable);
                                        try {
                                            // If the banner fails to load, the top margin drops to
                                            // 0 so no empty gap is left, and the arrow is hidden.
                                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                            params.setMargins(0, 0, 0, 0);
                                            bannerLayout.setLayoutParams(params);
                                            bannerExpandArrow.setVisibility(View.GONE);
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                    }
                                });
                    } else {
                        bannerImage.setVisibility(View.GONE);
                        bannerExpandArrow.setVisibility(View.GONE);
                    }

                    // sets company name
                    nameText.setText(company.getName());

                    // gives basic info header the blue background block
                    introHeader.setBackgroundColor(getResources().getColor(R.color.box02_blue));
                    introHeader.getPaint().setFakeBoldText(true);
                    introHeader.setText(this.getString(R.string.basicInfo));

                    // sets basic info
                    industryLabel.setText(this.getString(R.string.industry));
                    industryText.setText(company.getIndustry());

                    industryDescLabel.setText(this.getString(R.string.industryDesc));
                    industryDescText.setText(company.getIndustryDesc());

                    empnoLabel.setText(this.getString(R.string.empno));
                    empnoText.setText(company.getEmpno());

                    fundLabel.setText(this.getString(R.string.fund));
                    hrLabel.setText(this.getString(R.string.hr));

                    capitalLabel.setText(this.getString(R.string.capital));
                    capitalText.setText(company.getCapital());

                    foundedLabel.setText(this.getString(R.string.founded));

                    hrTypeLabel.setText(this.getString(R.string.hrType));
                    hrTypeText.setText(this.getString(R.string.hrTypeText));

                    hrText.setText(company.getHr());

                    phoneLabel.setText(this.getString(R.string.phone));
                    // A phone value equal to the hideCompanyPhone string is shown as plain text.
                    // Any other value is wrapped in a tel: anchor in which every phoneReplaceAlpha
                    // string becomes a comma, which dialers treat as a pause.
                    if (company.getPhone().equals(this.getString(R.string.hideCompanyPhone))) {
                        phoneText.setText(company.getPhone());
                    } else {
                        String phoneChecked = company.getPhone().replace(getString(R.string.phoneReplaceAlpha), ",");
                        phoneText.setText(Html.fromHtml("<a href='tel:" + phoneChecked + "'>" + company.getPhone() + "</a>"));
                    }
                    // The listener is attached even to the hidden-phone text. The dial dialog
                    // builds its tel: URI with the same comma replacement and opens the dialer
                    // with ACTION_DIAL, which fills in the number without placing the call.
                    phoneText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            gaUtil.trackEvent("tel", "introduce");
                            showAlertDialog(R.string.title_dial, R.string.content_dial, R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    gaUtil.trackEvent("tel_real", "introduce");
                                    try {
                                        String call = company.getPhone().replace(getString(R.string.phoneReplaceAlpha), ",");
                                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + call));
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, R.string.cancel, null);
                        }
                    });

                    faxLabel.setText(this.getString(R.string.fax));
                    faxText.setText(company.getFax());

                    // handles link
                    if (company.getLink().length() > 0) {
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        params.addRule(RelativeLayout.BELOW, faxText.getId());
                        params.addRule(RelativeLayout.ALIGN_LEFT, industryLabel.getId());
                        linkLabel.setLayoutParams(params);
                        linkLabel.setText(this.getString(R.string.link));

                        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        params.addRule(RelativeLayout.RIGHT_OF, linkLabel.getId());
                        params.addRule(RelativeLayout.ALIGN_TOP, linkLabel.getId());
                        linkText.setLayoutParams(params);
                        linkText.setText(Html.fromHtml("<a href='" + company.getLink() + "'>" + company.getLink() + "</a>"));
                        linkText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(CompanyDetailActivity.this, AdActivity.class);
                                intent.putExtra("myAdFullUrl", company.getLink());
                                intent.putExtra("myAdTitle", "公司網頁");
                                startActivity(intent);
                                GoogleAnalyticsTracker.getInstance().sendEvent(getString(R.string.companyLink), trackingPage);
                            }
                        });
                    } else {
                        // The one-pixel size hides the link row without removing it, which keeps
                        // the layout's RelativeLayout chain intact.
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(1, 1);
                        params.addRule(RelativeLayout.BELOW, faxText.getId());
                        linkLabel.setLayoutParams(params);

                        params = new RelativeLayout.LayoutParams(1, 1);
                        params.addRule(RelativeLayout.RIGHT_OF, linkLabel.getId());
                        params.addRule(RelativeLayout.ALIGN_TOP, linkLabel.getId());
                        linkText.setLayoutParams(params);
                    }

                    // handles title
                    StringBuffer title = new StringBuffer();
                    // Only pairs where both the title and its link are non-empty are added. Each
                    // adds an anchor followed by a full-width slash separator.
                    appendLink(title, company.getTitle1(), company.getTitle1Link());
                    appendLink(title, company.getTitle2(), company.getTitle2Link());
                    appendLink(title, company.getTitle3(), company.getTitle3Link());
                    appendLink(title, company.getTitle4(), company.getTitle4Link());
                    appendLink(title, company.getTitle5(), company.getTitle5Link());
                    appendLink(title, company.getAn9CustTitle(), company.getAn9CustLink());

                    // Since every appended anchor ends with the one-character separator, deleting
                    // the last character removes only the trailing one. For example, titles A and
                    // B give "<a href='x'>A</a>／<a href='y'>B</a>".
                    if (title.length() > 0) {
                        // drops the trailing separator
                        title.deleteCharAt(title.length() - 1);

                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        params.addRule(RelativeLayout.BELOW, linkText.getId());
                        params.addRule(RelativeLayout.ALIGN_LEFT, industryLabel.getId());
                        titlesLabel.setLayoutParams(params);
                        titlesLabel.setText(this.getString(R.string.titles));

                        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        params.addRule(RelativeLayout.RIGHT_OF, titlesLabel.getId());
                        params.addRule(RelativeLayout.ALIGN_TOP, titlesLabel.getId());
                        titlesText.setLayoutParams(params);

                        titlesText.setText(Html.fromHtml(title.toString()));
                        // LinkMovementMethod makes the anchors in the parsed HTML respond to taps.
                        // Without it the title links would display but not open.
                        titlesText.setMovementMethod(LinkMovementMethod.getInstance());
                    } else {
                        // With no titles, the row is collapsed to 1x1 in the same way as the empty
                        // link row, keeping the BELOW chain intact.
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(1, 1);
                        params.addRule(RelativeLayout.BELOW, linkText.getId());
                        titlesLabel.setLayoutParams(params);

                        params = new RelativeLayout.LayoutParams(1, 1);
                        params.addRule(RelativeLayout.RIGHT_OF, titlesLabel.getId());
                        params.addRule(RelativeLayout.ALIGN_TOP, titlesLabel.getId());
                        titlesText.setLayoutParams(params);
                    }

                    // sets address
                    addressLabel.setText(this.getString(R.string.address));
                    // The address is shown with "&nbsp;" entities turned into spaces. This runs
                    // after decodeCompanyFields, so it also applies to a decoded address.
                    addressText.setText(company.getAddress().replace("&nbsp;", " "));

                    // handles profile block
                    profileHeader.setBackgroundColor(getResources().getColor(R.color.box02_blue));
                    profileHeader.setText(this.getString(R.string.profile));
                    // Profile, product and welfare text come with "<br>" tags, which are turned
                    // into newlines and shown as plain text rather than parsed as HTML.
                    profileText.setText(company.getProfile().replace("<br>", "\n"));

                    // handles env. pics
                    boolean withPics = false;
                    envPicTitle.setBackgroundColor(getResources().getColor(R.color.box02_blue));
                    envPicTitle.setText(this.getString(R.string.envPics));
                    // The index is reset before the list is read, so a reload always starts at the
                    // first photo and its counter reads "1/n".
                    envPicIndex = 0;
                    envPics = company.getENV_PIC_LIST();
                    // withPics depends only on a non-empty array. If the first entry is null or
                    // has no URL, the photo section is still laid out, but no image is requested
                    // for it.
                    if (envPics != null && envPics.length > 0) {
                        EnvPic envPic = envPics[0];
                        if (envPic != null && envPic.getPIC_URL() != null) {
                            showEnvPic(envPicIndex);
                        }
                        withPics = true;
                    }
                    if (withPics) {
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        params.addRule(RelativeLayout.BELOW, sectionDivider5.getId());
                        envPicTitle.setLayoutParams(params);
                        envPicTitle.setPadding(MainApp.getInstance().dpToPx(10), MainApp.getInstance().dpToPx(5), MainApp.getInstance().dpToPx(10), MainApp.getInstance().dpToPx(5));
                        envPicTitle.setBackgroundColor(getResources().getColor(R.color.box02_blue));
                        envPicTitle.setText(this.getString(R.string.envPics));

                        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        params.addRule(RelativeLayout.BELOW, sectionDivider5.getId());
                        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        envPicCounter.setLayoutParams(params);
                        envPicCounter.setPadding(MainApp.getInstance().dpToPx(10), MainApp.getInstance().dpToPx(5), MainApp.getInstance().dpToPx(10), MainApp.getInstance().dpToPx(5));
                        envPicCounter.setBackgroundColor(getResources().getColor(R.color.box02_blue));
                        // The counter is one-based. For example, index 0 of 3 photos reads "1/3".
                        envPicCounter.setText((envPicIndex + 1) + "/" + envPics.length);

                        // The photo area has a fixed 134dp height, whatever size the images are.
                        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, MainApp.getInstance().dpToPx(134));
                        params.addRule(RelativeLayout.BELOW, envPicTitle.getId());
                        envPicLayout.setLayoutParams(params);

                        // With a single photo there is nowhere to page to, so both arrows are
                        // hidden. With more than one, both are shown and the click handlers
                        // enforce the bounds.
                        if (envPics.length == 1) {
                            prevPicButton.setVisibility(View.GONE);
                            nextPicButton.setVisibility(View.GONE);
                        } else {
                            prevPicButton.setVisibility(View.VISIBLE);
                            nextPicButton.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // With no photos, the title, counter and frame are collapsed to 1x1 with
                        // zero padding, so the section takes no visible space and its rules still
                        // resolve.
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(1, 1);
                        params.addRule(RelativeLayout.BELOW, sectionDivider5.getId());
                        envPicTitle.setLayoutParams(params);
                        envPicTitle.setPadding(0, 0, 0, 0);

                        params = new RelativeLayout.LayoutParams(1, 1);
                        params.addRule(RelativeLayout.BELOW, sectionDivider5.getId());
                        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        envPicCounter.setLayoutParams(params);
                        envPicCounter.setPadding(0, 0, 0, 0);

                        params = new RelativeLayout.LayoutParams(1, 1);
                        params.addRule(RelativeLayout.BELOW, envPicTitle.getId());
                        envPicLayout.setLayoutParams(params);
                    }

                    // handles product block
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    if (withPics) {
                        params.addRule(RelativeLayout.BELOW, envPicDivider.getId());
                    } else {
                        params.addRule(RelativeLayout.BELOW, sectionDivider5.getId());
                    }
                    productHeader.setLayoutParams(params);
                    productHeader.setPadding(MainApp.getInstance().dpToPx(10), MainApp.getInstance().dpToPx(5), MainApp.getInstance().dpToPx(10), MainApp.getInstance().dpToPx(5));
                    productHeader.setBackgroundColor(getResources().getColor(R.color.box02_blue));
                    productHeader.setText(this.getString(R.string.product));
                    productText.setText(company.getProduct().replace("<br>", "\n"));

                    // handles welfare block
                    welfareHeader.setBackgroundColor(getResources().getColor(R.color.box02_blue));
                    welfareHeader.setText(this.getString(R.string.welfare));
                    welfareText.setText(company.getWelfare().replace("<br>", "\n"));

                    // once everything's done shows up the detail
                    this.setContentVisibility(View.VISIBLE);
                    // setContentVisibility already makes the scroll view visible, scrolls it to
                    // the top and shows the bottom bar. These lines repeat that.
                    this.scrollView.setVisibility(View.VISIBLE);
                    this.scrollView.scrollTo(0, 0);
                    this.bottomBarImage.setVisibility(View.VISIBLE);

                    // The save icon and text follow the saved flag only for a logged-in user. A
                    // guest always sees the "save" state, and tapping it goes to the login form.
                    if (MainApp.getInstance().isLoggedIn()) {
                        if (company.getSaved().equals("1")) {
                            saveIcon.setImageResource(R.drawable.ic_fav_on);
                            saveText.setText(this.getString(R.string.unsave));
                        } else {
                            saveIcon.setImageResource(R.drawable.ic_fav_off);
                            saveText.setText(this.getString(R.string.save));
                        }
                        mapButton.setVisibility(View.VISIBLE);
                    } else {
                        saveIcon.setImageResource(R.drawable.ic_fav_off);
                        saveText.setText(this.getString(R.string.save));

                        mapButton.setVisibility(View.VISIBLE);
                    }

                    opportunityButton.setVisibility(View.VISIBLE);

                }
                // Re-enabled even when company was null, so the bottom buttons are usable after
                // every load attempt that reaches this method.
                mapButton.setEnabled(true);
                opportunityButton.setEnabled(true);
                this.loading = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * When the company says its fields are encoded, seven text fields are decoded and written back
     * into the same object. Phone, fax, link and the title fields are used as they arrive. Because
     * the object is changed in place, openMap and CompanyHolder also see the decoded text.
     */
    private void decodeCompanyFields() {
        if (company.isBaseEncode()) {
            company.setName(Base64Decoder.decodeText(company.getName()));
            company.setIndustry(Base64Decoder.decodeText(company.getIndustry()));
            company.setIndustryDesc(Base64Decoder.decodeText(company.getIndustryDesc()));
            company.setAddress(Base64Decoder.decodeText(company.getAddress()));
            company.setProfile(Base64Decoder.decodeText(company.getProfile()));
            company.setProduct(Base64Decoder.decodeText(company.getProduct()));
            company.setWelfare(Base64Decoder.decodeText(company.getWelfare()));
        }
    }

    /**
     * Appends one anchor followed by a full-width slash, only when both the title and the link are
     * non-empty. showCompany depends on that separator being exactly one character when it trims
     * the last one.
     */
    private void appendLink(StringBuffer sb, String title, String link) {
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(link)) {
            sb.append("<a href='").append(link).append("'>").append(title).append("</a>／");
        }
    }

    /**
     * pos must be a valid index into a non-null envPics. The prev and next handlers and
     * showCompany call it only within those bounds. The counter updates even when the entry has no
     * URL, in which case the previous image stays on screen.
     */
    private void showEnvPic(int pos) {
        EnvPic envPic = envPics[pos];
        if (envPic != null && envPic.getPIC_URL() != null && !TextUtils.isEmpty(envPic.getPIC_URL())) {
            // Both Glide's disk cache and memory cache are skipped, so every page turn downloads
            // the photo again. The target records the result in drawableCache under its URL.
            Glide.with(getApplicationContext()).load(envPic.getPIC_URL()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(createPicTarget(envPic.getPIC_URL(), envPicImage));
        }
        envPicCounter.setText((pos + 1) + "/" + envPics.length);
    }

    /**
     * The target shows the loaded drawable in the given view through its parent class, then keeps
     * a soft reference under the URL. A failed load falls back to the parent's handling only.
     */
    private DrawableImageViewTarget createPicTarget(final String picUrl, ImageView envPicImage) {
        return new DrawableImageViewTarget(envPicImage) {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> glideAnimation) {
                super.onResourceReady(resource, glideAnimation);
                drawableCache.put(picUrl, new SoftReference<Drawable>(resource));
            }

            @Override
            public void onLoadFailed(Drawable drawable) {
                super.onLoadFailed(drawable);
            }
        };
    }

    private void saveCompany(final Map<String, String> params) {
        // The company is captured when the request starts, so the success callback updates that
        // object even if a reload has since replaced the company field.
        final Company target = company;
        showLoadingDialog(R.string.loadingData);
        RetrofitManager.getInstance(ApiConfig.baseHost + ApiConfig.basePath).createService(CompanyService.class).requestCompanySave(RequestEncoder.encode(params)).enqueue(new ErrorAwareCallBack<BaseResult<CompanySaveAction>>(this) {

            @Override
            public void onSuccess(BaseResult<CompanySaveAction> response) {
                // On success, the captured company is marked saved, the shared defaultCountValue
                // is set to "1", and the icon and text switch to their "unsave" state. The icon
                // and text update is skipped if onDestroy has already cleared the views.
                target.setSaved("1");
                MainApp.getInstance().defaultCountValue = "1";
                if (saveIcon != null) {
                    saveIcon.setImageResource(R.drawable.ic_fav_on);
                    saveText.setText(getString(R.string.unsave));
                }

                // Listeners subscribed on EventBus learn which custno changed and that it is now
                // saved. The event is posted even when this screen's views are already gone.
                EventBus.getDefault().post(new CompanySaveEvent(target.getCustno(), true));
            }

            @Override
            public void onFail(BaseResult<CompanySaveAction> response) {
            }

            @Override
            public void onRetry() {
                saveCompany(params);
            }

        }.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
            @Override
            public void actionProgressOperator(boolean isActive) {
                // When the request ends, the button that was disabled before the call is enabled
                // again, after a null check because onDestroy may have cleared it, and then the
                // dialog is hidden.
                if (!isActive) {
                    if (mapButton != null)
                        mapButton.setEnabled(true);
                    hideLoadingDialog();
                }
            }
        }));
    }

    private void unsaveCompany(final Map<String, String> params) {
        // Mirrors saveCompany, using the unsave endpoint, the "0" flag, the "save" icon and text,
        // and a CompanySaveEvent with false.
        final Company target = company;
        showLoadingDialog(R.string.loadingData);
        RetrofitManager.getInstance(ApiConfig.baseHost + ApiConfig.basePath).createService(CompanyService.class).requestCompanyUnSave(RequestEncoder.encode(params)).enqueue(new ErrorAwareCallBack<BaseResult<CompanySaveAction>>(this) {

            @Override
            public void onSuccess(BaseResult<CompanySaveAction> response) {
                target.setSaved("0");
                MainApp.getInstance().defaultCountValue = "0";
                if (saveIcon != null) {
                    saveIcon.setImageResource(R.drawable.ic_fav_off);
                    saveText.setText(getString(R.string.save));
                }

                EventBus.getDefault().post(new CompanySaveEvent(target.getCustno(), false));
            }

            @Override
            public void onFail(BaseResult<CompanySaveAction> response) {
            }

            @Override
            public void onRetry() {
                unsaveCompany(params);
            }
        }.setProgressListener(new BaseRetrofitCallBack.ProgressOperatorListener() {
            @Override
            public void actionProgressOperator(boolean isActive) {
                if (!isActive) {
                    if (mapButton != null)
                        mapButton.setEnabled(true);
                    hideLoadingDialog();
                }
            }
        }));
    }

    /**
     * The come-from label, read from the launching intent, is added to both the event category and
     * the screen name, so the same screen is tracked separately for each entry point.
     */
    private void initTrackingNames() {
        String comeFrom = ComeFromLabel.getComeFromTitle(this, getIntent());
        trackingPage = getString(R.string.companyStat) + comeFrom;
        trackingTitle = getString(R.string.companyTitleStat) + comeFrom;
    }
}
