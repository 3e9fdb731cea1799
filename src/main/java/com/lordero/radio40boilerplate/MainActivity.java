/*
 * Hosts the station screen. onCreate wires the views and starts LoadStationsTask, and
 * onStationsLoaded takes the resulting list into a grid or list adapter. playStation sends a
 * chosen stream through one static ExoPlayer, and the screen also handles ads, favourites, search,
 * categories, a sleep timer and a foreground notification. The player, the registered call
 * listener, the resumed flag and the timer flag are static, so they outlive a screen destroyed
 * while a stream plays; onDestroy either tears them all down or only detaches this screen's player
 * listener. The sleep timer runs in CountDownService, started by startCountdown and stopped by
 * cancelCountdown, while onResume and onPause add and drop a receiver for its broadcast. The
 * chosen station and the remaining countdown are kept in Prefs, where NotificationService and
 * later screens read them.
 */
package com.lordero.radio40boilerplate;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.MediaCodecSelector;
import com.google.android.exoplayer.extractor.ExtractorSampleSource;
import com.google.android.exoplayer.upstream.DefaultAllocator;
import com.google.android.exoplayer.upstream.DefaultUriDataSource;
import com.google.android.exoplayer.util.Util;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.radiouniversal.usa.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MainActivity extends Activity {

    /**
     * 0 shows stations in the grid and any other value in the list; setupAdapter reads it only
     * when it builds a new adapter.
     */
    int viewMode = 0;
    /**
     * Called from onCreate and onResume so the clock picks up timerActive, which is static and can
     * change while this screen is not in front.
     */
    final void updateClockIcon() {
        if (clockButton != null) {
            if (timerActive) {
                clockButton.setBackgroundResource(R.drawable.ic_clock_yellow);
            } else {
                clockButton.setBackgroundResource(R.drawable.ic_clock);
            }
        }
    }
    AdView bannerAd;
    ImageView searchButton, favouriteButton, backButton, categoryButton;
    ImageView clockButton;
    private ImageView closeButton;
    /**
     * Shared by every MainActivity instance and by NotificationService through the static helpers;
     * it is null until getPlayer creates it and again after releasePlayer.
     */
    static ExoPlayer player;
    TextView titleText;
    RelativeLayout titleLayout, searchLayout;
    private LinearLayout rateLayout;
    private LinearLayout modeLayout;
    private LinearLayout privacyLayout;

    RadioListAdapter stationAdapter;
    EditText searchInput;
    ImageView modeButton;
    boolean pausedByCall = false;

    private SeekBar volumeBar;
    private Button playPauseButton;
    private ProgressBar loadingBar;
    private TextView messageText;
    private GridView gridView;
    private ListView radioList;
    private InterstitialAd interstitialAd;

    /**
     * Each category string becomes a menu item titled by it; with no categories loaded, no menu is
     * shown.
     */
    void showCategoryMenu(View view) {
        if (categories == null) return;
        PopupMenu popup = new PopupMenu(this, view);
        for (String s : categories) {
            popup.getMenu().add(s);
        }
        popup.setOnMenuItemClickListener(new CategoryMenuClickListener(this));
        popup.show();
    }

    /**
     * A per-screen listener; onCreate registers it for call state and records it in
     * registeredPhoneListener.
     */
    PhoneStateListener phoneListener = new CallStateListener(this);
    /** The call listener left registered by a screen destroyed while a stream played. */
    private static PhoneStateListener registeredPhoneListener;
    /**
     * Added to the shared player in onCreate and removed in onDestroy when playback continues, so
     * a destroyed screen is no longer called back.
     */
    private final ExoPlayer.Listener playerListener = new PlayerListener(this);
    /**
     * Registered in onResume and unregistered in onPause for the countdown broadcast action, so it
     * only receives while the screen is in the foreground.
     */
    private BroadcastReceiver countdownReceiver = new CountdownReceiver(this);

    /**
     * Set true in onResume and false only in onDestroy, not in onPause. NotificationService reads
     * it to choose between stopping and releasing the player.
     */
    private static boolean isResumed;
    public static boolean isScreenResumed() {
        return isResumed;
    }
    /**
     * Static so the clock icon state survives the screen being recreated; cancelCountdown clears
     * it.
     */
    static boolean timerActive = false;
    public static void setTimerActive(boolean active) {
        timerActive = active;
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
     * exception maps to false.
     */
    boolean isPackageInstalled(String packageName, Context context) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Creates the player lazily with a renderer count of 1, matching the single audio renderer
     * that playStation prepares.
     */
    public static ExoPlayer getPlayer() {
        if (player == null) {
            player = ExoPlayer.Factory.newInstance(1);
        }
        return player;
    }

    /**
     * Read by showCategoryMenu and onStationsLoaded, and emptied and nulled in onDestroy.
     */
    ArrayList<String> categories;

    TextView timeText;
    RadioButton radio10, radio20, radio30, radio60;
    Button okButton;
    CustomToggleButton timerToggle;
    EditText minutesInput;
    /**
     * A favourite value of 0 means the station is not yet a favourite and any other value means it
     * is one; the title and message follow that, and the yes button hands the station to
     * FavouriteConfirmListener.
     */
    void showFavouriteDialog(final Station station) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (station.favourite == 0) {
            builder.setTitle("Add to Favourite");
        } else {
            builder.setTitle("Remove from Favourite");
        }
        builder.setPositiveButton(android.R.string.yes, new FavouriteConfirmListener(this, station));
        if (station.favourite == 0) {
            builder.setMessage("Do you want to add " + station.name + " to Favourite ?.");
        }
        else {
            builder.setMessage("Do you want to remove " + station.name + " from Favourite ?.");
        }
        builder.show();
    }

    /**
     * interstitialAd must already exist, as onCreate ensures by building it just before the first
     * call.
     */
    final void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Switches the same four top controls that enableControls turns back on, so the two calls must
     * stay paired.
     */
    final void disableControls() {
        playPauseButton.setEnabled(false);
        favouriteButton.setEnabled(false);
        categoryButton.setEnabled(false);
        searchButton.setEnabled(false);
    }

    final void enableControls() {
        playPauseButton.setEnabled(true);
        favouriteButton.setEnabled(true);
        categoryButton.setEnabled(true);
        searchButton.setEnabled(true);
    }

    final void showLoading() {
        if (loadingBar != null) loadingBar.setVisibility(View.VISIBLE);
    }

    final void hideLoading() {
        if (loadingBar != null) loadingBar.setVisibility(View.GONE);
    }

    private void showMessage(String text) {
        if (messageText != null) {
            messageText.setVisibility(View.VISIBLE);
            messageText.setText(text);
        }
    }

    /**
     * The root passed to inflate is looked up in this screen's layout, and the toast itself is
     * built on the application context. The duration is handed straight to Toast, e.g.
     * Toast.LENGTH_SHORT.
     */
    void showToast(String message, int duration) {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.view_custom_toast,
                (ViewGroup) findViewById(R.id.layout_root));
        TextView text = (TextView) layout.findViewById(R.id.txt_message);
        text.setText(message);
        Toast toast = new Toast(MyApplication.getAppContext());
        toast.setDuration(duration);
        toast.setView(layout);
        toast.show();
    }

    private void hideMessage() {
        if (messageText != null) {
            messageText.setVisibility(View.GONE);
        }
    }

    ArrayList<Station> stations;
    /**
     * Runs once a station list is available. The category button needs more than two categories to
     * show, e.g. three categories show it and two hide it.
     */
    void onStationsLoaded(ArrayList<Station> stationList) {
        hideLoading();

        if (categories != null && categories.size() > 2) {
            categoryButton.setVisibility(View.VISIBLE);
        } else {
            categoryButton.setVisibility(View.GONE);
        }

        // A non-empty list hides any message and loads the banner. An empty one reports a server
        // error when the network is up, or a missing connection, with a toast, otherwise.
        if (stationList.size() > 0) {
            hideMessage();
            AdRequest adRequest = new AdRequest.Builder().build();
            bannerAd.setAdListener(new AdVisibilityListener(this));
            bannerAd.loadAd(adRequest);
        } else {
            if (Prefs.isNetworkAvailable(MyApplication.getAppContext())) showMessage(getString(R.string.server_error));
            else {
                showMessage(getString(R.string.no_network_connection_message));
                showToast(getString(R.string.no_network_connection_toast), Toast.LENGTH_SHORT);
            }
        }

        // The first load passes mode 1 so a fresh adapter is built; later loads pass mode 0, which
        // hands the list to the existing adapter.
        if (stationAdapter == null)
            setupAdapter(stationList, 1, 0);
        else
            setupAdapter(stationList, 0, 0);

        // A stored count above 0 starts AdConfigTask on the thread pool. Otherwise the count is
        // raised by one, e.g. 0 becomes 1, so the next load starts the task.
        int openAdValue = Prefs.getPrefInt(MyApplication.getAppContext(), "app_open_count");
        if (openAdValue > 0) {
            new AdConfigTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            Prefs.setPrefInt(MyApplication.getAppContext(), "app_open_count", ++openAdValue);
        }

    }

    /**
     * Builds a non-cancellable dialog from dataAds; isExit turns the second button into Exit and
     * is passed to both click listeners. show is not called here: the dialog goes to the click
     * listeners and, when the logo is not blank, to DialogCallback after Picasso's load.
     */
    void showAdDialog(final StationData dataAds, final boolean isExit) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.view_ads);
        TextView txtName = (TextView)dialog.findViewById(R.id.txt_name);
        ImageView imgIcon = (ImageView)dialog.findViewById(R.id.img_icon);
        TextView txtDescription = (TextView)dialog.findViewById(R.id.txt_description);
        Button btnInstall = (Button)dialog.findViewById(R.id.btn_install);
        Button btnLater = (Button)dialog.findViewById(R.id.btn_later);
        if (isExit) btnLater.setText("Exit");
        else btnLater.setText("Later");

        txtName.setText(dataAds.name);
        txtDescription.setText(dataAds.url);
        btnInstall.setOnClickListener(new StoreLinkClickListener(this, dataAds, isExit, dialog));
        btnLater.setOnClickListener(new DialogClickListener(this, isExit, dialog));
        if (!dataAds.logo.trim().equals("")) Picasso.with(this).load(dataAds.logo).noPlaceholder().skipMemoryCache().into(imgIcon, new DialogCallback(this, dialog));
    }

    /**
     * Mode 1, or no adapter yet, builds a new RadioListAdapter for the current viewMode, shows
     * only the matching view and rewires click and long-click listeners on both views. Otherwise
     * the existing adapter receives the new list and mode. page is stored in currentPage in both
     * cases.
     */
    final void setupAdapter(ArrayList<Station> stationList, int mode, int page) {
        try {
            currentPage = page;
            if (stationAdapter == null || mode == 1) {
                stationAdapter = new RadioListAdapter(this, stationList, viewMode);
                if (viewMode == 0) {
                    gridView.setVisibility(View.VISIBLE);
                    radioList.setVisibility(View.GONE);

                    gridView.setAdapter(stationAdapter);
                } else {
                    gridView.setVisibility(View.GONE);
                    radioList.setVisibility(View.VISIBLE);
                    radioList.setAdapter(stationAdapter);
                }
                gridView.setOnItemClickListener(new StationItemClickListener(this));
                radioList.setOnItemClickListener(new StationItemClickHandler(this));

                gridView.setOnItemLongClickListener(new StationItemLongClickListener(this));
                radioList.setOnItemLongClickListener(new StationItemLongClickHandler(this));
            } else {
                stationAdapter.updateStations(stationList, mode);
            }

        } catch (Exception ex) {

        }
    }

    /**
     * Saves the station name, url and logo to Prefs first; NotificationService reads the name and
     * logo from there when it builds the notification.
     */
    void playStation(final Station station) {

        try {
            if (!Prefs.isNetworkAvailable(MyApplication.getAppContext())) {
                showToast(getString(R.string.no_network_connection_message), Toast.LENGTH_SHORT);
            } else {
                Prefs.setPrefString(MyApplication.getAppContext(), "station_name", station.name);
                Prefs.setPrefString(MyApplication.getAppContext(), "station_url", station.url);
                Prefs.setPrefString(MyApplication.getAppContext(), "station_logo", station.logo);
                // Show the interstitial, when loaded, on every third station click
                int numberClick = Prefs.getPrefInt(MyApplication.getAppContext(), "number_click");
                // With a loaded ad and a stored count of 2, this third click shows it and resets
                // the count to 0. Otherwise the count rises (0, 1, 2, 3...), so once the ad loads,
                // the next click shows it.
                if (interstitialAd.isLoaded() && numberClick >= 2) {
                    interstitialAd.show();
                    Prefs.setPrefInt(MyApplication.getAppContext(), "number_click", 0);
                } else {
                    Prefs.setPrefInt(MyApplication.getAppContext(), "number_click", ++numberClick);
                }

                // Type 0 is played directly as a stream; any other type is handed to RssFeedTask
                // with the station.
                if (station.type == 0) {
                    titleText.setText(station.name);
                    stationAdapter.notifyDataSetChanged();
                    Uri uri = Uri.parse(station.url);
                    // The extractor takes 64 KiB allocations up to a 16 MiB buffer, and the user
                    // agent comes from Util.getUserAgent with the fixed name passed here.
                    DefaultAllocator allocator = new DefaultAllocator(65536);
                    String userAgent = Util.getUserAgent(MyApplication.getAppContext(), "ExoPlayerDemo");
                    DefaultUriDataSource dataSource = new DefaultUriDataSource(MyApplication.getAppContext(), null, userAgent);
                    ExtractorSampleSource sampleSource = new ExtractorSampleSource(uri, dataSource, allocator, 16777216);
                    final MediaCodecAudioTrackRenderer audioRenderer = new MediaCodecAudioTrackRenderer(sampleSource,
                            MediaCodecSelector.DEFAULT);

                    // getPlayer recreates the static player if releasePlayer has cleared it, so
                    // the field is not null when prepare is called.
                    getPlayer();
                    player.prepare(audioRenderer);
                    player.setPlayWhenReady(true);
                } else {
                    new RssFeedTask(this, station).execute();
                }
            }
        } catch (Exception ex) {
            // Any exception during setup, including from the player, ends in this generic toast.
            showToast("An unknown error occurred. Please restart app.", Toast.LENGTH_SHORT);
        }

    }

    void updatePlayButton(boolean playing) {
        if (playPauseButton != null) {
            if (playing)
                playPauseButton.setBackgroundResource(R.drawable.ic_pause);
            else
                playPauseButton.setBackgroundResource(R.drawable.ic_play);
        }
    }

    int currentPage;
        /**
         * stop keeps the player object, so a later playStation can prepare it again without
         * building a new one.
         */
        public static void pausePlayback() {
        if (player != null)
            player.stop();
    }

    /**
     * Unlike pausePlayback, this also frees the player and nulls the field, so the next getPlayer
     * builds a fresh instance.
     */
    public static void releasePlayer() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * Each call restarts CountDownService's timer with value minutes, because the service cancels
     * any timer already running.
     */
    public void startCountdown(int value) {
        Intent mServiceIntent = new Intent(this, CountDownService.class);
        mServiceIntent.putExtra("countdown_minutes", value);
        startService(mServiceIntent);
    }

    public void showTimerDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.view_timer);
        radio10 = (RadioButton) dialog.findViewById(R.id.rab10);
        radio20 = (RadioButton) dialog.findViewById(R.id.rab20);
        radio30 = (RadioButton) dialog.findViewById(R.id.rab30);
        radio60 = (RadioButton) dialog.findViewById(R.id.rab60);
        okButton = (Button) dialog.findViewById(R.id.btn_ok);
        timerToggle = (CustomToggleButton) dialog.findViewById(R.id.tog_timer);
        timeText = (TextView)dialog.findViewById(R.id.txt_time);
        minutesInput = (EditText) dialog.findViewById(R.id.edt_edit);
        // When a timer is active, the remaining minutes stored in Prefs are formatted as hours and
        // minutes followed by an apostrophe.
        if (timerActive) {
            timerToggle.setChecked(true, false);
            int countdown = Prefs.getPrefInt(MyApplication.getAppContext(), "countdown_remaining");
            String text = "";
            // Examples: 5 gives 00:05', 45 gives 00:45', 75 gives 01:15' and 125 gives 02:05'. The
            // hour always gets one leading zero, so 600 gives 010:00'.
            if (countdown < 10) {
                text = "00:0" + countdown + "'";
            }
            else if (countdown >= 10 && countdown < 60) {
                text = "00:" + countdown + "'";
            }
            else {
                int hr = countdown / 60;
                int min = countdown % 60;
                if (min < 10) text = "0" + hr + ":0" + min + "'";
                else text = "0" + hr + ":" + min + "'";
            }
            timeText.setText(text);
        }
        else {
            timerToggle.setChecked(false, false);
            timeText.setText("");
        }

        okButton.setOnClickListener(new CountdownDialogClickListener(this, dialog));

        timerToggle.setOnCheckedChangeListener(new CountdownCheckedChangeListener(this));
        radio10.setOnClickListener(new Countdown10ClickListener(this));

        radio20.setOnClickListener(new Countdown20ClickListener(this));

        radio30.setOnClickListener(new Countdown30ClickListener(this));

        radio60.setOnClickListener(new Countdown60ClickListener(this));

        dialog.show();
    }

    /**
     * LISTEN_NONE detaches phoneListener from call-state events; registeredPhoneListener keeps its
     * reference.
     */
    public void stopPhoneListening() {
        TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (manager != null && phoneListener != null)
            manager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
    }

    /**
     * Both notification methods send a start command carrying an action. NotificationService shows
     * the foreground notification for the start action; for the stop action it also stops or
     * releases the player.
     */
    public void startNotification() {
        Intent notificationIntent = new Intent(this, NotificationService.class);
        notificationIntent.setAction("com.lordero.radio40boilerplate.action.startforeground");
        startService(notificationIntent);
    }

    public void stopNotification() {
        Intent notificationIntent = new Intent(this, NotificationService.class);
        notificationIntent.setAction("com.lordero.radio40boilerplate.action.stopforeground");
        startService(notificationIntent);
    }

    /**
     * Stopping the service cancels its timer in its onDestroy. The flags, minutes and stored
     * remaining count are reset so the clock icon and the timer dialog show no timer.
     */
    public void cancelCountdown() {
        Intent mServiceIntent = new Intent(this, CountDownService.class);
        stopService(mServiceIntent);
        setTimerActive(false);
        timerRunning = false;
        timerMinutes = 0;
        Prefs.setPrefInt(MyApplication.getAppContext(), "countdown_remaining", 0);
    }

    int timerMinutes = 60;
    boolean timerRunning = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, which is why these come
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        // The shared player may still be playing from an earlier screen, so this screen attaches
        // its own listener to it.
        player = MainActivity.getPlayer();

        player.addListener(playerListener);
        TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (manager != null && phoneListener != null) {
            // This screen's listener takes over from one that a destroyed screen left registered.
            if (registeredPhoneListener != null)
                manager.listen(registeredPhoneListener, PhoneStateListener.LISTEN_NONE);
            manager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
            registeredPhoneListener = phoneListener;
        }

        gridView = (GridView) findViewById(R.id.grid_radio);
        radioList = (ListView) findViewById(R.id.list_radio);
        bannerAd = (AdView) findViewById(R.id.ads_banner);
        titleText = (TextView) findViewById(R.id.txt_title);
        titleText.setSelected(true);

        // Shows the last played station name from Prefs, or the app name before any station has
        // been chosen.
        String title = Prefs.getPrefString(MyApplication.getAppContext(), "station_name");
        if (title != null) titleText.setText(title);
        else titleText.setText(getString(R.string.app_name));

        favouriteButton = (ImageView) findViewById(R.id.img_favourite);
        favouriteButton.setOnClickListener(new RefreshClickListener(this));

        loadingBar = (ProgressBar) findViewById(R.id.prg_loading);
        messageText = (TextView) findViewById(R.id.txt_message);
        searchLayout = (RelativeLayout) findViewById(R.id.layout_search);
        titleLayout = (RelativeLayout) findViewById(R.id.layout_title);
        searchInput = (EditText) findViewById(R.id.edt_search);
        searchInput.addTextChangedListener(new SearchTextWatcher(this));

        modeLayout = (LinearLayout) findViewById(R.id.layout_mode);
        modeButton = (ImageView) findViewById(R.id.img_mode);
        modeLayout.setOnClickListener(new ViewToggleListener(this));

        closeButton = (ImageView) findViewById(R.id.img_close);
        closeButton.setOnClickListener(new SearchCloseListener(this));

        clockButton = (ImageView) findViewById(R.id.img_clock);
        updateClockIcon();
        clockButton.setOnClickListener(new ActionClickListener(this));

        searchButton = (ImageView) findViewById(R.id.img_search);
        searchButton.setOnClickListener(new SearchOpenListener(this));

        categoryButton = (ImageView) findViewById(R.id.img_category);
        categoryButton.setOnClickListener(new MainClickListener(this));

        backButton = (ImageView) findViewById(R.id.img_back);
        backButton.setOnClickListener(new BackClickListener(this));

        playPauseButton = (Button) findViewById(R.id.btn_play_pause);

        // A stream still playing from a previous screen is reflected on the play button right
        // away.
        if (player.getPlayWhenReady()) {
            updatePlayButton(true);
        } else {
            updatePlayButton(false);
        }

        playPauseButton.setOnClickListener(new PlayPauseClickListener(this));

        volumeBar = (SeekBar) findViewById(R.id.sb_volume);

        // The seek bar range is the music stream's maximum and starts at its current volume, so
        // one bar step is one volume step.
        final AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        volumeBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volumeBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

        volumeBar.setOnSeekBarChangeListener(new VolumeChangeListener(this, audioManager));

        rateLayout = (LinearLayout)findViewById(R.id.layout_rate);
        rateLayout.setOnClickListener(new RateClickListener(this));
        privacyLayout = (LinearLayout)findViewById(R.id.layout_privacy);
        privacyLayout.setOnClickListener(new PrivacyClickListener(this));

        // The interstitial is built and starts loading here; playStation checks isLoaded before
        // showing it.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        interstitialAd.setAdListener(new InterstitialAdListener(this));
        loadInterstitial();

        // Station loading starts last, after every view that onStationsLoaded touches has been
        // looked up.
        new LoadStationsTask(this)
                .execute();

    }

    @Override
    public void onDestroy() {
        isResumed = false;
        if (stations != null) {
            stations.clear();
            stations = null;
        }

        if (categories != null) {
            categories.clear();
            categories = null;
        }

        // Release playback, notification, timer and call listener unless a stream is still playing.
        // A player that keeps playing drops this screen's listener; the next onCreate adds its own.
        if (player == null || !player.getPlayWhenReady() || player.getPlaybackState() != ExoPlayer.STATE_READY) {
            releasePlayer();
            stopNotification();
            // cancelCountdown stops CountDownService, so a sleep timer does not outlive a screen
            // that ends with nothing playing.
            cancelCountdown();
            stopPhoneListening();
        } else {
            player.removeListener(playerListener);
        }

        if (stationAdapter != null) {
            stationAdapter.clear();
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Paired with registerReceiver in onResume. Unregistering a receiver that was never
        // registered throws, so the two calls must stay balanced.
        unregisterReceiver(countdownReceiver);
        super.onPause();
    }

    @Override
    public void onResume() {
        isResumed = true;
        updateClockIcon();
        registerReceiver(countdownReceiver, new IntentFilter("com.lordero.radio40boilerplate.countdown_br"));
        // Nothing happens before stations are shown. After that, a banner that is not visible is
        // loaded again and a visible one is resumed.
        if (stationAdapter != null && stationAdapter.getCount() > 0) {
            if (bannerAd.getVisibility() != View.VISIBLE)
                bannerAd.loadAd(new AdRequest.Builder().build());
            else {
                bannerAd.resume();
            }
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
