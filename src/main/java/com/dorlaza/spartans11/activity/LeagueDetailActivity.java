/*
 * Shows the leaderboard of one contest in a match, reading team names, logos and the match, season
 * and contest ids from the shared GlobalData singleton. onCreate wires the views and then calls
 * loadFirstPage. After that, PaginationScrollListener drives loadNextPage, with currentPage,
 * isLoading, isLastPage and TOTAL_PAGES as the state shared between the listener and the two
 * response handlers. Each page holds 20 rows and goes into a PlayerAdapter. For live contests a
 * floating button asks the server for a leaderboard file name and hands the full URL to
 * DownloadManager. A broadcast receiver then opens the finished download in a viewer app through
 * ACTION_VIEW.
 */
package com.dorlaza.spartans11.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.adapter.PlayerAdapter;
import com.dorlaza.spartans11.constants.GlobalData;
import com.dorlaza.spartans11.constants.PaginationScrollListener;
import com.dorlaza.spartans11.constants.Utility;
import com.dorlaza.spartans11.helper.AlertUtils;
import com.dorlaza.spartans11.helper.NetworkUtils;
import com.dorlaza.spartans11.model.PdfFilePostDataModel;
import com.dorlaza.spartans11.model.TeamSelectionPostModel;
import com.dorlaza.spartans11.model.User;
import com.dorlaza.spartans11.model.leaderboardresponse.Alluserleagues;
import com.dorlaza.spartans11.model.leaderboardresponse.LeaderboardResponse;
import com.dorlaza.spartans11.retrofit.JavaApiService;
import com.dorlaza.spartans11.retrofit.JavaRestServiceWithoutContentType;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hosts the paginated leaderboard list, the team header and the download button; all request
 * parameters come from GlobalData rather than from the launching Intent.
 */
public class LeagueDetailActivity extends AppCompatActivity {

    static String TAG;
    ImageView ivTeamOneLogo, ivTeamTwoLogo;
    TextView tvTeamOneName, tvTeamTwoName, tvGameTitle, tvOk;
    RecyclerView rvPlayers;
    ArrayList<User> playerList;
    FloatingActionButton fbDownloadPdf;
    File pdfFile;
    String teamOneLogo;
    String teamTwoLogo;
    /**
     * Rows of the first page: the present user's entries followed by the general leaderboard,
     * built in loadFirstPage.
     */
    List<Alluserleagues> alluserleagues;
    /**
     * Progress dialog of the most recent load; each load replaces it with a new instance, and the
     * refresh handler dismisses whichever one is current.
     */
    ProgressDialog pDialog;
    SwipeRefreshLayout swipeRefreshLayout;
    PlayerAdapter adapter;
    LinearLayoutManager linearLayoutManager;
    LinearLayout llView;
    /**
     * Builder and manager for the download notification; both are set only in the successful PDF
     * response, and DownloadFile reads them together with id.
     */
    private NotificationCompat.Builder mBuilder;
    private NotificationManager mNotifyManager;
    int id = 1;
    ProgressBar progressBar;
    /**
     * Paging state: currentPage starts at 1 and only loadMoreItems advances it; isLoading and
     * isLastPage are read back by the scroll listener through its overrides.
     */
    private static final int PAGE_START = 1;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Page count reported by the server, parsed as a double and truncated, so "3" or "3.0" gives 3
     * and "2.5" gives 2; it stays 0 until the first successful response.
     */
    private int TOTAL_PAGES;
    private int currentPage = PAGE_START;
    /**
     * Main-thread handler used to delay page loads; onDestroy clears its pending callbacks.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_league_detail);

        tvTeamOneName = (TextView) findViewById(R.id.tv_team1);
        tvTeamTwoName = (TextView) findViewById(R.id.tv_team2);
        tvGameTitle = (TextView) findViewById(R.id.game_title);
        ivTeamOneLogo = (ImageView) findViewById(R.id.imag_team1);
        ivTeamTwoLogo = (ImageView) findViewById(R.id.img_team2);
        tvGameTitle  = (TextView) findViewById(R.id.game_title);
        fbDownloadPdf = (FloatingActionButton) findViewById(R.id.fb_download);
        tvOk = (TextView) findViewById(R.id.tv_ok);
        llView = (LinearLayout) findViewById(R.id.ll_view);
        // Slides the banner in from the right over eight seconds (see outToLeftAnimation); tapping
        // ok removes it from the layout with GONE.
        llView.startAnimation(outToLeftAnimation());
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llView.setVisibility(View.GONE);
            }
        });

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        TextView tvTitle = (TextView) toolbar.findViewById(R.id.custom_toolbar_title);
        tvTitle.setText("League Score");

        tvTeamOneName.setText(GlobalData.getInstance().getTeamOne());
        tvTeamTwoName.setText(GlobalData.getInstance().getTeamtwo());


        // Asks for external storage write access when it is not yet granted, using request code 1;
        // any exception thrown here is printed and otherwise ignored.
        try {
            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        // The download button appears only when GlobalData's isClick value equals "live", compared
        // case-insensitively.
        if (GlobalData.getInstance().getIsClick().equalsIgnoreCase("live")) {
            fbDownloadPdf.setVisibility(View.VISIBLE);
        } else {
            fbDownloadPdf.setVisibility(View.GONE);
        }
        tvGameTitle.setText(GlobalData.getInstance().getTeamShortName());
        // Picasso loads each logo from a fixed image base path followed by the file name stored in
        // GlobalData, and fit() scales it to the ImageView bounds.
        Picasso.with(LeagueDetailActivity.this).load("https://images.example/assets/images/"+GlobalData.getInstance().getTeamOneLogo()).fit().into(ivTeamOneLogo);
        Picasso.with(LeagueDetailActivity.this).load("https://images.example/assets/images/"+GlobalData.getInstance().getTeamTwoLogo()).fit().into(ivTeamTwoLogo);


        playerList = new ArrayList<>();
        rvPlayers = (RecyclerView) findViewById(R.id.player_list);
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        // This manager is replaced further down by linearLayoutManager, which is the one the
        // pagination listener measures.
        rvPlayers.setLayoutManager(manager);

        fbDownloadPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request body carries only the contest, match and season ids of the current
                // screen.
                PdfFilePostDataModel pdfFilePostDataModel =  new PdfFilePostDataModel();
                pdfFilePostDataModel.setContestId(GlobalData.getInstance().getContestId());
                pdfFilePostDataModel.setMatchId(GlobalData.getInstance().getMatchId());
                pdfFilePostDataModel.setSeasonId(GlobalData.getInstance().getSeasonId());
                JavaRestServiceWithoutContentType.createService(JavaApiService.class).getPdfFileUrl(pdfFilePostDataModel).enqueue(new Callback<PdfFilePostDataModel>() {
                    @Override
                    public void onResponse(Call<PdfFilePostDataModel> call, Response<PdfFilePostDataModel> response) {
                        // Retrofit leaves the body null for unsuccessful HTTP responses, so the
                        // HTTP status message is shown and nothing is downloaded.
                        if (response.body() == null) {
                            Toast.makeText(LeagueDetailActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // On success the notification builder is prepared first, then the returned
                        // file name is appended to the leaderboard image path and saved as
                        // spartans.pdf through downloadFile.
                        if (response.body().getStatus().equalsIgnoreCase("success")){
                            mNotifyManager =  (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                            mBuilder = new NotificationCompat.Builder(LeagueDetailActivity.this);
                            mBuilder.setContentTitle("Download")
                                    .setContentText("Download in progress")
                                    .setSmallIcon(android.R.drawable.stat_sys_download);
                            downloadFile(LeagueDetailActivity.this,"https://images.example/assets/images/leaderBoard/"+response.body().getResult().getImageUrl(),"spartans.pdf");
                        }else {
                            Toast.makeText(LeagueDetailActivity.this, "unable to download leaderboard",Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<PdfFilePostDataModel> call, Throwable t) {
                        Toast.makeText(LeagueDetailActivity.this, "unable to download leaderboard",Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refersh_layout);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // When online, a pull only dismisses any open progress dialog and stops the
                // spinner; when offline, only the internet alert is shown.
                if (NetworkUtils.isInNetwork(LeagueDetailActivity.this)) {
                    if (pDialog != null) {
                        pDialog.dismiss();
                    }
                    swipeRefreshLayout.setRefreshing(false);

                } else {
                    AlertUtils.showAlertInternet(getString(R.string.no_internet), LeagueDetailActivity.this);
                }
            }
        });
        // The adapter receives the logged-in user's id from the stored login details.
        adapter = new PlayerAdapter(this,GlobalData.getInstance().getLogInDetailsModel().getId());
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvPlayers.setLayoutManager(linearLayoutManager);

        rvPlayers.setItemAnimator(new DefaultItemAnimator());

        rvPlayers.setAdapter(adapter);
        // Pagination callbacks: the listener asks for more items only through these overrides, so
        // the fields below decide whether another page is fetched.
        rvPlayers.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // isLoading is set before the delay so that further scrolling does not queue a
                // second request for the same page; currentPage is raised first so loadNextPage
                // sends the new number, for example 1 becomes 2.
                isLoading = true;
                currentPage += 1;

                // Load the next page after a short delay
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadNextPage();
                    }
                }, 1000);
            }

            @Override
            public int getTotalPageCount() {
                // Returns the last page count a response set, or 0 before any response has
                // arrived.
                return TOTAL_PAGES;
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });
        // Only the first page is requested here; every later page depends on scrolling.
        loadFirstPage();
    }

    private void loadNextPage() {
        Log.d(TAG, "loadNextPage: " + currentPage);
        TeamSelectionPostModel teamSelectionPostModel = new TeamSelectionPostModel();
        // A new non-cancelable dialog is shown for every page, using the custom animated drawable
        // on Lollipop and newer.
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading.......");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            pDialog.setIndeterminate(true);
            pDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.animationnew, null));
        }

        pDialog.show();

        // The page number comes from currentPage, which loadMoreItems has already incremented, and
        // each request asks for 20 rows.
        teamSelectionPostModel.setPageNumber(String.valueOf(currentPage));
        teamSelectionPostModel.setRows("20");
        teamSelectionPostModel.setMatchId(GlobalData.getInstance().getMatchId());
        teamSelectionPostModel.setSeasonId(GlobalData.getInstance().getSeasonId());
        teamSelectionPostModel.setContestId(GlobalData.getInstance().getContestId());
        JavaRestServiceWithoutContentType.createService(JavaApiService.class).myLeaderBoard(teamSelectionPostModel).enqueue(new Callback<LeaderboardResponse>() {
            @Override
            public void onResponse(Call<LeaderboardResponse> call, Response<LeaderboardResponse> response) {
                pDialog.dismiss();
                if (response.body() == null) {
                    Toast.makeText(LeagueDetailActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (response.body().getStatus().equalsIgnoreCase("success")) {
                    List<Alluserleagues> alluserleagues = response.body().getResult().getLeaderBoardList();
                    // Only a non-empty page clears isLoading and updates TOTAL_PAGES; a null or
                    // empty list leaves isLoading true and adds nothing to the adapter.
                    if (alluserleagues != null && alluserleagues.size() != 0) {
                        isLoading = false;
                        Double pageCount = Double.parseDouble(response.body().getResult().getPageCount());
                        TOTAL_PAGES = pageCount.intValue();
                        adapter.addAll(alluserleagues);
                        // With TOTAL_PAGES = 3, page 2 adds the loading footer, while page 3 marks
                        // isLastPage so the listener stops asking for more.
                        if (currentPage != TOTAL_PAGES) adapter.addLoadingFooter();
                        else isLastPage = true;
                    }
                } else {
                    pDialog.dismiss();
                    // A non-success status with error code SpartansVAL02 also raises the session
                    // alert; the server's error message is shown in every non-success case.
                    if (response.body().getErrorCode().equalsIgnoreCase("SpartansVAL02")) {
                        Utility.sessionAlert(LeagueDetailActivity.this);
                    }
                    AlertUtils.showAlert(response.body().getErrorMessage(), LeagueDetailActivity.this);
                }
            }
            @Override
            public void onFailure(Call<LeaderboardResponse> call, Throwable t) {
                // On a network failure the dialog is closed and the throwable's message is shown;
                // currentPage keeps its raised value.
                pDialog.dismiss();
                Toast.makeText(LeagueDetailActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loadFirstPage() {
        TeamSelectionPostModel teamSelectionPostModel = new TeamSelectionPostModel();
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading.......");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            pDialog.setIndeterminate(true);
            pDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.animationnew, null));
        }
        pDialog.show();

        // The first request always asks for page "1" and does not read currentPage.
        teamSelectionPostModel.setPageNumber("1");
        teamSelectionPostModel.setRows("20");
        teamSelectionPostModel.setMatchId(GlobalData.getInstance().getMatchId());
        teamSelectionPostModel.setSeasonId(GlobalData.getInstance().getSeasonId());
        teamSelectionPostModel.setContestId(GlobalData.getInstance().getContestId());
        JavaRestServiceWithoutContentType.createService(JavaApiService.class).myLeaderBoard(teamSelectionPostModel).enqueue(new Callback<LeaderboardResponse>() {
            @Override
            public void onResponse(Call<LeaderboardResponse> call, Response<LeaderboardResponse> response) {
                // Logs the request URL together with the response summary.
                Log.d("URL:"+response.raw().request().url(),"\nResonse:"+response.toString());

                pDialog.dismiss();
                if (response.body() == null) {
                    Toast.makeText(LeagueDetailActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (response.body().getStatus().equalsIgnoreCase("success")) {
                    alluserleagues = new ArrayList<>();
                    // TOTAL_PAGES is set before the lists are checked, so it is updated even when
                    // both lists turn out to be empty.
                    Double pageCount = Double.parseDouble(response.body().getResult().getPageCount());
                    TOTAL_PAGES = pageCount.intValue();
                    // Entries for the present user are placed first and the general leaderboard is
                    // appended after them. This uses the list instance returned by the response,
                    // or the empty list above when the response has none.
                    if (response.body().getResult().getLeaderBoardListOfPresentUser() != null)
                        alluserleagues = response.body().getResult().getLeaderBoardListOfPresentUser();
                    // The general leaderboard is appended only when it is present and non-empty.
                    if (response.body().getResult().getLeaderBoardList() !=null && response.body().getResult().getLeaderBoardList().size() != 0)  {
                        alluserleagues.addAll(response.body().getResult().getLeaderBoardList());
                    }

                    // The adapter is filled only when at least one row came back; isLoading is not
                    // changed here and keeps its initial false.
                    if (alluserleagues != null && !alluserleagues.isEmpty()) {
                        adapter.addAll(alluserleagues);
                        // currentPage is still 1 here. The footer is added when the server
                        // reports more than one page; otherwise this is the last page.
                        if (currentPage < TOTAL_PAGES) adapter.addLoadingFooter();
                        else isLastPage = true;
                    }
                } else {
                    pDialog.dismiss();
                    if (response.body().getErrorCode().equalsIgnoreCase("SpartansVAL02")) {
                        Utility.sessionAlert(LeagueDetailActivity.this);
                    }
                    AlertUtils.showAlert(response.body().getErrorMessage(), LeagueDetailActivity.this);
                }
            }

            @Override
            public void onFailure(Call<LeaderboardResponse> call, Throwable t) {
                pDialog.dismiss();
                Toast.makeText(LeagueDetailActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reacts to every DownloadManager completion broadcast it receives and passes the download id
     * on, using 0 when the extra is absent.
     */
    BroadcastReceiver attachmentDownloadCompleteReceive = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                openDownloadedAttachment(context, downloadId);
            }
        }
    };

    /**
     * Queues a download of url into the public Downloads folder under fileName; a null or empty
     * url does nothing at all.
     */
    public void downloadFile(Activity activity, String url, String fileName) {
        try {
            if (null != url && !url.isEmpty()) {
                Uri uri = Uri.parse(url);
                // The receiver is registered before the request is queued, so the completion
                // broadcast of this download can reach it; each call registers it again.
                activity.registerReceiver(attachmentDownloadCompleteReceive, new IntentFilter(
                        DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                // The MIME type is derived from the URL's extension, so a ".pdf" URL gives
                // application/pdf and the viewer can pick a matching app.
                String mimeString = getMimeType(uri.toString());
                DownloadManager.Request request = new DownloadManager.Request(uri);
                request.setMimeType(mimeString);
                request.setTitle(fileName);
                request.setDescription("Downloading attachment..");
                request.allowScanningByMediaScanner();
                // The system notification stays visible during the download and remains after it
                // completes.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

                DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Activity.DOWNLOAD_SERVICE);
                downloadManager.enqueue(request);
            }
        } catch (IllegalStateException e) {
            Toast.makeText(activity, "Please insert an SD card to download file", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Returns the MIME type registered for the URL's extension, or null when there is no extension
     * or the extension is not known to MimeTypeMap.
     */
    private String getMimeType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(extension);
        }
        return type;
    }

    /**
     * Looks up the download by id and opens the file only when its status is successful and a
     * local URI is recorded; the cursor is closed whether or not a row was found.
     */
    private void openDownloadedAttachment(final Context context, final long downloadId) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Activity.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor c = downloadManager.query(query);
        if (c.moveToFirst()) {
            int downloadStatus = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            String downloadLocalUri = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            String downloadMimeType = c.getString(c.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE));
            if ((downloadStatus == DownloadManager.STATUS_SUCCESSFUL) && downloadLocalUri != null) {
                openDownloadedAttachment(context, Uri.parse(downloadLocalUri), downloadMimeType);
            }
        }
        c.close();
    }

    /**
     * Opens the file at attachmentUri in whichever app handles its MIME type; a null URI does
     * nothing.
     */
    private void openDownloadedAttachment(final Context context, Uri attachmentUri, final String attachmentMimeType) {
        if (attachmentUri != null) {

            // File URIs have to be shared through the FileProvider
            if (ContentResolver.SCHEME_FILE.equals(attachmentUri.getScheme())) {
                File file = new File(attachmentUri.getPath());
                attachmentUri = FileProvider.getUriForFile(this, "com.dorlaza.spartans11.provider", file);

            }

            Intent openAttachmentIntent = new Intent(Intent.ACTION_VIEW);
            openAttachmentIntent.setDataAndType(attachmentUri, attachmentMimeType);
            // The read-grant flag lets the receiving app open the content URI without storage
            // permission of its own.
            openAttachmentIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                // When no activity can handle the intent, the exception is caught and a toast is
                // shown instead.
                context.startActivity(openAttachmentIntent);
            } catch (Exception ex) {
                Toast.makeText(context, "unbale to open the file", Toast.LENGTH_LONG).show();
            }
        }
    }

    public void downlaodLeaderBoardFile() {

    }


    /**
     * Copies the body of an HTTP response straight into a local file over a blocking connection,
     * so it has to run off the main thread.
     */
    public class FileDownloader {

        private static final int MEGABYTE = 1024 * 1024;

        /**
         * The directory parameter is used as the target file itself; any exception is printed and
         * the method simply returns.
         */
        public void downloadFile(String fileUrl, File directory) {
            try {

                URL url = new URL(fileUrl);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                //connect
                urlConnection.connect();
                //Stream used for reading the data from the internet
                InputStream inputStream = urlConnection.getInputStream();
                //init outputstream to create file
                FileOutputStream fileOutputStream = new FileOutputStream(directory);
                //this is the total size of the file which we are downloading
                urlConnection.getContentLength();
                //create a buffer...
                byte[] buffer = new byte[1024 * 1024];
                int bufferLength = 0;
                // read returns -1 at end of stream, which ends the loop, and each chunk of at most
                // 1 MB is written as it arrives.
                while ((bufferLength = inputStream.read(buffer)) > 0) {
                    fileOutputStream.write(buffer, 0, bufferLength);
                }
                //close the output stream when complete //
                fileOutputStream.close();

            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes a URL and a file name as its two parameters and reports progress through mBuilder and
     * mNotifyManager, so both must already be set before execute.
     */
    public class DownloadFile extends AsyncTask<String, Integer, Integer> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Posts the notification at 0 of 100 before the background work begins.
            mBuilder.setProgress(100, 0, false);
            mNotifyManager.notify(id, mBuilder.build());
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            mBuilder.setProgress(100, values[0], false);
            mNotifyManager.notify(id, mBuilder.build());
            super.onProgressUpdate(values);
        }

        @Override
        protected Integer doInBackground(String... params) {
            // Publishes 21 steps from 0 to 100 in fives, two seconds apart, which takes about 42
            // seconds before the file transfer starts; these values depend only on the loop
            // counter.
            for (int j = 0; j <= 100; j = j + 5) {
                publishProgress(Math.min(j, 100));
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException exc) {
                    Log.d("TAG", "sleep failure");
                }
            }
            String url = params[0];
            String pdfName = params[1];
            // The file goes to Downloads/spartans11/<name>; the mkdir and createNewFile results
            // are not checked, and an existing file is simply reused.
            String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
            File myDir = new File(root, "spartans11");
            myDir.mkdir();
            pdfFile = new File(myDir, pdfName);
            try {
                pdfFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }

            FileDownloader fileDownloader = new FileDownloader();
            fileDownloader.downloadFile(url, pdfFile);
            return null;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            // Switches the notification text to complete, and setProgress(0, 0, false) removes its
            // progress bar.
            mBuilder.setContentText("Download complete");
            mBuilder.setProgress(0, 0, false);
            mNotifyManager.notify(id, mBuilder.build());
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Drops any delayed loadNextPage runnable so none runs after the activity has been
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private Animation outToLeftAnimation() {
        // Moves the view horizontally from one parent width to the right (x from +1.0) to its
        // layout position (x 0), with no vertical change.
        Animation outtoLeft = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT,  +1.0f, Animation.RELATIVE_TO_PARENT,
                +0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
                0.0f);
        // The eight-second duration with an accelerating interpolator makes the banner start
        // slowly and reach its place at full speed.
        outtoLeft.setDuration(8000);
        outtoLeft.setInterpolator(new AccelerateInterpolator());
        return outtoLeft;
    }
}
